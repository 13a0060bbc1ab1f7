/*
 * Action callback that calls the win menu's onHide when it runs.
 */
package unnamed;

class UpdateRunnable implements Runnable
{
  final WinMenu menu;

  UpdateRunnable(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    this.menu.onHide();
  }
}
