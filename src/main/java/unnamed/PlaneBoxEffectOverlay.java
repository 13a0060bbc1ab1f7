package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class PlaneBoxEffectOverlay extends SpineActor {
   final GameState gameState;

   PlaneBoxEffectOverlay(GameState gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   /**
    * Particles draw after the spine animation, so they sit on top, 35 px right of and above the
    * plane box button's origin.
    */
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.particleSecond != null) {
         this.gameState.particleSecond.setPosition(this.gameState.planeBoxButton.getX() + 35.0F, this.gameState.planeBoxButton.getY() + 35.0F);
         this.gameState.particleSecond.draw(batch);
      }

   }

   /**
    * particleSecond may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.particleSecond != null) {
         this.gameState.particleSecond.update(delta);
      }

   }
}
