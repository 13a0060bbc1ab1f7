/*
 * Loads the game's shared assets in two phases and keeps them in static fields. loadAssets
 * registers texture atlases, textures and particle effects with GameLoader, each under a folder
 * and a name, and then loads fonts, audio and data tables. initAssets reads the same folder and
 * name pairs back through GameLoader.getAsset. It builds SpineActor instances from atlases and
 * matching JSON files, collects laser frame regions, and wraps particle effects in MyEff objects
 * keyed by EffType. Spine actors and laser regions are built only while their field or list is
 * empty, so later calls keep them; atlases, textures, number regions and effects are reassigned on
 * every call.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.game.particle.EffManager.EffType;
import com.game.particle.MyEff;
import com.jalnetor.game.bean.GameData;

import java.util.HashMap;

public class GameAssets {

	public static TextureAtlas publicResAtlas;
	/**
	 * Set to false at the start of loadAssets and to true only as the last step of initAssets, so
	 * an exception anywhere in initAssets leaves it false.
	 */
	public static boolean loaded;

	/**
	 * Scratch holder for the JSON text of the plane, pet and p3fire spines; each read overwrites
	 * it, and it is only passed straight into a SpineActor constructor.
	 */
	private static String lastJsonText;
	/**
	 * Built by initAssets from boss0 to boss4, with a second actor built from the boss0 files at
	 * index 5.
	 */
	public static Array bossSpines;

	public static Texture nextTexture;
	public static Texture blackTexture;
	
	/**
	 * Each entry is its own SpineActor, even where two entries are built from the same atlas and
	 * JSON files.
	 */
	public static Array planeSpines;
	public static Array petSpines;
	public static SpineActor p3FireSpine,messageGirlSpine,jiantouSpine,boomSpine,cgSpine,
							 startupSpine1, startupSpine2,nebulaSpine;
	
	public static TextureAtlas playerCollAtlas,bulletAtlas,laserAtlas,numAtlas,bossOtherAtlas;
	/**
	 * The laser arrays hold one inner Array per frame index, each holding every region the atlas
	 * has under that name.
	 */
	public static Array winNumRegions,numRegions,numBlueRegions,numReviveRegions,
	                    laserRegions,laserHeadRegions,laserEndRegions;
	public static TextureRegion tmRegion;
	
	public static ParticleEffect planeFrieEffect,eat1Effect,addHpEffect,gunLvUpEffect,hudunEffect,
	hdbzEffect,missileDisEffect,daodanEffect,bzEffect,zdjzEffect,fireEffect,boomEffect,
	heibaozhaEffect,baibaozhaEffect,xiaoJiaxueEffect,
	xinpian0Effect,xinpian1Effect,xinpian2Effect,xinpian3Effect,
	hujia0Effect,hujia1Effect,hujia2Effect,hujia3Effect,chongciEffect,zmdEffect,
	heibaiDianEffect,p3DaoguangEffect,plightEffect,bxlightEffect;

	
	/**
	 * Maps EffType keys to MyEff wrappers; initAssets empties it and refills it on each call.
	 */
	public static HashMap effectMap;

	/**
	 * Every folder and name pair registered here must match a getAsset call in initAssets exactly,
	 * because initAssets casts whatever it gets back to the expected type.
	 */
	public static void loadAssets() {
		loaded = false;

		GameLoader.loadAsset("pres/", "publicRes.pack", TextureAtlas.class);
		GameLoader.loadAsset("pres/", "playerColl.pack", TextureAtlas.class);
		
		for(int i=0;i<6;i++){
			// i>3?0:i gives the names plane0, plane1, plane2, plane3, plane0 and plane0, so plane0
			// is requested three times.
			GameLoader.loadAsset("spineboy/", "plane"+(i>3?0:i)+".atlas", TextureAtlas.class);
		}
		GameLoader.loadAsset("spineboy/", "p3fire.atlas", TextureAtlas.class);
		for(int i=0;i<6;i++){
			// Unlike the plane loop, each of pet0 to pet5 is a distinct file.
			GameLoader.loadAsset("spineboy/", "pet"+i+".atlas", TextureAtlas.class);
		}
		
		GameLoader.loadAsset("game/bullet/", "bullet.pack", TextureAtlas.class);
		GameLoader.loadAsset("game/bullet/", "laser.pack", TextureAtlas.class);
		
		GameLoader.loadAsset("num/", "num.pack", TextureAtlas.class);
		
		
		GameLoader.loadAsset("pres/", "messageGirl.atlas", TextureAtlas.class);
		GameLoader.loadAsset("menu/", "jiantou.atlas", TextureAtlas.class);
		
		GameLoader.loadAsset("cg/cg/", "CG.atlas", TextureAtlas.class);
		GameLoader.loadAsset("cg/", "next.png", Texture.class);
		GameLoader.loadAsset("pres/", "black.png", Texture.class);
		
		
		
		
		// Particle effects are keyed by a bare name with no extension, and initAssets fetches them
		// with exactly these strings.
		GameLoader.loadAsset("eff/", "planefrie", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "bz", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "zdjz", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "baozou", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "halo", ParticleEffect.class);
		
		
		
		GameLoader.loadAsset("eff/", "eff1", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "jiaxue", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "huolijiaqiang", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "hdbz", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "chidaoju", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "missile-dis", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "daodanzs", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "boom", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "heibaozha", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "baibaozha", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "xiaojiaxue", ParticleEffect.class);
		
		
		GameLoader.loadAsset("eff/", "xinpian0", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "xinpian1", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "xinpian2", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "xinpian3", ParticleEffect.class);

		GameLoader.loadAsset("eff/", "hujia0", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "hujia1", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "hujia2", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "hujia3", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "zmd", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "gscj", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "heibaidian", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "p3daoguang", ParticleEffect.class);
		
		GameLoader.loadAsset("eff/", "plight", ParticleEffect.class);
		GameLoader.loadAsset("eff/", "bxlight", ParticleEffect.class);
		
		for(int i=0;i<6;i++){
			// i<5?i:0 gives boss0 to boss4 and then boss0 again for i=5.
			GameLoader.loadAsset("enemy/", "boss"+(i<5?i:0)+".atlas", TextureAtlas.class);
		}
		GameLoader.loadAsset("enemy/", "boss-other.pack", TextureAtlas.class);
		
		
		GameLoader.loadAsset("pres/", "Startup_x_1.atlas", TextureAtlas.class);
		GameLoader.loadAsset("pres/", "Startup_x_2.atlas", TextureAtlas.class);
		GameLoader.loadAsset("pres/", "nebula.atlas", TextureAtlas.class);
		
		
		GameLoader.loadAsset("game/eff/", "boom.atlas", TextureAtlas.class);
		

		// After the graphics are registered, fonts, audio and the data tables load in this order;
		// the GameData instance only has init called on it and is not kept.
		GameFont.loadFontTextures();
		AudioManager.loadAssets();
		PlaneData.load();
		PetBulletData.load();
		BulletData2.load();
		LaserData.load();
		
		MissileData.load();
		new GameData().init();
		
		FightPowerData.load();
		MazeData.load();
	}

	/**
	 * Expects loadAssets to have run first, so that every getAsset call below finds its asset
	 * under the same folder and name.
	 */
	public static void initAssets(){
			System.currentTimeMillis();
		

			publicResAtlas = (TextureAtlas) GameLoader.getAsset("pres/", "publicRes.pack");
			playerCollAtlas = (TextureAtlas) GameLoader.getAsset("pres/", "playerColl.pack");
			
			// The lists are created once and kept, so the loops below can tell from their size
			// which entries already exist.
			if(planeSpines==null){
				planeSpines = new Array();
			}
			if(petSpines==null){
				petSpines = new Array();
			}
			for(int i=0;i<6;i++){
				// slots 4 and 5 reuse plane0
				if(planeSpines.size>i) continue;
				// Because entries that already exist are skipped, only the missing tail is built;
				// with three actors present, i=3, 4 and 5 are built.
				TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("spineboy/", "plane"+(i>3?0:i)+".atlas");
				// Each actor pairs the atlas with the JSON file of the same base name, trimmed
				// before it is parsed.
				lastJsonText = StringUtil.readText("spineboy/plane"+(i>3?0:i)+".json").trim();
				SpineActor spine0 =new SpineActor(atlas, lastJsonText,  1);
				planeSpines.add(spine0);
			}
			for(int i=0;i<6;i++){
				if(petSpines.size>i) continue;
				TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("spineboy/", "pet"+i+".atlas");
				lastJsonText = StringUtil.readText("spineboy/pet"+i+".json").trim();
				SpineActor spine0 =new SpineActor(atlas, lastJsonText,  1);
				petSpines.add(spine0);
			}
			
			// Built once; later calls keep the first actor.
			if(p3FireSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("spineboy/", "p3fire.atlas");
				lastJsonText = StringUtil.readText("spineboy/p3fire.json").trim();
				p3FireSpine =new SpineActor(atlas0, lastJsonText,  1);
			}
			
			bulletAtlas = (TextureAtlas) GameLoader.getAsset("game/bullet/", "bullet.pack");
			laserAtlas = (TextureAtlas) GameLoader.getAsset("game/bullet/", "laser.pack");
			// Built only once, so the region arrays keep pointing at the laser atlas fetched on
			// the first call, even though laserAtlas itself is reassigned each time.
			if(laserRegions==null){
				// The split result needs at least ten entries, and entries 5, 7 and 9 must parse
				// as integers; otherwise this throws an index or number-format exception.
				String laserNums = StringUtil.readText("Xplane2/bulletnum.txt").trim();
				String[] numArr = StringUtil.split(laserNums, "\n\r");
				// counts of laser body, head and end frames
				int laserN = Integer.parseInt(numArr[5]);
				int laserHead = Integer.parseInt(numArr[7]);
				int laserEnd = Integer.parseInt(numArr[9]);

				laserRegions = new Array();
				laserHeadRegions = new Array();
				laserEndRegions = new Array();
				
				// Head and end arrays stop at their own counts but never pass laserN; for example,
				// with laserN=4 and laserHead=2, heads get laserhead0 and laserhead1 while bodies
				// get laser0 to laser3.
				for(int i=0;i<laserN;i++){
					// findRegions returns an empty Array when no region has that name, so a
					// missing frame adds an empty entry instead of failing here.
					laserRegions.add(laserAtlas.findRegions("laser"+i));
					if(i<laserHead){
						laserHeadRegions.add(laserAtlas.findRegions("laserhead"+i));
					}
					if(i<laserEnd){
						laserEndRegions.add(laserAtlas.findRegions("laserEnd"+i));
					}
				}
				
            }

			
			// This and the jiantou, CG, startup, nebula and boom spines below follow the same
			// build-once pattern, so reloading assets does not replace them.
			if(messageGirlSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("pres/", "messageGirl.atlas");
				String jsonText0 = StringUtil.readText("pres/messageGirl.json").trim();
				messageGirlSpine =new SpineActor(atlas0, jsonText0,  1);
			}
			
			if(jiantouSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("menu/", "jiantou.atlas");
				String jsonText0 = StringUtil.readText("menu/jiantou.json").trim();
				jiantouSpine =new SpineActor(atlas0, jsonText0,  1);
			}
			
			
			numAtlas = (TextureAtlas) GameLoader.getAsset("num/", "num.pack");
			// Fetched again on every call, so these arrays follow the atlas currently held by
			// GameLoader.
			numRegions = numAtlas.findRegions("num");
			
			numBlueRegions=numAtlas.findRegions("num-blue");
			// The win, blue and revive digit sets come from the same num.pack atlas as numRegions.
			winNumRegions=numAtlas.findRegions("win-num");
			numReviveRegions=numAtlas.findRegions("num-fuhuo");
			
			
			if(cgSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("cg/cg/", "CG.atlas");
				String jsonText0 = StringUtil.readText("cg/cg/CG.json").trim();
				cgSpine =new SpineActor(atlas0, jsonText0,  1);
			}
			nextTexture = (Texture) GameLoader.getAsset("cg/", "next.png");
			blackTexture = (Texture) GameLoader.getAsset("pres/", "black.png");
			
			if(effectMap==null){
				effectMap  = new HashMap();
			}
			// Clearing first drops the wrappers from the previous call, so each key ends up with a
			// fresh MyEff around the effect fetched below.
			effectMap.clear();
			{
				// The field names do not always match the asset names: fireEffect is "planefrie"
				// while planeFrieEffect is "baozou", and hudunEffect is "chidaoju".
				fireEffect = (ParticleEffect) GameLoader.getAsset("eff/", "planefrie");
				daodanEffect = (ParticleEffect) GameLoader.getAsset("eff/", "daodanzs");
				bzEffect = (ParticleEffect) GameLoader.getAsset("eff/", "bz");
				zdjzEffect = (ParticleEffect) GameLoader.getAsset("eff/", "zdjz");
				
				planeFrieEffect = (ParticleEffect) GameLoader.getAsset("eff/", "baozou");
				hdbzEffect = (ParticleEffect) GameLoader.getAsset("eff/", "hdbz");
				
				eat1Effect = (ParticleEffect) GameLoader.getAsset("eff/", "eff1");
				gunLvUpEffect = (ParticleEffect) GameLoader.getAsset("eff/", "huolijiaqiang");
				missileDisEffect = (ParticleEffect) GameLoader.getAsset("eff/", "missile-dis");
				boomEffect = (ParticleEffect) GameLoader.getAsset("eff/", "boom");
				
				addHpEffect = (ParticleEffect) GameLoader.getAsset("eff/", "jiaxue");
				hudunEffect = (ParticleEffect) GameLoader.getAsset("eff/", "chidaoju");
				
				heibaozhaEffect = (ParticleEffect) GameLoader.getAsset("eff/", "heibaozha");
				baibaozhaEffect = (ParticleEffect) GameLoader.getAsset("eff/", "baibaozha");
				xiaoJiaxueEffect = (ParticleEffect) GameLoader.getAsset("eff/", "xiaojiaxue");
				
				
				xinpian0Effect = (ParticleEffect) GameLoader.getAsset("eff/", "xinpian0");
				xinpian1Effect = (ParticleEffect) GameLoader.getAsset("eff/", "xinpian1");
				xinpian2Effect = (ParticleEffect) GameLoader.getAsset("eff/", "xinpian2");
				xinpian3Effect = (ParticleEffect) GameLoader.getAsset("eff/", "xinpian3");
				
				hujia0Effect = (ParticleEffect) GameLoader.getAsset("eff/", "hujia0");
				hujia1Effect = (ParticleEffect) GameLoader.getAsset("eff/", "hujia1");
				hujia2Effect = (ParticleEffect) GameLoader.getAsset("eff/", "hujia2");
				hujia3Effect = (ParticleEffect) GameLoader.getAsset("eff/", "hujia3");
				
				chongciEffect = (ParticleEffect) GameLoader.getAsset("eff/", "gscj");
				heibaiDianEffect = (ParticleEffect) GameLoader.getAsset("eff/", "heibaidian");
				p3DaoguangEffect = (ParticleEffect) GameLoader.getAsset("eff/", "p3daoguang");
				
				plightEffect = (ParticleEffect) GameLoader.getAsset("eff/", "plight");
				bxlightEffect = (ParticleEffect) GameLoader.getAsset("eff/", "bxlight");
				
				zmdEffect=(ParticleEffect) GameLoader.getAsset("eff/", "zmd");
				
				
				
				// Each put creates a new MyEff, so two keys never share a wrapper, even though
				// MyEff instances are rebuilt on every call.
				effectMap.put(EffType.bz, new MyEff(bzEffect));
				effectMap.put(EffType.zdjz, new MyEff(zdjzEffect));
				effectMap.put(EffType.baozou, new MyEff(planeFrieEffect));
				effectMap.put(EffType.eat, new MyEff(eat1Effect));
				effectMap.put(EffType.addHp, new MyEff(addHpEffect));
				effectMap.put(EffType.gunLvup, new MyEff(gunLvUpEffect));
				effectMap.put(EffType.hdbz, new MyEff(hdbzEffect));
				
				effectMap.put(EffType.hdbz_black, new MyEff(heibaozhaEffect));
				effectMap.put(EffType.hdbz_white, new MyEff(baibaozhaEffect));
				
		
				effectMap.put(EffType.missile, new MyEff(missileDisEffect));
				// setSizeMax is called on the object fetched back from the map, so it has to come
				// after this put; the same pairing is used for missileZMD.
				effectMap.put(EffType.missilefire, new MyEff(daodanEffect));
				((MyEff)effectMap.get(EffType.missilefire)).setSizeMax(40);
				
				effectMap.put(EffType.fire, new MyEff(fireEffect));
				effectMap.put(EffType.boom, new MyEff(boomEffect));
				effectMap.put(EffType.hudun, new MyEff(hudunEffect));
				
				effectMap.put(EffType.addhp_blackwhite, new MyEff(xiaoJiaxueEffect));
				
				
				effectMap.put(EffType.xinpian_0, new MyEff(xinpian0Effect));
				effectMap.put(EffType.xinpian_1, new MyEff(xinpian1Effect));
				effectMap.put(EffType.xinpian_2, new MyEff(xinpian2Effect));
				effectMap.put(EffType.xinpian_3, new MyEff(xinpian3Effect));

                
				// Each hujia key wraps the effect of its own tier.
				effectMap.put(EffType.hujia_0, new MyEff(hujia0Effect));
				effectMap.put(EffType.hujia_1, new MyEff(hujia1Effect));
				effectMap.put(EffType.hujia_2, new MyEff(hujia2Effect));
				effectMap.put(EffType.hujia_3, new MyEff(hujia3Effect));
				
				effectMap.put(EffType.chongci, new MyEff(chongciEffect));
				effectMap.put(EffType.heibaiDian, new MyEff(heibaiDianEffect));
				effectMap.put(EffType.p3daoguang, new MyEff(p3DaoguangEffect));
				
				
				
				// missileZMD is backed by the "zmd" effect and gets the same size limit as
				// missilefire.
				effectMap.put(EffType.missileZMD, new MyEff(zmdEffect));
				((MyEff)effectMap.get(EffType.missileZMD)).setSizeMax(40);
			}
			

			// This list is filled only when it is null, so it always holds exactly six boss
			// spines.
			if(bossSpines==null){
				// Unlike the plane and pet lists, this one is created and filled in the same step,
				// so an exception partway through leaves it partly filled.
				bossSpines = new Array();
				for(int i=0;i<6;i++){
					
					// At i=5 the ternary yields 0, so both the atlas and the JSON come from boss0
					// again.
					TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("enemy/", "boss"+(i<5?i:0)+".atlas");
					String jsonText = StringUtil.readText("enemy/boss"+(i<5?i:0)+".json").trim();
					
					SpineActor spine =new SpineActor(atlas, jsonText, 1);
					
					bossSpines.add(spine);
				} 
			}
			
			
			// Fetched on every call, like the other plain atlases.
			bossOtherAtlas = (TextureAtlas) GameLoader.getAsset("enemy/", "boss-other.pack");
			
			if(startupSpine1==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("pres/", "Startup_x_1.atlas");
				String jsonText0 = StringUtil.readText("pres/Startup_x_1.json").trim();
				startupSpine1 =new SpineActor(atlas0, jsonText0,  1);
			}
			
			if(startupSpine2==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("pres/", "Startup_x_2.atlas");
				String jsonText0 = StringUtil.readText("pres/Startup_x_2.json").trim();
				startupSpine2 =new SpineActor(atlas0, jsonText0,  1);
			}
			
			if(nebulaSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("pres/", "nebula.atlas");
				String jsonText0 = StringUtil.readText("pres/nebula.json").trim();
				nebulaSpine =new SpineActor(atlas0, jsonText0,  1);
			}

			if(boomSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) GameLoader.getAsset("game/eff/", "boom.atlas");
				String jsonText0 = StringUtil.readText("game/eff/boom.json").trim();
				boomSpine =new SpineActor(atlas0, jsonText0,  1);				
			}
			
			
			
			// Fonts and audio are finished after all texture work; GameFont.loadFonts relies on
			// the textures that loadFontTextures handled in loadAssets.
			GameFont.loadFonts();
			AudioManager.registerAssets();
			
			
			// findRegion returns null when publicRes.pack has no region named "tm", and tmRegion
			// is then null.
			tmRegion = publicResAtlas.findRegion("tm");
			
			// Reached only after every step above has completed without throwing.
			loaded = true;
	
	}

}
