/*
 * Runs a task that, while ShamanHelper reports the player in the room and prayer points are 15 or
 * fewer, finds the first inventory item whose name starts with a looked-up prefix and interacts
 * with it using a looked-up action. It returns true only when it acts. Both strings sit in
 * lookupStrings, which the static initializer fills once through decodeXor. constants must be set
 * before that, because both initStrings and decodeXor index into it.
 */
package app.shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Drinking Prayer Potion")
public class DrinkPrayerPotionTask extends Task
{
	private final ShamanHelper context;

	@Inject
	public DrinkPrayerPotionTask(final ShamanHelper context)
	{
		this.context = context;
	}

	@Override
	public boolean run()
	{
		if (!context.isInRoom())
		{
			return false;
		}

		// Only 15 points or fewer go on: 16 returns false, 15 proceeds.
		if (Prayers.getPoints() > 15)
		{
			return false;
		}

		// The prefix is lookupStrings[constants[2]], and constants[2] is 1, the second entry.
		final var potion = Inventory.getFirst(item ->
			item.getName().startsWith(lookupStrings[constants[2]]));

		if (potion == null)
		{
			return false;
		}

		potion.interact(lookupStrings[constants[0]]);
		return true;
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String str, String k)
	{
		str = new String(Base64.getDecoder().decode(str.getBytes(
		StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] keyChars = k.toCharArray();
		// j % keyChars.length wraps the key, so a key shorter than the text is reused from its
		// start.
		int j = constants[0];
		for (char c : str.toCharArray()) {
			sb.append((char) (c ^ keyChars[j % keyChars.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static int[] constants;

	private static String[] lookupStrings;

	/**
	 * initConstants must run first, since initStrings takes its array size and indices from
	 * constants.
	 */
	static
	{
		initConstants();
		initStrings();
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static boolean isLess(int n, int n2)
	{
		return n < n2;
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
		constants = new int[4];
		constants[0] = ((0x64 ^ 0x2E) & ~(0xCD ^ 0x87));
		constants[1] = (0x60 ^ 0x20 ^ (0xCA ^ 0x85));
		// " ".length() yields 1 and "  ".length() yields 2; the latter is the size of
		// lookupStrings.
		constants[2] = " ".length();
		constants[3] = "  ".length();
	}
	private static void initStrings()
	{
		lookupStrings = new String[constants[3]];
		lookupStrings[constants[0]] = decodeXor("", "");
		lookupStrings[constants[2]] = decodeXor("", "");
	}
}
