/*
 * Builds one diamond purchase row: the constructor picks the data entry and icon for its slot from
 * GameData.zhifu and adds an animated buy button wired to BuyButtonListener2, and act slides the
 * row in from the right with a per-slot delay. completePurchase and completePurchaseNoFlag credit
 * the diamonds, record achievement progress, show a message and save.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataZuanshi;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

public class DiamondBuyItem extends Group implements Disposable
{
/**
 * 0 means not yet placed, 1 means slide pending, 2 means slide started; act moves through them
 * once.
 */
int actState;
/**
 * Index into the diamond data lists; also sets the slide delay and the price code.
 */
int slot;
DataZuanshi diamondData;

TextureRegion iconRegion;
NinePatch frame;
TextureRegion badgeRegion;
TextureRegion hotIcon;
SpineActor buyButton;

int textHeight;

public DiamondBuyItem(int slot)
{
	this.slot = slot;
	if (GameData.zhifu == 0)
	{
		diamondData = GameData.dataZuanshi.get(this.slot);
		// Icon names count down with slot: slot 1 here loads buy1-2, while the else branch loads
		// buy1-4.
		iconRegion = MenuRes.uiAtlas.findRegion("buy1-" + (3 - this.slot));
	}
	else
	{
		diamondData = GameData.dataZuanshi1.get(this.slot);
		iconRegion = MenuRes.uiAtlas.findRegion("buy1-" + (5 - this.slot));
	}

	frame = new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang", 0), 32, 32, 42, 43);
	badgeRegion = MenuRes.uiAtlas.findRegion("chengjiukuang", -1);

	hotIcon = MenuRes.uiAtlas.findRegion("rexiao");

	if (buyButton == null)
	{
		buyButton = new SpineActor(MenuRes.ansgSpine);
		buyButton.setSize(62, 39);
		if (JalneTorGame.isDrawRMB == true)
		{
			buyButton.setAnimation("action_0", true);
		}
		else
		{
			buyButton.setAnimation("action_7", true);
		}
		buyButton.addListener(new BuyButtonListener2(this));
	}
	buyButton.setPosition(300, 25);
	addActor(buyButton);

	setSize(370, 87);
	// Line count of the first description at wrap width 200, used to centre the text vertically in
	// draw.
	textHeight = GameFont.countLines(diamondData.infor[0], 200);

}

public void completePurchase()
{
	int xiaoshiAdd = 0;
	if (GameData.zhifu == 2)
		xiaoshiAdd = 1;

	GameData.addZuanShi(diamondData.num[xiaoshiAdd]);
	GameData.setAddChengjiu(8, diamondData.num[xiaoshiAdd]);
	MessageDialog.instance.show("购买成功");
	// Only difference from completePurchaseNoFlag, which leaves GameController.paymentPending
	// untouched.
	GameController.paymentPending = false;
	System.out.println("setSMS_buyOK==" + diamondData.num[xiaoshiAdd]);
	ActivityManager.instance.save();
}

public void completePurchaseNoFlag()
{
	int xiaoshiAdd = 0;
	if (GameData.zhifu == 2)
		xiaoshiAdd = 1;

	GameData.addZuanShi(diamondData.num[xiaoshiAdd]);
	GameData.setAddChengjiu(8, diamondData.num[xiaoshiAdd]);
	MessageDialog.instance.show("购买成功");
	System.out.println("setSMS_buyOK==" + diamondData.num[xiaoshiAdd]);
	ActivityManager.instance.save();
}

public void draw(Batch batch, float parentAlpha)
{
	batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	GameFont.setColor(255, 255, 255, 255);
	frame.draw(batch, getX(), getY(), getWidth(), 85);
	batch.draw(badgeRegion, getX() + 10, getY() + 11);
	batch.draw(
			iconRegion,
			getX() + 10 + badgeRegion.getRegionWidth() / 2 - iconRegion.getRegionWidth() / 2,
			getY() + 11 + badgeRegion.getRegionHeight() / 2 - iconRegion.getRegionHeight() / 2);

	// Element 1 of num, rexiao and infor is used when zhifu is 2, element 0 otherwise.
	int xiaoshiAdd = 0;
	if (GameData.zhifu == 2)
		xiaoshiAdd = 1;

	if (diamondData.rexiao[xiaoshiAdd] > 0)
		batch.draw(hotIcon, getX() + 2, getY() + 43);

	if (GameData.zhifu == 0)
	{
		// getRMB(10 - slot) uses the same code BuyButtonListener2 sends for this slot.
		String str = ZuanshiMenu.priceTexts[slot] + talkindata.getRMB(10 - slot) + "元";
		GameFont.drawWrapped(batch, str, getX() + 80, getY() + 60 + textHeight / 2, 200, HAlignment.LEFT);
	}
	else
	{
		GameFont.drawWrapped(batch, diamondData.infor[xiaoshiAdd], getX() + 80, getY() + 60 + textHeight / 2, 200, HAlignment.LEFT);
	}

	super.draw(batch, parentAlpha);
}

@Override
public void dispose()
{}

@Override
public void act(float delta)
{
	if (actState == 0)
	{
		setX(480);
		actState = 1;
	}
	else if (actState == 1)
	{
		// If x was put back to 0 before this frame, it is moved to 480 again so the slide starts
		// from there.
		if (getX() == 0)
			setX(480);
		// Slot 3 waits 0.15 s, then eases left by 480 over 0.2 s; the runnable then sets x to
		// exactly 0.
		addAction(Actions.sequence(
				Actions.delay(0.05f * slot),
				Actions.moveBy(-480, 0, 0.2f, Interpolation.pow5Out),
				Actions.run(new ResetPositionRunnable(this))));
		actState = 2;
	}
	super.act(delta);
}

}
