/*
 * A Spine actor copied from a source SpineActor that, after drawing itself, also draws and updates
 * the panel's lightEffect over superBoxButton. The effect is repositioned 35 px right of and above
 * the button on every draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class FanliEffectOverlay extends SpineActor {
   final PlaneSelectPanel gameState;

   FanliEffectOverlay(PlaneSelectPanel gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.lightEffect != null) {
         this.gameState.lightEffect.setPosition(this.gameState.superBoxButton.getX() + 35.0F, this.gameState.superBoxButton.getY() + 35.0F);
         this.gameState.lightEffect.draw(batch);
      }

   }

   /**
    * lightEffect may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.lightEffect != null) {
         this.gameState.lightEffect.update(delta);
      }

   }
}
