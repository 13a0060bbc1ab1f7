/*
 * Plays one timed on-screen alert chosen by a type code and, when its countdown ends, starts the
 * matching follow-up, such as fight music or a tutorial demo. setupEffects must run first to
 * create the two SpineActor animations. start then records the type, resets a 240-frame countdown
 * and starts the animation. act counts down frames, advances only the animation that draw renders,
 * and at zero removes the actor from its parent. Types 0 to 4 use the top effect and type 5 uses
 * the bottom one.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class EffectActor extends Actor
{
    /**
     * Created once by setupEffects and reused; it is placed at x 240, y 550 for types 0 to 4.
     */
    private SpineActor topEffect;
    private SpineActor bottomEffect;
    /**
     * Stays -1 until start is called; it selects the sound, the animation pair, which effect is
     * drawn and advanced, and the follow-up.
     */
    private int type = -1;
    float alpha = 1.0F;
    boolean finished = false;
    /**
     * Gates both draw and act; setupEffects clears it, and so does the end of the countdown.
     */
    boolean active = false;
    /**
     * Frames left, decremented once per unpaused act call rather than by elapsed seconds; for
     * example, at 60 act calls a second, 240 frames last four seconds.
     */
    int remaining = 0;

    /**
     * Builds each effect only if it is still null, so repeated calls reuse them, re-place them and
     * leave the actor inactive. It must run before start, which dereferences topEffect or
     * bottomEffect.
     */
    public void setupEffects()
    {
        if (this.topEffect == null)
        {
            this.topEffect = new SpineActor(GameResources.warningAnimation);
        }
        this.topEffect.setPosition(240.0F, 550.0F);

        if (this.bottomEffect == null)
        {
            this.bottomEffect = new SpineActor(GameResources.readyGoAnimation);
        }
        this.bottomEffect.setPosition(0.0F, 0.0F);
        this.active = false;
    }

    public boolean isActive()
    {
        return this.active;
    }

    /**
     * Types 0, 1 and 3 also disable the player's plane. Types 0 to 4 play the alarm sound and
     * queue a pair of named animations on the top effect, and types 3 and 4 share the same pair.
     * Type 5 plays the bottom effect's action_0 once, with no sound. Any other type still
     * activates the countdown but shows nothing and has no follow-up.
     */
    public void start(int type)
    {
        this.type = type;
        this.active = true;
        this.remaining = 240;

        switch (this.type)
        {
            case 0:
                AudioManager.playSound(SoundId.sound_ingame_alarm);
                PlayerLayer.getPlane().setActive(false);
                this.topEffect.queueAnimation("action_0", "action_1", true);
                break;
            case 1:
                AudioManager.playSound(SoundId.sound_ingame_alarm);
                PlayerLayer.getPlane().setActive(false);
                this.topEffect.queueAnimation("action_2", "action_3", true);
                break;
            case 2:
                AudioManager.playSound(SoundId.sound_ingame_alarm);
                this.topEffect.queueAnimation("action_4", "action_5", true);
                break;
            case 3:
                AudioManager.playSound(SoundId.sound_ingame_alarm);
                PlayerLayer.getPlane().setActive(false);
                this.topEffect.queueAnimation("action_6", "action_7", true);
                break;
            case 4:
                AudioManager.playSound(SoundId.sound_ingame_alarm);
                this.topEffect.queueAnimation("action_6", "action_7", true);
                break;
            case 5:
                this.bottomEffect.setAnimation("action_0", false);
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // An inactive actor draws nothing. The two effects are not children of this actor, so they
        // are drawn only through this method.
        if (this.active)
        {
            super.draw(batch, parentAlpha);

            switch (this.type)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    this.topEffect.draw(batch, parentAlpha);
                    break;
                case 5:
                    this.bottomEffect.draw(batch, parentAlpha);
            }

        }
    }

    @Override
    public void act(float deltaTime)
    {
        // While GameScreen.paused is set, neither the countdown nor the animations advance.
        if ((!GameScreen.paused) && (this.active))
        {
            if (this.remaining > 0)
            {
                this.remaining -= 1;

                // Countdown over: trigger the follow-up for this effect type
                if (this.remaining <= 0)
                {
                    // Types 1 to 4 start a tutorial demo only if that lesson is not yet done, and
                    // types 3 and 4 share the missile flag and the power demo. Type 5 has no
                    // follow-up.
                    switch (this.type)
                    {
                        case 0:
                            AudioManager.playFightMusic();
                            break;
                        case 1:
                            if (!Tutorial.studyBulletDone)
                            {
                                Tutorial.getInstance().startBulletDemo();
                            }
                            break;
                        case 2:
                            if (!Tutorial.studyChargeDone)
                            {
                                Tutorial.getInstance().startChargeDemo();
                            }
                            break;
                        case 3:
                            if (!Tutorial.studyMissileDone)
                            {
                                Tutorial.getInstance().startPowerDemo();
                            }
                            break;
                        case 4:
                            if (!Tutorial.studyMissileDone)
                            {
                                Tutorial.getInstance().startPowerDemo();
                            }
                            break;
                    }

                    // Detaches the actor from its parent. Clearing active as well means any holder
                    // of this actor sees it as finished, and a new start call can reactivate it.
                    remove();
                    this.active = false;
                }
            }
            // The chosen animation still advances on the frame the countdown ends, after the actor
            // has been removed.
            switch (this.type)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    this.topEffect.act(deltaTime);
                    break;
                case 5:
                    this.bottomEffect.act(deltaTime);
                    break;
            }

            super.act(deltaTime);
        }
    }
}
