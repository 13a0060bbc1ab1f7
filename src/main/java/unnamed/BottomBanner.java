/*
 * Bottom banner with a background strip, a back CloseButton that runs BannerRunnable, and a
 * mirrored arrow whose alpha pulses between about 0.2 and 1, changing a little on every draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class BottomBanner extends Group implements Disposable {
	private CloseButton button;
	private TextureRegion background;	
	private TextureRegion arrow;	
	
	public void onShow() {
		
	}	
	
	public void init() {
		setSize(480, 200);
		
		if (background == null) {
			background = MenuRes.uiAtlas.findRegion("dizuo");
			// A copy of the shared region is flipped, so the atlas region itself stays unflipped.
			arrow = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
			arrow.flip(true, false);
		}
		
		//返回按钮
		if (button == null) {
			button = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
			button.setAction(new BannerRunnable(this));
		}
		button.setPosition(getWidth() - button.getWidth() - 8, 38);
		addActor(button);		
	}
	
	

	
	/**
	 * pulseState 0 fades and 1 brightens; alpha moves by 0.01 per draw, so going from 1 down to
	 * 0.2 takes about 80 frames before the direction turns.
	 */
	int 	pulseState = 0;	
	float 	alpha = 1.0f;
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);	
		
		batch.setColor(1, 1, 1, 1);
		batch.draw(background, getX(), getY());
		batch.setColor(1, 1, 1, alpha);		
		batch.draw(arrow, getX() + 480 - arrow.getRegionWidth(), getY());
		if (pulseState == 0) {//减暗
			if (alpha > 0.2) {
				alpha -= 0.01;
			} else {
				pulseState = 1;
			}
		} else {//变亮
			if (alpha < 1) {
				alpha += 0.01;
			} else {
				pulseState = 0;
			}
		}		
		// Resets the colour so later draws are not faded.
		batch.setColor(1, 1, 1, 1);
	}
 
	@Override
	public void dispose() {
	}
}
