/*
 * A Spine actor copied from a source SpineActor that, after drawing itself, also draws and updates
 * the panel's lightEffectThird over equipBoxButton. The effect is placed 35 px right of and above
 * the button's origin on every draw, so it follows the button.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class EquipBoxEffectOverlay extends SpineActor {
   final PlaneSelectPanel gameState;

   EquipBoxEffectOverlay(PlaneSelectPanel gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.lightEffectThird != null) {
         this.gameState.lightEffectThird.setPosition(this.gameState.equipBoxButton.getX() + 35.0F, this.gameState.equipBoxButton.getY() + 35.0F);
         this.gameState.lightEffectThird.draw(batch);
      }

   }

   /**
    * lightEffectThird may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.lightEffectThird != null) {
         this.gameState.lightEffectThird.update(delta);
      }

   }
}
