/*
 * Draws the shop dialog's backing art and price text. Each frame it reads the static
 * ShopDialog.shopType and payIndex, the player's VIP level and the dialog's dirty flag. Types 1
 * and 2 share one pack layout that is shifted down by screen.yOffset, and type 4 shows the level's
 * recommended plane and equipment. Child actors are drawn by super.draw over this art, and the
 * type 4 badge counts are drawn after them.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

class ShopPanel extends Group {
    final ShopDialog screen;

    ShopPanel(ShopDialog shopDialog) {
        screen = shopDialog;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {  //渲染
        // Tint and font color start as opaque white each frame, because the branches below change
        // the font color and leave it changed.
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
        // Types 1 and 2 use a 290-high frame lowered by yOffset. Types 0 and 3 use the 400-high
        // frame only while VIP levels remain and dirty is unset, else a 270-high frame at y 390.
        // Types 4 and above always use the tall frame.
        if (ShopDialog.shopType != 1 && ShopDialog.shopType != 2) {
            if (ShopDialog.shopType < 4) {
                if (GameData.vipLv < GameData.dataVip.size && !screen.dirty) {
                    MenuRes.drawKuang(batch, getX(), 260.0F, 360.0F, 400.0F);
                } else {
                    MenuRes.drawKuang(batch, getX(), 390.0F, 360.0F, 270.0F);
                }
            } else {
                MenuRes.drawKuang(batch, getX(), 260.0F, 360.0F, 400.0F);
            }
        } else {
            MenuRes.drawKuang(batch, getX(), 390 - screen.yOffset, 360.0F, 290.0F);
        }
        // Title frame and tip image move down with yOffset only for types 1 and 2, matching their
        // frame.
        if (ShopDialog.shopType != 1 && ShopDialog.shopType != 2) {
            screen.titleFrame.draw(batch, getX() + 180.0F - 80.0F, 631.0F, 160.0F, 44.0F);
            batch.draw(screen.tipImage, getX() + 180.0F - screen.tipImage.getRegionWidth() / 2, getY() + 677.0F - 36.0F);
        } else {
            screen.titleFrame.draw(batch, getX() + 180.0F - 80.0F, 651 - screen.yOffset, 160.0F, 44.0F);
            batch.draw(screen.tipImage, getX() + 180.0F - screen.tipImage.getRegionWidth() / 2, getY() + 637.0F - 36.0F + 60.0F - screen.yOffset);
        }
        // Two dots sit beside the messages[11] and messages[12] lines drawn at y 490 and 460.
        if (ShopDialog.shopType == 4) {
            batch.draw(screen.dianImage, getX() + 25.0F, 476.0F);
            batch.draw(screen.dianImage, getX() + 25.0F, 446.0F);
        }
        switch (ShopDialog.shopType) {
            case 0:
                GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
                // messages[0] and [1] appear once the dialog is dirty or the player has any VIP
                // level.
                if (screen.dirty || GameData.vipLv > 0) {
                    GameFont.drawMultiLineScaled(1.2F, batch, screen.messages[0], 240.0F, 570.0F, 0.0F, HAlignment.CENTER);
                    GameFont.drawMultiLineScaled(1.2F, batch, screen.messages[1], 240.0F, 530.0F, 0.0F, HAlignment.CENTER);
                }
                // In the first layout with a VIP level left to buy, the price shows in one of
                // three forms. A positive goumaiType gives a diamond icon with zuanshijiage;
                // offon_9_showRmb 1 gives jifei1, the price for code 4 and jifei2; otherwise
                // isDrawRMB gives a plain yuan price.
                if (GameData.vipLv < GameData.dataVip.size && !screen.dirty) {
                    //升级VIP
                    GameFont.setColor(68.0F, 253.0F, 249.0F, 255.0F);
                    GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
                    if (JalneTorGame.goumaiType > 0) {
                        batch.draw(screen.buyIcons[1], 205.0F, 270.0F, 0.4F * screen.buyIcons[1].getRegionWidth(), 0.4F * screen.buyIcons[1].getRegionHeight());
                        GameFont.drawMultiLineScaled(0.8F, batch, "x" + GameData.dataVip.get(GameData.vipLv).zuanshijiage, 250.0F, 285.0F, 0.0F, HAlignment.CENTER);
                    } else if (JalneTorGame.offon_9_showRmb == 1) {
                        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                        GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(4) + "元，" + JalneTorGame.jifei2, 240.0F, getY() + 180.0F, 0.0F, HAlignment.CENTER);
                    } else if (JalneTorGame.isDrawRMB) {
                        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                        GameFont.drawMultiLineScaled(1.3F, batch, "￥" + talkindata.getRMB(4) + "元", 80.0F, 295.0F, 0.0F, HAlignment.LEFT);
                    }
                } else {
                    GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
                    // After that, the first jiage string shows only when buyTiliType is 0,
                    // isDrawRMB is on and isZuanshi is off.
                    if (JalneTorGame.buyTiliType == 0 && JalneTorGame.isDrawRMB && !JalneTorGame.isZuanshi) {
                        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                        GameFont.drawMultiLineScaled(1.3F, batch, talkindata.jiage[0], 238.0F, 445.0F, 0.0F, HAlignment.CENTER);
                    }
                }
                break;
            case 1:
            case 2:
                GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
                // The second image is picked by payIndex plus 5 for type 1 or plus 1 for type 2;
                // payIndex 2 in type 2 draws goumaiImages[3].
                batch.draw(screen.goumaiImages[0], 240 - screen.goumaiImages[0].getRegionWidth() / 2, 610 - screen.yOffset);
                batch.draw(screen.goumaiImages[ShopDialog.payIndex + (ShopDialog.shopType == 1 ? 5 : 1)], 240 - screen.goumaiImages[ShopDialog.payIndex + (ShopDialog.shopType == 1 ? 5 : 1)].getRegionWidth() / 2, 470 - screen.yOffset);
                GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
                if (JalneTorGame.offon_9_showRmb == 1) {
                    GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(ShopDialog.payIndex + (ShopDialog.shopType == 1 ? 11 : 7)) + "元，" + JalneTorGame.jifei2, 240.0F, getY() + 180.0F, 0.0F, HAlignment.CENTER);
                } else if (JalneTorGame.isDrawRMB) {
                    GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                    // jiage entries are not in payIndex order: payIndex 0, 1, 2 and 3 read entries
                    // 0, 5, 1 and 2, and any other value draws no price.
                    switch (ShopDialog.payIndex) {
                        case 0:
                            GameFont.drawMultiLineScaled(1.3F, batch, talkindata.jiage[0], 238.0F, 445 - screen.yOffset, 0.0F, HAlignment.CENTER);
                            break;
                        case 1:
                            GameFont.drawMultiLineScaled(1.3F, batch, talkindata.jiage[5], 238.0F, 445 - screen.yOffset, 0.0F, HAlignment.CENTER);
                            break;
                        case 2:
                            GameFont.drawMultiLineScaled(1.3F, batch, talkindata.jiage[1], 238.0F, 445 - screen.yOffset, 0.0F, HAlignment.CENTER);
                            break;
                        case 3:
                            GameFont.drawMultiLineScaled(1.3F, batch, talkindata.jiage[2], 238.0F, 445 - screen.yOffset, 0.0F, HAlignment.CENTER);
                    }
                }
                break;
            case 3:
                GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
                // Type 3 uses the type 0 price display without the dirty check, with its own
                // artwork 30 px right of centre.
                batch.draw(screen.tiaozhanImage, 240 - screen.tiaozhanImage.getRegionWidth() / 2 + 30, 500.0F);
                GameFont.setColor(68.0F, 253.0F, 249.0F, 255.0F);
                if (GameData.vipLv < GameData.dataVip.size) {
                    //升级vip
                    GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
                    if (JalneTorGame.goumaiType > 0) {
                        batch.draw(screen.buyIcons[1], 201.0F, 300.0F, 0.4F * screen.buyIcons[1].getRegionWidth(), 0.4F * screen.buyIcons[1].getRegionHeight());
                        GameFont.drawMultiLineScaled(0.8F, batch, "x" + GameData.dataVip.get(GameData.vipLv).zuanshijiage, 246.0F, 285.0F, 0.0F, HAlignment.CENTER);
                    } else {
                        if (JalneTorGame.offon_9_showRmb == 1) {
                            GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                            GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(4) + "元，" + JalneTorGame.jifei2, 240.0F, getY() + 180.0F, 0.0F, HAlignment.CENTER);
                        } else if (JalneTorGame.isDrawRMB) {
                            GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                            GameFont.drawMultiLineScaled(1.3F, batch, "" + talkindata.getRMB(4) + "元", 80.0F, 295.0F, 0.0F, HAlignment.LEFT);
                        }
                    }
                }
                break;
            case 4:
                GameFont.drawWrapped(batch, screen.messages[10], 15.0F + (getX() + 43.0F), 560.0F, 240.0F, HAlignment.CENTER);
                GameFont.drawWrappedSmallDefault(batch, screen.messages[11], getX() + 43.0F + 10.0F, 490.0F, 240.0F);
                GameFont.drawWrappedSmallDefault(batch, screen.messages[12], getX() + 43.0F + 10.0F, 460.0F, 240.0F);
                // The recommendation box appears only when zhandoulibuzu is positive and the level
                // info's scrollOffset is above zero.
                if (JalneTorGame.zhandoulibuzu > 0 && GameController.instance.levelInfo.scrollOffset > 0) {
                    batch.draw(screen.tuijianBg, 240 - screen.tuijianBg.getRegionWidth() / 2, getY() + 30.0F);
                    GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
                    int stageId = GameController.instance.levelInfo.levelIndex;
                    // Both recommendations must differ from -1 before any icon is drawn or the
                    // four upgrade widgets are moved.
                    if (GameController.instance.levelInfo.recommendedPlane > -1 && GameController.instance.levelInfo.recommendedEquip > -1) {
                        GameFont.drawMultiLineScaled(1.5F, batch, "本关推荐组合", 240.0F, getY() + 190.0F, 0.0F, HAlignment.CENTER);
                        GameFont.drawMultiLineScaled(1.5F, batch, "+", 240.0F, getY() + 135.0F, 0.0F, HAlignment.CENTER);
                        batch.draw(screen.feijiImages[GameController.instance.levelInfo.recommendedPlane], 163.0F, getY() + 93.0F);
                        // The icon grid has 4 columns: recommendedEquip 6 reads row 1, column 2.
                        batch.draw(MenuRes.iconRegions[(GameController.instance.levelInfo.recommendedEquip / 4)][(GameController.instance.levelInfo.recommendedEquip % 4)], 263.0F, getY() + 93.0F);
                        // Buttons and slots are repositioned each frame from getY(), so they stay
                        // lined up with the plane icon at x 163 and the equipment icon at x 263.
                        screen.upgradeButtons[0].setPosition(160.0F, getY() + 90.0F);
                        screen.upgradeButtons[1].setPosition(260.0F, getY() + 90.0F);
                        screen.upgradeSlots[0].setPosition(160.0F, getY() + 40.0F);
                        screen.upgradeSlots[1].setPosition(260.0F, getY() + 40.0F);
                        // When getFeijiAll holds, the plane shows the yiyongyou badge; otherwise
                        // its diamond price shows only when goumaiType is positive.
                        boolean isAll = GameData.getFeijiAll(stageId);
                        if (isAll) {
                            batch.draw(screen.yiyongyouImage, 165.0F, getY() + 110.0F);
                        } else if (JalneTorGame.goumaiType > 0) {
                            batch.draw(screen.zuanshiImage, 160.0F, 2.0F);
                            GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(GameController.instance.levelInfo.recommendedPlane).zuanshijiage, 190.0F, 20.0F, 0.0F, HAlignment.LEFT);
                        }
                        // The equipment side gates its price on zhuangbeiType and reads dataItem
                        // by recommendedEquip.
                        isAll = GameData.getZhuangbeiAll(stageId);
                        if (isAll) {
                            batch.draw(screen.yiyongyouImage, 265.0F, getY() + 110.0F);
                        } else if (JalneTorGame.zhuangbeiType > 0) {
                            batch.draw(screen.zuanshiImage, 260.0F, 2.0F);
                            GameFont.drawMultiLine(batch, "" + GameData.dataItem.get(GameController.instance.levelInfo.recommendedEquip).zuanshijiage, 290.0F, 20.0F, 0.0F, HAlignment.LEFT);
                        }
                    }
                }
                break;
            case 5:
                GameFont.drawWrapped(batch, screen.messages[13], 15.0F + (getX() + 43.0F), 560.0F, 240.0F, HAlignment.CENTER);
                break;
            case 6:
                GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
                // Type 6 repeats type 3 with xunbaoImage as its artwork.
                batch.draw(screen.xunbaoImage, 240 - screen.xunbaoImage.getRegionWidth() / 2 + 30, 500.0F);
                GameFont.setColor(68.0F, 253.0F, 249.0F, 255.0F);
                if (GameData.vipLv < GameData.dataVip.size) {
                    GameFont.setColor(1.0F, 133.0F, 161.0F, 255.0F);
                    if (JalneTorGame.goumaiType > 0) {
                        batch.draw(screen.buyIcons[1], 201.0F, 300.0F, 0.4F * screen.buyIcons[1].getRegionWidth(), 0.4F * screen.buyIcons[1].getRegionHeight());
                        GameFont.drawMultiLineScaled(0.8F, batch, "x" + GameData.dataVip.get(GameData.vipLv).zuanshijiage, 246.0F, 285.0F, 0.0F, HAlignment.CENTER);
                    } else if (JalneTorGame.offon_9_showRmb == 1) {
                        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                        GameFont.drawMultiLineScaled(0.8F, batch, "" + JalneTorGame.jifei1 + talkindata.getRMB(4) + "元，" + JalneTorGame.jifei2, 240.0F, getY() + 180.0F, 0.0F, HAlignment.CENTER);
                    } else if (JalneTorGame.isDrawRMB) {
                        GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
                        GameFont.drawMultiLineScaled(1.3F, batch, "" + talkindata.getRMB(4) + "元", 80.0F, 295.0F, 0.0F, HAlignment.LEFT);
                    }
                }
                break;
        }
        // The top art is drawn only in the first layout while VIP levels remain, and never for
        // types 1, 2 or 4. Types 0, 3 and 6 each add a pair of images, and every type that passes
        // gets shopImages[0] and [3].
        if (GameData.vipLv < GameData.dataVip.size && ShopDialog.shopType != 4 && ShopDialog.shopType != 1 && ShopDialog.shopType != 2 && !screen.dirty) {
            if (ShopDialog.shopType == 0) {
                batch.draw(screen.shopImages[1], 240 - screen.shopImages[1].getRegionWidth() / 2, 575.0F);
                batch.draw(screen.shopImages[2], 240 - screen.shopImages[2].getRegionWidth() / 2, 535.0F);
            } else if (ShopDialog.shopType == 3) {
                batch.draw(screen.shopImages[4], 240 - screen.shopImages[1].getRegionWidth() / 2, 590.0F);
                batch.draw(screen.shopImages[6], 240 - screen.shopImages[2].getRegionWidth() / 2, 555.0F);
            } else if (ShopDialog.shopType == 6) {
                batch.draw(screen.shopImages[4], 240 - screen.shopImages[1].getRegionWidth() / 2, 590.0F);
                batch.draw(screen.shopImages[5], 240 - screen.shopImages[2].getRegionWidth() / 2, 555.0F);
            }
            batch.draw(screen.shopImages[0], 240 - screen.shopImages[0].getRegionWidth() / 2, 365.0F);
            // Its top edge sits at y 360, just below shopImages[0], which is drawn from y 365.
            batch.draw(screen.shopImages[3], 240 - screen.shopImages[3].getRegionWidth() / 2, 360 - screen.shopImages[3].getRegionHeight());
        }
        // Child actors are drawn here, over the backing art and under the badges.
        super.draw(batch, parentAlpha);
        if (ShopDialog.shopType == 4) {
            GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
            // Badges show upgradeSteps at x 215 and zhuangbeiCount at x 350, each only when above
            // zero, drawn last so no child covers them.
            if (screen.upgradeSteps > 0) {
                batch.draw(screen.hongdianImage, 215.0F, 345.0F);
                GameFont.drawMultiLineScaled(0.8F, batch, "" + screen.upgradeSteps, 225.0F, 361.0F, 0.0F, HAlignment.CENTER);
            }
            if (screen.zhuangbeiCount > 0) {
                batch.draw(screen.hongdianImage, 350.0F, 345.0F);
                GameFont.drawMultiLineScaled(0.8F, batch, "" + screen.zhuangbeiCount, 360.0F, 361.0F, 0.0F, HAlignment.CENTER);
            }
        }
    }
}
