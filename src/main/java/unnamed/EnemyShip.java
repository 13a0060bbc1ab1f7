/*
 * Runs one small enemy ship. spawn() resets the object, loads frames and stats for a type and
 * stores a movement pattern number. After that, each act() call lets the chosen pattern method
 * steer angle and speed, moves the ship along that heading, tests the player's bullets, missiles
 * and body for hits, and hides the ship once it leaves the field. The pattern methods are small
 * state machines on the shared state and timer fields, and most of them fire aimed shots through
 * fireBullet(). takeDamage() handles death, drops and rewards. spawn() must run before act() or
 * draw(), because it creates the bounds, position and health bar they use.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager;

public class EnemyShip extends EnemyBase
{
	/**
	 * Animation frames for the current type, taken from BattleField.enemyFrames; act() steps
	 * through them with animTimer as the index.
	 */
	Array animFrames;
	private int startX,startY;
	/**
	 * Distance moved per act() call along angle; patterns change it and spawn() resets it to 5.
	 */
	private float speed=5;
	/**
	 * Draw and hit-box scale, set by refreshStats() from a percentage (80 becomes 0.8).
	 */
	private float scale;
	private int animTimer=0;
	TextureRegion currentFrame;
	private float angle=0;
	
	private HpBar healthBar;
	TextureRegion debugRegion;
	
	/**
	 * Step number inside the running pattern method; each pattern reads it and moves it forward,
	 * and spawn() starts it at 0.
	 */
	private int state=0;
	/**
	 * Frame counter shared by the patterns: spawn() sets it to 90, some patterns count it down
	 * before turning and others count it up and fire whenever it reaches a multiple of 60 or 100.
	 */
	private int timer=0;
	private int pattern=-1;// -1 = no pattern set
	private int bulletDamage=10;
	/**
	 * Starts at -1, so the first spawn() always loads frames; later spawns of the same type reuse
	 * the loaded frames.
	 */
	private int typeIndex=-1;
	/**
	 * Offset applied in the most recent act() call, from angle and speed.
	 */
	float dx=0,dy=0;
	/**
	 * Damage amount from the most recent takeDamage() call.
	 */
	long lastDelta;
	private Vector2 position;
