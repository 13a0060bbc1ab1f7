/*
 * Holds a SpineActor's shadow as a group with one ShadowDrawer child; SpineActor.setShadow sets
 * its scale and base offsets and attaches or detaches it.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

class ShadowGroup extends Group {
    float posX;
    float posY;
    float baseX;
    float baseY;
    final SpineActor owner;
    private ShadowDrawer drawer;

    ShadowGroup(SpineActor spineActor) {
        owner = spineActor;
        this.drawer = new ShadowDrawer(this);
        addActor(this.drawer);
    }
}
