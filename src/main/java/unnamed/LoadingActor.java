/*
 * Draws the loading screen: a background, a SpineActor animation, a progress bar with a
 * percentage, and a rotating tip. stage is 0 while the intro action_0 plays and 1 once
 * LoadingAnimListener reports it done. It becomes 2 after act queues action_1 and then looping
 * action_2, 3 once action_1 completes, and 4 after startExit plays action_3. GameLoader reads
 * stage, introDone and outroDone to pace its loading and its screen switch.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class LoadingActor extends Actor implements Disposable {
	private TextureRegion fillRegion;
	private TextureRegion lineRegion;
	private TextureRegion blackRegion;
	private TextureRegion textRegion;
	private Image background;
	private int tipIndex;
	private Array frames;
	SpineActor spine;
	float progress;
	String str;
	int stage;
	/**
	 * Tip opacity rises 0.03 per frame before stage 4, reaching 1 after about 34 frames, and falls
	 * 0.01 per frame in stage 4.
	 */
	float fadeAlpha;
	private final String[] tips = { "小提示:开启护盾后，可以撞击敌人，威力超级大！",
	        "小提示:提升VIP等级的性价比超高哦~", "小提示:在每日挑战中胜出，有几率获得超级大奖，不要错过！",
	        "小提示:金币充裕了？去寻宝中试试手气，有机会获得超级装备！", "小提示:关卡打不过？更换新的战机，将会让你更强大！",
	        "小提示:品质越高的装备，性价比越高，所以有新装备时，记得更换！", "小提示:邀请好友作战可免费获得大量战斗物资哦~" };
	float barScale;
	public boolean introDone;
	public boolean outroDone;
	int barFullWidth;

	public LoadingActor() {
		super();
		progress = 0;
		str = "";
		stage = 0;
		fadeAlpha = 0;
		barScale = 1;
		reset();
	}

	public void loadAssets() {
		GameLoader.loadAsset("nowloading/", "load0.png", Texture.class);
		GameLoader.loadAsset("game/map/", "changjing0.jpg", Texture.class);
		GameLoader.loadAsset("nowloading/", "tm.png", Texture.class);
		GameLoader.loadAsset("pres/", "black.png", Texture.class);
		GameLoader.loadAsset("logo/", "zzzr.png", Texture.class);
		GameLoader.loadAsset("nowloading/", "loading.atlas",
				TextureAtlas.class);
		GameLoader.loadAsset("nowloading/", "loadtxt.pack",
				TextureAtlas.class);
	}

	/**
	 * The textures must already be loaded, and GameLoader's constructor blocks on them first. The
	 * SpineActor is built once and reused, but a new listener is attached on each call. The point
	 * 240,400 is the centre of the 480 by 800 background.
	 */
	public void initAssets() {
		tipIndex = 0;
		TextureAtlas atlas = (TextureAtlas) GameLoader
				.getAsset("nowloading/", "loadtxt.pack");
		frames = atlas.findRegions("load");
		textRegion = atlas.findRegion("loadtxt");
		lineRegion = atlas.findRegion("loadline");
		fillRegion = atlas.findRegion("loadLineK");
		barFullWidth = fillRegion.getRegionWidth();
		((Texture) GameLoader.getAsset("game/map/", "changjing0.jpg"))
		        .setFilter(TextureFilter.Linear, TextureFilter.Linear);
		blackRegion = new TextureRegion((Texture) GameLoader.getAsset("pres/",
		        "black.png"));
		background = new Image(blackRegion);
		background.setSize(480.0f, 800.0f);
		if (spine == null) {
			TextureAtlas a = (TextureAtlas) GameLoader.getAsset("nowloading/",
			        "loading.atlas");
			String s = StringUtil.readText("nowloading/loading.json").trim();
			spine = new SpineActor(a, s, 1);
		}
		spine.setPosition(240.0f, 400.0f);
		spine.setAnimationListener(new LoadingAnimListener(this));
	}

	/**
	 * The constructor calls this before initAssets, while spine and background are still null, so
	 * both are skipped. The background goes from alpha 0.5 to 0.9 over 0.5 s, holds for 2 s, then
	 * reaches 1 over 1 s.
	 */
	public void reset() {
		progress = 0;
		stage = 0;
		introDone = false;
		outroDone = false;
		if (spine != null)
			spine.setAnimation("action_0", false);
		if (background != null) {
			background.setColor(1.0f, 1.0f, 1.0f, 0.5f);
			Action action = Actions.sequence(
			        Actions.alpha(0.9f, 0.5f),
			        Actions.delay(2.0f),
			        Actions.alpha(1.0f, 1.0f));
			background.addAction(action);
		}
	}

	public void nextTip() {
		tipIndex++;
	}

	public void startExit() {
		spine.setAnimation("action_3", false);
		stage = 4;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		background.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
		spine.draw(batch, parentAlpha);
		drawProgressBar(batch, parentAlpha, 120 + spine.getX(),
		        -160 + spine.getY());
		// nextTip runs before each load, so the first load (index 1) shows no tip. Later loads
		// cycle through the tips; for example, index 9 shows tips[9 % 7], the third tip.
		if (tipIndex > 1) {
			GameFont.setColor(0.0f, 228.0f, 255.0f, fadeAlpha * 255.0f);
			GameFont.drawWrapped(batch, tips[tipIndex % tips.length],
			        65.0f, 170.0f, 350.0f, HAlignment.CENTER);
		}
	}

	private void drawProgressBar(Batch batch, float parentAlpha, float x,
	        float y) {
		// The bar and number appear only in stages 1 to 3, between the intro and exit animations.
		if (stage == 1 || stage == 2 || stage == 3) {
			batch.draw(textRegion, x, y);
			NumberRenderer
			        .drawNumber(batch, frames, MathUtils.round(progress * 100),
			                x + 80, y, Anchor.Middle_Bottom);
			batch.draw(lineRegion, x + 5, y + 22);
			batch.draw(fillRegion, x + 5, y + 22);
		}
	}

	@Override
	public void act(float delta) {
		background.act(delta);
		spine.setTint(this.getColor());
		spine.act(delta);
		super.act(delta);
		// Moving from stage 1 to 2 makes the looping animation get queued only once.
		if (stage == 1) {
			spine.queueAnimation("action_1", "action_2", true);
			stage = 2;
		}
		if (stage < 4) {
			fadeAlpha += 0.03f;
			if (fadeAlpha > 1) {
				fadeAlpha = 1;
			}
		} else if (stage == 4) {
			fadeAlpha -= 0.01f;
			if (fadeAlpha < 0) {
				fadeAlpha = 0;
			}
		}
	}

	/**
	 * The fill width comes from the uncapped value and is at least 1 px; with a 200 px region, 0.5
	 * gives 100 px. The stored value the number shows is held at 0.99 until outroDone, so the bar
	 * can be full while the label reads 99.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
		barScale = barFullWidth * progress;
		if (barScale < 1.0f) {
			barScale = 1;
		}
		fillRegion.setRegionWidth((int) barScale);
		str = new StringBuilder().append(MathUtils.round(progress * 100))
		        .append("%").toString();
		if (progress > 0.99 && !outroDone) {
			this.progress = 0.990f;
		}
	}

	@Override
	public void dispose() {
	}
}
