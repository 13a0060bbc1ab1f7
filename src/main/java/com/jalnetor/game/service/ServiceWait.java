/*
 * Full-screen singleton overlay for pending network requests: show adds it to the game stage on
 * top and records the time, close removes it, and draw paints the tm region and a cycling wait
 * text only once a second has passed. Until close has been called twice, show does nothing and
 * each close only clears one of two static flags.
 */
package com.jalnetor.game.service;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.jalnetor.main.JalneTorGame;

import unnamed.GameAssets;
import unnamed.GameFont;
import unnamed.HAlignment;
import unnamed.ScreenSize;

/**
 * 联网等待的显示
 */
public class ServiceWait extends Group {
	private TextureRegion background;
	private static ServiceWait SWait;
	private static boolean isFrist = true;
	private static boolean isSecond = true;
	long showTime = 0;

	public void show() {
		if (isFrist || isSecond) {
			// 刚刚初始化完
		} else {
			if (background == null) {
				this.background = GameAssets.publicResAtlas.findRegion("tm");
			}
			setBounds(0, 0, 480, 800);
			JalneTorGame.getGameStage().addActor(this);
			toFront();

			showTime = System.currentTimeMillis();

		}
	}

	public void close() {
		if (isFrist) {
			isFrist = false;
		} else if (isSecond) {
			isSecond = false;
		} else {
			this.remove();
		}
	}

	public static ServiceWait get() {
		if (SWait == null) {
			SWait = new ServiceWait();
		}
		return SWait;
	}

	
	String[]st_txt={"连接中请稍等", "连接中请稍等.", "连接中请稍等..", "连接中请稍等...", "连接中请稍等...."};
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The text cycles through the five strings by ScreenSize.mode / 15, so each dot count
		// lasts 15 steps of mode.
		if (System.currentTimeMillis() - showTime > 1000) {
			batch.draw(background, 0, 0, 480, 800);

			batch.draw(background, 0, 0, 480, 800);
			GameFont.setColor(255, 255, 255, 255);

			GameFont.drawMultiLine(batch,st_txt[ScreenSize.mode / 15%st_txt.length], 240, 400, 0, HAlignment.CENTER);

			 
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		// Brings the overlay back to the front every frame, above actors added after show.
		if (SWait != null) {
			this.toFront();
		}
		super.act(delta);
	}
}
