package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GameState;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Teleporting out", priority = 8, register = true)
public class TeleportOutTask extends Task
{

	// Constant tables, filled once when the class is loaded.
	private static int[] intConsts;
	private static String[] strConsts;

	private static final Logger log = LoggerFactory.getLogger(TeleportOutTask.class);

	private final SquireShamansPlugin plugin;
	private final ShamanHelper helper;
	private final SquireShamanConfig config;

  private static final WorldPoint walkTarget;

  static
  {
    initIntConsts();
    initStrConsts();
    walkTarget = new WorldPoint(intConsts[7], intConsts[8], intConsts[1]);
  }

  @Inject
	public TeleportOutTask(SquireShamansPlugin plugin, SquireShamanConfig config, ShamanHelper helper)
	{
		this.plugin = plugin;
		this.config = config;
    this.helper = helper;
  }

	@Override
	public boolean run()
  {

    if (isNull(NPCs.getNearest(new String[]
        {
          strConsts[intConsts[1]]
        })))
    {
      plugin.setActive(intConsts[1] != 0);
      return intConsts[1] != 0;
    }

    var namedActionItem = Inventory.getFirst(item ->
    {
      boolean hasAction;
      if (isNonZero(item.getName().toLowerCase().contains(strConsts[intConsts[5]]) ? 1 : 0)) {
    	  hasAction = item.hasAction(new String[] {
    		  strConsts[intConsts[6]]
    	    });
    } else {
    	hasAction = intConsts[1] != 0;}
    return hasAction;});

		if (isNotNull(Inventory.getFirst(item -> item.hasAction(action -> strConsts[intConsts[4]].equals(action)))))
    {
      if (isNotNull(namedActionItem))
      {
        if (isZero(plugin.isRoomReady() ? 1 : 0))
        {
          if (isPositive(Prayers.getPoints()))
          {
            return intConsts[1] != 0;
          }

        }
      }
		}

    var teleport = Inventory.getFirst(config.teleportItem().filter());
    if (isNull(teleport))
    {
      return intConsts[1] != 0;
    }

    plugin.setActive(intConsts[0] != 0);

    if (isNonZero(helper.isInRoom() ? 1 : 0))
    {
      if (isNonZero(config.teleportItem().requiresWalk() ? 1 : 0))
      {
        Movement.walkTo(walkTarget);
        return intConsts[0] != 0;
      }
    }

		config.teleportItem().useAction().accept(teleport);
		return intConsts[0] != 0;
  }

  @Subscribe
  public void onChatMessage(ChatMessage chatMessage)
  {
    if (isNotSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE))
    {
      return;
    }

    if (isNonZero(chatMessage.getMessage().contains(strConsts[intConsts[0]]) ? 1 : 0))
    {
      plugin.setRoomReady(intConsts[0] != 0);
    }
    if (isNonZero(chatMessage.getMessage().contains(strConsts[intConsts[2]]) ? 1 : 0))
    {
      Log.info(strConsts[intConsts[3]]);
      plugin.forceStop();
    }
  }
  private static boolean isNonZero(final int n)
  {
    return n != 0;
  }
  @Subscribe
  public void onGameStateChanged(GameStateChanged gameStateChanged)
  {
    if (isSame(gameStateChanged.getGameState(), GameState.LOADING))
    {
      plugin.setActive(intConsts[1] != 0);
    }
  }
  private static boolean isPositive(final int n)
  {
    return n > 0;
  }
  private static boolean isSame(final Object o, final Object o2)
  {
    return o == o2;
  }
  private static boolean isZero(final int n)
  {
    return n == 0;
  }
  private static boolean isNull(final Object o)
  {
    return o == null;
  }
  private static boolean isNotNull(final Object o)
  {
    return o != null;
  }
  private static void initIntConsts() {
    (TeleportOutTask.intConsts = new int[11])[0] = " ".length();
    TeleportOutTask.intConsts[1] = (0xD6 ^0xAA) & ~(0x73 ^0xC);
    TeleportOutTask.intConsts[2] = "  ".length();
    TeleportOutTask.intConsts[3] = "   ".length();
    TeleportOutTask.intConsts[4] = 0xB7 ^0xB3;
    TeleportOutTask.intConsts[5] = 0x69 ^0x6C;
    TeleportOutTask.intConsts[6] = 0x62 ^0xE ^ (0x7A ^0x10);
    TeleportOutTask.intConsts[7] = ~0x2283 & 0x278F;
    TeleportOutTask.intConsts[8] = ~0x4000 & 0x676A;
    TeleportOutTask.intConsts[9] = 38 + 101 - 97 + 90 ^ 86 + 30 - 31 + 46;
    TeleportOutTask.intConsts[10] = 0x40 ^0x1E ^ (0x1B ^0x4D);
  }

  // Decodes a Base64 Blowfish-encrypted entry of the string table.
private static String decryptBlowfish(final String s, final String s2) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher instance = Cipher.getInstance("Blowfish");
      instance.init(TeleportOutTask.intConsts[2], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }
  // Decodes a Base64 DES-encrypted entry of the string table.
private static String decryptDes(final String s, final String s2) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), TeleportOutTask.intConsts[10]), "DES");
      Cipher instance = Cipher.getInstance("DES");
      instance.init(TeleportOutTask.intConsts[2], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }
  private static void initStrConsts() {
    (TeleportOutTask.strConsts = new String[TeleportOutTask.intConsts[9]])[TeleportOutTask.intConsts[1]] = decryptBlowfish("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[0]] = decryptDes("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[2]] = decryptBlowfish("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[3]] = decryptBlowfish("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[4]] = decryptBlowfish("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[5]] = decryptDes("", "");
    TeleportOutTask.strConsts[TeleportOutTask.intConsts[6]] = decryptDes("", "");}
  private static boolean isNotSame(final Object o, final Object o2)
  {
    return o != o2;
  }
}
