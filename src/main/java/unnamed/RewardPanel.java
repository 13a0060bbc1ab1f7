/*
 * Full-screen panel that opens a reward box and presents the items inside it. showRewards builds
 * an icon, name, quality and frame effect for each reward row. It then slides down the box chosen
 * by the static phase and opens it. RewardAnimationListener flies the icons into a row. act counts
 * frames to show a summary dialog and then allows a tap to finish. setupLayout and loadResources
 * must run before showRewards, which needs the box effects and the overlay.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.DataItemRes;
import com.jalnetor.game.bean.GameData;

public class RewardPanel extends Group
  implements Disposable
{
    /**
     * Static, so it is shared by every panel. 0 selects the front box effect and 1 the back one;
     * any other value keeps whichever effect an earlier call chose.
     */
    public static int phase;
    /**
     * Box effect for the current showing; OpenBoxRunnable and RewardAnimationListener act on it.
     */
    SpineActor activeEffect;
    private SpineActor frontEffect;
    private SpineActor backEffect;
    /**
     * Stage counter. RewardAnimationListener sets 1, AdvanceStepRunnable sets 2 and act sets 3 and
     * then 4; only at 4 does StepClickListener finish the panel.
     */
    int step;
    /**
     * One icon per reward row, in row order. itemNames, borders, borderEffects and qualities are
     * parallel arrays with the same indexes.
     */
    Image[] itemIcons;
    private Image[] borders;
    /**
     * Null for plane rewards (type 8); draw and act skip null entries.
     */
    private SpineActor[] borderEffects;
    private TextureRegion background;
    /**
     * Called by StepClickListener on a tap at step 4, so it must be set before the panel reaches
     * that step.
     */
    ResultHandler callback;
  private String[] itemNames;
    private int[] qualities;
    private Image overlay;
  private int[][] rewards = null;

  /**
   * Summary built by buildRewardText and shown in the message dialog during step 2.
   */
  private String rewardText = "";
    /**
     * Counts act calls during steps 2 and 3; showRewards resets it to 0.
     */
    private int timer = 0;
    int index = 0;

    /**
     * The 480 by 800 bounds match the full-screen area that draw fills and that the overlay
     * covers.
     */
    public void setupLayout()
    {
        setBounds(0.0F, 0.0F, 480.0F, 800.0F);
        addListener(new PanelClickListener(this));
    }

    /**
     * Builds the two box effects and the tap overlay only once, so repeated calls just re-place
     * the effects at screen centre. The overlay uses the same region as the background and carries
     * StepClickListener, so it receives taps across the whole panel.
     */
    public void loadResources()
    {
        this.background = GameAssets.publicResAtlas.findRegion("tm");
        if (this.frontEffect == null)
        {
            this.frontEffect = new SpineActor(MenuRes.winboxSpine);
            this.frontEffect.setScale(1.3F);
        }

        if (this.backEffect == null)
        {
            this.backEffect = new SpineActor(MenuRes.winbox1Spine);
            this.backEffect.setScale(1.3F);
        }

        if (this.overlay == null)
        {
            this.overlay = new Image(this.background);
            this.overlay.setSize(480.0F, 800.0F);
            this.overlay.addListener(new StepClickListener(this));
        }

        this.frontEffect.setPosition(240.0F, 400.0F);
        this.backEffect.setPosition(240.0F, 400.0F);
    }

    public void setCallback(ResultHandler value)
    {
        this.callback = value;
    }

    /**
     * Rebuilds the panel for a new reward list, where each row is {type, id}. Old icons lose their
     * listeners before the arrays are replaced, and clearChildren drops the previous overlay, box
     * and icons. Children are then added in drawing order: overlay first, then the box, with the
     * icons on top.
     */
    public void showRewards(int[][] rewards)
    {
        clearChildren();
        timer = 0;
        this.rewards = rewards;
        rewardText = buildRewardText(rewards);
        this.step = 0;

        if (this.itemIcons != null)
        {
            for (int i = 0; i < this.itemIcons.length; i++)
            {
                this.itemIcons[i].clearListeners();
            }
        }

        this.itemNames = new String[rewards.length];
        this.itemIcons = new Image[rewards.length];
        this.borderEffects = new SpineActor[rewards.length];
        this.borders = new Image[rewards.length];
        this.qualities = new int[rewards.length];

        for (int i = 0; i < rewards.length; i++)
        {
            int itemType = rewards[i][0];
            int itemId = rewards[i][1];

            this.itemNames[i] = getItemName(itemType, itemId);

            this.qualities[i] = getItemQuality(itemType, itemId);
            Image borderImage;

            // getItemQuality returns -1 when no DataItem matches, which includes every type of 4
            // and above. Such rows get a default action_1 frame effect and no border image.
            // Quality k selects frame region index k and animation "action_k"; for example,
            // quality 2 gives region index 2 and action_2.
            if (this.qualities[i] >= 0)
            {
                this.borders[i] = (borderImage = new Image(MenuRes.uiAtlas.findRegion("zhuangbeikuang", this.qualities[i])));

                borderImage.setOrigin(borderImage.getWidth() / 2.0F, borderImage.getHeight() / 2.0F);

                SpineActor tmpActor = new SpineActor(MenuRes.zhuangbeikuangSpine);

                tmpActor.setAnimation("action_" + this.qualities[i], true);
                this.borderEffects[i] = tmpActor;
            }
            else
            {
                this.borderEffects[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
                this.borderEffects[i].setAnimation("action_1", true);
            }

            // Types below 4 index MenuRes.iconRegions by type and then id. Types 4 to 7 pick atlas
            // icons by name, type 4 choosing between two regions by whether id is 0. Type 8 icons
            // are resized to 63 by 63 and lose their frame effect.
            if (itemType < 4)
            {
                this.itemIcons[i] = new Image(MenuRes.iconRegions[itemType][itemId]); } else if (itemType == 4) { if (itemId == 0) { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("box-icon1")); } else { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("box-icon0")); } } else if (itemType == 5) { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("box-icon2")); } else if (itemType == 6) { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("jb" + itemId)); } else if (itemType == 7) { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("zs" + itemId)); } else if (itemType == 8) { this.itemIcons[i] = new Image(MenuRes.uiAtlas.findRegion("fj", itemId)); this.itemIcons[i].setSize(63.0F, 63.0F); this.borderEffects[i] = null;
            }

            // Parked off-screen until RewardAnimationListener positions and fades them in.
            this.itemIcons[i].setPosition(-100.0F, -100.0F);
            this.itemIcons[i].addListener(new ItemClickListener(this, i, itemType, itemId));
        }
        switch (phase)
        {
            case 0:
                this.activeEffect = this.frontEffect;
                break;
            case 1:
                this.activeEffect = this.backEffect;
        }

        // clearActions drops any earlier slide, and resetting the position to y 400 makes the 150
        // px move always end at y 250.
        this.activeEffect.clearActions();
        this.activeEffect.setPosition(240.0F, 400.0F);
        this.activeEffect.setAnimation("action_0", true);
        // After 0.3 s the slide ends and OpenBoxRunnable queues the opening animations and plays
        // the sound.
        this.activeEffect.addAction(Actions.sequence(Actions.moveBy(0.0F, -150.0F, 0.3F), Actions.run(new OpenBoxRunnable(this))));


        // The listener starts the icon fly-in when action_1 completes on this effect.
        this.activeEffect.setAnimationListener(new RewardAnimationListener(this));
        addActor(this.overlay);
        addActor(this.activeEffect);

        for (int i = 0; i < this.itemIcons.length; i++)
        {
            addActor(this.itemIcons[i]);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The background is drawn first, across the whole 480 by 800 area, so it sits under every
        // child.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        batch.draw(this.background, 0.0F, 0.0F, 480.0F, 800.0F);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        super.draw(batch, parentAlpha);

        // Frame effects and names are drawn only from step 1 on, over the icons, which are
        // children that super.draw has drawn.
        if (this.step > 0)
        {
            int i = 0;
            for (Image item : this.itemIcons)
            {
                if (this.borderEffects[i] != null)
                {
                    // Each frame effect takes its icon's colour, so it fades in with the icon's
                    // alpha. It is placed 31 px left of and below the icon's centre.
                    this.borderEffects[i].setTint(item.getColor());
                    this.borderEffects[i].setPosition(item.getX() + item.getWidth() / 2.0F - 31.0F, item.getY() + item.getHeight() / 2.0F - 31.0F);
                    this.borderEffects[i].draw(batch, parentAlpha);
                }
                if (this.step >= 2)
                {
                    // Names appear from step 2 onward, centred 10 px below each icon.
                    GameFont.drawMultiLineSmall(batch, this.itemNames[i], item.getX() + item.getWidth() / 2.0F, item.getY() - 10.0F, 0.0F, HAlignment.CENTER);
                }
                i++;
            }

            // Blinking "tap to continue" hint
            if ((this.step >= 2) && (ScreenSize.mode % 50 < 25))
            {
                GameFont.drawMultiLine(batch, "点击屏幕继续", 0.0F, 130.0F, 480.0F, HAlignment.CENTER);
            }
        }
    }

    @Override
    public void act(float deltaTime)
    {
        super.act(deltaTime);

        if (this.step > 0)
        {
            // The icons are children, which super.act advances. Frame effects are not children
            // and advance only here. Plane rewards have a null entry.
            for (SpineActor effect : this.borderEffects) {
                if (effect != null)
                    effect.act(deltaTime);
            }
            // At the 20th act call in step 2 the dialog opens and step becomes 3. The timer is not
            // reset, so in step 3 it already exceeds 10. For example, timer 20 gives step 3, and
            // the next call makes it 21, which gives step 4.
            if (this.step == 2)
            {
                this.timer += 1;

                if (this.timer == 20)
                {
                    MessageDialog.instance.show(this.rewardText);
                    this.step = 3;
                }
            }
            else if (this.step == 3)
            {
                this.timer += 1;

                if (this.timer > 10)
                {
                    this.step = 4;
                }
            }

        }
    }

    @Override
    public void dispose()
    {
    }

    /**
     * Finds the display name. Types below 4 search GameData.dataItem for a matching type and id.
     * Types 4 and 5 read the first string of a dataItemInfo entry, with type 4 choosing the entry
     * by whether id is 0. Types 6 and 7 use getItemRes and type 8 uses dataFeiji. It returns null
     * when no item matches or the type is above 8.
     */
    private String getItemName(int type, int id)
    {
        String text = null;
        if (type < 4)
        {
            for (DataItem item : GameData.dataItem)
            {
                if ((item.type == type) && (item.id == id))
                {
                    text = item.name;
                    break;
                }
            }
        }
        else if (type == 4)
        {
            if (id == 0)
            {
                text = GameData.dataItemInfo.get(2)[0];
            }
            else
            {
                text = GameData.dataItemInfo.get(1)[0];
            }
        }
        else if (type == 5)
        {
            text = GameData.dataItemInfo.get(0)[0];
        }
        else if (type == 6)
        {
            text = GameData.getItemRes(type, id).name;
        }
        else if (type == 7)
        {
            text = GameData.getItemRes(type, id).name;
        }
        else if (type == 8)
        {
            text = GameData.dataFeiji.get(id).name;
        }
        return text;
    }

    /**
     * Returns pinzhi of the matching DataItem for types below 4, and -1 otherwise; showRewards
     * treats -1 as no quality frame.
     */
    private int getItemQuality(int type, int id)
    {
        int pinzhi = -1;

        if (type < 4)
        {
            for (DataItem item : GameData.dataItem)
            {
                if ((item.type == type) && (item.id == id))
                {
                    pinzhi = item.pinzhi;
                    break;
                }
            }
        }
        return pinzhi;
    }

    /**
     * Builds the dialog text: a fixed heading, then one entry per reward, separated by commas and
     * ending with "!". For example, two rows give heading, entry A, comma, entry B, then "!".
     * Types 6 and 7 append the num field of their DataItemRes. A type 4 row whose id is not 0 or 1
     * adds no entry but still adds its separator.
     */
    private String buildRewardText(int[][] rewards)
    {
        String text = "恭喜您获得:\n";
        for (int i = 0; i < rewards.length; i++)
        {
            switch (rewards[i][0])
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    // Building the text also marks each type 0 to 3 reward as yongyou in its
                    // DataBeibao entry, so this call records ownership as well as producing text.
                    DataBeibao beibaoItem = GameData.getBeiBaoItemHas(rewards[i][0], rewards[i][1]);
                    if (!beibaoItem.yongyou)
                    {
                        beibaoItem.yongyou = true;
                    }

                    text = text + beibaoItem.getItem().name;
                    text = text + "x1";
                    break;
                case 4:
                    if (rewards[i][1] == 0)
                    {
                        text = text + "护盾x1";
                    }
                    else if (rewards[i][1] == 1)
                    {
                        text = text + "核弹x1";
                    }
                    break;
                case 5:
                    text = text + "寻宝卷x1";
                    break;
                case 6:
                    DataItemRes itemRes2 = GameData.getItemRes(6, rewards[i][1]);

                    text = text + "金币x" + itemRes2.num;
                    break;
                case 7:
                    DataItemRes itemRes3 = GameData.getItemRes(7, rewards[i][1]);

                    text = text + "钻石x" + itemRes3.num;
                    break;
                case 8:
                    text = text + GameData.dataFeiji.get(rewards[i][1]).name + "x1";

                    break;
            }
            if (i == rewards.length - 1)
            {
                text = text + "!";
            }
            else
            {
                text = text + ",";
            }
        }
        return text;
    }
}
