/*
 * Runs a prioritised list of injected tasks once per call to run, normally once per game tick.
 * start builds and orders the list and registers the flagged tasks on the event bus; stop halts
 * the rounds and unregisters them; Task.sleep sets sleepTicks, which skips whole rounds.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.client.eventbus.EventBus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskManager {

    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();
    private EventBus eventBus;
    private boolean running;
    private int sleepTicks;
    private String currentTask;

    // Highest priority first; the sort is stable, so ties keep the given order.
    public void start(Injector injector, EventBus eventBus, Class<?>[] taskClasses) {
        this.eventBus = eventBus;
        tasks.clear();
        for (Class<?> taskClass : taskClasses) {
            // Every class must extend Task and carry TaskDesc; otherwise the cast or a later desc
            // lookup throws.
            Task task = (Task) injector.getInstance(taskClass);
            // Set before any run so that Task.sleep can reach this manager.
            task.manager = this;
            tasks.add(task);
        }
        tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
        for (Task task : tasks) {
            if (desc(task).register()) {
                eventBus.register(task);
            }
        }
        sleepTicks = 0;
        currentTask = null;
        running = true;
    }

    public void stop() {
        running = false;
        for (Task task : tasks) {
            if (desc(task).register()) {
                eventBus.unregister(task);
            }
        }
    }

    // One round: the tasks in order until a blocking one acts, a task sleeps or the plug-in stops.
    public void run() {
        // A sleep(2) inside a round ends that round; the next two calls only count down 2 then 1,
        // and the third runs the tasks again.
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        for (Task task : tasks) {
            // Checked before each task, so a task that stops the plug-in or sleeps ends the round
            // at once.
            if (!running || sleepTicks > 0) {
                return;
            }
            TaskDesc desc = desc(task);
            try {
                if (task.run()) {
                    // Records the last task that acted, so a non-blocking task later in the round
                    // overwrites an earlier name.
                    currentTask = desc.name();
                    if (desc.blocking()) {
                        return;
                    }
                }
            } catch (Exception e) {
                // A failing task is logged, and the round goes on with the next task.
                log.warn("Task {} failed", desc.name(), e);
            }
        }
    }

    void sleep(int ticks) {
        sleepTicks = ticks;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
