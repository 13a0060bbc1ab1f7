/*
 * Owns the pools and active lists for Bullet and Projectile2 objects, plus the shared frame table
 * that Bullet.setup indexes. initPools must run before loadRegions, and loadRegions before any
 * bullet is set up. Each act updates both lists, removes and frees entries that became invisible,
 * and lets BattleField apply area hits for detonating specials. Stage drawing covers specials
 * only; bullets go through drawBullets.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

public class BulletLayer2 extends Actor implements Disposable
{
	private Pool bulletPool;
	private Pool specialPool;
	private Bullet currentBullet;
	private Projectile2 currentSpecial;
	public Array activeBullets;
	public Array activeSpecials;// 特殊子弹集合（Projectile2 实例）
	public static Array bulletRegions;// [i] = TextureRegion[]
	public static Array gunfireRegions;// 枪口火焰贴图
	public void initPools()
	{
		if (bulletPool == null)
		{
			bulletPool = new BulletPool2(this);
		}
		if (specialPool == null)
		{
			specialPool = new SpecialPool(this);
		}
		if (activeBullets == null)
		{
			activeBullets = new Array();
		}
		if (activeSpecials == null)
		{
			activeSpecials = new Array();
		}
		if (bulletRegions == null)
		{
			bulletRegions = new Array();
		}
	}
	
	public void loadRegions()
	{
		// Clearing the pools drops their cached free objects; the active lists are emptied without
		// freeing into the pools.
		bulletPool.clear();
		specialPool.clear();
		activeSpecials.clear();
		activeBullets.clear();
		bulletRegions.clear();
		String bulletNumfile = "Xplane2/bulletnum.txt";
		// The count is element 1 of the file text after splitting on the newline characters.
		int idsnum = Integer.parseInt(StringUtil.split(StringUtil.readFile(bulletNumfile).trim(), "\n\r")[1].trim());
		for(int i=0;i<idsnum;i++){
			// bulletRegions index i holds the frames named b<i>. Bullet.burstAround uses index 31,
			// so the count must be at least 32.
			Array regionArray = GameAssets.bulletAtlas.findRegions("b"+i);

			TextureRegion[] regions = new TextureRegion[regionArray.size];
			int index=0;
			for (Iterator iter = regionArray.iterator(); iter.hasNext();) {
				regions[index] = (TextureAtlas.AtlasRegion) iter.next();
				index++;
			}
			bulletRegions.add(regions);
		}
		gunfireRegions = GameAssets.bulletAtlas.findRegions("gunfire");
	}
	
	public void clearAll()
	{
		activeSpecials.clear();
		activeBullets.clear();
	}
	
	public Bullet obtainBullet()
	{
		return (Bullet)bulletPool.obtain();
	}
	
	public Projectile2 obtainSpecial()  {  return (Projectile2)specialPool.obtain();  }
	
	public void addSpecial(Projectile2 s)  {  activeSpecials.add(s);  }	
	public void addBullet(final Bullet bullet)
	{
		activeBullets.add(bullet);
	}
	
	public void deactivateAll()
	{
		// Only hides the bullets; act removes them on its next pass.
		for(int i=activeBullets.size-1; i>=0; i--)
		{
			((Bullet)activeBullets.get(i)).deactivate();
		}
	}
	
	public void retireAll()
	{
		for(int i=activeBullets.size-1; i>=0; i--)
		{
			((Bullet)activeBullets.get(i)).retire();
		}
	}
	
	public void damageInRadius(float centerX, float centerY, float radius)
	{
		Iterator iterBullets=activeBullets.iterator();
		while(iterBullets.hasNext()) 
		{
			Bullet b = (Bullet)iterBullets.next();
			if(!b.visible)
				continue;
			// The distance is truncated to int first, so 10.9 counts as 10 and is hit at radius
			// 10.
			if((int)Vector2.len(centerX-b.x, centerY-b.y)<=radius)
			{
				b.deactivate();
			}		
		}
	}
	
	public void tickSpecials()
	{
		Iterator<Projectile2> iter = activeSpecials.iterator();
		Projectile2 s;
		while(iter.hasNext()) {
			s = iter.next();
			s.deactivate();
		}
	}
	

	
	@Override
	public  void draw(Batch batch, float a){
		Iterator<Projectile2> iter1 = activeSpecials.iterator();
		Projectile2 s;
		while(iter1.hasNext()) {
			s = iter1.next();
			s.render(batch, a);
		}
	}
	public void drawBullets(Batch batch, float a)
	{
		Iterator iter1 = activeBullets.iterator();
		Bullet cb;//临时变量
		while(iter1.hasNext()) 
		{
			cb = (Bullet)iter1.next();
			cb.drawBullet(batch, a);
		}
	}
	@Override
	public void act(float delta)
	{
		// While paused, nothing moves and nothing is removed.
		if (GameScreen.paused) return;
		/*子弹*/
		int last = activeBullets.size;
		for(int i=0;i<last; ++i)
		{
			currentBullet = (Bullet)activeBullets.get(i);
			currentBullet.update(delta);

			if(!currentBullet.visible)
			{
				// removeIndex shifts later entries down, so --i revisits this slot and --last
				// keeps the bound. Bullets appended during the pass, such as burst children, lie
				// beyond last and first update on the next act.
				activeBullets.removeIndex(i);
				bulletPool.free(currentBullet);
				--i;
				--last;
			}
		}
		
		/*特殊子弹：状态 9 且满足条件时交给 BattleField 处理范围伤害*/
		last = activeSpecials.size;
		for(int i=0;i<last;++i)
		{
			currentSpecial = (Projectile2)activeSpecials.get(i);
			currentSpecial.update(delta);
			// The area hit is applied before the visibility check, so a special that hides on this
			// update can still deal it.
			if (currentSpecial.state == 9 && BattleField.instance != null && currentSpecial.isDetonating()) {
				BattleField.instance.applyAreaHit(currentSpecial);
			}
			if(!currentSpecial.visible)
			{
				activeSpecials.removeIndex(i);
				specialPool.free(currentSpecial);
				--i;
				--last;
			}
		}
	}
	
	@Override
	public void dispose()
	{
		activeSpecials.clear();
		activeBullets.clear();
	}
}
