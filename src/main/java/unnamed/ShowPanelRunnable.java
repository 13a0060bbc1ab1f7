/*
 * Action callback that starts the win menu's count thread in mode 1 through a static WinMenu
 * accessor.
 */
package unnamed;

class ShowPanelRunnable implements Runnable
{
  final WinMenu menu;

  ShowPanelRunnable(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    WinMenu.startCountThreadAccessor(this.menu, 1);
  }
}
