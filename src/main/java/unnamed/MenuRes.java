/*
 * Loads and holds the menu's shared resources as static fields and draws its nine-patch panels.
 * Loading runs in two steps: loadAssets registers textures and atlases with GameLoader.loadAsset
 * by folder and file name and builds the skin and four number fonts. loadRegions later fetches
 * those same names with GameLoader.getAsset to build regions, nine-patches and SpineActors. So
 * loadAssets must run first, not least because it allocates recommendTextures, which loadRegions
 * fills. The draw methods need loadRegions to have run, and drawKuang and drawKuang1 each keep a
 * static alpha and phase that pulse their corner glow across calls, shared by every panel drawn
 * with that method.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MenuRes {
    public static Texture changjingTexture;
    public static Texture[] recommendTextures;
    /**
     * Atlases read back in loadRegions; uiAtlas supplies the panel and glow regions, buttonAtlas
     * the icon regions.
     */
    public static TextureAtlas uiAtlas;
    public static TextureAtlas buttonAtlas;
    /**
     * The patches and glow regions below are set only by loadRegions and stay null before it, so a
     * draw method called earlier fails on them.
     */
    private static NinePatch kuangPatch;
    private static NinePatch kuang1Patch;
    private static NinePatch kuang2Patch;
    private static NinePatch bgkPatch;
    /**
     * Each panel's glow comes from one atlas region; the FlipH, FlipV and FlipHV copies mirror it
     * so one image serves all four corners.
     */
    private static TextureRegion kuangGlow;
    private static TextureRegion kuangGlowFlipH;
    private static TextureRegion kuangGlowFlipV;
    private static TextureRegion kuangGlowFlipHV;
    private static TextureRegion kuang1Glow;
    private static TextureRegion kuang1GlowFlipH;
    private static TextureRegion kuang1GlowFlipV;
    private static TextureRegion kuang1GlowFlipHV;
    public static Skin skin;
    // 0: glow fading out, 1: glow fading in
    private static int kuangPhase = 0;
    /**
     * Alpha for the kuang glow corners, starting fully opaque; drawKuang moves it by 0.02 per call
     * between about 0.2 and 1.
     */
    private static float kuangAlpha = 1;
    /**
     * Same phase and alpha pair as above, driven only by drawKuang1.
     */
    private static int kuang1Phase = 0;
    private static float kuang1Alpha = 1;
    private static int kuang2Phase = 0;
    private static float kuang2Alpha = 1;
    /**
     * Created directly from .fnt files in loadAssets rather than through GameLoader, so they are
     * usable as soon as loadAssets returns.
     */
    public static BitmapFont guanqiaFont;
    public static BitmapFont huangFont;
    public static BitmapFont lanFont;
    public static BitmapFont hongFont;

    /**
     * Four rows of four icons; row i holds the buttonAtlas regions named icon plus i with indices
     * 0 to 3.
     */
    public static TextureRegion[][] iconRegions;
    public static TextureRegion lishiRegion;
    /**
     * Each SpineActor is built once in loadRegions from an .atlas and .json pair with the same
     * base name and kept across later calls.
     */
    public static SpineActor yuanSpine;
    public static SpineActor xuanzeSpine;
    public static SpineActor skeletonSpine;
    public static SpineActor cjdlbSpine;
    public static SpineActor xunbaoSpine;
    public static SpineActor vipSpine;
    public static SpineActor winboxSpine;
    public static SpineActor winbox1Spine;
    public static SpineActor zhuangbeikuangSpine;
    public static SpineActor feijiSpine;
    public static SpineActor sjzjSpine;
    public static SpineActor sjzbSpine;
    public static SpineActor vjdlbGmSpine;
    public static SpineActor goumaiziyuanSpine;
    public static SpineActor ljcySpine;
    public static SpineActor cqbxSpine;
    public static SpineActor ansgSpine;
    /**
     * Four background actors built from menuground/spine_menuback0 to spine_menuback3.
     */
    public static SpineActor[] menuBackSpines;

    /**
     * Game data loads first; skin styles and fonts are then built at once, while each texture and
     * atlas is only registered with GameLoader, and loadRegions must read it back with exactly the
     * same folder and file name.
     */
    public static void loadAssets() {
        EnemyData.loadEnemies();
        MapTypeData.load();
        FightMap.instance.loadMaps();
        skin = new Skin();

        // The three label styles share one normal font and differ only in color; they are
        // registered below as red, black and white.
        Label.LabelStyle redLabelStyle = new Label.LabelStyle(GameFont.getNormalFont(), Color.RED);
        Label.LabelStyle blackLabelStyle = new Label.LabelStyle(GameFont.getNormalFont(), Color.BLACK);
        Label.LabelStyle whiteLabelStyle = new Label.LabelStyle(GameFont.getNormalFont(), Color.WHITE);

        // All five drawables are null, so scroll panes using this default style draw no background
        // or scroll bars.
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, null, null, null, null);

        skin.add("default", scrollPaneStyle);
        skin.add("red", redLabelStyle);
        skin.add("black", blackLabelStyle);
        skin.add("white", whiteLabelStyle);

        GameLoader.loadAsset("menu/", "lishipaihang.png", Texture.class);
        GameLoader.loadAsset("game/map/", "changjing0.jpg", Texture.class);

        // Allocated here with length 3 but filled in loadRegions; the loop queues tuijian_1.jpg to
        // tuijian_3.jpg because the file number is i+1.
        recommendTextures = new Texture[3];
        for (int i = 0; i < recommendTextures.length; i++) {
            GameLoader.loadAsset("menu/", "tuijian_"+(i+1)+".jpg", Texture.class);
        }

        GameLoader.loadAsset("menu/", "ui.pack", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "button.pack", TextureAtlas.class);

        guanqiaFont = new BitmapFont(Gdx.files.internal("menu/guanqiaNum.fnt"));
        huangFont = new BitmapFont(Gdx.files.internal("menu/huangNum.fnt"));
        lanFont = new BitmapFont(Gdx.files.internal("menu/lanNum.fnt"));
        hongFont = new BitmapFont(Gdx.files.internal("menu/hongNum.fnt"));

        // Linear filtering on each font's page texture keeps the digits smooth when scaled.
        guanqiaFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        huangFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lanFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hongFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Spine atlases; loadRegions pairs most of them with the .json file of the same base name
        // to build a SpineActor.
        GameLoader.loadAsset("menu/", "yuan.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "xuanze.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "skeleton.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "cjdlb.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "xunbao.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "vip.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "winbox.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "winbox1.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "shengji0.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "zhizunvip.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "ziyuan.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "zhuangbeikuang.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "feiji.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "new.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "vjdlb-gm.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "ui-sjzj.atlas", TextureAtlas.class);
        GameLoader.loadAsset("game/ui/", "ui-sjzb.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "goumaiziyuan.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "ljcy.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "cqbx.atlas", TextureAtlas.class);
        GameLoader.loadAsset("menu/", "ansg.atlas", TextureAtlas.class);
        // The count 4 must match the size of menuBackSpines and its loop in loadRegions.
        for (int i = 0; i < 4; i++) {
            GameLoader.loadAsset("menuground/", "spine_menuback"+i+".atlas", TextureAtlas.class);
        }
    }

    /**
     * Needs loadAssets to have run and each queued file to be available from GameLoader.getAsset;
     * GameAssets.publicResAtlas must also be set for bgkPatch.
     */
    public static void loadRegions() {
        CheatCodeData.load();
        MapData.load();
        
        lishiRegion = new TextureRegion((Texture)GameLoader.getAsset("menu/", "lishipaihang.png"));
        // The filter is set on the whole texture, not just this region.
        lishiRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        changjingTexture = (Texture)GameLoader.getAsset("game/map/", "changjing0.jpg");
        for (int i = 0; i < recommendTextures.length; i++) {
            recommendTextures[i] = (Texture)GameLoader.getAsset("menu/", "tuijian_"+(i+1)+".jpg");
            recommendTextures[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        uiAtlas = (TextureAtlas)GameLoader.getAsset("menu/", "ui.pack");
        buttonAtlas = (TextureAtlas)GameLoader.getAsset("menu/", "button.pack");
        // NinePatch takes left, right, top and bottom border sizes; these borders stay unscaled
        // while the middle stretches, adding up to 148 across and 136 down for kuang.
        kuangPatch = new NinePatch(uiAtlas.findRegion("kuang"), 74, 74, 68, 68);
        kuang1Patch = new NinePatch(uiAtlas.findRegion("kuang1"), 104, 104, 112, 112);
        kuang2Patch = new NinePatch(uiAtlas.findRegion("kuang2"), 140, 140, 100, 100);
        bgkPatch = new NinePatch(GameAssets.publicResAtlas.findRegion("bgk1-9"), 104, 104, 112, 112);
        // kuangGlow is the atlas region object itself, so the flipped versions use new
        // TextureRegion copies; flipping the atlas region would also flip kuangGlow and every
        // later findRegion result for that name.
        kuangGlow = uiAtlas.findRegion("kuangguang");
        kuangGlowFlipH = new TextureRegion(uiAtlas.findRegion("kuangguang"));
        kuangGlowFlipH.flip(true, false);
        kuangGlowFlipV = new TextureRegion(uiAtlas.findRegion("kuangguang"));
        kuangGlowFlipV.flip(false, true);
        kuangGlowFlipHV = new TextureRegion(uiAtlas.findRegion("kuangguang"));
        kuangGlowFlipHV.flip(true, true);
        // Same pattern for kuang1: the unflipped atlas region plus three mirrored copies.
        kuang1Glow = uiAtlas.findRegion("kuang1guang");
        kuang1GlowFlipH = new TextureRegion(uiAtlas.findRegion("kuang1guang"));
        kuang1GlowFlipH.flip(true, false);
        kuang1GlowFlipV = new TextureRegion(uiAtlas.findRegion("kuang1guang"));
        kuang1GlowFlipV.flip(false, true);
        kuang1GlowFlipHV = new TextureRegion(uiAtlas.findRegion("kuang1guang"));
        kuang1GlowFlipHV.flip(true, true);


        // Two loops of 4 make 16 lookups, from icon0 index 0 to icon3 index 3; findRegion with an
        // index returns null for a missing entry, leaving that slot null.
        iconRegions = new TextureRegion[4][4];
        for (int i = 0; i < iconRegions.length; i++) {
            for (int j = 0; j < iconRegions[i].length; j++) {
                iconRegions[i][j] = buttonAtlas.findRegion("icon"+i, j);
            }
        }
        // The null checks let repeated loadRegions calls reuse existing actors; this block tests
        // only yuanSpine but creates nine actors, so all nine are built or skipped together.
        if (yuanSpine == null) {
            TextureAtlas textureAtlas = (TextureAtlas) GameLoader.getAsset("menu/", "yuan.atlas");
            // Each actor needs the atlas from GameLoader plus the JSON text from the file of the
            // same base name, trimmed before it is passed on.
            String json = StringUtil.readTextFile("menu/yuan.json").trim();
            yuanSpine = new SpineActor(textureAtlas, json, 1);
            TextureAtlas textureAtlas1 = (TextureAtlas) GameLoader.getAsset("menu/", "xuanze.atlas");
            String json1 = StringUtil.readTextFile("menu/xuanze.json").trim();
            xuanzeSpine = new SpineActor(textureAtlas1, json1, 1);
            TextureAtlas textureAtlas2 = (TextureAtlas) GameLoader.getAsset("menu/", "skeleton.atlas");
            String json2 = StringUtil.readTextFile("menu/skeleton.json").trim();
            skeletonSpine = new SpineActor(textureAtlas2, json2, 1);
            TextureAtlas textureAtlas3 = (TextureAtlas) GameLoader.getAsset("menu/", "xunbao.atlas");
            String json3 = StringUtil.readTextFile("menu/xunbao.json").trim();
            xunbaoSpine = new SpineActor(textureAtlas3, json3, 1);
            TextureAtlas textureAtlas4 = (TextureAtlas) GameLoader.getAsset("menu/", "vip.atlas");
            String json4 = StringUtil.readTextFile("menu/vip.json").trim();
            vipSpine = new SpineActor(textureAtlas4, json4, 1);
            TextureAtlas textureAtlas5 = (TextureAtlas) GameLoader.getAsset("game/ui/", "winbox.atlas");
            String json5 = StringUtil.readTextFile("game/ui/winbox.json").trim();
            winboxSpine = new SpineActor(textureAtlas5, json5, 1);
            TextureAtlas textureAtlas6 = (TextureAtlas) GameLoader.getAsset("game/ui/", "winbox1.atlas");
            String json6 = StringUtil.readTextFile("game/ui/winbox1.json").trim();
            winbox1Spine = new SpineActor(textureAtlas6, json6, 1);
            TextureAtlas textureAtlas7 = (TextureAtlas) GameLoader.getAsset("menu/", "zhuangbeikuang.atlas");
            String json7 = StringUtil.readTextFile("menu/zhuangbeikuang.json").trim();
            zhuangbeikuangSpine = new SpineActor(textureAtlas7, json7, 1);
            TextureAtlas textureAtlas8 = (TextureAtlas) GameLoader.getAsset("menu/", "feiji.atlas");
            String json8 = StringUtil.readTextFile("menu/feiji.json").trim();
            feijiSpine = new SpineActor(textureAtlas8, json8, 1);
        }
        // Each remaining actor has its own null check, so each is created independently of the
        // others.
        if (sjzjSpine == null) {
            TextureAtlas textureAtlas10 = (TextureAtlas) GameLoader.getAsset("game/ui/", "ui-sjzj.atlas");
            String json10 = StringUtil.readTextFile("game/ui/ui-sjzj.json").trim();
            sjzjSpine = new SpineActor(textureAtlas10, json10, 1);
        }
        if (sjzbSpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("game/ui/", "ui-sjzb.atlas");
            String json11 = StringUtil.readTextFile("game/ui/ui-sjzb.json").trim();
            sjzbSpine = new SpineActor(textureAtlas11, json11, 1);
        }
        if (vjdlbGmSpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menu/", "vjdlb-gm.atlas");
            String json11 = StringUtil.readTextFile("menu/vjdlb-gm.json").trim();
            vjdlbGmSpine = new SpineActor(textureAtlas11, json11, 1);
        }
        if (cjdlbSpine == null) {
            TextureAtlas textureAtlas10 = (TextureAtlas) GameLoader.getAsset("menu/", "cjdlb.atlas");
            String json10 = StringUtil.readTextFile("menu/cjdlb.json").trim();
            cjdlbSpine = new SpineActor(textureAtlas10, json10, 1);
        }
        if (goumaiziyuanSpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menu/", "goumaiziyuan.atlas");
            String json11 = StringUtil.readTextFile("menu/goumaiziyuan.json").trim();
            goumaiziyuanSpine = new SpineActor(textureAtlas11, json11, 1);
        }
        if (ljcySpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menu/", "ljcy.atlas");
            String json11 = StringUtil.readTextFile("menu/ljcy.json").trim();
            ljcySpine = new SpineActor(textureAtlas11, json11, 1);
        }
        if (cqbxSpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menu/", "cqbx.atlas");
            String json11 = StringUtil.readTextFile("menu/cqbx.json").trim();
            cqbxSpine = new SpineActor(textureAtlas11, json11, 1);
        }
        if (ansgSpine == null) {
            TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menu/", "ansg.atlas");
            String json11 = StringUtil.readTextFile("menu/ansg.json").trim();
            ansgSpine = new SpineActor(textureAtlas11, json11, 1);
        }
        // Only the array is checked, so once it exists none of the four entries is recreated.
        if (menuBackSpines == null) {
            menuBackSpines = new SpineActor[4];
            for (int i = 0; i < 4; i++) {
                TextureAtlas textureAtlas11 = (TextureAtlas) GameLoader.getAsset("menuground/",
                        "spine_menuback"+i+".atlas");
                String json11 = StringUtil.readTextFile("menuground/spine_menuback"+i+".json").trim();
                menuBackSpines[i] = new SpineActor(textureAtlas11, json11, 1);
            }
        }
    }

    /**
     * Draws the kuang patch opaque, overlays the glow in all four corners at kuangAlpha, then
     * advances the pulse once, so calling it several times per frame speeds the pulse up. From 1
     * in phase 0, alpha drops 0.02 per call for about 40 calls, one call only switches phase, then
     * it climbs back to 1 the same way, a cycle of roughly 82 calls.
     */
    public static void drawKuang(Batch batch, float x, float y, float width, float height) {
        batch.setColor(1, 1, 1, 1);
        kuangPatch.draw(batch, x, y, width, height);
        batch.setColor(1, 1, 1, kuangAlpha);
        // Each glow's lower-left corner sits at x+5 or x+width-23 and at y+height-46 or y+11;
        // these offsets fit the current glow and patch art and must change with them.
        batch.draw(kuangGlow, x+5, y+height-46);
        batch.draw(kuangGlowFlipH, x+width-23, y+height-46);
        batch.draw(kuangGlowFlipV, x+5, y+11);
        batch.draw(kuangGlowFlipHV, x+width-23, y+11);
        // Alpha stops at the first value not above 0.2 or not below 1, so float rounding can leave
        // it up to one 0.02 step past the bound; the call that flips the phase draws without
        // changing alpha.
        if (kuangPhase == 0) {
            if (kuangAlpha > 0.2) {
                kuangAlpha -= 0.02;
            } else {
                kuangPhase = 1;
            }
        } else {
            if (kuangAlpha < 1) {
                kuangAlpha += 0.02;
            } else {
                kuangPhase = 0;
            }
        }
        // Restores opaque white so later batch draws are not faded by the glow alpha.
        batch.setColor(1, 1, 1, 1);
    }

    /**
     * Same pulse as drawKuang but with its own kuang1Alpha and kuang1Phase, so the two panel kinds
     * fade independently; the glow sits 19 px in from the right, 61 px below the top and 26 px
     * above the bottom.
     */
    public static void drawKuang1(Batch batch, float x, float y, float width, float height) {
        batch.setColor(1, 1, 1, 1);
        kuang1Patch.draw(batch, x, y, width, height);
        batch.setColor(1, 1, 1, kuang1Alpha);
        batch.draw(kuang1Glow, x+5, y+height-61);
        batch.draw(kuang1GlowFlipH, x+width-19, y+height-61);
        batch.draw(kuang1GlowFlipV, x+5, y+26);
        batch.draw(kuang1GlowFlipHV, x+width-19, y+26);
        if (kuang1Phase == 0) {
            if (kuang1Alpha > 0.2) {
                kuang1Alpha -= 0.02;
            } else {
                kuang1Phase = 1;
            }
        } else {
            if (kuang1Alpha < 1) {
                kuang1Alpha += 0.02;
            } else {
                kuang1Phase = 0;
            }
        }
        batch.setColor(1, 1, 1, 1);
    }

    /**
     * Draws the kuang2 patch opaque with no glow, leaving the batch color at opaque white.
     */
    public static void drawKuang2(Batch batch, float x, float y, float width, float height) {
        batch.setColor(1, 1, 1, 1);
        kuang2Patch.draw(batch, x, y, width, height);
    }

    /**
     * Only prints a marker line; no static field is reset, so a later loadRegions call finds the
     * SpineActors still set and reuses them.
     */
    public static void dispose() {
        System.out.println("MenuRes.dispose()----");
    }
}
