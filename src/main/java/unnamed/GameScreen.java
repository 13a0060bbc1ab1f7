/*
 * Runs the battle screen. init builds its three layers once and reinitialises them; enter puts
 * them on the shared stage and input; render steps and draws that stage inside a scissor rectangle
 * each frame. shake jitters the stage camera for a set number of frames, and hide disposes
 * everything.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.game.particle.EffManager;
import com.jalnetor.main.JalneTorGame;

public class GameScreen implements Screen
{
	public static GameScreen instance;
	public GameStage backgroundLayer;
	private BackgroundGroup2 hudLayer;
	private MainStage overlayLayer;
	public static boolean paused = false;
	public static boolean transitioning = false;
	public static int frameCounter = 0;
	/**
	 * render steps the stage by this fixed 1/60 s rather than the real delta, so game speed
	 * follows frame rate.
	 */
	private final float frameDelta = 1f/60f;
	private boolean shaking;
	private int shakeFrames;
	Rectangle scissorBounds=new Rectangle();
	Rectangle screenBounds=new Rectangle(0,0,480,800);
	public GameScreen()
	{
		instance = this;
	}
	
	public 	void init() 
	{
		GameResources.loadStageAssets();
		if (backgroundLayer == null)
		{
			backgroundLayer = new GameStage();
		}
		backgroundLayer.init();
		if (hudLayer == null)
		{
			hudLayer = new BackgroundGroup2();
		}
		hudLayer.init();
		if (overlayLayer == null)
		{
			overlayLayer = new MainStage();
		}
		overlayLayer.initPanels();
	}
	
	public void enter() 
	{
		GameResources.bindAtlases();
		// Stage and multiplexer are cleared so nothing from the previous screen keeps drawing or
		// receiving input.
		JalneTorGame.getGameStage().clear();
		JalneTorGame.getGameInputMultiplexer().clear();
		JalneTorGame.getGameInputMultiplexer().addProcessor(JalneTorGame.getGameStage());
		Gdx.input.setInputProcessor(JalneTorGame.getGameInputMultiplexer());
		transitioning = false;
		// a battle left from its revive prompt or its pause menu is still paused
		paused = false;
		backgroundLayer.layout();
		hudLayer.build();
		overlayLayer.refresh();
		
		// Actors draw in add order, so overlayLayer is drawn over the other two.
		JalneTorGame.getGameStage().addActor(hudLayer);
		JalneTorGame.getGameStage().addActor(backgroundLayer);
		JalneTorGame.getGameStage().addActor(overlayLayer);
		
		if(!GameState2.instance.getFireLocked()){
			// Weapon level goes to LevelData.levels.length unless combo is 4 and multiplier is 3.
			// None of this block runs while fire is locked.
			if(GameState2.instance.getCombo()!=4||GameState2.instance.getMultiplier()!=3){
				GameState.instance.setWeaponLevel(LevelData.levels.length);
			}
			GameState.instance.setSpeedLevel(LevelData.sumScore());
			GameState.instance.setCombo(PlayerLayer.getPlane().getBattleState().getAttack());
		}
		
		// The tutorial starts only with combo 0, the tutorial unfinished and fire target 0.
		if(GameState2.instance.combo==0){
			if(!Tutorial.finished && GameState2.instance.getFireTarget()==0){
				Tutorial.getInstance().startTutorial();
			}		
		}
	}
	
	public void shake(int frames) 
	{
		shaking = true;
		shakeFrames = frames;
	}

	private void updateShake() 
	{
		if (shaking) 
		{
			// Example: shake(3) jitters two renders and restores the camera to (240, 400) on the
			// third.
			shakeFrames--;
			if (shakeFrames <= 0) 
			{
				shakeFrames = 0;
				shaking = false;
				JalneTorGame.getGameStage().getViewport().getCamera().position.x=240f;
				JalneTorGame.getGameStage().getViewport().getCamera().position.y=400f;
			} 
			else 
			{
				// shake 2D camera offset
				JalneTorGame.getGameStage().getViewport().getCamera().position.x=MathUtils.random(-5, 5)+240;
		// MathUtils.random(-5, 5) is inclusive, so each axis is off centre by up to 5 units.
		JalneTorGame.getGameStage().getViewport().getCamera().position.y=MathUtils.random(-5, 5)+400;
				
			}
		}
	}
	
	public void handleEvent(int eventId) 
	{
		AudioManager.playNextBgm();
	}

	/**
	 * 主要的游戏循环
	 */
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		ScissorStack.pushScissors(scissorBounds);
		JalneTorGame.getGameStage().act(frameDelta);
		updateShake();
		JalneTorGame.getGameStage().draw();
		ScissorStack.popScissors();
	}

	@Override
	public void resize(int width, int height) 
	{
		// Maps the 480x800 screenBounds through the stage camera into scissorBounds, which render
		// pushes every frame.
		ScissorStack.calculateScissors(JalneTorGame.getGameStage().getCamera(), 0, 0, ScreenSize.width, ScreenSize.height, JalneTorGame.getGameStage().getBatch().getTransformMatrix(), screenBounds, scissorBounds);
		JalneTorGame.getGameStage().getViewport().update(width, height);
	}
	
	@Override
	public void show() 
	{

	}

	@Override
	public void hide() 
	{
		// Leaving the screen disposes its layers and the shared game resources.
		dispose();
	}

	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}

	@Override
	public void dispose() 
	{
		GameResources.dispose();
		backgroundLayer.dispose();
		hudLayer.dispose();
		overlayLayer.dispose();
		EffManager.dispose();
	}
	
}
