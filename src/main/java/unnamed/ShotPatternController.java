/*
 * Drives the player's missile fire. start picks a missile type, level and speed scale, and
 * loadPattern reads a config row from MissileData. Each update counts a cooldown down and, when it
 * drops below zero, fires a volley from the given point into missileLayer. promote, demote,
 * maxPower and resetPower move the row index, level + phase, and a nonzero phaseAngle counts
 * update calls until a boosted phase drops back to 0. A negative type in start makes the fire and
 * power calls do nothing until a valid start.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class ShotPatternController implements Disposable {
	MissileLayer missileLayer;
	Plane player;
	private int typeId;
	private int level;
	private boolean firing = false;
	private int speedScale;
	private float spread;
	private int spawnTime;
	private int cooldown;
	private int[] config;
	private int phase = 0;
	private int phaseAngle;
	private boolean active = true;
	
	public void reset() {
		this.firing = false;
		this.cooldown = 0;
		this.level = 0;
		this.phase = 0;
		this.spawnTime = 0;
		this.active = true;
	}
	
	public void onDetach() {

	}
	
	public void start(int missileType, int level, int speedScale) {
		if(missileType < 0) {
			active = false;
		}else {
			active = true;
			this.typeId = missileType;
			this.level = level;
			this.speedScale = speedScale;
			loadPattern();
		}
	}
	
	public void loadPattern() {
		if(!active)return;
		this.config = MissileData.getFrame(this.typeId, this.level);
		// The first cooldown comes from column 2 and later ones come from column 4.
		this.spawnTime = this.config[5];
		this.cooldown = this.config[2];
		switch (this.config[1]) {
		case 0: 
		case 1: 
		case 2: 
		case 3: 
		case 4: 
		case 5: 
			this.spread = 10;
			break;
		}
		phase = 0;
		this.phaseAngle = 0;
	}
	
	public void setMissileLayer(MissileLayer missileLayer) {
		this.missileLayer = missileLayer;
	}
	
	public void setPlayer(Plane player) {
		this.player = player;
	}
	
	public void setFiring(boolean firing) {
		this.firing = firing;
	}
	
	public void update(float f, float f1) {
		if(!active)return;
		// Returning here also pauses the phase countdown, so boosted time only passes while
		// firing.
		if ((this.player.isStopped()) || (!this.firing)) {
			return;
		}
		this.cooldown -= 1;
		if (this.cooldown < 0) {
			// Firing waits until cooldown drops below zero, so a reload value of 5 fires on every
			// sixth update.
			this.cooldown = this.config[4];
			fireVolley(f, f1);
		}
		tickPhase();
	}
	
	private void fireVolley(float x, float y) {
		boolean toggle = false;
		for (int i = 0; i < this.config[2]; i++) {
			if (this.config[3] == 3) {
				// evenly spaced around a full circle
				float angle = 90 + 360 / this.config[2] * i;
				spawnMissileAt(this.config[3], i, x, y, this.spread, angle);
			}else {
				// alternate between the right and left side
				if(toggle){
					toggle = false;
				}else{
					toggle = true;
				}
				if(toggle){
					spawnMissile(this.config[3], 1 + i / 2, x, y, this.spread);
				}else{
					spawnMissile(this.config[3], -(1 + i / 2), x, y, this.spread);
				}
			}
		}
		switch (this.config[1]) {
		}
	}
	
	private void spawnMissile(int mode, int i, float x, float y, float speed) {
		Missile missile = this.missileLayer.missilePool.obtain();
		int type = this.config[1];
		missile.setFrames((Array)MissileLayer.bulletRegions.get(type));
		missile.setMode(mode);
		missile.setOwner(this.missileLayer);
		missile.launch(i, x, y, 90, speed, this.spawnTime / this.config[2]);
		// Uses integer arithmetic: spawnTime 300, three missiles and speedScale 2000 give 100 *
		// 2000 / 1000 = 200.
		missile.setKind(this.spawnTime / this.config[2] * this.speedScale / 1000);
		missile.setScale(this.config[6] / 100.0F);
		this.missileLayer.addMissile(missile);
	}
	
	private void spawnMissileAt(int mode, int i, float x, float y, float speed, float angle) {
		Missile missile = this.missileLayer.missilePool.obtain();
		int type = this.config[1];
		missile.setFrames((Array)MissileLayer.bulletRegions.get(type));
		missile.setMode(mode);
		missile.setOwner(this.missileLayer);
		missile.launch(i, x, y, angle, speed, this.spawnTime / this.config[2]);
		missile.setKind(this.spawnTime / this.config[2] * this.speedScale / 1000);
		missile.setScale(this.config[6] / 100.0F);
		this.missileLayer.addMissile(missile);
	}
	
	public void promote() {
		if(!active)return;
		// From level 0, each call raises level up to 2; at level 2 it adds a timed phase of 1,
		// giving row 3 for 360 updates.
		if (level + phase < 3) {
			if (this.level < 2) {
				this.level += 1;
			}else {
				this.phase = 1;
				this.phaseAngle = 360;
			}
			reloadPattern();
		}else if (this.level < 2) {
			this.level += 1;
			this.phase = (5 - this.level);
			reloadPattern();
		}else {
			this.phase = 1;
			this.phaseAngle = 360;
			reloadPattern();
		}
	}
	
	public void maxPower() {
		if(!active)return;
		// Puts the row at 3 whatever the level, timed the same as a promote at level 2.
		this.phase = (3 - this.level);
		this.phaseAngle = 360;
		reloadPattern();
	}
	
	public void demote() {
		if(!active)return;
		// No demotion happens while a boosted phase puts the row at 3 or above.
		if (this.level + this.phase < 3) {
			if (this.level > 0) {
				this.level -= 1;
				reloadPattern();
			}
		}
	}
	
	public void resetPower() {
		if(!active)return;
		this.level = 0;
		this.phase = 0;
		reloadPattern();
	}
	
	private void reloadPattern() {
		// The row used is level + phase, and cooldown restarts from column 4.
		this.config = MissileData.getFrame(this.typeId, this.level + this.phase);
		this.cooldown = this.config[4];
	}
	
	private void tickPhase() {
		// When the count reaches 0, phase drops back to 0 and the base-level row is reloaded.
		if (this.phaseAngle > 0) {
			this.phaseAngle -= 1;
			if (this.phaseAngle <= 0) {
				this.phase = 0;
				reloadPattern();
			}
		}
	}
	
	@Override
	public void dispose() {

	}

}
