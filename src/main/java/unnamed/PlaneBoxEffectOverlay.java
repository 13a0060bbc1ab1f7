/*
 * A Spine actor copied from a source SpineActor that, after drawing itself, also draws and updates
 * the panel's lightEffectSecond over planeBoxButton. The effect is placed 35 px right of and above
 * the button on every draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class PlaneBoxEffectOverlay extends SpineActor {
   final PlaneSelectPanel gameState;

   PlaneBoxEffectOverlay(PlaneSelectPanel gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.lightEffectSecond != null) {
         this.gameState.lightEffectSecond.setPosition(this.gameState.planeBoxButton.getX() + 35.0F, this.gameState.planeBoxButton.getY() + 35.0F);
         this.gameState.lightEffectSecond.draw(batch);
      }

   }

   /**
    * lightEffectSecond may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.lightEffectSecond != null) {
         this.gameState.lightEffectSecond.update(delta);
      }

   }
}
