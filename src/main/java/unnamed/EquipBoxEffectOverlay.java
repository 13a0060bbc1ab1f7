package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class EquipBoxEffectOverlay extends SpineActor {
   final GameState gameState;

   EquipBoxEffectOverlay(GameState gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   /**
    * Particles draw after the spine animation, so they sit on top, 35 px right of and above the
    * equip box button's origin.
    */
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.particleThird != null) {
         this.gameState.particleThird.setPosition(this.gameState.equipBoxButton.getX() + 35.0F, this.gameState.equipBoxButton.getY() + 35.0F);
         this.gameState.particleThird.draw(batch);
      }

   }

   /**
    * particleThird may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.particleThird != null) {
         this.gameState.particleThird.update(delta);
      }

   }
}
