/*
 * Shows one entry of GameData.dataYingxionglian with rank, name, VIP level and power, and offers a
 * claim button when the entry has power of at least 2000 and status 0. claimReward marks the entry
 * claimed, grants each reward in AchievementDialog's bottom arrays by icon index, saves, removes
 * the button and reports event 22.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataYingxionglian;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class InviteRewardRow extends Group implements Disposable
{
/**
 * Exposes this row to RewardClaimer, which passes it to heroPanel.setSelectedHero.
 */
InviteRewardRow self = this;
int index;
DataYingxionglian data;

TextureRegion rowBackground;
TextureRegion claimedIcon;
CloseButton claimButton;

public InviteRewardRow(int index)
{
	this.index = index;
	data = GameData.dataYingxionglian.get(this.index);

	rowBackground = MenuRes.buttonAtlas.findRegion("paihangtiao", 0);
	claimedIcon = MenuRes.buttonAtlas.findRegion("lingqu", 1);

	setSize(rowBackground.getRegionWidth(), rowBackground.getRegionHeight());

	if (claimButton == null)
	{
		claimButton = new CloseButton(MenuRes.buttonAtlas.findRegion("lingqu", 0));
		claimButton.setClickAction(new RewardClaimer(this));

		// The button is created every time but attached only here, so rows under 2000 power or
		// already claimed have no clickable button.
		if (data.power >= 2000 && data.status == 0)
		{
			claimButton.setPosition(getX() + getWidth() - 67, getY() + 9);
			addActor(claimButton);
		}
	}
}

public void claimReward()
{
	data.status = 1;

	// Loops over the length of rewardCountsBottom, so iconIndexesBottom must be at least as long;
	// icon indexes other than 7, 6, 5, 40 and 41 grant nothing.
	for (int i = 0; i < AchievementDialog.rewardCountsBottom.length; i++)
	{
		switch (AchievementDialog.iconIndexesBottom[i])
		{
			case 7:
				GameData.addZuanShi(AchievementDialog.rewardCountsBottom[i]);
				break;
			case 6:
				GameData.addJinBi(AchievementDialog.rewardCountsBottom[i]);
				break;
			case 5:
				GameData.addjuanzhouNum(AchievementDialog.rewardCountsBottom[i]);
				break;
			case 40:
				GameData.addfuhuoNum(AchievementDialog.rewardCountsBottom[i]);
				break;
			case 41:
				GameData.addbombNum(AchievementDialog.rewardCountsBottom[i]);
				break;
		}
	}

	ActivityManager.instance.save();
	claimButton.remove();
	MessageDialog.instance.show("您已成功领取邀请者奖励，奖励已发放。");
	JalneTorGame.statisticsService.onEvent(22, null);
}

public void draw(Batch batch, float parentAlpha)
{
	// With no data nothing is drawn, children included.
	if (data != null)
	{
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		GameFont.setColor(255, 255, 255, 255);
		batch.draw(rowBackground, getX(), getY());

		if (data.nickName != null)
			GameFont.drawMultiLine(batch, (index + 1) + "   " + data.nickName, getX() + 15, getY() + 35, 0, HAlignment.LEFT);

		GameFont.setColor(255, 0, 0, 255);
		GameFont.drawMultiLine(batch, "VIP" + data.vipLv, getX() + 150, getY() + 35, 0, HAlignment.LEFT);
		GameFont.setColor(0, 255, 0, 255);
		GameFont.drawMultiLine(batch, "战斗力：", getX() + 220, getY() + 35, 0, HAlignment.LEFT);

		if (data.power < 2000)
			GameFont.setColor(179, 179, 179, 255);
		else
			GameFont.setColor(0, 255, 0, 255);

		GameFont.drawMultiLine(batch, data.power + "", getX() + 345, getY() + 35, 0, HAlignment.RIGHT);
		// Three cases: under 2000 power draws claimedIcon where the button would sit; claimed
		// shows a blue label; otherwise the button, a child, is drawn by super.draw.
		if (data.power < 2000)
			batch.draw(claimedIcon, getX() + getWidth() - 67, getY() + 9);
		else if (data.status == 1)
		{
			GameFont.setColor(43, 153, 255, 255);
			GameFont.drawMultiLine(batch, "已领取", getX() + getWidth() - 5, getY() + 35, 0, HAlignment.RIGHT);
		}

		super.draw(batch, parentAlpha);
	}
}

@Override
public void dispose()
{}
}
