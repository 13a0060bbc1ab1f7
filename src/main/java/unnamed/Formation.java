/*
 * Drives a group of bullet spawners through routes, where each route is a list of steps and each
 * step is a set of unit indices that run together. init or copyFrom copies the route and per-route
 * count tables and registers the formation as listener on each unit. update counts down a start
 * delay, then a per-route countdown, then updates the current step's units until all are done,
 * moving to the next step and, after the last one, picking a new route. Units report their
 * positions through onUnitUpdate, which arms a short-lived marker that render draws at each
 * recently reported unit. routeOptions must be set through setRoutes before copyFrom, reset or
 * restart, because route picking reads it.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Formation implements UnitListener {

    /**
     * Configured start delay; reload restores delay from it plus the difficulty offset, clamped at
     * zero.
     */
    int startCount;
    int delay;
    BulletSpawner[] units;
    /**
     * Indexed [route][step][k]; each innermost value is an index into units, and every unit listed
     * in one step runs at the same time.
     */
    int[][][] routes;
    int currentRoute;
    int routeStep;
    /**
     * Per-route values, one per row of init's interval table: initialCounts and remainingCounts
     * come from column 1, intervals from column 2 and spawnFlags from column 3. remainingCounts is
     * the countdown update burns through before a step's units move.
     */
    int[] intervals;
    int[] initialCounts;
    int[] remainingCounts;
    /**
     * A value of 1 lets canAdvance return true while its route is active.
     */
    int[] spawnFlags;
    private int slot;
    private boolean running;
    private float speedScale;
    private boolean visible;
    private boolean active;
    /**
     * Per unit: [0] x and [1] y of the last report, and [2] how many more render calls draw its
     * marker.
     */
    private int[][] unitPositions;
    private FormationCallback callback;
    private int routeMode;
    /**
     * Two rows of route indices. routeMode 0 picks from row 0 and any other value picks from row
     * 1; reset always takes the first entry of row 0.
     */
    private int[][] routeOptions;
    private BulletSpawner currentUnit;
    /**
     * When false, update never counts delay down, so an active formation waits before its first
     * countdown until this is set again.
     */
    private boolean autoAdvance = true;

    Array pending = new Array();

    public Formation() {
    }

    /**
     * Builds from raw tables with deep-copied routes. It does not pick a route, so the formation
     * stays inactive until reload, restart or setRoute runs. clone is shallow, so the units array
     * holds the caller's own spawner objects.
     */
    public void init(int slot, int defaultDelay, int[][][] routes, int[][] intervals, BulletSpawner[] units) {
        this.startCount = defaultDelay;
        this.delay = this.startCount;
        this.routes = new int[routes.length][][];
        this.intervals = new int[intervals.length];
        this.initialCounts = new int[intervals.length];
        this.remainingCounts = new int[intervals.length];
        this.spawnFlags = new int[intervals.length];
        int length = this.routes.length;
        for (int i1 = 0; i1 < length; ++i1) {
            this.routes[i1] = new int[routes[i1].length][];
            int length2 = this.routes[i1].length;
            for (int i2 = 0; i2 < length2; ++i2) {
                this.routes[i1][i2] = new int[routes[i1][i2].length];
                System.arraycopy(routes[i1][i2], 0, this.routes[i1][i2], 0, routes[i1][i2].length);
            }
        }
        int length3 = intervals.length;
        for (int i1 = 0; i1 < length3; ++i1) {
            this.initialCounts[i1] = intervals[i1][1];
            this.remainingCounts[i1] = intervals[i1][1];
            this.intervals[i1] = intervals[i1][2];
            this.spawnFlags[i1] = intervals[i1][3];
        }

        this.units = new BulletSpawner[units.length];
        this.units = units.clone();
        this.unitPositions = new int[units.length][4];
        length3 = units.length;
        for (int i1 = 0; i1 < length3; ++i1) {
            this.units[i1].setListener(this);
        }
    }

    /**
     * Builds an independent copy: routes and count tables are copied, each spawner is duplicated
     * with copy() and given the new scale, then a route is picked and the units of its first step
     * are reset. routeOptions must already be set, because reload reads it.
     */
    public void copyFrom(Formation other, float scale) {
        this.startCount = other.startCount;
        this.delay = this.startCount;
        this.speedScale = scale;
        this.routes = new int[other.routes.length][][];
        int length = this.routes.length;
        for (int i1 = 0; i1 < length; ++i1) {
            this.routes[i1] = new int[other.routes[i1].length][];
            int length2 = this.routes[i1].length;
            for (int i3 = 0; i3 < length2; ++i3) {
                this.routes[i1][i3] = new int[other.routes[i1][i3].length];
                System.arraycopy(other.routes[i1][i3], 0, this.routes[i1][i3], 0, other.routes[i1][i3].length);
            }
        }
        this.intervals = new int[other.intervals.length];
        this.initialCounts = new int[other.initialCounts.length];
        this.remainingCounts = new int[other.remainingCounts.length];
        this.spawnFlags = new int[other.spawnFlags.length];
        System.arraycopy(other.intervals, 0, this.intervals, 0, other.intervals.length);
        System.arraycopy(other.initialCounts, 0, this.initialCounts, 0, other.initialCounts.length);
        System.arraycopy(other.remainingCounts, 0, this.remainingCounts, 0, other.remainingCounts.length);
        System.arraycopy(other.spawnFlags, 0, this.spawnFlags, 0, other.spawnFlags.length);
        this.units = new BulletSpawner[other.units.length];
        int length2 = this.units.length;
        for (int i3 = 0; i3 < length2; ++i3) {
            this.units[i3] = other.units[i3].copy();
            this.units[i3].setScale(this.speedScale);
        }
        reload();
        spawnCurrent();
        this.unitPositions = new int[units.length][4];
        length2 = this.units.length;
        // Markers start at -1,-1 with no draw frames pending.
        for (int i3 = 0; i3 < length2; ++i3) {
            this.unitPositions[i3][0] = -1;
            this.unitPositions[i3][1] = -1;
            this.unitPositions[i3][2] = -1;
            this.unitPositions[i3][3] = 0;
        }
        length2 = this.units.length;
        for (int i3 = 0; i3 < length2; ++i3) {
            this.units[i3].setListener(this);
        }
        this.autoAdvance = true;
    }

    public void applyToAll(int sourceIndex) {
        int length = this.units.length;
        for (int i = 0; i < length; ++i)
            this.units[i].setTextureId(sourceIndex);
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setCallback(FormationCallback callback) {
        this.callback = callback;
    }

    public void setRoutes(int[][] routes) {
        this.routeOptions = routes;
        this.routeMode = 0;
    }

    public void setIndex(int index) {
        this.routeMode = index;
    }

    public void tickAll(int ticks) {
        int length = this.units.length;
        for (int i = 0; i < length; ++i) {
            this.units[i].setVariant(ticks);
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * True when no route is active, or when the current route's flag is 1.
     */
    public boolean canAdvance() {
        return !this.active || this.spawnFlags[this.currentRoute] == 1;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Marks every unit done and hides the formation; routes and counters are left unchanged.
     */
    public void clearAll() {
        int length = this.units.length;
        for (int i = 0; i < length; ++i) {
            this.units[i].done = true;
        }
        this.visible = false;
    }

    /**
     * Each call handles one stage: the start delay first, then the route countdown, then the
     * current step's units, so each stage takes frames of its own.
     */
    public void update(float playerX, float playerY) {
        if (this.running && this.active) {
            if (this.delay <= 0) {
                // The difficulty offset moves the end of the countdown. With remainingCounts 5 and
                // offset 2, the count is decremented until it reaches -2, which takes seven
                // frames, before any unit moves.
                if (this.remainingCounts[this.currentRoute] + (int) GameModeData.instance.getDifficultyOffset() <= 0) {
                    int length = this.routes[this.currentRoute][this.routeStep].length;
                    boolean allDone = true;
                    for (int i1 = 0; i1 < length; ++i1) {
                        // Units already done are skipped; a single live unit keeps the step
                        // running and the formation visible.
                        this.currentUnit = this.units[this.routes[this.currentRoute][this.routeStep][i1]];
                        if (!this.currentUnit.done) {
                            this.currentUnit.update(playerX, playerY);
                            this.visible = true;
                            allDone = false;
                        }
                    }

                    if (allDone) {
                        ++this.routeStep;
                        // After the last step, a new route is picked and the callback is told the
                        // phase ended. Otherwise the next step's units are reset and the route
                        // countdown is restored.
                        if (this.routeStep > this.routes[this.currentRoute].length - 1) {
                            reload();
                            spawnCurrent();
                            if (this.callback != null) {
                                this.callback.onPhaseEnd();
                            }
                            this.visible = false;
                        } else {
                            spawnCurrent();
                        }
                    }
                } else {
                    --this.remainingCounts[this.currentRoute];
                }

            } else if (autoAdvance) {
                --this.delay;
            }
            // Runs on every frame while the formation is running and active, including delay
            // frames.
            syncPositions();
        }
    }

    /**
     * Forces the first route of row 0 to start on the next update. Its units are not reset and no
     * new delay is set; routeOptions must be set.
     */
    public void reset() {
        this.delay = 0;
        this.currentRoute = this.routeOptions[0][0];
        this.routeStep = 0;
        this.remainingCounts[this.currentRoute] = 0;
    }

    /**
     * Refreshes stored positions only for units whose marker still has draw frames pending.
     */
    private void syncPositions() {
        int length = this.units.length;
        for (int i = 0; i < length; ++i) {
            if (this.unitPositions[i][2] > 0) {
                this.unitPositions[i][0] = (int) this.units[i].getX2();
                this.unitPositions[i][1] = (int) this.units[i].getY2();
            }
        }
    }

    /**
     * Matches the reporting unit with equals, records its position and arms its marker for three
     * render calls.
     */
    @Override
    public void onUnitUpdate(BulletSpawner unit) {
        int length = this.units.length;
        for (int i = 0; i < length; ++i) {
            if (unit.equals(this.units[i])) {
                this.unitPositions[i][0] = (int) unit.getX2();
                this.unitPositions[i][1] = (int) unit.getY2();
                this.unitPositions[i][2] = 3;
            }
        }
    }

    /**
     * Draws image centred on each armed unit, scaled by speedScale, and uses up one armed frame.
     * Nothing is drawn and no frames are used while the formation is hidden.
     */
    public void render(Batch batch, TextureRegion image) {
        if (this.visible) {
            int length = this.units.length;
            for (int i = 0; i < length; ++i) {
                if (this.unitPositions[i][2] > 0) {
                    batch.draw(image, this.unitPositions[i][0] - image.getRegionWidth() / 2,
                            this.unitPositions[i][1] - image.getRegionHeight() / 2,
                            image.getRegionWidth() / 2, image.getRegionHeight() / 2,
                            image.getRegionWidth(), image.getRegionHeight(), this.speedScale, this.speedScale, 0);
                    --this.unitPositions[i][2];
                }
            }
        }
    }

    /**
     * Picks a new route and starts its delay. Example: startCount 10 with offset -15 gives -5,
     * which is clamped to 0. A -1 entry in routeOptions leaves the formation inactive.
     */
    private void reload() {
        this.delay = this.startCount + (int) GameModeData.instance.getDifficultyOffset();
        if (this.delay < 0) {
            this.delay = 0;
        }
        this.currentRoute = pickRoute();
        if (this.currentRoute == -1) {
            this.active = false;
        } else {
            this.active = true;
        }
        this.routeStep = 0;
    }

    /**
     * Picks a route but skips its delay; unlike copyFrom, it does not reset that route's units.
     */
    public void restart() {
        reload();
        this.delay = 0;
    }

    /**
     * Jumps to the given route with no delay. Its units are reset, then the countdown is zeroed so
     * they move on the next update; passing -1 deactivates the formation.
     */
    public void setRoute(int route) {
        this.delay = 0;
        this.currentRoute = route;
        if (this.currentRoute == -1) {
            this.active = false;
        } else {
            this.active = true;
        }
        this.routeStep = 0;
        spawnCurrent();
        if (this.active) {
            this.remainingCounts[this.currentRoute] = 0;
        }
    }

    /**
     * Resets every unit of the current step and reloads the route's countdown; does nothing while
     * inactive.
     */
    private void spawnCurrent() {
        if (this.active) {
            int length = this.routes[this.currentRoute][this.routeStep].length;
            for (int i = 0; i < length; ++i) {
                this.units[this.routes[this.currentRoute][this.routeStep][i]].reset();
            }
            this.remainingCounts[this.currentRoute] = this.initialCounts[this.currentRoute];
            return;
        }
    }

    /**
     * MathUtils.random(n) is inclusive, so random(length - 1) can return any index: a row of three
     * entries gives 0, 1 or 2. The chosen row must not be empty.
     */
    private int pickRoute() {
        int route;
        int firstRoute = 0;
        this.pending.clear();
        if (this.routeMode == 0) {
            firstRoute = (this.routeOptions[0].length == 1) ? 0 : MathUtils.random(this.routeOptions[0].length - 1);
            route = this.routeOptions[0][firstRoute];
        } else {
            firstRoute = (this.routeOptions[1].length == 1) ? 0 : MathUtils.random(this.routeOptions[1].length - 1);
            route = this.routeOptions[1][firstRoute];
        }
        return route;
    }

    public void setAutoAdvance(boolean advance) {
        this.autoAdvance = advance;
    }
}
