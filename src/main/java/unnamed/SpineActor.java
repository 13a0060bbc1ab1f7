/*
 * A scene group wrapping a Spine skeleton. It parses skeleton JSON held in a string against a
 * texture atlas, builds the skeleton, animation state and bounds, and adds a BoneRenderer child;
 * the copy constructor shares the parsed data but gets its own skeleton and state. Animation calls
 * target track 0, and a TrackReporter turns the runtime's track callbacks into AnimListener calls.
 * While a callback is reported, getTrack returns its entry. An optional ShadowGroup is attached
 * through setShadow.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.io.Reader;
import java.io.StringReader;

public class SpineActor extends Group {
    /**
     * Bounds computed from the skeleton once at construction.
     */
    private SkeletonBounds renderer;
    private BoneRenderer layer;
    SkeletonRenderer skeletonRenderer;
    SkeletonRenderer shadowRenderer;
    Skeleton drawable;// 可绘制骨骼
    AnimationState animationState;// 动画状态

    /**
     * The JSON loader, kept so copies can share it with the parsed data.
     */
    private SkeletonJson atlas;//骨骼动画Atlas
    private SkeletonData skeletonData;//骨骼动画骨骼数据
    private AnimationStateData holder;//骨骼动画数据对象

    private ShadowGroup shadowActor;

    /**
     * Receives reported track events; while null, events are dropped.
     */
    private AnimListener listener;
    // The entry whose event is being passed on; getTrack answers it for its track meanwhile.
    private TrackEntry reported;

    public SpineActor(TextureAtlas textureAtlas, String fileName, float scale) {
        skeletonRenderer = new SkeletonRenderer();
        // False makes the renderer blend texture colors as non-premultiplied alpha.
        skeletonRenderer.setPremultipliedAlpha(false);
        shadowRenderer = new SkeletonRenderer();
        shadowRenderer.setPremultipliedAlpha(false);
        loadSkeleton(textureAtlas, fileName, scale);
    }


    private void loadSkeleton(TextureAtlas atlas, final String skeletonName, float scale) {
        // resource initialize
        this.atlas = new SkeletonJson(atlas);
        // Set before reading, since SkeletonJson applies the scale while parsing.
        this.atlas.setScale(scale);
        // get skeleton data: skeletonName holds the JSON text itself
        skeletonData = this.atlas.readSkeletonData(new FileHandle("skeleton.json") {
            @Override
            public Reader reader(String charset) {
                return new StringReader(skeletonName);
            }
        });
        drawable = new Skeleton(skeletonData);

        renderer = new SkeletonBounds();
        holder = new AnimationStateData(skeletonData);// 动画对象
        animationState = new AnimationState(holder);// 动画对象
        // Registered before any animation is set, so the first start is reported too.
        animationState.addListener(new TrackReporter());
        // True also computes the axis-aligned bounds.
        renderer.update(drawable, true);
        layer = new BoneRenderer(this);
        // Built here but left detached until setShadow is called with true.
        shadowActor = new ShadowGroup(this);
        addActor(layer);
    }

    public SpineActor(SpineActor sourceActor) {
        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(false);
        shadowRenderer = new SkeletonRenderer();
        shadowRenderer.setPremultipliedAlpha(false);

        // Shared rather than reparsed; each copy still gets its own skeleton and animation state,
        // so copies animate apart.
        atlas = sourceActor.atlas;
        skeletonData = sourceActor.skeletonData;

        drawable = new Skeleton(skeletonData);
        renderer = new SkeletonBounds();
        holder = new AnimationStateData(skeletonData);// 动画
        animationState = new AnimationState(holder);// 动画
        animationState.addListener(new TrackReporter());
        renderer.update(drawable, true);

        if (layer == null) {
            layer = new BoneRenderer(this);
        }
        if (shadowActor == null) {
            shadowActor = new ShadowGroup(this);
        }
        addActor(layer);
    }

    public void setAnimationListener(AnimListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the runtime's track events on to the listener as the old runtime reported them: end
     * when an entry is replaced (before the next one starts) or when a one-shot entry with nothing
     * queued completes, which then clears its track; complete with the loop count.
     */
    private class TrackReporter extends AnimationStateAdapter {
        @Override
        public void start(TrackEntry entry) {
            // begin records the entry before the listener is told and reported is reset after, so
            // getTrack answers with this entry only during the call.
            if (begin(entry)) listener.onStart(entry.getTrackIndex());
            reported = null;
        }

        @Override
        public void interrupt(TrackEntry entry) {
            // Fires when this entry is replaced by another one, and is passed on as onComplete.
            if (begin(entry)) listener.onComplete(entry.getTrackIndex());
            reported = null;
        }

        @Override
        public void complete(TrackEntry entry) {
            int track = entry.getTrackIndex();
            // The second argument is the loop count, track time over animation end: a 2s animation
            // at track time 4.1 gives 2.
            if (begin(entry)) listener.onEnd(track, (int) (entry.getTrackTime() / entry.getAnimationEnd()));
            // Only a non-looping entry with nothing queued that is still current gets the extra
            // onComplete and a cleared track; looping or followed entries keep running.
            if (!entry.getLoop() && entry.getNext() == null && animationState.getCurrent(track) == entry) {
                if (begin(entry)) listener.onComplete(track);
                animationState.clearTrack(track);
            }
            reported = null;
        }

        @Override
        public void event(TrackEntry entry, Event event) {
            // Only the event's integer value reaches the listener.
            if (begin(entry)) listener.onEvent(entry.getTrackIndex(), new ActionEvent(event.getInt()));
            reported = null;
        }

        /**
         * Records the entry even without a listener and answers whether one is set.
         */
        private boolean begin(TrackEntry entry) {
            reported = entry;
            return listener != null;
        }
    }

    public void setAnimation(String animationName, boolean loop) {
        // Replaces whatever plays on track 0 at once.
        animationState.setAnimation(0, animationName, loop);
    }

    public void queueAnimation(String currentName, String nextName, boolean nextLoop) {
        // Plays currentName once on track 0; with delay 0, nextName starts as that one ends.
        animationState.setAnimation(0, currentName, false);
        animationState.addAnimation(0, nextName, nextLoop, 0);
    }

    public void setTimeScale(float scale) {
        animationState.setTimeScale(scale);
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public void setTint(Color color) {
        drawable.getColor().set(color);
    }

    public TrackEntry getTrack(int trackIndex) {
        // During a reported callback for this track, that entry; otherwise the current one, which
        // is null on an empty track.
        if (reported != null && reported.getTrackIndex() == trackIndex) return reported;
        return animationState.getCurrent(trackIndex);
    }

    public void setShadow(boolean hasShadow, float x, float y, float scaleRate) {
        if (hasShadow) {
            shadowActor.setScale(scaleRate);
            // Offsets are stored divided by the rate: x 20 at rate 0.5 gives baseX 40, which the
            // group's 0.5 scale brings back to 20.
            shadowActor.baseX = x / scaleRate;
            shadowActor.baseY = y / scaleRate;
            addActor(shadowActor);
        } else {
            removeActor(shadowActor);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Keyboard controls polled by the caller: W/S/A/D move 3 units, 4 and 6 change the time scale
     * by 0.1, and Enter plays jump then walk; only the first held key in that order acts per call.
     */
    public void handleKeyInput() {
        if (Gdx.input.isKeyPressed(Input.Keys.W)) {
            moveBy(0, 3);
        } else if (Gdx.input.isKeyPressed(Input.Keys.S)) {
            moveBy(0, -3);
        } else if (Gdx.input.isKeyPressed(Input.Keys.A)) {
            moveBy(-3, 0);
        } else if (Gdx.input.isKeyPressed(Input.Keys.D)) {
            moveBy(3, 0);
        } else if (Gdx.input.isKeyPressed(Input.Keys.NUM_4)) {
            animationState.setTimeScale(animationState.getTimeScale() - 0.1f);
            System.out.println("Sprine.updataKey()" + animationState.getTimeScale());
        } else if (Gdx.input.isKeyPressed(Input.Keys.NUM_6)) {
            animationState.setTimeScale(animationState.getTimeScale() + 0.1f);
            System.out.println("Sprine.updataKey()" + animationState.getTimeScale());
        } else if (Gdx.input.isKeyPressed(Input.Keys.ENTER)) {
            queueAnimation("jump", "walk", true);
        }
    }

    /**
     * Drops the references and clears children, actions and listeners; later animation calls would
     * hit the null state.
     */
    public void release() {
        skeletonRenderer = null;
        shadowRenderer = null;
        drawable = null;
        animationState = null;
        clear();
    }
}
