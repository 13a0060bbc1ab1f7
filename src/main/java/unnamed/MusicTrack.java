/*
 * Keys for the five music tracks AudioManager loads and plays.
 */
package unnamed;

public enum MusicTrack {
	m_menu,
	m_fight,
	m_bgm0,
	m_bgm1,
	m_bgm2,
}
