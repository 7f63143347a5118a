/*
 * Answers location, combat and loadout queries for a task that fights shamans, using two static
 * tables built when the class loads. The first static block fills an int table and then a string
 * table decrypted with Blowfish and DES. The closing static block derives the room constants,
 * areas and points from the int table. Instance methods read the local player and NPCs through the
 * Players and NPCs helpers, and read the injected config for room and inventory choices.
 */
package app.shaman.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@Singleton
public class ShamanHelper {

    /**
     * isInRoom, getRoom and buildInventorySetup dereference this, so they need an injected
     * instance rather than one made with new.
     */
    @Inject
    private SquireShamanConfig config;

    static {
        // initInts must run first because initStrings sizes and indexes its array from lookupInts.
        // Java runs static blocks in textual order, and lookupInts has no initializer of its own
        // that could overwrite the table, so the closing static block also sees it filled.
        initInts();
        initStrings();
    }

    /**
     * These finals are assigned in the closing static block, after both tables exist.
     */
    public static final int ROOM_REGION;
    public static final int ROOM_PLANE;
    public static final int ROOM_HEIGHT;

    public static final WorldArea WEST_AREA;
    public static final WorldArea MIDDLE_AREA;
    public static final WorldArea EAST_AREA;

    public static final WorldPoint NORTH_POINT;
    public static final WorldPoint SOUTH_POINT;
    public static final WorldPoint EAST_POINT;
    public static final WorldPoint WEST_POINT;
    public static final WorldPoint START_POINT;
    public static final WorldPoint END_POINT;

    /**
     * Entries 0, 1 and 12 come from string lengths, giving 1, 3 and 2; code uses them as offsets,
     * sizes, quantities and the cipher mode.
     */
    private static int[] lookupInts;

    /**
     * Has lookupInts[1] slots, which is 3; a slot holds null if its decryption threw.
     */
    private static String[] lookupStrings;

