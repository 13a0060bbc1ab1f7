/*
 * Runs a wave of twelve pooled Funnels, four on each of the top, left and right edges. init must
 * run before spawn, and so must loadRegions, because Funnel.setup reads funnelRegions. spawn lays
 * the funnels out spread units beyond their edges and marks a random subset to track the plane.
 * update and render then work only while active, and stopAll sends every funnel out. Once the
 * first funnel reports phase 3, all funnels return to the pool and the wave ends.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

public class FunnelSpawner {
    Array activeIndices;
    Array funnelRegions;
    private Array funnels;
    private Pool pool;
    private final int modeZero = 0;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int dirZero = 0;
    private final int dirOne = 1;
    private final int sideZero = 0;
    private final int sideOne = 1;
    private final int sideTwo = 2;
    private final int sideThree = 3;
    /**
     * Off-screen margin where funnels start and end, used by Funnel's slide-in and slide-out.
     */
    int spread = 70;
    /**
     * Left at zeros here, so idle funnels show region 0.
     */
    int[] frameIndexes = new int[4];
    int[] animOrder = new int[]{0, 1, 2, 3, 4};
    private boolean active = false;

    public FunnelSpawner() {
    }

    public void init() {
        if (this.funnels == null) {
            this.funnels = new Array();
        }

        if (this.pool == null) {
            this.pool = new FunnelPool(this);
        }

    }

    public void loadRegions() {
        this.funnelRegions = GameResources.enemyAtlas.findRegions("funnel0");
    }

    public void spawn(int power) {
        this.funnels.clear();
        int ix;
        for (ix = 0; ix < 4; ++ix) {
            Funnel funnel = (Funnel) this.pool.obtain();
            // The top row sits at x 96, 192, 288 and 384; the left and right columns below sit at
            // y 160 to 640.
            funnel.setup(modeZero, dirZero, dirZero, (ix + 1) * 96, this.spread + 800, power);
            this.funnels.add(funnel);
        }

        for (ix = 0; ix < 4; ++ix) {
            Funnel funnel = (Funnel) this.pool.obtain();
            funnel.setup(modeTwo, dirZero, dirZero, dirZero - this.spread, (ix + 1) * 160, power);
            this.funnels.add(funnel);
        }

        for (ix = 0; ix < 4; ++ix) {
            Funnel funnel = (Funnel) this.pool.obtain();
            funnel.setup(modeThree, dirZero, dirZero, this.spread + 480, (ix + 1) * 160, power);
            this.funnels.add(funnel);
        }

        // Number of tracking funnels. Power 25 gives 2 + 2 = 4. Twelve or more leaves every funnel
        // tracking, because the removal loop then runs zero times.
        ix = (int) ((float) power / 10.0F) + 2;
        if (this.activeIndices == null) {
            this.activeIndices = new Array();
        }

        this.activeIndices.clear();
        if (ix > 0) {
            for (int i = 0; i < this.funnels.size; ++i) {
                this.activeIndices.add(i);
            }

            for (int i = 0; i < this.funnels.size - ix; ++i) {
                // Removing random entries leaves ix distinct indices.
                this.activeIndices.removeIndex(MathUtils.random(this.activeIndices.size - 1));
            }

            // Repeats use integer division and scale uses float division: power 7 gives 1 repeat
            // and scale 4.4.
            for (int i = 0; i < this.activeIndices.size; ++i) {
                ((Funnel) this.funnels.get((Integer) this.activeIndices.get(i))).setKind(dirOne);
                ((Funnel) this.funnels.get((Integer) this.activeIndices.get(i))).setRepeats(power / 5);
                ((Funnel) this.funnels.get((Integer) this.activeIndices.get(i))).setScale(3.0F + power / 5.0F);
            }
        }

        this.active = true;
    }

    public void stopAll() {
        Funnel funnel;
        for (Iterator it = this.funnels.iterator(); it.hasNext(); funnel.retreat()) {
            funnel = (Funnel) it.next();
        }

    }

    public void renderFunnels(Batch batch, float delta) {
        if (!this.active) {
            return;
        }
        Iterator it = this.funnels.iterator();

        while (it.hasNext()) {
            Funnel funnel = (Funnel) it.next();
            funnel.draw(batch, delta);
        }

    }


    public void updateFunnels(float delta) {
        if (!this.active) {
            return;
        }

        Iterator it = this.funnels.iterator();

        while (it.hasNext()) {
            Funnel funnel = (Funnel) it.next();
            funnel.update(delta);
        }
        /**
         * 逐一更新；如果第一个已经撤离完毕，则全部回收到池中
         */
        if (this.funnels.size > 0 && ((Funnel) this.funnels.first()).phase == modeThree) {
            this.active = false;
            it = this.funnels.iterator();

            while (it.hasNext()) {
                Funnel funnel = (Funnel) it.next();
                this.pool.free(funnel);
            }

            this.funnels.clear();
        }

    }

    public void clearAll() {
        this.funnels.clear();
    }
}
