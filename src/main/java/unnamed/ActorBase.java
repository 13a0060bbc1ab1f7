/*
 * Abstract base holding an actor's position, size, bounds, draw order, speed and visible/alive
 * flags.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;

public abstract class ActorBase {
    public float x, y;
    public Rectangle bounds;
    public float width, height;
    public int zOrder;
    public boolean visible;
    public boolean alive;
    public float speed;
}
