package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;

/**
 * Holds the play layers and updates them in a fixed order each frame.
 */
public class GameStage extends Group implements Disposable {
    public static GameStage instance;
    public PlayerLayer bulletLayer;
    private BattleField battleField;
    public DropLayer enemyLayer;
    public EffectGroup uiLayer;

    /**
     * Layers are created on the first call and only reset on later calls.
     */
    public void init() {
        instance = this;

        setBounds(0, 0, 480, 800);

        if (bulletLayer == null) {
            bulletLayer = new PlayerLayer();
        }
        bulletLayer.init();

        if (battleField == null) {
            battleField = new BattleField();
        }
        battleField.reset();

        if (enemyLayer == null) {
            enemyLayer = new DropLayer();
        }
        enemyLayer.init();

        if (uiLayer == null) {
            uiLayer = new EffectGroup();
        }
        uiLayer.reset();
    }

    /**
     * 页面布局
     */
    public void layout() {
        bulletLayer.enter();
        battleField.load();
        enemyLayer.loadRegions();
        uiLayer.initialize();

        // Child order sets draw order. Later children draw over earlier ones, so enemyLayer draws
        // on top.
        addActor(battleField);
        EffManager.setHashMapEff(GameAssets.effectMap);
        EffManager.addEffManager(this, 0, 0, 480, 800);
        addActor(bulletLayer);
        addActor(uiLayer);
        addActor(enemyLayer);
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
        bulletLayer.act(delta);
        enemyLayer.act(delta);
        uiLayer.act(delta);
    }

    @Override
    public void dispose() {
        bulletLayer.dispose();
        battleField.dispose();
        enemyLayer.dispose();
        uiLayer.dispose();
        this.clear();
    }
}
