/*
 * Action callback that calls the win menu's onNext when it runs.
 */
package unnamed;

class RefreshRunnable implements Runnable
{
  final WinMenu menu;

  RefreshRunnable(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    this.menu.onNext();
  }
}
