package com.game.particle;

import java.util.HashMap;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

/**
 * Plays the battle's particle effects: bursts at a point, and effects that follow a ParticleLive
 * until it dies. The one manager is an actor of the group addEffManager gives it and draws there;
 * effects shown "up" are drawn by drawUp instead, over the player's plane. Its owner calls act.
 */
public class EffManager extends Actor {
	public enum EffType {
		bz, zdjz, baozou, eat, addHp, gunLvup, hdbz, hdbz_black, hdbz_white, missile, missilefire, fire, boom, hudun,
		addhp_blackwhite, xinpian_0, xinpian_1, xinpian_2, xinpian_3, hujia_0, hujia_1, hujia_2, hujia_3, chongci,
		heibaiDian, p3daoguang, missileZMD
	}

	public static EffManager effManager = new EffManager();
	/** EffType to MyEff */
	private static HashMap hashMapEff;
	private final Array<Eff> effs = new Array<Eff>();

	/** A playing effect: the point it follows (null for a burst), whether drawUp draws it, and
	 *  whether it goes back to its pool once complete (else it is kept until dispose). */
	private static class Eff {
		MyEff myEff;
		PooledEffect effect;
		ParticleLive live;
		boolean autoFree;
		boolean up;
	}

	public static void setHashMapEff(HashMap map) {
		hashMapEff = map;
	}

	public static void addEffManager(Group parent, int x, int y, int w, int h) {
		effManager.setBounds(x, y, w, h);
		parent.addActor(effManager);
	}

	public static void showParticleEffect(EffType type, float x, float y, boolean autoFree) {
		effManager.add(type, null, x, y, autoFree, false);
	}

	public static void showParticleEffect(EffType type, ParticleLive live, boolean autoFree, boolean up) {
		effManager.add(type, live, live.x, live.y, autoFree, up);
	}

	/**
	 * Nothing is shown while the kind's cap of playing copies is reached.
	 */
	private void add(EffType type, ParticleLive live, float x, float y, boolean autoFree, boolean up) {
		MyEff myEff = (MyEff) hashMapEff.get(type);
		PooledEffect effect = myEff.obtainEff();
		if (effect == null) {
			return;
		}
		effect.setPosition(x, y);
		effect.start();
		Eff eff = new Eff();
		eff.myEff = myEff;
		eff.effect = effect;
		eff.live = live;
		eff.autoFree = autoFree;
		eff.up = up;
		effs.add(eff);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (int i = effs.size - 1; i >= 0; i--) {
			Eff eff = effs.get(i);
			if (eff.live != null) {
				if (eff.live.isLive()) {
					eff.effect.setPosition(eff.live.x, eff.live.y);
				} else {
					eff.effect.allowCompletion();
				}
			}
			eff.effect.update(delta);
			if (eff.autoFree && eff.effect.isComplete()) {
				effs.removeIndex(i);
				eff.myEff.freeEff(eff.effect);
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		draw(batch, false);
	}

	public static void drawUp(Batch batch, float parentAlpha) {
		effManager.draw(batch, true);
	}

	private void draw(Batch batch, boolean up) {
		for (int i = 0; i < effs.size; i++) {
			if (effs.get(i).up == up) {
				effs.get(i).effect.draw(batch);
			}
		}
	}

	/**
	 * Ends every effect and gives it back to its pool; the manager stays usable.
	 */
	public static void dispose() {
		for (int i = 0; i < effManager.effs.size; i++) {
			Eff eff = effManager.effs.get(i);
			eff.myEff.freeEff(eff.effect);
		}
		effManager.effs.clear();
	}
}