private Array glowFrames;
private TextureRegion glowRegion;
private int glowIndex;
private float glowAlpha;
private float glowRotation;
private int bulletType;
    /**
     * Only compared with zero in fireBullet(); no shown method lowers it, so any positive value
     * lets every shot through.
     */
    private int shotsLeft;
	/**
	 * Hit-box size in world units: the type's base width and height times scale.
	 */
	private float scaledWidth;
    private float scaledHeight;
	
	
	
	/**
	 * Can be called again on a used ship: it resets the movement fields and reuses the existing
	 * bounds, position and health bar. Example: base size 64x48 at scale 0.5 at (200,700) gives a
	 * 32x24 box from (184,688) to (216,712).
	 */
	public void spawn(int enemyType,int missile,int difficulty,int _x,int _y)
	{
		dropType=null;
		animTimer=0;
		angle=0;
		speed=5;
		state=0;
		timer=0;
		pattern=-1;// -1 = no pattern set
		bulletDamage=10;
		if(bounds==null)
		{
			bounds=new Rectangle();
		}
		// Frames are looked up only when the type changes, so repeated spawns of one type skip the
		// lookup.
		if(typeIndex != enemyType)
		{
			typeIndex=enemyType;
			animFrames=(Array)BattleField.enemyFrames.get(typeIndex);
		}
		// Entries 2 and 3 of this row are used below as the unscaled width and height.
		int[] typeStats=(int[])EnemyData.smallStats.get(typeIndex);
		
		if(position==null)
		{
			position=new Vector2();
		}
		position.set(_x,_y);
		setPosition(_x,_y);
		startX=_x;
		startY=_y;
		state=0;
		// Start value for the patterns that count timer down or up; see patternSpiralCcw() and
		// patternFanLeft() for traces.
		timer=90;
		// The pattern must be stored before refreshStats(), which gives pattern 28 a fixed hp of
		// 10.
		pattern=missile;
		currentFrame=(TextureRegion)animFrames.first();
		if(healthBar==null)
		{
			healthBar=new HpBar();
		}
		// refreshStats() also sets scale, which the next two lines need, so this call must come
		// before the hit-box sizing.
		refreshStats();
		scaledWidth=typeStats[2]*scale;
        scaledHeight=typeStats[3]*scale;
        bounds.set(_x-scaledWidth/2,_y-scaledHeight/2,scaledWidth,scaledHeight);
		
		if(pattern == 14)//aim toward the player on spawn
		{
			// Pattern 14 never changes angle, so this aim taken at spawn time stays the ship's
			// heading while it accelerates.
			angle=(float)MathHelper.angleTo(_x,_y,PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
		}
		
		setVisible(true);
	}//end spawn()
	
	//hp and bullet damage depend on the game state and the enemy type
	private void refreshStats()
	{
		// Example: with a coin count of 10, getOriginX() of 2 and getBulletX() of 3, hp is 60 when
		// getCanAfford() is true; when it is false and getScale() is 1.2, hp is 10*2*3*1.2*1.5 =
		// 108. The int cast drops any fraction.
		if(!GameState2.instance.getCanAfford())
		{
			hp=(int)(GameState2.instance.getCoinCount()*CheatCodeData.getOriginX()*CheatCodeData.getBulletX(typeIndex)*GameState2.instance.getScale()*1.5);
		}
		else
		{
			hp=(int)(GameState2.instance.getCoinCount()*CheatCodeData.getOriginX()*CheatCodeData.getBulletX(typeIndex));
		}
		
		// When getCombo() is 1, the hp from the branches above is multiplied again by
		// GameModeData's getBossChance().
		if(GameState2.instance.getCombo()==1)
		{
			hp=(int)(hp*GameModeData.instance.getBossChance());
		}
		// Pattern 28 ignores all the multipliers above. Because maxHp is copied after this, the
		// health bar still starts full.
		if(pattern == 28)
		{
			hp=10;
		}
		maxHp=hp;
		
		
		// Damage scales with getGemCount() times the type's getBulletY(), divided by getOriginY().
		// The same getCanAfford() and getCombo() checks as for hp then apply their own
		// multipliers.
		bulletDamage=(int)(GameState2.instance.getGemCount()*CheatCodeData.getBulletY(typeIndex)/CheatCodeData.getOriginY());
		if(!GameState2.instance.getCanAfford())
		{
			bulletDamage=(int)(bulletDamage*GameState2.instance.getScale());
		}
		if(GameState2.instance.getCombo()==1)
		{
			bulletDamage=(int)(bulletDamage*GameModeData.instance.getItemDrop());
		}
		
		
		if(healthBar==null)
		{
			healthBar=new HpBar();
		}
		// The score value and scale come from the first row of EnemyData.smalls, whatever the type
		// index.
		gemValue=((int[])EnemyData.smalls.get(0))[3];
			scale=((int[])EnemyData.smalls.get(0))[4]/100.0f;
		// Clears the bar for the new life; takeDamage() later sets its ratio.
		healthBar.reset();
	}//end refreshstats
	@Override
	public void setDrop(ItemType dType)
	{
		// Passing null turns the glow off. Any item restarts the glow at full alpha, frame 0, with
		// the shared BattleField glow frames.
		dropType=dType;
		if(dropType != null)
		{
			glowAlpha=1.0f;
			glowIndex=0;
			glowFrames=BattleField.dl0Frames;
			glowRegion=BattleField.dl1Frame;
			
		}
	}
	public void setAngle(float a)
	{
		angle=a;
	}
	/**
	 * Only zero versus positive matters here, because fireBullet() checks shotsLeft > 0.
	 */
	public void setShots(int s)
	{
		shotsLeft=s;
	}
	@Override
	public void setBulletType(int bulletType)
	{
		this.bulletType=bulletType;
	}
	private void setState(int s)
	{
		state=s;
	}
	@Override
	public void draw(Batch g,float parentAlpha)
	{
		if(isVisible())
		{
			// A hit tints only one drawn frame red: the flag is cleared here, so the next draw
			// returns to white unless another hit sets it.
			if(hit)
			{
				hit=false;
				g.setColor(1.0f, 0.0f, 0.0f, 1.0f);
			}
			else
			{
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
			// The origin is the region's centre, so scale and angle turn the sprite around
			// getX(),getY(), the same point the hit box is centred on.
			g.draw(currentFrame,
			
			getX()-currentFrame.getRegionWidth()/2,
			getY()-currentFrame.getRegionHeight()/2,
			currentFrame.getRegionWidth()/2,
			currentFrame.getRegionHeight()/2,
			currentFrame.getRegionWidth(),
			currentFrame.getRegionHeight(),
			scale,
			scale,
			angle);
			
			healthBar.draw(g,parentAlpha);
			// The hit-box overlay is drawn only on desktop and only when a debug region has been
			// assigned.
			if(ScreenSize.isDesktop && debugRegion != null)
			{
				g.draw(debugRegion,bounds.x,bounds.y,bounds.width,bounds.height);
			}
			super.draw(g,parentAlpha);
			if(dropType != null)
			{
				// The halo fades through glowAlpha. The colour is reset to white right after so
				// the frame overlay and later draws in this batch are not faded.
				g.setColor(1, 1, 1, glowAlpha);
				g.draw(glowRegion,getX() - glowRegion.getRegionWidth()/2,getY() - glowRegion.getRegionHeight()/2,glowRegion.getRegionWidth()/2,glowRegion.getRegionHeight()/2,glowRegion.getRegionWidth(),glowRegion.getRegionHeight(),scale,scale,glowRotation);
				g.setColor(1, 1, 1, 1);
				g.draw(((TextureRegion)glowFrames.get(glowIndex)),getX() - ((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionWidth()/2,getY() - ((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionHeight()/2,((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionWidth()/2,((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionHeight()/2,((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionWidth(),((TextureAtlas.AtlasRegion)glowFrames.get(glowIndex)).getRegionHeight(),scale,scale,glowRotation);
				// The glow animation advances only on draws where ScreenSize.mode is a multiple of
				// 5, and wraps to frame 0 after the last frame.
				if(ScreenSize.mode % 5 == 0)
				{
					glowIndex++;
					if(glowIndex > (glowFrames.size-1))
					{
						glowIndex = 0;
					}
				}
				
				// Alpha drops 0.05 per draw and jumps back to 1 once below zero, giving a pulse
				// roughly every 20 draws, while the rotation turns 1 degree per draw.
				glowAlpha -= 0.05f;
				if(glowAlpha < 0)
				{
					glowAlpha = 1.0f;
				}
				glowRotation++;
			}
		}//end if visible
	}//end draw()
	
	@Override
	public void act(float delta)
	{
		if(isVisible())
		{
				// The pattern runs first, so the angle and speed it sets this frame are the ones
				// used for the move below. Values outside 0 to 28 match no case and keep the spawn
				// heading.
				switch(pattern)
				{
					case 0:
						patternSwoopLeft();
					break;
						
					case 1:
						patternSwoopRight();
					break;
						
					case 2:
						patternArcLeft();
					break;
						
					case 3:
						patternArcRight();
					break;
						
					case 4:
						patternSpiralCcw();
					break;
						
					case 5:
						patternSpiralCw();
					break;
						
					case 6:
						patternSweepLeft();
					break;
						
					case 7:
						patternSweepRight();
					break;
						
					case 8:
						patternZigzagLeft();
					break;
						
					case 9:
						patternZigzagRight();
					break;
						
					case 10:
						patternAimDownLeft();
					break;
						
					case 11:
						patternAimDownRight();
					break;
							
					case 12:
						patternFanLeft();
					break;
							
					case 13:
						patternFanRight();
					break;
							
					case 14:
						patternGrowLeft();
					break;
							
					case 15:
						patternGrowRight();
					break;
							
					case 16:
						patternOrbitLeft();
					break;
							
					case 17:
						patternOrbitRight();
					break;
							
					case 18:
						patternSpinLeft();
					break;
							
					case 19:
						patternSpinRight();
					break;
							
					case 20:
						patternSweepUp();
					break;
							
					case 21:
						patternSweepDown();
					break;
							
					case 22:
						patternDropLeft();
					break;
							
					case 23:
						patternDropRight();
					break;
							
					case 24:
						patternArcHigh();
					break;
							
					case 25:
						patternArcLow();
					break;
							
					case 26:
						patternHomeLeft();
					break;
							
					case 27:
						patternHomeRight();
					break;
							
					case 28:
						patternIdle();
					break;
				}//end switch pattern	
			// The animation frame advances only when ScreenSize.mode is a multiple of 3, and wraps
			// from the last frame to 0.
			if(ScreenSize.mode % 3 == 0)
			{
				animTimer++;
				if(animTimer > animFrames.size-1)
				{
					animTimer=0;
				}
			}
			currentFrame=(TextureRegion)animFrames.get(animTimer);
			
			// One step of speed units along angle. For example, speed 5 moves 5 units per act()
			// call.
			dx=MathHelper.offsetX(angle,speed);
			dy=MathHelper.offsetY(angle,speed);
			
			setPosition(getX()+dx,getY()+dy);
			position.set(getX(),getY());
			
			// The box is re-centred on the new position before any hit test. updateBounds() may
			// then hide the ship off-screen or kill it during a dash.
			bounds.setCenter(getX(),getY());
			updateBounds();
			
			// Bullets are checked before missiles; a kill by either leaves the ship invisible, and
			// takeDamage() then ignores further hits.
			hitEnemyBullets();
			hitEnemyLasers();
			// The bar is anchored at the unscaled bottom edge of the current frame.
			healthBar.updatePosition(getX(),getY()-currentFrame.getRegionHeight()/2);
			// Earlier steps this frame may already have killed or hidden the ship, and this check
			// keeps a dead ship from ramming the player.
			if(isVisible())
			{
				checkPlayerCollision();
			}
			
			super.act(delta);
		}//end if visible
	}//end act()
	private void hitEnemyBullets()
	{
		// Holds at most one state-9 projectile per frame; if several overlap, the last one in list
		// order is used.
		Projectile2 pending=null;
			for(Projectile2 p:(Iterable<Projectile2>) PlayerLayer.getPlane().bulletLayer2.activeSpecials)
			{
				if(p.isActive() && p.visible)
				{
					if(containsPoint(p.x,p.y))
					{
						//type 9 projectiles are not consumed here; the last unlocked one gets locked after the loop
						if(p.state == 9)
						{
							if(!p.isDetonating())
							{
								pending=p;
							}
						}
						else
						{
							// Other projectiles deal their zOrder value as damage and explode at
							// once. Hits after a kill still explode but deal nothing, since
							// takeDamage() returns while invisible.
							takeDamage((long)p.zOrder);
							p.explode();
						}
					}
				}
			}//end for bullets
			// The state is checked again before detonate(), even though only state-9 projectiles
			// are ever stored.
			if(pending != null)
			{
				if(pending.state == 9)
				{
					pending.detonate();
				}
			}
	}//end hitEnemyBullets()
	private void hitEnemyLasers()
	{
		// Like the bullet loop, at most one mode-4 missile, the last overlapping one that is not
		// locked on, gets lockOn() after the loop.
		Missile pending=null;
		for(Missile p:PlayerLayer.getPlane().missileLayer.missiles)
		{
			if(p.alive)
			{
				if(overlapsRect(p.hitBox))
				{
					if(p.mode == 4)
					{
						if(!p.isLockedOn())
						{
							pending=p;
						}
					}
					else if(p.mode == 2)
					{
						// Mode-2 missiles survive the hit. They deal damage only when their blink
						// timer has run out and then start blinking, which limits them to one hit
						// per blink period.
						if(p.blinkTimer <= 0)
						{
							p.startBlink();
							takeDamage((long)p.kind);
						}
					}
					else
					{
						// Any other mode deals its kind value as damage and is removed.
						takeDamage((long)p.kind);
						p.kill();
					}
				}
			}
		}//end for missiles
		if(pending != null)
		{
			if(pending.mode == 4)
			{
				pending.lockOn();
			}
		}
	}//end hitEnemyLasers()
	
	@Override
	public void takeDamage(long damage)
	{
		// The visibility guard makes death happen once: the sound, effect, drops, coin and score
		// are never repeated for a ship that is already hidden.
		if(isVisible())
		{
			lastDelta=damage;
			super.takeDamage(lastDelta);
			hp-=lastDelta;
			if(hp <= 0)
			{
				AudioManager.playSound(SoundId.s_bz_s);
				setVisible(false);
				EffManager.showParticleEffect(EffManager.EffType.bz,getX(),getY(),true);
				// A gem drop is always spawned on death; the second drop below exists only when
				// setDrop() gave this ship an item.
				GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.gem0,0,getX(),getY());
				if(dropType != null)
				{
					GameScreen.instance.backgroundLayer.dropLayer.spawn(ItemType.bulletlv2,3,getX(),getY());
				}
				
				// Each kill adds one coin and gemValue points to the score.
				GameState.instance.coins+=1;
				GameState.instance.addScore(gemValue);
			}
			// The ratio is updated even when the hit killed the ship.
			healthBar.setHpRatio((float)hp/maxHp);
		}
	}//end takeDamage()
	@Override
	public void onHitPercent(int percent)
	{
		// Integer maths: maxHp 250 at 30 percent deals 75, and maxHp 10 at 15 percent deals 1,
		// since 150/100 truncates.
		takeDamage((maxHp*percent)/100);
	}
	@Override
	public void onHitRect(long damage)
	{
		// This path only marks the hit and shows the burst; it does not call takeDamage() itself.
		markHit(damage);
		EffManager.showParticleEffect(EffManager.EffType.bz,getX(),getY(),true);
	}
	
	
	private void patternSwoopLeft()//heads at 0 degrees, fires once past x 300, then turns to -180
	{
		switch(state)
		{
			case 0:
				angle=0;
				if(getX() > 300)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
					
				}
			break;
			case 1:
				// At 2 degrees per frame, 0 reaches -182 on the 91st frame and is clamped to -180.
				// States 2 and 3 then leave the angle alone.
				angle-=2;
				if(angle < -180)
				{
					angle=-180;
					setState(2);
				}
			break;
			case 2:
			break;
			case 3:
			break;
		}
	}//end swoopLeft()
	
	private void patternSwoopRight()//heads at 180 degrees, fires once below x 180, then turns to 360
	{
		switch(state)
		{
			case 0:
				angle=180;
				if(getX() < 180)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// Mirror of the left swoop: 180 climbs by 2 per frame and is clamped at 360.
				angle+=2;
				if(angle > 360)
				{
					angle=360;
					setState(2);
				}
			break;
			case 2:
				angle=360;
				setState(3);
			break;
			case 3:
			break;
		}
	}//end swoopRight()
	
	private void patternArcLeft()//heads at 0 degrees, fires once past x 350, then turns to -135
	{
		switch(state)
		{
			case 0:
				angle=0;
				if(getX() > 350)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// At 3 degrees per frame, 0 passes -135 on the 46th frame; from then on the angle
				// is clamped back to -135 every frame.
				angle-=3;
				if(angle < -135)
				{
					angle=-135;
					setState(1);
				}
			break;
			case 2:
				angle=135;
			break;
		}
	}//end patternArcLeft()
	private void patternArcRight()//heads at 180 degrees, fires once below x 130, then turns to 315
	{
		switch(state)
		{
			case 0:
				
				angle=180;
				if(getX() < 130)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// At 3 degrees per frame, 180 passes 315 on the 46th frame and is clamped there.
				angle+=3;
				if(angle > 315)
				{
					angle=315;
					setState(2);
				}
			break;
			case 2:
				angle=315;
			break;
		}
	}//end patternArcRight
	
	private void patternSpiralCcw()//moves at 270 degrees until the timer runs out, then turns to 450, firing every 60 frames
	{
		switch(state)
		{
			case 0:
				angle=270;
				// From spawn's 90, the countdown reaches -1 on the 91st frame, which starts the
				// turn.
				timer--;
				if(timer<0)
				{
					setState(1);
				}
			break;
			case 1:
				angle+=2;
				if(angle > 450)
				{
					angle=450;
					setState(2);
				}
				
				// The timer enters this state at -1, so the first frame gives remainder -1 and no
				// shot. Shots come at timer 0 and 60, that is the 2nd and 62nd turning frames. The
				// 270 to 450 turn ends on the 91st frame, so two shots are fired.
				if(timer++%60 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
					
				}
			break;
			case 2:
				angle=450;
			break;
		}
	}//end patternSpiralCcw()
	private void patternSpiralCw()//moves at 270 degrees until the timer runs out, then turns to 90, firing every 60 frames
	{
		switch(state)
		{
			case 0:
				angle=270;
				// Same timing as the counter-clockwise spiral, but the angle falls from 270 to 90,
				// again over 91 frames with two shots.
				timer--;
				if(timer<0)
				{
					setState(1);
				}
			break;
			case 1:
				angle-=2;
				if(angle < 90)
				{
					angle=90;
					setState(2);
				}
				
				if(timer++%60 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 2:
				angle=90;
				setState(2);
			break;
		}
	}//end patternSpiralCw()
	private void patternSweepLeft()//turns from 0 to -180, firing at the player every 100 frames
	{
		switch(state)
		{
			case 0:
				angle=0;
				// Any position right of x 0 starts the turn at once, with timer still at spawn's
				// 90.
				if(getX() > 0)
				{
					setState(1);
				}
			break;
			case 1:
				angle-=1;
				if(angle < -180)
				{
					angle=-180;
					setState(2);
				}
				// The timer enters at 90, so shots come at 100 and 200, on the 11th and 111th
				// frames. The 181-frame turn ends before 300, giving two shots.
				if(timer++%100 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
					
				}
			break;
			case 2:
				angle=-180;
			break;
		}
	}//end patternSweepLeft()
	private void patternSweepRight()//turns from 180 to 360, firing at the player every 100 frames
	{
		switch(state)
		{
			case 0:
				angle=180;
				// Mirror of the left sweep: the turn starts left of x 480, and the timing and shot
				// count are the same.
				if(getX() < 480)
				{
					setState(1);
				}
			break;
			case 1:
				angle+=1;
				if(angle > 360)
				{
					angle=360;
					setState(2);
				}
				if(timer++%100 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 2:
				angle=360;
			break;
		}
	}//end patternSweepRight()

	
	private void patternZigzagLeft()//zigzag, slowing down in turns and firing on each turn
	{
		switch(state)
		{
			case 0:
				angle=0;
				speed=5;
				if(getX() > 300)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				angle-=1.5f;
				// Speed falls 0.05 per frame from 5 to its floor of 3 in 40 frames, then holds
				// there for the rest of the 121-frame turn.
				speed-=0.05;
				if(speed < 3)
				{
					speed=3;
				}
				if(angle < -180)
				{
					angle=-180;
					setState(2);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 2:
				angle=-180;
				// On the straight leg speed recovers by 0.05 per frame back to 5, taking 40
				// frames.
				speed+=0.05;
				if(speed > 5)
				{
					speed=5;
				}
				if(getX() < 180)
				{
					setState(3);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 3:
				angle+=1.5f;
				speed-=0.05;
				if(speed < 3)
				{
					speed=3;
				}
				if(angle > 0)
				{
					angle=0;
					setState(4);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 4:
				angle=0;
				speed+=0.05;	
				if(speed > 5)
				{
					speed=5;
				}
			break;
		}
	}//end patternZigzag
	private void patternZigzagRight()//zigzag, slowing down in turns and firing on each turn
	{
		switch(state)
		{
			case 0:
				angle=-180;
				speed=5;
				if(getX() < 180)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// Same speed changes as the left zigzag; the first turn goes from -180 up to 0.
				angle+=1.5f;
				speed-=0.05;
				if(speed < 3)
				{
					speed=3;
				}
				if(angle > 0)
				{
					angle=0;
					setState(2);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 2:
				angle=0;
				speed+=0.05;
				if(speed > 5)
				{
					speed=5;
				}
				if(getX() > 300)
				{
					setState(3);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 3:
				angle-=1.5f;
				speed-=0.05;
				if(speed < 3)
				{
					speed=3;
				}
				if(angle < -180)
				{
					angle=-180;
					setState(4);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 4:
				angle=-180;
				speed+=0.05;	
				if(speed > 5)
				{
					speed=5;
				}
			break;
		}
	}//end patternZigzagRight()
	private void patternAimDownLeft()//heads at -45 degrees, fires once past x 200, then turns to 45
	{
		switch(state)
		{
			case 0:
				angle=-45;
				if(getX() > 200)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// -45 passes 45 on the 31st frame at 3 degrees per frame and is clamped.
				angle+=3;
				if(angle > 45)
				{
					angle=45;
					setState(2);
				}
			break;
			case 2:
				angle=45;
			break;
		}
	}//end AimDownLeft()
	private void patternAimDownRight()//heads at 225 degrees, fires once below x 280, then turns to 135
	{
		switch(state)
		{
			case 0:
				angle=180+45;
				if(getX() < 280)
				{
					setState(1);
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 225 drops past 135 on the 31st frame at 3 degrees per frame and is clamped.
				angle-=3;
				if(angle < 180-45)
				{
					angle=180-45;
					setState(2);
				}
			break;
			case 2:
				angle=180-45;
			break;
		}
	}//end patternAimDownRight()
	private void patternFanLeft()//fixed angle of 45 degrees, firing at the player every 100 frames
	{
		switch(state)
		{
			case 0:
				angle=45;
				// The timer starts at spawn's 90, so the first shot comes on the 11th call, at
				// timer 100, and one more every 100 calls.
				if(timer++%100 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
		}
	}//end patternFanLeft()
	private void patternFanRight()//fixed angle of 135 degrees, firing at the player every 100 frames
	{
		switch(state)
		{
			case 0:
				angle=135;
				if(timer++%100 == 0)
				{
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
		}
	}//end patternFanRight()
	private void patternGrowLeft()//keeps its angle and accelerates
	{
		switch(state)
		{
			case 0:
				// The angle is never set here, so pattern 14 keeps its spawn-time aim, pattern 15
				// keeps the 0 reset by spawn(), and speed grows 0.1 per frame without limit.
				speed+=0.1f;
			break;
		}
	}//end patternGrowLeft()
	private void patternGrowRight()//keeps its angle and accelerates
	{
		switch(state)
		{
			case 0:
				speed+=0.1f;
			break;
		}
	}//end patternGrowRight()
	private void patternOrbitLeft()//angle 0, turns one full circle, keeps turning until facing the player, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=0;
				if(getX() > 120)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 0 reaches -360 after 120 frames of 3 degrees; the frame after that takes the
				// else branch.
				if(angle > -360)
				{
					angle-=3;
				}
				else
				{
					state=2;
					angle+=360;
					// -360 + 360 = 0, 0 % 360 = 0, plus 360 gives 360. Adding 360 before the
					// remainder keeps it positive, and the last add keeps every state-2 angle in
					// 360 to 720.
					angle=angle%360;angle+=360;
				}
			break;
			case 2:
				angle-=3;
				float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
				angle+=360;
				angle=angle%360;angle+=360;
				// The player's direction is mapped into the same 360 to 720 range, so the two
				// values can be compared directly.
				float ang2=(angleToPlayer+360)%360+360;
				// The window is 3 degrees either side and the ship turns 3 per frame, so one step
				// lands inside it. Example: angle 717 and the player at -90 (630 here) match after
				// 29 frames.
				if(angle < ang2+3)
				if(angle > ang2-3)
				{
					state=3;
				}
			break;
			case 3:
				speed+=0.15f;	
			break;
		}
	}//end patternOrbitLeft()
	private void patternOrbitRight()//angle 180, turns one full circle, keeps turning until facing the player, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=180;
				if(getX() < 360)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 180 reaches 540 after 120 frames of 3 degrees. 540 already lies in the 360 to
				// 720 range that state 2 uses.
				if(angle < 540)
				{
					angle+=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				angle+=3;
				float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
				angle+=360;
				angle=angle%360;angle+=360;
				float ang2=(angleToPlayer+360)%360+360;
				if(angle < ang2+3)
				if(angle > ang2-3)
				{
					state=3;
				}
			break;
			case 3:
				speed+=0.15f;	
			break;
		}
	}//end OrbitRight()
	private void patternSpinLeft()//past x 120 turns one full circle, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=0;
				if(getX() > 120)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// Same full turn as the orbit pattern, but after the turn the ship accelerates on
				// heading 360 without looking for the player.
				if(angle > -360)
				{
					angle-=3;
				}
				else
				{
					state=2;
					angle+=360;
					angle=angle%360;angle+=360;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end patternSpinLeft()
	private void patternSpinRight()//below x 360 turns one full circle, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=180;
				if(getX() < 360)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// Turns 180 up to 540 in 120 frames, then accelerates on that heading.
				if(angle < 540)
				{
					angle+=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end SpinRight()
	private void patternSweepUp()//turns from 45 to -225 degrees, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=45;
				if(getX() > 120)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 45 minus 3 per frame lands exactly on -225 after 90 frames, and the following
				// frame switches to acceleration.
				if(angle > -225)
				{
					angle-=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end patternSweepUp()
	private void patternSweepDown()//turns from -225 to 45 degrees, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=-225;
				if(getX() < 360)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// -225 plus 3 per frame reaches exactly 45 after 90 frames.
				if(angle < 45)
				{
					angle+=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;
			break;
		}
	}//end SweepDown()
	private void patternDropLeft()//drops at 270 degrees, below y 600 turns to 180, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=270;//drop down
				// This is the only pattern pair that triggers on height: the turn starts once the
				// ship is below y 600.
				if(getY() < 600)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 270 down to 180 at 2 per frame takes 45 frames.
				if(angle > 180)
				{
					angle-=2;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end DropLeft()
	private void patternDropRight()//drops at 270 degrees, below y 600 turns to 360, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=270;//drop down
				if(getY() < 600)
				{
				state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 270 up to 360 at 2 per frame takes 45 frames.
				if(angle < 360)
				{
					angle+=2;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end DropRight()
	private void patternArcHigh()//heads at 0 degrees, past x 96 turns to 90, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=0;
				if(getX() > 96)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 0 up to 90 at 3 per frame takes 30 frames.
				if(angle < 90)
				{
					angle+=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end ArcHigh()
	private void patternArcLow()//heads at 180 degrees, below x 384 turns to 90, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=180;
				if(getX() < 384)
				{
					state=1;
					float angleToPlayer=(float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY());
					fireBullet(getX(),getY(),bulletDamage,6,angleToPlayer,false);
				}
			break;
			case 1:
				// 180 down to 90 at 3 per frame takes 30 frames.
				if(angle > 90)
				{
					angle-=3;
				}
				else
				{
					state=2;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end ArcLow()
	private void patternHomeLeft()//slows to a stop toward startpoint +480,-480, turns toward the player until the timer runs out, then accelerates
	{
			
		switch(state)
		{
			case 0:
				angle=-45;
				// Speed is re-measured each frame as one hundredth of the distance to the target
				// point, so each step covers 1 percent of what remains. A target 480 across and
				// 480 down is about 679 away, giving a first speed of about 6.79.
				speed=Vector2.len(startX+480-getX(),startY-480-getY())/100;//high value if dst is far
				
				// Math.round on a float returns an int, and the int division by 100 gives 0 while
				// the rounded distance is under 100. The ship therefore stops once it is less than
				// 99.5 units from the target.
				if(Math.round(speed*100)/100 == 0)
				{
					state=1;
					speed=0;
						
				}
			break;
			case 1:
				// The angle is mapped to 0 to 360 so it can be compared with the player's
				// direction, which is mapped the same way.
				angle+=360;
				angle=angle%360;
				
				float targetAngle=(((float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY()))+360)%360;
				// 0 snaps straight onto the player's direction; 1 and -1 turn 4 degrees per frame
				// that way.
				int turn=MathHelper.turnDirection(angle,targetAngle,5);
				if(turn == 0)
				{
					angle=targetAngle;
				}
				else if(turn == 1)
				{
					angle+=4;
				}	
				else if(turn == -1)
				{
					angle-=4;
				}	
				// The timer is compared before the decrement. From 90 it passes for the values 90
				// down to 0 and ends on -1, so the ship tracks the player for 92 frames, then
				// faces the player and accelerates from 0.1.
				if(timer--<0)
				{
					state=2;
					angle=targetAngle;
					speed=0.1f;
				}
			break;
			case 2:
				speed+=0.15f;	
			break;
		}
	}//end HomeLeft()
	private void patternHomeRight()//slows to a stop toward startpoint -480,-480, turns toward the player until the timer runs out, then accelerates
	{
		switch(state)
		{
			case 0:
				angle=-180+45;
				// Same as the left version, but the target point is 480 left and 480 down of the
				// spawn point.
				speed=Vector2.len(startX-480-getX(),startY-480-getY())/100;//high value if dst is far
				
				if(Math.round(speed*100)/100 == 0)
				{
					state=1;
					speed=0;
						
				}
			break;
			case 1:
				angle+=360;
				angle=angle%360;
				
				float targetAngle=(((float)MathHelper.angleTo(getX(),getY(),PlayerLayer.getPlane().getX(),PlayerLayer.getPlane().getY()))+360)%360;
				int turn=MathHelper.turnDirection(angle,targetAngle,5);
				if(turn == 0)
				{
					angle=targetAngle;
				}
				else if(turn == 1)
				{
					angle+=4;
				}	
				else if(turn == -1)
				{
					angle-=4;
				}	
				if(timer--<0)
				{
					state=2;
					angle=targetAngle;
					speed=0.1f;
					
				}
			break;
			case 2:
				speed+=0.15f;
			break;
		}
	}//end HomeRight
	private void patternIdle()
	{
		switch(state)
		{
			case 0:
				// Pattern 28 keeps facing 0 at spawn's speed of 5 and never fires; refreshStats()
				// gives it a fixed hp of 10.
				angle=0;
			break;
		}
	}
	private void updateBounds()
	{
		//enemies inside the play area are destroyed while the player clears the screen
		if(PlayerLayer.getPlane().getBattleState().isDashing())
		{
			// Both tests are inclusive: x from 50 to 430 and y from 50 to 750 count as inside. A
			// ship there dies through takeDamage(), so it still gives its drop and score.
			if(!(getX() < 50) && !(getX() > 430))
			{
				if(!(getY() < 50) && !(getY() > 750))
				{
					takeDamage(maxHp);
				}
			}
		}
		// Leaving the wider field, x -100 to 580 and y -100 to 900, only hides the ship, so
		// nothing is dropped and no score is added.
		if(getX() < -100 || getX() > 580 || getY() < -100 || getY() > 900)
		{
			setVisible(false);
		}
	}
	private void checkPlayerCollision()
	{
		// With a shield, the ship dies as soon as isNear() reports it close, and the player's hp
		// is not touched.
		if(PlayerLayer.getPlane().getBattleState().isShielded())
		{
			if(PlayerLayer.getPlane().isNear(bounds))
			{
				takeDamage(maxHp);
			}
		}
		else
		{
			// Without a shield, contact kills the ship and also costs the player hp, as the next
			// lines show.
			if(bounds.overlaps(PlayerLayer.getPlane().getBattleState().hitBox))
			{
				//ramming costs the player a quarter of its hp
				PlayerLayer.getPlane().getBattleState().changeHp(-((PlayerLayer.getPlane().getBattleState().getMaxHp())*25)/100);
				takeDamage(maxHp);
			}
		}
		
		
		
	}//end checkPlayerCollision()
	
	
	private void fireBullet(float x,float y,int _dmg,float _speed,float a,boolean isPlayer)
	{
		// Every pattern shot passes through these two checks: shotsLeft must be positive and the
		// player's plane must not be stopped.
		if(shotsLeft > 0)
		{
			if(!PlayerLayer.getPlane().isStopped())
			{
				// The bullet comes from the player's bullet layer and goes back into it through
				// addBullet(), so enemy and player bullets share one layer.
				Bullet b=PlayerLayer.getPlane().bulletLayer2.obtainBullet();
				int tex=84;
				int enemyType=0;
				// bulletType 0 always gives team 0. Any other value picks team 1 or team 2 at
				// random for each shot, each with its own texture number.
				if(bulletType != 0)
				{
					if(MathUtils.randomBoolean())
					{
						enemyType=1;
						tex=38;
					}
					else
					{
						enemyType=2;
						tex=39;
					}
					System.out.println("Enemy_Small.Bullet()=="+bulletType);
				}
				b.setup(_dmg,a,0,4,4,tex,0,x,y,0,100);
				
				b.setTeam(enemyType);
				PlayerLayer.getPlane().bulletLayer2.addBullet(b);
			}
		}
	}//end FireBullet()
	/**
	 * The frames and regions used here come from BattleField's shared fields, so nothing is
	 * released here.
	 */
	@Override
	public void dispose()
    {
    }//end dispose()
}//end EnemyShip class
