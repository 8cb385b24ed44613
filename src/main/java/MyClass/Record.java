/*
 * Keeps the game's saved figures in the platform preferences file named "record". The instance
 * fields hold the key names, and the static methods read a key or write one. A key that was never
 * saved reads as 0 or false.
 */
package MyClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * 说明：游戏存档，字段为存档的键名，数值保存在设备上
 */
public class Record {
	public String Score = "Score";
	public String Gold = "Gold";
	public String RMB = "RMB";
	public String isFrist = "isFrist";
	public String[] SkillLv = { "SkillLv0", "SkillLv1", "SkillLv2", "SkillLv3", "SkillLv4", "SkillLv5", "SkillLv6" };
	public String SaveLife = "SaveLife";
	public String isMusic = "isMusic";

	private static Preferences get() {
		return Gdx.app.getPreferences("record");
	}

	public static int getInt(String key) {
		return get().getInteger(key, 0);
	}

	public static boolean getBoolean(String key) {
		return get().getBoolean(key, false);
	}

	public static void saveInt(String key, int value) {
		Preferences preferences = get();
		preferences.putInteger(key, value);
		// Flushing on every save writes the value to the device before returning, so a relaunch
		// reads it back.
		preferences.flush();
	}

	public static void saveBoolean(String key, boolean value) {
		Preferences preferences = get();
		preferences.putBoolean(key, value);
		preferences.flush();
	}
}
