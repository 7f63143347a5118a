package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Fighting")
public class FightTask extends Task {
    private final ShamanHelper shamanHelper;
    private final SquireShamansPlugin plugin;
    private static final Logger logger;
    private static String[] strings;
    private static int[] constants;
    private final SquireShamanConfig config;

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static void initConstants() {
        FightTask.constants = new int[6];
        FightTask.constants[0] = (62 + 1 - -3 + 88 ^ 58 + 174 - 161 + 109) & (154 + 130 - 137 + 13 ^ 102 + 107 - 135 + 68 ^ -" ".length());
        FightTask.constants[1] = "   ".length();
        FightTask.constants[2] = " ".length();
        FightTask.constants[3] = "  ".length();
        FightTask.constants[4] = -(~0x29E1 & 0x69E7) & (~0x200A & 0x7BFF);
        FightTask.constants[5] = 0x38 ^ 0x3C;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeString(String s, String string) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = string.toCharArray();
        int n = FightTask.constants[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = FightTask.constants[0];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++i;
            "".length();
            if (" ".length() < ((0x9C ^ 0x9B ^ (0x48 ^ 0x43)) & (85 + 76 - 26 + 47 ^ 132 + 172 - 245 + 127 ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Decrypts a Base64 cipher text with a key derived from the digest of the second argument
    private static String decryptString(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(FightTask.constants[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public boolean run() {
        final NPC nearestInteractingNpc = this.shamanHelper.findNearestInteractingNpc();
        final Player local = Players.getLocal();

        if (isNotNull(nearestInteractingNpc) && isNonZero(this.config.room().getArea().contains(local) ? 1 : 0) && !isNonZero(local.isMoving() ? 1 : 0)) {
            // Picks the configured weapon or the plugin's weapon from the inventory
            final Item weapon = Inventory.getFirst(item -> !(isNotEqual(item.getId(), this.config.weapon()) && !isEqual(item.getId(), this.plugin.getWeaponId())));
            if (isNotNull(weapon)) {
                weapon.interact(FightTask.strings[FightTask.constants[0]], FightTask.strings[FightTask.constants[2]], FightTask.strings[FightTask.constants[3]]);
                return FightTask.constants[2] != 0;
            }
            if (isNotNull(local.getInteracting())) {
                return FightTask.constants[0] != 0;
            }
            final WorldPoint worldLocation = local.getWorldLocation();
            if (isZero(this.shamanHelper.isSafeTile(worldLocation) ? 1 : 0)) {
                return FightTask.constants[0] != 0;
            }
            if (isEqual(nearestInteractingNpc.getAnimation(), FightTask.constants[4])) {
                return FightTask.constants[0] != 0;
            }
            if (isGreaterThan(this.shamanHelper.getClosestTile(worldLocation, nearestInteractingNpc).distanceTo(worldLocation), FightTask.constants[2])) {
                nearestInteractingNpc.interact(FightTask.strings[FightTask.constants[1]]);
                return FightTask.constants[2] != 0;
            }
            return FightTask.constants[0] != 0;
        }
        else {
            return FightTask.constants[0] != 0;
        }
    }

    static {
        initConstants();
        initStrings();
        logger = LoggerFactory.getLogger(FightTask.class);
    }

    @Inject
    public FightTask(final SquireShamansPlugin plugin, final ShamanHelper shamanHelper, final SquireShamanConfig config) {
        this.plugin = plugin;
        this.shamanHelper = shamanHelper;
        this.config = config;
    }

    private static void initStrings() {
        FightTask.strings = new String[FightTask.constants[5]];
        FightTask.strings[FightTask.constants[0]] = decodeString("", "");
        FightTask.strings[FightTask.constants[2]] = decryptString("", "");
        FightTask.strings[FightTask.constants[3]] = decodeString("", "");
        FightTask.strings[FightTask.constants[1]] = decryptString("", "");
    }
}