    /**
     * Any nonzero value counts as true; the ternaries elsewhere pass lookupInts[0] (1) for a true
     * condition and lookupInts[2] otherwise.
     */
    private static boolean isTrue(int n) {
        return 0 != n;
    }

    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }

    private static boolean isNull(Object o) {
        return null == o;
    }

    private static boolean isEqual(int n1, int n2) {
        return n1 == n2;
    }

    private static boolean isNotEqual(int n1, int n2) {
        return n1 != n2;
    }

    private static boolean isGreaterOrEqual(int n1, int n2) {
        return n1 >= n2;
    }

    private static boolean isLessOrEqual(int n1, int n2) {
        return n1 <= n2;
    }

    // Constant table used throughout this class
    private static void initInts() {
        // Only the string-length entries can be read at a glance; every other entry is a bitwise
        // expression over hex literals.
        lookupInts = new int[26];
        lookupInts[0] = " ".length();
        lookupInts[1] = "   ".length();
        lookupInts[2] = (0x49 ^ 0xC) & (~(0x21 ^ 0x64));
        lookupInts[3] = -(~0x4990 & 0x4d9f) & (~1 & 0x1fff);
        lookupInts[4] = ~0x2638 & 0x2fba;
        lookupInts[5] = ~0x81 & 0x33bd;
        lookupInts[6] = -(~0x5308 & 0x5b9e) & (~0x7040 & 0x7aff);
        lookupInts[7] = -(~0x810 & 0x7c9b) & (~0x804 & 0x7ebf);
        lookupInts[8] = ~0x189a & 0x1b9e;
        lookupInts[9] = ~0x4002 & 0x637e;
        lookupInts[10] = ~0xa04 & 0x3b55;
        lookupInts[11] = ~0x4a28 & 0x7b7f;
        lookupInts[12] = "  ".length();
        lookupInts[13] = -(~0x38ca & 0x7ccb) & (~0 & 0x5ff7);
        lookupInts[14] = ~0x240a & 0x3fff;
        lookupInts[15] = -(~0x2a08 & 0x7aef) & (~0x2a00 & 0x7fef);
        lookupInts[16] = ~0x5882 & 0x7fef;
        lookupInts[17] = 0x48 ^ 0x5a ^ (0x36 ^ 0x2c);
        lookupInts[18] = -(~0x600 & 0x5ea1) & (~0x2042 & 0x7dff);
        lookupInts[19] = -(~0x4b8 & 0x6cfa) & (~0x1090 & 0x7dff);
        lookupInts[20] = -(~0x23e4 & 0x3be6) & (~0x10 & 0x3f7f);
        lookupInts[21] = ~0x4810 & 0x6f7f;
        lookupInts[22] = ~0x7233 & 0x773f;
        lookupInts[23] = -(~0xdd0 & 0x4ddb) & (~0x1804 & 0x7f7e);
        lookupInts[24] = -(~0x5408 & 0x74db) & (~0x1804 & 0x3df7);
        lookupInts[25] = ~0x1008 & 0x3779;
    }

    private static void initStrings() {
        // Each slot is filled from the table's indexes 2, 0 and 12, so all three must be distinct
        // and below lookupInts[1] or an ArrayIndexOutOfBoundsException aborts class loading.
        lookupStrings = new String[lookupInts[1]];
        lookupStrings[lookupInts[2]] = decryptBlowfish("BgnzsStHQRRAHgeQ5uWCUg==", "IRrBk");
        lookupStrings[lookupInts[0]] = decryptBlowfish("LTTlIU2X2Xx4h3ZeS3pVmClY1SjdcMjw", "DnwAe");
        lookupStrings[lookupInts[12]] = decryptDes("0f/xvvXOhtM=", "pgZPn");
    }

    /**
     * The key text is hashed with MD5 and the 16-byte digest becomes the Blowfish key; the
     * ciphertext is Base64-decoded before doFinal. lookupInts[12] is 2, which is
     * Cipher.DECRYPT_MODE. Any exception is printed and null is returned instead of thrown.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec skey = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(lookupInts[12], skey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // Arrays.copyOf cuts the 16-byte MD5 digest down to lookupInts[17] bytes, or pads it
            // with zeros if that count is larger.
            SecretKeySpec skey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), lookupInts[17]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(lookupInts[12], skey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a 3-by-3 area centred on the player. For example, a player at (100, 200) gives a
     * south-west corner of (99, 199) and covers x 99–101 and y 199–201.
     */
    public WorldArea getPlayerArea() {
        WorldPoint worldPoint = Players.getLocal().getWorldLocation();
        return new WorldArea(worldPoint.getX() - lookupInts[0], worldPoint.getY() - lookupInts[0], lookupInts[1],
                lookupInts[1], lookupInts[2]);
    }

    public List<WorldPoint> getNpcWorldPoints(NPC npc) {
        if (isNull(npc)) {
            return null;
        }
        // Returns null only for a null NPC; otherwise it returns every tile the NPC's area
        // occupies.
        return npc.getWorldArea().toWorldPointList();
    }

    /**
     * The tile list is built twice, once for the null check and once for the search. The tile with
     * the smallest distanceTo the given point wins; a null NPC or an empty list yields null.
     */
    public WorldPoint getClosestTile(WorldPoint relative, NPC npc) {
        if (isNull(getNpcWorldPoints(npc))) {
            return null;
        }
        return getNpcWorldPoints(npc).stream().min(Comparator.comparingInt(p -> p.distanceTo(relative))).orElse(null);
    }

    /**
     * Checks only the nearest shaman that is targeting the local player. With no such NPC the
     * answer is isTrue(lookupInts[2]); otherwise it is whether that NPC's animation equals
     * lookupInts[3].
     */
    public boolean isShamanCasting() {
        NPC attacker = findNearestInteractingNpc();
        if (isNull(attacker)) {
            return isTrue(lookupInts[2]);
        }
        return isTrue(isEqual(attacker.getAnimation(), lookupInts[3]) ? lookupInts[0] : lookupInts[2]);
    }

    public NPC findNearestInteractingNpc() {
        // The target is compared by reference with the local player, and the name must equal
        // lookupStrings[1] exactly.
        return NPCs.getNearest(n -> isTrue(n.getName().equals(lookupStrings[lookupInts[0]]) ? lookupInts[0] : lookupInts[2])
                && isSame(n.getInteracting(), Players.getLocal()));
    }

    // The 3x3 area around every matching NPC that is playing the tracked animation
    public Set<List<WorldPoint>> getAttackTiles() {
        // List equality is by content, so two NPCs standing on the same tile add a single entry.
        Set<List<WorldPoint>> set = new HashSet<>();
        Iterator<NPC> iterator = NPCs.getAll(npc ->
                isTrue(npc.getName().equals(lookupStrings[lookupInts[12]]) ? lookupInts[0] : lookupInts[2])
                        && isEqual(npc.getAnimation(), lookupInts[13]))
                .iterator();
        while (isTrue(iterator.hasNext() ? lookupInts[0] : lookupInts[2])) {
            NPC npc = iterator.next();
            WorldPoint worldPoint = npc.getWorldLocation();
            set.add(new WorldArea(worldPoint.getX() - lookupInts[0], worldPoint.getY() - lookupInts[0], lookupInts[1],
                    lookupInts[1], lookupInts[2]).toWorldPointList());
        }
        return set;
    }

    public boolean isSafeTile(WorldPoint tile) {
        // Recomputes every attack area on each call. A tile is safe when no area contains it, so
        // it is also safe when no matching NPC is animating.
        return getAttackTiles().stream().noneMatch(t -> t.contains(tile));
    }

    public boolean isInRoom() {
        // The area to check comes from whichever room the config currently selects.
        return config.room().getArea().contains(Players.getLocal());
    }

    public ShamanRoom getRoom() {
        return config.room();
    }

    public InventorySetup buildInventorySetup() {
        // The teleport item is added with quantity lookupInts[0], which is 1. The prayer potion is
        // added by the fixed id lookupInts[4], not through config.
        InventorySetup inventorySetup = new InventorySetup()
                .add(config.food().getItemId(), config.foodAmount())
                .add(config.cure().getItemId(), config.amountOfRemedies())
                .add(config.teleportItem().getItemId(), lookupInts[0])
                .add(config.rangePotion().getItemId(), config.rangePotionAmount())
                .add(lookupInts[4], config.prayerPotionAmount());
        if (isTrue(config.boneCrusher() ? lookupInts[0] : lookupInts[2])) {
            inventorySetup.add(lookupInts[5], lookupInts[0]);
        }
        if (isTrue(config.stamina() ? lookupInts[0] : lookupInts[2])) {
            // Matches any item whose id lies in the inclusive range lookupInts[10] to
            // lookupInts[11], and asks for one such item.
            inventorySetup.add((Item item) -> isTrue(isGreaterOrEqual(item.getId(), lookupInts[10])
                    && isLessOrEqual(item.getId(), lookupInts[11]) ? lookupInts[0] : lookupInts[2]), lookupInts[0]);
        }
        if (isTrue(config.teleportItem().needsStaff() ? lookupInts[0] : lookupInts[2])) {
            // The ternary here is the reverse of the stamina filter: an id equal to either
            // lookupInts[8] or lookupInts[9] gives lookupInts[0], which is 1 and so true.
            inventorySetup.add((Item item) -> isTrue(isNotEqual(item.getId(), lookupInts[8])
                    && !isEqual(item.getId(), lookupInts[9]) ? lookupInts[2] : lookupInts[0]), lookupInts[0]);
        }
        if (isTrue(config.alch() ? lookupInts[0] : lookupInts[2])) {
            if (isTrue(config.runePouch() ? lookupInts[0] : lookupInts[2])) {
                // The item name is lower-cased, then searched for lookupStrings[lookupInts[2]], so
                // the match ignores the case of the item name only.
                inventorySetup.add((Item item) -> item.getName().toLowerCase().contains(lookupStrings[lookupInts[2]]), lookupInts[0]);
            } else {
                // Without the pouch, two fixed ids are added through the one-argument add, so no
                // amount is given.
                inventorySetup.add(lookupInts[6]);
                inventorySetup.add(lookupInts[7]);
            }
        }
        return inventorySetup;
    }

    static {
        // Runs after the first static block because it comes later in the class. The three areas
        // share y lookupInts[16] and side lookupInts[17]. START_POINT and END_POINT use the same
        // coordinates.
        ROOM_REGION = lookupInts[13];
        ROOM_PLANE = lookupInts[3];
        ROOM_HEIGHT = lookupInts[14];
        WEST_AREA = new WorldArea(lookupInts[15], lookupInts[16], lookupInts[17], lookupInts[17], lookupInts[2]);
        MIDDLE_AREA = new WorldArea(lookupInts[18], lookupInts[16], lookupInts[17], lookupInts[17], lookupInts[2]);
        EAST_AREA = new WorldArea(lookupInts[19], lookupInts[16], lookupInts[17], lookupInts[17], lookupInts[2]);
        NORTH_POINT = new WorldPoint(lookupInts[15], lookupInts[20], lookupInts[2]);
        SOUTH_POINT = new WorldPoint(lookupInts[18], lookupInts[20], lookupInts[2]);
        EAST_POINT = new WorldPoint(lookupInts[19], lookupInts[21], lookupInts[2]);
        END_POINT = new WorldPoint(lookupInts[22], lookupInts[23], lookupInts[2]);
        WEST_POINT = new WorldPoint(lookupInts[24], lookupInts[25], lookupInts[2]);
        START_POINT = new WorldPoint(lookupInts[22], lookupInts[23], lookupInts[2]);
    }
}
