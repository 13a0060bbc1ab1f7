/*
 * Runs after the reward box finishes sliding down: it queues action_1 and action_2 on the panel's
 * active box effect and plays the open-box sound.
 */
package unnamed;

class OpenBoxRunnable implements Runnable
{
  final RewardPanel panel;

  OpenBoxRunnable(RewardPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void run()
  {
    this.panel.activeEffect.queueAnimation("action_1", "action_2", true);
    AudioManager.playSound(SoundId.sound_ui_open_box);
  }
}
