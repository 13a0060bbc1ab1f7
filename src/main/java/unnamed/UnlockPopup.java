/*
 * Plays a timed reveal after a purchase. showEquipment or showPlane records what to show, then
 * init() loads the background, a particle copy, the item icon and a quality frame, and adds the
 * group to the game stage. From there, act() steps a frame-counted stage machine. Stage 0 waits
 * for any MessageDialog to close. Stages 1 and 2 play the particles, then the item. Stage 3 shows
 * the message, stage 4 waits for it to close, and stage 5 removes the popup.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/**
 * Shows the result of a successful purchase - 'Equipment Received' message.
 */
public class UnlockPopup extends Group {
    /**
     * Types 0 to 3 index MenuRes.iconRegions and GameData.dataItem; type 4 is set only by
     * showPlane.
     */
    private int type;
    private int id;
    /**
     * Counts act() frames within the current stage; advanceStage resets it to 0.
     */
    private int tick;

    /**
     * Runs from 0 to 5; reaching 5 removes the popup from its parent.
     */
    private int stage = 0;

    private ParticleEffect particles;

    private TextureRegion background;

    private TextureRegion itemRegion;

    private SpineActor animation;
    private String message = "";

    public void showEquipment(int type, int id) {
        stage = 0;
        this.type = type;
        this.id = id;
        message = "长官，您已成功购入装备，现在就去装备它参加战斗吧！";
        init();
    }

    public void showPlane(int id) {
        stage = 0;
        this.type = 4;
        this.id = id;
        message = "长官，您已成功购入战机，现在就去驾驶它参加战斗吧！";
        init();
    }

    private void init() {
        // Bounds stay zero-sized until stage 1 sets them to the full 480x800 screen.
        setBounds(0, 0, 0, 0);

        int quality;
        tick = 0;

        background = GameAssets.publicResAtlas.findRegion("tm");
        // A new particle copy is made on each init call, so repeat calls do not share effect
        // state.
        particles = new ParticleEffect(GameAssets.baibaozhaEffect);
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                itemRegion = MenuRes.iconRegions[type][id];
                quality = 3;
                // The default quality is 3. If several entries match both type and id, the last
                // one's pinzhi wins.
                for (int i = 0; i < GameData.dataItem.size; i++) {
                    if (GameData.dataItem.get(i).type == type && GameData.dataItem.get(i).id == id) {
                        quality = GameData.dataItem.get(i).pinzhi;
                    }
                }
                break;
            case 4:
                // For planes the id doubles as the quality, so id 2 plays the frame animation
                // "action_2".
                quality = id;
                itemRegion = MenuRes.buttonAtlas.findRegion("feiji", id);
                break;
            default:
                quality = 3;
                break;
        }
        animation = new SpineActor(MenuRes.zhuangbeikuangSpine);
        animation.setAnimation("action_" + quality, true);

        // Each init call adds the group to the game stage again, which restarts the reveal from
        // stage 0.
        JalneTorGame.getGameStage().addActor(this);
    }

    private void advanceStage() {
        stage++;
        tick = 0;
        switch (stage) {
            case 1:
                // From this stage on, the full-screen bounds let the group receive touches over
                // the whole screen.
                setBounds(0, 0, 480, 800);
                particles.reset();
                particles.setPosition(240, 400);
                break;
            case 2:
                break;
            case 3:
                // The message is shown once, on entry to stage 3; stages 3 and 4 then wait for it
                // to close.
                MessageDialog.instance.show(message);
                break;
            case 4:
                break;
            case 5:
                remove();
                break;
        }
    }

    @Override
    public void draw(Batch batch, float delta) {
        if (!isVisible())
            return;

        super.draw(batch, delta);
        drawLayers(batch, delta);
    }

    private void drawLayers(Batch batch, float delta) {
        batch.draw(background, 0, 0, 480, 800);
        batch.draw(background, 0, 0, 480, 800);
        // Stage 1 draws only the particles; stage 2 adds the item at (240, 375). Other stages draw
        // only the background.
        switch (stage) {
            case 1:
                particles.draw(batch);
                break;
            case 2:
                particles.draw(batch);
                drawItem(batch, delta, 240, 375);
                break;
        }
    }

    private void drawItem(Batch batch, float delta, float x, float y) {
        if (type == 4) {
            // Planes are drawn at a fixed 60x60; other items keep their region size and are
            // centered horizontally.
            batch.draw(itemRegion, x - 30, y, 60, 60);
        } else {
            batch.draw(itemRegion, x - itemRegion.getRegionWidth() / 2, y);
        }
        // The frame animation is offset by (-31, -2) from the item anchor, so it is drawn around
        // the icon.
        animation.setPosition(x - 31, y - 2);
        animation.draw(batch, delta);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateStage(delta);
        if (animation != null) {
            animation.act(delta);
        }
    }

    private void updateStage(float delta) {
        switch (stage) {
            case 0:
                // Because of short-circuit evaluation, the tick only counts frames with no dialog
                // showing. The popup advances on the 12th such frame.
                if (!MessageDialog.instance.showing && tick++ > 10) {
                    advanceStage();
                }
                break;
            case 1:
                particles.update(delta);
                if (tick++ > 10) {
                    advanceStage();
                }
                break;
            case 2:
                particles.update(delta);
                // Advances on the 62nd frame of stage 2, once the old tick value exceeds 60.
                if (tick++ > 60) {
                    advanceStage();
                }
                break;
            case 3:
                // Here the tick counts every frame, so at least 32 frames pass even if the dialog
                // closes sooner.
                if (tick++ > 30 && !MessageDialog.instance.showing) {
                    advanceStage();
                }
                break;
            case 4:
                // Needs at least 3 frames and a closed dialog before the popup advances to
                // removal.
                if (tick++ > 1 && !MessageDialog.instance.showing) {
                    advanceStage();
                }
                break;
            default:
                break;
        }
    }
}
