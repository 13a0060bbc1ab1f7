/*
 * Action callback that starts the win menu's count thread in mode 0 through a static WinMenu
 * accessor.
 */
package unnamed;

class FinishRunnable implements Runnable
{
  final WinMenu menu;

  FinishRunnable(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    WinMenu.startCountThreadAccessor(this.menu, 0);
  }
}
