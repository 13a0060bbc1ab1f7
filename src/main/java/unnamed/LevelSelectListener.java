/*
 * Turns taps on the level map into opening a level. touchDown finds the first node whose hit box
 * holds the touch and, if that node has been reached, stores it in levelMap.focusedNode. touchUp
 * repeats the search and opens the level only when the release lands on that same node, then
 * always clears focusedNode. LevelMapActor reads focusedNode to draw the focused icons, and the
 * static LevelMapPanel.mode selects the normal or hard node arrays for both handlers.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.main.JalneTorGame;

class LevelSelectListener extends ButtonClickListener
{
    final LevelMapPanel levelMap;

    LevelSelectListener(LevelMapPanel panel)
    {
        levelMap = panel;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        // The parent listener's release handling runs first, before any level is opened.
        super.touchUp(event, x, y, pointer, button);
        // A release outside the listener's actor skips the search but still clears the focus at
        // the end.
        if (isOver(event.getListenerActor(), x, y))
        {
            if (LevelMapPanel.mode == 0) {
                for (int i = 0; i < levelMap.normalNodes.length - 1; i++) {
                    // The hit box is 100 units square, shifted left and down by a third of the
                    // icon size (integer division). With a 90-wide icon, x must lie strictly
                    // between node x - 50 and node x + 50. The first matching index wins.
                    if (x > levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 3 - 20 && x < levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 3 + 80 && y > levelMap.normalNodes[i][1] + 32 - levelMap.normalIcons[0].getRegionHeight() / 3 - 20 && y < levelMap.normalNodes[i][1] + 32 - levelMap.normalIcons[0].getRegionHeight() / 3 + 80) {
                        if (levelMap.focusedNode == i) {
                            // Advances the tutorial when step 3 is completed by opening a level.
                            if (TutorialGuide.step == 3) {
                                TutorialGuide.getInstance().nextStep();
                            }
                            // The level opens only when the release is on the node that took
                            // focus on press, so releasing on a different node opens nothing.
                            GameController.instance.levelInfo.levelIndex = i;
                            // levelIndex is set before showPanel(24), so the index is already in
                            // place when that panel is shown.
                            GameController.instance.showPanel(24);
                        } else System.out.println("关卡未开启");
                        break;
                    }
                }
            }
            else {
                // Hard mode has no tutorial hook; it otherwise opens levels the same way.
                for (int i = 0; i < levelMap.hardNodes.length - 1; i++) {
                    if (x > levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 3 - 20 && x < levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 3 + 80 && y > levelMap.hardNodes[i][1] + 32 - levelMap.hardIcons[0].getRegionHeight() / 3 - 20 && y < levelMap.hardNodes[i][1] + 32 - levelMap.hardIcons[0].getRegionHeight() / 3 + 80) {
                        if (levelMap.focusedNode == i) {
                            GameController.instance.levelInfo.levelIndex = i;
                            GameController.instance.showPanel(24);
                        } else System.out.println("关卡未开启");
                        break;
                    }
                }
            }
        }
        // Cleared on every release, hit or miss, so the next press must set focus again.
        levelMap.focusedNode = -1;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // While the wait counter is positive the press is refused; returning false means this
        // listener does not take the touch.
        if (JalneTorGame.touchTime_wait > 0) {
            return false;
        }
        if (LevelMapPanel.mode == 0) {
            for (int i = 0; i < levelMap.normalNodes.length - 1; i++) {
                if (x > levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 3 - 20 && x < levelMap.normalNodes[i][0] - levelMap.normalIcons[0].getRegionWidth() / 3 + 80 && y > levelMap.normalNodes[i][1] + 32 - levelMap.normalIcons[0].getRegionHeight() / 3 - 20 && y < levelMap.normalNodes[i][1] + 32 - levelMap.normalIcons[0].getRegionHeight() / 3 + 80) {
                    // A locked node stops the search without taking focus, so a tap there leaves
                    // focusedNode at -1.
                    if (i > levelMap.normalProgress) break;
                    // during the tutorial step only the second level can be picked
                    if (TutorialGuide.step == 3 && TutorialGuide.variant == 1) {
                        // In this tutorial case, a tap on any other reached node sets no focus, so
                        // its release opens nothing.
                        if (i == 1) {
                            levelMap.focusedNode = i;
                        }
                    }
                    else levelMap.focusedNode = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < levelMap.hardNodes.length - 1; i++) {
                if (x > levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 3 - 20 && x < levelMap.hardNodes[i][0] - levelMap.hardIcons[0].getRegionWidth() / 3 + 80 && y > levelMap.hardNodes[i][1] + 32 - levelMap.hardIcons[0].getRegionHeight() / 3 - 20 && y < levelMap.hardNodes[i][1] + 32 - levelMap.hardIcons[0].getRegionHeight() / 3 + 80) {
                    if (i > levelMap.hardProgress) break;
                    levelMap.focusedNode = i;
                    break;
                }
            }
        }
        // Falls through to the parent listener even when no node was hit, and its result decides
        // whether the touch is taken.
        return super.touchDown(event, x, y, pointer, button);
    }
}
