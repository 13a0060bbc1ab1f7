/*
 * A scene2d Group showing one backpack entry, GameData.dataBeibao[beibaoIndex], with the matching
 * DataItem definition. It has a header with the icon, quality text, level and a power comparison,
 * and an expandable body with current and next-level attributes, a description and upgrade costs.
 * The constructor resolves the item, sizes the group through updateLayout, builds every button and
 * adds only those whose conditions hold. act slides the panel in and plays queued level-ups from
 * upgradesLeft. draw shows nothing until that slide has started, and it fills the shared
 * GameData.zhuangbei and dataTemp arrays that panels of the same type read to compare power.
 * Equip, unequip and upgrade clicks go to EquipAction, UnequipAction, BuyOneLevelTask and
 * BuyTenLevelsTask.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * Each panel's constructor resets the shared GameData.zhuangbei and dataTemp arrays for every
 * panel. A comparison arrow therefore appears only after the panel of the equipped item has drawn
 * again since the last construction.
 */
public class EquipPanel extends Group implements Disposable
{
	/**
	 * Index into GameData.dataBeibao; EquipAction stores it in the plane's zhuangbeiID slot.
	 */
	int beibaoIndex;
	int selectedIndex;
	/**
	 * Fixed at 85; the header frame is headerHeight-2 tall.
	 */
	int headerHeight;
	/**
	 * Body height set by updateLayout: 150 or 75 when open, otherwise left at its previous value
	 * (0 on a new panel).
	 */
	int panelHeight;
	/**
	 * Vertical offset of the header content: 0 when collapsed and equal to panelHeight when open,
	 * so the header sits above the body.
	 */
	int contentOffsetY;
	/**
	 * Displayed level, 0-based and shown as level+1; it starts at itemData.lv, and act raises it
	 * one step per queued upgrade.
	 */
	int level;
	/**
	 * Multiplied by 0.05 s to stagger the slide-in, so a value of 3 waits 0.15 s.
	 */
	int slideDelay;
	/**
	 * Counts act calls while selection is not dirty; draw shows content from 5 on, and 100 skips
	 * the slide.
	 */
	int slideFrame;
	/**
	 * Queued level-ups that act applies one at a time.
	 */
	int upgradesLeft;

	/**
	 * Counts act calls between two applied level-ups; reset to 0 after each.
	 */
	int upgradeTimer;

	TextureRegion coinIcon;
	TextureRegion gemIcon;
	TextureRegion progressBar;
	TextureRegion equipBadge;
	TextureRegion arrowUp;
	TextureRegion arrowDown;

	/**
	 * Five regions indexed by itemData.feijiID, so feijiID must stay in 0..4 when drawn.
	 */
	TextureRegion[] planeIcons;
	Image frameImage;

	Rectangle settingsBounds;
	Rectangle equipBounds;
	
	NinePatch frameNormal;
	NinePatch frameOpen;
	NinePatch barPatch;
	NinePatch descriptionPatch;
	
	TextureRegion attributeFrame;

	/**
	 * Created once in updateLayout at the two attribute rows, and not moved afterwards if
	 * panelHeight changes.
	 */
	ArrowIndicator effectTop;
	ArrowIndicator effectBottom;
	/**
	 * Created only for an owned item below the top level, so it can be null; draw and act check
	 * for that.
	 */
	ArrowIndicator upgradeCostIcon;

	/**
	 * The three use one atlas and skeleton. Their animations are set non-looping by act on each
	 * level-up, and they are drawn in the open body.
	 */
	SpineActor upgradeAnimA;
	SpineActor upgradeAnimB;
	SpineActor upgradeAnimC;
	SpineActor newBadgeAnim;
	/**
	 * One per quality, indexed by itemInfo.pinzhi, as qualityNames is, so pinzhi must be 0..3.
	 */
	SpineActor[] qualityEffects;
	SpineActor buyButton;

	CloseButton equipButton;
	CloseButton unequipButton;
	CloseButton upgradeButtonRight;
	CloseButton upgradeButtonLeft;

