/*
 * Shared heading, speed, kind, alive flag and hit box fields for projectile actors.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ProjectileBase extends Actor{
	public float direction;
	public float speed;
	public int kind;
	public boolean alive;
	public Rectangle hitBox;
}
