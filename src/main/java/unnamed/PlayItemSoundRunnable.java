/*
 * Plays the new-item sound; RewardAnimationListener runs it for each reward icon after that icon's
 * stagger delay, just before the fade-in starts.
 */
package unnamed;

class PlayItemSoundRunnable implements Runnable
{
  final RewardAnimationListener listener;

  PlayItemSoundRunnable(RewardAnimationListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    AudioManager.playSound(SoundId.sound_ui_get_new_item);
  }
}
