package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Looting", priority = 20, blocking = true)
public class LootTask extends Task {

    private static String[] strings;
    private final ShamanLootFilter lootFilter;
    private final ShamanHelper helper;
    private final SquireShamanConfig config;
    public static final List<String> lootNames;
    private static final Logger log;
    private static int[] constants;
    private final SquireShamansPlugin plugin;

    static {
        initConstants();
        setupStrings();
        log = LoggerFactory.getLogger(LootTask.class);
        String[] names = new String[constants[5]];
        names[constants[0]] = strings[constants[6]];
        names[constants[1]] = strings[constants[7]];
        names[constants[2]] = strings[constants[8]];
        names[constants[3]] = strings[constants[9]];
        names[constants[4]] = strings[constants[10]];
        names[constants[6]] = strings[constants[11]];
        names[constants[7]] = strings[constants[12]];
        names[constants[8]] = strings[constants[13]];
        names[constants[9]] = strings[constants[14]];
        names[constants[10]] = strings[constants[15]];
        names[constants[11]] = strings[constants[16]];
        names[constants[12]] = strings[constants[17]];
        names[constants[13]] = strings[constants[18]];
        names[constants[14]] = strings[constants[19]];
        names[constants[15]] = strings[constants[20]];
        names[constants[16]] = strings[constants[21]];
        names[constants[17]] = strings[constants[22]];
        names[constants[18]] = strings[constants[23]];
        names[constants[19]] = strings[constants[24]];
        names[constants[20]] = strings[constants[25]];
        names[constants[21]] = strings[constants[26]];
        names[constants[22]] = strings[constants[27]];
        names[constants[23]] = strings[constants[28]];
        names[constants[24]] = strings[constants[29]];
        names[constants[25]] = strings[constants[30]];
        names[constants[26]] = strings[constants[31]];
        names[constants[27]] = strings[constants[32]];
        names[constants[28]] = strings[constants[33]];
        names[constants[29]] = strings[constants[34]];
        names[constants[30]] = strings[constants[35]];
        names[constants[31]] = strings[constants[36]];
        names[constants[32]] = strings[constants[37]];
        names[constants[33]] = strings[constants[38]];
        names[constants[34]] = strings[constants[39]];
        names[constants[35]] = strings[constants[40]];
        names[constants[36]] = strings[constants[41]];
        names[constants[37]] = strings[constants[42]];
        names[constants[38]] = strings[constants[43]];
        names[constants[39]] = strings[constants[44]];
        names[constants[40]] = strings[constants[45]];
        names[constants[41]] = strings[constants[46]];
        names[constants[42]] = strings[constants[47]];
        names[constants[43]] = strings[constants[48]];
        names[constants[44]] = strings[constants[49]];
        names[constants[45]] = strings[constants[50]];
        names[constants[46]] = strings[constants[51]];
        names[constants[47]] = strings[constants[52]];
        names[constants[48]] = strings[constants[53]];
        names[constants[49]] = strings[constants[54]];
        names[constants[50]] = strings[constants[55]];
        names[constants[51]] = strings[constants[56]];
        names[constants[52]] = strings[constants[57]];
        names[constants[53]] = strings[constants[58]];
        names[constants[54]] = strings[constants[59]];
        names[constants[55]] = strings[constants[60]];
        names[constants[56]] = strings[constants[61]];
        names[constants[57]] = strings[constants[62]];
        names[constants[58]] = strings[constants[63]];
        names[constants[59]] = strings[constants[64]];
        names[constants[60]] = strings[constants[65]];
        names[constants[61]] = strings[constants[66]];
        names[constants[62]] = strings[constants[67]];
        names[constants[63]] = strings[constants[68]];
        names[constants[64]] = strings[constants[69]];
        names[constants[65]] = strings[constants[70]];
        names[constants[66]] = strings[constants[71]];
        names[constants[67]] = strings[constants[72]];
        names[constants[68]] = strings[constants[73]];
        names[constants[69]] = strings[constants[74]];
        names[constants[70]] = strings[constants[75]];
        names[constants[71]] = strings[constants[76]];
        names[constants[72]] = strings[constants[77]];
        names[constants[73]] = strings[constants[78]];
        names[constants[74]] = strings[constants[79]];
        names[constants[75]] = strings[constants[80]];
        names[constants[76]] = strings[constants[81]];
        names[constants[77]] = strings[constants[82]];
        names[constants[78]] = strings[constants[83]];
        names[constants[79]] = strings[constants[84]];
        names[constants[80]] = strings[constants[85]];
        names[constants[81]] = strings[constants[86]];
        names[constants[82]] = strings[constants[87]];
        names[constants[83]] = strings[constants[88]];
        names[constants[84]] = strings[constants[89]];
        names[constants[85]] = strings[constants[90]];
        names[constants[86]] = strings[constants[91]];
        names[constants[87]] = strings[constants[92]];
        names[constants[88]] = strings[constants[93]];
        names[constants[89]] = strings[constants[94]];
        names[constants[90]] = strings[constants[95]];
        names[constants[91]] = strings[constants[96]];
        names[constants[92]] = strings[constants[97]];
        names[constants[93]] = strings[constants[98]];
        names[constants[94]] = strings[constants[99]];
        names[constants[95]] = strings[constants[100]];
        names[constants[96]] = strings[constants[101]];
        names[constants[97]] = strings[constants[102]];
        names[constants[98]] = strings[constants[103]];
        names[constants[99]] = strings[constants[104]];
        names[constants[100]] = strings[constants[105]];
        names[constants[101]] = strings[constants[106]];
        names[constants[102]] = strings[constants[107]];
        names[constants[103]] = strings[constants[108]];
        names[constants[104]] = strings[constants[109]];
        names[constants[105]] = strings[constants[110]];
        names[constants[106]] = strings[constants[111]];
        names[constants[107]] = strings[constants[112]];
        names[constants[108]] = strings[constants[113]];
        names[constants[109]] = strings[constants[114]];
        names[constants[110]] = strings[constants[115]];
        names[constants[111]] = strings[constants[116]];
        names[constants[112]] = strings[constants[117]];
        names[constants[113]] = strings[constants[118]];
        names[constants[114]] = strings[constants[119]];
        names[constants[115]] = strings[constants[120]];
        names[constants[116]] = strings[constants[121]];
        names[constants[117]] = strings[constants[122]];
        names[constants[118]] = strings[constants[123]];
        names[constants[119]] = strings[constants[124]];
        names[constants[120]] = strings[constants[125]];
        names[constants[121]] = strings[constants[126]];
        names[constants[122]] = strings[constants[127]];
        names[constants[123]] = strings[constants[128]];
        names[constants[124]] = strings[constants[129]];
        names[constants[125]] = strings[constants[130]];
        names[constants[126]] = strings[constants[131]];
        names[constants[127]] = strings[constants[132]];
        names[constants[128]] = strings[constants[133]];
        names[constants[129]] = strings[constants[134]];
        names[constants[130]] = strings[constants[135]];
        names[constants[131]] = strings[constants[5]];
        names[constants[132]] = strings[constants[136]];
        names[constants[133]] = strings[constants[137]];
        names[constants[134]] = strings[constants[138]];
        names[constants[135]] = strings[constants[139]];
        lootNames = Arrays.asList(names);
    }

