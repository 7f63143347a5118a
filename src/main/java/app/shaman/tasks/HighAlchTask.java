package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "High alching", priority = 5, blocking = true)
public class HighAlchTask extends Task {
    private final SquireShamanConfig config;
    private final ShamanHelper shamanHelper;
    private static int[] constants;

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Inject
    public HighAlchTask(final ShamanHelper shamanHelper, final SquireShamanConfig config) {
        this.shamanHelper = shamanHelper;
        this.config = config;
    }

    private static void initConstants() {
        (HighAlchTask.constants = new int[2])[0] = (0x92 ^ 0xC5 ^ (6 ^ 0x78)) & (0x2C ^ 0x48 ^ (0xC0 ^ 0x8D) ^ -" ".length());
        HighAlchTask.constants[1] = " ".length();
    }

    @Override
    public boolean run() {
        if (isZero(this.config.alch() ? 1 : 0)) {
            return HighAlchTask.constants[0] != 0;
        }
        final Item alchable = Inventory.getFirst(item -> ShamanLootFilter.alchableNames.contains(item.getName()));
        if (isNull(alchable)) {
            return HighAlchTask.constants[0] != 0;
        }
        final SpellBook.Standard highAlchemy = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
        if (isZero(highAlchemy.canCast() ? 1 : 0)) {
            return HighAlchTask.constants[0] != 0;
        }
        Magic.cast(highAlchemy);
        // Target the item in the inventory with the selected spell
        alchable.interact(HighAlchTask.constants[0], MenuAction.WIDGET_TARGET_ON_WIDGET.getId(), alchable.getSlot(), WidgetInfo.INVENTORY.getId());
        return HighAlchTask.constants[1] != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
    }
}
