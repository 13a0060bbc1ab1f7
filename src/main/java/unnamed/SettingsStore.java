package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * Reads the settings kept in the game's preferences ("音乐", "音效").
 */
public class SettingsStore {
	
	public static boolean getBoolean(String key, boolean defValue) {
		return Gdx.app.getPreferences("StormPlaneX2-cg").getBoolean(key, defValue);
	}
}
