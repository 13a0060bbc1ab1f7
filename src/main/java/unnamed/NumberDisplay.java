/*
 * A group holding a number and the digit regions used to show it, with one TextureActor child that
 * is given this display. The digit regions default to the "num" regions of the number atlas, and
 * setNumRegions can swap them.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public class NumberDisplay extends Group {
    Anchor host;
    Array numRegions;
    int number;

    NumberDisplay(Anchor host) {
        this.host = host;
        this.numRegions = GameAssets.numAtlas.findRegions("num");
        this.addActor(new TextureActor(this));
    }

    public void setNumRegions(Array numRegions) {
        this.numRegions = numRegions;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
