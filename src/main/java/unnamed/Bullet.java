/*
 * Moves, animates and draws one pooled bullet; setup reinitialises the same object for each shot.
 * Unless duration is 0, update first ramps the value held in height from its start toward endAngle
 * after delay frames, then runs the routine picked by pattern, whose phase counter goes 1, 2, 3
 * and on. The heading in width and that value give velX and velY through MathHelper. A bullet ends
 * by being hidden; BulletLayer2.act then removes it and frees it to its pool.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

/**
 * 单个子弹
 */
public class Bullet extends ActorBase
{
	public int team;
	private TextureRegion[] frames;
	private TextureRegion currentFrame;
	private int frameCount;
	private int frameIndex;
	float startAngle;// 初始速度
	float velX;// 每帧 x 位移
	float velY;// 每帧 y 位移
	float step;// 每帧速度增量
	float endAngle;// 阶段 0 的目标速度
	int pattern;// 阶段 0 结束后的运动模式 ID
	int phase; // 当前运动阶段
	int duration;// 速度变化所用帧数，0 表示不做速度变化
	int delay;// 本阶段开始前的等待时间
	int phaseTimer; // 阶段计时（帧）
	int regionIndex; // 子弹贴图编号
	float scale; // 放缩比率
	/**
	 * d goes to width and is read as the heading, since patterns 2 and 3 overwrite width with
	 * angles. st seeds both height and startAngle. a == 1 makes the bullet spin; otherwise its
	 * draw rotation (speed) is fixed at d. sca is a percentage: 90 gives scale 0.9.
	 */
	public void setup(int z, float d, int i, float st, float et, int Index, int a, float cX, float cY, int dur, int sca){
		zOrder = z;
		x = cX;
		y = cY;
		width = d;
		height = st;
		startAngle = st;
		scale = sca / 100f;
		regionIndex = Index;
		// Index must be below the count loaded by BulletLayer2.loadRegions, or Array.get throws.
		frames = (TextureRegion[]) BulletLayer2.bulletRegions.get(Index);
		frameCount = frames.length;
		
		alive = a == 1;
		if (!alive)
		{
			speed = d;
		}
		visible = true;
		frameIndex = 0;
		currentFrame = frames[frameIndex];
		
		velX = MathHelper.xSpeed(d, st);
		velY = MathHelper.ySpeed(d, st);
		
		if (bounds == null)
		{
			bounds = new Rectangle(x, y, 20f, 20f);
		}
		else
		{
			bounds.set(x, y, 20f, 20f);
		}
		duration = dur;
		endAngle = et; 
		delay = i;
		// With duration 0 this is not a usable number, but update skips all ramping then, so step
		// is never read.
		step = (endAngle - st) / duration;// 预计算每帧速度增量
        phase = 0; // 飞行中
        pattern = 0; // 默认模式
        phaseTimer = 0;
        // team is reset here, so callers set it after setup, as spawnChild does.
        team = 0;
	}
	public void setTeam(int n){
		team=n;
	}
	public void setPattern(int n){
		pattern=n;
	}
	public void drawBullet(Batch batch, float a)
	{
		if (visible)
		{
			batch.draw(currentFrame, x - currentFrame.getRegionWidth()/2, y - currentFrame.getRegionHeight()/2,currentFrame.getRegionWidth()/2,currentFrame.getRegionHeight()/2,currentFrame.getRegionWidth(),currentFrame.getRegionHeight(),scale, scale, speed);
		}
	}
	
	public void update(float a)
	{
		if (visible)
		{
			// === Duration==0 → 不做速度变化 ===
	        if (duration == 0) {
	            // 什么都不做
	        } else {
		        if (phase == 0){
		        	// === PHASE 0: 等待 delay 帧后，速度逐帧加 step 直到 endAngle ===
		            if (delay > 0) {
		                delay--;
		            } else {
		            	height += step;
			            // Math.round gives hundredths as an int, and dividing by 100 drops
			            // anything under 100, so the ramp snaps once the gap is under about 0.995.
			            // With endAngle 6 and height 5.2 the gap gives 80, and 80/100 = 0, so
			            // height becomes 6 and the pattern runs from the next update.
			            if (Math.round((endAngle - height) * 100f) / 100 == 0) {
			                height = endAngle;
			                phase = 1; // 切换到行为阶段
			            }
		            }
		            velX = MathHelper.xSpeed(width, height);
		            velY = MathHelper.ySpeed(width, height);
		        } else {
		            // === PHASE 1: 行为阶段（由 pattern 控制）===
		            switch (pattern) {
		                case 0:
		                    idlePattern();
		                    break;
		                case 1:
		                    burstAround();
		                    break;
		                case 2:
		                    aimAtPlayer();
		                    break;
		                case 3:
		                    aimDown();
		                    break;
		                case 4:
		                    oscillate();
		                    break;
		            }
		        }
	        }
			
			x += velX;
			y += velY;
			
			// 不在屏幕上就deactive
			if (y < 0 || y > 850 || x < -25 || x > 505)
			{
				deactivate();
			}
			
			// 自转的子弹每帧旋转 10 度
			if (alive)
			{
				speed+=10;
				speed = speed%360;
			}
			 
			// Frames advance only on updates where ScreenSize.mode is a multiple of 3, wrapping to
			// 0 after the last.
			if(ScreenSize.mode%3==0){
			frameIndex++;
			if (frameIndex > frameCount- 1)
			{
				frameIndex = 0;
			}
			currentFrame=frames[frameIndex];
			}
			bounds.setCenter(x, y);
		}
	}
	
