package unnamed;

class ActionListener2 implements AnimListener
{
  final WinMenu menu;

  ActionListener2(WinMenu menu)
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
    // Completion of action_0, 2, 4 or 6 sets active, which starts the counters, and adds Next.
    // action_6 also shows the item slot when there is an item. Other names are ignored.
    String animationName = this.menu.leftAnimation.getTrack(trackIndex) == null ? "null" : this.menu.leftAnimation.getTrack(trackIndex).getAnimation().getName();
    if (animationName.equals("action_0"))
    {
      this.menu.active = true;
      this.menu.addActor(this.menu.nextButton);
    }
    else if (animationName.equals("action_6"))
    {
      this.menu.active = true;
      if (this.menu.hasItem)
        this.menu.itemSlot.setVisible(true);
      this.menu.addActor(this.menu.nextButton);
    }
    else if (animationName.equals("action_2"))
    {
      this.menu.active = true;
      this.menu.addActor(this.menu.nextButton);
    }
    else if (animationName.equals("action_4"))
    {
      this.menu.active = true;
      this.menu.addActor(this.menu.nextButton);
    }
  }
}
