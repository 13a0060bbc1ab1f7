/*
 * Runs the player's aircraft as a scene2d Group that owns its bullet and missile layers, fire
 * controllers, wingman, Spine animations and particle effects. Calls go in order: initialize()
 * creates or resets the reusable parts, reset() wires the controllers to this plane and its
 * layers, and setup(...) loads animations and starts the controllers from plane and item data.
 * After that, act() drives firing, hit checks and positions each frame, and draw() paints the
 * layers, plane and effects. The flag altMode, set in setup, picks altController or
 * bodyController, and the stage and activity methods forward to that one plus the shadow and aura
 * controllers.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.game.particle.EffManager;
import com.game.particle.EffManager.EffType;
import com.game.particle.ParticleLive;
import com.jalnetor.game.bean.GameData;

public class Plane extends Group implements Disposable {

	public BulletLayer2 bulletLayer2;
	public MissileLayer missileLayer;
	public BulletLayer bullets;
	public PlayerRenderer overlay;
	public ParticleLive centerParticle;
	public ParticleLive auraParticle;
	private boolean stopped;
	private boolean locked;
	private ParticleLive[] orbitParticles;
	private ParticleLive sideParticle;
	private float orbitAngle;
	private ParticleEffect backEffect;
	private ParticleEffect frontEffect;
	private Wingman wingman;
	private SpineActor leftAnim;
	private int yOffset;
	private Rectangle bounds;

	/**
	 * Each component is created only when missing, so repeated calls reuse the same objects and
	 * just reset their state.
	 */
	public void initialize(){
		if (wingman == null){
			wingman = new Wingman();
		}
		wingman.initVectors();
		
		if(frontState == null){
			frontState = new GridPos();
		}
		this.frontState.setPos(-1, 0);
		
		if(backState == null) {
			backState = new GridPos();
		}
		backState.setPos(-1, 0);
		
		if(bodyController == null){
			bodyController = new RageController();
		}
		bodyController.reset();
		
		if(shadowController == null){
			shadowController = new SkillController();
		}
		shadowController.reset();
		
		if(auraController == null){
			auraController = new ShotPatternController();
		}
		auraController.reset();
		
		if (this.battleState == null) {
			this.battleState = new PlayerState();
		}
		this.battleState.setPlayer(this);
		
		if(wingmanSlot == null){
			wingmanSlot = new ScoreState();
		}
		
		if (this.bulletLayer2 == null) {
			this.bulletLayer2 = new BulletLayer2();
		}
		this.bulletLayer2.initPools();
		
		if (this.missileLayer == null) {
			this.missileLayer = new MissileLayer();
		}
		this.missileLayer.ensureList();
		
		if (this.bullets == null) {
			this.bullets = new BulletLayer();
		}
		this.bullets.reset();
		
		if (this.altController == null) {
			this.altController = new AuraController();
		}
		this.altController.reset();
		
		if (this.overlay == null) {
			this.overlay = new PlayerRenderer(this);
		}
		if (centerParticle == null){
			centerParticle = new ParticleLive();
		}
		centerParticle.init(getX(), getY(), true);
		// The orbit particles are initialised only when the array is first created; after that
		// updateEffects repositions them every frame.
		if (orbitParticles == null){
			orbitParticles = new ParticleLive[2];
			for (int i = 0; i < 2; i++) {
				orbitParticles[i] = new ParticleLive();
				orbitParticles[i].init(getX(), getY(), false);
			}
		}
		if (sideParticle == null){
			sideParticle = new ParticleLive();
		}
		sideParticle.init(getX(), getY(), false);
		
		if (auraParticle == null){
			auraParticle = new ParticleLive();
		}
		auraParticle.init(getX(), getY(), false);
		
		if (bounds == null){
			bounds = new Rectangle();
		}
		// Skill damage area, 200 wide and 300 tall; act centres it at (x, y+150), so for a plane
		// at (500, 400) it covers x 400..600 and y 400..700.
		bounds.set(0, 0, 200, 300);
		stopped = false;
	}
	

	/**
	 * Needs initialize() first, because it calls into overlay, wingman, the layers and every
	 * controller without null checks.
	 */
	public void reset() {
		overlay.release();

		wingman.onEnter();

		bulletLayer2.loadRegions();
		missileLayer.init();
		bullets.onAttach();

		bodyController.release();
		bodyController.setWorld(this);
		
		altController.release();
		altController.setWorld(this);
		
		shadowController.release();
		shadowController.setWorld(this);
		
		auraController.onDetach();
		auraController.setPlayer(this);
		
		// Body and shadow fire into bulletLayer2, and aura missiles go to missileLayer.
		bodyController.setPainter(this.bulletLayer2);
		shadowController.setPainter(this.bulletLayer2);
		auraController.setMissileLayer(this.missileLayer);
		
		paused = false;
		// Default effects; createEffects in setup replaces them when a rune or backpack slot is
		// equipped.
		frontEffect = new ParticleEffect(GameAssets.xinpian3Effect);
		backEffect = new ParticleEffect(GameAssets.hujia0Effect);
	}
	


	private Array<AtlasRegion> regions;
	private AtlasRegion region;
	/**
	 * Needs initialize() and reset() first. The slot arguments matter only as flags (0 or more
	 * means equipped); item quality is read from GameData inside createEffects.
	 */
	public void setup(int planeId, int level, int shadowId, int shadowLevel, int auraId, int auraLevel, int backpackSlot, int backpackLevel, int runeSlot, int runeLevel) {
		regions = GameAssets.playerCollAtlas.findRegions("p0");
		region = regions.first();
		mainAnim = new SpineActor((SpineActor) GameAssets.planeSpines.get(planeId));
		leftAnim = new SpineActor(GameAssets.jiantouSpine);
		leftAnim.setAnimation("action_3", true);
		rightAnim = new SpineActor(GameAssets.jiantouSpine);
		rightAnim.setAnimation("action_4", true);
		mainAnim.setAnimation("action_0", true);
		mainAnim.setScale(getScaleX());
		mainAnim.setShadow(false, 40, -50, 0.3f);
		locked = false;
		
		
		// The body controller always gets mainAnim's events, even when altMode later selects
		// altController for firing.
		bodyController.setEventHandler(mainAnim);
		wingman.show(shadowId);
		// The shadow controller gets animation events only when show() made the wingman
		// visible.
		if (wingman.isVisible()){
			wingman.setScale(getScaleX(), getScaleY());
			wingman.updateScale();
			shadowController.setEventHandler(wingman.spine);
		}

		altMode = false;
		
		// battleState must be initialised before getAttack(), because the attack read next is
		// passed as the shared value to every controller started below.
		this.battleState.init(planeId, level);
		this.wingmanSlot.init(shadowId, shadowLevel);
		int macroCount = this.battleState.getAttack();

		// A non-negative speed entry for the plane selects altMode: an entry of 0 starts
		// altController, while an entry of -1 starts bodyController instead.
		if (((Integer) BulletData2.speeds.get(planeId)) >= 0){
			altController.start(planeId, level, macroCount);
			altController.setEventHandler(mainAnim);
			altMode = true;
		}else{
			bodyController.start(planeId, level, macroCount);
		}
		
		shadowController.start(shadowId, shadowLevel, macroCount);
		auraController.start(auraId, auraLevel, macroCount);

		this.backState.setPos(backpackSlot, backpackLevel);
		this.frontState.setPos(runeSlot, runeLevel);
		createEffects(backpackSlot, runeSlot);
		refresh();
		setActive(true);
		// skillAnim is created before bindListeners, which attaches a listener to it.
		skillAnim = new SpineActor(GameAssets.p3FireSpine);
		bindListeners();
	}
	
	/**
	 * The skill listener is attached only at level 3 and when not paused; other uses of skillAnim
	 * are also limited to level 3.
	 */
	private void bindListeners() {
		mainAnim.setAnimationListener(new PlayerAnimListener(this));
		if (!paused && this.battleState.getLevel() == 3){
			this.skillAnim.setAnimationListener(new SkillAnimListener(this));
		}
	}
	
	// Effect choice follows the quality (pinzhi) of the equipped items.
	private void createEffects(int backpackSlot, int runeSlot) {
		// Qualities 0 to 3 pick the matching front effect, and any other quality keeps the current
		// one. This branch also sets the back effect to its base effect, which the backpack branch
		// below then replaces when backpackSlot is 0 or more.
		if (runeSlot >= 0){
			switch (GameData.dataBeibao.get(15).getItem().pinzhi){
			case 0:
				frontEffect = new ParticleEffect(GameAssets.xinpian0Effect);
				break;
			case 1:
				frontEffect = new ParticleEffect(GameAssets.xinpian1Effect);
				break;
			case 2:
				frontEffect = new ParticleEffect(GameAssets.xinpian2Effect);
				break;
			case 3:
				frontEffect = new ParticleEffect(GameAssets.xinpian3Effect);
				break;
			default:
				break;
			}
			backEffect = new ParticleEffect(GameAssets.hujia0Effect);
		}
		if (backpackSlot >= 0){
			switch (GameData.dataBeibao.get(3).getItem().pinzhi){
			case 0:
				backEffect = new ParticleEffect(GameAssets.hujia0Effect);
				break;
			case 1:
				backEffect = new ParticleEffect(GameAssets.hujia1Effect);
				break;
			case 2:
				backEffect = new ParticleEffect(GameAssets.hujia2Effect);
				break;
			case 3:
				backEffect = new ParticleEffect(GameAssets.hujia3Effect);
				break;
			default:
				break;
			}
		}
	}

	// Event 100 from the skill animation damages everything inside the bounds.
	void handleEvent(int code) {
		if (code == 100){
			BattleField.instance.damageInRect(bounds, this.battleState.getAttack());
		}
	}
	
	
	
	public boolean isStopped() {
		return stopped;
	}


	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}


	public void setLocked(boolean locked){
		this.locked = locked;
	}


	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
	}
	
	public int getYOffset(){
		return yOffset;
	}
	
	private void refresh(){
	}
	private SkillController shadowController;
	private AuraController altController;
	private RageController bodyController;
	private ShotPatternController auraController;
	PlayerState battleState;
	private ScoreState wingmanSlot;
	private GridPos frontState;
	private GridPos backState;
	SpineActor mainAnim;
	private boolean altMode;
	private SpineActor skillAnim;

	/**
	 * Only at level 3; each action plays once (no loop), and action codes other than 0 and 1 are
	 * ignored.
	 */
	public void playAction(int action){
		if (this.battleState.getLevel() == 3){
			switch (action){
			case 0:
				skillAnim.setAnimation("action_0", false);
				break;
			case 1:
				skillAnim.setAnimation("action_1", false);
				break;
			default:break;
			}
		}
	}

	public void playMainAction(String anim) {
		mainAnim.setAnimation(anim, true);
	}
	
	/**
	 * mainAnim must exist, so this must not run before setup. The wingman is scaled only when
	 * visible, as in setup.
	 */
	@Override
	public void setScale(float scale){
		super.setScale(scale);
		mainAnim.setScale(scale);
		if (this.wingman.isVisible()){
			this.wingman.setScale(scale, scale);
			this.wingman.updateScale();
		}
		
	}

	/**
	 * Projectile layers are cleared first, then battleState is reset and the active controllers
	 * rebuild.
	 */
	public void finish() {
		resetGroups();
		battleState.reset();
		if (altMode) {
			altController.rebuildFrames();
			shadowController.rebuild();
			auraController.loadPattern();
		} else {
			bodyController.rebuildFrames();
			shadowController.rebuild();
			auraController.loadPattern();
		}
	}
	
	public void setActive(boolean active) {
		if (altMode) {
			altController.setEnabled(active);
			shadowController.setFlipped(active);
			auraController.setFiring(active);
		} else {
			bodyController.setEnabled(active);
			shadowController.setFlipped(active);
			auraController.setFiring(active);
		}
	}

	/**
	 * A factor below 3 raises each controller one step; 3 or more sends all three straight to
	 * their maximum, so factor 2 gives one step and factor 5 gives the maximum.
	 */
	public void setStage(int factor) {
		if (altMode) {
			if (factor < 3) {
				altController.increaseStage();
				shadowController.nextFrame();
				auraController.promote();
			} else {
				altController.maxStage();
				shadowController.jumpToEnd();
				auraController.maxPower();
			}
		} else {
			if (factor < 3) {
				bodyController.increaseStage();
				shadowController.nextFrame();
				auraController.promote();
			} else {
				bodyController.maxStage();
				shadowController.jumpToEnd();	
				auraController.maxPower();
			}
		}
	}

	/**
	 * Lowers each active controller by one step, the reverse of setStage's single step.
	 */
	public void activate() {
		if (altMode) {
			altController.decreaseStage();
			shadowController.prevFrame();
			auraController.demote();
		} else {
			bodyController.decreaseStage();
			shadowController.prevFrame();
			auraController.demote();
		}
	}
	
	/**
	 * Returns every active controller to its starting stage.
	 */
	public void deactivate() {
		if (altMode) {
			altController.resetStage();
			shadowController.resetFrames();
			auraController.resetPower();
		} else {
			bodyController.resetStage();
			shadowController.resetFrames();
			auraController.resetPower();
		}
	}

	/**
	 * Local to the plane, apart from GameScreen.paused and GameState2's pause. When true, act
	 * updates controllers despite the tutorial or locked, and draw skips overlay.drawPlane.
	 */
	boolean paused = false;
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
	
	/**
	 * When battleState reports death, only the three layers are drawn.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// These layers are drawn under the plane; bulletLayer2.drawBullets later draws enemy bullets
		// over it.
		bulletLayer2.draw(batch, parentAlpha);
		missileLayer.draw(batch, parentAlpha);
		bullets.draw(batch, parentAlpha);
		
		if (battleState.isDead()){
		}else{
			if(!paused) overlay.drawPlane(batch, parentAlpha);
			// While invincible the plane blinks.
			if (battleState.invincible){
				// Blinks with ScreenSize.mode: for mode 23 the remainder is 3 and the plane is
				// drawn, for mode 27 it is 7 and it is hidden, giving five on, five off.
				if (ScreenSize.mode % 10 < 5){
					mainAnim.draw(batch, parentAlpha);
					// The region is centred on the plane's position and shifted 2 pixels down.
					batch.draw(region, getX()-region.getRegionWidth()/2, getY() - region.getRegionHeight()/2-2);
				}
			}else{
				mainAnim.draw(batch, parentAlpha);
				batch.draw(region, getX()-region.getRegionWidth()/2, getY() - region.getRegionHeight()/2-2);
			}
			
			
			// Tutorial arrows show only on step 11. They are advanced here in draw with the frame
			// delta, because act never touches them.
			if (rightAnim != null && !Tutorial.finished) {
				if(Tutorial.getInstance().getStep() == 11){
					
					leftAnim.setPosition(getX()-102, getY() - 30);
					leftAnim.draw(batch,parentAlpha);
					leftAnim.act(Gdx.app.getGraphics().getDeltaTime());
					
					rightAnim.setPosition(getX()+20, getY() - 30);
					rightAnim.draw(batch,parentAlpha);
					rightAnim.act(Gdx.app.getGraphics().getDeltaTime());
				}
				
			}
			
			
			wingman.draw(batch, parentAlpha);
			overlay.drawHalo(batch, parentAlpha);
			
			bulletLayer2.drawBullets(batch, parentAlpha);
			if (this.battleState.getLevel() == 3){
				skillAnim.draw(batch, parentAlpha);
			}
			EffManager.drawUp(batch, parentAlpha);
			drawEffects(batch);
		}
	}
	
	private void drawEffects(Batch batch){
		if(this.frontState.getCol() >= 0) this.frontEffect.draw(batch);
		if(this.backState.getCol() >= 0) this.backEffect.draw(batch);
	}

	/**
	 * Controllers fire only when alive, not globally paused and not dashing. With the plane
	 * unpaused, the early tutorial or locked also blocks them. Hit checks, layer updates and
	 * positioning run every frame regardless.
	 */
	@Override
	public void act(float delta) {
		if (!battleState.isDead() && !GameScreen.paused && !battleState.isDashing()){
			if (paused){
				if (altMode) 	altController.update(getX(), getY());
				else 			bodyController.update(getX(), getY());
				shadowController.update(getX(), getY());
				auraController.update(getX(), getY());
			}else{
				if (Tutorial.getInstance().isEarlyTutorial()){
					
				}else{
					if(!locked){
						if (altMode) 	altController.update(getX(), getY());
						else 			bodyController.update(getX(), getY());
						shadowController.update(getX(), getY());
						auraController.update(getX(), getY());
					}
				}
				
			}
			
			battleState.update(getX(), getY());
		}
		
		// While dashing, controller updates are skipped above and only the dash effect ticks.
		if (battleState.isDashing()){
			battleState.tickEffect();
		}
		
		handleHits();
		
		bulletLayer2.act(delta);
		missileLayer.act(delta);
		bullets.act(delta);
		bounds.setCenter(getX(), getY()+150);
		mainAnim.setPosition(getX(), getY() + this.yOffset);
		mainAnim.act(delta);
		wingman.setPosition(getX(), getY() + this.yOffset);
		wingman.act(delta);
		if (this.battleState.getLevel() == 3){
			skillAnim.setPosition(mainAnim.getX(), mainAnim.getY());
			skillAnim.act(delta);
		}
		// Each region is shown for five steps of ScreenSize.mode: mode 23 with 3 regions gives
		// (23/5)%3 = 1.
		region = regions.get((ScreenSize.mode/5)%regions.size);
		updateEffects(delta);
		super.act(delta);
	}
	
	/**
	 * Keeps the particles on the plane, with the front effect following orbit particle 0 and the
	 * back effect following the plane.
	 */
	private void updateEffects(float delta){
		centerParticle.set(getX(), getY());
		// Two particles orbit the plane on opposite sides.
		for (int i = 0 ; i < 2 ; i++){
			// Radius 50, the two particles 180 degrees apart; at 5 degrees per call one revolution
			// takes 72 calls.
			float x = MathHelper.offsetX(orbitAngle + i * 180, 50);
			float y = MathHelper.offsetY(orbitAngle + i * 180, 50);
			orbitParticles[i].set(x + getX(), y + getY());
		}
		orbitAngle += 5;
		// Wraps the angle into 0..360 so it never grows without bound.
		orbitAngle %= 360;
		if (this.backState.getCol() >= 0) sideParticle.set(getX(), getY());
		auraParticle.set(getX(), getY());
		if(this.frontState.getCol() >= 0) {
			frontEffect.update(delta);
			frontEffect.setPosition(orbitParticles[0].x, orbitParticles[0].y);
		}
		if(this.backState.getCol() >= 0) {
			backEffect.update(delta);
			backEffect.setPosition(getX(), getY());
		}
	}
	
	// A shield destroys nearby bullets; otherwise overlapping bullets hit the plane.
	private void handleHits(){
		// While invincible, no bullet is checked at all.
		boolean hadHit = battleState.invincible;
		if (!hadHit){
			for (Bullet bullet : (Array<Bullet>) bulletLayer2.activeBullets){
				if (bullet.visible){
					if(battleState.isShielded()){
						// Shield radius 100, strict: a bullet offset by (60, 80) has length
						// exactly 100 and is not destroyed.
						if (Vector2.len(bullet.x - getX(), bullet.y - getY()) < 100){
							bullet.retire();
							EffManager.showParticleEffect(EffType.zdjz, bullet.x, bullet.y, true);
						}
					}else{
						if (bullet.overlaps(battleState.hitBox)){
							// GameState2's pause picks which hit handler is used; either way the
							// bullet is retired so it hits only once.
							if(!GameState2.instance.getPaused()){
								battleState.hitByEnemyBullet(bullet);
							}else{
								battleState.hitByBullet(bullet);
							}
							
							bullet.retire();
						}
					}
				}
				
			}
		}
	}

	/**
	 * False while invincible, otherwise true when the graze box overlaps.
	 */
	public boolean isInBounds(Rectangle other) {
		return !battleState.invincible && battleState.grazeBox.overlaps(other);
	}
	
	/**
	 * Compares the rectangle's centre distance with 120 plus half its width: width 40 with centre
	 * 130 away gives a limit of 140, so true.
	 */
	public boolean isNear(Rectangle other){
		return Vector2.len(other.x + other.width / 2 - getX(), other.y + other.height / 2 - getY())<120 + other.width / 2;
	}

	


	private SpineActor rightAnim;
	@Override
	public void dispose() {
	}

	public void resetGroups() {
		bulletLayer2.deactivateAll();
		bulletLayer2.tickSpecials();
		missileLayer.resetAll();
		bullets.clearLasers();
		bullets.clearBullets();
	}

	public void deactivateBullets() {
		bulletLayer2.deactivateAll();
	}

	public void retireBullets() {
		bulletLayer2.retireAll();
	}

	public PlayerState getBattleState() {
		return battleState;
	}
	

	

	/**
	 * Reads bodyController whatever altMode is set to.
	 */
	public boolean isReady(){
		return bodyController.isRaging();
	}

	public void beginBattle() {
		battleState.startShield();
	}

	/**
	 * A started dash stops controller updates in act until battleState stops reporting it.
	 */
	public void endBattle() {
		battleState.startDash();
	}
}
