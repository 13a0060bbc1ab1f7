/*
 * Bottom menu bar whose build sizes it to 480 by 200, loads the base and light regions and the
 * four buttons only on its first call, and adds the buttons, placing the two side ones 8 px from
 * each edge; build must run before draw, which reads those regions. showButtons and hideButtons
 * slide the two centre buttons in and out with move actions and do nothing before build. Each draw
 * paints the children first, then the base and two mirrored lights over them.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class BottomBar extends Group implements Disposable {
	private CloseButton jikuButton;
	private CloseButton huodongButton;
	private ImageButton chuangguanButton;
	private ImageButton bossButton;

	private TextureRegion groundIcon;
	private TextureRegion lightIcon;
	private TextureRegion lightIcon1;

	public BottomBar() {
	}

	public void onShow() {
	}

	public void showButtons() {
		// Both buttons are created together in build, so this check covers chuangguanButton too.
		// Each button jumps below the bar, then rises within 0.05 s; x centres it, e.g. 240 - 50 =
		// 190 for a 100-wide button.
		if (bossButton != null) {
			bossButton.setPosition(getWidth() / 2 - bossButton.getWidth() / 2,
					-110);
			chuangguanButton.setPosition(getWidth() / 2
					- chuangguanButton.getWidth() / 2, -50);
			bossButton.addAction(Actions.sequence(Actions.moveTo(getWidth() / 2
					- bossButton.getWidth() / 2, 90, 0.05f)));
			chuangguanButton.addAction(Actions.sequence(Actions.moveTo(
					getWidth() / 2 - chuangguanButton.getWidth() / 2, 150,
					0.05f)));
		}
	}

	public void hideButtons() {
		if (bossButton != null) {
			bossButton.setPosition(getWidth() / 2 - bossButton.getWidth() / 2,
					90);
			chuangguanButton.setPosition(getWidth() / 2
					- chuangguanButton.getWidth() / 2, 150);
			// Hiding starts from the shown heights (90 and 150) and slides the buttons far below
			// the bar over 0.1 s.
			bossButton.addAction(Actions.sequence(Actions
					.moveTo(getWidth() / 2 - bossButton.getWidth() / 2, -560,
							0.1f)));
			chuangguanButton
					.addAction(Actions.sequence(Actions.moveTo(getWidth() / 2
							- chuangguanButton.getWidth() / 2, -500, 0.1f)));
		}
	}

	public void build() {
		setSize(480, 200);
		if (groundIcon == null) {
			groundIcon = MenuRes.uiAtlas.findRegion("dizuo");
			lightIcon = MenuRes.buttonAtlas.findRegion("zuoguang");
			// A copy is made so that flipping it mirrors only this region and leaves lightIcon and
			// the atlas region unflipped; it is drawn against the bar's right edge.
			lightIcon1 = new TextureRegion(MenuRes.buttonAtlas
					.findRegion("zuoguang"));
			lightIcon1.flip(true, false);
		}
		if (jikuButton == null) {
			jikuButton = new CloseButton(
					MenuRes.buttonAtlas.findRegion("jiku"));
			jikuButton.setOnClick(new ReloadRunnable(this));
		}
		if (huodongButton == null) {
			huodongButton = new CloseButton(MenuRes.buttonAtlas
					.findRegion("huodong"));
			huodongButton.setOnClick(new NoopRunnable3(this));
		}
		if (bossButton == null) {
			bossButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("boss", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"boss", 1)));
			bossButton.addListener(new BossListener(this));
		}
		if (chuangguanButton == null) {
			chuangguanButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("chuangguan", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"chuangguan", 1)));
			chuangguanButton.addListener(new ChuangguanListener(this));
		}
		jikuButton.setPosition(8, 38);
		huodongButton.setPosition(getWidth() - huodongButton.getWidth() - 8, 38);
		addActor(jikuButton);
		addActor(huodongButton);
		addActor(bossButton);
		addActor(chuangguanButton);
	}

	int phase = 0;
	float alpha = 1;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(1, 1, 1, 1);
		batch.draw(groundIcon, getX(), getY());
		batch.setColor(1, 1, 1, alpha);
		batch.draw(lightIcon, getX(), getY());
		batch.draw(lightIcon1, getX() + 480 - lightIcon1.getRegionWidth(),
				getY());
		// pulse the light alpha between 0.2 and 1
		if (phase == 0) {
			// phase 0 fades out and phase 1 fades in; at 0.01 per frame each fade takes about 80
			// frames, so the pulse speed follows the frame rate.
			if (alpha > 0.2) {
				alpha -= 0.01;
			} else {
				phase = 1;
			}
		} else {
			if (alpha < 1) {
				alpha += 0.01;
			} else {
				phase = 0;
			}
		}
		// Restoring full opacity keeps later draws on the same batch from inheriting the faded
		// alpha.
		batch.setColor(1, 1, 1, 1);
	}

	@Override
	public void dispose() {
	}

}
