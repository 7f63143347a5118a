/*
 * Interacts with the configured range potion while the player is in the room and the boosted
 * Ranged level is no more than 6 above the base level. The potion is found with the config's
 * matcher, not by name. The action string is decrypted once into lookupStrings by the static
 * initializer. constants is filled first, because decryptDes reads its key length and cipher mode
 * from it.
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

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Range Potion")
public class DrinkRangePotionTask extends Task
{
	private final SquireShamanConfig config;
	private final ShamanHelper context;

	@Inject
	public DrinkRangePotionTask(final SquireShamanConfig config, final ShamanHelper context)
	{
		this.config = config;
		this.context = context;
	}

	@Override
	public boolean run()
	{
		if (!context.isInRoom())
		{
			return false;
		}

		final var current = Skills.getBoostedLevel(Skill.RANGED);
		final var base = Skills.getLevel(Skill.RANGED);

		// The boost is boosted minus base: base 90 with boosted 96 gives 6 and drinks, while
		// boosted 97 gives 7 and returns false.
		if (current - base > 6)
		{
			return false;
		}

		final var rangingPotion = Inventory.getFirst(config.rangePotion().getMatcher());
		if (rangingPotion == null)
		{
			return false;
		}

		rangingPotion.interact(lookupStrings[constants[0]]);
		return true;
	}

	// Decrypts a Base64 DES ciphertext with a key derived from the digest of the given key
	private static String decryptDes(String str, String key)
	{
		try
		{
			SecretKeySpec spec;
			Cipher cipher;
			byte[] decode;
			// The digest of the key is cut or zero-padded to constants[3] bytes by Arrays.copyOf
			// before it becomes the DES key.
			spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
					digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
			cipher = Cipher.getInstance("DES");
			// constants[4] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts.
			cipher.init(constants[4], spec);
			decode = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decode), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure prints the trace and returns null, and that null is what lookupStrings
			// then holds.
			e.printStackTrace();
			return null;
		}
	}

	private static int[] constants;

	private static String[] lookupStrings;

	static
	{
		initConstants();
		initStrings();
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isGreater(int n, int n2)
	{
		return n > n2;
	}

	private static void initConstants()
	{
		constants = new int[5];
		constants[0] = ((0x60 ^ 0x57 ^ (0x1E ^ 0x66)) & ("   ".length() ^ (0x63 ^ 0x2F) ^ -" ".length()));
		constants[1] = (28 + 126 - 94 + 102 ^ 37 + 142 - 18 + 3);
		constants[2] = " ".length();
		constants[3] = (5 + 121 - 24 + 39 ^ 5 + 114 - 116 + 130);
		constants[4] = "  ".length();
	}

	private static void initStrings()
	{
		// constants[2] is 1, so the array has room for exactly the one entry set below.
		lookupStrings = new String[constants[2]];
		lookupStrings[constants[0]] = decryptDes("", "");
	}
}
