/*
 * One reusable effect instance handed out by the pool. A start method sets its position and mode
 * and marks it active, update advances it each tick and clears active when it ends, and render
 * draws its current state. Mode 0 steps through a frame list. Mode 1 runs a private spine copy,
 * whose listener ends it.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.game.particle.ParticleLive;

class EffectParticle {
	protected boolean active;
	private Array frames;
	private float x;
	private float y;
	private int frameIndex;
	private TextureRegion frame;
	private int mode; // 0:play frames animation ; 1:play spine animation 2:
						// run paticle

	private ParticleLive p;// 粒子系统特效
	private int spineDelay;
	SpineActor spine;

	public void start(Array frames, float x, float y) {
		this.frames = frames;
		this.x = x;
		this.y = y;
		active = true;
		frameIndex = 0;
		frame = (TextureRegion) this.frames.first();
		mode = 0;
	}

	public void start(SpineActor spine, float x, float y) {
		this.x = x;
		this.y = y;
		active = true;
		mode = 1;
		// The copy shares the source's parsed data but has its own animation state, so effects
		// play apart; a new copy is made on every start.
		this.spine = new SpineActor(spine);
		// Counted in update calls: after 10 ticks of the looping action_0, action_1 plays once and
		// then action_2 loops.
		spineDelay = 10;
		this.spine.setPosition(x, y);
		this.spine.setAnimation("action_0", true);
		this.spine.setAnimationListener(new SpineEventAdapter(this));

	}

	public void render(Batch batch, float parentAlpha) {
		if (active) {
			switch (mode) {
			case 0:
				// Centred on (x, y) by subtracting half the region size, using int division.
				batch.draw(frame, x - frame.getRegionWidth() / 2, y - frame.getRegionHeight() / 2);
				break;
			case 1:
				this.spine.draw(batch, parentAlpha);
				break;
			case 2:
				batch.draw(frame, p.x - frame.getRegionWidth() / 2, p.y - frame.getRegionHeight() / 2);
				break;
			}
		}
	}

	public void update(float deltaTime) {
		if (active) {
			switch (mode) {
			case 0:
				// Frames advance only on ticks where ScreenSize.mode is even, not by deltaTime.
				// With 3 frames, the third even tick selects frame 2, pushes the index to 3 and
				// ends the effect in that same call.
				if (ScreenSize.mode % 2 == 0) {
					frame = (TextureRegion) frames.get(frameIndex);
					frameIndex += 1;
					if (frameIndex > frames.size - 1) {
						frameIndex = frames.size - 1;
						active = false;
					}
				}

				break;
			case 1:
				this.spine.act(deltaTime);
				if (spineDelay > 0) {
					spineDelay -= 1;
					if (spineDelay == 0) {
						this.spine.queueAnimation("action_1", "action_2", true);
					}
				}
				break;
			case 2:
				if (ScreenSize.mode % 2 == 0) {
					frame = (TextureRegion) frames.get(frameIndex);
					frameIndex += 1;
					if (frameIndex > frames.size - 1) {
						frameIndex = frames.size - 1;
						active = false;
					}
				}
				break;
			}

		}
	}
}
