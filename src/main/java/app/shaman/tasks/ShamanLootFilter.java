package app.shaman.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

@Singleton
public class ShamanLootFilter {
    private final ShamanHelper context;
    private boolean looting;

    //------ CONSTANTS ---------------------------------------------------------------------------
    public static final List<String> pickupNames;

    private static final HashMap<String, Integer> itemValues;

    public static final List<String> alchableNames;

    // list of items to ignore
    private static final List<String> ignoredNames;

    private final SquireShamanConfig config;

    private static String[] encodedStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        alchableNames = Arrays.asList(
                encodedStrings[constants[3]], encodedStrings[constants[4]], encodedStrings[constants[5]],
                encodedStrings[constants[6]], encodedStrings[constants[7]], encodedStrings[constants[8]],
                encodedStrings[constants[9]], encodedStrings[constants[10]], encodedStrings[constants[11]],
                encodedStrings[constants[12]], encodedStrings[constants[13]], encodedStrings[constants[2]],
                encodedStrings[constants[14]]
        );
        pickupNames = Arrays.asList(
                encodedStrings[constants[16]], encodedStrings[constants[17]], encodedStrings[constants[18]],
                encodedStrings[constants[19]], encodedStrings[constants[20]], encodedStrings[constants[21]],
                encodedStrings[constants[22]], encodedStrings[constants[23]], encodedStrings[constants[24]],
                encodedStrings[constants[25]], encodedStrings[constants[26]], encodedStrings[constants[27]],
                encodedStrings[constants[28]], encodedStrings[constants[29]], encodedStrings[constants[30]],
                encodedStrings[constants[31]], encodedStrings[constants[32]], encodedStrings[constants[33]],
                encodedStrings[constants[34]], encodedStrings[constants[35]], encodedStrings[constants[36]],
                encodedStrings[constants[37]], encodedStrings[constants[38]], encodedStrings[constants[39]],
                encodedStrings[constants[40]], encodedStrings[constants[41]], encodedStrings[constants[42]],
                encodedStrings[constants[43]], encodedStrings[constants[44]], encodedStrings[constants[45]],
                encodedStrings[constants[46]], encodedStrings[constants[47]], encodedStrings[constants[48]],
                encodedStrings[constants[49]], encodedStrings[constants[50]], encodedStrings[constants[51]],
                encodedStrings[constants[52]], encodedStrings[constants[53]], encodedStrings[constants[54]],
                encodedStrings[constants[55]], encodedStrings[constants[56]], encodedStrings[constants[57]],
                encodedStrings[constants[58]], encodedStrings[constants[59]], encodedStrings[constants[60]],
                encodedStrings[constants[61]], encodedStrings[constants[62]], encodedStrings[constants[63]],
                encodedStrings[constants[64]], encodedStrings[constants[65]], encodedStrings[constants[66]],
                encodedStrings[constants[67]], encodedStrings[constants[68]], encodedStrings[constants[69]],
                encodedStrings[constants[70]], encodedStrings[constants[71]], encodedStrings[constants[72]],
                encodedStrings[constants[73]], encodedStrings[constants[74]], encodedStrings[constants[75]],
                encodedStrings[constants[76]], encodedStrings[constants[77]], encodedStrings[constants[78]],
                encodedStrings[constants[79]], encodedStrings[constants[80]], encodedStrings[constants[81]],
                encodedStrings[constants[82]], encodedStrings[constants[83]], encodedStrings[constants[84]],
                encodedStrings[constants[85]], encodedStrings[constants[86]], encodedStrings[constants[87]],
                encodedStrings[constants[88]], encodedStrings[constants[89]], encodedStrings[constants[90]],
                encodedStrings[constants[91]], encodedStrings[constants[92]], encodedStrings[constants[93]],
                encodedStrings[constants[94]], encodedStrings[constants[95]], encodedStrings[constants[96]],
                encodedStrings[constants[97]], encodedStrings[constants[98]], encodedStrings[constants[99]],
                encodedStrings[constants[100]], encodedStrings[constants[101]], encodedStrings[constants[102]],
                encodedStrings[constants[103]], encodedStrings[constants[104]], encodedStrings[constants[105]],
                encodedStrings[constants[106]], encodedStrings[constants[107]], encodedStrings[constants[108]],
                encodedStrings[constants[109]], encodedStrings[constants[110]], encodedStrings[constants[111]],
                encodedStrings[constants[112]], encodedStrings[constants[113]], encodedStrings[constants[114]],
                encodedStrings[constants[115]], encodedStrings[constants[116]], encodedStrings[constants[117]],
                encodedStrings[constants[118]], encodedStrings[constants[119]], encodedStrings[constants[120]],
                encodedStrings[constants[121]], encodedStrings[constants[122]], encodedStrings[constants[123]],
                encodedStrings[constants[124]], encodedStrings[constants[125]], encodedStrings[constants[126]],
                encodedStrings[constants[127]], encodedStrings[constants[128]], encodedStrings[constants[129]],
                encodedStrings[constants[130]], encodedStrings[constants[131]], encodedStrings[constants[132]],
                encodedStrings[constants[133]], encodedStrings[constants[134]], encodedStrings[constants[135]],
                encodedStrings[constants[136]], encodedStrings[constants[137]], encodedStrings[constants[15]],
                encodedStrings[constants[138]], encodedStrings[constants[139]], encodedStrings[constants[140]],
                encodedStrings[constants[141]], encodedStrings[constants[142]], encodedStrings[constants[143]],
                encodedStrings[constants[144]], encodedStrings[constants[145]], encodedStrings[constants[146]],
                encodedStrings[constants[147]], encodedStrings[constants[148]], encodedStrings[constants[149]],
                encodedStrings[constants[150]], encodedStrings[constants[151]]
        );
        itemValues = new ItemValueMap();
        ignoredNames = Arrays.asList(
                encodedStrings[constants[152]], encodedStrings[constants[153]], encodedStrings[constants[154]]
        );
    }

    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static String decodeCipher(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes, then XORs each char with the repeating key.
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = constants[1];
        for (final char c : decoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(sb);
    }

    private static String decodeDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Inject
    public ShamanLootFilter(final ShamanHelper context, final SquireShamanConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean isLooting() {
        return this.looting;
    }

    public void setLooting(final boolean looting) {
        this.looting = looting;
    }

    // Alchable items are only picked up while alching is enabled.
    public Optional<TileItem> getBestLoot() {
        return TileItems.getAll(tileItem -> isTrue(this.context.getRoom().getArea().contains(tileItem.getWorldLocation()) ? 1 : 0) && isNotNull(tileItem.getName()) && isTrue(pickupNames.contains(tileItem.getName()) ? 1 : 0)).stream().filter(tileItem -> isNull(NPCs.getNearest(npc -> isTrue(npc.getName().equals(encodedStrings[constants[0]]) ? 1 : 0) && isTrue(npc.getWorldArea().contains(tileItem) ? 1 : 0)))).filter(tileItem -> isTrue(this.config.alch() ? 1 : 0) || isZero(alchableNames.contains(tileItem.getName()) ? 1 : 0)).max(Comparator.comparingInt((TileItem o) -> Prices.getItemPrice(o.getId()) * o.getQuantity()).thenComparingDouble(o -> -o.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation())));
    }

    public boolean isIgnored(final TileItem tileItem) {
        return ignoredNames.contains(tileItem.getName());
    }

    public boolean shouldLoot(final TileItem tileItem) {
        return !isIgnored(tileItem);
    }

    public Optional<Item> findLowestValueItem() {
        return Inventory.getAll(item -> isNotNull(item.getName()) && isTrue(itemValues.containsKey(item.getName()) ? 1 : 0)).stream().filter(item -> isZero(item.getName().equals(encodedStrings[constants[1]]) ? 1 : 0)).min(Comparator.comparingInt(item -> itemValues.get(item.getName()) * item.getQuantity()));
    }

    public boolean isLessValuable(final Item item, final TileItem tileItem) {
        return isLessThan(itemValues.get(item.getName()) * item.getQuantity(), itemValues.get(tileItem.getName()) * tileItem.getQuantity());
    }

    private static void initConstants() {
        (ShamanLootFilter.constants = new int[156])[0] = 1;
        ShamanLootFilter.constants[1] = 0;
        ShamanLootFilter.constants[2] = 13;
        ShamanLootFilter.constants[3] = 2;
        ShamanLootFilter.constants[4] = 3;
        ShamanLootFilter.constants[5] = 4;
        ShamanLootFilter.constants[6] = 5;
        ShamanLootFilter.constants[7] = 6;
        ShamanLootFilter.constants[8] = 7;
        ShamanLootFilter.constants[9] = 8;
        ShamanLootFilter.constants[10] = 9;
        ShamanLootFilter.constants[11] = 10;
        ShamanLootFilter.constants[12] = 11;
        ShamanLootFilter.constants[13] = 12;
        ShamanLootFilter.constants[14] = 14;
        ShamanLootFilter.constants[15] = 137;
        ShamanLootFilter.constants[16] = 15;
        ShamanLootFilter.constants[17] = 16;
        ShamanLootFilter.constants[18] = 17;
        ShamanLootFilter.constants[19] = 18;
        ShamanLootFilter.constants[20] = 19;
        ShamanLootFilter.constants[21] = 20;
        ShamanLootFilter.constants[22] = 21;
        ShamanLootFilter.constants[23] = 22;
        ShamanLootFilter.constants[24] = 23;
        ShamanLootFilter.constants[25] = 24;
        ShamanLootFilter.constants[26] = 25;
        ShamanLootFilter.constants[27] = 26;
        ShamanLootFilter.constants[28] = 27;
        ShamanLootFilter.constants[29] = 28;
        ShamanLootFilter.constants[30] = 29;
        ShamanLootFilter.constants[31] = 30;
        ShamanLootFilter.constants[32] = 31;
        ShamanLootFilter.constants[33] = 32;
        ShamanLootFilter.constants[34] = 33;
        ShamanLootFilter.constants[35] = 34;
        ShamanLootFilter.constants[36] = 35;
        ShamanLootFilter.constants[37] = 36;
        ShamanLootFilter.constants[38] = 37;
        ShamanLootFilter.constants[39] = 38;
        ShamanLootFilter.constants[40] = 39;
        ShamanLootFilter.constants[41] = 40;
        ShamanLootFilter.constants[42] = 41;
        ShamanLootFilter.constants[43] = 42;
        ShamanLootFilter.constants[44] = 43;
        ShamanLootFilter.constants[45] = 44;
        ShamanLootFilter.constants[46] = 45;
        ShamanLootFilter.constants[47] = 46;
        ShamanLootFilter.constants[48] = 47;
        ShamanLootFilter.constants[49] = 48;
        ShamanLootFilter.constants[50] = 49;
        ShamanLootFilter.constants[51] = 50;
        ShamanLootFilter.constants[52] = 51;
        ShamanLootFilter.constants[53] = 52;
        ShamanLootFilter.constants[54] = 53;
        ShamanLootFilter.constants[55] = 54;
        ShamanLootFilter.constants[56] = 55;
        ShamanLootFilter.constants[57] = 56;
        ShamanLootFilter.constants[58] = 57;
        ShamanLootFilter.constants[59] = 58;
        ShamanLootFilter.constants[60] = 59;
        ShamanLootFilter.constants[61] = 60;
        ShamanLootFilter.constants[62] = 61;
        ShamanLootFilter.constants[63] = 62;
        ShamanLootFilter.constants[64] = 63;
        ShamanLootFilter.constants[65] = 64;
        ShamanLootFilter.constants[66] = 65;
        ShamanLootFilter.constants[67] = 66;
        ShamanLootFilter.constants[68] = 67;
        ShamanLootFilter.constants[69] = 68;
        ShamanLootFilter.constants[70] = 69;
        ShamanLootFilter.constants[71] = 70;
        ShamanLootFilter.constants[72] = 71;
        ShamanLootFilter.constants[73] = 72;
        ShamanLootFilter.constants[74] = 73;
        ShamanLootFilter.constants[75] = 74;
        ShamanLootFilter.constants[76] = 75;
        ShamanLootFilter.constants[77] = 76;
        ShamanLootFilter.constants[78] = 77;
        ShamanLootFilter.constants[79] = 78;
        ShamanLootFilter.constants[80] = 79;
        ShamanLootFilter.constants[81] = 80;
        ShamanLootFilter.constants[82] = 81;
        ShamanLootFilter.constants[83] = 82;
        ShamanLootFilter.constants[84] = 83;
        ShamanLootFilter.constants[85] = 84;
        ShamanLootFilter.constants[86] = 85;
        ShamanLootFilter.constants[87] = 86;
        ShamanLootFilter.constants[88] = 87;
        ShamanLootFilter.constants[89] = 88;
        ShamanLootFilter.constants[90] = 89;
        ShamanLootFilter.constants[91] = 90;
        ShamanLootFilter.constants[92] = 91;
        ShamanLootFilter.constants[93] = 92;
        ShamanLootFilter.constants[94] = 93;
        ShamanLootFilter.constants[95] = 94;
        ShamanLootFilter.constants[96] = 95;
        ShamanLootFilter.constants[97] = 96;
        ShamanLootFilter.constants[98] = 97;
        ShamanLootFilter.constants[99] = 98;
        ShamanLootFilter.constants[100] = 99;
        ShamanLootFilter.constants[101] = 100;
        ShamanLootFilter.constants[102] = 101;
        ShamanLootFilter.constants[103] = 102;
        ShamanLootFilter.constants[104] = 103;
        ShamanLootFilter.constants[105] = 104;
        ShamanLootFilter.constants[106] = 105;
        ShamanLootFilter.constants[107] = 106;
        ShamanLootFilter.constants[108] = 107;
        ShamanLootFilter.constants[109] = 108;
        ShamanLootFilter.constants[110] = 109;
        ShamanLootFilter.constants[111] = 110;
        ShamanLootFilter.constants[112] = 111;
        ShamanLootFilter.constants[113] = 112;
        ShamanLootFilter.constants[114] = 113;
        ShamanLootFilter.constants[115] = 114;
        ShamanLootFilter.constants[116] = 115;
        ShamanLootFilter.constants[117] = 116;
        ShamanLootFilter.constants[118] = 117;
        ShamanLootFilter.constants[119] = 118;
        ShamanLootFilter.constants[120] = 119;
        ShamanLootFilter.constants[121] = 120;
        ShamanLootFilter.constants[122] = 121;
        ShamanLootFilter.constants[123] = 122;
        ShamanLootFilter.constants[124] = 123;
        ShamanLootFilter.constants[125] = 124;
        ShamanLootFilter.constants[126] = 125;
        ShamanLootFilter.constants[127] = 126;
        ShamanLootFilter.constants[128] = (0x31 ^ 0x1B) + (0x53 ^ 0x73) - (0x82 ^ 0x8C) + (0x4C ^ 0xF);
        ShamanLootFilter.constants[129] = 128;
        ShamanLootFilter.constants[130] = 129;
        ShamanLootFilter.constants[131] = 130;
        ShamanLootFilter.constants[132] = 131;
        ShamanLootFilter.constants[133] = 132;
        ShamanLootFilter.constants[134] = (0x7A ^ 0x63) + (0x2A ^ 0x5D) - (0x6A ^ 0x4E) + (0x11 ^ 0x8);
        ShamanLootFilter.constants[135] = 134;
        ShamanLootFilter.constants[136] = 135;
        ShamanLootFilter.constants[137] = 136;
        ShamanLootFilter.constants[138] = 138;
        ShamanLootFilter.constants[139] = 139;
        ShamanLootFilter.constants[140] = 140;
        ShamanLootFilter.constants[141] = 141;
        ShamanLootFilter.constants[142] = 142;
        ShamanLootFilter.constants[143] = 143;
        ShamanLootFilter.constants[144] = 144;
        ShamanLootFilter.constants[145] = 145;
        ShamanLootFilter.constants[146] = 146;
        ShamanLootFilter.constants[147] = 147;
        ShamanLootFilter.constants[148] = 148;
        ShamanLootFilter.constants[149] = 149;
        ShamanLootFilter.constants[150] = 150;
        ShamanLootFilter.constants[151] = 151;
        ShamanLootFilter.constants[152] = 152;
        ShamanLootFilter.constants[153] = 153;
        ShamanLootFilter.constants[154] = 154;
        ShamanLootFilter.constants[155] = 155;
    }

    // Fills the string table the name lists are built from.
    private static void initStrings() {
        (ShamanLootFilter.encodedStrings = new String[ShamanLootFilter.constants[155]])[ShamanLootFilter.constants[1]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[0]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[3]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[4]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[5]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[6]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[7]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[8]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[9]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[10]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[11]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[12]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[13]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[2]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[14]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[16]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[17]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[18]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[19]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[20]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[21]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[22]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[23]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[24]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[25]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[26]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[27]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[28]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[29]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[30]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[31]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[32]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[33]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[34]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[35]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[36]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[37]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[38]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[39]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[40]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[41]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[42]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[43]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[44]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[45]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[46]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[47]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[48]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[49]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[50]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[51]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[52]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[53]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[54]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[55]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[56]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[57]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[58]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[59]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[60]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[61]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[62]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[63]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[64]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[65]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[66]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[67]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[68]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[69]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[70]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[71]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[72]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[73]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[74]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[75]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[76]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[77]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[78]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[79]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[80]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[81]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[82]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[83]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[84]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[85]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[86]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[87]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[88]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[89]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[90]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[91]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[92]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[93]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[94]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[95]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[96]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[97]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[98]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[99]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[100]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[101]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[102]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[103]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[104]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[105]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[106]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[107]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[108]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[109]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[110]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[111]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[112]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[113]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[114]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[115]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[116]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[117]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[118]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[119]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[120]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[121]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[122]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[123]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[124]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[125]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[126]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[127]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[128]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[129]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[130]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[131]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[132]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[133]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[134]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[135]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[136]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[137]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[15]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[138]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[139]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[140]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[141]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[142]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[143]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[144]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[145]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[146]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[147]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[148]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[149]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[150]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[151]] = decodeCipher("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[152]] = decodeXor("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[153]] = decodeDes("", "");
        ShamanLootFilter.encodedStrings[ShamanLootFilter.constants[154]] = decodeDes("", "");
    }
}
