package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Curing Poison", priority = 2)
public class CurePoisonTask extends Task {
    private static String[] strings;
    private static final Logger LOG;

    public boolean run() {
        if (isZero(Combat.isPoisoned() ? 1 : 0)) {
            return false;

        }

        Item antipoison = Inventory.getFirst((i) -> isNonZero(i.getName().toLowerCase().contains(strings[1]) ? 1 : 0) && isNonZero(i.hasAction(strings[2]) ? 1 : 0));
        if (isNull(antipoison)) {
            return false;
        }

        antipoison.interact(strings[0]);
        return true;
    }

    private static boolean isNonZero(int I) {
        return I != 0;
    }

    private static String xorDecode(String base64, String keyString) {
        String decoded = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] msg = decoded.toCharArray();
        char[] key = keyString.toCharArray();
        StringBuilder decrypted = new StringBuilder();
        int z = 0;
        char[] chars = msg;
        int length = msg.length;

        for (int index = 0; isLess(index, length); ++index) {
            char d = chars[index];
            d = (char) (d ^ key[z % key.length]);
            decrypted.append(d);
            ++z;
        }

        return String.valueOf(decrypted);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initStrings() {
        strings = new String[3];
        strings[0] = decryptDes("", "");
        strings[1] = xorDecode("", "");
        strings[2] = decryptDes("", "");
    }

    private static String decryptDes(String data, String key) {
        SecretKeySpec keySpec;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] thedigest = md.digest((key).getBytes(StandardCharsets.UTF_8));
            byte[] desKey = Arrays.copyOf(thedigest, 8);
            keySpec = new SecretKeySpec(desKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] result = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int I) {
        return I == 0;
    }

    private static boolean isLess(int I1, int I2) {
        return I1 < I2;
    }

    static {
        initStrings();
        LOG = LoggerFactory.getLogger(CurePoisonTask.class);
    }
}
