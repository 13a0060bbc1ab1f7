package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

/** The game's files through GameLoader's AssetManager, and a Spine animation's end reaching its listener. */
public class AssetsTest {
	@BeforeClass
	public static void start() {
		new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
		Gdx.gl = Gdx.gl20 = NoGL.create();
		GameLoader.createInstance();
		// The loads of the start, the menu and a battle, in the order the game makes them.
		GameAssets.loadAssets();
		GameLoader.instance.finishLoading();
		GameAssets.initAssets();
		MenuRes.loadAssets();
		GameResources.loadStageAssets();
		GameLoader.instance.finishLoading();
		MenuRes.loadRegions();
		GameResources.bindAtlases();
	}

	@Test
	public void everyFileTheGameLoadsIsThere() {
		assertTrue(GameAssets.loaded);
		assertEquals(6, GameAssets.bossSpines.size);
		assertEquals(27, GameAssets.effectMap.size());
		assertNotNull(MenuRes.uiAtlas.findRegion("kuang"));
		assertEquals(8, GameResources.enemyAnimations.size);
		for (String name : new String[] { "logo/logo.jpg", "logo/jixu.png", "Xplane2/activitygo.png" }) {
			assertTrue(name, GameLoader.loadPixmap(name).getWidth() > 0);
		}
		new ParticleEffect().load(Gdx.files.internal("eff/zdjz"), Gdx.files.internal("eff/"));
		for (String map : new String[] { "menu/level.tmx", "menu/levelH.tmx" }) {
			MapObjects nodes = new TmxMapLoader().load(map).getLayers().get(1).getObjects();
			assertEquals(map, 61, nodes.getCount());
			Float.parseFloat("" + nodes.get(60).getProperties().get("y"));
		}
	}

	/** Placeholders fit where the code lays them out: an intro subtitle wrapped at 440 keeps above the bottom of its
	 *  scene (50 px under its top), a typed name keeps its characters, and the VIP panel's buy button is drawn inside
	 *  the 192x52 it takes taps in. */
	@Test
	public void placeholdersFitWhereTheCodeLaysThemOut() {
		BitmapFont font = GameFont.getNormalFont();
		for (String subtitle : new IntroScene().subtitles) {
			GlyphLayout layout = new GlyphLayout(font, subtitle, Color.WHITE, 440, Align.left, true);
			assertTrue(subtitle, layout.height - font.getDescent() <= 50);
		}
		for (char c : "张伟丽娜燕敏猫，。！？".toCharArray()) {
			assertNotNull("glyph " + c, font.getData().getGlyph(c));
		}
		SpineActor buy = new SpineActor(MenuRes.ansgSpine);
		buy.setAnimation("action_12", true);
		buy.act(0.01f);
		Vector2 offset = new Vector2(), size = new Vector2();
		buy.drawable.getBounds(offset, size, new FloatArray());
		assertTrue(offset + " " + size, offset.x > -0.5f && offset.y > -0.5f && offset.x + size.x < 192.5f && offset.y + size.y < 52.5f);
	}

	/** The loading screen's intro, loop and outro: each animation's end moves LoadingActor on. */
	@Test
	public void theEndOfASpineAnimationReachesItsListener() {
		LoadingActor actor = new LoadingActor();
		actor.initAssets();
		actor.reset();
		assertFalse(actor.introDone);
		act(actor, 1.5f);
		assertTrue("action_0 ended", actor.introDone);
		act(actor, 1.5f);
		assertEquals("action_1 ended, action_2 loops", 3, actor.stage);
		assertEquals("action_2", actor.spine.getTrack(0).getAnimation().getName());
		actor.startExit();
		act(actor, 1.5f);
		assertTrue("action_3 ended", actor.outroDone);
	}

	private static void act(LoadingActor actor, float seconds) {
		for (float t = 0; t < seconds; t += 0.05f) {
			actor.act(0.05f);
		}
	}
}
