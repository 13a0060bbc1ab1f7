package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * Saves the game: GameData's lasting state as the JSON of a RawDataVO, and the music and sound
 * settings, into the game's Preferences. Every name below is this one call.
 */
public class ActivityManager implements Runnable {
	public static final String PREFS = "StormPlaneX2-cg";
	public static final String KEY_SAVE = "存档";

	public static final ActivityManager instance = new ActivityManager();
	public static final ActivityManager manager = instance;
	public static final ActivityManager current = instance;
	public static final ActivityManager actionSound = instance;
	public static final ActivityManager ActionSound = instance;
	public static final ActivityManager action = instance;

	public void save() {
		// Server replies can ask for a save before GameData.init() has built the tables.
		if (GameData.dataFeiji.size == 0) {
			return;
		}
		JalneTorGame.rawDataVo.readGameData();
		Preferences prefs = Gdx.app.getPreferences(PREFS);
		prefs.putString(KEY_SAVE, JsonUtil.toJson(JalneTorGame.rawDataVo));
		prefs.putBoolean("音乐", AudioManager.musicEnabled);
		prefs.putBoolean("音效", AudioManager.soundEnabled);
		prefs.flush();
	}

	public void refresh() {
		save();
	}

	public void update() {
		save();
	}

	public void play() {
		save();
	}

	public void run() {
		save();
	}
}
