/*
 * Builds a 480x542 panel with two buttons, a scrolling list of reward rows, and a fixed strip of
 * five reward icons with counts. init loads regions and creates the buttons and scroll pane on the
 * first call, then calls refreshList. refreshList fills a Table with one InviteRewardRow per
 * GameData.dataYingxionglian entry and puts the table in the pane. A row stored with
 * setSelectedHero is claimed later through applySelection. draw paints the frame, header, dividers
 * and icon strip, then the children.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class InviteDialog2 extends Group implements Disposable {

    private NinePatch panelFrame;
    private NinePatch listFrame;
    private TextureRegion title;
    private TextureRegion[] heroTexts;
    private TextureRegion[] itemIcons;
    ScrollPane scrollPane;
    CloseButton inviteFriendButton;
    CloseButton inviteCodeButton;
    /**
     * Null until setSelectedHero is called; applySelection does nothing while it is null.
     */
    private InviteRewardRow selectedEntry;
    /**
     * Counts shown beside itemIcons, paired by index; both arrays hold five entries.
     */
    int[] rewardValues = {2000, 40, 5, 3, 1};
    private NinePatch derivedPanel;
    private NinePatch derivedPanel2;

    public void update() {


    }

    /**
     * Drops the pane's old children and detaches it from its parent before setting the new widget.
     * With resetPosition, it scrolls back to the top-left and applies that at once through
     * updateVisualScroll.
     */
    private void setScrollContent(Actor dialogContent, boolean resetPosition) {

        scrollPane.clearChildren();
        scrollPane.remove();

        if (resetPosition) {
            scrollPane.setScrollPercentY(0);
            scrollPane.setScrollPercentX(0);
            scrollPane.updateVisualScroll();
        }

        scrollPane.setWidget(dialogContent);
    }

    public void refreshList() {
        // set up the children
        this.removeActor(scrollPane);
        // A new Table is built on each call, so the list matches the current size of
        // GameData.dataYingxionglian, with rows indexed from 0.
        Table dialogContent = new Table(MenuRes.skin);

        for (int i = 0; i < GameData.dataYingxionglian.size; i++) {
            dialogContent.add(new InviteRewardRow(i));
            dialogContent.row();
        }

        // Rows are packed to the top-left and laid out before the table goes into the pane.
        dialogContent.row();
        dialogContent.top();
        dialogContent.left();
        dialogContent.layout();

        setScrollContent(dialogContent, true);

        // Size and position are set after setScrollContent, because that method detaches the pane,
        // and addActor then puts it back. The pane spans x 25 to 455 and y 145 to 400.
        scrollPane.setSize(430, 255);
        scrollPane.setPosition(25, 145);
        this.addActor(scrollPane);
    }

    public void setSelectedHero(InviteRewardRow dialogEntry) {
        selectedEntry = dialogEntry;
    }

    /**
     * Delegates to the stored row's claimReward.
     */
    public void applySelection() {
        if (selectedEntry != null) {
            selectedEntry.claimReward();
        }
    }

    public void init() {

        setSize(480, 542);

        heroTexts = new TextureRegion[3];
        for (int i = 0; i < heroTexts.length; i++) {
            heroTexts[i] = MenuRes.uiAtlas.findRegion("yingxionglianStr", i);
        }

        panelFrame = new NinePatch(MenuRes.uiAtlas.findRegion("kuang3"), 20, 20, 30, 30);

        listFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        title = MenuRes.uiAtlas.findRegion("biaoti_yingxionglian");

        itemIcons = new TextureRegion[5];

        itemIcons[0] = MenuRes.uiAtlas.findRegion("chengjiujinbi");
        itemIcons[1] = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
        itemIcons[2] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
        itemIcons[3] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
        itemIcons[4] = MenuRes.uiAtlas.findRegion("juanzhouda");

        // Both strips use the same region: the first is drawn as the divider above the list at y
        // 385, and the second below it at y 110.
        derivedPanel = new NinePatch(MenuRes.uiAtlas.findRegion("tiao"), 128, 128, 12, 13);
        derivedPanel2 = new NinePatch(MenuRes.uiAtlas.findRegion("tiao"), 128, 128, 25, 0);
        derivedPanel2.scale(1, -1);

        // Buttons, listeners and the scroll pane are created only once; repeated init calls
        // reposition and re-add them, and refreshList rebuilds the list each time.
        if (inviteFriendButton == null) {
            inviteFriendButton = new CloseButton(MenuRes.buttonAtlas.findRegion("yaoqinghaoyou"));
            inviteFriendButton.setOnClick(new InviteFriendListener(this));
        }

        if (inviteCodeButton == null) {
            inviteCodeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("yaoqingma"));
            inviteCodeButton.setOnClick(new InviteCodeListener(this));
        }

        inviteFriendButton.setPosition(40, 465);
        // Invite-code button right-aligned with the same 40 px margin as the invite-friend button.
        inviteCodeButton.setPosition(480 - 40 - inviteCodeButton.getWidth(), 465);

        this.addActor(inviteFriendButton);
        this.addActor(inviteCodeButton);

        if (scrollPane == null) {
            // Created with no widget; refreshList supplies the table.
            scrollPane = new ScrollPane(null, MenuRes.skin);
        }

        refreshList();
    }

    public void reportInviteEvent() {
        // Sends event 32 to the statistics service with null as its second argument.
        JalneTorGame.statisticsService.onEvent(32, null);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.setColor(1, 1, 1, 1);

        GameFont.setColor(255, 255, 255, 255);
        MenuRes.drawKuang1(batch, getX() + 7, getY(), 466, 565);
        // Header frame centred at x = 240 - 85; y = 557 + 23 - 44 - 14 = 522, so its top at 566
        // sits just above the 565-high outer frame.
        listFrame.draw(batch, getX() + getWidth() / 2 - 85,
                getY() + 557 + 23 - 44 - 14, 170, 44);

        // Title at y 529, 7 px above the header frame's base.
        batch.draw(title, getX() + getWidth() / 2 - title.getRegionWidth() / 2,
                getY() + 557 + 23 - 37 - 14);

        batch.draw(heroTexts[0], getX() + 30, getY() + 406);

        batch.draw(heroTexts[1], getX() + 180, getY() + 406);

        derivedPanel.draw(batch, 13 + getX(), 385 + getY(), getWidth() - 26, 25);
        derivedPanel2.draw(batch, 13 + getX(), 110 + getY(), getWidth() - 26, 25);


        panelFrame.draw(batch, 30 + getX(), 15 + getY(), 420, 112);

        // Icons step 79 px: x 55, 134, 213, 292 and 371. Each is centred on y 64, and its count is
        // drawn 30 px to the right at y 44.
        final int xDiff = 79;

        for (int i = 0; i < itemIcons.length; i++) {
            batch.draw(itemIcons[i], getX() + 55 + i * xDiff, getY() + 20 + 44
                    - itemIcons[i].getRegionHeight() / 2);
            GameFont.drawMultiLine(batch, "x" + rewardValues[i], i * xDiff + (getX() + 85), getY()
                    + 44, 0, HAlignment.LEFT);
        }

        // Third hero text centred horizontally at y 94, above the icon strip's frame.
        batch.draw(heroTexts[2], getX() + getWidth() / 2 - heroTexts[2].getRegionWidth() / 2,
                getY() + 94);

        // Children, the buttons and the scroll pane, draw last so they appear over the panel art.
        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {}
}
