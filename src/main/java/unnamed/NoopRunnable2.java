/*
 * Runnable bound to a win menu whose run method does nothing.
 */
package unnamed;

class NoopRunnable2 implements Runnable
{
  final WinMenu menu;

  NoopRunnable2(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
  }
}
