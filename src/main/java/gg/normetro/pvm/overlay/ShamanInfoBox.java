/*
 * Draws a bottom-left overlay panel of run statistics: a title, a fixed label/value row, then rows
 * for elapsed time, the task manager's current task, whether the loot filter is looting, kill
 * count and kills per hour. The labels come from a static string table filled once when the class
 * loads. The static block must build the integer table first, because the string table's size, its
 * slot indexes and the cipher mode all read from it. Each render call rebuilds the rows from live
 * plugin state, and returns null when painting is disabled.
 */
package gg.normetro.pvm.overlay;

import app.shaman.tasks.ShamanHelper;
import app.shaman.tasks.ShamanLootFilter;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pvm.SquireShamansPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class ShamanInfoBox extends OverlayPanel
{
    /**
     * Source of the start instant, kill count and paint-disabled flag, all read on every frame.
     */
    private final SquireShamansPlugin plugin;
    private final TaskManager taskManager;
    private final ShamanHelper helper;

    private ShamanLootFilter lootFilter;

    @Inject
    private ShamanInfoBox(SquireShamansPlugin plugin, ShamanHelper helper, ShamanLootFilter lootFilter)
    {
        this.plugin = plugin;
        // The task manager is fetched once here, so if the plugin later hands out a different
        // manager, this overlay keeps showing the old one's task.
        this.taskManager = plugin.getManager();
        this.helper = helper;
        this.lootFilter = lootFilter;

        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    /**
     * Scales a count to a per-hour rate from the time since the plugin started: count times
     * 3,600,000 ms divided by the elapsed milliseconds, truncated. For example, 30 kills after 20
     * minutes (1,200,000 ms) gives 30 * 3,600,000 / 1,200,000 = 90.
     */
    public long perHour(int count) {
        Duration timeRan = Duration.between(plugin.getStarted(), Instant.now());
        // An exactly zero duration returns 0 instead of dividing.
        if(timeRan.isZero()) {
            return 0;
        }

        return (int) ((double) count * Duration.ofHours(1).toMillis() / timeRan.toMillis());
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {

        // Returning null draws nothing for this frame.
        if (plugin.isPaintDisabled())
        {
            return null;
        }

        // Elapsed time for the runtime row; perHour measures its own duration separately, a moment
        // later.
        Duration timeRan = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.setBorder(new Rectangle(10, 10, 10, 10));

        panelComponent.getChildren().add(TitleComponent.builder()
            .color(ColorScheme.BRAND_ORANGE)
            .text(stringTable[0])
            .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[1])
            .right(stringTable[2])
            .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[3])
            .right(Time.format(timeRan))
            .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[4])
            .right(taskManager.getCurrentTask())
            .build());

        // String.valueOf turns the looting flag into "true" or "false".
        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[5])
            .right(String.valueOf(lootFilter.isLooting()))
            .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[6])
            .right(String.valueOf(plugin.getKillCount()))
            .build());

        // The same kill count goes through perHour, so the rate is kills per hour over the whole
        // runtime.
        panelComponent.getChildren().add(LineComponent.builder()
            .left(stringTable[7])
            .right(perHour(plugin.getKillCount()) + "")
            .build());

        panelComponent.setPreferredSize(new Dimension(278, 0));

        // OverlayPanel's render lays out and paints the rows built above and returns the resulting
        // size.
        return super.render(graphics);
    }

    // Labels are decoded once when the class is loaded.
    private static String[] stringTable;
    /**
     * Holds the string table's length, its slot indexes, the decoders' start index and the cipher
     * mode.
     */
    private static int[] intConstants;

    static {
        // The order matters: initStringTable and every decoder index into intConstants, which
        // would still be null if this call ran second.
        initIntConstants();
        initStringTable();
    }

    private static void initStringTable() {
        // Sized from intConstants[11], while the slots are written through intConstants[1] to [8],
        // so each of those must stay below that size.
        stringTable = new String[intConstants[11]];
        stringTable[intConstants[1]] = decryptAes("", "");
        stringTable[intConstants[2]] = decryptDes("", "");
        stringTable[intConstants[3]] = decryptAes("", "");
        stringTable[intConstants[4]] = decryptAes("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptAes("", "");
        stringTable[intConstants[7]] = decryptDes("", "");
        stringTable[intConstants[8]] = decodeXor("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[12];
        intConstants[0] = 0x5e ^ 0x54;
        intConstants[1] = (0x4a ^ 0x40) & ~(0x45 ^ 0x4f);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 177 + 66 - 116 + 53 ^ 122 + 84 - 204 + 174;
        intConstants[6] = 96 + 115 - 105 + 22 ^ 128 + 27 - 95 + 73;
        intConstants[7] = 55 + 143 - 165 + 115 ^ 68 + 40 - 101 + 139;
        intConstants[8] = 0x9a ^ 0x9d;
        intConstants[9] = ~0xc41 & 0xd43;
        intConstants[10] = 133 + 46 - 141 + 104 ^ 2 + 86 - -41 + 25;
        // 8 ^ 0 is 8, which is both the string table length and the DES key length in bytes.
        intConstants[11] = 8 ^ 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Hashes the key's UTF-8 bytes with a message digest and uses the whole digest as the secret
     * key. It then decrypts the Base64-decoded input and reads the result as UTF-8. Any failure
     * prints the stack trace and returns null, which is stored in that table slot.
     */
    private static String decryptAes(String encryptedData, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is two, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key's characters in
     * turn. The modulo wraps a short key around, so with a three-character key, data index 4 uses
     * key index 1. Both counters start at intConstants[1], which is zero.
     */
    private static String decodeXor(String encryptedData, String key) {
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] data = encryptedData.toCharArray();
        int dataLen = data.length;
        int n = intConstants[1];
        while (isLessThan(n, dataLen)) {
            char c = data[n];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++n;
            "".length();
            if ((0xa0 ^ 0xa4) <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Follows the same steps as decryptAes, except that Arrays.copyOf cuts the digest to
     * intConstants[11] bytes, or pads it with zeros, because DES keys are eight bytes long.
     * Failures likewise print the stack trace and return null.
     */
    private static String decryptDes(String encryptedData, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(bytes, intConstants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
