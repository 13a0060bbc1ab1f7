package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the owner's skeleton once more as a half-transparent black shadow, moved by the shadow
 * group's baseX and baseY.
 */
class ShadowDrawer extends Actor {
    final ShadowGroup group;
    private final Color savedColor = new Color();

    ShadowDrawer(ShadowGroup shadowGroup) {
        group = shadowGroup;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        SpineActor owner = group.owner;
        savedColor.set(owner.drawable.getColor());
        owner.drawable.getColor().set(0, 0, 0, 0.5f * parentAlpha);
        owner.drawable.setPosition(group.baseX, group.baseY);
        owner.drawable.updateWorldTransform();
        owner.shadowRenderer.draw(batch, owner.drawable);
        owner.drawable.setPosition(0, 0);
        owner.drawable.updateWorldTransform();
        owner.drawable.getColor().set(savedColor);
    }
}
