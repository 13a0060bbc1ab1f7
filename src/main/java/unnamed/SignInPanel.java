/*
 * A 480x800 group that draws a sign-in calendar: one cell per GameData.dataQiandao row with a day
 * label, a reward icon, an outlined amount and a claimed badge, plus a centred claim button.
 * build() loads the regions and snapshots the login index. SignInClickListener grants rewards and
 * sets waitFrames. act() counts that value up and then notifies GameController.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class SignInPanel extends Group implements Disposable {
	private NinePatch titlePatch;
	private TextureRegion titleRegion;
	private TextureRegion checkedRegion;
	private TextureRegion uncheckedRegion;
	private TextureRegion vipFrameRegion;
	private TextureRegion loginTextRegion;
	private TextureRegion[] rewardRegions;
	private TextureRegion[] dayRegions;
	private TextureRegion claimedRegion;
	private ImageButton claimButton;
	private int loginDays;

	int[] slots = new int[4];
	int[] rewardTypes = { 3, 4, 2 };

	public void onShow() {
	}

	public void build() {
		// A snapshot taken at build time. draw() uses it for the checked cells, while the claimed
		// badge reads the live index.
		loginDays = GameData.dengluNum;
		// root panel frame
		setSize(480, 800);
		// texture regions
		titlePatch = new NinePatch(
				MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleRegion = MenuRes.uiAtlas.findRegion("biaoti_denglu");
		checkedRegion = MenuRes.uiAtlas.findRegion("qiandao", 0);
		uncheckedRegion = MenuRes.uiAtlas.findRegion("qiandao", 1);
		vipFrameRegion = MenuRes.uiAtlas.findRegion("vipkuang");
		loginTextRegion = MenuRes.uiAtlas.findRegion("dengluStr");
		claimedRegion = MenuRes.uiAtlas.findRegion("yilingqu");
		// draw() indexes dayRegions by row, so dataQiandao must hold at most 8 rows.
		dayRegions = new TextureRegion[8];
		for (int index = 0; index < dayRegions.length; index++) {
			dayRegions[index] = MenuRes.uiAtlas.findRegion("tian", index);
		}
		// Index 0 matches kind 1, 1 matches kind 2 and 2 matches kind 3. Indices 3 and 4 match
		// kind 0 with sub-kinds 0 and 1.
		rewardRegions = new TextureRegion[5];
		rewardRegions[0] = MenuRes.uiAtlas.findRegion("buy0-0");
		rewardRegions[1] = MenuRes.uiAtlas.findRegion("buy1-0");
		rewardRegions[2] = MenuRes.uiAtlas.findRegion("juanzhouda");
		rewardRegions[3] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
		rewardRegions[4] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
		// Created only once, so repeated builds do not stack listeners.
		if (claimButton == null) {
			claimButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("lingqujiangli", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"lingqujiangli", 1)));
			claimButton.addListener(new SignInClickListener(this));
		}
		// Centred horizontally: x = 480 / 2 - width / 2.
		claimButton.setPosition(getWidth() / 2 - claimButton.getWidth() / 2,
				55);
		addActor(claimButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// root panel background
		batch.setColor(1, 1, 1, 1);
		// The frame spans 440x420 and starts 20 in and 90 up from the panel origin.
		MenuRes.drawKuang(batch, getX() + 20, getY() + 170 - 80, 440, 420);
		// title banner
		titlePatch.draw(batch, getX() + getWidth() / 2f - 80,
				getY() + 605 - 46 - 80, 160, 44);
		batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion.getRegionWidth() / 2,
				getY() + 605 - 40 - 80);
		// checked / unchecked calendar cells
		for (int index = 0; index < GameData.dataQiandao.size; index++) {
			// Cells form 4 columns 100 apart and rows 145 apart, going down. For example, index 5
			// is column 1, row 1, so x = 42 + 100 and y = 430 - 145 - 80 = 205. The current day
			// counts as checked because the test is <=.
			if (index <= loginDays) {
				batch.draw(checkedRegion, getX() + 42 + index % 4 * 100,
						getY() + 430 - index / 4 * 145 - 80);
			} else {
				batch.draw(uncheckedRegion, getX() + 42 + index % 4 * 100,
						getY() + 430 - index / 4 * 145 - 80);
			}

			batch.draw(
					dayRegions[index],
					getX() + 42 + uncheckedRegion.getRegionWidth() / 2
					- dayRegions[index].getRegionWidth() / 2 + index
					% 4 * 100, getY() + 437 - index
					/ 4 * 145 - 80);

			// reward icon
			switch (GameData.dataQiandao.get(index)[0]) {
			// Each icon is centred in its cell with the same kind and sub-kind mapping the click
			// listener uses to grant rewards.
			case 1:
				batch.draw(
						rewardRegions[0],
						getX() + 42 + uncheckedRegion.getRegionWidth() / 2
						- rewardRegions[0].getRegionWidth()
						/ 2 + index % 4 * 100,
						getY() + 445 + checkedRegion.getRegionHeight() / 2
						- rewardRegions[0].getRegionHeight()
						/ 2 - index / 4 * 145 - 80);
				break;
			case 2:
				batch.draw(
						rewardRegions[1],
						getX() + 42 + uncheckedRegion.getRegionWidth() / 2
						- rewardRegions[1].getRegionWidth()
						/ 2 + index % 4 * 100,
						getY() + 445 + checkedRegion.getRegionHeight() / 2
						- rewardRegions[1].getRegionHeight()
						/ 2 - index / 4 * 145 - 80);
				break;
			case 3:
				batch.draw(
						rewardRegions[2],
						getX() + 42 + uncheckedRegion.getRegionWidth() / 2
						- rewardRegions[2].getRegionWidth()
						/ 2 + index % 4 * 100,
						getY() + 445 + checkedRegion.getRegionHeight() / 2
						- rewardRegions[2].getRegionHeight()
						/ 2 - index / 4 * 145 - 80);
				break;
			case 0:
				switch (GameData.dataQiandao.get(index)[1]) {
				case 0:
					batch.draw(
							rewardRegions[3],
							getX()
							+ 42
							+ uncheckedRegion.getRegionWidth()
							/ 2
							- rewardRegions[3].getRegionWidth()
							/ 2
							+ index % 4 * 100,
							getY() + 445 + checkedRegion.getRegionHeight()
							/ 2 - rewardRegions[3].getRegionHeight()
							/ 2 - index / 4 * 145 - 80);
					break;
				case 1:
					batch.draw(
							rewardRegions[4],
							getX()
							+ 42
							+ uncheckedRegion.getRegionWidth()
							/ 2
							- rewardRegions[4].getRegionWidth()
							/ 2
							+ index % 4 * 100,
							getY() + 445 + checkedRegion.getRegionHeight()
							/ 2 - rewardRegions[4].getRegionHeight()
							/ 2 - index / 4 * 145 - 80);
					break;
				}
				break;
			}

			// The amount is drawn four times in black, offset by 1 left, right, up and down, then
			// once in white on top, which gives an outlined label.
			GameFont.setColor(0, 0, 0, 255);
			GameFont.drawMultiLine(batch, "x"
					+ GameData.dataQiandao.get(index)[2], getX() + 42
					+ uncheckedRegion.getRegionWidth() - 10 + index % 4
					* 100 + 1, getY() + 472 - index / 4 * 145 + 20
					- 80, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x"
					+ GameData.dataQiandao.get(index)[2], getX() + 42
					+ uncheckedRegion.getRegionWidth() - 10 + index % 4
					* 100 - 1, getY() + 472 - index / 4 * 145 + 20
					- 80, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x"
					+ GameData.dataQiandao.get(index)[2], getX() + 42
					+ uncheckedRegion.getRegionWidth() - 10 + index % 4
					* 100, getY() + 472 - index / 4 * 145 + 20
					- 80 + 1, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x"
					+ GameData.dataQiandao.get(index)[2], getX() + 42
					+ uncheckedRegion.getRegionWidth() - 10 + index % 4
					* 100, getY() + 472 - index / 4 * 145 + 20
					- 80 - 1, 0, HAlignment.RIGHT);
			GameFont.setColor(255f, 255f, 255f, 255.0f);
			GameFont.drawMultiLine(batch, "x"
					+ GameData.dataQiandao.get(index)[2], getX() + 42
					+ uncheckedRegion.getRegionWidth() - 10 + index % 4
					* 100, getY() + 472 - index / 4 * 145 + 20
					- 80, 0, HAlignment.RIGHT);
			// Rows before the live login index get the claimed badge, so a claim shows a badge
			// right away without a rebuild.
			if (index < GameData.dengluNum) {
				batch.draw(
						claimedRegion,
						getX() + 42 + checkedRegion.getRegionWidth() / 2
						- claimedRegion.getRegionWidth() / 2
						+ index % 4 * 100,
						getY() + 462 - index / 4 * 145 - 80);
			}
		}
		batch.draw(loginTextRegion,
				getX() + getWidth() / 2 - loginTextRegion.getRegionWidth() / 2,
				getY() + 210 - 65);
		// Children are drawn last, so the claim button sits above the calendar.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	}

	/**
	 * 0 means idle. Any positive value is a running countdown, started at 1 by a claim.
	 */
	int waitFrames;

	@Override
	public void act(float delta) {
		super.act(delta);
		// The value goes up once per act(). Starting from 1, it reaches 20 after 19 frames, then
		// calls GameController.set(38, 0) and returns to 0, which allows claims again.
		if (waitFrames > 0) {
			waitFrames++;
			if (waitFrames >= 20) {
				GameController.instance.set(38, 0);
				waitFrames = 0;
			}
		}
	}
}
