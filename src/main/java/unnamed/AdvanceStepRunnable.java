/*
 * Runs once per reward icon after its fly-in; only the first run moves the panel from step 1 to
 * step 2.
 */
package unnamed;

class AdvanceStepRunnable implements Runnable
{
  final RewardAnimationListener listener;

  AdvanceStepRunnable(RewardAnimationListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    if (this.listener.panel.step == 1)
      this.listener.panel.step = 2;
  }
}
