/*
 * Daily sign-in reward dialog driven by GameData.vipLv. build loads the artwork and creates the
 * confirm, VIP and close buttons once. updateLayout must then run to pick the reward tables and
 * place the buttons, and only after that can draw run, since it reads todayRewards. There are two
 * layouts: a compact one when vipLv is 0 or at least dataVip.size, with one grid of today's
 * rewards, and a tall one that adds a second grid for the next level. ClaimRewardListener reads
 * todayRewards to grant them, and both it and CloseDialogRunnable clear isOpen.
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

public class SignInDialog extends Group implements Disposable {
	/**
	 * Set by updateLayout and cleared by the claim and close actions.
	 */
	public boolean isOpen;
	private NinePatch caption;
	private TextureRegion label;
	private NinePatch p;
	private NinePatch p2;
	private TextureRegion forever1;
	private TextureRegion forever2;
	private TextureRegion today;
	private TextureRegion after;
	private TextureRegion use;
	private ImageButton confirm;
	private ImageButton vipBtn;
	private CloseButton exit;
	private TextureRegion[] vipState;
	/**
	 * Vertical offset of the reward grids, rewritten by each draw: 0 in the compact layout, 90 in
	 * the tall one.
	 */
	int yi;
	// rows: reward type, reward subtype, amount
	int[][] todayRewards;
	/**
	 * Reward table for the next level; filled only when vipLv is below dataVip.size, which is also
	 * the only case in which draw reads it.
	 */
	private int[][] nextRewards;

	public SignInDialog() {
	}

	public void onShow() {
	}

	/**
	 * Regions and nine-patches are looked up again on every call, while the three buttons are
	 * created only the first time, so repeated calls do not attach their listeners twice.
	 */
	public void build() {
		setSize(480, 800);
		// NinePatch borders are left, right, top and bottom, so the caption keeps 15 px on the
		// sides and 20 px at the top and bottom when stretched.
		caption = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15,
				15, 20, 20);
		label = MenuRes.uiAtlas.findRegion("biaoti_denglu2");
		p = new NinePatch(MenuRes.uiAtlas.findRegion("kuang3"), 20, 20, 30, 30);
		p2 = new NinePatch(MenuRes.uiAtlas.findRegion("kuang4"), 20, 20, 30,
				30);
		forever1 = MenuRes.uiAtlas.findRegion("qiandao", 2);
		forever2 = MenuRes.uiAtlas.findRegion("qiandao", 3);
		today = MenuRes.uiAtlas.findRegion("dengluStr1");
		after = MenuRes.uiAtlas.findRegion("dengluStr4");
		use = MenuRes.uiAtlas.findRegion("vipMax");
		// vipState indexes follow the reward codes used in draw: kind 1 uses 0, kind 2 uses 1,
		// kind 3 uses 2, and kind 0 uses 3 for subtype 0 and 4 for subtype 1.
		vipState = new TextureRegion[5];
		vipState[0] = MenuRes.uiAtlas.findRegion("buy0-0");
		vipState[1] = MenuRes.uiAtlas.findRegion("buy1-0");
		vipState[2] = MenuRes.uiAtlas.findRegion("juanzhouda");
		vipState[3] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
		vipState[4] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
		if (vipBtn == null) {
			vipBtn = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("vipButton", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"vipButton", 1)));
			vipBtn.addListener(new VipRewardListener(this));

		}
		if (confirm == null) {
			confirm = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("lingqujiangli", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"lingqujiangli", 1)));
			confirm.addListener(new ClaimRewardListener(this));
		}
		if (exit == null) {
			exit = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			exit.setClickAction(SoundId.sound_ui_close, new CloseDialogRunnable(this));

		}

	}

	public void updateLayout() {
		isOpen = true;
		// Levels 0 and 1 share table 0; otherwise level n reads table n - 1 for today and table n
		// for the next level, e.g. vipLv 3 reads tables 2 and 3.
		int temp = GameData.vipLv;
		if (temp > 0) {
			temp -= 1;
		}
		todayRewards = GameData.dataVipQiandao.get(temp);
		if (GameData.vipLv < GameData.dataVip.size) {
			nextRewards = GameData.dataVipQiandao.get(temp + 1);
		}
		// Compact layout: only the centred confirm button, with the VIP button removed in case an
		// earlier call added it.
		if (GameData.vipLv == 0 || GameData.vipLv >= GameData.dataVip.size) {
			confirm.setPosition(getWidth() / 2 - confirm.getWidth() / 2, 135);
			addActor(confirm);
			vipBtn.remove();
		} else {
			// Tall layout: confirm on the left and the VIP button 80 px from the right edge, both
			// at y -35, below the dialog's origin.
			confirm.setPosition(90, -35);
			addActor(confirm);
			vipBtn.setPosition(getWidth() - vipBtn.getWidth() - 80, -35);
			addActor(vipBtn);
		}
		// The close button appears only at vipLv 0; at other levels it is removed, leaving the
		// claim button, whose action also clears isOpen.
		if (GameData.vipLv == 0) {
			exit.setPosition(392, 439);
			addActor(exit);
		} else {
			exit.remove();
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		// The frame, caption and label sit 100 px lower in the compact layout, with the caption
		// top at 505 instead of 605.
		if (GameData.vipLv == 0 || GameData.vipLv >= GameData.dataVip.size) {
			MenuRes.drawKuang(batch, getX() + 40, getY() + 170, 400, 320);
			caption.draw(batch, getX() + getWidth() / 2 - 80, getY() + 505 - 46,
					160, 44);
			batch.draw(label, getX() + getWidth() / 2 - label.getRegionWidth()
					/ 2, getY() + 505 - 40);
			yi = 0;
		} else {
			MenuRes.drawKuang(batch, getX() + 40, getY(), 400, 590);
			caption.draw(batch, getX() + getWidth() / 2 - 80, getY() + 605 - 46,
					160, 44);
			batch.draw(label, getX() + getWidth() / 2 - label.getRegionWidth()
					/ 2, getY() + 605 - 40);
			// The two inner panels frame today's grid at the top and the next-level grid at the
			// bottom.
			p.draw(batch, getX() + 55, getY() + 305, 370, 230);
			p2.draw(batch, getX() + 55, getY() + 50, 370, 230);
			yi = 90;
		}
		// Slots form rows of three: row = i / 3 and column = i % 3, placed at x 70 + row*62 +
		// column*125 and y 335 - row*105 + yi, so each later row is indented 62 px; for example i
		// = 4 lands at x 257, y 230 + yi. Each icon is centred on its slot by adding half the slot
		// size and subtracting half its own.
		for (int i = 0; i < todayRewards[0].length; i++) {
			batch.draw(forever1, getX() + 70 + i / 3 * 62 + i % 3 * 125,
					getY() + 335 - i / 3 * 105 + yi);
			// Unknown kinds or subtypes leave the slot empty apart from the amount.
			switch (todayRewards[0][i]) {
			case 0:
				switch (todayRewards[1][i]) {
				case 0:
					batch.draw(
							vipState[3],
							getX()
									+ 70
									+ i
									/ 3
									* 62
									+ forever1.getRegionWidth()
									/ 2
									- vipState[3].getRegionWidth() / 2 + i % 3
									* 125, getY() + 335
									+ forever1.getRegionHeight() / 2
									- vipState[3].getRegionHeight() / 2 - i / 3
									* 105 + yi);
					break;
				case 1:
					batch.draw(
							vipState[4],
							getX()
									+ 70
									+ i
									/ 3
									* 62
									+ forever1.getRegionWidth()
									/ 2
									- vipState[4].getRegionWidth() / 2 + i % 3
									* 125, getY() + 335
									+ forever1.getRegionHeight() / 2
									- vipState[4].getRegionHeight() / 2 - i / 3
									* 105 + yi);
					break;
				default:
					break;
				}
				break;
			case 1:
				batch.draw(
						vipState[0],
						getX()
								+ 70
								+ i
								/ 3
								* 62
								+ forever1.getRegionWidth()
								/ 2
								- vipState[0].getRegionWidth() / 2 + i % 3
								* 125, getY() + 335
								+ forever1.getRegionHeight() / 2
								- vipState[0].getRegionHeight() / 2 - i / 3
								* 105 + yi);
				break;
			case 2:
				batch.draw(
						vipState[1],
						getX()
								+ 70
								+ i
								/ 3
								* 62
								+ forever1.getRegionWidth()
								/ 2
								- vipState[1].getRegionWidth() / 2 + i % 3
								* 125, getY() + 335
								+ forever1.getRegionHeight() / 2
								- vipState[1].getRegionHeight() / 2 - i / 3
								* 105 + yi);
				break;
			case 3:
				batch.draw(
						vipState[2],
						getX()
								+ 70
								+ i
								/ 3
								* 62
								+ forever1.getRegionWidth()
								/ 2
								- vipState[2].getRegionWidth() / 2 + i % 3
								* 125, getY() + 335
								+ forever1.getRegionHeight() / 2
								- vipState[2].getRegionHeight() / 2 - i / 3
								* 105 + yi);
				break;
			default:
				break;

			}

			// amount text: black outline first, then white text on top
			GameFont.setColor(0, 0, 0, 255);
			// The four dark copies, offset by one pixel right, left, up and down, form the
			// outline; the text is right-aligned with zero width, 10 px inside the slot's right
			// edge and 20 px above y 353 - row*105.
			GameFont.drawMultiLine(batch, "x" + todayRewards[2][i],
					getX() + 70 + i / 3 * 62 + forever1.getRegionWidth() - 10
							+ i % 3 * 125 + 1, getY() + 353 - i / 3 * 105 + 20
							+ yi, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x" + todayRewards[2][i],
					getX() + 70 + i / 3 * 62 + forever1.getRegionWidth() - 10
							+ i % 3 * 125 - 1, getY() + 353 - i / 3 * 105 + 20
							+ yi, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x" + todayRewards[2][i],
					getX() + 70 + i / 3 * 62 + forever1.getRegionWidth() - 10
							+ i % 3 * 125, getY() + 353 - i / 3 * 105 + 20
							+ yi + 1, 0, HAlignment.RIGHT);
			GameFont.drawMultiLine(batch, "x" + todayRewards[2][i],
					getX() + 70 + i / 3 * 62 + forever1.getRegionWidth() - 10
							+ i % 3 * 125, getY() + 353 - i / 3 * 105 + 20
							+ yi - 1, 0, HAlignment.RIGHT);
			GameFont.setColor(255, 255, 255, 255);
			GameFont.drawMultiLine(batch, "x" + todayRewards[2][i], getX() + 70
					+ i / 3 * 62 + forever1.getRegionWidth() - 10 + i % 3
					* 125, getY() + 353 - i / 3 * 105 + 20 + yi, 0,
					HAlignment.RIGHT);
		}
		// The today caption is drawn only in the level 0 layout.
		if (GameData.vipLv == 0) {
			batch.draw(today, getX() + getWidth() / 2 - today.getRegionWidth()
					/ 2, getY() + 435);
		} else {
			if (GameData.vipLv < GameData.dataVip.size) {
			}
		}
		// This condition matches the one under which updateLayout filled nextRewards; the grid
		// reuses today's layout shifted down 255 px into the lower panel, with forever2 as the
		// slot image.
		if (GameData.vipLv != 0 && GameData.vipLv < GameData.dataVip.size) {
			GameFont.setColor(255, 255, 255, 255);
			for (int i = 0; i < nextRewards[0].length; i++) {
				batch.draw(forever2, getX() + 70 + i / 3 * 62 + i % 3 * 125,
						getY() + 335 - i / 3 * 105 + yi - 255);
				switch (nextRewards[0][i]) {
				case 0:
					switch (nextRewards[1][i]) {
					case 0:
						batch.draw(
								vipState[3],
								getX()
										+ 70
										+ i
										/ 3
										* 62
										+ forever2.getRegionWidth()
										/ 2
										- vipState[3].getRegionWidth() / 2 + i % 3
										* 125, getY() + 335
										+ forever2.getRegionHeight() / 2
										- vipState[3].getRegionHeight() / 2 - i / 3
										* 105 + yi - 255);
						break;
					case 1:
						batch.draw(
								vipState[4],
								getX()
										+ 70
										+ i
										/ 3
										* 62
										+ forever2.getRegionWidth()
										/ 2
										- vipState[4].getRegionWidth() / 2 + i % 3
										* 125, getY() + 335
										+ forever2.getRegionHeight() / 2
										- vipState[4].getRegionHeight() / 2 - i / 3
										* 105 + yi - 255);
						break;
					default:
						break;
					}
					break;
				case 1:
					batch.draw(
							vipState[0],
							getX()
									+ 70
									+ i
									/ 3
									* 62
									+ forever2.getRegionWidth()
									/ 2
									- vipState[0].getRegionWidth() / 2 + i % 3
									* 125, getY() + 335
									+ forever2.getRegionHeight() / 2
									- vipState[0].getRegionHeight() / 2 - i / 3
									* 105 + yi - 255);
					break;
				case 2:
					batch.draw(
							vipState[1],
							getX()
									+ 70
									+ i
									/ 3
									* 62
									+ forever2.getRegionWidth()
									/ 2
									- vipState[1].getRegionWidth() / 2 + i % 3
									* 125, getY() + 335
									+ forever2.getRegionHeight() / 2
									- vipState[1].getRegionHeight() / 2 - i / 3
									* 105 + yi - 255);
					break;
				case 3:
					batch.draw(
							vipState[2],
							getX()
									+ 70
									+ i
									/ 3
									* 62
									+ forever2.getRegionWidth()
									/ 2
									- vipState[2].getRegionWidth() / 2 + i % 3
									* 125, getY() + 335
									+ forever2.getRegionHeight() / 2
									- vipState[2].getRegionHeight() / 2 - i / 3
									* 105 + yi - 255);
					break;
				default:
					break;

				}
				// Same one-pixel outline as today's amounts.
				GameFont.setColor(0, 0, 0, 255);
				GameFont.drawMultiLine(batch, "x" + nextRewards[2][i],
						getX() + 70 + i / 3 * 62 + forever2.getRegionWidth()
								- 10 + i % 3 * 125 + 1, getY() + 353 - i / 3
								* 105 + 20 + yi - 255, 0, HAlignment.RIGHT);
				GameFont.drawMultiLine(batch, "x" + nextRewards[2][i],
						getX() + 70 + i / 3 * 62 + forever2.getRegionWidth()
								- 10 + i % 3 * 125 - 1, getY() + 353 - i / 3
								* 105 + 20 + yi - 255, 0, HAlignment.RIGHT);
				GameFont.drawMultiLine(batch, "x" + nextRewards[2][i],
						getX() + 70 + i / 3 * 62 + forever2.getRegionWidth()
								- 10 + i % 3 * 125, getY() + 353 - i / 3 * 105
								+ 20 + yi - 255 + 1, 0, HAlignment.RIGHT);
				GameFont.drawMultiLine(batch, "x" + nextRewards[2][i],
						getX() + 70 + i / 3 * 62 + forever2.getRegionWidth()
								- 10 + i % 3 * 125, getY() + 353 - i / 3 * 105
								+ 20 + yi - 255 - 1, 0, HAlignment.RIGHT);
				GameFont.setColor(255, 255, 255, 255);
				GameFont.drawMultiLine(batch, "x" + nextRewards[2][i],
						getX() + 70 + i / 3 * 62 + forever2.getRegionWidth()
								- 10 + i % 3 * 125, getY() + 353 - i / 3 * 105
								+ 20 + yi - 255, 0, HAlignment.RIGHT);
			}
		}
		// Children are drawn last, so the buttons appear above the panel artwork.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	}

}
