/*
 * A 480x542 gift-code redemption panel that draws fixed artwork and shows the current code, or a
 * prompt, over an input box, with a feedback button and a confirm button. Tapping the box opens
 * text input that writes giftCode, and confirm runs RedeemCodeSubmitter to check and submit the
 * code. applyRewards parses a string of three-number entries, grants each entry through GameData
 * and reports them all in one dialog. A red dot marks the feedback button while the local activity
 * version differs from the server's.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.GameData;

public class RedeemPanel extends Group implements Disposable {
	private TextureRegion titleRegion;
	private NinePatch titleFrame;
	/**
	 * Six regions are loaded by index; draw uses indices 0, 1, 2, 4 and 5.
	 */
	private TextureRegion[] feedbackRegions;
	private TextureRegion giftRegion;
	private CloseButton feedbackButton;
	private CloseButton confirmButton;
	private Image codeInputBox;
	/**
	 * Package-visible so the input listeners can write it and RedeemCodeSubmitter can read it. An
	 * empty value means nothing has been entered, and draw shows the prompt instead.
	 */
	String giftCode = "";
	TextureRegion redDotRegion;
	private final int codeLength;

	public RedeemPanel() {
		codeLength = 12;
	}

	public void load() {}

	public void build() {
		setSize(480.0F, 542.0F);
		// Artwork is looked up again on every build. The buttons and the input box are created
		// once, then only repositioned and re-added on later builds.
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleRegion = MenuRes.uiAtlas.findRegion("biaoti_fankui");
		giftRegion = MenuRes.uiAtlas.findRegion("lipinduihuan");
		redDotRegion = MenuRes.buttonAtlas.findRegion("hongdian");
		feedbackRegions = new TextureRegion[6];
		for (int i = 0; i < this.feedbackRegions.length; ++i) {
			this.feedbackRegions[i] = MenuRes.uiAtlas.findRegion("fankui", i);
		}
		if (feedbackButton == null) {
			feedbackButton = new CloseButton(MenuRes.buttonAtlas.findRegion("liuyan"));
			feedbackButton.setOnClick(new ActivityVersionSync(this));
		}

		if (confirmButton == null) {
			confirmButton = new CloseButton(MenuRes.buttonAtlas.findRegion("queren"));
			confirmButton.setOnClick(new RedeemCodeSubmitter(this));
		}

		if (codeInputBox == null) {
			// The NinePatch margins keep the frame's corners unscaled when the box is stretched to
			// 200x50.
			codeInputBox = new Image(new NinePatch(MenuRes.uiAtlas.findRegion("srk"), 18, 18, 25, 25));
			codeInputBox.addListener(new CodeInputButtonListener(this));
		}

		feedbackButton.setPosition(320.0F, 185.0F);
		confirmButton.setPosition(320.0F, 70.0F);
		addActor(feedbackButton);
		addActor(confirmButton);
		codeInputBox.setSize(200.0F, 50.0F);
		codeInputBox.setPosition(40.0F, 66.0F);
		addActor(codeInputBox);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		MenuRes.drawKuang1(batch, getX() + 7.0F, getY(), 466.0F, 565.0F);
		// The title frame's bottom is 522 above the panel's y (557+23-44-14), and the title
		// graphic sits at 528 (557+23-37-15).
		titleFrame.draw(batch, getX() + getWidth() / 2.0F - 65.0F, getY() + 557.0F + 23.0F - 44.0F - 14.0F, 130.0F, 44.0F);
		batch.draw(titleRegion, getX() + getWidth() / 2.0F - titleRegion.getRegionWidth() / 2, getY() + 557.0F + 23.0F - 37.0F - 15.0F);
		batch.draw(feedbackRegions[0], getX() + getWidth() / 2.0F - feedbackRegions[0].getRegionWidth() / 2, getY() + 370.0F);
		batch.draw(feedbackRegions[1], getX() + 110.0F, getY() + 310.0F);
		batch.draw(feedbackRegions[4], getX() + 110.0F, getY() + 280.0F);
		batch.draw(feedbackRegions[5], getX() + 87.0F, getY() + 250.0F);
		batch.draw(feedbackRegions[2], getX() + 36.0F, getY() + 185.0F);
		batch.draw(giftRegion, getX() + 40.0F, getY() + 130.0F);
		// Children are drawn before the code text, so the text appears on top of the input box.
		super.draw(batch, parentAlpha);
		if (this.giftCode.equals("")) {
			// The box's position is relative to this group, so the group's own x and y are added.
			// The text is centred across the box's 200 width, 33 above its bottom.
			GameFont.drawMultiLine(batch, "请输入礼品码", getX() + codeInputBox.getX(), getY() + codeInputBox.getY() + 33.0F, 200.0F, HAlignment.CENTER);
		} else {
			GameFont.drawMultiLine(batch, this.giftCode, getX() + codeInputBox.getX(), getY() + codeInputBox.getY() + 33.0F, 200.0F, HAlignment.CENTER);
		}

		// The dot stays until ActivityVersionSync copies the server version into activityVer.
		if (GameData.activityVer != GameData.serviceActivityVer) {
			batch.draw(redDotRegion, getX() + feedbackButton.getX(), getY() + feedbackButton.getY() + 25.0F);
		}

	}

	public void applyRewards(String code) {
		int[][] rewards = this.parseRewardString(code);
		String message = "恭喜您成功兑换:\n";

		for (int i = 0; i < rewards.length; ++i) {
			DataBeibao beibaoItem;
			// Types 0 to 3 look up the item by type and id, mark it owned and always report it as
			// x1; the third value is ignored.
			switch (rewards[i][0]) {
				case 0:
				case 1:
				case 2:
				case 3:
					beibaoItem = GameData.getBeiBaoItemHas(rewards[i][0], rewards[i][1]);
					if (!beibaoItem.yongyou) {
						beibaoItem.yongyou = true;
					}
					message = message + beibaoItem.getItem().name + "x1";
					break;
				case 4:
					// Type 4 uses the id to choose between addhudunNum (0) and addbombNum (1). Any
					// other id, like any unknown type, grants nothing but still appends a
					// separator.
					if (rewards[i][1] == 0) {
						GameData.addhudunNum(rewards[i][2]);
						message = message + "护盾x" + rewards[i][2];
					} else if (rewards[i][1] == 1) {
						GameData.addbombNum(rewards[i][2]);
						message = message + "核弹x" + rewards[i][2];
					}
					break;
				case 5:
					// Types 5 to 7 ignore the id and add the third value as the amount.
					GameData.addjuanzhouNum(rewards[i][2]);
					message = message + "寻宝卷x" + rewards[i][2];
					break;
				case 6:
					GameData.addJinBi(rewards[i][2]);
					message = message + "金币x" + rewards[i][2];
					break;
				case 7:
					GameData.addZuanShi(rewards[i][2]);
					message = message + "钻石x" + rewards[i][2];
			}

			// Example: entries 6,0,100 and 7,0,5 produce the header, then 金币x100 followed by a
			// comma and newline, then 钻石x5 followed by "!".
			if (i == rewards.length - 1) {
				message = message + "!";
			} else {
				message = message + ",\n";
			}
		}

		MessageDialog.instance.show(message);
		// The refresh runs after every redemption, even if no entry matched a known type.
		ActivityManager.instance.refresh();
	}

	// Entries are separated by ';', each entry holds three comma-separated integers.
	private int[][] parseRewardString(String rewardString) {
		// Example: " 6,0,100 ; 7,0,5" gives {{6,0,100},{7,0,5}}, because each entry and each value
		// is trimmed. A trailing ';' adds no entry, since String.split drops trailing empty
		// strings.
		String[] rewardEntries = rewardString.split(";");
		int[][] rewards = new int[rewardEntries.length][3];

		for (int i = 0; i < rewards.length; ++i) {
			String[] entryValues = StringUtil.split(rewardEntries[i].trim(), ",");

			// Only the first three values are read and any extras are ignored. Fewer than three
			// values, or a value that is not an integer, throws. Because parsing finishes before
			// any reward is granted, a bad entry means nothing is granted.
			for (int j = 0; j < 3; ++j) {
				rewards[i][j] = Integer.parseInt(entryValues[j].trim());
			}
		}

		return rewards;
	}

	@Override
	public void dispose() {}
}
