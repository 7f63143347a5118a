/*
 * Eats once current health drops to config.eatAt() or below, with priority 100 in its TaskDesc. It
 * picks the first inventory item whose actions include one looked-up string, then interacts with
 * it using a second. Both strings are decoded once by the static initializer through decodeXor
 * into lookupStrings. The item lookup comes before the health check, so with no matching item it
 * returns false whatever the health.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Eating", priority = 100)
public class EatFoodTask extends Task
{
	private final SquireShamanConfig config;

	@Inject
	public EatFoodTask(final SquireShamanConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		final var item = Inventory.getFirst(it ->
		{
			// constants[1] is 1, so this reads the second entry; the interact call below uses the
			// other one.
			final String action = lookupStrings[constants[1]];
			return it.hasAction(candidate -> action.equals(candidate));
		});
		if (item == null)
		{
			return false;
		}

		// With eatAt 40, health 41 returns false and health 40 eats.
		if (Combat.getCurrentHealth() > config.eatAt())
		{
			return false;
		}

		item.interact(lookupStrings[constants[0]]);
		return true;
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String str, String k)
	{
		str = new String(Base64.getDecoder().decode(str.getBytes(
		StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] keyChars = k.toCharArray();
		int j = constants[0];
		for (char c : str.toCharArray()) {
			sb.append((char) (c ^ keyChars[j % keyChars.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	private static int[] constants;

	private static String[] lookupStrings;

	private static final Logger log = LoggerFactory.getLogger(EatFoodTask.class);

	static
	{
		initConstants();
		initStrings();
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isGreater(int n, int n2)
	{
		return n > n2;
	}

	private static boolean isLess(int n, int n2)
	{
		return n < n2;
	}

	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = ((0x7F ^ 0x36) & ~(0xED ^ 0xA4));
		constants[1] = " ".length();
		constants[2] = "  ".length();
	}

	private static void initStrings()
	{
		// constants[2] is 2, sizing the array for both entries.
		lookupStrings = new String[constants[2]];
		lookupStrings[constants[0]] = decodeXor("", "");
		lookupStrings[constants[1]] = decodeXor("", "");
	}
}