    @Inject
    public LootTask(SquireShamansPlugin plugin, ShamanHelper helper, SquireShamanConfig config, ShamanLootFilter lootFilter) {
        this.plugin = plugin;
        this.helper = helper;
        this.config = config;
        this.lootFilter = lootFilter;
    }

    @Override
    public boolean run() {
        final Player player = Players.getLocal();
        if (isZero(config.room().getArea().contains(player) ? 1 : 0)) {
            lootFilter.setLooting(constants[0] != 0);
            return constants[0] != 0;
        }

        if (isNonZero(plugin.isBusy() ? 1 : 0)) {
            return constants[0] != 0;
        }

        final TileItem bestLoot = lootFilter.getBestLoot().orElse(null);
        if (isNull(bestLoot)) {
            lootFilter.setLooting(constants[0] != 0);
            return constants[0] != 0;
        }

        if (isZero(config.room().getArea().contains(bestLoot) ? 1 : 0)) {
            lootFilter.setLooting(constants[0] != 0);
            return constants[0] != 0;
        }

        final NPC shaman = Combat.getAttackableNPC(candidate -> {
            int matches;
            if (isNonZero(candidate.getName().contains(strings[constants[4]]) ? 1 : 0) && isSameRef(candidate.getInteracting(), player)) {
                matches = constants[1];
                if (-(0xba ^ 0xbe) > 0) {
                    return ((0x40 ^ 2) & ~(0xd8 ^ 0x9a) & 1) != 0;
                }
            } else {
                matches = constants[0];
            }
            return (matches & 1) != 0;
        });
        if (isNotNull(shaman) && isNonZero(shaman.getWorldArea().contains(bestLoot) ? 1 : 0)) {
            lootFilter.setLooting(constants[0] != 0);
            return constants[0] != 0;
        }

        final int pilePrice = Prices.getItemPrice(bestLoot.getId()) * bestLoot.getQuantity();
        if (lessOrEqual(pilePrice, config.lootValue())) {
            // Cheap loot goes the normal way only when it is stackable and fits
            boolean stackableFits = (isZero(Inventory.isFull() ? 1 : 0) || isNonZero(Inventory.contains(bestLoot.getId()) ? 1 : 0)) && isNonZero(bestLoot.isStackable() ? 1 : 0);
            if (!stackableFits) {
                if (isNonZero(lootFilter.shouldLoot(bestLoot) ? 1 : 0) && isZero(Inventory.isFull() ? 1 : 0)) {
                    lootFilter.setLooting(constants[1] != 0);
                    bestLoot.interact(strings[constants[2]]);
                    return constants[1] != 0;
                }
                lootFilter.setLooting(constants[0] != 0);
                return constants[0] != 0;
            }
        }

        lootFilter.setLooting(constants[1] != 0);

        if (isNonZero(Inventory.isFull() ? 1 : 0)) {
            Item eatOn = Inventory.getFirst(inventoryItem -> inventoryItem.hasAction(strings[constants[3]]));
            if (isNull(eatOn)) {
                lootFilter.setLooting(constants[0] != 0);
                return constants[0] != 0;
            }
            eatOn.interact(strings[constants[0]]);
            return constants[1] != 0;
        }

        bestLoot.interact(strings[constants[1]]);
        return constants[1] != 0;
    }

