/*
 * Shows a scrollable list with one ChallengeItem per entry of GameData.dataTiaozhan, plus two
 * counts derived from GameData.getTiaozhanNum and a VIP bonus. init creates the ScrollPane and the
 * shuoming button once, loads three icon regions and rebuilds the list. buildList replaces the
 * pane's widget and sets needsScrollReset, so the next draw scrolls to the top after the children
 * are drawn. setSelected stores the item that activateSelected later starts. vipBonus stays 0
 * until refreshVipBonus runs.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class ChallengeListPanel extends Group implements Disposable {
    public boolean needsScrollReset;
    private ScrollPane scrollPane;
    public CloseButton closeButton;
    private TextureRegion[] icons;
    ChallengeItem selectedItem;
    int vipBonus;

    public void onShow() {
    }

    /**
     * Detaches the pane from its parent and clears its children before swapping the widget. When
     * resetScroll is set, both scroll percentages go to 0, and updateVisualScroll applies them at
     * once instead of easing toward them.
     */
    private void setScrollContent(Actor actor, boolean resetScroll) {
        scrollPane.clearChildren();
        scrollPane.remove();
        if (resetScroll) {
            scrollPane.setScrollPercentY(0);
            scrollPane.setScrollPercentX(0);
            scrollPane.updateVisualScroll();
        }
        scrollPane.setWidget(actor);
    }

    public void buildList() {
        // The old pane is taken out first and re-added at the end, after its size and position are
        // set.
        removeActor(scrollPane);
        final Table t = new Table(MenuRes.skin);
        for (int i = 0; i < GameData.dataTiaozhan.size; i++) {
            t.add(new ChallengeItem(i));
            t.row();
        }
        t.row();
        t.top();
        t.left();
        t.layout();
        setScrollContent(t, true);
        scrollPane.setSize(430, 420);
        scrollPane.setPosition(25, 65);
        addActor(scrollPane);
        needsScrollReset = true;
    }

    /**
     * Percent 0 is the top and 1 is the bottom. The visual scroll jumps to the bottom first, then
     * the target is set back to 0, so the visual position starts at the bottom while the target is
     * the top.
     */
    public void scrollToTop() {
        // 0 顶
        // 1 底
        scrollPane.setScrollPercentY(1);
        scrollPane.updateVisualScroll();
        scrollPane.setScrollPercentY(0);

    }

    public void init() {
        setSize(480, 542);
        if (scrollPane == null) {
            scrollPane = new ScrollPane(null, MenuRes.skin);
        }
        icons = new TextureRegion[3];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = MenuRes.uiAtlas.findRegion("tiaozhanImage", i);
        }
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shuoming"));
            closeButton.setClickAction(new ChallengeListCloseAction(this));
        }
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 21, 513);
        addActor(closeButton);
        buildList();

    }

    public void setSelected(ChallengeItem selected) {
        selectedItem = selected;
    }

    public void activateSelected() {
        if (selectedItem != null) {
            selectedItem.startChallenge();
        }
    }

    /**
     * dataVip is indexed from 0 while vipLv counts from 1, so level 3 reads entry 2, and num[4] of
     * that entry becomes the bonus. A level of 0 or below keeps the bonus at 0.
     */
    public void refreshVipBonus() {
        vipBonus = 0;
        if (GameData.vipLv > 0) {
            vipBonus = GameData.dataVip.get(GameData.vipLv - 1).num[4];
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        MenuRes.drawKuang1(batch, getX() + 7, getY(), 466, 565);
        batch.draw(icons[0], getX() + 30, getY() + 510);
        batch.draw(icons[1], getX() + 25, getY() + 522);
        batch.draw(icons[2], getX() + 25, getY() + 488);
        GameFont.setColor(0, 255, 0, 255);
        // The first count is getTiaozhanNum minus vipBonus, floored at 0; the second is the
        // smaller of the two values. With 5 and a bonus of 2 they show 3 and 2; with 1 and a bonus
        // of 2 they show 0 and 1.
        int free = GameData.getTiaozhanNum() - vipBonus;
        GameFont.drawMultiLine(batch, (free <= 0 ? 0 : free) + "", 117 + getX(), 543
                + getY(), 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch,
                (GameData.getTiaozhanNum() > vipBonus ? vipBonus : GameData.getTiaozhanNum()) + "", 192 + getX(), 508 + getY(),
                0, HAlignment.CENTER);

        super.draw(batch, parentAlpha);
        // The scroll reset waits until after super.draw so the freshly built table is in place.
        // Clearing the flag makes it run once per buildList.
        if (needsScrollReset) {
            needsScrollReset = false;
            scrollToTop();
        }
    }

    @Override
    public void dispose() {

    }
}
