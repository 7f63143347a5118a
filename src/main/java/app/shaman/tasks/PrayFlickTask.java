package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.util.Iterator;
import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Pray Flicking", priority = Integer.MAX_VALUE)
public class PrayFlickTask extends Task {
    private static final Logger logger;
    private final ShamanHelper shamanHelper;
    private final SquireShamanConfig config;
    private static int[] constants;

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @Override
    public boolean run() {
        if (isZero(this.config.room().getArea().contains(Players.getLocal()) ? 1 : 0)) {
            return this.deactivateQuickPrayer();
        }
        final Widget quickPrayerOrb = Widgets.get(WidgetInfo.MINIMAP_QUICK_PRAYER_ORB);
        if (isNonZero(Prayers.isQuickPrayerEnabled() ? 1 : 0) && isNonZero(this.config.prayFlick() ? 1 : 0)) {
            // Toggle off and on again to flick
            WidgetPackets.widgetFirstOption(quickPrayerOrb);
            WidgetPackets.widgetFirstOption(quickPrayerOrb);
        }
        else if (isZero(Prayers.isQuickPrayerEnabled() ? 1 : 0)) {
            WidgetPackets.widgetFirstOption(quickPrayerOrb);
        }
        return PrayFlickTask.constants[0] != 0;
    }

    private static void initConstants() {
        (PrayFlickTask.constants = new int[2])[0] = " ".length();
        PrayFlickTask.constants[1] = (101 + 26 - -9 + 37 ^ 69 + 153 - 202 + 144) & (9 + 142 - 61 + 67 ^ 133 + 0 - 93 + 108 ^ -" ".length());
    }

    private boolean deactivateQuickPrayer() {
        if (isNonZero(Prayers.isQuickPrayerEnabled() ? 1 : 0)) {
            Prayers.toggleQuickPrayer(PrayFlickTask.constants[1] != 0);
            return PrayFlickTask.constants[0] != 0;
        }
        return PrayFlickTask.constants[1] != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Inject
    public PrayFlickTask(final ShamanHelper shamanHelper, final SquireShamanConfig config) {
        this.shamanHelper = shamanHelper;
        this.config = config;
    }

    private boolean clickPrayers(final List<Prayer> list, final boolean b) {
        int n = PrayFlickTask.constants[1];
        final Iterator<Prayer> iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final Prayer prayer = iterator.next();
            if (isZero(Prayers.isEnabled(prayer) ? 1 : 0) && !isNonZero(b ? 1 : 0)) {
                if (!isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
                    continue;
                }
                n = PrayFlickTask.constants[0];
            }
            else {
                final Widget widget = Widgets.get(prayer.getWidgetInfo());
                if (isNull(widget)) {
                    if (-" ".length() <= "  ".length()) {
                        continue;
                    }
                    return ((0x1B ^ 0x1E) & ~(0xBE ^ 0xB9) & 1) != 0x0;
                }
                else {
                    WidgetPackets.widgetFirstOption(widget);
                    continue;
                }
            }
        }
        return (n & 1) != 0x0;
    }

    static {
        initConstants();
        logger = LoggerFactory.getLogger(PrayFlickTask.class);
    }
}
