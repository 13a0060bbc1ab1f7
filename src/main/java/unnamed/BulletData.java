package unnamed;

/**
 * One beam row of laser_data.txt, filled by LaserData. Projectile draws the player's beams from it
 * and HitEffect the enemies' lasers.
 */
public class BulletData {
	// 0: the beam stops at the nearest enemy above it and hits that enemy itself. targetMode
	// holds the same value.
	public int type;
	public int targetMode;
	// Indices into GameAssets.laserRegions, laserHeadRegions and laserEndRegions; -1 means no head
	// or tail.
	public int bodyAnim;
	public int headAnim;
	public int tailAnim;
	// Frame indices into the body frames, played in order.
	public int[] frames;
	public boolean looping;
	// The beam stays pinned to its owner; persistent holds the same value.
	public boolean followsOwner;
	public boolean persistent;
	public int damage;
	// Updates between two hits.
	public int hitInterval;
	public int angle;
	public int lifetime;
}
