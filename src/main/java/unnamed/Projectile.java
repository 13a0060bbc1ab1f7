/*
 * Animates and draws a vertical laser beam fired from a start point. init resolves the BulletData
 * and frame lists for a uid. update then advances animation, cooldown and fade once per call and
 * recomputes the beam length against the battle field. draw renders body, head and tail from that
 * geometry: the body stretches upward from drawY by drawHeight, which is 800 unless a target
 * shortens it. Phase 0 is the firing stage in which collidesWith can report hits; phase 1 fades
 * the beam and ends with alive cleared.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Projectile
{
	
	private boolean enabled;
	float x;
	float y;
	public boolean alive;
	public BulletData data;
	TextureRegion drawRegion;
	
	private Array mainFrames;
	private Array glowFrames;
	private Array trailFrames;
	private TextureRegion mainRegion;
	private TextureRegion glowRegion;
	private TextureRegion trailRegion;
	private int travelTime;
	private Vector2 origin;
	private boolean idle;
	private int idleTimer;

	int frameIndex = 0;
	int glowIndex = 0;
	int trailIndex = 0;

	private float alpha = 1.0f;
	
	private int phase = 0;
	private int phaseTimer = 0;
	
	private float drawX = 0;
	private float drawY = 0;
	private int drawWidth = 0;
	private int drawHeight = 0;
	
	public EnemyBase target = null;

	public void init(int uid, int movementMode, Vector2 startPosition)
	{
		// A reference to the passed vector is kept, so with followsOwner set the beam follows
		// later changes to it.
		origin = startPosition;
		data = (BulletData) LaserData.lasers.get(uid);
		phase = 0;
		phaseTimer = 0;
		idleTimer = 0;
		idle = true;
		alpha = 1.0f;
		x = startPosition.x;
		y = startPosition.y;
		// Integer arithmetic: damage 500 with movementMode 3 gives 1500 / 1000 = 1, and any
		// product under 1000 gives 0.
		travelTime = (data.damage * movementMode) / 1000;

		frameIndex = 0;
		glowIndex = 0;
		trailIndex = 0;

		alive = true;
		enabled = true;

		mainFrames = (Array) GameAssets.laserRegions.get(data.bodyAnim);

		glowFrames = null;
		if (data.headAnim != -1)
		{
			glowFrames = (Array) GameAssets.laserHeadRegions.get(data.headAnim);
		}

		trailFrames = null;
		if (data.tailAnim != -1)
		{
			trailFrames = (Array) GameAssets.laserEndRegions.get(data.tailAnim);
		}

		mainRegion = null;
		glowRegion = null;
		trailRegion = null;
		mainRegion = (TextureRegion) mainFrames.get(data.frames[0]);
		if (data.headAnim != -1)
		{
			glowRegion = (TextureRegion) glowFrames.first();
		}
		if (data.tailAnim != -1)
		{
			trailRegion = (TextureRegion) trailFrames.first();
		}
		
		drawX = x - mainRegion.getRegionWidth()/2;
		drawY = y;
		drawWidth = mainRegion.getRegionWidth();
		// Default beam length until updateTarget finds something nearer.
		drawHeight = 800;
		
		drawRegion = new TextureRegion();
	}

	public void setEnabled(boolean enabled)
	{
	  this.enabled = enabled;
	}
	
	public void draw(Batch batch, float parentAlpha)
	{
		if (this.enabled && this.alive)
		{
			batch.setColor(1.0f, 1.0f, 1.0f, alpha);
			drawRegion.setRegion(mainRegion, 0, 0, mainRegion.getRegionWidth(), mainRegion.getRegionHeight());
			batch.draw(drawRegion, x - mainRegion.getRegionWidth(), drawY,
					drawWidth*2, drawHeight);
			
			if (glowRegion != null)
			{
				batch.draw(glowRegion, x - glowRegion.getRegionWidth(), y
						- glowRegion.getRegionHeight(),
						glowRegion.getRegionWidth() * 2,
						glowRegion.getRegionHeight() * 2);
			}
			
			if (trailRegion != null)
			{
				// The tail sits at the far end of the beam, drawHeight above y.
				batch.draw(trailRegion, x - trailRegion.getRegionWidth(), y + drawHeight - trailRegion.getRegionHeight(),
						trailRegion.getRegionWidth() * 2,
						trailRegion.getRegionHeight() * 2);
			}

			batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	public void resetIdle() {
		if (this.idle) {
			this.idle = false;
			this.idleTimer = 0;
		}
	}
	
	public void update(float delta)
	{
		if (this.enabled && this.alive)
		{
			switch (phase)
			{
				case 0:
					frameIndex++;
					// Looping beams wrap to the first frame and stay in phase 0; non-looping ones
					// hold the last frame and move to the fade.
					if (data.looping)
					{
						if (frameIndex > data.frames.length - 1)
						{
							frameIndex = 0;
						}
					}
					else
					{
						if (frameIndex > data.frames.length - 1)
						{
							frameIndex = data.frames.length - 1;
							phase = 1;
						}
					}
					
					mainRegion = (TextureRegion) mainFrames.get(data.frames[frameIndex]);
					
					if (data.headAnim >= 0)
					{
						glowIndex++;
						if (glowIndex > glowFrames.size - 1)
						{
							glowIndex = 0;
						}
						glowRegion = (TextureRegion) glowFrames.get(glowIndex);
					}
					
					// Cooldown: resetIdle clears idle, and idle is set again after hitInterval
					// updates. With hitInterval 5, idleTimer reaches 5 on the fifth update, which
					// passes 4.
					if (!this.idle)
					{
						this.idleTimer++;
						if (this.idleTimer > data.hitInterval - 1)
						{
							this.idle = true;
						}
					}
					
					break;
				case 1:
					phaseTimer++;
					// The fade begins on the fourth update of phase 1 and ends once alpha drops
					// below zero.
					if (phaseTimer > 3)
					{
						alpha -= 0.1f;
						if (alpha < 0.0f)
						{
							alpha = 0.0f;
							alive = false;
							phase = 2;
						}
					}
					break;
			}
			
            updateTarget();
        }
        
        // This runs even when the beam is disabled or dead, so the position keeps tracking origin,
        // 20 units above it.
        if (data.followsOwner)
		{
            x = origin.x;
            y = origin.y + 20;
			
			drawX = x - mainRegion.getRegionWidth()/2;
			drawY = y;
		}
	}

	public boolean isIdle() 
	{
	  	return this.idle;
  	} 
  

	public boolean collidesWith(Rectangle rect)
	{
		// A hit needs x strictly inside the rectangle horizontally and the beam's base below the
		// rectangle's bottom edge, since the beam extends upward.
		return enabled 
                && this.phase == 0 
                && (x > rect.x && x < rect.x + rect.width && drawY < rect.y);
	}

	public int getTravelTime()
	{
		return travelTime;
	}

	public float getX()
	{
		return x;
	}
    private void updateTarget() {

        if (BattleField.instance == null) {
        	drawHeight = 800;
        	return;
        }
        if (BattleField.instance.isIdle()){
            drawHeight = 800;
            return;
        }

        if (this.data.targetMode == 0) {
        	//查询到达的敌机
            this.target = BattleField.instance.findTargetAt(this.x, drawY);
            if (this.target != null) {
                // The beam ends at the target's vertical centre: bounds y 500, height 40 and drawY
                // 120 give 500 + 20 - 120 = 400. A target at or below the base clamps the length
                // to 1.
                this.drawHeight = (int) target.getBounds().y + (int) target
                        .getBounds().height / 2 - (int) drawY;
                if (this.drawHeight < 1) {
                    drawHeight = 1;
                }
            } else {
                this.drawHeight = 800;
            }
        } else {
            this.drawHeight = 800;
        }

    }
}
