package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Grabbing DWH", priority = 100, blocking = true)
public class GrabDwhTask extends Task
{

  // Constant tables, filled once when the class is loaded.
  private static int[] intConsts;
  private static String[] strConsts;

  static
  {
    initIntConsts();
    initStrConsts();
  }

  private final SquireShamanConfig config;

  @Inject
  public GrabDwhTask(SquireShamanConfig config)
  {
    this.config = config;
  }

  @Override
  public boolean run()
  {
    var room = config.room();
    var player = Players.getLocal();
    if (isZero(room.getArea().contains(player) ? 1 : 0))
    {
      return intConsts[0] != 0;
    }

    var dwh = TileItems.getNearest(
      new int[]
      {
        intConsts[2], intConsts[4]
      });
    if (isNull(dwh))
    {
      return intConsts[0] != 0;
    }

    // With a full inventory, use one item to free a slot before picking up.
    if (isNonZero(Inventory.isFull() ? 1 : 0))
    {
      var freeSlotItem = Inventory.getFirst(item -> item.hasAction(action -> strConsts[intConsts[8]].equals(action)));
      if (isNotNull(freeSlotItem))
      {
        freeSlotItem.interact(strConsts[intConsts[0]]);
      }
      else
      {
        var nextFreeSlotItem = Inventory.getFirst(item -> item.hasAction(action -> strConsts[intConsts[7]].equals(action)));
        if (isNotNull(nextFreeSlotItem))
        {
          nextFreeSlotItem.interact(strConsts[intConsts[3]]);
        }
        else
        {
          var lastFreeSlotItem = Inventory.getFirst(item -> item.hasAction(new String[]
          {
            strConsts[intConsts[6]]
          }));
          if (isNotNull(lastFreeSlotItem))
          {
            lastFreeSlotItem.interact(strConsts[intConsts[1]]);
          }
          else
          {
            return intConsts[0] != 0;
          }
        }
      }
    }

    dwh.interact(strConsts[intConsts[5]]);

    return intConsts[3] != 0;
  }
  private static boolean isZero(final int n)
  {
    return n == 0;
  }
  private static boolean isNotNull(final Object o)
  {
    return o != null;
  }
  private static boolean isNonZero(final int n)
  {
    return n != 0;
  }
  private static boolean isNull(final Object o)
  {
    return o == null;
  }

  // Decodes a Base64 DES-encrypted entry of the string table.
private static String decryptDes(final String s, final String s2) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), GrabDwhTask.intConsts[10]), "DES");
      Cipher instance = Cipher.getInstance("DES");
      instance.init(GrabDwhTask.intConsts[1], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }
  private static void initIntConsts() {
    (GrabDwhTask.intConsts = new int[11])[0] = (0x52 ^ 0x71) & ~(0xBE ^ 0x9D);
    GrabDwhTask.intConsts[1] = "  ".length();
    GrabDwhTask.intConsts[2] = -(~0x2554 & 0x67F5) & (~0x50 & 0x77F8);
    GrabDwhTask.intConsts[3] = " ".length();
    GrabDwhTask.intConsts[4] = -(~0x4842 & 0x4ECB) & (~0x4 & 0x57BD);
    GrabDwhTask.intConsts[5] = "   ".length();
    GrabDwhTask.intConsts[6] = 0x73 ^ 0x77;
    GrabDwhTask.intConsts[7] = 0xB9 ^ 0xA4 ^ (0x89 ^ 0x91);
    GrabDwhTask.intConsts[8] = 0x12 ^ 0x0 ^ (0x67 ^ 0x73);
    GrabDwhTask.intConsts[9] = 0x89 ^ 0x85 ^ (0x4E ^ 0x45);
    GrabDwhTask.intConsts[10] = 121 + 114 - 180 + 73 ^ 55 + 94 - 122 + 109;
  }
  // Decodes a Base64 Blowfish-encrypted entry of the string table.
private static String decryptBlowfish(final String s, final String s2) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher instance = Cipher.getInstance("Blowfish");
      instance.init(GrabDwhTask.intConsts[1], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }
  private static void initStrConsts() {
    (GrabDwhTask.strConsts = new String[GrabDwhTask.intConsts[9]])[GrabDwhTask.intConsts[0]] = decryptDes("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[3]] = decryptDes("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[1]] = decryptBlowfish("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[5]] = decryptBlowfish("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[6]] = decryptDes("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[7]] = decryptDes("", "");
    GrabDwhTask.strConsts[GrabDwhTask.intConsts[8]] = decryptBlowfish("", "");}

}
