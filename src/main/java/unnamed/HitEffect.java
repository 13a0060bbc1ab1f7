/*
 * Plays a one-shot laser hit animation at a fixed point. init looks up the BulletData and frame
 * lists for a uid; update then advances a phase counter once per call, and draw renders the frame
 * for that phase. Phase 0 cycles the head frames, phase 1 steps through the body frames, phase 2
 * fades the last body frame, and phase 3 leaves the effect inactive. collidesWith only reports
 * overlap in phase 1, so init must run before any other call.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class HitEffect
{
	private float x;
	private float y;
	private Array mainFrames;
	private Array glowFrames;
	private Array trailFrames;
	private TextureRegion mainRegion;
	private TextureRegion glowRegion;
	private TextureRegion trailRegion;
	private float alpha;
	private Vector2 target;
	private boolean looping;
	private int loopCount;
	private BulletData data;
	private int typeId;
	public boolean active;
	
	int mainIndex = 0;
	int pulseIndex = 0;
	int pulseCount = 0;

	private int phase = 0;
	private int counter = 0;
	private int glowIndex = 0;

	Rectangle bounds;
	
	public void init(int uid, int typeId, float x, float y)
	{
		target = null;
		data = (BulletData) LaserData.lasers.get(uid);
		phase = 0;
		counter = 0;
		loopCount = 0;
		looping = true;
		alpha = 1.0f;
		this.x = x;
		this.y = y;
		this.typeId = typeId;
		mainIndex = 0;
		pulseIndex = 0;
		pulseCount = 0;

		active = true;

		// The animation indices pick lists from the asset tables; -1 for head or tail means that
		// part has no frames.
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
		// data.frames holds indices into mainFrames, so the first body frame is the entry named by
		// frames[0], not entry 0.
		mainRegion = (TextureRegion) mainFrames.get(data.frames[0]);
		if (data.headAnim != -1)
		{
			glowRegion = (TextureRegion) glowFrames.get(0);
		}
		if (data.tailAnim != -1)
		{
			trailRegion = (TextureRegion) trailFrames.first();
		}

		if (bounds == null)
		{
			bounds = new Rectangle();
		}
		// Matches the phase 1 and 2 drawing: double size, centred on x, spanning y - 2h up to y. A
		// 16x20 region at (100, 200) gives (84, 160, 32, 40). The box is set only here, so it does
		// not follow later changes to x and y.
		bounds.set(x - mainRegion.getRegionWidth(), y - mainRegion.getRegionHeight()
				* 2, mainRegion.getRegionWidth() * 2, mainRegion.getRegionHeight() * 2);
		
		phase = 0;
		alpha = 1.0f;
	}
	
	public void draw(Batch batch, float parentAlpha)
	{
		if (this.active)
		{
			switch (phase)
			{
				case 0:
					batch.draw(glowRegion, x - glowRegion.getRegionWidth(), y
							- glowRegion.getRegionHeight(),
							glowRegion.getRegionWidth() * 2,
							glowRegion.getRegionHeight() * 2);
					break;
				case 1:
						batch.draw(mainRegion, x - mainRegion.getRegionWidth(), y
							- mainRegion.getRegionHeight() * 2,
							mainRegion.getRegionWidth() * 2,
							mainRegion.getRegionHeight() * 2);
					break;
				case 2:
					// Writing alpha into all four channels darkens the colour along with the
					// transparency. The reset to white afterwards keeps later draws on the batch
					// untinted.
					batch.setColor(alpha, alpha, alpha, alpha);
						batch.draw(mainRegion, x - mainRegion.getRegionWidth(), y
							- mainRegion.getRegionHeight() * 2,
							mainRegion.getRegionWidth() * 2,
							mainRegion.getRegionHeight() * 2);
					batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					break;
			}
	  	}
	}

	public void update(float dt)
	{
		if (this.active)
		{
			switch (phase)
			{
				case 0:
					if (data.headAnim != -1)
					{
						// Head frames advance only on updates where ScreenSize.mode is a multiple
						// of 3; otherwise the effect waits in phase 0.
						if (ScreenSize.mode % 3 == 0)
						{
							glowIndex++;
							if (glowIndex > glowFrames.size - 1)
							{
								glowIndex = 0;
								phase = 1;
							}
							glowRegion = (TextureRegion) glowFrames.get(glowIndex);
						}
					}
					else
					{
						phase = 1;
					}
					break;
				case 1:
					mainIndex++;
					// Clamping keeps the last body frame as the one shown while phase 2 fades.
					if (mainIndex > data.frames.length - 1)
					{
						mainIndex = data.frames.length - 1;
						phase = 2;
					}
					mainRegion = (TextureRegion) mainFrames.get(data.frames[mainIndex]);
					
					
					if (data.headAnim != -1)
					{
						glowIndex++;
						if (glowIndex > glowFrames.size - 1)
						{
							glowIndex = 0;
						}
						glowRegion = (TextureRegion) glowFrames.get(glowIndex);
						
					}
					
					if (!looping)
					{
						loopCount++;
						if (loopCount > data.hitInterval - 1)
						{
							looping = true;
						}
					}
					break;
				case 2:
					// Alpha falls by 0.1 per update, so the fade lasts about ten updates before
					// draw stops rendering the effect.
					alpha -= 0.1f;
					if (alpha <= 0.0f)
					{
						alpha = 0.0f;
						phase = 3;
						active = false;
					}
					break;
			}
			
			if (data.followsOwner)
			{
				x = target.x;
				y = target.y;
			}
		}
	}
	
	public boolean collidesWith(Rectangle rect)
	{
		if (phase == 1)
		{
			return bounds.overlaps(rect);
		}
		else
		{
			return false;
		}
	}
	public int getTypeId()
	{
		return typeId;
	}
}