	/**
	 * Four entries indexed by itemInfo.pinzhi.
	 */
	String[] qualityNames;
	/**
	 * Definition entry from GameData.dataItem whose type and id match itemData.
	 */
	DataItem itemInfo;
	/**
	 * Per-instance state: ownership (yongyou), equip flags, open state, level, isNew.
	 */
	DataBeibao itemData;
	
public EquipPanel(int beibaoIndex, int slideDelay)
{int i;selectedIndex=0;
// The header is 85 units high at any size; the body height is added by updateLayout.
headerHeight=85;qualityNames=new String[] {"绿色品质","蓝色品质","紫色品质","橙色品质"};
// Clears the shared comparison cache; draw later refills it from the equipped panel.
this.slideDelay=slideDelay;i=0;while(true)
{if(i<GameData.zhuangbei.length)
{GameData.zhuangbei[i]=-1;GameData.dataTemp[i]=null;i=i+1;continue;}

break;}

this.beibaoIndex=beibaoIndex;itemData=GameData.dataBeibao.get(this.beibaoIndex);i=0;while(true)
{if(i<GameData.dataItem.size)
{if(itemData.type==GameData.dataItem.get(i).type&&itemData.id==GameData.dataItem.get(i).id)
{itemInfo=GameData.dataItem.get(i);break;}

i=i+1;continue;}

break;}

// The header uses the open frame only for an owned item that is open. It sits at panelHeight+1 so
// it stays above the body.
level=itemData.lv;updateLayout();frameNormal=new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang",0),32,32,42,43);frameOpen=new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang",3),32,32,42,43);if(itemData.yongyou)
{if(itemData.open)
{frameImage=new Image(frameOpen);frameImage.setPosition(this.getX(),this.getY()+this.panelHeight+1);frameImage.setSize(this.getWidth(),this.headerHeight-2);}
else
{frameImage=new Image(frameNormal);frameImage.setPosition(this.getX(),this.getY()+this.panelHeight+1);frameImage.setSize(this.getWidth(),this.headerHeight-2);}
}
else
{frameImage=new Image(frameNormal);frameImage.setPosition(this.getX(),this.getY()+this.panelHeight+1);frameImage.setSize(this.getWidth(),this.headerHeight-2);}
// Each quality effect loops its own "action_"+index animation.
this.addActor(frameImage);barPatch=new NinePatch(MenuRes.uiAtlas.findRegion("beibaotiao"),20,20,15,15);qualityEffects=new SpineActor[4];i=0;while(true)
{if(i<qualityEffects.length)
{qualityEffects[i]=new SpineActor(MenuRes.zhuangbeikuangSpine);qualityEffects[i].setAnimation("action_"+i,true);i=i+1;continue;}

break;}

progressBar=MenuRes.buttonAtlas.findRegion("chengjiutiao");equipBadge=MenuRes.uiAtlas.findRegion("zhuangbeiyu");arrowUp=MenuRes.uiAtlas.findRegion("jiantoushang");arrowDown=MenuRes.uiAtlas.findRegion("jiantouxia");planeIcons=new TextureRegion[5];i=0;while(true)
{if(i<planeIcons.length)
{planeIcons[i]=MenuRes.uiAtlas.findRegion("feiji",i);i=i+1;continue;}

break;}

