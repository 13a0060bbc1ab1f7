/*
 * Shows a row of payment-slot buttons above a scrolling list of coin packs. buildLayout must run
 * first: the three JalneTorGame open flags decide how many pay buttons exist and which icon pair
 * each one shows. resetPage and PayButtonListener3 change selectedIndex and then run the same
 * chain: updatePayMethod sets GameData.zhifu, refreshPayButtons hides the chosen button, and
 * refreshItemList rebuilds the list from zhifu. draw paints the frame, the title and the slot
 * icons around the child actors.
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

public class CoinShopPanel extends Group implements Disposable {
    TextureRegion background;
    ScrollPane scrollPane;
    /**
     * 1 when the selected slot is the last pay button, else 0.
     */
    public int lastSelected;
    TextureRegion[] coinIcons;
    ImageButton[] payButtons;
    /**
     * Per slot, [0] is the icon drawn normally and [1] is the one drawn when the slot is selected
     * or pressed.
     */
    TextureRegion[][] payIcons;
    /**
     * Same region as the pay buttons' down state, drawn behind the selected slot while that slot's
     * button is detached.
     */
    TextureRegion rulesIcon;
    int selectedIndex;
    /**
     * Slot under a current touch; touchUp puts it back to selectedIndex.
     */
    int pressedIndex;
    private CloseButton closeButton;
    private NinePatch frame;
    private TextureRegion titleIcon;
    private GoldShopItem selectedItem;

    public void onShow() {
    }

    /**
     * Re-adding all buttons except index leaves the selected button out of the group, so it takes
     * no touches and draw paints rulesIcon in its slot; e.g. with four buttons and index 1,
     * buttons 0, 2 and 3 come back.
     */
    public void refreshPayButtons(int index) {
        for (int i = 0; i < payButtons.length; ++i) {
            payButtons[i].remove();
        }
        for (int i = 0; i < payButtons.length; ++i) {
            if (i != index) {
                addActor(payButtons[i]);
            }
        }
    }

    /**
     * Detaches the pane and swaps its widget; with resetScroll the new widget starts at the
     * top-left, and updateVisualScroll jumps the shown position there instead of easing from the
     * old one.
     */
    private void setScrollWidget(final Actor actor, final boolean resetScroll) {
        scrollPane.clearChildren();
        scrollPane.remove();
        if (resetScroll) {
            scrollPane.setScrollPercentY(0.0f);
            scrollPane.setScrollPercentX(0.0f);
            scrollPane.updateVisualScroll();
        }
        scrollPane.setWidget(actor);
    }

    /**
     * Pay buttons are built once, while payButtons is null, and only if some open flag is
     * positive; they are positioned here but added by refreshPayButtons.
     */
    public void buildLayout() {
        if (JalneTorGame.openDuanxin > 0 || JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
            this.rulesIcon = MenuRes.buttonAtlas.findRegion("guizeButton", 3);
            if (this.payButtons == null) {
                // Icon regions k and k+4 form a pair: 0 appears only with openDuanxin, 1 with
                // openWeixin, 2 with openZhifubao, and 3 is always last. Example: openDuanxin and
                // openZhifubao on, openWeixin off, gives slots 0/4, 2/6 and 3/7.
                if (JalneTorGame.openDuanxin > 0) {
                    if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
                        this.payButtons = new ImageButton[4];
                        this.payIcons = new TextureRegion[4][2];
                        for (int i = 0; i < this.payIcons.length; ++i) {
                            this.payIcons[i][0] = MenuRes.uiAtlas.findRegion("zhifuStr", i);
                            this.payIcons[i][1] = MenuRes.uiAtlas.findRegion("zhifuStr", i + 4);
                        }
                    } else if (JalneTorGame.openWeixin == 0 && JalneTorGame.openZhifubao == 0) {
                        this.payButtons = new ImageButton[2];
                        this.payIcons = new TextureRegion[2][2];
                        this.payIcons[0][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 0);
                        this.payIcons[0][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 4);
                        this.payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 3);
                        this.payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 7);
                    } else {
                        this.payButtons = new ImageButton[3];
                        this.payIcons = new TextureRegion[3][2];
                        this.payIcons[0][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 0);
                        this.payIcons[0][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 4);
                        if (JalneTorGame.openWeixin > 0) {
                            this.payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 1);
                            this.payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 5);
                        } else {
                            this.payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 2);
                            this.payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 6);
                        }
                        this.payIcons[2][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 3);
                        this.payIcons[2][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 7);
                    }
                } else if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
                    this.payButtons = new ImageButton[3];
                    this.payIcons = new TextureRegion[3][2];
                    for (int i = 0; i < this.payIcons.length; ++i) {
                        this.payIcons[i][0] = MenuRes.uiAtlas.findRegion("zhifuStr", i + 1);
                        this.payIcons[i][1] = MenuRes.uiAtlas.findRegion("zhifuStr", i + 1 + 4);
                    }
                } else {
                    // Reached only with openDuanxin off and exactly one other flag on, giving two
                    // slots: that flag's pair, then 3/7.
                    this.payButtons = new ImageButton[2];
                    this.payIcons = new TextureRegion[2][2];
                    if (JalneTorGame.openWeixin > 0) {
                        this.payIcons[0][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 1);
                        this.payIcons[0][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 5);
                    } else {
                        this.payIcons[0][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 2);
                        this.payIcons[0][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 6);
                    }
                    this.payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 3);
                    this.payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 7);
                }
                for (int i = 0; i < this.payButtons.length; ++i) {
                    this.payButtons[i] = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 2)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 3)));
                    this.payButtons[i].addListener(new PayButtonListener3(this, i));
                    // Button i sits i button-widths right of x 60 on row y 550, the same row draw
                    // uses for the slot icons.
                    this.payButtons[i].setPosition(60.0f + i * this.payButtons[i].getWidth(), 550.0f);
                }
            }
        }
        if (this.scrollPane == null) {
            this.scrollPane = new ScrollPane(null, MenuRes.skin);
        }
        this.setSize(480.0f, 800.0f);
        this.background = MenuRes.buttonAtlas.findRegion("di");
        this.frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleIcon = MenuRes.uiAtlas.findRegion("biaoti_jinbi");
        this.coinIcons = new TextureRegion[4];
        for (int i = 0; i < this.coinIcons.length; ++i) {
            this.coinIcons[i] = MenuRes.uiAtlas.findRegion("goumaijinbi", i);
        }
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            this.closeButton.setClickAction(SoundId.sound_ui_close, new ReturnMenuTask(this));
        }
        // The pane stays detached until refreshItemList fills it and re-adds it.
        this.removeActor(this.scrollPane);
        this.closeButton.setPosition(384.0f, 598.0f);
        this.addActor(this.closeButton);
    }

    /**
     * Maps selectedIndex to GameData.zhifu in buildLayout's slot order: the openDuanxin slot and
     * the last slot give 0, the openWeixin slot gives 1, and the openZhifubao slot gives 2.
     * Example: with only openWeixin and openZhifubao on, slot 0 gives 1 and slot 2 gives 0. With
     * only openDuanxin on, or with an index that no case lists, zhifu is left as it was.
     */
    final void updatePayMethod() {
        System.out.println(JalneTorGame.openDuanxin + "        " + JalneTorGame.openWeixin + "              " + JalneTorGame.openZhifubao);
        if (JalneTorGame.openDuanxin > 0) {
            if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
                switch (this.selectedIndex) {
                    case 1: {
                        GameData.zhifu = 1;
                        break;
                    }
                    case 2: {
                        GameData.zhifu = 2;
                        break;
                    }
                    case 0:
                    case 3: {
                        GameData.zhifu = 0;
                        break;
                    }
                }
            } else if (JalneTorGame.openWeixin > 0) {
                switch (this.selectedIndex) {
                    case 1: {
                        GameData.zhifu = 1;
                        break;
                    }
                    case 0:
                    case 2: {
                        GameData.zhifu = 0;
                        break;
                    }
                }
            } else if (JalneTorGame.openZhifubao > 0) {
                switch (this.selectedIndex) {
                    case 1: {
                        GameData.zhifu = 2;
                        break;
                    }
                    case 0:
                    case 2: {
                        GameData.zhifu = 0;
                        break;
                    }
                }
            }
        } else if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
            switch (this.selectedIndex) {
                case 0: {
                    GameData.zhifu = 1;
                    break;
                }
                case 1: {
                    GameData.zhifu = 2;
                    break;
                }
                case 2: {
                    GameData.zhifu = 0;
                    break;
                }
            }
        } else if (JalneTorGame.openWeixin > 0) {
            switch (this.selectedIndex) {
                case 0: {
                    GameData.zhifu = 1;
                    break;
                }
                case 1: {
                    GameData.zhifu = 0;
                    break;
                }
            }
        } else if (JalneTorGame.openZhifubao > 0) {
            switch (this.selectedIndex) {
                case 0: {
                    GameData.zhifu = 2;
                    break;
                }
                case 1: {
                    GameData.zhifu = 0;
                    break;
                }
            }
        }
    }

    /**
     * zhifu 0 takes the row count from dataJinbi and any other value takes it from dataJinbi1;
     * each row is a GoldShopItem built from its index alone.
     */
    public void refreshItemList() {
        System.out.println("GameData.zhifu===" + GameData.zhifu);
        this.removeActor(this.scrollPane);
        final Table table = new Table(MenuRes.skin);
        if (GameData.zhifu == 0) {
            // With goumaiType positive and slot 0 selected, the first two entries are skipped;
            // e.g. six entries give rows for items 2 to 5.
            if (JalneTorGame.goumaiType > 0 && this.selectedIndex == 0) {
                for (int i = 2; i < GameData.dataJinbi.size; ++i) {
                    table.add(new GoldShopItem(i));
                    table.row();
                }
            } else {
                for (int i = 0; i < GameData.dataJinbi.size; ++i) {
                    table.add(new GoldShopItem(i));
                    table.row();
                }
            }
        } else {
            for (int i = 0; i < GameData.dataJinbi1.size; ++i) {
                table.add(new GoldShopItem(i));
                table.row();
            }
        }
        table.row();
        table.top();
        table.left();
        table.layout();
        this.setScrollWidget(table, true);
        // Size and position are set after setScrollWidget, which places the pane inside the box
        // that draw paints from x 45, y 165.
        this.scrollPane.setSize(370.0f, 365.0f);
        this.scrollPane.setPosition(55.0f, 185.0f);
        this.addActor(this.scrollPane);
    }

    /**
     * Restores the default selection and needs the payButtons that buildLayout creates. zhifu is
     * preset from the flags, then updatePayMethod sets it for the default slot, which is 1 with
     * openDuanxin on and 0 otherwise. Example: all flags on gives selectedIndex 1, zhifu 1 and
     * lastSelected 0; only openDuanxin on gives two slots, with selectedIndex 1 and lastSelected
     * 1.
     */
    public void resetPage() {
        this.lastSelected = 0;
        if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
            if (JalneTorGame.openWeixin > 0) {
                GameData.zhifu = 1;
            } else if (JalneTorGame.openZhifubao > 0) {
                GameData.zhifu = 2;
            }
        }
        if (JalneTorGame.openDuanxin > 0) {
            this.selectedIndex = 1;
        } else {
            this.selectedIndex = 0;
        }
        // Matching pressedIndex to the selection keeps draw from showing a press highlight.
        this.pressedIndex = this.selectedIndex;
        this.refreshPayButtons(this.selectedIndex);
        this.updatePayMethod();
        if (this.selectedIndex == this.payButtons.length - 1) {
            this.lastSelected = 1;
        } else {
            this.lastSelected = 0;
        }
        this.refreshItemList();
    }

    /**
     * Layers: optional background, then box and title, then children through super.draw, then slot
     * icons over the pay buttons. Icons are centred on rulesIcon's width; e.g. widths 100 and 60
     * put an icon 20 px into its slot.
     */
    @Override
    public void draw(final Batch batch, final float delta) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The full-screen background is drawn only while currentPage is 9, the page ReturnMenuTask
        // switches to.
        if (GameController.currentPage == 9) {
            batch.draw(this.background, 0.0f, 0.0f, 480.0f, 800.0f);
        }
        MenuRes.drawKuang(batch, this.getX() + 45.0f, this.getY() + 165.0f, 390.0f, 485.0f);
        this.frame.draw(batch, this.getX() + this.getWidth() / 2.0f - 60.0f, this.getY() + 645.0f - 26.0f, 120.0f, 44.0f);
        batch.draw(this.titleIcon, this.getX() + this.getWidth() / 2.0f - this.titleIcon.getRegionWidth() / 2, this.getY() + 645.0f - 21.0f);
        super.draw(batch, delta);
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        if (this.payButtons != null) {
            for (int i = 0; i < this.payButtons.length; ++i) {
                // A pressed slot that is not selected gets its [1] icon without rulesIcon, because
                // its button's own down drawable lies underneath.
                if (i == this.pressedIndex && this.pressedIndex != this.selectedIndex && this.payButtons[i].isPressed()) {
                    batch.draw(this.payIcons[i][1], this.getX() + 60.0f + i * this.payButtons[i].getWidth() + this.rulesIcon.getRegionWidth() / 2 - this.payIcons[i][1].getRegionWidth() / 2, this.getY() + 550.0f + 13.0f);
                } else if (i == this.selectedIndex) {
                    batch.draw(this.rulesIcon, this.getX() + 60.0f + i * this.payButtons[i].getWidth(), this.getY() + 550.0f);
                    batch.draw(this.payIcons[i][1], this.getX() + 60.0f + i * this.payButtons[i].getWidth() + this.rulesIcon.getRegionWidth() / 2 - this.payIcons[i][1].getRegionWidth() / 2, this.getY() + 550.0f + 13.0f);
                } else {
                    batch.draw(this.payIcons[i][0], this.getX() + 60.0f + i * this.payButtons[i].getWidth() + this.rulesIcon.getRegionWidth() / 2 - this.payIcons[i][0].getRegionWidth() / 2, this.getY() + 550.0f + 16.0f);
                }
            }
        }
        // Shown only when offon_9_showRmb is 1: jifei1 and jifei2 joined, centred at x 240, y 120,
        // at scale 0.8.
        if (JalneTorGame.offon_9_showRmb == 1) {
            GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
            GameFont.drawMultiLineScaled(0.8f, batch, String.valueOf(JalneTorGame.jifei1) + JalneTorGame.jifei2, 240.0f + this.getX(), 120.0f + this.getY(), 0.0f, HAlignment.CENTER);
        }
    }

    public void setSelectedItem(final GoldShopItem selected) {
        this.selectedItem = selected;
    }

    /**
     * Does nothing until setSelectedItem stores an item.
     */
    public void purchaseSelected() {
        if (this.selectedItem != null) {
            this.selectedItem.completePurchase();
        }
    }

    /**
     * Buys through a fresh GoldShopItem for index, independent of selectedItem and of the list
     * shown.
     */
    public void purchaseItem(final int index) {
        System.out.println("JinBi.setSMS_buyOK_forOnlyAdd()");
        GoldShopItem item = new GoldShopItem(index);
        item.completeDefaultBuy();
    }

    @Override
    public void dispose() {
    }

    public static String[] coinGiftTexts;

    static {
        CoinShopPanel.coinGiftTexts = new String[] { "15000\u91d1\u5e01\u8d60\u90012500\u91d1\u5e01\uff0c\u4ec5\u9700", "7500\u91d1\u5e01\u8d60\u90011000\u91d1\u5e01\uff0c\u4ec5\u9700", "4000\u91d1\u5e01\u8d60\u9001500\u91d1\u5e01\uff0c\u4ec5\u9700", "2000\u91d1\u5e01\uff0c\u4ec5\u9700" };
    }
}
