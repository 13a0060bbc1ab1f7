/*
 * Runs the loading screen as a singleton scene2d actor on the loading stage, stepping a load
 * sequence frame by frame and switching screens once loading and the exit animation are both done.
 * startLoad fades the LoadingActor in, and ShowLoadingRunnable then calls onLoadStart and sets
 * state 1. In state 1, act pumps the AssetManager and eases the bar forward. A posted
 * FinishLoadRunnable runs onLoadFinish, the actor plays its exit, and act switches screens and
 * fades out. HideLoadingRunnable then sets state 3 and removes the loader.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.TextureAtlasFhLoader;
import com.jalnetor.main.TextureFhLoader;

public class GameLoader extends Actor implements Disposable {
    public static GameLoader    instance;
    public static AssetManager  localAssets;
    private static AssetManager assets;
    private static FileHandle   currentFile;
    private static boolean      loadComplete   = true;
    /**
     * Load phase shared with the runnables: 0 while fading in, 1 while loading, 2 while fading
     * out, 3 once hidden. Values below 3 keep the LoadingActor drawn and updated.
     */
    static int                  state          = 0;
    private static int          targetScreen   = -1;
    private static int          lastScreen     = -1;
    private static int          levelParam     = 0;
    private float               fadeTimer;
    private float               progress;
    private float               targetProgress;
    private boolean             finishTriggered;
    /**
     * False until the first onLoadFinish, so GameAssets are loaded and initialised only on the
     * first load.
     */
    private boolean             finishedOnce   = false;
    /**
     * When true, screen setup is skipped, and completion hands off to the logo screen and clears
     * this flag.
     */
    private boolean             skipInit       = false;
    /**
     * Set only after onLoadFinish has done all its work; act waits for it before starting the exit
     * animation.
     */
    private boolean             readyToFinish  = false;

    LoadingActor                loadingActor;

    /**
     * The LoadingActor's own textures are queued, and finishLoading blocks until they are in
     * memory, because initAssets fetches them with getAsset right away and an AssetManager refuses
     * assets not yet loaded. Both managers get the custom texture and atlas loaders, one resolving
     * internal files and one resolving local files.
     */
    public GameLoader() {
        if (!Gdx.files.local("Xplane2/").isDirectory()) {
            Gdx.files.local("Xplane2/").mkdirs();
        }
        assets = new AssetManager();
        assets.setLoader(Texture.class,
                "",
                new TextureFhLoader(new InternalFileHandleResolver()));
        assets.setLoader(TextureAtlas.class,
                "",
                new TextureAtlasFhLoader(new InternalFileHandleResolver()));
        localAssets = new AssetManager(new LocalFileHandleResolver());
        localAssets.setLoader(Texture.class,
                "",
                new TextureFhLoader(new LocalFileHandleResolver()));
        localAssets.setLoader(TextureAtlas.class,
                "",
                new TextureAtlasFhLoader(new LocalFileHandleResolver()));
        loadingActor = new LoadingActor();
        loadingActor.loadAssets();
        assets.finishLoading();
        loadingActor.initAssets();
        loadingActor.reset();
    }

    /**
     * startLoad adds the static instance, not this, to the stage, so this must run before any load
     * starts.
     */
    public static void createInstance() {
        if (instance == null) {
            instance = new GameLoader();
        }
    }

    /**
     * Touch on the game stage stays disabled from here until HideLoadingRunnable re-enables it
     * after the fade-out.
     */
    public void startLoad(int screen, int param) {
        loadComplete = false;
        finishTriggered = false;
        state = 0;
        targetScreen = screen;
        lastScreen = targetScreen;
        levelParam = param;
        fadeIn();
        loadingActor.reset();
        loadingActor.nextTip();
        progress = 0;
        loadingActor.setProgress(progress);
        JalneTorGame.stage_Loading.addActor(instance);
        JalneTorGame.getGameStage().getRoot().setTouchable(Touchable.disabled);
    }

    public void setSkipInit(boolean skip) {
        skipInit = skip;
    }

    private void fadeIn() {
        fadeTimer = 0.2f;
        loadingActor.getColor().a = 0.0f;
        loadingActor.addAction(Actions.sequence(
                Actions.alpha(1.0f, fadeTimer),
                Actions.run(new ShowLoadingRunnable(this))));
    }

    private void fadeOut() {
        fadeTimer = 0.2f;
        loadingActor.getColor().a = 1.0f;
        loadingActor.clearActions();
        loadingActor.addAction(Actions.sequence(
                Actions.alpha(0.0f, fadeTimer),
                Actions.run(new HideLoadingRunnable(this))));
    }

    final void onLoadStart() {
        if (!finishedOnce) {
            GameAssets.loadAssets();
        }
        if (!skipInit) {
            JalneTorGame.jalneTor.initScreenMenu(targetScreen);
        }
    }

    /**
     * Runs on the render thread through postFinish, outside act. readyToFinish stays false while
     * it works, so act cannot begin the exit halfway.
     */
    final void onLoadFinish() {
        readyToFinish = false;
        if (!finishedOnce) {
            finishedOnce = true;
            GameAssets.initAssets();
        }
        if (!skipInit) {
            JalneTorGame.jalneTor.finishLoad(targetScreen, levelParam);
        }
        readyToFinish = true;
    }

    /**
     * The asset key is the internal path folder plus filename; getAsset must be given the same
     * pair to find it.
     */
    public static void loadAsset(String folder, String filename, Class type) {
        currentFile = Gdx.files.local(new StringBuilder("Xplane2/")
                .append(filename).toString());
        currentFile = Gdx.files.internal(new StringBuilder(folder)
                .append(filename).toString());
        assets.load(currentFile.path(), type);
    }

    public static Object getAsset(String folder, String filename) {
        currentFile = Gdx.files.local(new StringBuilder("Xplane2/")
                .append(filename).toString());
        currentFile = Gdx.files.internal(new StringBuilder(folder)
                .append(filename).toString());
        return assets.get(currentFile.path());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (state < 3) {
            loadingActor.draw(batch, parentAlpha);
        }
        switch (state) {
            case 3:
            default:
                break;
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (state < 3) {
            loadingActor.act(delta);
        }
        switch (state) {
            case 1:
                if (!loadComplete) {
                    // Queued assets are updated only after the intro animation ends. The update
                    // call comes first in the condition, so it runs on each such frame. The finish
                    // is posted once, when the queue is done, the actor is in stage 3 and the
                    // shown progress has passed 0.99.
                    if (loadingActor.introDone && !finishTriggered) {
                        if (assets.update()
                                && loadingActor.stage == 3
                                && progress > 0.99f) {
                            finishTriggered = true;
                            postFinish();
                        }
                    }
                    targetProgress = assets.getProgress();
                    // Shown progress climbs 0.01 per frame while below the AssetManager's
                    // progress, so a load takes at least about 100 frames. Sums of 0.01 rarely
                    // land on 1.0 exactly; a step that overshoots is clamped to exactly 1.0, which
                    // the equality test below relies on.
                    if (progress < targetProgress) {
                        progress += 0.01f;
                        if (progress > 1.0f) {
                            progress = 1.0f;
                        }
                    }
                    if (finishTriggered
                            && loadingActor.stage == 3
                            && readyToFinish) {
                        // Screen 1 also waits for the service data flag before exiting. startExit
                        // moves the actor to stage 4, so this block fires only once.
                        if (targetScreen == 1) {
                            if (ServiceToGameData.isServiceUpDataGameData_finish) {
                                loadingActor.startExit();
                            }
                        } else {
                            loadingActor.startExit();
                        }
                    }
                    // Screens switch only when the bar is at 1.0, the finish work is done and the
                    // exit animation has ended. State 2 then keeps this branch from running again.
                    if (progress == 1.0f
                            && finishTriggered
                            && loadingActor.outroDone) {
                        progress = 1.0f;
                        state = 2;
                        if (skipInit) {
                            JalneTorGame.jalneTor.logoS.onFirstLoadEnd();
                            skipInit = false;
                        } else {
                            JalneTorGame.jalneTor.finishLoadInItData(targetScreen,
                                    levelParam);
                            JalneTorGame.jalneTor.setGameSCREEN(targetScreen,
                                    levelParam);
                            JalneTorGame.jalneTor.disScreen(lastScreen);
                            lastScreen = targetScreen;
                        }
                        fadeOut();
                        loadComplete = true;
                    }
                    loadingActor.setProgress(progress);
                }
                break;
            case 2:
                fadeTimer -= delta;
                break;
            default:
                break;
        }
    }

    /**
     * Gdx.app.postRunnable runs the runnable on the render thread in a later frame, so
     * onLoadFinish never runs inside this act call.
     */
    private void postFinish() {
        Gdx.app.postRunnable(new FinishLoadRunnable(this));
    }

    public void finishLoading() {
        assets.finishLoading();
        localAssets.finishLoading();
    }

    @Override
    public void dispose() {
        assets.dispose();
        localAssets.dispose();
    }

    /**
     * Each byte is XORed in place with a fixed mask before Pixmap decodes the array. Any read or
     * decode failure is rethrown as a GdxRuntimeException naming the file.
     */
    public static Pixmap loadPixmap(String filename) {
        FileHandle fh = Gdx.files.internal(filename);
        try {
            byte[] bytes = fh.readBytes();
            // 逐字节异或还原图片数据
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0xffffffc0;
            }
            return new Pixmap(bytes, 0, bytes.length);
        } catch (Exception e) {
            throw new GdxRuntimeException(new StringBuilder("Couldn't load file: ")
                    .append(filename)
                    .toString(),
                    e);
        }
    }

    /**
     * Same as loadPixmap, but reads from local storage.
     */
    public static Pixmap loadLocalPixmap(String filename) {
        FileHandle fh = Gdx.files.local(filename);
        try {
            byte[] bytes = fh.readBytes();
            // 逐字节异或还原图片数据
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0xffffffc0;
            }
            return new Pixmap(bytes, 0, bytes.length);
        } catch (Exception e) {
            throw new GdxRuntimeException(new StringBuilder("Couldn't load file: ")
                    .append(filename)
                    .toString(),
                    e);
        }
    }
}
