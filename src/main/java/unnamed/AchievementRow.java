/*
 * A 416x87 scene2d group showing one entry of GameData.dataChengjiu: a framed row with a reward
 * icon and count, the name and description, a progress bar, and then a done icon, a jindu/xuqiu
 * counter or a claim button. The constructor loads the entry and the atlas regions, clamps jindu
 * and works out the bar width once. draw reads data on every frame, so when RewardClaimTask sets
 * lingqu the change shows on the next draw. act slides each of the first six rows in once. After
 * row 5 finishes, MarkFlagTask sets the panel's dirty flag, and act then starts no further
 * slide-ins.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataChengjiu;
import com.jalnetor.game.bean.GameData;

public class AchievementRow extends Group implements Disposable {
	/**
	 * Steps 0, 1, 2 in act: 0 moves the row off-screen, 1 queues the slide-in, and 2 stops both so
	 * the action is queued only once.
	 */
	int phase = 0;
	int achievementId;
	int index;
	DataChengjiu data;
	NinePatch frame;
	TextureRegion goldIcon;
	TextureRegion diamondIcon;
	NinePatch progressBg;
	NinePatch progressFill;
	TextureRegion rewardFrame;

	TextureRegion progressBar;
	TextureRegion doneIcon;
	TextureRegion[] rewardIcons;
	/**
	 * Filled width of the bar in pixels, from 0 to 218; it stays 0 when jindu is not positive.
	 */
	int progressWidth;
	CloseButton claimButton;

	public AchievementRow(int id, int rowIdx) {
		achievementId = id;
		index = rowIdx;
		setSize(416.0f, 87.0f);
		data = GameData.dataChengjiu.get(achievementId);
		// NinePatch borders are left 32, right 32, top 42, bottom 43, so the frame corners keep
		// their size while the middle stretches to the row.
		frame = new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang", 0), 32, 32, 42, 43);
		goldIcon = MenuRes.uiAtlas.findRegion("jinbi");
		diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi");
		progressBg = new NinePatch(new TextureRegion(MenuRes.uiAtlas.findRegion("jdt", 0)), 2, 2, 4, 4);
		progressFill = new NinePatch(new TextureRegion(MenuRes.uiAtlas.findRegion("jdt", 1)), 1, 1, 3, 3);
		rewardFrame = MenuRes.uiAtlas.findRegion("chengjiukuang", -1);

		progressBar = MenuRes.buttonAtlas.findRegion("chengjiutiao");
		doneIcon = MenuRes.uiAtlas.findRegion("yiwancheng");
		// Slot use matches the switch in draw: slot 0 for type -2, slot 1 for type -1, slots 2 and
		// 3 for type 0 with jiangliID 0 or any other value.
		rewardIcons = new TextureRegion[4];
		rewardIcons[0] = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
		rewardIcons[1] = MenuRes.uiAtlas.findRegion("chengjiujinbi");
		rewardIcons[2] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
		rewardIcons[3] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
		if (data.jindu > 0) {
			// Clamping keeps the fill within its 218 px track, and it writes back into the shared
			// data entry.
			if (data.jindu > data.xuqiu) {
				data.jindu = data.xuqiu;
			}
			// Integer division: jindu 3 and xuqiu 10 give 3*218/10 = 65. A tiny ratio such as
			// 1/500 gives 0, so it is raised to 2 to keep some fill visible.
			progressWidth = data.jindu * 218 / data.xuqiu;
			if (progressWidth < 2) {
				progressWidth = 2;
			}
		}

		claimButton = new CloseButton(MenuRes.buttonAtlas.findRegion("lingqu"));
		// getX and getY are still 0 here, so the button sits 5 px in from the row's right edge and
		// is centred vertically in local coordinates.
		claimButton.setPosition(getX() + getWidth() - 5.0f - claimButton.getWidth(), getY() + getHeight() / 2.0f - claimButton.getHeight() / 2.0f);
		claimButton.setOnClick(new RewardClaimTask(this));
		// The button is added only for entries that are complete and not yet claimed.
		if (!data.lingqu && data.jindu >= data.xuqiu) {
			addActor(claimButton);
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		frame.draw(batch, getX(), getY(), getWidth(), getHeight() - 2.0f);
		// The reward frame sits 10 px from the left edge, centred vertically; each reward icon
		// below is centred on it.
		batch.draw(rewardFrame, getX() + 10.0f, getY() + getHeight() / 2.0f - rewardFrame.getRegionHeight() / 2);
		GameFont.setColor(0, 255, 0, 255);
		GameFont.setColor(255, 255, 255, 255);
		// A jiangliType other than -1, -2 or 0 draws no icon and no count.
		switch (data.jiangliType) {
		case -1:
			batch.draw(rewardIcons[1], getX() + 10.0f + rewardFrame.getRegionWidth() / 2 - rewardIcons[1].getRegionWidth() / 2,
					getY() + getHeight() / 2.0f - rewardIcons[1].getRegionHeight() / 2);
			GameFont.drawMultiLineSmall(batch, "金币x" + data.jiangliNum, 305 + getX(), getY() + 70, 0, HAlignment.RIGHT);
			break;
		case -2:
			batch.draw(rewardIcons[0], getX() + 10.0f + rewardFrame.getRegionWidth() / 2 - rewardIcons[0].getRegionWidth() / 2,
					getY() + getHeight() / 2.0f - rewardIcons[0].getRegionHeight() / 2);
			GameFont.drawMultiLineSmall(batch, "钻石x" + data.jiangliNum, 305 + getX(), getY() + 70, 0, HAlignment.RIGHT);
			break;
		case 0:
			if (data.jiangliID == 0) {
				batch.draw(rewardIcons[2], getX() + 10.0f + rewardFrame.getRegionWidth() / 2 - rewardIcons[2].getRegionWidth() / 2,
						getY() + getHeight() / 2.0f - rewardIcons[2].getRegionHeight() / 2);
				GameFont.drawMultiLineSmall(batch, "核弹x" + data.jiangliNum, 305 + getX(), getY() + 70, 0, HAlignment.RIGHT);
			} else {
				batch.draw(rewardIcons[3], getX() + 10.0f + rewardFrame.getRegionWidth() / 2 - rewardIcons[3].getRegionWidth() / 2,
						getY() + getHeight() / 2.0f - rewardIcons[3].getRegionHeight() / 2);
				GameFont.drawMultiLineSmall(batch, "护盾x" + data.jiangliNum, 305 + getX(), getY() + 70, 0, HAlignment.RIGHT);
			}
			break;
		}
		batch.draw(progressBar, getX() + 80.0f, getY() + 50.0f);
		GameFont.drawMultiLine(batch, data.name, 82 + getX(), getY() + 70, 0, HAlignment.LEFT);
		GameFont.drawMultiLineSmall(batch, data.infor, 82 + getX(), 41 + getY(), 0, HAlignment.LEFT);
		// The fill is a 218x6 maximum inset by 1 px, so it fits inside this 220x8 track.
		progressBg.draw(batch, 82 + getX(), getY() + 10, 220, 8);
		if (data.jindu > 0) {
			progressFill.draw(batch, 83 + getX(), 11 + getY(), progressWidth, 6);
		}
		// Claimed rows show the done icon and unfinished rows show the counter. Finished but
		// unclaimed rows show neither, leaving the space to the claim button, which super.draw
		// paints.
		if (data.lingqu) {
			batch.draw(doneIcon, getX() + getWidth() - doneIcon.getRegionWidth() - 20.0f,
					getY() + getHeight() / 2.0f - doneIcon.getRegionHeight() / 2);
		} else {
			if (data.jindu < data.xuqiu) {
				GameFont.setColor(0, 156, 255, 255);
				GameFont.drawMultiLine(batch, data.jindu + "/" + data.xuqiu, getX() + getWidth() - 10.0f, 50 + getY(), 0, HAlignment.RIGHT);
			}
		}
		super.draw(batch, parentAlpha);
	}

	public void act(float delta) {
		// the first six rows slide in from the right, staggered by index
		if (index < 6 && !GameController.instance.achievementPanel.dirty) {
			if (phase == 0) {
				setX(480.0f);
				phase = 1;
			} else if (phase == 1) {
				// Row n waits n*0.05 s, so row 5 starts 0.25 s after row 0. Each row then moves
				// 480 px left in 0.2 s, from the x of 480 set in phase 0 back to x 0.
				addAction(Actions.sequence(Actions.delay(index * 0.05f), Actions.moveBy(-480.0f, 0.0f, 0.2f, Interpolation.pow5Out), Actions.run(new MarkFlagTask(this))));
				phase = 2;
			}
		}
		super.act(delta);
	}

	public void dispose() {
	}
}
