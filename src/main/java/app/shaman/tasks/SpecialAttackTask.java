/*
 * Turns on the special attack, with priority 10, while the local player stands in the configured
 * room area and spec is not already on. The equipped weapon's lower-cased name is tested against
 * two decrypted substrings. The first needs at least 50 energy and more than 10 missing health;
 * the second needs at least 55 energy. The first branch that matches toggles spec and returns
 * true. The substrings sit in lookupStrings, which initStrings fills through decryptBlowfish and
 * decryptDes after initConstants has set the indices, array size and cipher mode.
 */
package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDesc(name = "Enabling special attack", priority = 10)
public class SpecialAttackTask extends Task
{
	private final ShamanHelper context;
	private final SquireShamanConfig config;

	@Inject
	public SpecialAttackTask(final ShamanHelper context, final SquireShamanConfig config)
	{
		this.context = context;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		final var player = Players.getLocal();

		// The room check uses the config's room area directly rather than ShamanHelper.
		if (!config.room().getArea().contains(player))
		{
			return false;
		}

		// Returning here keeps toggleSpec from switching an already enabled spec back off.
		if (Combat.isSpecEnabled())
		{
			return false;
		}

		final var weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (weapon == null)
		{
			return false;
		}

		// Only the weapon name is lower-cased; the stored substrings are compared as they are.
		final var name = weapon.getName().toLowerCase();
		// With energy 60 and 8 missing health this branch fails, and the second check below still
		// gets a chance.
		if (name.contains(lookupStrings[constants[0]])
			&& Combat.getSpecEnergy() >= 50
			&& Combat.getMissingHealth() > 10)
		{
			Combat.toggleSpec();
			return true;
		}

		// constants[3] is 1, the second entry. This branch needs no missing health, only 55 or
		// more energy.
		if (name.contains(lookupStrings[constants[3]])
		&& Combat.getSpecEnergy() >= 55)
		{
			Combat.toggleSpec();
			return true;
		}

		return false;
	}

	// Decrypts a Base64 Blowfish ciphertext with a key derived from the digest of the given key
	private static String decryptBlowfish(String str, String key)
	{
		try
		{
			SecretKeySpec spec;
			Cipher cipher;
			byte[] decode;
			// The whole digest becomes the Blowfish key, whereas decryptDes cuts it to
			// constants[6] bytes.
			spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key
					.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			cipher = Cipher.getInstance("Blowfish");
			// constants[5] is 2, the value of Cipher.DECRYPT_MODE; decryptDes uses the same.
			cipher.init(constants[5], spec);
			decode = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decode), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// On any failure the trace is printed and null is returned, so the matching
			// lookupStrings entry is null.
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isGreater(int n, int n2)
	{
		return n > n2;
	}

	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = ((0x68 ^ 0x37) & ~(0xEF ^ 0xB0));
		constants[1] = (0x5B ^ 0x75 ^ (0x2C ^ 0x30));
		constants[2] = (0xF4 ^ 0x80 ^ (0xF8 ^ 0x86));
		constants[3] = " ".length();
		constants[4] = (107 + 8 - 95 + 139 ^ 138 + 120 - 247 + 157);
		constants[5] = "  ".length();
		constants[6] = (0x4D ^ 0x16 ^ (0x46 ^ 0x15));
	}

	// Decrypts a Base64 DES ciphertext with a key derived from the digest of the given key
	private static String decryptDes(String str, String key)
	{
		try
		{
			SecretKeySpec spec;
			Cipher cipher;
			byte[] decode;
			spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
					digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
			cipher = Cipher.getInstance("DES");
			cipher.init(constants[5], spec);
			decode = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decode), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isAtLeast(int n, int n2)
	{
		return n >= n2;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static void initStrings()
	{
		// constants[5] is 2, sizing the array for the two substrings.
		lookupStrings = new String[constants[5]];
		lookupStrings[constants[0]] = decryptBlowfish("", "");
		lookupStrings[constants[3]] = decryptDes("", "");
	}

	private static String[] lookupStrings;

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static int[] constants;

	/**
	 * It runs after every static field above is declared, and initConstants must precede
	 * initStrings, since the decryptors and initStrings read constants.
	 */
	static
	{
		initConstants();
		initStrings();
	}
}
