/*
 * Runs the startup sequence as a state machine over screenState. States 0 and 1 fade a logo in and
 * out and chain to the next state. State 2 starts the GameLoader, state 3 shows a pulsing continue
 * prompt, and state 4 builds the animated start scene with a particle effect. show() resets the
 * shared game stage and input, then enters whatever state screenState holds. GameLoader and
 * IntroScene call back through onFirstLoadEnd and onIntroEnd, and startGame uses a first-run flag
 * kept in Preferences to choose between the intro and state 4.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jalnetor.main.JalneTorGame;

public class LogoScreen implements Screen {
	/**
	 * logoStep doubles as the pulse direction of the continue prompt in state 3: 0 fades it out
	 * and 1 fades it in.
	 */
	int logoStep, sequenceIndex, pointIndex;
	private Image logoImage;
	private Image continueImage;
	private Texture continueTexture;
	private IntroScene startMenu;
	private SpineActor nebulaBg;
	private SpineActor circleEffect;
	private SpineActor nebulaEffect;
	ParticleEffect particle;
	boolean loaded = false;
	/**
	 * Starts at 2, so the first show() goes straight to loading; the logo states 0 and 1 run only
	 * if enterState is given 0 or 1.
	 */
	private int screenState = 2;
	boolean skipped = false;
	private boolean finished = false;
	private boolean firstRun = true;
	private Preferences prefs;
	float alpha = 1;
	/**
	 * Each row is {sequenceIndex start, particle x, particle y}; startParticle reads row 0.
	 */
	int[][] positions = { { 60, 240, 695 }, { 130, 164, 640 }, { 160, 371, 668 }, { 60, 252, 726 }, { 130, 358, 640 },
			{ 170, 145, 665 }, { 200, 279, 685 } };

	public LogoScreen() {
		prefs = Gdx.app.getPreferences("StormPlaneX2-cg");
	}

	@Override
	public void show() {
		if (finished) {
			reportLoadTime();
		}
		AudioManager.musicEnabled = SettingsStore.getBoolean("音乐", true);
		AudioManager.soundEnabled = SettingsStore.getBoolean("音效", true);
		// The stored flag defaults to the field's current value, which is true when nothing has
		// been stored yet; startGame writes false once the intro has been shown.
		firstRun = prefs.getBoolean("故事", firstRun);
		// The stage and multiplexer are shared game-wide, so both are emptied and the stage is
		// registered as the only input processor before this screen adds its actors.
		JalneTorGame.getGameStage().clear();
		JalneTorGame.getGameInputMultiplexer().clear();
		JalneTorGame.getGameInputMultiplexer().addProcessor(JalneTorGame.getGameStage());
		Gdx.input.setInputProcessor(JalneTorGame.getGameInputMultiplexer());
		enterState(screenState);
		if (startMenu == null) {
			startMenu = new IntroScene();
		}
		// Disposes the effect left by an earlier show before a new one is loaded, so repeated
		// shows hold one effect.
		if (particle != null) {
			particle.dispose();
		}
		particle = new ParticleEffect();
		particle.load(Gdx.files.internal("eff/zdjz"), Gdx.files.internal("eff/"));
		particle.reset();
	}

	@Override
	public void render(float deltaTime) {
		// States 0 and 1 draw the logo on white; every other state clears to black.
		switch (screenState) {
		case 0:
		case 1:
			Gdx.gl.glClearColor(1, 1, 1, 1);
			break;
		case 2:
			Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
			break;
		default:
			Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
			break;
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!finished) {
			JalneTorGame.getGameStage().act();
			JalneTorGame.getGameStage().draw();
			switch (screenState) {
			case 3:
				// pulse the "continue" image between transparent and opaque
				if (continueImage != null) {
					continueImage.setColor(1, 1, 1, alpha);
					// At 0.02 per frame the alpha falls from 1 to about 0 in roughly 50 frames,
					// then logoStep flips and it climbs back, so one full pulse takes about 100
					// frames.
					if (logoStep == 0) {
						if (alpha > 0) {
							alpha -= 0.02;
						} else {
							logoStep = 1;
						}
					} else {
						if (alpha < 1) {
							alpha += 0.02;
						} else {
							logoStep = 0;
						}
					}
				}
				break;
			}
		}
	}

	final void enterState(int p) {
		screenState = p;
		// current keeps the state being entered so the chained runnable can move on to current +
		// 1.
		int current = screenState;
		switch (screenState) {
		case 0:
			JalneTorGame.getGameStage().clear();

			logoImage = new Image(new Texture(GameLoader.loadPixmap("logo/logo.jpg")));
			logoImage.clearActions();
			logoImage.setColor(1, 1, 1, 0);
			// Centres the logo on the 480 by 800 layout: x is 240 minus half the width, y is 400
			// minus half the height.
			logoImage.setX(240 - logoImage.getWidth() / 2);
			logoImage.setY(400 - logoImage.getHeight() / 2);
			// Fades in over 2 s, out over 2 s, then the runnable enters state 1 when started from
			// 0, or state 2 when started from 1.
			logoImage.addAction(Actions.sequence(Actions.alpha(1, 2), Actions.alpha(0, 2), Actions.run(new LogoStepOneRunnable(this, current))));
			JalneTorGame.getGameStage().addActor(logoImage);
			break;
		case 1:
			JalneTorGame.getGameStage().clear();

			logoImage = new Image(new Texture(GameLoader.loadPixmap("logo/logo.jpg")));
			logoImage.clearActions();
			logoImage.setColor(1, 1, 1, 0);
			logoImage.setX(240 - logoImage.getWidth() / 2);
			logoImage.setY(400 - logoImage.getHeight() / 2);
			logoImage.addAction(Actions.sequence(Actions.alpha(1, 2), Actions.alpha(0, 2), Actions.run(new LogoStepTwoRunnable(this, current))));
			JalneTorGame.getGameStage().addActor(logoImage);
			break;
		case 2:
			JalneTorGame.getGameStage().clear();
			GameLoader.createInstance();
			GameLoader.instance.setSkipInit(true);
			// Loading continues outside this screen; onFirstLoadEnd is what moves it on to state
			// 3.
			GameLoader.instance.startLoad(-1, -1);
			break;

		case 3:
			JalneTorGame.getGameStage().clear();
			// Disposes the texture from any earlier visit to state 3 before its replacement is
			// created.
			if (continueTexture != null) {
				continueTexture.dispose();
			}
			continueTexture = new Texture(GameLoader.loadPixmap("logo/jixu.png"));
			continueImage = new Image(continueTexture);
			continueImage.setPosition(240 - continueImage.getWidth() / 2, 100);
			// Clearing the listeners first leaves a single ContinueListener on the image.
			continueImage.clearListeners();
			continueImage.addListener(new ContinueListener(this));
			JalneTorGame.getGameStage().addActor(continueImage);
			break;
		case 4:
			AudioManager.playMenuMusic();
			JalneTorGame.getGameStage().clear();
			nebulaEffect = new SpineActor(GameAssets.nebulaSpine);
			nebulaEffect.setAnimation("nebula2", true);
			nebulaEffect.setBounds(0, 0, 480, 800);
			// The nebula layer is a full-screen actor shifted to (100, 200), squeezed to 70
			// percent of its width, turned 60 degrees and slowed to a 0.3 time scale.
			nebulaEffect.setPosition(100, 200);
			nebulaEffect.setScaleX(0.7f);
			nebulaEffect.setRotation(60);
			nebulaEffect.setTimeScale(0.3f);
			nebulaBg = new SpineActor(GameAssets.startupSpine1);
			circleEffect = new SpineActor(GameAssets.startupSpine2);
			nebulaBg.queueAnimation("start_1", "circulation_1", true);
			nebulaBg.setBounds(0, 0, 480, 800);
			circleEffect.queueAnimation("start_2", "circulation_2", true);
			circleEffect.setBounds(0, 0, 480, 800);
			AudioManager.playSound(SoundId.sound_logo_appear);
			// Only nebulaBg gets the animation and click listeners; it is added last, so it draws
			// on top and is hit-tested before the other two layers.
			StartAnimListener startListener = new StartAnimListener(this);
			nebulaBg.setAnimationListener(startListener);
			nebulaBg.addListener(new StartClickListener(this));
			JalneTorGame.getGameStage().addActor(nebulaEffect);
			JalneTorGame.getGameStage().addActor(circleEffect);
			JalneTorGame.getGameStage().addActor(nebulaBg);
			startParticle();
			break;
		}
	}

	/**
	 * Prints the elapsed-time line, starts GameLoader's load with arguments (1, 0) and calls
	 * initSMS on the statistics service; show() calls it only when finished is true.
	 */
	final void reportLoadTime() {
		long current = System.currentTimeMillis();
		System.out.println("载入界面耗时==" + (System.currentTimeMillis() - current));
		GameLoader.instance.startLoad(1, 0);
		JalneTorGame.statisticsService.initSMS();
	}

	@Override
	public void resize(int width, int height) {
	}

	public void startGame() {
		// On the first run the intro scene is laid out, restarted and added over the current
		// actors. The flag is then flushed to Preferences at once, so the intro is not shown on
		// later launches; those launches go straight to state 4.
		if (firstRun) {
			startMenu.layout();
			startMenu.setFinished(false);
			startMenu.restart();
			JalneTorGame.getGameStage().addActor(startMenu);
			firstRun = false;
			prefs.putBoolean("故事", firstRun);
			prefs.flush();
			AudioManager.playMenuMusic();
		} else {
			enterMenu();
		}
	}

	public void enterMenu() {
		enterState(4);
	}

	/**
	 * GameLoader calls this when the first load, the one started in state 2, has ended: the
	 * continue prompt comes up.
	 */
	public void onFirstLoadEnd() {
		enterState(3);
	}

	/**
	 * IntroScene calls this when the intro has played out; the start animation follows.
	 */
	public void onIntroEnd() {
		enterMenu();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	private void startParticle() {
		// Row 0 of positions sets the start values: sequenceIndex becomes 60 and the particle is
		// placed at (240, 695).
		pointIndex = 0;
		sequenceIndex = positions[pointIndex][0];
		particle.setPosition(positions[pointIndex][1], positions[pointIndex][2]);
		StartEffectActor effect = new StartEffectActor(this);
		JalneTorGame.getGameStage().addActor(effect);
	}

	@Override
	public void dispose() {
		circleEffect.release();
		nebulaBg.release();
		nebulaEffect.release();
		if (particle != null) {
			particle.dispose();
			particle = null;
		}
		if (continueTexture != null) {
			continueTexture.dispose();
			continueTexture = null;
		}
		if (logoImage != null) {
			logoImage.clear();
			logoImage = null;
		}
		if (continueImage != null) {
			continueImage.clear();
			continueImage = null;
		}
		System.out.println("LogoScreen.dispose()");
	}
}
