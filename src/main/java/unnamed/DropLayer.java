/*
 * Keeps the live drop items for the stage. init creates the list and its DropPool, loadRegions
 * fills the static frame arrays from gemAtlas, spawn starts a pooled item with its type's frames,
 * and act updates items and frees finished ones. init must run before loadRegions and spawn, since
 * both use items and pool. ringFrame is read by DropItem.spawn.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public class DropLayer extends Actor implements Disposable
{
   /**
    * Static, so every item of a type shares one region list; loadRegions replaces them all on each
    * call.
    */
   public static Array gem0Frames;
   public static Array gem1Frames;
   public static Array gem2Frames;
   public static Array bullet2Frames;
   public static Array bulletMaxFrames;
   public static Array hudunFrames;
   public static Array hpFrames;
   public static Array boxFrames;
   public static TextureRegion ringFrame;
   private Array items;
   private Pool pool;

   public void init() {
      if (this.items == null) {
         this.items = new Array();
      }
      if (this.pool == null) {
         this.pool = (Pool) new DropPool(this);
      }
   }
   
   public void loadRegions() {
      DropLayer.gem0Frames = GameResources.gemAtlas.findRegions("gem0");
      DropLayer.gem1Frames = GameResources.gemAtlas.findRegions("gem1");
      DropLayer.gem2Frames = GameResources.gemAtlas.findRegions("gem2");
      DropLayer.bullet2Frames = GameResources.gemAtlas.findRegions("bullet2");
      DropLayer.bulletMaxFrames = GameResources.gemAtlas.findRegions("bulletMax");
      DropLayer.hudunFrames = GameResources.gemAtlas.findRegions("hudun");
      DropLayer.hpFrames = GameResources.gemAtlas.findRegions("hp");
      DropLayer.boxFrames = GameResources.gemAtlas.findRegions("box");
      DropLayer.ringFrame = GameResources.gemAtlas.findRegion("yuanquan");
      // Drops items from an earlier load; Pool.clear discards freed objects, so later obtains
      // create new ones.
      this.items.clear();
      this.pool.clear();
   }
   
   /**
    * Every ItemType has a case, so each item gets its frame list before it joins items.
    */
   public void spawn(final ItemType type, final int state, final float x, final float y) {
      DropItem item = (DropItem)this.pool.obtain();
      switch (type) {
         case gem0: {
            item.spawn(type, state, DropLayer.gem0Frames, x, y);
            break;
         }
         case gem1: {
            item.spawn(type, state, DropLayer.gem1Frames, x, y);
            break;
         }
         case gem2: {
            item.spawn(type, state, DropLayer.gem2Frames, x, y);
            break;
         }
         case bulletlv2: {
            item.spawn(type, state, DropLayer.bullet2Frames, x, y);
            break;
         }
         case bulletlvMax: {
            item.spawn(type, state, DropLayer.bulletMaxFrames, x, y);
            break;
         }
         case hudun: {
            item.spawn(type, state, DropLayer.hudunFrames, x, y);
            break;
         }
         case hp: {
            item.spawn(type, state, DropLayer.hpFrames, x, y);
            break;
         }
         case box: {
            item.spawn(type, state, DropLayer.boxFrames, x, y);
            break;
         }
      }
      this.items.add(item);
   }
   
   @Override
   public void draw(final Batch batch, final float dt) {
      for (final DropItem item : (Array<DropItem>)this.items) {
         item.draw(batch, dt);
      }
   }
   
   @Override
   public void act(final float dt) {
      if (!GameScreen.paused) {
         // Updates and removes in one pass. After removeIndex the next item slides into index i,
         // so i and size step back to visit it. With 3 items and item 0 finished, the former items
         // 1 and 2 are then updated at indices 0 and 1.
         for (int size = this.items.size, i = 0; i < size; ++i) {
            ((DropItem)this.items.get(i)).update(dt);
            if (!((DropItem)this.items.get(i)).active) {
               this.pool.free(this.items.get(i));
               this.items.removeIndex(i);
               --i;
               --size;
            }
         }
      }
   }
   
   @Override
   public void dispose() {
   }
}
