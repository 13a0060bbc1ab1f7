/*
 * Click listener whose action code picks the effect. Codes 1 and 2 send a payment for the pack at
 * ShopDialog.payIndex, code 3 handles the VIP upgrade, and code 0 buys with 200 diamonds or, when
 * short, turns the dialog into a pack offer.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class ShopButtonListener extends ButtonClickListener {
    final ShopDialog screen;
    private final int action;

    ShopButtonListener(ShopDialog shopDialog, int i) {
        screen = shopDialog;
        action = i;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {  //按下
        boolean isDown = false;
        // Uses the same global touch lock as EquipPickListener.
        if (!JalneTorGame.isTouchBotton && JalneTorGame.touchTime_wait <= 0) {
            JalneTorGame.isTouchBotton = true;
            isDown = super.touchDown(event, x, y, pointer, button);
        }
        return isDown;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {  //弹起
        JalneTorGame.isTouchBotton = false;
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {  //点击
        switch (action) {
            case 1:
                SendFinish.sendMenuType = 1;
                // Payment codes match the prices ShopPanel shows: payIndex + 11 for type 1 here,
                // and payIndex + 7 for type 2 below.
                JalneTorGame.jalneTor.slistener.send(ShopDialog.payIndex + 11);
                break;
            case 2:
                SendFinish.sendMenuType = 1;
                JalneTorGame.jalneTor.slistener.send(ShopDialog.payIndex + 7);
                break;
            case 3:
                screen.reportStat();

                // At top VIP only a message is shown. Otherwise a positive goumaiType opens panel
                // 39, and code 4 is sent only at VIP 0 when the level has a positive RMB price.
                if (GameData.vipLv < GameData.dataVip.size) {
                    if (JalneTorGame.goumaiType > 0) {
                        GameController.instance.showPanel(39);
                    } else if (GameData.dataVip.get(GameData.vipLv).rmbjiage > 0) {
                        if (GameData.vipLv == 0) {
                            SendFinish.sendMenuType = 1;
                            JalneTorGame.jalneTor.slistener.send(4);
                        }
                    }
                } else {
                    MessageDialog.instance.show("已是至尊vip");
                }

                break;
            case 0:
                System.out.println("JalneTorGame.buyTiliType====" + JalneTorGame.buyTiliType);
                // A positive buyTiliType uses diamonds; 0 sends code 15 straight to the platform.
                if (JalneTorGame.buyTiliType > 0) {
                    if (GameData.getZuanShi() >= 200) {
                        GameData.addZuanShi(-200);
                        screen.buyTili();
                    } else {
                        if (JalneTorGame.closeZiyuan == 0) {
                            ShopDialog.shopType = 2;
                            if (JalneTorGame.close15 == 0) {
                                // Example: with 150 diamonds the shortfall is 50, so payIndex
                                // becomes 2 if pack 1's num[0] is at least 50, else 3.
                                if (200 - GameData.getZuanShi() <= GameData.dataZuanshi.get(1).num[0]) {
                                    ShopDialog.payIndex = 2;
                                } else {
                                    ShopDialog.payIndex = 3;
                                }
                            } else if (JalneTorGame.close15 == 1) {
                                ShopDialog.payIndex = 3;
                            } else if (JalneTorGame.close15 == 2) {
                                if (200 - GameData.getZuanShi() <= GameData.dataZuanshi.get(1).num[0]) {
                                    // Scans packs from the last index down and takes the first
                                    // whose num[0] exceeds the shortfall, mapping index i to
                                    // payIndex 3 - i; a match at i = 2 gives payIndex 1.
                                    for (int i = GameData.dataZuanshi.size - 1; i >= 0; i--) {
                                        if (200 - GameData.getZuanShi() < GameData.dataZuanshi.get(i).num[0]) {
                                            ShopDialog.payIndex = 3 - i;
                                            break;
                                        }
                                    }
                                } else {
                                    ShopDialog.payIndex = 3;
                                }
                            } else if (JalneTorGame.close15 == 3) {
                                ShopDialog.payIndex = 1;
                            }
                            // build runs only after shopType and payIndex are set, so it sees the
                            // new pack choice.
                            screen.build();
                        } else {
                            // With closeZiyuan set, the dialog is left as it is and a message
                            // carrying a ZuanshiBuyRunnable callback is shown.
                            MessageDialog.instance.show("钻石不足，请补充钻石！", new ZuanshiBuyRunnable(this));
                        }
                    }
                } else {  //购买体力
                    JalneTorGame.jalneTor.slistener.send(15);
                }
                break;
        }
    }
}