    private static void setupStrings() {
        strings = new String[constants[140]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptAes("", "");
        strings[constants[2]] = decryptAes("", "");
        strings[constants[3]] = decryptAes("", "");
        strings[constants[4]] = decryptXor("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptXor("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptXor("", "");
        strings[constants[11]] = decryptAes("", "");
        strings[constants[12]] = decryptXor("", "");
        strings[constants[13]] = decryptAes("", "");
        strings[constants[14]] = decryptDes("", "");
        strings[constants[15]] = decryptXor("", "");
        strings[constants[16]] = decryptAes("", "");
        strings[constants[17]] = decryptAes("", "");
        strings[constants[18]] = decryptXor("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptAes("", "");
        strings[constants[21]] = decryptAes("", "");
        strings[constants[22]] = decryptAes("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[24]] = decryptXor("", "");
        strings[constants[25]] = decryptXor("", "");
        strings[constants[26]] = decryptXor("", "");
        strings[constants[27]] = decryptDes("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptDes("", "");
        strings[constants[30]] = decryptDes("", "");
        strings[constants[31]] = decryptAes("", "");
        strings[constants[32]] = decryptXor("", "");
        strings[constants[33]] = decryptDes("", "");
        strings[constants[34]] = decryptDes("", "");
        strings[constants[35]] = decryptAes("", "");
        strings[constants[36]] = decryptAes("", "");
        strings[constants[37]] = decryptAes("", "");
        strings[constants[38]] = decryptAes("", "");
        strings[constants[39]] = decryptXor("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[41]] = decryptDes("", "");
        strings[constants[42]] = decryptXor("", "");
        strings[constants[43]] = decryptDes("", "");
        strings[constants[44]] = decryptAes("", "");
        strings[constants[45]] = decryptXor("", "");
        strings[constants[46]] = decryptXor("", "");
        strings[constants[47]] = decryptAes("", "");
        strings[constants[48]] = decryptAes("", "");
        strings[constants[49]] = decryptDes("", "");
        strings[constants[50]] = decryptAes("", "");
        strings[constants[51]] = decryptDes("", "");
        strings[constants[52]] = decryptDes("", "");
        strings[constants[53]] = decryptAes("", "");
        strings[constants[54]] = decryptDes("", "");
        strings[constants[55]] = decryptDes("", "");
        strings[constants[56]] = decryptXor("", "");
        strings[constants[57]] = decryptXor("", "");
        strings[constants[58]] = decryptAes("", "");
        strings[constants[59]] = decryptXor("", "");
        strings[constants[60]] = decryptAes("", "");
        strings[constants[61]] = decryptDes("", "");
        strings[constants[62]] = decryptDes("", "");
        strings[constants[63]] = decryptAes("", "");
        strings[constants[64]] = decryptAes("", "");
        strings[constants[65]] = decryptDes("", "");
        strings[constants[66]] = decryptAes("", "");
        strings[constants[67]] = decryptAes("", "");
        strings[constants[68]] = decryptAes("", "");
        strings[constants[69]] = decryptAes("", "");
        strings[constants[70]] = decryptAes("", "");
        strings[constants[71]] = decryptAes("", "");
        strings[constants[72]] = decryptDes("", "");
        strings[constants[73]] = decryptAes("", "");
        strings[constants[74]] = decryptAes("", "");
        strings[constants[75]] = decryptDes("", "");
        strings[constants[76]] = decryptXor("", "");
        strings[constants[77]] = decryptXor("", "");
        strings[constants[78]] = decryptAes("", "");
        strings[constants[79]] = decryptXor("", "");
        strings[constants[80]] = decryptXor("", "");
        strings[constants[81]] = decryptXor("", "");
        strings[constants[82]] = decryptDes("", "");
        strings[constants[83]] = decryptAes("", "");
        strings[constants[84]] = decryptXor("", "");
        strings[constants[85]] = decryptDes("", "");
        strings[constants[86]] = decryptXor("", "");
        strings[constants[87]] = decryptXor("", "");
        strings[constants[88]] = decryptAes("", "");
        strings[constants[89]] = decryptAes("", "");
        strings[constants[90]] = decryptDes("", "");
        strings[constants[91]] = decryptDes("", "");
        strings[constants[92]] = decryptXor("", "");
        strings[constants[93]] = decryptAes("", "");
        strings[constants[94]] = decryptDes("", "");
        strings[constants[95]] = decryptDes("", "");
        strings[constants[96]] = decryptXor("", "");
        strings[constants[97]] = decryptDes("", "");
        strings[constants[98]] = decryptXor("", "");
        strings[constants[99]] = decryptAes("", "");
        strings[constants[100]] = decryptXor("", "");
        strings[constants[101]] = decryptAes("", "");
        strings[constants[102]] = decryptDes("", "");
        strings[constants[103]] = decryptDes("", "");
        strings[constants[104]] = decryptXor("", "");
        strings[constants[105]] = decryptDes("", "");
        strings[constants[106]] = decryptDes("", "");
        strings[constants[107]] = decryptDes("", "");
        strings[constants[108]] = decryptDes("", "");
        strings[constants[109]] = decryptAes("", "");
        strings[constants[110]] = decryptXor("", "");
        strings[constants[111]] = decryptXor("", "");
        strings[constants[112]] = decryptAes("", "");
        strings[constants[113]] = decryptDes("", "");
        strings[constants[114]] = decryptXor("", "");
        strings[constants[115]] = decryptAes("", "");
        strings[constants[116]] = decryptDes("", "");
        strings[constants[117]] = decryptXor("", "");
        strings[constants[118]] = decryptDes("", "");
        strings[constants[119]] = decryptDes("", "");
        strings[constants[120]] = decryptAes("", "");
        strings[constants[121]] = decryptXor("", "");
        strings[constants[122]] = decryptAes("", "");
        strings[constants[123]] = decryptXor("", "");
        strings[constants[124]] = decryptDes("", "");
        strings[constants[125]] = decryptAes("", "");
        strings[constants[126]] = decryptXor("", "");
        strings[constants[127]] = decryptAes("", "");
        strings[constants[128]] = decryptAes("", "");
        strings[constants[129]] = decryptXor("", "");
        strings[constants[130]] = decryptDes("", "");
        strings[constants[131]] = decryptXor("", "");
        strings[constants[132]] = decryptXor("", "");
        strings[constants[133]] = decryptXor("", "");
        strings[constants[134]] = decryptXor("", "");
        strings[constants[135]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[136]] = decryptAes("", "");
        strings[constants[137]] = decryptAes("", "");
        strings[constants[138]] = decryptDes("", "");
        strings[constants[139]] = decryptAes("", "");
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static boolean lessOrEqual(final int i, final int j) {
        return i <= j;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isSameRef(final Object obj, final Object obj2) {
        return obj == obj2;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean lessThan(final int i, final int j) {
        return i < j;
    }

    private static void initConstants() {
        constants = new int[141];
        constants[0] = (0x63 ^ 0x2f) & ~(0xd8 ^ 0x94);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xb2 ^ 0x84 ^ (5 ^ 0x37);
        constants[5] = (0x24 ^ 0x17) + (119 + 79 - 85 + 16) - (0x18 ^ 0x50) + (0x7a ^ 0x61);
        constants[6] = 0x56 ^ 0x4b ^ (0x3c ^ 0x24);
        constants[7] = " ".length() ^ (0x99 ^ 0x9e);
        constants[8] = 0x23 ^ 0xa ^ (0x69 ^ 0x47);
        constants[9] = 5 ^ 0xd;
        constants[10] = 0x76 ^ 0x7f;
        constants[11] = 0xb6 ^ 0xbc;
        constants[12] = 73 + 89 - 99 + 144 ^ 186 + 84 - 263 + 189;
        constants[13] = 47 + 32 - -111 + 1 ^ 50 + 10 - 55 + 174;
        constants[14] = 0xdc ^ 0xa8 ^ (0xcc ^ 0xb5);
        constants[15] = 0x92 ^ 0x9c;
        constants[16] = 0x45 ^ 0x36 ^ (0x4a ^ 0x36);
        constants[17] = 0xa2 ^ 0xb2;
        constants[18] = 0x2e ^ 7 ^ (0x65 ^ 0x5d);
        constants[19] = 0x83 ^ 0x91;
        constants[20] = 0xa3 ^ 0xb0;
        constants[21] = 139 + 196 - 205 + 78 ^ 69 + 26 - -44 + 57;
        constants[22] = 0x76 ^ 0x63;
        constants[23] = 0x59 ^ 0x4f;
        constants[24] = 0x60 ^ 0x67 ^ (0xa7 ^ 0xb7);
        constants[25] = 24 + 36 - 25 + 103 ^ 66 + 139 - 147 + 88;
        constants[26] = 0xe2 ^ 0xa8 ^ (0xf8 ^ 0xab);
        constants[27] = 0x6b ^ 0x71;
        constants[28] = 0x67 ^ 0x4f ^ (0x86 ^ 0xb5);
        constants[29] = 0xde ^ 0xc2;
        constants[30] = 0x79 ^ 0x64;
        constants[31] = 0x5b ^ 0x45;
        constants[32] = 0x9b ^ 0x84;
        constants[33] = 0x19 ^ 0x39;
        constants[34] = 0x6b ^ 0x4a;
        constants[35] = 0xb9 ^ 0x9f ^ (0x42 ^ 0x46);
        constants[36] = 9 ^ 0x4b ^ (0x2d ^ 0x4c);
        constants[37] = 72 + 78 - 89 + 82 ^ 132 + 100 - 138 + 77;
        constants[38] = 0x12 ^ 0x63 ^ (1 ^ 0x55);
        constants[39] = 0xfa ^ 0xb6 ^ (0x38 ^ 0x52);
        constants[40] = 92 + 49 - 99 + 90 ^ 35 + 29 - 38 + 137;
        constants[41] = 0x19 ^ 0x31;
        constants[42] = 0x42 ^ 0x6b;
        constants[43] = 0xbd ^ 0x97;
        constants[44] = 122 + 110 - 179 + 179 ^ 170 + 132 - 277 + 170;
        constants[45] = 0xd ^ 0x21;
        constants[46] = 0x69 ^ 0x4a ^ (0x66 ^ 0x68);
        constants[47] = 66 + 140 - 151 + 120 ^ 18 + 44 - -62 + 5;
        constants[48] = 76 + 158 - 168 + 98 ^ 4 + 64 - 5 + 76;
        constants[49] = 0x6f ^ 0x5f;
        constants[50] = 0x37 ^ 0x29 ^ (0x40 ^ 0x6f);
        constants[51] = 0xce ^ 0xab ^ (0x52 ^ 5);
        constants[52] = 0x5a ^ 0x69;
        constants[53] = 14 + 36 - 29 + 109 ^ 157 + 81 - 236 + 180;
        constants[54] = 0x58 ^ 0x6d;
        constants[55] = 0x36 ^ 0;
        constants[56] = 0x84 ^ 0xb3;
        constants[57] = 0x32 ^ 0x44 ^ (0x2d ^ 0x63);
        constants[58] = 69 + 43 - -115 + 22 ^ 46 + 55 - 93 + 184;
        constants[59] = 0x38 ^ 2;
        constants[60] = 0xb ^ 0x30;
        constants[61] = 0xd ^ 0x52 ^ (0x63 ^ 0);
        constants[62] = 2 ^ 0x3f;
        constants[63] = 0x9e ^ 0xa0;
        constants[64] = 101 + 128 - 169 + 114 ^ 131 + 131 - 159 + 42;
        constants[65] = 0xf3 ^ 0xb3;
        constants[66] = 0x7a ^ 4 ^ (0x9e ^ 0xa1);
        constants[67] = 19 + 13 - -160 + 20 ^ 26 + 21 - 4 + 107;
        constants[68] = 0x3f ^ 0x7c;
        constants[69] = 0x78 ^ 0x3c;
        constants[70] = 120 + 103 - 17 + 23 ^ 18 + 30 - -107 + 5;
        constants[71] = 116 + 103 - 162 + 75 ^ 57 + 143 - 83 + 77;
        constants[72] = 0xfc ^ 0xbb;
        constants[73] = 0x1a ^ 0x52;
        constants[74] = 0x8a ^ 0xbe ^ (0x2a ^ 0x57);
        constants[75] = 0xb4 ^ 0xab ^ (0xdb ^ 0x8e);
        constants[76] = 0xcd ^ 0x86;
        constants[77] = 0x1b ^ 0x57;
        constants[78] = 0x6f ^ 0x22;
        constants[79] = 0x1b ^ 0x17 ^ (0x43 ^ 1);
        constants[80] = 113 + 245 - 155 + 48 ^ 41 + 14 - 6 + 131;
        constants[81] = 63 + 175 - 219 + 200 ^ 32 + 32 - -75 + 0;
        constants[82] = 0x70 ^ 0x21;
        constants[83] = 0x5e ^ 0x4c ^ (0x3f ^ 0x7f);
        constants[84] = 0x39 ^ 0x72 ^ (0x39 ^ 0x21);
        constants[85] = 0x55 ^ 1;
        constants[86] = 13 + 23 - -96 + 121 ^ 43 + 132 - 113 + 106;
        constants[87] = 0x65 ^ 0x1d ^ (0x6a ^ 0x44);
        constants[88] = 0x22 ^ 0x75;
        constants[89] = 0xcb ^ 0x93;
        constants[90] = 130 + 116 - 123 + 107 ^ 43 + 24 - -84 + 40;
        constants[91] = 0xd0 ^ 0x8a;
        constants[92] = 0x4f ^ 0x7d ^ (0xf4 ^ 0x9d);
        constants[93] = 0x9e ^ 0xc2;
        constants[94] = 170 + 211 - 212 + 51 ^ 13 + 101 - 17 + 32;
        constants[95] = 0x6e ^ 0x30;
        constants[96] = 0xf7 ^ 0xa8;
        constants[97] = 0x4c ^ 0x2c;
        constants[98] = 0xdf ^ 0xbe;
        constants[99] = 192 + 174 - 240 + 83 ^ 176 + 95 - 126 + 34;
        constants[100] = 0 ^ 0x63;
        constants[101] = 0x82 ^ 0xb4 ^ (0x22 ^ 0x70);
        constants[102] = 0xcc ^ 0xa9;
        constants[103] = 0x7f ^ 0x19;
        constants[104] = 0xf1 ^ 0x96;
        constants[105] = 0xf0 ^ 0x98;
        constants[106] = 0x5c ^ 0x35;
        constants[107] = 28 + 164 - 161 + 188 ^ 1 + 176 - 161 + 161;
        constants[108] = 102 + 80 - 146 + 175 ^ 171 + 19 - 46 + 40;
        constants[109] = 0xd2 ^ 0xbe;
        constants[110] = 0x2c ^ 0x41;
        constants[111] = 0x73 ^ 0x1d;
        constants[112] = 6 ^ 0x2b ^ (0x67 ^ 0x25);
        constants[113] = 0x78 ^ 0x66 ^ (0xb ^ 0x65);
        constants[114] = 0xd5 ^ 0x91 ^ (0x4a ^ 0x7f);
        constants[115] = 0x65 ^ 0x17;
        constants[116] = 0x46 ^ 0x2d ^ (0x11 ^ 9);
        constants[117] = 0x17 ^ 0x63;
        constants[118] = 0x1c ^ 0x69;
        constants[119] = 105 + 108 - 148 + 185 ^ 11 + 107 - 51 + 73;
        constants[120] = 0xa0 ^ 0x86 ^ (0x21 ^ 0x70);
        constants[121] = 0x5d ^ 2 ^ (0x16 ^ 0x31);
        constants[122] = 131 + 142 - 249 + 162 ^ 96 + 149 - 65 + 15;
        constants[123] = 0x25 ^ 0x32 ^ (5 ^ 0x68);
        constants[124] = 190 + 9 - 130 + 152 ^ 124 + 30 - 26 + 38;
        constants[125] = 0xd7 ^ 0xab;
        constants[126] = 0x7e ^ 0x25 ^ (0x56 ^ 0x70);
        constants[127] = 0x1e ^ 0x60;
        constants[128] = 25 + 65 - 28 + 65;
        constants[129] = (0x38 ^ 0x53) + (0x35 ^ 6) - (23 + 66 - 67 + 134) + (0x78 ^ 6);
        constants[130] = (0x25 ^ 0x7f) + (0xb6 ^ 0x9d) - (0x6e ^ 0x6b) + " ".length();
        constants[131] = 78 + 52 - 43 + 43;
        constants[132] = (0x94 ^ 0x8d) + (0x7e ^ 0x31) - (0x52 ^ 0x16) + (0xef ^ 0xb0);
        constants[133] = 85 + 66 - 128 + 109;
        constants[134] = 113 + 36 - 44 + 28;
        constants[135] = (0xda ^ 0xc0) + (0xad ^ 0x82) - -(0x88 ^ 0x85) + (0x19 ^ 0x29);
        constants[136] = (0x7e ^ 8) + (3 ^ 0x2c) - (0x27 ^ 0x57) + (0x21 ^ 0x72);
        constants[137] = 93 + 121 - 198 + 121;
        constants[138] = (0x3b ^ 0x60) + (0x32 ^ 4) - (0xb7 ^ 0x80) + (0x66 ^ 0x56);
        constants[139] = 59 + 15 - -41 + 24;
        constants[140] = 13 + 15 - -12 + 100;
    }

    private static String decryptXor(String encrypted, final String secret) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decrypted = new StringBuilder();
        final char[] arr = secret.toCharArray();
        int arrLength = constants[0];
        final char[] charArray;
        final int length = (charArray = encrypted.toCharArray()).length;
        int n = constants[0];
        while (lessThan(n, length)) {
            final char c = charArray[n];
            decrypted.append((char) (c ^ arr[arrLength % arr.length]));
            "".length();
            ++arrLength;
            ++n;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    private static String decryptDes(final String encryptedString, final String secret) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(final String encryptedString, final String secret) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
