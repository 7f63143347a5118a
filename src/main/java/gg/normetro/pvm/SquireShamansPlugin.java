package gg.normetro.pvm;

import app.shaman.tasks.WalkToBankTask;
import app.shaman.tasks.ShamanOverlay;
import app.shaman.tasks.BankingTask;
import app.shaman.tasks.RestorePrayerTask;
import app.shaman.tasks.CurePoisonTask;
import app.shaman.tasks.DrinkPrayerPotionTask;
import app.shaman.tasks.DrinkRangePotionTask;
import app.shaman.tasks.EatFoodTask;
import app.shaman.tasks.EnterRoomTask;
import app.shaman.tasks.WaitForSpawnTask;
import app.shaman.tasks.SpecialAttackTask;
import app.shaman.tasks.FightTask;
import app.shaman.tasks.ClimbLadderTask;
import app.shaman.tasks.PrayFlickTask;
import app.shaman.tasks.HighAlchTask;
import app.shaman.tasks.LootTask;
import app.shaman.tasks.GrabDwhTask;
import app.shaman.tasks.TeleportOutTask;
import app.shaman.tasks.WalkToShamansTask;
import app.shaman.tasks.StopPluginTask;

import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.util.Log;
import gg.normetro.pvm.overlay.ShamanInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcDespawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
		name = "Squire Shamans"
)
@Extension
public class SquireShamansPlugin extends SquirePlugin {
	private boolean warned;
	private Instant started;
	private boolean paused;
	private boolean stopRequested;
	private static final Logger logger;
	private int weaponId;
	private boolean roomReady;
	private int targetWorld;
	@Inject
	private SquireShamanConfig config;
	private boolean active;
	private int killCount;
	private static String[] stringTable;
	@Inject
	private ShamanInfoBox infoBox;
	private static int[] constantTable;
	private boolean wasRunning;
	@Inject
	private ShamanOverlay overlay;
	@Inject
	private OverlayManager overlayManager;
	private boolean debugMode;

	public int getWeaponId() {
		return weaponId;
	}

