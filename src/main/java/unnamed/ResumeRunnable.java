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
    // Resumes the background layer's controller when the sequence reaches this step.
    GameScreen.instance.backgroundLayer.controller.resume();
  }
}
