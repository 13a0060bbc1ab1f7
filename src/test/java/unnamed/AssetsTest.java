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
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

/** The game's files through GameLoader's AssetManager, and a Spine animation's end reaching its listener. */
public class AssetsTest {
	@BeforeClass
	public static void start() {
		new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
		Gdx.gl = Gdx.gl20 = NoGL.create();
		GameLoader.createInstance();
	}

	/** The loads of the start, the menu and a battle, in the order the game makes them. */
	@Test
	public void everyFileTheGameLoadsIsThere() {
		GameAssets.loadAssets();
		GameLoader.instance.finishLoading();
		GameAssets.initAssets();
		MenuRes.loadAssets();
		GameResources.loadStageAssets();
		GameLoader.instance.finishLoading();
		MenuRes.loadRegions();
		GameResources.bindAtlases();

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
