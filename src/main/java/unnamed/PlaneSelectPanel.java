/*
 * Runs the plane selection page of the menu: one 480-pixel pane per plane, slid left or right by a
 * pan gesture, with the current plane's stat bars, equipment slots, price and buy or upgrade
 * button. initPlaneViews must run before setupUi, which reads planeViews without a null check and
 * builds the buttons, box overlays and rings only on its first call. selectPlane,
 * refreshCurrentPlane and the end of a slide in act each pick the buttons from whether the plane
 * is owned (yongyou), reload its stats with GameData.initShuxing and zero the bars. The static
 * currentPlane and GameData.feijiID are copied into each other by these methods. act advances
 * slides, ring speeds and arrows, and draw reads the GameData stats and maxima every frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;
import com.jalnetor.main.talkindata;

/**
 * Touches count only while GameController.currentStage is 3. Of the gesture callbacks, only
 * touchDown and pan do anything, and every one returns false, so the events still reach other
 * listeners.
 */
public class PlaneSelectPanel extends Group implements GestureDetector.GestureListener, Disposable {
    /**
     * Static, so every PlaneSelectPanel shares it. It indexes planeViews, planeNames and dataFeiji.
     */
    public static int currentPlane;
    private NinePatch titleFrame;
    /**
     * One name image per entry of GameData.dataFeiji, indexed by currentPlane; planeViews always
     * holds 4, whatever the size of dataFeiji.
     */
    private TextureRegion[] planeNames;
    private NinePatch barBackground;
    /**
     * Goes to the previous plane through PrevPageTask; nextButton does the same through
     * NextPageTask with a mirrored arrow.
     */
    private CloseButton prevButton;
    private CloseButton nextButton;
    /**
     * Added instead of upgradeButton while the current plane is not owned.
     */
    private SpineActor buyButton;
    /**
     * Added only for an unowned plane when goumaifeiji > 0, openWeixin or openZhifubao is above 0,
     * and goumaiType is 0; refreshCurrentPlane, updateBoxButtons and the end of a slide all use
     * this same test.
     */
    private ImageButton unlockButton;
    private CloseButton upgradeButton;
    private TextureRegion hpIcon;
    private TextureRegion attackIcon;
    private TextureRegion wingmanIcon;
    private TextureRegion missileIcon;
    private NinePatch barFrame;
    private TextureRegion barFill;
    private TextureRegion coinIcon;
    private TextureRegion diamondIcon;
    /**
     * Frame per item quality, indexed by the equipped item's pinzhi; four are loaded, so only
     * pinzhi 0 to 3 have a frame.
     */
    private TextureRegion[] slotFrames;
    private TextureRegion powerIcon;
    private TextureRegion pageDot;
    private TextureRegion pageDotActive;
    private SpineActor ringLarge;
    private SpineActor ringMiddle;
    private SpineActor ringSmall;
    /**
     * Joins the group only when showGift is true during setupUi; claimGift takes it away.
     */
    private SpineActor giftBox;
    ParticleEffect lightEffect;
    /**
     * Four slot buttons at x = 53 + 100 * i, y 20; they are children only while the current plane
     * is owned.
     */
    public ImageButton[] slotButtons;
    ParticleEffect lightEffectSecond;
    ParticleEffect lightEffectThird;
    /**
     * Four plane views, placed side by side 480 pixels apart in act.
     */
    EffectHolderGroup[] planeViews;
    /* 1 = sliding to the previous plane, 2 = sliding to the next plane */
    public int slideDirection;
    /**
     * Horizontal scroll in pixels: currentPlane * 480 at rest, moving 40 per frame during a slide.
     * act puts view i at 240 + getX() + 480 * i - scrollOffset, so with plane 2 at rest the offset
     * is 960 and view 2 sits at x 240.
     */
    public int scrollOffset;
    /**
     * Subtracted from the y of the diamond price and its icon in draw.
     */
    public int priceOffsetY;
    public SpineActor superBoxButton;
    public SpineActor planeBoxButton;
    public SpineActor equipBoxButton;
    SpineActor newMarkAnim;
    TextureRegion background;
    /**
     * One per slot; draw shows one over a slot when its item can still level up and the coins
     * cover the next level.
     */
    ArrowIndicator[] upgradeArrows;
    TextureRegion redDot;
    /**
     * Per slot, the red-dot flag set by updateEquipNewMarks.
     */
    boolean[] slotHints;
    /**
     * Per slot, whether any bag item of that slot's type is new; when set, the new mark is drawn
     * and the red dot is not.
     */
    boolean[] slotNewItems;
    /**
     * Current widths of the four stat bars in pixels; each is zeroed when the plane changes and
     * then grows by 2 per drawn frame up to its barTarget, so the bars animate in.
     */
    int hpBarWidth;
    int attBarWidth;
    int wingmanBarWidth;
    int missileBarWidth;
    /**
     * x where the last touch began on stage 3; set back to 0 when a slide starts, and pan needs it
     * above 0, so one drag slides at most one plane.
     */
    float touchStartX;
    float panX;
    private boolean showGift = false;
    /**
     * When act sees 1, it removes superBoxButton once and moves this to 2.
     */
    private int superBoxState = 0;
    /**
     * Scratch value reused by each bar in draw: the plane's maximum as a percentage of the overall
     * maximum, in whole pixels.
     */
    int barTarget = 0;
    /**
     * Rows (0 or 1) the missile row moves up: 1 only when the wingman row was drawn, so without a
     * wingman item the missile row takes the wingman row's place at y 395.
     */
    int rowShift = 0;
    /**
     * Pixels slid so far: falls to -480 or rises to 480 in steps of 40, so a slide takes 12 act
     * calls.
     */
    int slideProgress = 0;
    /**
     * Bob of the middle ring, swinging between 0 and about -10 by 0.1 per frame; smallRingOffset
     * moves half as much the opposite way, between 0 and about 5.
     */
    private float middleRingOffset = 0.0f;
    private float smallRingOffset = 0.0f;
    /**
     * True while middleRingOffset falls and smallRingOffset rises.
     */
    private boolean ringsRising = true;
    /* animation speed limits of the rings under the plane */
    private float largeRingMinSpeed = 1.0f;
    private float largeRingMaxSpeed = 30.0f;
    private float middleRingMinSpeed = 0.6f;
    private float middleRingMaxSpeed = 20.0f;
    private float smallRingMinSpeed = 0.3f;
    private float smallRingMaxSpeed = 10.0f;

    /**
     * Creates the four plane views once; later calls keep the existing ones.
     */
    public void initPlaneViews() {
        if (this.planeViews == null) {
            this.planeViews = new EffectHolderGroup[4];
            for (int idx = 0; idx < this.planeViews.length; idx++) {
                this.planeViews[idx] = new EffectHolderGroup();
                this.planeViews[idx].init();
            }
        }
    }

