/*
 * Hosts the 480 by 800 play area: the battlefield, player layer, effect group and drop layer. init
 * creates each child once and resets it on later calls. layout then loads their content and adds
 * them as children, with the particle manager set up between the battlefield and the player layer.
 * act steps each child directly rather than calling Group.act, so actions attached to this group
 * never run, and the effect manager is skipped on paused frames while the layers are still
 * stepped.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;

public class GameStage extends Group implements Disposable {
    public static GameStage instance;
    public PlayerLayer playerLayer;
    private BattleField battleField;
    public DropLayer dropLayer;
    public EffectGroup effectGroup;

    public void init() {
        instance = this;

        setBounds(0, 0, 480, 800);

        if (playerLayer == null) {
            playerLayer = new PlayerLayer();
        }
        playerLayer.init();

        if (battleField == null) {
            battleField = new BattleField();
        }
        battleField.reset();

        if (dropLayer == null) {
            dropLayer = new DropLayer();
        }
        dropLayer.init();

        if (effectGroup == null) {
            effectGroup = new EffectGroup();
        }
        effectGroup.reset();
    }

    /**
     * 页面布局
     */
    public void layout() {
        playerLayer.enter();
        battleField.load();
        dropLayer.loadRegions();
        effectGroup.initialize();

        // Child order sets draw order. Later children draw over earlier ones, so dropLayer draws
        // on top.
        addActor(battleField);
        // The effect map is installed before the manager is attached to this group with the full
        // stage bounds.
        EffManager.setHashMapEff(GameAssets.effectMap);
        EffManager.addEffManager(this, 0, 0, 480, 800);
        addActor(playerLayer);
        addActor(effectGroup);
        addActor(dropLayer);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        battleField.act(delta);
        if (!GameScreen.paused) {
            EffManager.effManager.act(delta);
        }
        playerLayer.act(delta);
        dropLayer.act(delta);
        effectGroup.act(delta);
    }

    @Override
    public void dispose() {
        playerLayer.dispose();
        battleField.dispose();
        dropLayer.dispose();
        effectGroup.dispose();
        // Group.clear removes all children and actions, so a later layout can add the layers again
        // without duplicates.
        this.clear();
    }
}