// Both rectangles are sized from atlas regions at the position the group has at construction time.
settingsBounds=new Rectangle(this.getX()+this.getWidth()-MenuRes.uiAtlas.findRegion("shezhikuang").getRegionWidth()-15,this.getY()+this.getHeight()/2-MenuRes.uiAtlas.findRegion("shezhikuang").getRegionHeight()/2,(float)MenuRes.uiAtlas.findRegion("shezhikuang").getRegionWidth(),(float)MenuRes.uiAtlas.findRegion("shezhikuang").getRegionHeight());equipBounds=new Rectangle(this.getX()+this.getWidth()-MenuRes.buttonAtlas.findRegion("zhuangbei").getRegionWidth()-15,this.getY()+this.getHeight()/2-MenuRes.buttonAtlas.findRegion("zhuangbei").getRegionHeight()/2,(float)MenuRes.buttonAtlas.findRegion("zhuangbei").getRegionWidth(),(float)MenuRes.buttonAtlas.findRegion("zhuangbei").getRegionHeight());TextureAtlas atlas=(TextureAtlas)GameLoader.getAsset("menu/","shengji0.atlas");String skeletonJSON=StringUtil.readFile("menu/shengji0.json").trim();upgradeAnimA=new SpineActor(atlas,skeletonJSON,1);upgradeAnimB=new SpineActor(atlas,skeletonJSON,1);upgradeAnimC=new SpineActor(atlas,skeletonJSON,1);atlas=(TextureAtlas)GameLoader.getAsset("menu/","new.atlas");skeletonJSON=StringUtil.readFile("menu/new.json").trim();newBadgeAnim=new SpineActor(atlas,skeletonJSON,1);newBadgeAnim.setAnimation("action_0",true);attributeFrame=MenuRes.uiAtlas.findRegion("shuxingKuang");descriptionPatch=new NinePatch(MenuRes.uiAtlas.findRegion("miaoshukuang"),9,9,9,9);coinIcon=MenuRes.uiAtlas.findRegion("jinbi1");gemIcon=MenuRes.uiAtlas.findRegion("zuanshi1");if(equipButton==null)
{equipButton=new CloseButton(MenuRes.buttonAtlas.findRegion("zhuangbei"));equipButton.setPosition(this.getX()+this.getWidth()-equipButton.getWidth()-15,this.getY()+contentOffsetY+headerHeight/2-equipButton.getHeight()/2);equipButton.setClickAction(SoundId.sound_ui_equip,new EquipAction(this));if(GameData.zhuangbeiType>-1&&itemData.yongyou&&!itemData.zhuangbei)
{this.addActor(equipButton);}

}

// Unequip is offered only when the item is owned and equipped and its feijiID equals
// GameData.feijiID.
if(unequipButton==null)
{unequipButton=new CloseButton(MenuRes.buttonAtlas.findRegion("xiexia",2));unequipButton.setPosition(this.getX()+this.getWidth()-unequipButton.getWidth()-15,this.getY()+contentOffsetY+headerHeight/2-unequipButton.getHeight()/2);unequipButton.setClickAction(SoundId.sound_ui_unequip,new UnequipAction(this));if(GameData.zhuangbeiType>-1&&itemData.yongyou&&itemData.zhuangbei&&itemData.feijiID==GameData.feijiID)
{this.addActor(unequipButton);}

}

// Upgrades are offered only while open, owned and lv < lvMax-1; lvMax-1 is the top 0-based level.
if(upgradeButtonRight==null)
{upgradeButtonRight=new CloseButton(MenuRes.buttonAtlas.findRegion("shengji",0));upgradeButtonRight.setPosition(this.getX()+this.getWidth()/2+30,this.getY()+40);upgradeButtonRight.setClickAction(new BuyOneLevelTask(this));if(itemData.open&&itemData.yongyou&&itemData.lv<itemInfo.lvMax-1)
{this.addActor(upgradeButtonRight);}

}

// The left button runs BuyTenLevelsTask; the cost drawn to its left sums up to ten levels.
if(upgradeButtonLeft==null)
{upgradeButtonLeft=new CloseButton(MenuRes.buttonAtlas.findRegion("shengji",3));upgradeButtonLeft.setPosition(this.getX()+this.getWidth()/2-30-upgradeButtonLeft.getWidth(),this.getY()+40);upgradeButtonLeft.setClickAction(new BuyTenLevelsTask(this));if(itemData.open&&itemData.yongyou&&itemData.lv<itemInfo.lvMax-1)
{this.addActor(upgradeButtonLeft);}

}

// The buy button's animation depends on JalneTorGame.isDrawRMB, and the button is added only for
// items not owned.
if(buyButton==null)
{buyButton=new SpineActor(MenuRes.ansgSpine);buyButton.setSize(62,39);if(JalneTorGame.isDrawRMB)
{buyButton.setAnimation("action_0",true);}
else
{buyButton.setAnimation("action_7",true);}

buyButton.setPosition(this.getX()+this.getWidth()-buyButton.getWidth()-15,this.getY()+contentOffsetY+headerHeight/2-buyButton.getHeight()/2);buyButton.addListener(new ActionButtonListener(this));if(GameData.zhuangbeiType>-1&&!itemData.yongyou)
{this.addActor(buyButton);}

}

