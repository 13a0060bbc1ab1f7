/*
 * Runnable that, for the current level index, calls selectRecommendedPlane when kind is 0 or
 * selectRecommendedEquip for any other kind, but only if getFeijiAll or getZhuangbeiAll returns
 * false for that level.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class AutoSelectTask implements Runnable {
    final ShopDialog screen;
    private final int kind;

    AutoSelectTask(ShopDialog shopDialog, int i) {
        screen = shopDialog;
        kind = i;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (!GameData.getFeijiAll(GameController.instance.levelInfo.levelIndex)) {
                GameController.instance.levelInfo.selectRecommendedPlane();
            }
        } else if (!GameData.getZhuangbeiAll(GameController.instance.levelInfo.levelIndex)) {
            GameController.instance.levelInfo.selectRecommendedEquip();
        }
    }
}
