package unnamed;

class ActionResultListener implements AnimListener
{
  final WinMenu menu;

  ActionResultListener(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void onEnd(int trackIndex, int loopCount) {
  }

  @Override
  public void onStart(int trackIndex) {
  }

  @Override
  public void onEvent(int trackIndex, ActionEvent event) {
  }

  @Override
  public void onComplete(int trackIndex) {
    String string = this.menu.animationB.getTrack(trackIndex) == null ? "null" : this.menu.animationB.getTrack(trackIndex).getAnimation().getName();

    // Only completion of the chest's action_1 moves rewardStep to 2. A missing track compares as
    // "null".
    if (string.equals("action_1"))
      this.menu.rewardStep = 2;
  }
}
