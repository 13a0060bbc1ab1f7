package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Child of SpineActor that steps its animation state, poses the skeleton and draws it at the
 * group's origin, so the group's position, scale and rotation apply to the skeleton.
 */
class BoneRenderer extends Actor {
    final SpineActor owner;

    BoneRenderer(SpineActor spineActor) {
        owner = spineActor;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        owner.animationState.update(delta);
        owner.animationState.apply(owner.drawable);
        owner.drawable.updateWorldTransform();
    }

    /**
     * The skeleton's own color (setTint) is drawn times the parents' alpha.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = owner.drawable.getColor();
        float alpha = color.a;
        color.a *= parentAlpha;
        owner.skeletonRenderer.draw(batch, owner.drawable);
        color.a = alpha;
    }
}
