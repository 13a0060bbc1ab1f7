package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays LogoScreen's particle over the start animation. It stays at each row of positions for
 * the row's number of frames, then starts again at the next row, after the last row the first.
 */
class StartEffectActor extends Actor {
	final LogoScreen screen;
	
	StartEffectActor(LogoScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (--screen.sequenceIndex <= 0) {
			screen.pointIndex = (screen.pointIndex + 1) % screen.positions.length;
			screen.sequenceIndex = screen.positions[screen.pointIndex][0];
			screen.particle.setPosition(screen.positions[screen.pointIndex][1], screen.positions[screen.pointIndex][2]);
			screen.particle.start();
		}
		screen.particle.update(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		screen.particle.draw(batch);
	}
}
