/*
 * Runs when the reward panel is tapped at step 4. It unpauses the game, hides and removes the win
 * menu, saves the result and starts loading the next screen. In modes 0 and 1 it first sets
 * GameData.feijiID from the grid, then loads with 6; other modes load with 4. While the tutorial
 * is unfinished it acts only at tutorial step 19, and then advances the tutorial before loading.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class ResultCallback
  implements ResultHandler
{
  final WinMenu menu;

  ResultCallback(WinMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void onResult()
  {
    if (Tutorial.finished)
    {
      GameScreen.paused = false;
      this.menu.setVisible(false);
      this.menu.remove();
      this.menu.saveGameResult();
      switch (this.menu.mode)
      {
        case 0:
        case 1:
          int[][] grids = GameState2.instance.getGrid();
          // Checks each grid row and copies column 1 into GameData.feijiID when column 0 is 8.
          // With several matching rows the last one wins, and with none feijiID keeps its old
          // value.
          for (int i = 0; i < grids.length; i++) {
            if (grids[i][0] == 8) {
              GameData.feijiID = grids[i][1];
            }
          }

          GameLoader.instance.startLoad(1, 6);
          break;
        default:
          GameLoader.instance.startLoad(1, 4);
          break;
      }
    }
    else
    {
      // At any other tutorial step the tap does nothing, and the win menu stays on screen.
      if (Tutorial.getInstance().isStep(19))
      {
        GameScreen.paused = false;
        this.menu.setVisible(false);
        this.menu.remove();
        this.menu.saveGameResult();
        Tutorial.getInstance().nextStep();
        // The second load argument depends on TutorialGuide.step: below 10 it is 6, otherwise 1.
        if (TutorialGuide.step < 10)
          GameLoader.instance.startLoad(1, 6);
        else
          GameLoader.instance.startLoad(1, 1);
      }
    }
  }
}
