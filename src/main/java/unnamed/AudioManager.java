/*
 * Keeps the game's background music and sound effects in two static maps and plays them by enum
 * key. Startup runs loadAssets to queue every file with GameLoader, then registerAssets to fetch
 * the loaded objects into musicMap and soundMap and turn on looping. After that, playSound and
 * stopSound act on effects. Every music call goes through playTrack, which records currentTrack
 * and leaves at most one track playing. The musicEnabled and soundEnabled flags gate playback, and
 * switching music back on replays currentTrack.
 */
package unnamed;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class AudioManager {
	/**
	 * Raw maps: musicMap goes from MusicTrack to Music and soundMap from SoundId to Sound, so
	 * every read needs a cast. A key whose asset lookup returned null is still stored with a null
	 * value, and the play and stop methods check for that.
	 */
	public static HashMap musicMap = new HashMap();
	public static HashMap soundMap = new HashMap();
	/**
	 * Last track requested through playTrack. It is set even while music is off, so
	 * setMusicEnabled(true) can resume it. It stays null until the first request.
	 */
	public static MusicTrack currentTrack;
	/**
	 * Gate for the s_button sound only: playSound sets it to 2 and skips that sound while it is
	 * above 0.
	 */
	public static int sfxCooldown = 0;
	
	/**
	 * Both flags start on and are changed through their setters, which act only when the value
	 * really changes.
	 */
	public static boolean musicEnabled = true;
	public static boolean soundEnabled = true;
	
	/**
	 * Only queues files with GameLoader by folder and name; nothing is read back here.
	 * registerAssets fetches each path again with the same folder and name, so a file that is
	 * added or renamed needs the matching change in both methods.
	 */
	public static void loadAssets() {
		// bgm
		GameLoader.loadAsset("music/", "music_stage_1.ogg", Music.class);
		GameLoader.loadAsset("music/", "music_stage_2.ogg", Music.class);
		GameLoader.loadAsset("music/", "music_stage_3.ogg", Music.class);
		GameLoader.loadAsset("music/", "bgmenu.ogg", Music.class);
		GameLoader.loadAsset("music/", "bgbossbg.ogg", Music.class);
		
		// sound
		GameLoader.loadAsset("music/sound/", "sound_character.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_fighter_appear.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_alarm.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_explode.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_figher_transform.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_fighter_slash.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_get_diamond.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_HP_heal.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_nuclear_explode.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_shield_explode.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_shield.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_switch_to_black.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ingame_switch_to_white.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_logo_appear.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_bt_back.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_bt_click.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_bt_yes.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_buy_item.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_close.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_equip.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_get_new_item.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_level_start.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_level_unlock.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_level_up.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_open_box.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_score_count.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_select_fighter.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_success_star_rate.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "sound_ui_unequip.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_congratulations.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_excite.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_great.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_reborn.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_stage_clear.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_thrill.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_tutorial_1.ogg", Sound.class);
		GameLoader.loadAsset("music/sound/", "voice_tutorial_2.ogg", Sound.class);
		
		
		
		// These effects sit directly in music/ and mix mp3 and ogg files, all loaded as Sound.
		GameLoader.loadAsset("music/", "buttonOnPress.mp3", Sound.class);
		GameLoader.loadAsset("music/", "dijil.mp3", Sound.class);
		GameLoader.loadAsset("music/", "dijis.mp3", Sound.class);
		GameLoader.loadAsset("music/", "321.mp3", Sound.class);
		GameLoader.loadAsset("music/", "missile.ogg", Sound.class);
		GameLoader.loadAsset("music/", "hp.ogg", Sound.class);
		GameLoader.loadAsset("music/", "gamewin.mp3", Sound.class);
		GameLoader.loadAsset("music/", "gamelose.mp3", Sound.class);
		GameLoader.loadAsset("music/", "chijinbi.mp3", Sound.class);
		GameLoader.loadAsset("music/", "loading.mp3", Sound.class);
		GameLoader.loadAsset("music/", "warning.mp3", Sound.class);
		GameLoader.loadAsset("music/", "yujing2.ogg", Sound.class);
		GameLoader.loadAsset("music/", "chonga.ogg", Sound.class);
		GameLoader.loadAsset("music/", "pickup_paozou.mp3", Sound.class);
		GameLoader.loadAsset("music/", "hudunxiaoshi.mp3", Sound.class);
		GameLoader.loadAsset("music/", "glass0.ogg", Sound.class);
		GameLoader.loadAsset("music/", "glass1.ogg", Sound.class);
		GameLoader.loadAsset("music/", "eatprops.ogg", Sound.class);
		GameLoader.loadAsset("music/", "zhanjiquankai.mp3", Sound.class);
		
	}
	
	/**
	 * Fetches each queued asset and stores it under its enum key, so it relies on loadAssets
	 * having queued the same paths. HashMap keeps one value per key, so a second put with the same
	 * key would replace the first.
	 */
	public static void registerAssets() {
		// bgm
		musicMap.put(MusicTrack.m_bgm0, 
				(Music)GameLoader.getAsset("music/", "music_stage_1.ogg"));
		musicMap.put(MusicTrack.m_bgm1, 
				(Music)GameLoader.getAsset("music/", "music_stage_2.ogg"));
		musicMap.put(MusicTrack.m_bgm2, 
				(Music)GameLoader.getAsset("music/", "music_stage_3.ogg"));
		musicMap.put(MusicTrack.m_menu, 
				(Music)GameLoader.getAsset("music/", "bgmenu.ogg"));
		musicMap.put(MusicTrack.m_fight, 
				(Music)GameLoader.getAsset("music/", "bgbossbg.ogg"));
		
		// sound
		soundMap.put(SoundId.sound_character,
				(Sound)GameLoader.getAsset("music/sound/", "sound_character.ogg"));
		soundMap.put(SoundId.sound_fighter_appear,
				(Sound)GameLoader.getAsset("music/sound/", "sound_fighter_appear.ogg"));
		soundMap.put(SoundId.sound_ingame_alarm,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_alarm.ogg"));
		soundMap.put(SoundId.sound_ingame_explode,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_explode.ogg"));
		soundMap.put(SoundId.sound_ingame_figher_transform,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_figher_transform.ogg"));
		soundMap.put(SoundId.sound_ingame_fighter_slash,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_fighter_slash.ogg"));
		soundMap.put(SoundId.sound_ingame_get_diamond,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_get_diamond.ogg"));
		soundMap.put(SoundId.sound_ingame_HP_heal,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_HP_heal.ogg"));
		soundMap.put(SoundId.sound_ingame_nuclear_explode,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_nuclear_explode.ogg"));
		soundMap.put(SoundId.sound_ingame_shield_explode,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_shield_explode.ogg"));
		soundMap.put(SoundId.sound_ingame_shield,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_shield.ogg"));
		soundMap.put(SoundId.sound_ingame_switch_to_black,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_switch_to_black.ogg"));
		soundMap.put(SoundId.sound_ingame_switch_to_white,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ingame_switch_to_white.ogg"));
		soundMap.put(SoundId.sound_logo_appear,
				(Sound)GameLoader.getAsset("music/sound/", "sound_logo_appear.ogg"));
		soundMap.put(SoundId.sound_ui_bt_back,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_bt_back.ogg"));
		soundMap.put(SoundId.sound_ui_bt_click,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_bt_click.ogg"));
		soundMap.put(SoundId.sound_ui_bt_yes,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_bt_yes.ogg"));
		soundMap.put(SoundId.sound_ui_buy_item,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_buy_item.ogg"));
		soundMap.put(SoundId.sound_ui_close,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_bt_click.ogg"));
		soundMap.put(SoundId.sound_ui_equip,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_equip.ogg"));
		soundMap.put(SoundId.sound_ui_get_new_item,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_get_new_item.ogg"));
		soundMap.put(SoundId.sound_ui_level_start,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_level_start.ogg"));
		soundMap.put(SoundId.sound_ui_level_unlock,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_level_unlock.ogg"));
		soundMap.put(SoundId.sound_ui_level_up,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_level_up.ogg"));
		soundMap.put(SoundId.sound_ui_open_box,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_open_box.ogg"));
		soundMap.put(SoundId.sound_ui_score_count,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_score_count.ogg"));
		soundMap.put(SoundId.sound_ui_select_fighter,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_select_fighter.ogg"));
		soundMap.put(SoundId.sound_ui_success_star_rate,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_success_star_rate.ogg"));
		soundMap.put(SoundId.sound_ui_unequip,
				(Sound)GameLoader.getAsset("music/sound/", "sound_ui_unequip.ogg"));
		soundMap.put(SoundId.voice_congratulations,
				(Sound)GameLoader.getAsset("music/sound/", "voice_congratulations.ogg"));
		soundMap.put(SoundId.voice_excite,
				(Sound)GameLoader.getAsset("music/sound/", "voice_excite.ogg"));
		soundMap.put(SoundId.voice_great,
				(Sound)GameLoader.getAsset("music/sound/", "voice_great.ogg"));
		soundMap.put(SoundId.voice_reborn,
				(Sound)GameLoader.getAsset("music/sound/", "voice_reborn.ogg"));
		soundMap.put(SoundId.voice_stage_clear,
				(Sound)GameLoader.getAsset("music/sound/", "voice_stage_clear.ogg"));
		soundMap.put(SoundId.voice_thrill,
				(Sound)GameLoader.getAsset("music/sound/", "voice_thrill.ogg"));
		soundMap.put(SoundId.voice_tutorial_1,
				(Sound)GameLoader.getAsset("music/sound/", "voice_tutorial_1.ogg"));
		soundMap.put(SoundId.voice_tutorial_2,
				(Sound)GameLoader.getAsset("music/sound/", "voice_tutorial_2.ogg"));
		
		
		
		
		// Keys in this group are not derived from the file names, so each pairing holds only as
		// written in these calls.
		soundMap.put(SoundId.s_button, 
				(Sound)GameLoader.getAsset("music/", "buttonOnPress.mp3"));
		soundMap.put(SoundId.s_bz, 
				(Sound)GameLoader.getAsset("music/", "dijil.mp3"));
		soundMap.put(SoundId.s_bz_s, 
				(Sound)GameLoader.getAsset("music/", "dijis.mp3"));
		soundMap.put(SoundId.s_321, 
				(Sound)GameLoader.getAsset("music/", "321.mp3"));
		soundMap.put(SoundId.s_missile, 
				(Sound)GameLoader.getAsset("music/", "missile.ogg"));
		soundMap.put(SoundId.s_hp, 
				(Sound)GameLoader.getAsset("music/", "hp.ogg"));
		soundMap.put(SoundId.s_gamewin, 
				(Sound)GameLoader.getAsset("music/", "gamewin.mp3"));
		soundMap.put(SoundId.s_gamelose, 
				(Sound)GameLoader.getAsset("music/", "gamelose.mp3"));
		soundMap.put(SoundId.s_chijinbi, 
				(Sound)GameLoader.getAsset("music/", "chijinbi.mp3"));
		soundMap.put(SoundId.s_loading, 
				(Sound)GameLoader.getAsset("music/", "loading.mp3"));
		soundMap.put(SoundId.s_yujing2, 
				(Sound)GameLoader.getAsset("music/", "warning.mp3"));
		soundMap.put(SoundId.s_yujing, 
				(Sound)GameLoader.getAsset("music/", "yujing2.ogg"));
		soundMap.put(SoundId.s_chonga, 
				(Sound)GameLoader.getAsset("music/", "chonga.ogg"));
		soundMap.put(SoundId.s_baozou, 
				(Sound)GameLoader.getAsset("music/", "pickup_paozou.mp3"));
		soundMap.put(SoundId.s_hudunxiaoshi, 
				(Sound)GameLoader.getAsset("music/", "hudunxiaoshi.mp3"));
		soundMap.put(SoundId.s_playerhit0,
				(Sound)GameLoader.getAsset("music/", "glass0.ogg"));
		soundMap.put(SoundId.s_playerhit1,
				(Sound)GameLoader.getAsset("music/", "glass1.ogg"));
		soundMap.put(SoundId.s_eatprops,
				(Sound)GameLoader.getAsset("music/", "eatprops.ogg"));
		soundMap.put(SoundId.s_zhanjiquankai,
				(Sound)GameLoader.getAsset("music/", "zhanjiquankai.mp3"));
		
		
		// Must come after the maps are filled, because it only touches entries already in
		// musicMap; called earlier, it would loop over nothing.
		setMusicLooping(true);
	}
	
	/**
	 * Setting the current value again does nothing. Turning music on calls
	 * playTrack(currentTrack), which restarts that track; if no track was chosen yet (null), the
	 * map lookup gives null and nothing plays. Turning music off stops every playing track but
	 * keeps currentTrack.
	 */
	public static void setMusicEnabled(boolean b) {
		if(musicEnabled != b) {
			musicEnabled = b;
			if(b) {
				playTrack(currentTrack);
			} else {
				stopAllMusic();
			}
		}
	}
	
	/**
	 * Only stores the flag. playSound reads it on each call, and sounds already playing are not
	 * stopped here.
	 */
	public static void setSoundEnabled(boolean b) {
		if(soundEnabled != b) {
			soundEnabled = b;
			
		}
	}
	
	/**
	 * Does nothing when effects are off or the key has no loaded Sound. The instance id returned
	 * by Sound.play is not kept.
	 */
	public static void playSound(SoundId id) {
		if(soundEnabled && soundMap.get(id) != null) {
			// Only s_button is throttled. A call while sfxCooldown is above 0 is dropped;
			// otherwise the sound plays and sfxCooldown becomes 2. Two calls back to back
			// therefore give one click until something lowers the counter.
			if(id == SoundId.s_button) {
				if(sfxCooldown > 0) {
					return;
				}
				sfxCooldown = 2;
			}
			((Sound) soundMap.get(id)).play();
		}
	}
	
	/**
	 * Works regardless of soundEnabled; Sound.stop stops every playing instance of that sound.
	 */
	public static void stopSound(SoundId id) {
		if(soundMap.get(id) != null)
			((Sound) soundMap.get(id)).stop();
	}
	
	/**
	 * The single path that starts music. currentTrack is updated before the enabled check, so the
	 * choice survives while music is disabled.
	 */
	private static void playTrack(MusicTrack track) {
		currentTrack = track;
		if(musicEnabled) {
			// Stopping every track first leaves only the new one audible. Asking for the track
			// that is already playing stops and restarts it, since a stopped libGDX Music plays
			// again from its start.
			stopAllMusic();
			if(musicMap.get(track) != null) {
				((Music)musicMap.get(track)).play();
			}
		}
	}
	
	/**
	 * Only tracks that report isPlaying are stopped; paused ones are left as they are.
	 */
	public static void stopAllMusic() {
		for(Object music : musicMap.values()) {
			if(((Music)music).isPlaying()) {
				((Music)music).stop();
			}
		}
	}
	
	/**
	 * Sets the same flag on every track in musicMap at once, so looping can't differ per track
	 * here.
	 */
	public static void setMusicLooping(boolean looping) {
		for(Object music : musicMap.values()) {
			((Music)music).setLooping(looping);
		}
	}
	
	public static void playFightMusic() {
		playTrack(MusicTrack.m_fight);
	}
	
	public static void playMenuMusic() {
		playTrack(MusicTrack.m_menu);
	}
	
	/**
	 * Counts playNextBgm calls and picks the stage track. It is public, so a write from outside
	 * changes the next pick.
	 */
	public static int trackIndex = 0;
	
	/**
	 * Cycles through the three stage tracks by trackIndex % 3, then advances the index. Index 0
	 * plays m_bgm0, 1 plays m_bgm1, 2 plays m_bgm2, and 4 (4 % 3 = 1) plays m_bgm1 again.
	 */
	public static void playNextBgm() {
		switch(trackIndex % 3) {
		case 0:
			playTrack(MusicTrack.m_bgm0);
			break;
		case 1:
			playTrack(MusicTrack.m_bgm1);
			break;
		case 2:
			playTrack(MusicTrack.m_bgm2);
			break;
		}
		trackIndex++;
	}
	
	/**
	 * Steps the index back one and runs playNextBgm, which replays the track it last chose.
	 * Example: trackIndex 2 (m_bgm1 last) drops to 1, m_bgm1 plays, and the index returns to 2.
	 * With trackIndex 0 the Java remainder of -1 % 3 is -1, so no case matches, nothing plays and
	 * the index ends at 0.
	 */
	public static void nextTrack() {
		trackIndex--;
		playNextBgm();
	}
}
