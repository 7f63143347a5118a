/*
 * A blocking task that moves the player from outside the shaman room to the room's location. Each
 * run first drinks a stamina potion when no boost is active and run energy is 20 or less. It then
 * requires the inventory to match the helper's setup and hops worlds if another player stands in
 * the room area; otherwise it walks when the movement API allows. The item-name prefix and the
 * interact action come from the strings array, which the static block fills after constants
 * because initStrings indexes by constants.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.World;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Walking to shamans",
        priority = 10,
        blocking = true
)
public class WalkToShamansTask extends Task {

    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public WalkToShamansTask(ShamanHelper helper, SquireShamansPlugin plugin) {
        this.helper = helper;
        this.plugin = plugin;
    }

    @Override
    public boolean run() {
        if (helper.isInRoom()) return false;

        // Takes the first inventory item whose name starts with the stored prefix.
        Item staminaPotion = Inventory.getFirst(item -> item.getName().startsWith(strings[constants[2]]));
        if (notNull(staminaPotion)) {
            // Drinking ends the tick with true, so the walk waits for a later run.
            if (isZero(Movement.isStaminaBoosted() ? 1 : 0) && lessOrEqual(Movement.getRunEnergy(), 20)) {
                staminaPotion.interact(strings[constants[0]]);
                return true;
            }
        }

        // Without the matching inventory the task yields instead of walking.
        if (isZero(helper.buildInventorySetup().matchesInventory() ? 1 : 0)) return false;

        ShamanRoom room = helper.getRoom();

        // Only players inside the room area count, and the local player is excluded by reference
        // comparison.
        Player otherPlayer = Players.getNearest(player -> nonZero(room.getArea().contains(player) ? 1 : 0) && notSame(player, Players.getLocal()));
        if (notNull(otherPlayer)) {
            // Returning false after the hop request means no walk is attempted on the same tick.
            hopToWorld();
            return false;
        }

        if (nonZero(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(room.getLocation());
            return true;
        }

        // True is returned even when no walk step was due.
        return true;
    }

    private void hopToWorld() {
        int desiredWorld = plugin.getTargetWorld();

        // Arriving on the target clears it to -1, so later hops fall back to choosing a world.
        if (isEqual(Worlds.getCurrentId(), desiredWorld)) {
            plugin.setTargetWorld(-1);
            return;
        }

        World world;

        // -1 means no specific world was requested
        if (notEqual(desiredWorld, -1)) {
            world = Worlds.getFirst(desiredWorld);
        } else {
            // Takes the first normal members world whose id is above the current one; on world
            // 330, for example, only worlds numbered above 330 qualify.
            world = Worlds.getFirst(w -> nonZero(w.isNormal() ? 1 : 0) && nonZero(w.isMembers() ? 1 : 0) && greater(w.getId(), Worlds.getCurrentId()));
        }

        // If the requested or higher world is missing, any normal members world is used instead;
        // if none exists, no hop is made.
        if (isNull(world)) {
            world = Worlds.getFirst(w -> nonZero(w.isNormal() ? 1 : 0) && nonZero(w.isMembers() ? 1 : 0));
            if (isNull(world)) return;
        }

        Worlds.hopTo(world);
    }

    private static boolean greater(int check, int base) {
        return check > base;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean nonZero(int val) {
        return val != 0;
    }

    private static boolean lessOrEqual(int check, int base) {
        return check <= base;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    private static boolean notEqual(int check, int base) {
        return check != base;
    }

    private static boolean isEqual(int check, int base) {
        return check == base;
    }

    private static boolean notSame(Object obj1, Object obj2) {
        return obj1 != obj2;
    }

    private static boolean less(int check, int base) {
        return check < base;
    }

    private static String[] strings;

    /**
     * Sized five and filled by initConstants; initStrings uses index 4 as the array length and
     * indexes 0 and 2 as slots.
     */
    private static int[] constants = new int[5];

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants[0] = ((74 + 28 - 78 + 185 ^ 1 + 104 - 15 + 51) & (6 ^ 0x76 ^ (0xee ^ 0xc2) ^ -" ".length()));
        constants[1] = 0xc6 ^ 0xb5 ^ (0x49 ^ 0x2e);
        constants[2] = " ".length();
        constants[3] = -" ".length();
        constants[4] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = decodeString("", "");
        strings[constants[2]] = decryptString("", "");
    }

    /**
     * Hashes the UTF-8 key to form the secret key, Base64-decodes the data and decrypts it with
     * the cipher in the mode given by constants[4]. Any exception prints its stack trace and the
     * method returns null.
     */
    private static String decryptString(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception arg) {
            arg.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the data, then XORs each character with the key character at the same
     * position modulo the key length. For example, with a two-character key, the third data
     * character reuses the first key character, because 2 % 2 is 0.
     */
    private static String decodeString(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = key.toCharArray();
        int iterator = constants[0];
        char[] arg = data.toCharArray();
        int arg2 = arg.length;
        int i = constants[0];
        // The loop index and the key index advance together, so the data is read once from start
        // to end.
        while (less(i, arg2)) {
            char c = arg[i];
            builder.append((char) (c ^ chars[iterator % chars.length]));
            ++iterator;
            ++i;
        }
        return String.valueOf(builder);
    }

}
