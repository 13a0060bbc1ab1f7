/*
 * A group that shows a boss preview, clipped to x 28 to 452. It holds a Spine animation copied
 * from GameAssets.bossSpines and scaled by bossStats[4] percent, an extra static icon for boss
 * type 2, and a centred name label. setLockState turns on a black icon silhouette and a lock icon.
 * act bobs the animation and the icon between 0 and 10 px. initBoss must run before draw, act or
 * setTint, because it creates the animation and the label.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class LockableBossGroup extends Group {
	private boolean locked;
	private String nameText;
	CenteredTextActor nameLabel;

	private int bossType;
	private TextureRegion bossIcon;
	private SpineActor animation;
	private TextureRegion lockIcon;
	/**
	 * Moves 0.2 per frame, so a full 0 to 10 to 0 trip takes 100 frames.
	 */
	float bobOffset;
	boolean rising = false;
	private Rectangle clipBounds = new Rectangle(28, 0, 424, 800);

	public void initBoss(int bossId) {
		bossType = bossId;
		animation = new SpineActor((SpineActor) GameAssets.bossSpines.get(bossId));
		// Index 4 of the stats array is a percentage: 80 gives a scale of 0.8.
		int scale = ((int[]) EnemyData.bossStats.get(bossId))[4];
		animation.setScale(scale / 100.0f);
		animation.setAnimation("action_0", true);
		addActor(animation);
		lockIcon = MenuRes.uiAtlas.findRegion("suo");
		locked = false;

		// Other boss types leave bossIcon null, and drawBossIcon draws it only for type 2.
		if (bossType == 2) {
			bossIcon = GameAssets.bossOtherAtlas.findRegion("boss2-other", 0);
		}
		nameLabel = new CenteredTextActor(this);
		addActor(nameLabel);
	}

	public void setTint(Color color) {
		animation.setTint(color);
	}

	public void setLockState(boolean b, String t) {
		locked = b;
		nameText = t;
		nameLabel.setText(t);
	}

	@Override
	public void draw(Batch batch, float alpha) {
		clipBegin(clipBounds.x, clipBounds.y, clipBounds.width, clipBounds.height);
		super.draw(batch, alpha);

		// Children draw first, so the icon and the lock land on top of the animation.
		drawBossIcon(batch, alpha);
		if (locked) {
			batch.draw(lockIcon, getX() - lockIcon.getRegionWidth() / 2, getY() - lockIcon.getRegionHeight() / 2);
		}
		clipEnd();
	}

	private void drawBossIcon(Batch batch, float alpha) {
		// A locked boss's icon draws as a black silhouette; the colour goes back to white
		// afterwards so later draws are not tinted.
		if (locked) {
			batch.setColor(Color.BLACK);
		}

		switch (bossType) {
		case 2:
			batch.draw(bossIcon, getX() - bossIcon.getRegionWidth() / 2,
					getY() + bobOffset - bossIcon.getRegionHeight() / 2, bossIcon.getRegionWidth() / 2,
					bossIcon.getRegionHeight() / 2, bossIcon.getRegionWidth(), bossIcon.getRegionHeight(), 1.0f, 1.0f,
					0.0f);
			break;
		default:
			break;
		}

		if (locked) {
			batch.setColor(Color.WHITE);
		}
	}

	public void act(float delta) {
		super.act(delta);

		// At either bound the offset is clamped and the direction reverses.
		if (rising) {
			bobOffset += 0.2f;
			if (bobOffset > 10.0f) {
				bobOffset = 10.0f;
				rising = !rising;
			}
		} else {
			bobOffset -= 0.2f;
			if (bobOffset < 0.0f) {
				bobOffset = 0.0f;
				rising = !rising;
			}
		}
		// Only the animation gets the offset through setY; the icon adds bobOffset itself in
		// drawBossIcon.
		animation.setY(bobOffset);
	}
}