// Clicks on the header frame go to ToggleOpenListener.
frameImage.addListener(new ToggleOpenListener(this));}
/**
 * Tutorial columns 26, 27 and 28 are checked on every frame, so touch locks follow the current
 * tutorial step.
 */
@Override
public void draw(Batch batch,float parentAlpha)
{if(TutorialGuide.stepTable[TutorialGuide.step][26]>-1)
{equipButton.setTouchable(Touchable.disabled);}
else
{equipButton.setTouchable(Touchable.enabled);}

if(TutorialGuide.stepTable[TutorialGuide.step][27]>-1)
{upgradeButtonRight.setTouchable(Touchable.disabled);upgradeButtonLeft.setTouchable(Touchable.disabled);}
else
{upgradeButtonRight.setTouchable(Touchable.enabled);upgradeButtonLeft.setTouchable(Touchable.enabled);}

if(TutorialGuide.stepTable[TutorialGuide.step][28]>-1)
{buyButton.setTouchable(Touchable.disabled);}
else
{buyButton.setTouchable(Touchable.enabled);}

// Nothing, not even child actors, is drawn before the fifth counted act call, when act places the
// group at x=480 and starts the slide.
if(this.slideFrame>=5)
{if(itemData.open)
{barPatch.draw(batch,this.getX(),this.getY()+6,this.getWidth(),(float)this.panelHeight);batch.draw(this.attributeFrame,this.getX()+95,this.getY()+(float)this.panelHeight-30);batch.draw(this.attributeFrame,this.getX()+95,this.getY()+(float)this.panelHeight-30-35);}

// The body strip is drawn before super.draw, so the frame and buttons cover it; the icon, quality
// effect and isNew badge go on top.
super.draw(batch,parentAlpha);batch.setColor(1,1,1,1);batch.draw(this.progressBar,this.getX()+80,this.getY()+contentOffsetY+50);batch.draw(MenuRes.iconRegions[itemData.type][itemData.id],this.getX()+20+3,this.getY()+contentOffsetY+headerHeight/2-31+3);this.qualityEffects[itemInfo.pinzhi].setPosition(this.getX()+53,this.getY()+115+contentOffsetY+headerHeight/2-31);this.qualityEffects[itemInfo.pinzhi].draw(batch,parentAlpha);if(itemData.isNew>0)
{newBadgeAnim.setPosition(this.getX()+52,this.getY()+contentOffsetY+headerHeight-23+115);newBadgeAnim.draw(batch,parentAlpha);}

// Owned items equipped on another plane are green with a suffix, and other owned items are white.
// Items not owned are grey, with the gem price when JalneTorGame.zhuangbeiType>0, or else the RMB
// price when isDrawRMB is set.
GameFont.setColor(255,255,255,255);if(itemData.yongyou)
{if(itemData.zhuangbei&&itemData.feijiID!=PlaneSelectPanel.currentPlane)
{GameFont.setColor(2,242,41,255);GameFont.drawMultiLine(batch,qualityNames[itemInfo.pinzhi]+"（已装备）",this.getX()+82+15,(float)70+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}
else
{GameFont.setColor(255,255,255,255);GameFont.drawMultiLine(batch,qualityNames[itemInfo.pinzhi],this.getX()+82+15,(float)70+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}
}
else
{GameFont.setColor(125,125,125,255);GameFont.drawMultiLine(batch,qualityNames[itemInfo.pinzhi]+"（未获得）",this.getX()+82+15,(float)70+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);GameFont.setColor(255,255,255,255);if(JalneTorGame.zhuangbeiType>0)
{batch.draw(this.gemIcon,this.getX()+340,(float)2+(this.getY()+contentOffsetY),0.8f*(float)gemIcon.getRegionWidth(),0.8f*(float)gemIcon.getRegionHeight());GameFont.drawMultiLineSmall(batch,"x"+(String.valueOf(this.itemInfo.zuanshijiage)),this.getX()+365,(float)17+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}
else if(JalneTorGame.isDrawRMB)
{GameFont.drawMultiLineSmall(batch,"￥"+(String.valueOf(this.itemInfo.RMB))+".00元",this.getX()+368,(float)20+(this.getY()+contentOffsetY),(float)0,HAlignment.CENTER);}

}

// While refreshPending is set, the power row, name and body are replaced by fixed "售价：100" text.
// Otherwise, for type<3 the power is compared with GameData.dataTemp. For example, power 120
// against an equipped 100 gives an up arrow and a green "20"; equal power draws no arrow.
GameFont.setColor(255,255,255,255);GameFont.drawMultiLineSmall(batch,"Lv:"+(String.valueOf(this.level+1))+"/"+(String.valueOf(this.itemInfo.lvMax)),this.getX()+270,(float)68+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);if(!GameController.instance.backpackPanel.refreshPending)
{if(this.itemInfo.type<3)
{GameFont.drawMultiLineSmall(batch,"战斗力："+(String.valueOf(itemData.getPower(level))),this.getX()+160-78+15,(float)25+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);if(itemData.yongyou)
{if(GameData.feijiID==itemData.feijiID&&itemData.zhuangbei)
{GameData.zhuangbei[itemData.type]=beibaoIndex;}
else if(GameData.zhuangbei[itemData.type]>-1)
// Compare with the item currently equipped in this slot
{GameData.dataTemp[itemData.type]=GameData.dataBeibao.get(GameData.zhuangbei[itemData.type]);if(beibaoIndex!=GameData.zhuangbei[itemData.type])
{if(itemData.getPower(level)<GameData.dataTemp[itemData.type].getPower(GameData.dataTemp[itemData.type].lv))
{batch.draw(this.arrowDown,this.getX()+260-78+15,this.getY()+contentOffsetY+10);GameFont.setColor(255,0,0,255);GameFont.drawMultiLineSmall(batch,""+(String.valueOf(GameData.dataTemp[itemData.type].getPower(GameData.dataTemp[itemData.type].lv)-itemData.getPower(level))),this.getX()+285-78+15,(float)25+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}
else if(itemData.getPower(level)>GameData.dataTemp[itemData.type].getPower(GameData.dataTemp[itemData.type].lv))
{batch.draw(this.arrowUp,this.getX()+260-78+15,this.getY()+contentOffsetY+10);GameFont.setColor(0,255,0,255);GameFont.drawMultiLineSmall(batch,""+(String.valueOf(itemData.getPower(level)-GameData.dataTemp[itemData.type].getPower(GameData.dataTemp[itemData.type].lv))),this.getX()+285-78+15,(float)25+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}

}

}

}

}
else
{GameFont.drawMultiLineSmall(batch,GameData.xinpianStr[itemInfo.shuxingType],this.getX()+160-78+15,(float)25+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}

// The cost indicator shows only when gold covers the single next level at the displayed level.
if(itemData.yongyou)
{GameFont.setColor(0,255,0,255);GameFont.drawMultiLineSmall(batch,itemInfo.name,this.getX()+160-78+15,(float)45+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);if(level<itemInfo.lvMax-1&&GameData.getJinBi()>=itemInfo.getJinbishengji(level)&&upgradeCostIcon!=null)
{upgradeCostIcon.setPosition(this.getX()+70,this.getY()+contentOffsetY+15);upgradeCostIcon.draw(batch,parentAlpha);}

}

// Labels use panelHeight and values use contentOffsetY, which updateLayout makes equal while open.
// For type 3 and above the attribute gets a % sign. Below the top level, current and next values
// sit side by side: level 4 of 10 shows "5/10" and "6/10".
if(itemData.open)
{GameFont.setColor(0,126,219,255);GameFont.drawMultiLine(batch,"等     级：",this.getX()+100,this.getY()+(float)this.panelHeight-10,(float)0,HAlignment.RIGHT);GameFont.drawMultiLine(batch,GameData.itemStr[itemInfo.shuxingType]+"：",this.getX()+100,this.getY()+(float)this.panelHeight-10-35,(float)0,HAlignment.RIGHT);if(level<itemInfo.lvMax-1)
{GameFont.setColor(255,255,255,255);GameFont.drawMultiLineSmall(batch,(String.valueOf((level+1)))+"/"+(String.valueOf(itemInfo.lvMax)),this.getX()+153,this.getY()+contentOffsetY-10,(float)0,HAlignment.RIGHT);if(itemInfo.type<3)
{GameFont.drawMultiLineSmall(batch,""+itemData.getShuxing(level),this.getX()+153,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.RIGHT);}
else
{GameFont.drawMultiLineSmall(batch,itemData.getShuxing(level)+"%",this.getX()+153,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.RIGHT);}

GameFont.setColor(0,255,0,255);GameFont.drawMultiLineSmall(batch,(String.valueOf((level+2)))+"/"+(String.valueOf(itemInfo.lvMax)),this.getX()+153+30,this.getY()+contentOffsetY-10,(float)0,HAlignment.LEFT);if(itemInfo.type<3)
{GameFont.drawMultiLineSmall(batch,""+itemData.getShuxing(level+1),this.getX()+153+30,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.LEFT);}
else
{GameFont.drawMultiLineSmall(batch,itemData.getShuxing(level+1)+"%",this.getX()+153+30,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.LEFT);}

}
else
{GameFont.setColor(0,255,0,255);GameFont.drawMultiLineSmall(batch,(String.valueOf((level+1)))+"/"+(String.valueOf(itemInfo.lvMax)),this.getX()+153+15,this.getY()+contentOffsetY-10,(float)0,HAlignment.CENTER);if(itemInfo.type<3)
{GameFont.drawMultiLineSmall(batch,""+itemData.getShuxing(level),this.getX()+153+15,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.CENTER);}
else
{GameFont.drawMultiLineSmall(batch,itemData.getShuxing(level)+"%",this.getX()+153+15,this.getY()+contentOffsetY-10-35,(float)0,HAlignment.CENTER);}

}

// The animations are positioned and drawn on every frame, but they only visibly play after act
// sets them on a level-up.
upgradeAnimA.setPosition(this.getX()+70,this.getY()+(float)this.panelHeight+35);upgradeAnimB.setPosition(this.getX()+70,this.getY()+(float)this.panelHeight+35-35);upgradeAnimC.setPosition(this.getX()+135+15,this.getY()+(float)this.panelHeight+131);upgradeAnimA.draw(batch,parentAlpha);upgradeAnimB.draw(batch,parentAlpha);upgradeAnimC.draw(batch,parentAlpha);descriptionPatch.draw(batch,this.getX()+260,this.getY()+(float)this.panelHeight-62,150,55);GameFont.setColor(255,255,255,255);GameFont.drawWrappedSmallDefault(batch,this.itemInfo.infor,this.getX()+265,this.getY()+(float)this.panelHeight-10,140);}

}
else
{float x=this.getX();GameFont.drawMultiLineSmall(batch,"售价：100",this.getWidth()/2+x,(float)25+(this.getY()+contentOffsetY),(float)0,HAlignment.LEFT);}

// The plane icon marks an item that is equipped on a plane other than the current one.
if(GameData.zhuangbeiType>-1&&itemData.yongyou&&itemData.zhuangbei&&itemData.feijiID!=PlaneSelectPanel.currentPlane)
{batch.draw(this.planeIcons[itemData.feijiID],this.getX()+this.getWidth()-planeIcons[itemData.feijiID].getRegionWidth()-10,this.getY()+(float)this.panelHeight+headerHeight/2-planeIcons[itemData.feijiID].getRegionHeight()/2);}

// The left figure sums the costs of up to ten levels and stops at the top level. For level 7 of
// lvMax 10, j takes 0 and 1 and sums levels 7 and 8. The right figure is one level's cost.
if(itemData.open&&itemData.yongyou&&level<itemInfo.lvMax-1)
{batch.draw(this.coinIcon,this.getX()+90,this.getY()+10);int i=0;int j=0;while(j<10&&level+j<itemInfo.lvMax-1)
{int costAmount=itemInfo.getJinbishengji(level+j);i=i+costAmount;j=j+1;}

GameFont.drawMultiLineSmall(batch,"x"+(String.valueOf(i)),this.getX()+90+30,this.getY()+10+20,(float)0,HAlignment.LEFT);batch.draw(this.coinIcon,this.getX()+90+165,this.getY()+10);GameFont.drawMultiLineSmall(batch,"x"+(String.valueOf(itemInfo.getJinbishengji(level))),this.getX()+90+30+165,this.getY()+10+20,(float)0,HAlignment.LEFT);}

}

}
@Override
public void dispose()
{}
/**
 * Recomputes height from open, lv and yongyou. For example, open, owned and lv 3 of 10 gives
 * panelHeight 150 and size 416x235, while collapsed gives 416x85.
 */
public void updateLayout()
{if(itemData.open)
{if(itemData.lv<itemInfo.lvMax-1)
{if(itemData.yongyou)
{this.panelHeight=150;}
else
{this.panelHeight=75;}

// The effect arrows are created only once, on the first layout that is open and below the top
// level.
if(effectTop==null)
{effectTop=new ArrowIndicator(157,this.panelHeight-22,0);effectBottom=new ArrowIndicator(157,this.panelHeight-22-35,0);this.addActor(effectTop);this.addActor(effectBottom);}

}
else
{this.panelHeight=75;}

this.contentOffsetY=this.panelHeight;this.setSize(416,this.headerHeight+this.contentOffsetY);}
else
{contentOffsetY=0;this.setSize(416,this.headerHeight);}

// Independent of open, so for a collapsed panel the icon's y uses the current panelHeight,
// possibly 0.
if(itemData.lv<itemInfo.lvMax-1&&itemData.yongyou&&upgradeCostIcon==null)
{upgradeCostIcon=new ArrowIndicator(100,this.panelHeight+30,1);}

}
/**
 * Frames count only while backpackPanel.selectionDirty is false; when it is set, slideFrame jumps
 * to 100 and the panel draws at once, without sliding.
 */
@Override
public void act(float delta)
{super.act(delta);if(!GameController.instance.backpackPanel.selectionDirty)
// Slide in from the right once the first frames have passed
{this.slideFrame=this.slideFrame+1;if(this.slideFrame==4)
{this.setX(480);}
else if(this.slideFrame==5)
{this.setX(480);this.addAction(Actions.sequence(Actions.delay(0.05f*(float)this.slideDelay),Actions.moveBy(-480f,0f,0.2f,Interpolation.pow5Out),Actions.run(new SetReadyFlagTask(this))));}

}
else
{this.slideFrame=100;}

// The animations advance on every act, even while draw hides them.
upgradeAnimA.act(delta);upgradeAnimB.act(delta);upgradeAnimC.act(delta);newBadgeAnim.act(delta);int i=0;while(true)
{if(i<this.qualityEffects.length)
{qualityEffects[i].act(delta);i=i+1;continue;}

break;}

if(upgradeCostIcon!=null)
{upgradeCostIcon.act(delta);}

// Apply pending level-ups one at a time, every 15 frames
if(upgradesLeft>0)
{if(upgradeTimer<15)
{upgradeTimer=upgradeTimer+1;}
else
{upgradeAnimA.setAnimation("action_0",false);upgradeAnimB.setAnimation("action_0",false);upgradeAnimC.setAnimation("action_2",false);level=level+1;if(level>=itemInfo.lvMax-1)
{GameController.instance.backpackPanel.rebuildList();GameController.instance.backpackPanel.refreshPending=false;}

// upgradeTimer climbs to 15 and the level lands on the following call, so one queued level is
// applied per 16 act calls. level is only the displayed level; itemData.lv is not changed here.
// backpackPanel.refreshPending, which blocks equip and unequip clicks, clears when the queue empties or the top level
// is reached.
upgradeTimer=0;upgradesLeft=upgradesLeft-1;if(upgradesLeft<=0)
{GameController.instance.backpackPanel.refreshPending=false;}

}

}

}
}
