/*
 * Runs the level-select map, which has a normal track and a hard track. loadLevelData reads
 * progress and stars from GameData and reads node coordinates from two TMX maps. buildScene loads
 * regions, Spine effects and the two mode buttons. buildMapTable wraps a LevelMapActor in a Table,
 * and showActiveScroll puts that Table into the ScrollPane picked by the static mode. act scrolls
 * both panes to the current progress after a rebuild and slides the mode buttons. drawPath draws
 * the icon trail between two nodes and, while GameData.wcId or wcId1 is counting, lights it step
 * by step and then unlocks the next level.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class LevelMapPanel extends Group implements Disposable {
    /**
     * 0 picks the normal nodes, scroll and icons, and any other value picks the hard ones. Because
     * the field is static, the switch actions and every panel instance share it.
     */
    public static int mode;
    /**
     * Set by buildMapTable and refreshLevels. act uses it once, to scroll both panes, and then
     * clears it.
     */
    boolean needsRefresh;
    /**
     * The animated x positions of the two mode buttons. act moves them 8 per call toward their
     * targets, and the switch actions first resync them to the buttons' actual x.
     */
    float leftButtonX;
    float rightButtonX;
    /**
     * Stays 0 until a drawPath call finds the whole trail lit. A nonzero value is what allows the
     * unlock to run. pathSteps1 plays the same part for the hard track.
     */
    int pathSteps;
    int pathSteps1;
    TextureRegion[] starIcons;
    float[] starAlpha;
    TextureRegion[] nameRegions;
    private TextureRegion powerRegion;
    TextureRegion separatorRegion;
    SpineActor[] effects;
    public CloseButton modeLeftButton;
    public CloseButton modeRightButton;
    TextureRegion[] normalIcons;
    TextureRegion[] hardIcons;
    TextureRegion redBackground;
    public SpineActor mainEffect;
    public ScrollPane normalScroll;
    public ScrollPane hardScroll;
    TmxMapLoader mapLoader;
    TiledMap normalMap;
    TiledMap hardMap;
    /**
     * Row i holds {x, y} of object i on layer 1 of menu/level.tmx, in the map's object order.
     * hardNodes is the same for menu/levelH.tmx.
     */
    float[][] normalNodes;
    float[][] hardNodes;
    int normalProgress;
    int hardProgress;
    public boolean loaded;
    Table nodeTable;
    int pendingIndex;
    public int selectedLevel;
    /**
     * Both star arrays are sized once, when the panel is constructed, from the GameData list
     * sizes. loadLevelData refills them but never resizes them, so those lists must already be
     * loaded.
     */
    public int[] normalStars = new int[GameData.dataGuanqia.size];
    public int[] hardStars = new int[GameData.dataGuanqia1.size];
    /**
     * hardIcons slot i uses atlas "icon" index iconIndexMap[i]. For example, slot 7 stays 7 but
     * slot 8 becomes 18, which is why the lit trail icon differs between modes.
     */
    int[] iconIndexMap = {12, 14, 16, 3, 13, 15, 17, 7, 18, 19, 20, 11};
    public int focusedNode = -1;
    int[] levelSteps = {0, 6, 14, 24, 36, 47};
    int[] stepCounts = new int[6];
    int dragOffset = 0;
    int lastMode = 0;
    int[] scrollOffsets = {-240, -260, -300, -270, -130, 130};
    int scrollIndex = 0;

    public void onShow() {
    }

    /**
     * Safe to call repeatedly. Earlier maps are disposed before the new ones load, and each map is
     * disposed again once its coordinates are copied, so only the node arrays outlive the call.
     */
    public void loadLevelData() {
        this.normalProgress = GameData.getGuanqia();
        this.hardProgress = GameData.getGuanqia1();

        int i;
        for(i = 0; i < this.normalStars.length; ++i) {
            this.normalStars[i] = GameData.getGuanqiaStar(i);
        }

        for(i = 0; i < this.hardStars.length; ++i) {
            this.hardStars[i] = GameData.getGuanqiaStar1(i);
        }

        if (this.mapLoader == null) {
            this.mapLoader = new TmxMapLoader();
        }

        if (this.normalMap != null) {
            this.normalMap.dispose();
        }

        if (this.hardMap != null) {
            this.hardMap.dispose();
        }

        this.normalMap = this.mapLoader.load("menu/level.tmx");
        this.hardMap = this.mapLoader.load("menu/levelH.tmx");
        // Only layer index 1 is read, so each map needs at least two layers.
        this.normalNodes = new float[this.normalMap.getLayers().get(1).getObjects().getCount()][2];

        MapObjects objects;
        for(i = 0; i < this.normalMap.getLayers().get(1).getObjects().getCount(); ++i) {
            objects = this.normalMap.getLayers().get(1).getObjects();
            // The property is turned into a string and parsed. A missing property becomes "null"
            // and throws NumberFormatException.
            this.normalNodes[i][0] = Float.parseFloat("" + objects.get(i).getProperties().get("x"));
            this.normalNodes[i][1] = Float.parseFloat("" + objects.get(i).getProperties().get("y"));
        }

        this.normalMap.dispose();
        this.hardNodes = new float[this.hardMap.getLayers().get(1).getObjects().getCount()][2];

        for(i = 0; i < this.hardMap.getLayers().get(1).getObjects().getCount(); ++i) {
            objects = this.hardMap.getLayers().get(1).getObjects();
            this.hardNodes[i][0] = Float.parseFloat("" + objects.get(i).getProperties().get("x"));
            this.hardNodes[i][1] = Float.parseFloat("" + objects.get(i).getProperties().get("y"));
        }

        this.hardMap.dispose();
    }

    /**
     * Needs progress + 1 to be a valid node index. The far end of the range is the second-to-last
     * node, which is the same node buildMapTable uses for the map height.
     */
    public void scrollToNormalProgress() {
        int progress = this.normalProgress;
        // A count of 0 or more means drawPath is still lighting the trail from the current node,
        // so the view aims one node ahead.
        if (GameData.wcId >= 0) {
            progress = this.normalProgress + 1;
        }

        // Example: with a node y of 1000, a first node at y 100 and a second-to-last node at y
        // 3100, the percent is 1 - 800/3000 ≈ 0.733. Nodes at or below 600 pin to 1.0, which is
        // the bottom of a scene2d ScrollPane.
        if (this.normalNodes[progress][1] > 600.0F) {
            this.normalScroll.setScrollPercentY(1.0F - (this.normalNodes[progress][1] - 200.0F) / (this.normalNodes[this.normalNodes.length - 2][1] - this.normalNodes[0][1]));
        } else {
            this.normalScroll.setScrollPercentY(1.0F);
        }

        this.normalScroll.updateVisualScroll();
    }

    /**
     * Mirrors scrollToNormalProgress, using hardProgress, GameData.wcId1, hardNodes and
     * hardScroll.
     */
    public void scrollToHardProgress() {
        int progress = this.hardProgress;
        if (GameData.wcId1 >= 0) {
            progress = this.hardProgress + 1;
        }

        if (this.hardNodes[progress][1] > 600.0F) {
            this.hardScroll.setScrollPercentY(1.0F - (this.hardNodes[progress][1] - 200.0F) / (this.hardNodes[this.hardNodes.length - 2][1] - this.hardNodes[0][1]));
        } else {
            this.hardScroll.setScrollPercentY(1.0F);
        }

        this.hardScroll.updateVisualScroll();
    }

    /**
     * The scroll panes, star icons, effects and buttons are made only once. Level data, name
     * regions, icon regions and the main effect's animation are reloaded on every call.
     */
    public void buildScene() {
        if (this.normalScroll == null) {
            this.normalScroll = new ScrollPane((Actor)null, MenuRes.skin);
        }

        if (this.hardScroll == null) {
            this.hardScroll = new ScrollPane((Actor)null, MenuRes.skin);
        }

        this.loadLevelData();
        if (this.starIcons == null) {
            this.starIcons = new TextureRegion[6];
            this.starAlpha = new float[6];

            for(int i = 0; i < this.starAlpha.length; ++i) {
                // The order is reversed: atlas "xingzuo" index 0 goes to slot 5 and index 5 to
                // slot 0.
                this.starIcons[this.starIcons.length - 1 - i] = MenuRes.uiAtlas.findRegion("xingzuo", i);
                this.starAlpha[i] = 1.0F;
            }
        }

        this.nameRegions = new TextureRegion[6];

        for(int i = 0; i < this.nameRegions.length; ++i) {
            this.nameRegions[i] = MenuRes.uiAtlas.findRegion("guanqiaName", i);
        }

        this.powerRegion = MenuRes.uiAtlas.findRegion("dangqianzhandouli");
        this.separatorRegion = MenuRes.uiAtlas.findRegion("xx1");
        this.redBackground = MenuRes.uiAtlas.findRegion("hongdi");
        this.normalIcons = new TextureRegion[12];

        int i;
        for(i = 0; i < this.normalIcons.length; ++i) {
            this.normalIcons[i] = MenuRes.buttonAtlas.findRegion("icon", i);
        }

        this.hardIcons = new TextureRegion[12];

        for(i = 0; i < this.hardIcons.length; ++i) {
            this.hardIcons[i] = MenuRes.buttonAtlas.findRegion("icon", this.iconIndexMap[i]);
        }

        if (this.mainEffect == null) {
            this.mainEffect = new SpineActor(MenuRes.xuanzeSpine);
        }

        this.mainEffect.setAnimation("action_0", true);
        if (this.effects == null) {
            this.effects = new SpineActor[4];

            for(i = 0; i < 4; ++i) {
                this.effects[i] = new SpineActor(MenuRes.menuBackSpines[i]);
                this.effects[i].setAnimation("action_0", true);
                // Effects 0 and 2 are squashed to half height, tilted by +45 and -45 degrees, and
                // slowed to 0.3 time scale. Effects 1 and 3 keep the defaults.
                if (i == 2) {
                    this.effects[i].setScaleY(0.5F);
                    this.effects[i].setRotation(-45.0F);
                    this.effects[i].setTimeScale(0.3F);
                } else if (i == 0) {
                    this.effects[i].setScaleY(0.5F);
                    this.effects[i].setRotation(45.0F);
                    this.effects[i].setTimeScale(0.3F);
                }
            }
        }

        if (this.modeLeftButton == null) {
            this.modeLeftButton = new CloseButton(MenuRes.buttonAtlas.findRegions("bq_pt"));
            this.modeLeftButton.setClickAction(new SwitchToNormalAction(this));
            // The starting positions match act's mode-0 targets: the left button is flush with the
            // right edge at 480 minus its width, and the right button is parked at 430, 50 lower.
            this.modeLeftButton.setPosition(480.0F - this.modeLeftButton.getWidth(), 630.0F);
            this.leftButtonX = 480 - this.modeLeftButton.getWidth();
        }

        if (this.modeRightButton == null) {
            this.modeRightButton = new CloseButton(MenuRes.buttonAtlas.findRegions("bq_yx"));
            this.modeRightButton.setClickAction(new SwitchToHardAction(this));
            this.modeRightButton.setPosition(430.0F, 580.0F);
            this.rightButtonX = 430.0F;
        }

        // Runs on every call. In scene2d, adding an actor that is already a child moves it to the
        // end of the children.
        this.addActor(this.modeLeftButton);
        this.addActor(this.modeRightButton);
    }

    /**
     * Loads node data on demand if buildScene has not run. The one Table is reused and cleared,
     * then filled with a single LevelMapActor that handles input through LevelSelectListener.
     */
    private void buildMapTable() {
        // 节点数据尚未加载时先加载
        if (normalNodes == null) {
            loadLevelData();
        }
        Actor mapActor = new LevelMapActor(this);
        // The height comes from the second-to-last node plus 300. For example, a node at y 3100
        // gives a 3400-tall map inside the 800-tall panes.
        mapActor.setSize(480.0F, this.normalNodes[this.normalNodes.length - 2][1] + 300.0F);
        mapActor.addListener(new LevelSelectListener(this));
        // 复用已存在的 Table
        if (this.nodeTable == null) {
            this.nodeTable = new Table(MenuRes.skin);
        } else {
            this.nodeTable.clear();
        }
        this.nodeTable.add(mapActor);
        this.nodeTable.row();
        this.nodeTable.left();
        this.nodeTable.top();
        this.nodeTable.layout();
        this.normalScroll.setPosition(0.0F, 0.0F);
        this.normalScroll.setSize(480.0F, 800.0F);
        this.hardScroll.setPosition(0.0F, 0.0F);
        this.hardScroll.setSize(480.0F, 800.0F);
        // Placement happens here. The actual scrolling to progress waits for the next act, through
        // needsRefresh.
        this.showActiveScroll();
        this.needsRefresh = true;
    }

    /**
     * Detaches both panes and re-adds only the one for the current mode. The shared nodeTable is
     * set as that pane's widget, so it moves into the active pane.
     */
    public void showActiveScroll() {
        this.normalScroll.remove();
        this.hardScroll.remove();
        if (mode == 0) {
            if (this.normalScroll != null) {
                this.normalScroll.setWidget(this.nodeTable);
                this.normalScroll.layout();
            }

            this.addActor(this.normalScroll);
        } else {
            if (this.hardScroll != null) {
                this.hardScroll.setWidget(this.nodeTable);
                this.hardScroll.layout();
            }

            this.addActor(this.hardScroll);
        }

    }

    /**
     * The order matters: node data has to be fresh before buildMapTable sizes the map actor from
     * it.
     */
    public void refreshLevels() {
        this.needsRefresh = true;
        this.loadLevelData();
        this.buildMapTable();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Checked on every frame against columns 21, 22 and 23 of the current tutorial step. Any
        // value above -1 disables, in turn, the left button, the right button and flick scrolling
        // on the normal pane.
        if (TutorialGuide.stepTable[TutorialGuide.step][21] > -1) {
            this.modeLeftButton.setTouchable(Touchable.disabled);
        } else {
            this.modeLeftButton.setTouchable(Touchable.enabled);
        }

        if (TutorialGuide.stepTable[TutorialGuide.step][22] > -1) {
            this.modeRightButton.setTouchable(Touchable.disabled);
        } else {
            this.modeRightButton.setTouchable(Touchable.enabled);
        }

        if (TutorialGuide.stepTable[TutorialGuide.step][23] > -1) {
            this.normalScroll.setFlickScroll(false);
        } else {
            this.normalScroll.setFlickScroll(true);
        }

        // Children are drawn first, so the power label is drawn over the map. The label's bottom
        // sits 105 plus its region height below the 800 top, and the number begins at the label's
        // right edge.
        super.draw(batch, parentAlpha);
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.draw(this.powerRegion, this.getX() + 10.0F, this.getY() + 800.0F - 105.0F - (float)this.powerRegion.getRegionHeight());
        GameFont.setColor(0.0F, 255.0F, 0.0F, 255.0F);
        // The number is the power of entry GameData.feijiID in GameData.dataFeiji.
        String powerText = "" + GameData.dataFeiji.get(GameData.feijiID).getPower();
        float textX = this.getX() + 10.0F;
        GameFont.drawMultiLine(batch, powerText, (float)this.powerRegion.getRegionWidth() + textX, this.getY() + 800.0F - 105.0F - 8.0F, 0.0F, HAlignment.LEFT);
    }

    @Override
    public void act(float delta) {
        // Both panes are scrolled, not just the visible one, so a later mode switch opens already
        // positioned.
        if (this.needsRefresh) {
            this.scrollToNormalProgress();
            this.scrollToHardProgress();
            this.needsRefresh = false;
        }

        this.mainEffect.act(delta);
        // Keeps both buttons above the scroll pane, which showActiveScroll adds at the end of the
        // children.
        this.modeLeftButton.toFront();
        this.modeRightButton.toFront();
        // 当前模式的按钮滑到右侧，另一个滑回 430
        float x;
        if (mode == 0) {
            // Example: with a width of 80 the target is 400, so from 430 the button moves to 422,
            // 414 and 406, and is then clamped at 400. The other button moves toward 430 at the
            // same rate.
            if (this.leftButtonX > (480 - this.modeLeftButton.getWidth())) {
                x = this.leftButtonX;
                this.leftButtonX = x - 8.0F;
                if (this.leftButtonX < (480 - this.modeLeftButton.getWidth())) {
                    this.leftButtonX = 480 - this.modeLeftButton.getWidth();
                }

                this.modeLeftButton.setPosition(this.leftButtonX, this.modeLeftButton.getY());
            }

            if (this.rightButtonX < 430.0F) {
                x = this.rightButtonX;
                this.rightButtonX = x + 8.0F;
                if (this.rightButtonX > 430.0F) {
                    this.rightButtonX = 430.0F;
                }

                this.modeRightButton.setPosition(this.rightButtonX, this.modeRightButton.getY());
            }
        } else {
            if (this.rightButtonX > (480 - this.modeRightButton.getWidth())) {
                x = this.rightButtonX;
                this.rightButtonX = x - 8.0F;
                if (this.rightButtonX < (480 - this.modeRightButton.getWidth())) {
                    this.rightButtonX = 480 - this.modeRightButton.getWidth();
                }

                this.modeRightButton.setPosition(this.rightButtonX, this.modeRightButton.getY());
            }

            if (this.leftButtonX < 430.0F) {
                x = this.leftButtonX;
                this.leftButtonX = x + 8.0F;
                if (this.leftButtonX > 430.0F) {
                    this.leftButtonX = 430.0F;
                }

                this.modeLeftButton.setPosition(this.leftButtonX, this.modeLeftButton.getY());
            }
        }

        super.act(delta);
    }

    @Override
    public void dispose() {
    }

    // 返回 {距离, 角度(度), 角度(弧度)}
    public float[] computePathVector(float x1, float y1, float x2, float y2) {
        float[] result = new float[3];
        float dx = x2 - x1;
        float dy = y2 - y1;
        result[0] = (float)Math.sqrt(Math.pow((double)dx, 2.0D) + Math.pow((double)dy, 2.0D));
        // A zero-length segment is given length 1, so the next line evaluates acos(0) instead of
        // dividing by zero, giving an angle of 90 degrees.
        if (result[0] == 0.0F) {
            result[0] = 1.0F;
        }

        result[2] = (float)Math.acos((double)(dx / result[0]));
        // Equivalent to radians × 180 / π.
        result[1] = (float)(180.0D / (3.141592653589793D / (double)result[2]));
        if (dy < 0.0F) {
            result[1] = -result[1];
            result[2] = -result[2];
        } else if (dy == 0.0F && dx < 0.0F) {
            result[1] = 180.0F;
        }

        if (dy < 0.0F) {
            result[1] += 360.0F;
        }

        return result;
    }

    // 绘制第 index 个节点到下一节点之间的路径图标；wcId >= 0 时逐帧推进点亮动画，走完后解锁下一关
    void drawPath(Batch batch, int index, float offsetX, float offsetY) {
        if (mode == 0) {
            // The step vector is one icon width long along the segment. The loop runs ceil(length
            // / width) times: a 100-long segment with 24-wide icons gives steps 0 to 4, which is
            // five icons.
            float[] vector = this.computePathVector(this.normalNodes[index][0], this.normalNodes[index][1], this.normalNodes[index + 1][0], this.normalNodes[index + 1][1]);
            float stepX = (float)Math.cos((double)vector[2]) * (float)this.normalIcons[7].getRegionWidth();
            float stepY = (float)Math.sin((double)vector[2]) * (float)this.normalIcons[7].getRegionWidth();

            for(int step = 0; step < vector[0] / this.normalIcons[7].getRegionWidth(); ++step) {
                int iconIndex;
                // Only the segment leaving the current progress node can animate. Segments before
                // it are always lit (icon 8), and segments after it are unlit (icon 7).
                if (index == GameData.getGuanqia()) {
                    if (GameData.wcId >= 0) {
                        this.pathSteps = 0;
                        // The counter rises once per icon drawn, not once per frame. Icon number
                        // step lights when wcId / 30, using integer division, reaches step.
                        ++GameData.wcId;
                        // The cast applies to vector[0] before the division, so a length of 100
                        // with a width of 24 stores 4.
                        if (vector[0] / this.normalIcons[7].getRegionWidth() <= GameData.wcId / 30) {
                            this.pathSteps = (int)vector[0] / this.normalIcons[7].getRegionWidth();
                            iconIndex = 8;
                        } else if (step <= GameData.wcId / 30) {
                            iconIndex = 8;
                        } else {
                            iconIndex = 7;
                        }

                        // Once every icon is lit, progress advances unless the last level is
                        // reached. wcId always returns to -1 and ActivityManager.action runs.
                        if (this.pathSteps > 0 && GameData.wcId / 30 >= vector[0] / this.normalIcons[7].getRegionWidth()) {
                            // The unlock only happens while progress is below the last level
                            // index. At the last level the counter is still reset and
                            // ActivityManager.action still runs.
                            if (GameData.getGuanqia() < GameData.dataGuanqia.size - 1) {
                                GameData.setGuanqia(GameData.getGuanqia() + 1, 1);
                                AudioManager.playSound(SoundId.sound_ui_level_unlock);
                                // Fires only when the new progress equals unlockMapID of the first
                                // GameData.dataBoss entry. It then shows a message and moves the
                                // tutorial to step 26.
                                if (GameData.getGuanqia() == GameData.dataBoss.get(0).unlockMapID) {
                                    MessageDialog.instance.show("boss\u6a21\u5f0f\u5df2\u89e3\u9501\uff0c\u6311\u6218boss\u6a21\u5f0f\uff0c\u6709\u51e0\u7387\u6389\u843d\u88c5\u5907");
                                    TutorialGuide.step = 26;
                                }

                                // Reloads progress and stars. The remaining steps of this loop
                                // then see index below the new progress and draw lit.
                                this.loadLevelData();
                            }

                            GameData.wcId = -1;
                            ActivityManager.action.run();
                        }
                    } else {
                        iconIndex = 7;
                    }
                } else if (index < GameData.getGuanqia()) {
                    iconIndex = 8;
                } else {
                    iconIndex = 7;
                }

                // Icons above 560 fade out. At 620 the alpha is 1 - 60/120 = 0.5, and from 656
                // upward it is clamped to 0.2.
                if (this.normalNodes[index][1] + offsetY + stepY * (float)step > 560.0F) {
                    float alpha = 1.0F - (this.normalNodes[index][1] + offsetY + stepY * (float)step - 560.0F) / 120.0F;
                    if (alpha < 0.2F) {
                        alpha = 0.2F;
                    }

                    batch.setColor(1.0F, 1.0F, 1.0F, alpha);
                } else {
                    batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }

                // Each icon is drawn with its origin at the centre, unscaled and unrotated. Icon
                // 7's size is used for both icons, so lit and unlit icons take the same space.
                batch.draw(this.normalIcons[iconIndex], (float)step * stepX + (this.normalNodes[index][0] + offsetX), (float)step * stepY + (this.normalNodes[index][1] + offsetY), (float)(this.normalIcons[7].getRegionWidth() / 2), (float)(this.normalIcons[7].getRegionHeight() / 2), (float)this.normalIcons[7].getRegionWidth(), (float)this.normalIcons[7].getRegionHeight(), 1.0F, 1.0F, 0.0F);
                batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

        } else {
            // Mirrors the normal branch using GameData.wcId1, getGuanqia1, hardNodes and
            // hardIcons. There is no boss check, and iconIndex starts at 7 instead of being
            // assigned in every branch.
            float[] vector = this.computePathVector(this.hardNodes[index][0], this.hardNodes[index][1], this.hardNodes[index + 1][0], this.hardNodes[index + 1][1]);
            float stepX = (float)Math.cos((double)vector[2]) * (float)this.hardIcons[7].getRegionWidth();
            float stepY = (float)Math.sin((double)vector[2]) * (float)this.hardIcons[7].getRegionWidth();

            for(int step = 0; step < vector[0] / this.hardIcons[7].getRegionWidth(); ++step) {
                int iconIndex = 7;
                if (index == GameData.getGuanqia1()) {
                    if (GameData.wcId1 >= 0) {
                        this.pathSteps1 = 0;
                        ++GameData.wcId1;
                        if (vector[0] / this.hardIcons[7].getRegionWidth() <= GameData.wcId1 / 30) {
                            iconIndex = 8;
                            this.pathSteps1 = (int)vector[0] / this.hardIcons[7].getRegionWidth();
                        } else if (step <= GameData.wcId1 / 30) {
                            iconIndex = 8;
                        }

                        if (this.pathSteps1 > 0 && GameData.wcId1 / 30 >= vector[0] / this.hardIcons[7].getRegionWidth()) {
                            if (GameData.getGuanqia1() < GameData.dataGuanqia1.size - 1) {
                                GameData.setGuanqia1(GameData.getGuanqia1() + 1, 1);
                                AudioManager.playSound(SoundId.sound_ui_level_unlock);
                                this.loadLevelData();
                            }

                            GameData.wcId1 = -1;
                            ActivityManager.action.run();
                        }
                    }
                } else if (index < GameData.getGuanqia1()) {
                    iconIndex = 8;
                }

                if (this.hardNodes[index][1] + offsetY + stepY * (float)step > 560.0F) {
                    float alpha = 1.0F - (this.hardNodes[index][1] + offsetY + stepY * (float)step - 560.0F) / 120.0F;
                    if (alpha < 0.2F) {
                        alpha = 0.2F;
                    }

                    batch.setColor(1.0F, 1.0F, 1.0F, alpha);
                } else {
                    batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                }

                batch.draw(this.hardIcons[iconIndex], (float)step * stepX + (this.hardNodes[index][0] + offsetX), (float)step * stepY + (this.hardNodes[index][1] + offsetY), (float)(this.hardIcons[7].getRegionWidth() / 2), (float)(this.hardIcons[7].getRegionHeight() / 2), (float)this.hardIcons[7].getRegionWidth(), (float)this.hardIcons[7].getRegionHeight(), 1.0F, 1.0F, 0.0F);
                batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

        }
    }
}