	// Decrypts a Base64 DES-encrypted string with a key derived from a digest of the given key.
	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constantTable[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isPaused() {
		return paused;
	}

	private static boolean toBoolean(int value) {
		return value != 0;
	}

	public boolean isWasRunning() {
		return wasRunning;
	}

	private static void initConstantTable() {
		constantTable = new int[20];
		constantTable[0] = 91 + 133 - 173 + 127 ^ 152 + 148 - 173 + 33;
		constantTable[1] = (0x55 ^ 0x4C ^ (0x8B ^ 0xBA)) & (0x15 ^ 3 ^ (0xA6 ^ 0x98) ^ -" ".length());
		constantTable[2] = " ".length();
		constantTable[3] = "  ".length();
		constantTable[4] = "   ".length();
		constantTable[5] = 0x83 ^ 0x87;
		constantTable[6] = 133 + 93 - 215 + 157 ^ 39 + 31 - -33 + 70;
		constantTable[7] = 7 + 20 - -27 + 76 ^ 17 + 60 - 49 + 104;
		constantTable[8] = 0x33 ^ 0x21 ^ (0xD2 ^ 0xC7);
		constantTable[9] = 0x32 ^ 0x21 ^ (0xDC ^ 0xC7);
		constantTable[10] = 0x23 ^ 0x17 ^ (0x3B ^ 6);
		constantTable[11] = 0xAF ^ 0xA5;
		constantTable[12] = 0x76 ^ 0x49 ^ (0x12 ^ 0x26);
		constantTable[13] = 0xD0 ^ 0x83 ^ (0x7E ^ 0x21);
		constantTable[14] = 0x89 ^ 0xC1 ^ (0x85 ^ 0xC0);
		constantTable[15] = 26 + 20 - -1 + 143 ^ 41 + 116 - 7 + 26;
		constantTable[16] = 0xF9 ^ 0xAA ^ (0x7A ^ 0x26);
		constantTable[17] = 0x8B ^ 0xA8 ^ (0x7B ^ 0x48);
		constantTable[18] = 0x58 ^ 0x49;
		constantTable[19] = -" ".length();
	}

	public Instant getStarted() {
		return started;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	@Provides
	SquireShamanConfig provideConfig(ConfigManager manager) {
		return manager.getConfig(SquireShamanConfig.class);
	}

	public int getTargetWorld() {
		return targetWorld;
	}

	public void setWeaponId(int weaponId) {
		this.weaponId = weaponId;
	}

	public void setWasRunning(boolean wasRunning) {
		this.wasRunning = wasRunning;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	@Subscribe
	public void onChatMessage(ChatMessage message) {
		if (toBoolean(message.getMessage().contains(stringTable[constantTable[2]]) ? 1 : 0)) {
			stopRequested = constantTable[2] != 0;
			Log.info(stringTable[constantTable[3]]);
			forceStop();
		}
	}

	public void setRoomReady(boolean roomReady) {
		this.roomReady = roomReady;
	}

	public void setWarned(boolean warned) {
		this.warned = warned;
	}

	// Decodes the obfuscated string table.
	private static void initStringTable() {
		stringTable = new String[constantTable[4]];
		stringTable[constantTable[1]] = decodeXor("", "");
		stringTable[constantTable[2]] = decryptDes("", "");
		stringTable[constantTable[3]] = decodeXor("",
				"");
	}

	public void setTargetWorld(int targetWorld) {
		this.targetWorld = targetWorld;
	}

	protected void onStart() {
		this.setTargetWorld(constantTable[19]);
		this.stopRequested = false;
		this.overlayManager.add(infoBox);
		this.overlayManager.add(overlay);
		this.started = Instant.now();
		this.weaponId = Equipment.fromSlot(EquipmentInventorySlot.WEAPON).getId();
	}

	public boolean isActive() {
		return active;
	}

	public int getKillCount() {
		return killCount;
	}

	@Subscribe
	public void onNpcDespawned(NpcDespawned despawned) {
		if (toBoolean(stopRequested ? 1 : 0)) {
			this.forceStop();
		}
		NPC npc = despawned.getNpc();
		if (toBoolean(stringTable[constantTable[1]].equals(npc.getName()) ? 1 : 0)) {
			if (toBoolean(config.room().getArea().contains(despawned.getNpc().getWorldLocation()) ? 1 : 0)) {
				if (toBoolean(config.room().getArea().contains(Players.getLocal()) ? 1 : 0)) {
					this.killCount += constantTable[2];
				}
			}
		}
	}

	public SquireShamanConfig getConfig() {
		return config;
	}

	protected void onStop() {
		this.overlayManager.remove(infoBox);
		this.overlayManager.remove(overlay);
		this.killCount = constantTable[1];
		this.weaponId = constantTable[19];
	}

	public boolean isWarned() {
		return warned;
	}

	public boolean isRoomReady() {
		return roomReady;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	// Base64-decodes the text and XORs it with the repeating key.
	private static String decodeXor(String text, String key) {
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constantTable[1];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = constantTable[1];
		while (isLessThan(i, length)) {
			char ch = chars[i];
			sb.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			++i;
			"".length();
			if (-"   ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	protected Class<?>[] tasks() {
		Class[] taskClasses = new Class[constantTable[0] + 1];
		taskClasses[constantTable[1]] = FightTask.class;
		taskClasses[constantTable[2]] = PrayFlickTask.class;
		taskClasses[constantTable[3]] = WaitForSpawnTask.class;
		taskClasses[constantTable[4]] = EatFoodTask.class;
		taskClasses[constantTable[5]] = CurePoisonTask.class;
		taskClasses[constantTable[6]] = LootTask.class;
		taskClasses[constantTable[7]] = EnterRoomTask.class;
		taskClasses[constantTable[8]] = TeleportOutTask.class;
		taskClasses[constantTable[9]] = WalkToBankTask.class;
		taskClasses[constantTable[10]] = WalkToShamansTask.class;
		taskClasses[constantTable[11]] = BankingTask.class;
		taskClasses[constantTable[12]] = RestorePrayerTask.class;
		taskClasses[constantTable[13]] = DrinkPrayerPotionTask.class;
		taskClasses[constantTable[14]] = DrinkRangePotionTask.class;
		taskClasses[constantTable[15]] = ClimbLadderTask.class;
		taskClasses[constantTable[16]] = HighAlchTask.class;
		taskClasses[constantTable[17]] = GrabDwhTask.class;
		taskClasses[constantTable[18]] = SpecialAttackTask.class;
		taskClasses[constantTable[0]] = StopPluginTask.class;
		return taskClasses;
	}

	static {
		initConstantTable();
		initStringTable();
		logger = LoggerFactory.getLogger(SquireShamansPlugin.class);
	}

}