	// ===== Pattern 0: 空白（什么都不做）=====
    private void idlePattern() {
    }

    // ===== Pattern 1: 爆炸散射（炸成 11 颗）=====
    private void burstAround() {
        if (phase == 1)// 等待 60 帧
        {
            // Post-increment compares the old count, so phase 2 starts on the 62nd update in phase
            // 1.
            if (phaseTimer++ > 60) {
                phase = 2;
            }
        } 
        else if (phase == 2) // 执行爆炸
        { 
            int count = 11;
            // This local shadows the field, which is passed below as this.startAngle.
            int startAngle = MathUtils.random(360);
            regionIndex = 31;
            for (int i = 0; i < count; i++) {
                // 360 / 11 is integer division, giving 32, so the children sit 32 degrees apart
                // and span 320 degrees. Child scale is 90% of this one: scale 1.0 gives 90.
                spawnChild(x, y, height, this.startAngle, startAngle + i * (360 / 11),Math.round(scale * 100f / 10f * 9f));
            }
            retire(); // 原始子弹消失
            phase = 3;
        }
    }
    // ===== Pattern 2: 朝玩家方向飞行，速度逐帧回到 startAngle =====
    private void aimAtPlayer() {
        if (phase == 1) // 朝向玩家
        {
        	width = (float) MathHelper.angleTo(x, y, PlayerLayer.getPlane().getX(), PlayerLayer.getPlane().getY());
            phase = 2;
        } 
        else if (phase == 2)
        {
        	// Step is recomputed from the remaining gap, so each update closes 1/duration of it.
        	// Duration 10 and a gap of 5 give 4.5, then 4.05, and on until the snap test passes.
        	step = (startAngle - height) / duration;
            height += step;
            if (Math.round((startAngle - height) * 100f) / 100 == 0) {
                height= startAngle;
                phase = 3;
            }
            velX = MathHelper.xSpeed(width, height);
            velY = MathHelper.ySpeed(width, height);
        }
    }
    // ===== Pattern 3: 直线而下 =====
    private void aimDown() {
        if (phase == 1) //目标定向
        {
        	width = 270f;
            phase = 2;
        } 
        else if (phase == 2)
        {
        	step = (startAngle - height) / duration;
            height += step;
            if (Math.round((startAngle - height) * 100f) / 100 == 0) {
                height= startAngle;
                phase = 3;
            }
            velX = MathHelper.xSpeed(width, height);
            velY = MathHelper.ySpeed(width, height);
        }
    }
    // ===== Pattern 4: 速度先变到 -startAngle，再回到 0，最后回到 startAngle =====
    private void oscillate() {
    	 if (phase == 1)
         {
         	step = (0-startAngle) / duration;
             height += step;
             if (Math.round((-startAngle - height) * 100f) / 100 == 0) {
                 height = -startAngle;
                 phase = 2;
             }
             velX = MathHelper.xSpeed(width, height);
             velY = MathHelper.ySpeed(width, height);
         }
	    else if(phase == 2)
         {
         	step = (0-(-startAngle) )/ duration;
             height += step;
             if (Math.round(((0) - height) * 100f) / 100 == 0) {
                 height= (0);
                 phase = 3;
             }
            velX = MathHelper.xSpeed(width, height);
            velY = MathHelper.ySpeed(width, height);
         }
         else if(phase == 3)
         {
         	// After reaching 0 the first step is 2 * startAngle / duration, recomputed each
         	// update; the snap ends it at startAngle, and phase 4 leaves velocity fixed.
         	step = (startAngle*2 - height)/ duration;
             height += step;
             if (Math.round((startAngle - height) * 100f) / 100 == 0) {
                 height= startAngle;
                 phase = 4;
             }
            velX = MathHelper.xSpeed(width, height);
            velY = MathHelper.ySpeed(width, height);
         }
    }
    public boolean overlaps (Rectangle r) {
        return bounds.overlaps(r);
    }
    
	/**
	 * Only hides; removal and pooling happen in BulletLayer2.act. retire has the same effect.
	 */
	public void deactivate()
	{
		visible = false;
	}
	
	public void retire()
	{
		visible = false;
	}
	
	/**
	 * 在 (centerX, centerY) 处生成一颗子子弹，沿用本子弹的 zOrder、贴图、持续帧数和 team
	 */
	private void spawnChild(float centerX, float centerY, float v, float flightAngle, float speedAngle, int scale)
	{
		// While the plane is stopped no children appear, yet burstAround still hides the parent.
		if (!PlayerLayer.getPlane().isStopped())	
		{
			Bullet bullet = PlayerLayer.getPlane().bulletLayer2.obtainBullet();
			// The child heads along speedAngle with no delay. It ramps from the parent's current
			// value to the parent's startAngle over the parent's duration. With a = 0 it does not
			// spin and is drawn rotated by its heading.
			bullet.setup(zOrder, speedAngle, 0, v, flightAngle, regionIndex, 0, centerX, centerY, duration, scale);
			bullet.setTeam(team);
	        bullet.setPattern(0);
			PlayerLayer.getPlane().bulletLayer2.addBullet(bullet);
		}
	}
	
}
