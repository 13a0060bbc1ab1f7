/*
 * Runnable form of UnlockListener's choice: kind 0 calls buyPlane and other kinds call buyEquip,
 * each only when the matching GameData check returns false; the plane branch doesn't check
 * goumaiType.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;

class UnlockTask implements Runnable {

    final LevelInfoPanel owner;
    private final int kind;

    UnlockTask(final LevelInfoPanel owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (!GameData.getFeijiAll(owner.levelIndex)) {
                owner.buyPlane();
            }
        } else if (!GameData.getZhuangbeiAll(owner.levelIndex)) {
            owner.buyEquip();
        }
    }
}
