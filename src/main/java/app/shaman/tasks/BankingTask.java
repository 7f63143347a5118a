package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Banking")
public class BankingTask extends Task {
    public static final int BANK_BOOTH_ID = 26711;
    private static String[] strings;

    static {
        initStrings();
        LOG = LoggerFactory.getLogger(BankingTask.class);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotEqual(int I1, int I2) {
        return I1 != I2;
    }

    public boolean run() {
        if (isNotNull(NPCs.getNearest(strings[0])) || isNonZero(helper.isInRoom() ? 1 : 0)) {
            return false;
        }

        InventorySetup inventorySetup = helper.buildInventorySetup();
        if (isNonZero(inventorySetup.matchesInventory() ? 1 : 0)) {
            return false;
        }

        TileObject bankBooth = TileObjects.getNearest(BANK_BOOTH_ID);
        if (isNotNull(bankBooth) && !isGreater(bankBooth.distanceTo(Players.getLocal()), 10)) {
            if (isZero(Movement.shouldWalk() ? 1 : 0)) {
                return false;
            }

            // an inventory item matching either configured weapon id
            Item weapon = Inventory.getFirst(item -> !(isNotEqual(item.getId(), shamanConfig.weapon()) && !isEqual(item.getId(), shamansPlugin.getWeaponId())));
            if (isNotNull(weapon) && isZero(Equipment.contains(weapon.getId()) ? 1 : 0)) {
                weapon.interact(strings[1]);
                return true;
            }

            if (isZero(Bank.isOpen() ? 1 : 0)) {
                bankBooth.interact(strings[2]);
                return true;
            }

            inventorySetup.withdraw();
            sleep(2);
            return true;
        }

        return false;
    }

    private static boolean isZero(int I) {
        return I == 0;
    }

    private static boolean isNonZero(int I) {
        return I != 0;
    }

    private static String decryptBlowfish(String strToDecrypt, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Logger LOG;
    private static String decryptDes(String encryptedString, String encryptionKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            byte[] result = cipher.doFinal(encryptedBytes);

            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String input, String key) {
        String decoded = decodeBase64(input);
        StringBuilder output = new StringBuilder();
        char[] keyCharArray = key.toCharArray();
        int keyCharIndex = 0;
        char[] decodedChars = decoded.toCharArray();

        char inputChar;
        for (char ch : decodedChars) {
            inputChar = ch;
            char keyChar = keyCharArray[keyCharIndex % keyCharArray.length];
            output.append((char) (inputChar ^ keyChar));
            ++keyCharIndex;
        }

        return String.valueOf(output);
    }

    private static void initStrings() {
        strings = new String[3];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "jmioT");
        strings[2] = decryptBlowfish("", "");
    }

    private static boolean isGreater(int I1, int I2) {
        return I1 > I2;
    }

    @Inject
    public BankingTask(SquireShamansPlugin shamansPlugin, ShamanHelper helper, SquireShamanConfig shamanConfig) {
        this.shamansPlugin = shamansPlugin;
        this.helper = helper;
        this.shamanConfig = shamanConfig;
    }

    private final SquireShamansPlugin shamansPlugin;
private final SquireShamanConfig shamanConfig;
private final ShamanHelper helper;

    private static boolean isEqual(int I1, int I2) {return I1 == I2;}

    private static String decodeBase64(String str) {
        return new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

}
