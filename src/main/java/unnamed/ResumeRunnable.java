package unnamed;

class ResumeRunnable implements Runnable
{
  final WinMenu menu;

  ResumeRunnable(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    // The plane flies off the top of the screen once the win panel is up.
    GameScreen.instance.backgroundLayer.playerLayer.retreat();
  }
}
