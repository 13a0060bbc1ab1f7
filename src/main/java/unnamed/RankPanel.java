/*
 * Ranking screen with four tabs: tabs 0 to 2 list entries from GameData.dataPaihang1, dataPaihang2
 * and dataHistoryRank in a scroll pane, and tab 3 shows rule text read from a file. init must run
 * once before draw or act, since it creates the tab buttons, label regions and scroll pane they
 * use. RankTabListener switches tabIndex and calls updateTabs and refreshList, which rebuilds the
 * table and arms refreshTimer so act later scrolls tab 0 to the player's row. The edit button
 * starts NameInputTask, whose input returns through changeNickname.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class RankPanel extends Group implements Disposable {

    ScrollPane rankScroll;
    ImageButton[] tabButtons;
    TextureRegion[][] tabImages;
    TextureRegion tabSelected;
    TextureRegion rankLabel;
    TextureRegion rankBar;
    TextureRegion nameLabel;
    /**
     * Tab currently shown, 0 to 3; selects the list in refreshList and the content in draw.
     */
    int tabIndex;
    /**
     * Tab under a finger, set by RankTabListener.touchDown and reset to tabIndex on release; draw
     * uses it to show a raised label on a pressed tab.
     */
    int pressedTab;
    String[] ruleLines;
    /**
     * Wrapped height of each rule line at width 400, used by draw to step lines down.
     */
    float[] ruleLineWidths;
    String nickname;
    int nicknameLength;
    final int maxNameLength;
    String ruleCache;
    String ruleText;
    int refreshTimer;
    /**
     * Row of GameData.uid in tab 0's list, or -1 when it is absent or another tab was built.
     */
    int myRankIndex;
    private NinePatch frame;
    private TextureRegion titleImage;
    private CloseButton editButton;

    public RankPanel() {
        this.nickname = "\u70b9\u51fb\u8f93\u5165";
        this.nicknameLength = 0;
        this.maxNameLength = 10;
        this.ruleCache = "";
        this.ruleText = "";
        this.refreshTimer = 0;
        this.myRankIndex = -1;
    }

    public void onShow() {
    }

    /**
     * Detaches the pane from its parent and old content before installing the new table; with
     * resetScroll both axes return to the start, and updateVisualScroll applies that at once.
     */
    private void setScrollWidget(final Actor widget, final boolean resetScroll) {
        this.rankScroll.clearChildren();
        this.rankScroll.remove();
        if (resetScroll) {
            this.rankScroll.setScrollPercentY(0.0f);
            this.rankScroll.setScrollPercentX(0.0f);
            this.rankScroll.updateVisualScroll();
        }
        this.rankScroll.setWidget(widget);
    }

    public void refreshList() {
        int index = 0;
        this.myRankIndex = -1;
        this.removeActor(this.rankScroll);
        final Table table = new Table(MenuRes.skin);
        // For tab 3 the pane is removed above and not re-added, so the rules tab has no scroll
        // pane and myRankIndex stays -1.
        if (this.tabIndex < 3) {
            switch (this.tabIndex) {
                case 0: {
                    for (int row = 0; row < GameData.dataPaihang1.size; ++row) {
                        table.add(new RankItem(row, this.tabIndex));
                        table.row();
                        if (GameData.dataPaihang1.get(row).getUid().equals(GameData.uid)) {
                            this.myRankIndex = row;
                        }
                    }
                    break;
                }
                case 1: {
                    while (index < GameData.dataPaihang2.size) {
                        table.add(new RankItem(index, this.tabIndex));
                        table.row();
                        ++index;
                    }
                    break;
                }
                case 2: {
                    for (int row = 0; row < GameData.dataHistoryRank.size; ++row) {
                        table.add(new RankItem(row, this.tabIndex, GameData.dataHistoryRank.get(row)));
                        table.row();
                    }
                    break;
                }
            }
            table.row();
            table.top();
            table.left();
            table.layout();
            this.setScrollWidget(table, true);
            this.rankScroll.setSize(430.0f, 375.0f);
            this.rankScroll.setPosition(25.0f, 16.0f);
            this.addActor(this.rankScroll);
            this.refreshTimer = 1;
        }
    }

    public void scrollToMyRank() {
        // Each row adds 2.5 percent of the scroll range: myRankIndex 9 gives 0.025 * 10 = 0.25.
        // Row 0 is skipped since refreshList already left the pane at the top.
        if (this.tabIndex == 0 && this.myRankIndex > -1 && this.myRankIndex != 0) {
            this.rankScroll.setScrollPercentY(0.025f * (this.myRankIndex + 1));
            this.rankScroll.updateVisualScroll();
        }
    }

    public void init() {
        this.setSize(480.0f, 542.0f);
        this.frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleImage = MenuRes.uiAtlas.findRegion("biaoti_paihang");
        this.tabSelected = MenuRes.buttonAtlas.findRegion("guizeButton", 1);
        this.nameLabel = MenuRes.uiAtlas.findRegion("dangqiannicheng");
        this.rankLabel = MenuRes.uiAtlas.findRegion("rank", 0);
        this.rankBar = MenuRes.uiAtlas.findRegion("paihangtiao", 2);
        // Buttons sit 112 apart from x 16, so tab 2 starts at 240; each button's down image is the
        // same region as tabSelected.
        this.tabButtons = new ImageButton[4];
        for (int tab = 0; tab < this.tabButtons.length; ++tab) {
            this.tabButtons[tab] = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 1)));
            this.tabButtons[tab].addListener(new RankTabListener(this, tab));
            this.tabButtons[tab].setPosition(tab * 112 + 16, 400.0f);
        }
        final int[] dimensions = {4, 2};
        this.tabImages = new TextureRegion[dimensions[0]][dimensions[1]];
        // Column 0 holds the normal label (guizeStr index tab) and column 1 the highlighted one
        // (index tab + 4), which draw uses for the current or pressed tab.
        for (int tab = 0; tab < this.tabImages.length; ++tab) {
            this.tabImages[tab][0] = MenuRes.uiAtlas.findRegion("guizeStr", tab);
            this.tabImages[tab][1] = MenuRes.uiAtlas.findRegion("guizeStr", tab + 4);
        }
        this.updateTabs(this.tabIndex);
        if (this.editButton == null) {
            this.editButton = new CloseButton(MenuRes.buttonAtlas.findRegion("xiugai"));
            this.editButton.setClickAction(new NameInputTask(this));
            this.editButton.setPosition(375.0f, 460.0f);
            this.addActor(this.editButton);
        }
        if (this.rankScroll == null) {
            this.rankScroll = new ScrollPane(null, MenuRes.skin);
        }
        this.refreshList();
    }

    final void loadRule() {
        // Reads the file only when the rule name from GameData.sv_huodong_go differs from the
        // cached one, so revisiting tab 3 reuses ruleLines.
        if (!this.ruleCache.equals(GameData.sv_huodong_go.getRule())) {
            this.ruleCache = GameData.sv_huodong_go.getRule();
            this.ruleText = StringUtil.readText("Xplane2/" + this.ruleCache).trim();
            this.splitRuleLines(this.ruleText);
        }
    }

    private void splitRuleLines(final String text) {
        this.ruleLines = StringUtil.split(text, "~");
        this.ruleLineWidths = new float[this.ruleLines.length];
        float totalHeight = 8.0f;
        for (int line = 0; line < this.ruleLineWidths.length; ++line) {
            // Height of the segment wrapped at 400, the same width draw uses for the text.
            this.ruleLineWidths[line] = GameFont.wrappedHeight(this.ruleLines[line], 0.0f, 0.0f, 400.0f, HAlignment.LEFT);
            totalHeight = totalHeight + this.ruleLineWidths[line] + 7.0f;
        }
    }

    public void changeNickname(final String input) {
        // limitNickname runs first and sets nicknameLength; it updates nickname only when the
        // input fits.
        this.limitNickname(input);
        // Checks run in order: offline, too long, then empty, and only a passing name is sent with
        // onChangeName. GameData.name is not changed here; applyNickname does that.
        if (JalneTorGame.isNetwork) {
            if (this.nicknameLength > 10) {
                MessageDialog.instance.show("\u53ea\u80fd\u8f93\u516510\u4e2a\u5b57\u7b26\u62165\u4e2a\u4e2d\u6587!");
            } else if (this.nickname.equals("")) {
                MessageDialog.instance.show("\u60a8\u8f93\u5165\u7684\u6635\u79f0\u4e3a\u7a7a!");
            } else {
                JalneTorGame.statisticsService.onChangeName(this.nickname);
            }
        } else {
            MessageDialog.instance.show("\u4fee\u6539\u6635\u79f0\u5931\u8d25,\u7f51\u7edc\u5f02\u5e38");
        }
    }

    // Wide characters count twice; stops without changing the nickname once the limit is exceeded
    private void limitNickname(final String input) {
        this.nicknameLength = 0;
        final char[] chars = input.toCharArray();
        int count = 0;
        // Example: five wide characters total 10 and pass; a sixth makes 12 and returns early,
        // leaving nickname as it was.
        for (final char ch : chars) {
            if (CodeValidator.isWide(ch)) {
                this.nicknameLength += 2;
            } else {
                ++this.nicknameLength;
            }
            if (this.nicknameLength > 10) {
                return;
            }
            ++count;
        }
        // Reached only when every character fit, so count equals the input length and the whole
        // input is kept; spaces then become commas.
        this.nickname = input.substring(0, count);
        this.nickname = this.nickname.replaceAll(" ", ",");
    }

    public void applyNickname() {
        GameData.name = this.nickname;
        MessageDialog.instance.show("\u60a8\u7684\u6635\u79f0\u4fee\u6539\u6210\u529f");
        ActivityManager.manager.refresh();
    }

    public void reload() {
        this.refreshList();
    }

    /**
     * All four buttons are detached, then each one except the selected tab is re-added, so the
     * current tab has no clickable button and draw paints it from tabSelected instead.
     */
    public void updateTabs(final int selectedTab) {
        int tab = 0;
        for (int index = 0; index < this.tabButtons.length; ++index) {
            this.tabButtons[index].remove();
        }
        while (tab < this.tabButtons.length) {
            if (tab != selectedTab) {
                this.addActor(this.tabButtons[tab]);
            }
            ++tab;
        }
    }

    /**
     * Returns to tab 0 and arms the scroll timer without rebuilding the list, so the table from
     * the last refreshList stays in the pane.
     */
    public void resetTabs() {
        this.tabIndex = 0;
        this.pressedTab = 0;
        this.updateTabs(this.tabIndex);
        this.refreshTimer = 1;
    }

    @Override
    public void draw(final Batch batch, final float alpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
        MenuRes.drawKuang1(batch, this.getX() + 7.0f, this.getY(), 466.0f, 565.0f);
        this.frame.draw(batch, this.getX() + this.getWidth() / 2.0f - 80.0f, this.getY() + 557.0f + 23.0f - 44.0f - 14.0f, 160.0f, 44.0f);
        batch.draw(this.titleImage, this.getX() + this.getWidth() / 2.0f - this.titleImage.getRegionWidth() / 2, this.getY() + 557.0f + 23.0f - 37.0f - 16.0f);
        batch.draw(this.rankLabel, this.getX() + 50.0f, this.getY() + 460.0f);
        batch.draw(this.nameLabel, this.getX() + 155.0f, this.getY() + 470.0f);
        GameFont.drawMultiLine(batch, GameData.name, 250.0f + this.getX(), 491.0f + this.getY(), 0.0f, HAlignment.LEFT);
        batch.draw(this.rankBar, this.getX() + 15.0f, this.getY() + 368.0f);
        if (this.tabIndex == 0) {
            if (GameData.dataPaihang1.size == 0) {
                GameFont.drawMultiLine(batch, "\u6682\u65e0\u6392\u884c", 240.0f + this.getX(), 250.0f + this.getY(), 0.0f, HAlignment.CENTER);
            }
        } else if (this.tabIndex == 1) {
            if (GameData.dataPaihang2.size == 0) {
                GameFont.drawMultiLine(batch, "\u6682\u65e0\u6392\u884c", 240.0f + this.getX(), 250.0f + this.getY(), 0.0f, HAlignment.CENTER);
            }
        } else if (this.tabIndex == 2) {
            if (GameData.dataHistoryRank.size == 0) {
                GameFont.drawMultiLine(batch, "\u6682\u65e0\u6392\u884c", 240.0f + this.getX(), 250.0f + this.getY(), 0.0f, HAlignment.CENTER);
            }
        } else if (this.tabIndex == 3) {
            // Rule paragraphs run downward: with heights 40 and 20, the second starts 47 below the
            // first and the next would be 27 lower still.
            float lineY = 210.0f + this.getY();
            for (int line = 0; line < this.ruleLines.length; ++line) {
                GameFont.drawColoredText(batch, this.ruleLines[line], 40.0f + this.getX(), this.getY() + 8.0f + lineY, 1.0f, 400.0f, HAlignment.LEFT);
                lineY = lineY - this.ruleLineWidths[line] - 7.0f;
            }
        }
        super.draw(batch, alpha);
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        for (int i = 0; i < this.tabButtons.length; ++i) {
            // While a different tab is held down, its button shows its own down image, so only the
            // highlighted label is drawn, raised to y + 420.
            if (i == this.pressedTab && this.pressedTab != this.tabIndex && this.tabButtons[i].isPressed()) {
                batch.draw(this.tabImages[i][1], this.getX() + 16.0f + i * 112 + this.tabSelected.getRegionWidth() / 2 - this.tabImages[i][1].getRegionWidth() / 2, this.getY() + 400.0f + 20.0f);
            } else {
                // The current tab has no button (see updateTabs), so the selected background is
                // drawn here; labels are centered on it using integer halves of region widths.
                if (i == this.tabIndex) {
                    batch.draw(this.tabSelected, this.getX() + 16.0f + i * 112, this.getY() + 400.0f);
                    batch.draw(this.tabImages[i][1], this.getX() + 16.0f + i * 112 + this.tabSelected.getRegionWidth() / 2 - this.tabImages[i][1].getRegionWidth() / 2, this.getY() + 400.0f + 20.0f);
                } else {
                    batch.draw(this.tabImages[i][0], this.getX() + 16.0f + i * 112 + this.tabSelected.getRegionWidth() / 2 - this.tabImages[i][0].getRegionWidth() / 2, this.getY() + 400.0f + 23.0f);
                }
            }
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void act(final float delta) {
        // After refreshList sets 1, act raises it to 2, 3, 4 and 5, so scrollToMyRank runs on the
        // fourth frame and the timer goes idle.
        if (this.refreshTimer > 0) {
            ++this.refreshTimer;
            if (this.refreshTimer >= 5) {
                this.scrollToMyRank();
                this.refreshTimer = 0;
            }
        }
        super.act(delta);
    }
}
