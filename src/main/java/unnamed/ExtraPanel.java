package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Spare overlay that MainStage keeps; no battle path shows it.
 */
public class ExtraPanel extends Group {
}
