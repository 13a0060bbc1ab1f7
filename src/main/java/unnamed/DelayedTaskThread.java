/*
 * Background thread that sleeps 100 ms and then asks MainStage to show the daily screen (mode 0)
 * or the level screen (mode 1).
 */
package unnamed;

class DelayedTaskThread extends Thread
{
  final WinMenu menu;
  private final int mode;

  DelayedTaskThread(WinMenu menu, int mode)
  {
    this.menu = menu;
    this.mode = mode;
  }

  @Override
  public void run()
  {
    try
    {
      Thread.sleep(100L);
    }
    catch (InterruptedException e)
    {
      // An interrupted sleep is printed and the switch still runs, so the screen change happens
      // early rather than being dropped.
      e.printStackTrace();
    }
    // Any other mode does nothing after the sleep. Mode 1 sets the menu's planeRewardFlag to 1
    // after showLevel returns.
    switch (this.mode)
    {
      case 0:
        MainStage.instance.showDaily();
        break;
      case 1:
        MainStage.instance.showLevel();
        this.menu.planeRewardFlag = 1;
        break;
    }
  }
}
