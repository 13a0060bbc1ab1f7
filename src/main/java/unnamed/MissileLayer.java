/*
 * Scene actor that owns the player's missiles: it draws them, steps them on each act, and resets
 * and pools the dead ones. init loads the shared missile frame sets once per process and builds
 * the pool. ensureList must have run first, since init clears the list without creating it.
 */
package unnamed;

import java.util.Iterator;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public class MissileLayer extends Actor implements Disposable{
	private Missile currentMissile;
	public static Array<Array<TextureRegion>> bulletRegions;
	public Array<Missile> missiles;
	public Pool<Missile> missilePool;
	public static boolean enabled = true;
	int capacity = 100;

	public void ensureList() {
		if(this.missiles==null)this.missiles = new Array<Missile>();
	}
	public void init() {
		if(bulletRegions==null){
			bulletRegions = new Array<Array<TextureRegion>>();
			String tmp = StringUtil.readText("Xplane2/bulletnum.txt").trim();
			// The count is the fourth line of the file; regions named missile0 up to count - 1 are
			// loaded, one frame set each.
			int count = Integer.parseInt(StringUtil.tokenize(tmp,"\n\r")[3].trim());
			for(int i=0;i<count;i++){
				Array<TextureRegion> arrtmp = (Array) GameAssets.bulletAtlas.findRegions("missile"+i);
				bulletRegions.add(arrtmp);
			}
		}
		this.missiles.clear();
		if (this.missilePool == null) {
			this.missilePool = new MissilePool(this);
		}
	}
	
	public void addMissile(Missile missile) {
		this.missiles.add(missile);
	}

	public void draw(Batch batch, float f) {
		for(Missile missile : missiles){
			missile.draw(batch, f);
		}
		super.draw(batch, f);
	}
	
	public void act(float t) {
		if (!GameScreen.paused) {
			int size = this.missiles.size;
			// size is read once, so missiles added during this loop, such as split children, are
			// first stepped on the next act.
			for (int i = 0; i < size; i++) {
				this.currentMissile = this.missiles.get(i);
				this.currentMissile.act(t);
				if(this.currentMissile.mode==4 ){
					if (BattleField.instance != null) {
						// This runs on every act for as long as a mode 4 missile stays locked on,
						// not only once.
						if ((this.currentMissile.isLockedOn())) {
							BattleField.instance.applyBlast(this.currentMissile);
						}
					}
				}
				if (!this.currentMissile.alive) {
					// Reset comes before freeing so that a pooled missile carries no trail, target
					// or pending actions.
					this.currentMissile.reset();
					this.missiles.removeIndex(i);
					this.missilePool.free(this.currentMissile);
					i--;
					size--;
				}
			}
			super.act(t);
		}
	}
	public void resetAll() {
		Iterator<Missile> missileIterator = this.missiles.iterator();
		while(missileIterator.hasNext()){
			Missile missile = missileIterator.next();
			missile.reset();
		}
		this.missiles.clear();
	}
	public void clearMissiles() {
		this.missiles.clear();
	}
	public void dispose() {
		this.missiles.clear();
	}
}
