package unnamed;

class RebornAction implements Runnable
{
   final PlayerLayer layer;
   
   RebornAction(final PlayerLayer layer) {
      this.layer = layer;
   }
   
   /**
    * Unpauses the game. The plane becomes active unless the wave kind is 3 or 5 or GameState2 is
    * paused. The later checks override the earlier one.
    */
   @Override
   public void run() {
      PlayerLayer.inIntro = false;
      PlayerLayer.plane.setStopped(false);
      GameScreen.paused = false;
      if (BattleField.instance.getWaveKind() != 3) {
         PlayerLayer.plane.setActive(true);
      }
      if (GameState2.instance.getPaused()) {
         PlayerLayer.plane.setActive(false);
      }
      if (BattleField.instance.getWaveKind() == 5) {
         PlayerLayer.plane.setActive(false);
      }
      AudioManager.playSound(SoundId.voice_reborn);
   }
}
