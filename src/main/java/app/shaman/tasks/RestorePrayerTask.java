package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Restoring Prayer", priority = 11, blocking = true)
public class RestorePrayerTask extends Task {
    private static String[] strings;

    @Override
    public boolean run() {
        if (isEqual(Skills.getBoostedLevel(Skill.PRAYER), Skills.getLevel(Skill.PRAYER))) {
            return false;

        }

        WorldPoint restorePrayerSpot = new WorldPoint(2604, 3208, 0);
        TileObject restorePrayer = TileObjects.getFirstAt(restorePrayerSpot, strings[0]);
        if (isNull(restorePrayer)) {
            // fall back to the nearest object with one of these ids
            restorePrayer = TileObjects.getNearest(29239, 29240, 29241);
            if (isNull(restorePrayer)) {
                return false;
            }
        }

        if (isNonZero(Prayers.isQuickPrayerEnabled() ? 1 : 0)) {
            Prayers.toggleQuickPrayer(false);
            return true;
        }
        restorePrayer.interact(strings[1], strings[2]);

        return true;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int I) {
        return I != 0;
    }

    private static final Logger LOG;

    private static String decryptWithHash(String base64, String keyString) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(keyString.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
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

    static {
        initStrings();
        LOG = LoggerFactory.getLogger(RestorePrayerTask.class);
    }

    private static boolean isEqual(int I1, int I2) {
        return I1 == I2;
    }

    private static void initStrings() {
        strings = new String[3];
        strings[0] = decryptWithHash("", "");
        strings[1] = decryptWithHash("", "");
        strings[2] = decryptDes("", "");
    }
}
