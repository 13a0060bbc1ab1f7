/*
 * A Spine actor that also draws the panel's zhuangBeiEffect particles, 35 right and 35 up from the
 * button's position, after the button itself, and advances that effect with the actor's delta.
 * Both steps skip the effect while the panel field is still null.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class ZhuangBeiButtonEffect extends SpineActor {

	final BoxPanel panel;

	ZhuangBeiButtonEffect(BoxPanel panel, SpineActor data) {
		super(data);
		this.panel = panel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (panel.zhuangBeiEffect != null) {
			panel.zhuangBeiEffect.setPosition(panel.zhuangBeiButton.getX() + 35,
					panel.zhuangBeiButton.getY() + 35);
			panel.zhuangBeiEffect.draw(batch);
		}
	}

	@Override
	public void act(float dt) {
		super.act(dt);
		if (panel.zhuangBeiEffect != null)
			panel.zhuangBeiEffect.update(dt);
	}
}
