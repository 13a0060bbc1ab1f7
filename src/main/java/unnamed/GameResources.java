/*
 * Loads and binds the textures, atlases and Spine animations used by a stage. loadStageAssets
 * requests each file from GameLoader.loadAsset. bindAtlases later fetches those files by the same
 * folder and name into the public static fields, so every file it fetches is one that
 * loadStageAssets requested. The atlas and texture fields are reassigned on every bind.
 * effFrameRegions, enemyAnimations and the SpineActor fields are built only while still null and
 * are then kept across calls. dispose only prints a message.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class GameResources {
    public static TextureAtlas backAtlas;
    public static Texture backTexture;
    public static TextureAtlas uiAtlas;
    public static TextureAtlas uiAAtlas;
    public static TextureAtlas enemyAtlas;
    public static TextureAtlas hpAtlas;
    public static TextureAtlas gemAtlas;
    public static TextureAtlas mazeAtlas;
    public static TextureAtlas rainMissileAtlas;
    public static TextureRegion hudunRegion;

    /**
     * Holds eight SpineActors in slot order; slots 6 and 7 reuse the enemy0 atlas and JSON.
     */
    public static Array enemyAnimations;

    public static SpineActor menuWinAnimation;
    public static SpineActor settlementAnimation;
    public static SpineActor warningAnimation;

    public static SpineActor readyGoAnimation;
    public static SpineActor winBoxAnimation;
    public static SpineActor ready321Animation;

    public static SpineActor heibaiPowerAnimation;

    /**
     * Holds one entry per name from eff0 to eff4, each being the Array of regions that findRegions
     * returns for that name.
     */
    public static Array effFrameRegions;

    public static SpineActor missileEffAnimation;

    /**
     * Shared between loadStageAssets and bindAtlases so that both build the same changjing file
     * name; it is always 0 to 4 after loading.
     */
    public static int levelIndex;//当前关卡场景索引

    public static void loadStageAssets() {
        RoundData.loadAll();
        StoneData.load();

        GameLoader.loadAsset("enemy/", "enemy.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/map/", "back.pack", TextureAtlas.class);
        // FightMap.pickBullet supplies the scene index. Anything outside 0 to 4, such as -1 or 7,
        // falls back to 0, so the name stays within changjing0.jpg to changjing4.jpg.
        levelIndex = FightMap.pickBullet();
        System.out.println("与载入关卡场景==" + levelIndex);
        if (levelIndex < 0 || levelIndex > 4) {
            levelIndex = 0;
        }
        GameLoader.loadAsset("game/map/", "changjing" + levelIndex + ".jpg", Texture.class);

        GameLoader.loadAsset("game/ui/", "ui.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "uiA.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "hp.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/gem/", "gem.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/maze/", "maze.pack", TextureAtlas.class);
        GameLoader.loadAsset("enemy/", "rainmissile.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "hudun.png", Texture.class);
        GameLoader.loadAsset("game/ui/", "heibaipower.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/eff/", "missileEff.atlas", TextureAtlas.class);

        // Slots 0 to 5 request enemy0.atlas to enemy5.atlas, and slots 6 and 7 request
        // enemy0.atlas again, matching the index mapping in bindAtlases.
        for (int i = 0; i < 8; i++)
        {
            if (i < 6)
            {
                GameLoader.loadAsset("enemy/", "enemy" + i + ".atlas", TextureAtlas.class);
            }
            else
            {
                GameLoader.loadAsset("enemy/", "enemy0.atlas", TextureAtlas.class);
            }
        }
        GameLoader.loadAsset("game/ui/", "menuwin.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "zhengbasaijiesuan.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/eff/", "effframe.pack", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "warning.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "ready321.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "readygo.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "winbox.atlas", TextureAtlas.class);
        System.out.println("gameRes----load");
    }

    public static void bindAtlases() {
        LevelData.load();


        enemyAtlas = (TextureAtlas) GameLoader.getAsset("enemy/", "enemy.pack");
        backAtlas = (TextureAtlas) GameLoader.getAsset("game/map/", "back.pack");
        // Uses the levelIndex set by the last loadStageAssets call, so the name matches the
        // texture requested there.
        backTexture = (Texture) GameLoader.getAsset("game/map/", "changjing" + levelIndex + ".jpg");


        uiAtlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "ui.pack");
        uiAAtlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "uiA.pack");
        hpAtlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "hp.pack");
        gemAtlas = (TextureAtlas) GameLoader.getAsset("game/gem/", "gem.pack");
        mazeAtlas = (TextureAtlas) GameLoader.getAsset("game/maze/", "maze.pack");

        // Built only once; later binds reuse these regions instead of looking them up again.
        if (effFrameRegions == null) {
            effFrameRegions = new Array();
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/eff/", "effframe.pack");
            for (int i = 0; i < 5; i++) {
                effFrameRegions.add(atlas.findRegions("eff" + i));
            }
        }

        rainMissileAtlas = (TextureAtlas) GameLoader.getAsset("enemy/", "rainmissile.pack");

        // A new TextureRegion wraps the whole hudun.png texture on every bind, and Linear
        // filtering is set on that texture for smoother scaling.
        hudunRegion = new TextureRegion((Texture) GameLoader.getAsset("game/ui/", "hudun.png"));
        hudunRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);


        // Built only once, like effFrameRegions. Each SpineActor pairs an enemy atlas with the
        // trimmed text of the matching JSON file read by StringUtil.readFile.
        if (enemyAnimations == null) {
            enemyAnimations = new Array();
            for (int i = 0; i < 8; i++) {
                // index maps slot i to an atlas number: 0 to 5 map to themselves, and 6 and 7 map
                // to 0, so slot 7 loads enemy0.atlas and enemy/enemy0.json.
                int index = i;
                if (i < 6) {
                    index = i;
                } else {
                    index = 0;
                }

                TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("enemy/", "enemy" + index + ".atlas");
                String str = StringUtil.readFile("enemy/enemy" + index + ".json").trim();
                SpineActor actor = new SpineActor(atlas, str, 1.0f);
                enemyAnimations.add(actor);
            }
        }



        // Each UI and effect animation below is created only while its field is null. It uses the
        // atlas requested in loadStageAssets and the trimmed JSON with the same base name in the
        // same folder.
        if (menuWinAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "menuwin.atlas");
            String str = StringUtil.readFile("game/ui/menuwin.json").trim();
            menuWinAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (settlementAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "zhengbasaijiesuan.atlas");
            String str = StringUtil.readFile("game/ui/zhengbasaijiesuan.json").trim();
            settlementAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (warningAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "warning.atlas");
            String str = StringUtil.readFile("game/ui/warning.json").trim();
            warningAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (readyGoAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "readygo.atlas");
            String str = StringUtil.readFile("game/ui/readygo.json").trim();
            readyGoAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (winBoxAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "winbox.atlas");
            String str = StringUtil.readFile("game/ui/winbox.json").trim();
            winBoxAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (ready321Animation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "ready321.atlas");
            String str = StringUtil.readFile("game/ui/ready321.json").trim();
            ready321Animation = new SpineActor(atlas, str, 1.0f);
        }

        if (heibaiPowerAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/ui/", "heibaipower.atlas");
            String str = StringUtil.readFile("game/ui/heibaipower.json").trim();
            heibaiPowerAnimation = new SpineActor(atlas, str, 1.0f);
        }

        if (missileEffAnimation == null) {
            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("game/eff/", "missileEff.atlas");
            String str = StringUtil.readFile("game/eff/missileEff.json").trim();
            missileEffAnimation = new SpineActor(atlas, str, 1.0f);
        }

    }


    public static void dispose() {
        System.out.println("gameRes-----dispose");
    }
}
