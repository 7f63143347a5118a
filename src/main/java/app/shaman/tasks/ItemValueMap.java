/*
 * Fixed lookup from strings to integers, filled by each instance from two static tables. The
 * static block must build intConstants before stringTable, because every table index and the
 * decoders themselves read intConstants; swapping the two calls would read a null array.
 * initStringTable fills each string slot through one of three decoders, and the constructor pairs
 * the slots with values. The two cipher decoders catch any exception, print it and yield null
 * rather than failing class loading.
 */
package app.shaman.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ItemValueMap extends HashMap<String, Integer> {
    /**
     * Holds slot numbers, sizes and map values at once; position 47 (29) sizes stringTable and
     * position 3 (2) also serves as the cipher mode.
     */
    private static int[] intConstants;
    /**
     * 29 slots, 0 to 28, all filled by initStringTable and all used as keys by the constructor.
     */
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    /**
     * Plain p < i, used as the loop test in xorDecrypt.
     */
    private static boolean isLessThan(int p, int i) {
        return p < i;
    }

    // Base64-decodes the input, then XORs it with the repeated key characters
    private static String xorDecrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();

        char[] keyChars = key.toCharArray();
        // The key position starts at intConstants[0], which is 0, and wraps by modulo, so with a
        // three-character key the fifth character uses key index 1 (4 % 3).
        int keyIdx = intConstants[0];

        char[] encodedChars = encoded.toCharArray();

        for (int i = intConstants[0], len = encodedChars.length; isLessThan(i, len); i++) {
            int code = encodedChars[i];
            // The XOR runs on the UTF-16 chars of the decoded text, not on its raw bytes.
            stringBuilder.append((char) (code ^ keyChars[keyIdx % keyChars.length]));

            keyIdx++;
        }

        return String.valueOf(stringBuilder);
    }

    // Decrypts Base64 input with a key derived from the digest of the password
    private static String cipherDecrypt(String toDecrypt, String pass) {
        try {
            // The whole digest of the UTF-8 password becomes the key bytes, so the key length
            // follows the digest algorithm.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], secretKey);
            byte[] enc = cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
            return new String(enc, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed here and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each put pairs a stringTable slot with a value: slots 0 to 3 get Integer.MAX_VALUE, 4 to 6
     * get 2147483646, 14 to 18 share 100000 and 23 and 24 share 93000. If two slots held equal
     * strings, or both held null, HashMap.put would keep only the later value.
     */
    ItemValueMap() {
        put(stringTable[intConstants[0]], intConstants[1]);

        put(stringTable[intConstants[2]], intConstants[1]);

        put(stringTable[intConstants[3]], intConstants[1]);

        put(stringTable[intConstants[4]], intConstants[1]);

        put(stringTable[intConstants[5]], intConstants[6]);

        put(stringTable[intConstants[7]], intConstants[6]);

        put(stringTable[intConstants[8]], intConstants[6]);

        // Position 9 holds 7 and position 2 holds 1, so slot 7 maps to 1; the same positions serve
        // as slot numbers in one place and values in another.
        put(stringTable[intConstants[9]], intConstants[2]);

        put(stringTable[intConstants[10]], intConstants[11]);

        put(stringTable[intConstants[12]], intConstants[13]);

        put(stringTable[intConstants[14]], intConstants[15]);

        put(stringTable[intConstants[16]], intConstants[17]);

        put(stringTable[intConstants[18]], intConstants[19]);

        put(stringTable[intConstants[20]], intConstants[21]);

        put(stringTable[intConstants[22]], intConstants[23]);

        put(stringTable[intConstants[24]], intConstants[23]);

        put(stringTable[intConstants[25]], intConstants[23]);

        put(stringTable[intConstants[26]], intConstants[23]);

        put(stringTable[intConstants[27]], intConstants[23]);

        put(stringTable[intConstants[28]], intConstants[29]);

        put(stringTable[intConstants[30]], intConstants[31]);

        put(stringTable[intConstants[32]], intConstants[33]);

        put(stringTable[intConstants[34]], intConstants[35]);

        put(stringTable[intConstants[36]], intConstants[37]);

        put(stringTable[intConstants[38]], intConstants[37]);

        put(stringTable[intConstants[39]], intConstants[40]);

        put(stringTable[intConstants[41]], intConstants[42]);

        put(stringTable[intConstants[43]], intConstants[44]);

        put(stringTable[intConstants[45]], intConstants[46]);

    }

    /**
     * Even positions up to 46 mostly hold slot numbers and odd ones the paired values, but the
     * pattern shifts where values repeat: positions 24 to 27, and 38 and 39, are consecutive slots
     * that share one value.
     */
    private static void initIntConstants() {
        intConstants = new int[48];
        intConstants[0] = 0;
        intConstants[1] = 2147483647;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 2147483646;
        intConstants[7] = 5;
        intConstants[8] = 6;
        intConstants[9] = 7;
        intConstants[10] = 8;
        intConstants[11] = 118000;
        intConstants[12] = 9;
        intConstants[13] = 99000;
        intConstants[14] = 10;
        intConstants[15] = 9999999;
        intConstants[16] = 11;
        intConstants[17] = 9999998;
        intConstants[18] = 12;
        intConstants[19] = 9999997;
        intConstants[20] = 13;
        intConstants[21] = 9999996;
        intConstants[22] = 14;
        intConstants[23] = 100000;
        intConstants[24] = 15;
        intConstants[25] = 16;
        intConstants[26] = 17;
        intConstants[27] = 18;
        intConstants[28] = 19;
        intConstants[29] = 117000;
        intConstants[30] = 20;
        intConstants[31] = 97000;
        intConstants[32] = 21;
        intConstants[33] = 96000;
        intConstants[34] = 22;
        intConstants[35] = 94000;
        intConstants[36] = 23;
        intConstants[37] = 93000;
        intConstants[38] = 24;
        intConstants[39] = 25;
        intConstants[40] = 8000;
        intConstants[41] = 26;
        intConstants[42] = 1000;
        intConstants[43] = 27;
        intConstants[44] = 1200;
        intConstants[45] = 28;
        intConstants[46] = 800;
        intConstants[47] = 29;
    }

    // Decrypts Base64 input with DES, keyed by the first 8 digest bytes of the password
    private static String desDecrypt(String toDecrypt, String pass) {
        try {
            // intConstants[10] is 8, so Arrays.copyOf cuts the digest down to the 8 bytes a DES
            // key takes.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)),
                    intConstants[10]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; with the bare "DES" name, the provider's default mode
            // and padding apply.
            cipher.init(intConstants[3], key);
            byte[] enc = cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
            return new String(enc, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills slots in ascending order 0 to 28 through intConstants; a null returned by a cipher
     * decoder stays in its slot.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[47]];
        stringTable[intConstants[0]] = desDecrypt("", "");
        stringTable[intConstants[2]] = cipherDecrypt("", "");
        stringTable[intConstants[3]] = xorDecrypt("", "");
        stringTable[intConstants[4]] = xorDecrypt("", "");
        stringTable[intConstants[5]] = cipherDecrypt("", "");
        stringTable[intConstants[7]] = cipherDecrypt("", "");
        stringTable[intConstants[8]] = xorDecrypt("", "");
        stringTable[intConstants[9]] = cipherDecrypt("", "");
        stringTable[intConstants[10]] = cipherDecrypt("", "");
        stringTable[intConstants[12]] = desDecrypt("", "");
        stringTable[intConstants[14]] = cipherDecrypt("", "");
        stringTable[intConstants[16]] = desDecrypt("", "");
        stringTable[intConstants[18]] = desDecrypt("", "");
        stringTable[intConstants[20]] = cipherDecrypt("", "");
        stringTable[intConstants[22]] = desDecrypt("", "");
        stringTable[intConstants[24]] = xorDecrypt("", "");
        stringTable[intConstants[25]] = desDecrypt("", "");
        stringTable[intConstants[26]] = xorDecrypt("", "");
        stringTable[intConstants[27]] = cipherDecrypt("", "");
        stringTable[intConstants[28]] = cipherDecrypt("", "");
        stringTable[intConstants[30]] = cipherDecrypt("", "");
        stringTable[intConstants[32]] = desDecrypt("", "");
        stringTable[intConstants[34]] = cipherDecrypt("", "");
        stringTable[intConstants[36]] = xorDecrypt("", "");
        stringTable[intConstants[38]] = desDecrypt("", "");
        stringTable[intConstants[39]] = desDecrypt("", "");
        stringTable[intConstants[41]] = xorDecrypt("", "");
        stringTable[intConstants[43]] = xorDecrypt("", "");
        stringTable[intConstants[45]] = desDecrypt("", "");

    }
}