    /**
     * Builds or refreshes the page for currentPlane. Widgets with state (buttons, box overlays,
     * gift box, arrows, new mark, rings) are made only when still null, while atlas regions and
     * nine-patches are looked up again on every call. Each plane view is set up and added, then
     * all but the current one are hidden, and the buy or upgrade button and the slots are chosen
     * from whether the current plane is owned.
     */
    public void setupUi() {
        int start = 0;
        // Loads the current plane's stats into GameData, then passes its power to
        // GameData.setChengjiu under 4 each time the page is set up.
        GameData.initShuxing(currentPlane);
        GameData.setChengjiu(4, GameData.dataFeiji.get(currentPlane).getPower());
        // 480 wide, the same as the scroll step between planes.
        setSize(480.0f, 512.0f);
        if (this.upgradeArrows == null) {
            this.upgradeArrows = new ArrowIndicator[4];
            for (int idx2 = 0; idx2 < this.upgradeArrows.length; idx2++) {
                // Arrows start at the slot x positions, 53 + 100 * i; draw moves each one to 109 +
                // 100 * i, y 30, before drawing it.
                this.upgradeArrows[idx2] = new ArrowIndicator((idx2 * 100) + 53, 20.0f, 1);
            }
        }
        if (this.newMarkAnim == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("menu/", "new.atlas");
            String jsonText = StringUtil.readFile("menu/new.json").trim();
            this.newMarkAnim = new SpineActor(atlas, jsonText, 1.0f);
            this.newMarkAnim.setAnimation("action_0", true);
        }
        if (this.upgradeButton == null) {
            this.upgradeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shengji", -1));
            // Right edge 22 pixels in from the panel's right, y 113, on the row buyButton also
            // uses; only one of the two is ever added by the methods here.
            this.upgradeButton.setPosition((getWidth() - this.upgradeButton.getWidth()) - 22.0f, 113.0f);
            this.upgradeButton.setOnClick(new ShopOpenAction(this));
        }
        if (this.superBoxButton == null) {
            this.superBoxButton = new FanliEffectOverlay(this, MenuRes.cjdlbSpine);
            this.superBoxButton.setAnimation("action_0", true);
            this.superBoxButton.addListener(new SuperBoxBuyListener(this));
        }
        // Hidden on every setup; showBoxButtons shows it again when FanLiBox is 1 and the super
        // box is not bought.
        this.superBoxButton.setVisible(false);
        if (this.planeBoxButton == null) {
            this.planeBoxButton = new PlaneBoxEffectOverlay(this, MenuRes.cjdlbSpine);
            this.planeBoxButton.setAnimation("action_1", true);
            this.planeBoxButton.addListener(new PlaneBoxClickListener(this));
        }
        if (this.equipBoxButton == null) {
            this.equipBoxButton = new EquipBoxEffectOverlay(this, MenuRes.cjdlbSpine);
            this.equipBoxButton.setAnimation("action_2", true);
            this.equipBoxButton.addListener(new ShopOpenListener(this));
        }
        // Hidden on every setup; showBoxButtons shows it again when its offer applies.
        this.equipBoxButton.setVisible(false);
        if (this.giftBox == null) {
            this.giftBox = new SpineActor(MenuRes.winboxSpine);
            this.giftBox.setAnimation("action_0", true);
            this.giftBox.setPosition(420.0f, 410.0f);
            this.giftBox.setSize(120.0f, 110.0f);
            this.giftBox.setScale(0.7f);
            this.giftBox.addListener(new ServerSendListener(this));
        }
        if (this.lightEffect == null) {
            this.lightEffect = new ParticleEffect(GameAssets.bxlightEffect);
            this.lightEffectSecond = new ParticleEffect(GameAssets.bxlightEffect);
            this.lightEffectThird = new ParticleEffect(GameAssets.bxlightEffect);
        }
        // Reset on every setup so the three effects start over.
        this.lightEffect.reset();
        this.lightEffectSecond.reset();
        this.lightEffectThird.reset();
        if (this.showGift) {
            addActor(this.giftBox);
        }
        if (this.buyButton == null) {
            this.buyButton = new SpineActor(MenuRes.ansgSpine);
            this.buyButton.setSize(160.0f, 49.0f);
            // Chosen only when the button is first made, so later changes of goumaiType or
            // isDrawRMB do not change this animation.
            if (JalneTorGame.goumaiType > 0) {
                this.buyButton.setAnimation("action_9", true);
            } else if (JalneTorGame.isDrawRMB) {
                this.buyButton.setAnimation("action_3", true);
            } else {
                this.buyButton.setAnimation("action_8", true);
            }
            this.buyButton.setPosition((getWidth() - this.buyButton.getWidth()) - 32.0f, 113.0f);
            this.buyButton.addListener(new PayClickListener(this));
        }
        if (this.unlockButton == null) {
            this.unlockButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")));
            this.unlockButton.setPosition(35.0f, 115.0f);
            this.unlockButton.addListener(new ResetClickListener(this));
        }
        if (this.slotButtons == null) {
            this.slotButtons = new ImageButton[4];
            for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                // Slot i uses region jikukuang(i + 1), so these regions are numbered from 1.
                this.slotButtons[idx2] = new ImageButton(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("jikukuang" + (idx2 + 1))));
                this.slotButtons[idx2].setPosition((idx2 * 100) + 53, 20.0f);
                this.slotButtons[idx2].addListener(new EquipItemClickListener(this, idx2));
            }
        }
        if (this.prevButton == null) {
            TextureRegion region = MenuRes.uiAtlas.findRegion("jiantou");
            // flip(false, false) leaves the atlas region as it is, so the previous arrow keeps the
            // region's own direction.
            region.flip(false, false);
            this.prevButton = new CloseButton(region);
            this.prevButton.setClickAction(SoundId.sound_ui_select_fighter, new PrevPageTask(this));
        }
        if (this.nextButton == null) {
            // Flipping a copy mirrors the next arrow without touching the atlas region that
            // prevButton uses.
            TextureRegion region = new TextureRegion(MenuRes.uiAtlas.findRegion("jiantou"));
            region.flip(true, false);
            this.nextButton = new CloseButton(region);
            this.nextButton.setClickAction(SoundId.sound_ui_select_fighter, new NextPageTask(this));
        }
        this.background = MenuRes.buttonAtlas.findRegion("di");
        this.titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        // Sized from dataFeiji; name i is the atlas region "name" with index i.
        this.planeNames = new TextureRegion[GameData.dataFeiji.size];
        for (int idx2 = 0; idx2 < this.planeNames.length; idx2++) {
            this.planeNames[idx2] = MenuRes.uiAtlas.findRegion("name", idx2);
        }
        this.barBackground = new NinePatch(MenuRes.uiAtlas.findRegion("tiao"), 128, 128, 12, 13);
        this.hpIcon = MenuRes.uiAtlas.findRegion("zhanjishengming");
        this.attackIcon = MenuRes.uiAtlas.findRegion("zhanjigongji");
        this.wingmanIcon = MenuRes.uiAtlas.findRegion("liaojigongji");
        this.missileIcon = MenuRes.uiAtlas.findRegion("daodangongji");
        this.barFrame = new NinePatch(MenuRes.uiAtlas.findRegion("jdt", 0), 2, 2, 4, 4);
        // A copy of the fill region, so the widths draw sets with setRegionWidth change only this
        // copy.
        this.barFill = new TextureRegion(MenuRes.uiAtlas.findRegion("jdt", 1));
        this.slotFrames = new TextureRegion[4];
        for (int idx2 = 0; idx2 < this.slotFrames.length; idx2++) {
            this.slotFrames[idx2] = MenuRes.uiAtlas.findRegion("zhuangbeikuang", idx2);
        }
        this.redDot = MenuRes.buttonAtlas.findRegion("hongdian");
        this.powerIcon = MenuRes.uiAtlas.findRegion("zhandouli");
        // Every view gets the same effect anchor (240, 250), effect id 190 and clip rectangle,
        // starts with its effect flag off and gets its plane's equipment effects; act then shifts
        // each view by 480 per index.
        for (int idx2 = 0; idx2 < this.planeViews.length; idx2++) {
            this.planeViews[idx2].attachEffect();
            this.planeViews[idx2].setEffectFlag(false);
            this.planeViews[idx2].setEffectPosition(240.0f, 250.0f);
            this.planeViews[idx2].setEffectId(190);
            this.planeViews[idx2].setClipBounds(28, 110, 424, 390);
            applyEquipment(idx2);
            addActor(this.planeViews[idx2]);
        }
        // Only the current plane's view stays visible; showNeighborPlanes shows two during a
        // slide.
        hidePlanes();
        this.planeViews[currentPlane].setVisible(true);
        this.coinIcon = MenuRes.uiAtlas.findRegion("jinbi1");
        this.diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
        this.prevButton.setPosition(20.0f, 180.0f);
        this.nextButton.setPosition((getWidth() - this.nextButton.getWidth()) - 20.0f, 180.0f);
        addActor(this.prevButton);
        addActor(this.nextButton);
        this.pageDot = MenuRes.buttonAtlas.findRegion("icon", 7);
        this.pageDotActive = MenuRes.buttonAtlas.findRegion("icon", 8);
        // Slots are removed and added again only for an owned plane; for an unowned one they are
        // left as they were.
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                this.slotButtons[idx2].remove();
            }
            for (; start < this.slotButtons.length; start++) {
                addActor(this.slotButtons[start]);
            }
        }
        // Exactly one of buyButton and upgradeButton is added: buy for an unowned plane, upgrade
        // for an owned one.
        this.buyButton.remove();
        this.upgradeButton.remove();
        if (!GameData.dataFeiji.get(currentPlane).yongyou) {
            addActor(this.buyButton);
        } else {
            addActor(this.upgradeButton);
        }
        // Made once; updateRings replaces these positions every frame with x = getX() + 240.
        if (this.ringLarge == null) {
            this.ringLarge = new SpineActor(MenuRes.yuanSpine);
            this.ringLarge.setPosition(240.0f, 390.0f);
            this.ringLarge.setAnimation("action_0", true);
            this.ringLarge.setScaleX(0.97f);
            this.ringLarge.setScaleY(0.3f);
            // Each ring starts at its minimum time scale (1, 0.6, 0.3), the floor updateRings
            // slows it back down to.
            this.ringLarge.setTint(new Color(1.0f, 1.0f, 1.0f, 0.6f));
            this.ringLarge.setTimeScale(1.0f);
            this.ringMiddle = new SpineActor(MenuRes.yuanSpine);
            this.ringMiddle.setPosition(240.0f, 390.0f);
            this.ringMiddle.setAnimation("action_1", true);
            this.ringMiddle.setScaleX(0.6f);
            this.ringMiddle.setScaleY(0.2f);
            this.ringMiddle.setTint(new Color(1.0f, 1.0f, 1.0f, 1.0f));
            this.ringMiddle.setTimeScale(0.6f);
            this.ringSmall = new SpineActor(MenuRes.yuanSpine);
            this.ringSmall.setPosition(240.0f, 390.0f);
            this.ringSmall.setAnimation("action_0", true);
            this.ringSmall.setScaleX(0.45f);
            this.ringSmall.setScaleY(0.15f);
            this.ringSmall.setTint(new Color(1.0f, 1.0f, 1.0f, 0.3f));
            this.ringSmall.setTimeScale(0.3f);
        }
    }

    public void hideUnlockButton() {
        // The null check lets this run before setupUi has made the button.
        if (this.unlockButton != null) {
            this.unlockButton.remove();
        }
    }

    /**
     * Only the sign of index is used: a negative index first stores the highest-numbered owned
     * plane in GameData.feijiID, and any index then shows GameData.feijiID. The page jumps to that
     * plane with no slide, rebuilds the buttons, reloads stats and equipment effects and zeroes
     * the bars.
     */
    public void selectPlane(int index) {
        if (index < 0) {
            // Searches from the last plane down, so with planes 0 and 2 owned feijiID becomes 2;
            // with none owned, feijiID keeps its value.
            for (int idx = GameData.dataFeiji.size - 1; idx >= 0; idx--) {
                if (GameData.dataFeiji.get(idx).yongyou) {
                    GameData.feijiID = idx;
                    break;
                }
            }
        }
        currentPlane = GameData.feijiID;
        // Jumps with no slide: plane 3 gives 1440, which act turns into x 240 for view 3.
        this.scrollOffset = currentPlane * 480;
        this.buyButton.remove();
        this.upgradeButton.remove();
        for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
            this.slotButtons[idx2].remove();
        }
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            addActor(this.upgradeButton);
            for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                addActor(this.slotButtons[idx2]);
            }
            updateEquipNewMarks();
        } else {
            addActor(this.buyButton);
        }
        GameData.initShuxing(currentPlane);
        applyEquipment(currentPlane);
        // Turns on only the current view's effect; the other views keep the flag they had.
        this.planeViews[currentPlane].setEffectFlag(true);
        // Zeroing the widths restarts the grow-in of all four bars in draw.
        this.missileBarWidth = 0;
        this.wingmanBarWidth = 0;
        this.attBarWidth = 0;
        this.hpBarWidth = 0;
    }

    /**
     * Switches to the owned-plane controls after a diamond purchase, without touching stats or
     * marks; the buy methods call updateEquipNewMarks right after it.
     */
    public void showUpgradeControls() {
        this.buyButton.remove();
        addActor(this.upgradeButton);
        for (int idx = 0; idx < this.slotButtons.length; idx++) {
            addActor(this.slotButtons[idx]);
        }
    }

    /**
     * Shows the view at index and the one the page slides toward: index - 1 when direction is 0,
     * index + 1 otherwise, restarting that neighbour's default animation. pan passes 0 for the
     * previous plane and 1 for the next only after checking that the neighbour exists, so both
     * indexes stay in range.
     */
    final void showNeighborPlanes(int direction, int index) {
        for (int k = 0; k < this.planeViews.length; k++) {
            this.planeViews[k].setVisible(false);
        }
        if (direction == 0) {
            this.planeViews[index].setVisible(true);
            this.planeViews[index - 1].setVisible(true);
            this.planeViews[index - 1].playDefault();
        } else {
            this.planeViews[index].setVisible(true);
            this.planeViews[index + 1].setVisible(true);
            this.planeViews[index + 1].playDefault();
        }
    }

    private void hidePlanes() {
        for (int idx = 0; idx < this.planeViews.length; idx++) {
            this.planeViews[idx].setVisible(false);
        }
    }

    /**
     * Takes currentPlane from GameData.feijiID, rebuilds the page as the end of a slide in act
     * does, then jumps scrollOffset to the plane.
     */
    public void refreshCurrentPlane() {
        currentPlane = GameData.feijiID;
        this.buyButton.remove();
        this.upgradeButton.remove();
        this.unlockButton.remove();
        if (!GameData.dataFeiji.get(currentPlane).yongyou && JalneTorGame.goumaifeiji > 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0) {
            addActor(this.unlockButton);
        }
        for (int idx = 0; idx < this.slotButtons.length; idx++) {
            this.slotButtons[idx].remove();
        }
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            addActor(this.upgradeButton);
            for (int idx = 0; idx < this.slotButtons.length; idx++) {
                addActor(this.slotButtons[idx]);
            }
            GameData.feijiID = currentPlane;
            updateEquipNewMarks();
        } else {
            addActor(this.buyButton);
        }
        GameData.initShuxing(currentPlane);
        applyEquipment(currentPlane);
        this.planeViews[currentPlane].setEffectFlag(true);
        this.missileBarWidth = 0;
        this.wingmanBarWidth = 0;
        this.attBarWidth = 0;
        this.hpBarWidth = 0;
        this.scrollOffset = currentPlane * 480;
    }

    /**
     * Takes away box buttons whose offers no longer apply, shows tutorial step 0 or 16 when the
     * step is one of those, refreshes the slot marks and re-adds the unlock button under the same
     * test as refreshCurrentPlane. At step 16, nextStep is called right after the step is shown.
     */
    public void updateBoxButtons() {
        if (this.unlockButton != null) {
            this.unlockButton.remove();
        }
        if (TutorialGuide.step == 0) {
            TutorialGuide.getInstance().showStep(TutorialGuide.step);
        }
        if (TutorialGuide.step == 16) {
            TutorialGuide.getInstance().showStep(TutorialGuide.step);
            TutorialGuide.getInstance().nextStep();
        }
        updateEquipNewMarks();
        if (JalneTorGame.planeBox == 0 || GameData.getHasAllPlane()) {
            this.planeBoxButton.remove();
        }
        // showBoxButtons uses the opposite test (ZhuangBeiBox == 1 and count <=), so at a count
        // equal to num_hasZiSeZhuangbeiMaxForZBBox the equipment box is still shown.
        if (JalneTorGame.ZhuangBeiBox == 0 || GameData.getHasNum_ZiSeZhuangBei() > GameData.num_hasZiSeZhuangbeiMaxForZBBox) {
            this.equipBoxButton.setVisible(false);
            this.equipBoxButton.remove();
        }
        if (JalneTorGame.FanLiBox == 0 || GameData.isBuySuperBox) {
            this.superBoxButton.remove();
        }
        if (!GameData.dataFeiji.get(currentPlane).yongyou && JalneTorGame.goumaifeiji > 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0) {
            addActor(this.unlockButton);
        }
    }

    /**
     * Adds each box whose offer applies and returns the first one shown, in the order 1 plane box,
     * 2 equipment box, 3 super box, or -1 when none; onBoxTapped takes the same numbers. With only
     * the equipment and super boxes shown, the result is 2.
     */
    public int showBoxButtons() {
        int shown = -1;
        if (JalneTorGame.planeBox == 1 && !GameData.getHasAllPlane()) {
            this.planeBoxButton.setAnimation("action_1", true);
            this.planeBoxButton.setPosition(20.0f, 270.0f);
            this.planeBoxButton.setSize(120.0f, 110.0f);
            this.planeBoxButton.setScale(1.0f);
            this.planeBoxButton.setVisible(true);
            addActor(this.planeBoxButton);
            shown = 1;
        }
        if (JalneTorGame.ZhuangBeiBox == 1 && GameData.getHasNum_ZiSeZhuangBei() <= GameData.num_hasZiSeZhuangbeiMaxForZBBox) {
            this.equipBoxButton.setAnimation("action_2", true);
            this.equipBoxButton.setPosition(380.0f, 270.0f);
            this.equipBoxButton.setSize(120.0f, 110.0f);
            this.equipBoxButton.setScale(1.0f);
            this.equipBoxButton.setVisible(true);
            addActor(this.equipBoxButton);
            if (shown < 0) {
                shown = 2;
            }
        }
        if (JalneTorGame.FanLiBox == 1 && !GameData.isBuySuperBox) {
            this.superBoxButton.setAnimation("action_0", true);
            // The super box sits above the equipment box on the right (y 370 over 270); the plane
            // box is on the left at (20, 270).
            this.superBoxButton.setPosition(380.0f, 370.0f);
            this.superBoxButton.setSize(120.0f, 110.0f);
            this.superBoxButton.setScale(1.0f);
            this.superBoxButton.setVisible(true);
            addActor(this.superBoxButton);
            if (shown < 0) {
                shown = 3;
            }
        }
        return shown;
    }

    /**
     * Does nothing when mishuOpen is 1, box is 0 or less (as the -1 from showBoxButtons),
     * GameData.getGuanqia() is 6 or lower, or box 3 is tapped after the super box was bought; box
     * 2 opens panel 60.
     */
    public void onBoxTapped(int box) {
        if (JalneTorGame.mishuOpen == 1 || box <= 0) {
            return;
        }
        if (GameData.getGuanqia() <= 6) {
            return;
        }
        if (box == 1) {
            // Boxes 1 and 3 open the same panel 54, in superGift modes 1 and 0 respectively.
            GameController.instance.superGift.setMode(1);
            GameController.instance.showPanel(54);
        } else if (box == 2) {
            GameController.instance.showPanel(60);
        } else if (box == 3) {
            if (GameData.isBuySuperBox) {
                return;
            }
            GameController.instance.superGift.setMode(0);
            GameController.instance.showPanel(54);
        }
    }

    /**
     * Fills slotHints for the current plane, then slotNewItems; slot i matches bag items of type
     * i. For an empty slot the hint is on when the bag has an owned item of that type not yet
     * equipped; for a filled slot it is on when any item of that type has isNew > 0. draw reads
     * both arrays for an owned plane without a null check.
     */
    public void updateEquipNewMarks() {
        this.slotHints = new boolean[4];
        for (int idx = 0; idx < this.slotHints.length; idx++) {
            if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx] < 0) {
                // The first owned, unequipped item of this type is enough, so the scan stops
                // there.
                for (int idx2 = 0; idx2 < GameData.dataBeibao.size; idx2++) {
                    DataBeibao beibao = GameData.dataBeibao.get(idx2);
                    if (beibao.type == idx && beibao.yongyou && !beibao.zhuangbei) {
                        this.slotHints[idx] = true;
                        break;
                    }
                }
            } else {
                // The same test as updateItemNewMarks, so a filled slot's hint always comes with a
                // new mark, and draw never shows a red dot on a filled slot.
                for (int idx2 = 0; idx2 < GameData.dataBeibao.size; idx2++) {
                    DataBeibao beibao = GameData.dataBeibao.get(idx2);
                    if (beibao.type == idx && beibao.isNew > 0) {
                        this.slotHints[idx] = true;
                        break;
                    }
                }
            }
        }
        updateItemNewMarks();
    }

    /**
     * Flags each of the four slot types that has at least one bag item with isNew > 0, owned or
     * not, equipped or not.
     */
    public void updateItemNewMarks() {
        this.slotNewItems = new boolean[4];
        for (int idx = 0; idx < this.slotNewItems.length; idx++) {
            for (int idx2 = 0; idx2 < GameData.dataBeibao.size; idx2++) {
                DataBeibao beibao = GameData.dataBeibao.get(idx2);
                if (beibao.type == idx && beibao.isNew > 0) {
                    this.slotNewItems[idx] = true;
                    break;
                }
            }
        }
    }

    /**
     * Each frame it first sets what the tutorial step lets be touched, then draws the frame, bar
     * background and rings, the power or money price, the children, title and plane name, then
     * either the owned plane's level, items, arrows and marks or its diamond price and
     * description, then the stat rows with their bars, and last the page dots.
     */
    @Override
    public void draw(Batch batch, float delta) {
        // A stepTable entry above -1 for the current tutorial step disables the matching control:
        // columns 39 to 41 for the super, plane and equipment boxes, 8 and 9 for the arrows, 10
        // upgrade, 11 buy and 12 to 15 the four slots.
        if (TutorialGuide.stepTable[TutorialGuide.step][39] > -1) {
            this.superBoxButton.setTouchable(Touchable.disabled);
        } else {
            this.superBoxButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][40] > -1) {
            this.planeBoxButton.setTouchable(Touchable.disabled);
        } else {
            this.planeBoxButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][41] > -1) {
            this.equipBoxButton.setTouchable(Touchable.disabled);
        } else {
            this.equipBoxButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][8] > -1) {
            this.prevButton.setTouchable(Touchable.disabled);
        } else {
            this.prevButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][9] > -1) {
            this.nextButton.setTouchable(Touchable.disabled);
        } else {
            this.nextButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][10] > -1) {
            this.upgradeButton.setTouchable(Touchable.disabled);
        } else {
            this.upgradeButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][11] > -1) {
            this.buyButton.setTouchable(Touchable.disabled);
        } else {
            this.buyButton.setTouchable(Touchable.enabled);
        }
        for (int idx = 0; idx < this.slotButtons.length; idx++) {
            if (TutorialGuide.stepTable[TutorialGuide.step][idx + 12] > -1) {
                this.slotButtons[idx].setTouchable(Touchable.disabled);
            } else {
                this.slotButtons[idx].setTouchable(Touchable.enabled);
            }
        }
        GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
        // super.draw comes later, so the frame, bar background and rings drawn here lie under the
        // buttons and plane views.
        MenuRes.drawKuang1(batch, getX() + 7.0f, getY(), 466.0f, 512.0f);
        this.barBackground.draw(batch, 20.0f + getX(), 89.0f + getY(), 440.0f, 25.0f);
        this.ringLarge.draw(batch, delta);
        this.ringMiddle.draw(batch, delta);
        this.ringSmall.draw(batch, delta);
        // An owned plane shows its power; an unowned one shows its money price only when
        // goumaifeiji > 0, isDrawRMB is set, its RMB is above 0 and goumaiType is 0.
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
            batch.draw(this.powerIcon, getX() + 27.0f, getY() + 113.0f);
            GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(currentPlane).getPower(), 85.0f + getX(), 133.0f + getY(), 0.0f, HAlignment.LEFT);
        } else if (JalneTorGame.goumaifeiji > 0 && JalneTorGame.isDrawRMB && GameData.dataFeiji.get(currentPlane).RMB > 0 && JalneTorGame.goumaiType == 0) {
            GameFont.setColor(1.0f, 133.0f, 161.0f, 255.0f);
            // RMB 6 is drawn as "￥6.00元", right-aligned at x 425.
            GameFont.drawMultiLine(batch, "￥" + GameData.dataFeiji.get(currentPlane).RMB + ".00元", 425.0f, 28.0f + getY(), 0.0f, HAlignment.RIGHT);
        }
        super.draw(batch, delta);
        // A 120-wide frame centred on the panel, its bottom at getY() + 469 (557 - 44 - 30 - 14).
        this.titleFrame.draw(batch, getX() + (getWidth() / 2.0f) - 60.0f, getY() + 557.0f - 44.0f - 30.0f - 14.0f, 120.0f, 44.0f);
        // The name image is centred by its own width, its bottom at getY() + 476, 7 pixels above
        // the frame's bottom.
        batch.draw(this.planeNames[currentPlane], getX() + (getWidth() / 2.0f) - (this.planeNames[currentPlane].getRegionWidth() / 2), getY() + 557.0f - 37.0f - 30.0f - 14.0f);
        GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            // Stored levels start at 0, so the shown level is lv + 1.
            GameFont.drawMultiLineSmall(batch, "等级：" + (GameData.dataFeiji.get(currentPlane).lv + 1), 440.0f + getX(), 470.0f + getY(), 0.0f, HAlignment.RIGHT);
            for (int idx = 0; idx < 4; idx++) {
                // An empty slot holds a negative zhuangbeiID; a filled one indexes
                // GameData.dataBeibao. Frame and icon are centred with the sizes of slot 0 and
                // frame 0 for all four slots, the frame picked by the item's pinzhi and the icon
                // from MenuRes.iconRegions[type][id], 3 pixels inside the frame.
                if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx] > -1) {
                    batch.draw(this.slotFrames[GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx]).getItem().pinzhi],
                            getX() + 53.0f + (idx * 100) + (this.slotButtons[0].getWidth() / 2.0f) - (this.slotFrames[0].getRegionWidth() / 2),
                            getY() + 20.0f + (this.slotButtons[0].getHeight() / 2.0f) - (this.slotFrames[0].getRegionHeight() / 2));
                    batch.draw(MenuRes.iconRegions[GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx]).type][GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx]).id],
                            getX() + 53.0f + (idx * 100) + (this.slotButtons[0].getWidth() / 2.0f) - (this.slotFrames[0].getRegionWidth() / 2) + 3.0f,
                            getY() + 20.0f + (this.slotButtons[0].getHeight() / 2.0f) - (this.slotFrames[0].getRegionHeight() / 2) + 3.0f);
                    String level = "Lv:" + (GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx]).lv + 1);
                    float slotX = getX() + 53.0f + (idx * 100);
                    // Level text is centred under its slot, shown as lv + 1.
                    GameFont.drawMultiLineSmall(batch, level, (this.slotButtons[0].getWidth() / 2.0f) + slotX, 24.0f + getY(), 0.0f, HAlignment.CENTER);
                }
            }
            for (int idx = 0; idx < this.upgradeArrows.length; idx++) {
                if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx] > -1) {
                    DataBeibao beibao = GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[idx]);
                    // An arrow shows while the item is below lvMax - 1 and GameData.getJinBi()
                    // covers getJinbishengji at its level; lvMax 10 allows arrows up to lv 8.
                    if (beibao.lv < beibao.getItem().lvMax - 1 && GameData.getJinBi() >= beibao.getItem().getJinbishengji(beibao.lv)) {
                        this.upgradeArrows[idx].setPosition(getX() + 109.0f + (idx * 100), getY() + 30.0f);
                        this.upgradeArrows[idx].draw(batch, delta);
                    }
                }
            }
            for (int idx = 0; idx < this.slotButtons.length; idx++) {
                // The red dot shows only for a slot with a hint and no new item; a slot with a new
                // item gets newMarkAnim instead.
                if (this.slotHints[idx] && !this.slotNewItems[idx]) {
                    batch.draw(this.redDot, getX() + 60.0f + (idx * 100), getY() + 68.0f);
                }
            }
            for (int idx = 0; idx < this.slotButtons.length; idx++) {
                if (this.slotNewItems[idx]) {
                    // One SpineActor is moved to and drawn at each flagged slot, so every mark
                    // shows the same animation frame.
                    this.newMarkAnim.setPosition(getX() + 60.0f + (idx * 100), getY() + 76.0f);
                    this.newMarkAnim.draw(batch, delta);
                }
            }
        } else {
            // An unowned plane shows a diamond price when goumaiType > 0 and zuanshijiage is above
            // 0, placed from buyButton's x and lowered by priceOffsetY; its infor text wraps to
            // the panel width less 100.
            if (JalneTorGame.goumaiType > 0 && GameData.dataFeiji.get(currentPlane).zuanshijiage > 0) {
                batch.draw(this.diamondIcon, getX() + this.buyButton.getX() + 63.0f, (getY() + 136.0f) - this.priceOffsetY);
                GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(currentPlane).zuanshijiage, 93.0f + (getX() + this.buyButton.getX()), (getY() + 154.0f) - this.priceOffsetY, 0.0f, HAlignment.LEFT);
            }
            GameFont.drawWrappedDefault(batch, GameData.dataFeiji.get(currentPlane).infor, getX() + 50.0f, getY() + 90.0f, getWidth() - 100.0f);
        }
        // Stat rows step down 30 pixels each: hp at 455, attack at 425, then the optional wingman
        // and missile rows.
        batch.draw(this.hpIcon, getX() + 35.0f, (getY() + 485.0f) - 30.0f);
        // With an item in slot 0, that item's getShuxing at its own level is added to the plane's
        // hp at the plane's level; getXinpianPower(0) is added in both branches, so hp 100, item
        // 20 and 5 give 125.
        if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[0] > -1) {
            int hp = GameData.dataFeiji.get(currentPlane).getHp(GameData.dataFeiji.get(currentPlane).lv) + GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[0]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[0]).lv);
            GameFont.drawMultiLineSmall(batch, "" + (GameData.dataFeiji.get(currentPlane).getXinpianPower(0) + hp), 100.0f + getX(), getY() + 485.0f + 18.0f - 30.0f, 0.0f, HAlignment.LEFT);
        } else {
            int hp2 = GameData.dataFeiji.get(currentPlane).getHp(GameData.dataFeiji.get(currentPlane).lv);
            GameFont.drawMultiLineSmall(batch, "" + (GameData.dataFeiji.get(currentPlane).getXinpianPower(0) + hp2), 100.0f + getX(), getY() + 485.0f + 18.0f - 30.0f, 0.0f, HAlignment.LEFT);
        }
        // max1 60 and maxA 120 give a 50-pixel bar; as integer division, a maxA of 0 throws
        // ArithmeticException.
        this.barTarget = (GameData.max1 * 100) / GameData.maxA;
        this.barFrame.draw(batch, 40.0f + getX(), (getY() + 477.0f) - 30.0f, this.hpBarWidth, 8.0f);
        // The fill is GameData.hp out of max1 of the frame's inner width (width - 2): hp 30, max1
        // 60 and width 50 give 24 pixels.
        this.barFill.setRegionWidth((GameData.hp * (this.hpBarWidth - 2)) / GameData.max1);
        batch.draw(this.barFill, getX() + 41.0f, (getY() + 478.0f) - 30.0f);
        // Grows 2 pixels per frame and stops at barTarget; from 0 to 50 takes 25 frames.
        if (this.hpBarWidth < this.barTarget) {
            this.hpBarWidth += 2;
            if (this.hpBarWidth > this.barTarget) {
                this.hpBarWidth = this.barTarget;
            }
        }
        batch.draw(this.attackIcon, getX() + 35.0f, (getY() + 455.0f) - 30.0f);
        int att = GameData.dataFeiji.get(currentPlane).getAtt(GameData.dataFeiji.get(currentPlane).lv);
        GameFont.drawMultiLineSmall(batch, "" + (GameData.dataFeiji.get(currentPlane).getXinpianPower(1) + att), 100.0f + getX(), getY() + 455.0f + 18.0f - 30.0f, 0.0f, HAlignment.LEFT);
        // Attack uses max2 over maxB for the target and GameData.att out of max2 for the fill.
        this.barTarget = (GameData.max2 * 100) / GameData.maxB;
        this.barFrame.draw(batch, 40.0f + getX(), (getY() + 447.0f) - 30.0f, this.attBarWidth, 8.0f);
        this.barFill.setRegionWidth((GameData.att * (this.attBarWidth - 2)) / GameData.max2);
        batch.draw(this.barFill, getX() + 41.0f, (getY() + 448.0f) - 30.0f);
        if (this.attBarWidth < this.barTarget) {
            this.attBarWidth += 2;
            if (this.attBarWidth > this.barTarget) {
                this.attBarWidth = this.barTarget;
            }
        }
        // Zeroed each frame so the missile row is placed from this frame's rows only.
        this.rowShift = 0;
        // The wingman row shows only with an item in slot 1; its value is that item's getShuxing
        // plus getXinpianPower(2), with no base value from the plane.
        if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[1] > -1) {
            batch.draw(this.wingmanIcon, getX() + 35.0f, (getY() + 425.0f) - 30.0f);
            int shuxing = GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[1]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[1]).lv);
            GameFont.drawMultiLineSmall(batch, "" + (GameData.dataFeiji.get(currentPlane).getXinpianPower(2) + shuxing), 100.0f + getX(), getY() + 425.0f + 18.0f - 30.0f, 0.0f, HAlignment.LEFT);
            this.barTarget = (GameData.max3 * 100) / GameData.maxC;
            this.barFrame.draw(batch, 40.0f + getX(), (getY() + 417.0f) - 30.0f, this.wingmanBarWidth, 8.0f);
            this.barFill.setRegionWidth((GameData.liaoji * (this.wingmanBarWidth - 2)) / GameData.max3);
            batch.draw(this.barFill, getX() + 41.0f, (getY() + 418.0f) - 30.0f);
            if (this.wingmanBarWidth < this.barTarget) {
                this.wingmanBarWidth += 2;
                if (this.wingmanBarWidth > this.barTarget) {
                    this.wingmanBarWidth = this.barTarget;
                }
            }
            this.rowShift++;
        }
        // The missile row uses slot 2 with getXinpianPower(3), and max4 over maxD for its bar
        // target.
        if (GameData.dataFeiji.get(currentPlane).zhuangbeiID[2] > -1) {
            batch.draw(this.missileIcon, getX() + 35.0f, (getY() + 395.0f) - (this.rowShift * 30));
            int shuxing2 = GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[2]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(currentPlane).zhuangbeiID[2]).lv);
            GameFont.drawMultiLineSmall(batch, "" + (GameData.dataFeiji.get(currentPlane).getXinpianPower(3) + shuxing2), 100.0f + getX(), getY() + 395.0f + 18.0f - (this.rowShift * 30), 0.0f, HAlignment.LEFT);
            this.barTarget = (GameData.max4 * 100) / GameData.maxD;
            this.barFrame.draw(batch, 40.0f + getX(), getY() + 417.0f - (this.rowShift * 30) - 30.0f, this.missileBarWidth, 8.0f);
            this.barFill.setRegionWidth((GameData.daodan * (this.missileBarWidth - 2)) / GameData.max4);
            batch.draw(this.barFill, getX() + 41.0f, getY() + 418.0f - (this.rowShift * 30) - 30.0f);
            if (this.missileBarWidth < this.barTarget) {
                this.missileBarWidth += 2;
                if (this.missileBarWidth > this.barTarget) {
                    this.missileBarWidth = this.barTarget;
                }
            }
        }
        // The gift price, talkindata.jiage[4], is placed from the gift box's position.
        if (JalneTorGame.isDrawRMB && this.showGift) {
            GameFont.setColor(Color.YELLOW);
            GameFont.drawMultiLineSmall(batch, talkindata.jiage[4], this.giftBox.getX() + getX() - 13.0f, this.giftBox.getY() + getY() - 40.0f, 0.0f, HAlignment.LEFT);
        }
        // The dot row is centred at x 240 + getX(), at y 310 with no getY() added.
        drawPageDots(batch, delta, 240.0f + getX(), 310.0f);
    }

    /**
     * One dot per plane view, spaced by the active dot's width + 5, the active one 1 pixel higher.
     * With 4 views and width 10, spacing is 15 and startX -30, so dot centres fall at centerX -
     * 30, - 15, + 0 and + 15.
     */
    private void drawPageDots(Batch batch, float delta, float centerX, float y) {
        int length = this.planeViews.length;
        int spacing = this.pageDotActive.getRegionWidth() + 5;
        int startX = ((-length) * spacing) / 2;
        for (int k = 0; k < length; k++) {
            if (k == currentPlane) {
                batch.draw(this.pageDotActive, ((startX + centerX) - (this.pageDotActive.getRegionWidth() / 2)) + (spacing * k), 1.0f + y);
            } else {
                batch.draw(this.pageDot, ((startX + centerX) - (this.pageDot.getRegionWidth() / 2)) + (spacing * k), y);
            }
        }
    }

    /**
     * Animates the new mark, drops the super box once superBoxState is 1, hides the equipment box
     * once GameData.getHasAll_ZiSeZhuangBei() is true, advances a slide, places the plane views,
     * then runs the children, rings and arrows.
     */
    @Override
    public void act(float delta) {
        if (this.newMarkAnim != null) {
            this.newMarkAnim.act(delta);
        }
        if (this.superBoxState == 1) {
            this.superBoxState = 2;
            this.superBoxButton.remove();
        }
        if (this.equipBoxButton.isVisible() && GameData.getHasAll_ZiSeZhuangBei()) {
            this.equipBoxButton.setVisible(false);
            this.equipBoxButton.remove();
        }
        // A slide moves 40 pixels per frame; after 12 frames (480) currentPlane steps by one and
        // the page is rebuilt as in refreshCurrentPlane, except scrollOffset, which the 12 steps
        // have already moved by 480.
        if (this.slideDirection == 1) {
            this.slideProgress -= 40;
            this.scrollOffset -= 40;
            if (this.slideProgress <= -480) {
                this.slideDirection = 0;
                this.slideProgress = 0;
                // pan starts this slide only while currentPlane > 0, so the index stays in range.
                currentPlane--;
                this.buyButton.remove();
                this.upgradeButton.remove();
                this.unlockButton.remove();
                if (!GameData.dataFeiji.get(currentPlane).yongyou && JalneTorGame.goumaifeiji > 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0) {
                    addActor(this.unlockButton);
                }
                for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                    this.slotButtons[idx2].remove();
                }
                if (GameData.dataFeiji.get(currentPlane).yongyou) {
                    addActor(this.upgradeButton);
                    for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                        addActor(this.slotButtons[idx2]);
                    }
                    // Only an owned plane is written to GameData.feijiID, so sliding onto an
                    // unowned plane leaves the last owned choice there.
                    GameData.feijiID = currentPlane;
                    updateEquipNewMarks();
                } else {
                    addActor(this.buyButton);
                }
                GameData.initShuxing(currentPlane);
                applyEquipment(currentPlane);
                this.planeViews[currentPlane].setEffectFlag(true);
                this.missileBarWidth = 0;
                this.wingmanBarWidth = 0;
                this.attBarWidth = 0;
                this.hpBarWidth = 0;
            }
        } else if (this.slideDirection == 2) {
            this.slideProgress += 40;
            this.scrollOffset += 40;
            if (this.slideProgress >= 480) {
                this.slideDirection = 0;
                this.slideProgress = 0;
                // pan starts this slide only while currentPlane < planeViews.length - 1.
                currentPlane++;
                this.buyButton.remove();
                this.upgradeButton.remove();
                this.unlockButton.remove();
                if (!GameData.dataFeiji.get(currentPlane).yongyou && JalneTorGame.goumaifeiji > 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0) {
                    addActor(this.unlockButton);
                }
                for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                    this.slotButtons[idx2].remove();
                }
                if (GameData.dataFeiji.get(currentPlane).yongyou) {
                    addActor(this.upgradeButton);
                    for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                        addActor(this.slotButtons[idx2]);
                    }
                    GameData.feijiID = currentPlane;
                    updateEquipNewMarks();
                } else {
                    addActor(this.buyButton);
                }
                GameData.initShuxing(currentPlane);
                applyEquipment(currentPlane);
                this.planeViews[currentPlane].setEffectFlag(true);
                this.missileBarWidth = 0;
                this.wingmanBarWidth = 0;
                this.attBarWidth = 0;
                this.hpBarWidth = 0;
            }
        }
        // Every view is placed each frame, 480 apart: scrollOffset 600, three frames into a slide
        // from plane 1 to 2, puts view 1 at 120 and view 2 at 600 when getX() is 0.
        for (int idx2 = 0; idx2 < this.planeViews.length; idx2++) {
            this.planeViews[idx2].setEffectPosition((240.0f + getX() + (idx2 * 480)) - this.scrollOffset, 250.0f);
        }
        super.act(delta);
        this.ringLarge.act(delta);
        this.ringMiddle.act(delta);
        this.ringSmall.act(delta);
        for (int idx = 0; idx < this.upgradeArrows.length; idx++) {
            this.upgradeArrows[idx].act(delta);
        }
        updateRings();
    }

    /* bobs the rings and speeds them up while the plane effect is active */
    private void updateRings() {
        // Each way takes about 100 frames, since middleRingOffset moves 0.1 per frame over a range
        // of about 10.
        if (this.ringsRising) {
            this.middleRingOffset -= 0.1f;
            this.smallRingOffset += 0.05f;
            if (this.middleRingOffset < -10.0f) {
                this.ringsRising = !this.ringsRising;
            }
        } else {
            this.middleRingOffset += 0.1f;
            this.smallRingOffset -= 0.05f;
            if (this.middleRingOffset > 0.0f) {
                this.ringsRising = !this.ringsRising;
            }
        }
        // The bound is checked before the step, so a ring can end up to one step past it: the
        // large ring at 29.95 goes to 30.05.
        if (this.planeViews[currentPlane].isEffectActive()) {
            if (this.ringLarge.getAnimationState().getTimeScale() < this.largeRingMaxSpeed) {
                this.ringLarge.setTimeScale(this.ringLarge.getAnimationState().getTimeScale() + 0.1f);
            }
            if (this.ringMiddle.getAnimationState().getTimeScale() < this.middleRingMaxSpeed) {
                this.ringMiddle.setTimeScale(this.ringMiddle.getAnimationState().getTimeScale() + 0.06f);
            }
            if (this.ringSmall.getAnimationState().getTimeScale() < this.smallRingMaxSpeed) {
                this.ringSmall.setTimeScale(this.ringSmall.getAnimationState().getTimeScale() + 0.03f);
            }
        } else {
            if (this.ringLarge.getAnimationState().getTimeScale() > this.largeRingMinSpeed) {
                this.ringLarge.setTimeScale(this.ringLarge.getAnimationState().getTimeScale() - 0.1f);
            }
            if (this.ringMiddle.getAnimationState().getTimeScale() > this.middleRingMinSpeed) {
                this.ringMiddle.setTimeScale(this.ringMiddle.getAnimationState().getTimeScale() - 0.06f);
            }
            if (this.ringSmall.getAnimationState().getTimeScale() > this.smallRingMinSpeed) {
                this.ringSmall.setTimeScale(this.ringSmall.getAnimationState().getTimeScale() - 0.03f);
            }
        }
        // Set every frame, so the positions from setupUi last only until the first act; y is not
        // offset by getY().
        this.ringLarge.setPosition(getX() + 240.0f, 390.0f);
        this.ringMiddle.setPosition(getX() + 240.0f, 390.0f + this.middleRingOffset);
        this.ringSmall.setPosition(getX() + 240.0f, 370.0f + this.smallRingOffset);
    }

    /**
     * Uses the view that belongs to plane.
     */
    public void applyEquipment(int plane) {
        applyEquipment(plane, this.planeViews[plane]);
    }

    /** Sets view going with plane and the effects of its equipment; home's middle shows it too. */
    static void applyEquipment(int plane, EffectHolderGroup view) {
        // Slot 1 gives auxId, slot 2 missileId, slot 0 hudunID and slot 3 xinpianID: the bag
        // item's id, or -1 for an empty slot.
        int auxId = GameData.dataFeiji.get(plane).zhuangbeiID[1] < 0 ? -1
                : GameData.dataBeibao.get(GameData.dataFeiji.get(plane).zhuangbeiID[1]).id;
        int missileId = GameData.dataFeiji.get(plane).zhuangbeiID[2] < 0 ? -1
                : GameData.dataBeibao.get(GameData.dataFeiji.get(plane).zhuangbeiID[2]).id;
        int hudunID;
        if (GameData.dataFeiji.get(plane).zhuangbeiID[0] < 0) {
            hudunID = -1;
        } else {
            hudunID = GameData.dataBeibao.get(GameData.dataFeiji.get(plane).zhuangbeiID[0]).id;
        }
        int xinpianID;
        if (GameData.dataFeiji.get(plane).zhuangbeiID[3] < 0) {
            xinpianID = -1;
        } else {
            xinpianID = GameData.dataBeibao.get(GameData.dataFeiji.get(plane).zhuangbeiID[3]).id;
        }
        // playEffect gets the plane and the four ids, each followed by a 0.
        view.playEffect(plane, 0, auxId, 0, missileId, 0, hudunID, 0, xinpianID, 0);
        System.out.println("planeID==" + plane + "   hujiaID==" + hudunID + "  xinpianID==" + xinpianID);
    }

    /**
     * Turns off every view's effect, retires and clears its bullets, then disposes EffManager; pan
     * calls this before each slide, and refreshLayout after applying the equipment.
     */
    final void disposePlaneEffects() {
        for (int idx = 0; idx < this.planeViews.length; idx++) {
            this.planeViews[idx].setEffectFlag(false);
            this.planeViews[idx].getEffect().retireBullets();
            this.planeViews[idx].getEffect().bullets.clearBullets();
        }
        EffManager.dispose();
    }

    @Override
    public boolean remove() {
        for (int idx = 0; idx < this.planeViews.length; idx++) {
            this.planeViews[idx].setEffectFlag(false);
        }
        EffManager.dispose();
        return super.remove();
    }

    @Override
    public void dispose() {
    }

    /**
     * Records the start x only on stage 3 and returns false so the touch still reaches other
     * listeners.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if (GameController.currentStage == 3) {
            this.touchStartX = x;
        }
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    /**
     * Starts a slide once the finger is more than 150 pixels from touchStartX: to its left goes to
     * the next plane, to its right to the previous, if that plane exists and no slide is running.
     * It also needs stage 3, a page other than 51, a start x above 0 and tutorial step above 11; a
     * touch at 300 dragged to 140 slides to the next plane.
     */
    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (GameController.currentStage == 3 && GameController.currentPage != 51 && this.touchStartX > 0.0f && TutorialGuide.step > 11) {
            this.panX = x;
            if (this.panX < this.touchStartX - 150.0f && currentPlane < this.planeViews.length - 1) {
                if (this.slideDirection == 0) {
                    this.slideDirection = 2;
                    // Clearing the start x means another slide needs a new touchDown.
                    this.touchStartX = 0.0f;
                    disposePlaneEffects();
                    showNeighborPlanes(1, currentPlane);
                }
            } else if (this.panX > this.touchStartX + 150.0f && currentPlane > 0 && this.slideDirection == 0) {
                this.slideDirection = 1;
                this.touchStartX = 0.0f;
                disposePlaneEffects();
                showNeighborPlanes(0, currentPlane);
            }
        }
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    /**
     * Turns off every plane effect; the slots are removed only when the current plane is unowned,
     * and the views stay visible.
     */
    public void hidePlanesAndSlots() {
        int start = 0;
        for (int idx2 = 0; idx2 < this.planeViews.length; idx2++) {
            this.planeViews[idx2].setEffectFlag(false);
        }
        if (!GameData.dataFeiji.get(currentPlane).yongyou) {
            for (; start < this.slotButtons.length; start++) {
                this.slotButtons[start].remove();
            }
        }
    }

    public void showCurrentPlane() {
        this.planeViews[currentPlane].setEffectFlag(true);
    }

    /**
     * Reapplies the current plane's equipment, stops every effect, clips the current view 410 high
     * (setupUi uses 390), re-adds the arrows and the buy or upgrade button, and reloads stats.
     * Effects stay off until showCurrentPlane or a plane change turns one on.
     */
    public void refreshLayout() {
        int start = 0;
        applyEquipment(currentPlane);
        disposePlaneEffects();
        this.planeViews[currentPlane].setClipBounds(28, 110, 424, 410);
        // Removing and adding again puts the arrows last among the children, so they draw above
        // the plane views.
        this.prevButton.remove();
        this.nextButton.remove();
        addActor(this.prevButton);
        addActor(this.nextButton);
        this.buyButton.remove();
        this.upgradeButton.remove();
        if (!GameData.dataFeiji.get(currentPlane).yongyou) {
            addActor(this.buyButton);
        } else {
            addActor(this.upgradeButton);
        }
        if (GameData.dataFeiji.get(currentPlane).yongyou) {
            for (int idx2 = 0; idx2 < this.slotButtons.length; idx2++) {
                this.slotButtons[idx2].remove();
            }
            for (; start < this.slotButtons.length; start++) {
                addActor(this.slotButtons[start]);
            }
        }
        GameData.initShuxing(currentPlane);
    }

    /**
     * Grants the gift rows {type, amount}: 30 through addZuanShi (7), 300 through addJinBi (6) and
     * 1 through addjuanzhouNum (5). Clearing showGift keeps the box out of the next setupUi; then
     * a sound plays and a message shows.
     */
    public void claimGift() {
        this.giftBox.remove();
        addRewards(new int[][]{new int[]{7, 30}, new int[]{6, 300}, new int[]{5, 1}});
        this.showGift = false;
        ActivityManager.ActionSound.play();
        MessageDialog.instance.show("恭喜您成功购买感恩回馈大礼包!");
    }

    /**
     * Each row is {type, amount}; types 5, 6, 7, 40 and 41 go to their GameData adder, and any
     * other type is skipped.
     */
    private void addRewards(int[][] rewards) {
        for (int idx = 0; idx < rewards.length; idx++) {
            switch (rewards[idx][0]) {
                case 5:
                    GameData.addjuanzhouNum(rewards[idx][1]);
                    break;
                case 6:
                    GameData.addJinBi(rewards[idx][1]);
                    break;
                case 7:
                    GameData.addZuanShi(rewards[idx][1]);
                    break;
                case 40:
                    GameData.addhudunNum(rewards[idx][1]);
                    break;
                case 41:
                    GameData.addbombNum(rewards[idx][1]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With goumaifeiji 0 it always opens panel 51. Otherwise, when closeZiyuan or goumaiType is 0,
     * it sets SendFinish.TypeTips and sends currentPlane + 15 (17 for plane 2) through slistener;
     * else it pays zuanshijiage diamonds, buys the plane and shows the owned controls, or opens
     * the not-enough-diamonds dialog.
     */
    public void buyCurrentPlane() {
        GameData.setBuyFeijiID(currentPlane, 0);
        if (JalneTorGame.closeZiyuan == 0) {
            if (JalneTorGame.goumaifeiji == 0) {
                GameController.instance.showPanel(51);
                return;
            } else {
                GameData.setBuyFeijiID(currentPlane, 0);
                SendFinish.TypeTips = MessageDialog.openType;
                JalneTorGame.jalneTor.slistener.send(currentPlane + 15);
                return;
            }
        } else if (JalneTorGame.goumaiType == 0) {
            if (JalneTorGame.goumaifeiji == 0) {
                GameController.instance.showPanel(51);
                return;
            } else {
                GameData.setBuyFeijiID(currentPlane, 0);
                SendFinish.TypeTips = MessageDialog.openType;
                JalneTorGame.jalneTor.slistener.send(currentPlane + 15);
                return;
            }
        } else if (JalneTorGame.goumaifeiji == 0) {
            GameController.instance.showPanel(51);
            return;
        } else {
            // The check is >=, so a balance equal to the price still buys the plane.
            if (GameData.getZuanShi() >= GameData.dataFeiji.get(currentPlane).zuanshijiage) {
                GameData.addZuanShi(-GameData.dataFeiji.get(currentPlane).zuanshijiage);
                GameData.setBuyFeijiID(currentPlane, 0);
                GameData.buyFeiJi();
                showUpgradeControls();
                updateEquipNewMarks();
                return;
            }
            GameData.openZuanshibuzu(GameData.dataFeiji.get(currentPlane).zuanshijiage);
            return;
        }
    }

    /**
     * The same flow as buyCurrentPlane for a given index, which first becomes currentPlane; the
     * code sent is index + 15.
     */
    public void buyPlane(int index) {
        currentPlane = index;
        GameData.setBuyFeijiID(index, 0);
        if (JalneTorGame.closeZiyuan == 0) {
            if (JalneTorGame.goumaifeiji == 0) {
                GameController.instance.showPanel(51);
                return;
            } else {
                GameData.setBuyFeijiID(index, 0);
                SendFinish.TypeTips = MessageDialog.openType;
                JalneTorGame.jalneTor.slistener.send(index + 15);
                return;
            }
        } else if (JalneTorGame.goumaiType == 0) {
            if (JalneTorGame.goumaifeiji == 0) {
                GameController.instance.showPanel(51);
                return;
            } else {
                GameData.setBuyFeijiID(index, 0);
                SendFinish.TypeTips = MessageDialog.openType;
                JalneTorGame.jalneTor.slistener.send(index + 15);
                return;
            }
        } else if (JalneTorGame.goumaifeiji == 0) {
            GameController.instance.showPanel(51);
            return;
        } else {
            if (GameData.getZuanShi() >= GameData.dataFeiji.get(index).zuanshijiage) {
                GameData.addZuanShi(-GameData.dataFeiji.get(index).zuanshijiage);
                GameData.setBuyFeijiID(index, 0);
                GameData.buyFeiJi();
                showUpgradeControls();
                updateEquipNewMarks();
                return;
            }
            GameData.openZuanshibuzu(GameData.dataFeiji.get(index).zuanshijiage);
            return;
        }
    }
}
