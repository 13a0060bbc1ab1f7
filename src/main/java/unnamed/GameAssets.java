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

/**
 * Static holder for shared textures, atlases, spine animations and particle effects. loadAssets
 * only queues files; initAssets reads them back, so it must run after loading has finished.
 */
public class GameAssets {

	public static TextureAtlas publicResAtlas;
	public static boolean loaded;

	private static String lastJsonText;
	public static Array bossSpines;

	public static Texture nextTexture;
	public static Texture blackTexture;
	
	public static Array planeSpines;
	public static Array petSpines;
	public static AnimButton p3FireSpine,messageGirlSpine,jiantouSpine,boomSpine,cgSpine,
							 startupSpine1, startupSpine2,nebulaSpine;
	
	public static TextureAtlas playerCollAtlas,bulletAtlas,laserAtlas,numAtlas,bossOtherAtlas;
	public static Array winNumRegions,numRegions,numBlueRegions,numReviveRegions,
	                    laserRegions,laserHeadRegions,laserEndRegions;
	public static TextureRegion tmRegion;
	
	public static ParticleEffect planeFrieEffect,eat1Effect,addHpEffect,gunLvUpEffect,hudunEffect,
	hdbzEffect,missileDisEffect,daodanEffect,bzEffect,zdjzEffect,fireEffect,boomEffect,
	heibaozhaEffect,baibaozhaEffect,xiaoJiaxueEffect,
	xinpian0Effect,xinpian1Effect,xinpian2Effect,xinpian3Effect,
	hujia0Effect,hujia1Effect,hujia2Effect,hujia3Effect,chongciEffect,zmdEffect,
	heibaiDianEffect,p3DaoguangEffect,plightEffect,bxlightEffect;

	
	public static HashMap effectMap;

	public static void loadAssets() {
		// Cleared here and set again only as the last step of initAssets, so it stays false if any
		// fetch in between throws.
		loaded = false;

		AssetLoader.load("pres/", "publicRes.pack", TextureAtlas.class);
		AssetLoader.load("pres/", "playerColl.pack", TextureAtlas.class);
		
		for(int i=0;i<6;i++){
			// Slots 4 and 5 queue plane0 again; this mapping must match the one initAssets uses
			// when it fetches the plane atlases.
			AssetLoader.load("spineboy/", "plane"+(i>3?0:i)+".atlas", TextureAtlas.class);
		}
		AssetLoader.load("spineboy/", "p3fire.atlas", TextureAtlas.class);
		for(int i=0;i<6;i++){
			AssetLoader.load("spineboy/", "pet"+i+".atlas", TextureAtlas.class);
		}
		
		AssetLoader.load("game/bullet/", "bullet.pack", TextureAtlas.class);
		AssetLoader.load("game/bullet/", "laser.pack", TextureAtlas.class);
		
		AssetLoader.load("num/", "num.pack", TextureAtlas.class);
		
		
		AssetLoader.load("pres/", "messageGirl.atlas", TextureAtlas.class);
		AssetLoader.load("menu/", "jiantou.atlas", TextureAtlas.class);
		
		AssetLoader.load("cg/cg/", "CG.atlas", TextureAtlas.class);
		AssetLoader.load("cg/", "next.png", Texture.class);
		AssetLoader.load("pres/", "black.png", Texture.class);
		
		
		
		
		AssetLoader.load("eff/", "planefrie", ParticleEffect.class);
		AssetLoader.load("eff/", "bz", ParticleEffect.class);
		AssetLoader.load("eff/", "zdjz", ParticleEffect.class);
		AssetLoader.load("eff/", "baozou", ParticleEffect.class);
		
		AssetLoader.load("eff/", "halo", ParticleEffect.class);
		
		
		
		AssetLoader.load("eff/", "eff1", ParticleEffect.class);
		AssetLoader.load("eff/", "jiaxue", ParticleEffect.class);
		AssetLoader.load("eff/", "huolijiaqiang", ParticleEffect.class);
		
		AssetLoader.load("eff/", "hdbz", ParticleEffect.class);
		AssetLoader.load("eff/", "chidaoju", ParticleEffect.class);
		AssetLoader.load("eff/", "missile-dis", ParticleEffect.class);
		AssetLoader.load("eff/", "daodanzs", ParticleEffect.class);
		AssetLoader.load("eff/", "boom", ParticleEffect.class);
		
		AssetLoader.load("eff/", "heibaozha", ParticleEffect.class);
		AssetLoader.load("eff/", "baibaozha", ParticleEffect.class);
		AssetLoader.load("eff/", "xiaojiaxue", ParticleEffect.class);
		
		
		AssetLoader.load("eff/", "xinpian0", ParticleEffect.class);
		AssetLoader.load("eff/", "xinpian1", ParticleEffect.class);
		AssetLoader.load("eff/", "xinpian2", ParticleEffect.class);
		AssetLoader.load("eff/", "xinpian3", ParticleEffect.class);

		AssetLoader.load("eff/", "hujia0", ParticleEffect.class);
		AssetLoader.load("eff/", "hujia1", ParticleEffect.class);
		AssetLoader.load("eff/", "hujia2", ParticleEffect.class);
		AssetLoader.load("eff/", "hujia3", ParticleEffect.class);
		
		AssetLoader.load("eff/", "zmd", ParticleEffect.class);
		AssetLoader.load("eff/", "gscj", ParticleEffect.class);
		AssetLoader.load("eff/", "heibaidian", ParticleEffect.class);
		
		AssetLoader.load("eff/", "p3daoguang", ParticleEffect.class);
		
		AssetLoader.load("eff/", "plight", ParticleEffect.class);
		AssetLoader.load("eff/", "bxlight", ParticleEffect.class);
		
		for(int i=0;i<6;i++){
			// Slot 5 reuses boss0: i = 0..4 gives boss0..boss4, and i = 5 gives boss0 again. The
			// same mapping is used when the boss spines are built.
			AssetLoader.load("enemy/", "boss"+(i<5?i:0)+".atlas", TextureAtlas.class);
		}
		AssetLoader.load("enemy/", "boss-other.pack", TextureAtlas.class);
		
		
		AssetLoader.load("pres/", "Startup_x_1.atlas", TextureAtlas.class);
		AssetLoader.load("pres/", "Startup_x_2.atlas", TextureAtlas.class);
		AssetLoader.load("pres/", "nebula.atlas", TextureAtlas.class);
		
		
		AssetLoader.load("game/eff/", "boom.atlas", TextureAtlas.class);
		

		// These helpers run after every file above has been queued, and in this order.
		FontDraw.load();
		BattleAssets.load();
		PlaneAssets.load();
		PetAssets.load();
		UiAssets2.load();
		SoundAssets.load();
		
		ParticleAssets.load();
		new GameData().init();
		
		MenuAssets.load();
		LevelAssets.load();
	}

	/**
	 * Every get below must use the same folder and name as a load in loadAssets. Spines behind a
	 * null check are built only on the first call, while atlases, regions and effects are fetched
	 * again on every call.
	 */
	public static void initAssets(){
			System.currentTimeMillis();
		

			publicResAtlas = (TextureAtlas) AssetLoader.get("pres/", "publicRes.pack");
			playerCollAtlas = (TextureAtlas) AssetLoader.get("pres/", "playerColl.pack");
			
			if(planeSpines==null){
				planeSpines = new Array();
			}
			if(petSpines==null){
				petSpines = new Array();
			}
			for(int i=0;i<6;i++){
				// slots 4 and 5 reuse plane0
				TextureAtlas atlas = (TextureAtlas) AssetLoader.get("spineboy/", "plane"+(i>3?0:i)+".atlas");
				lastJsonText = TextFileReader.readText("spineboy/plane"+(i>3?0:i)+".json").trim();
				AnimButton spine0 =new AnimButton(atlas, lastJsonText,  1);
				planeSpines.add(spine0);
			}
			for(int i=0;i<6;i++){
				TextureAtlas atlas = (TextureAtlas) AssetLoader.get("spineboy/", "pet"+i+".atlas");
				lastJsonText = TextFileReader.readText("spineboy/pet"+i+".json").trim();
				AnimButton spine0 =new AnimButton(atlas, lastJsonText,  1);
				petSpines.add(spine0);
			}
			
			// Built once. Later calls keep the first instance even though the atlas is fetched
			// again.
			if(p3FireSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("spineboy/", "p3fire.atlas");
				lastJsonText = TextFileReader.readText("spineboy/p3fire.json").trim();
				p3FireSpine =new AnimButton(atlas0, lastJsonText,  1);
			}
			
			bulletAtlas = (TextureAtlas) AssetLoader.get("game/bullet/", "bullet.pack");
			laserAtlas = (TextureAtlas) AssetLoader.get("game/bullet/", "laser.pack");
			// The count file is read only while laserRegions is still null, so it is parsed at
			// most once.
			if(laserRegions==null){
				String laserNums = TextFileReader.readText("Xplane2/bulletnum.txt").trim();
				String[] numArr = TextFileReader.split(laserNums, "\n\r");
				// counts of laser body, head and end frames
				int laserN = Integer.parseInt(numArr[5]);
				int laserHead = Integer.parseInt(numArr[7]);
				int laserEnd = Integer.parseInt(numArr[9]);

				laserRegions = new Array();
				laserHeadRegions = new Array();
				laserEndRegions = new Array();
				
				// Head and end frames are added only while i is below their own count, so both are
				// capped at laserN. For example, with laserN = 3 and laserHead = 5, only
				// laserhead0..laserhead2 are added. Each entry is the Array returned by
				// findRegions, which is empty when no region has that name.
				for(int i=0;i<laserN;i++){
					laserRegions.add(laserAtlas.findRegions("laser"+i));
					if(i<laserHead){
						laserHeadRegions.add(laserAtlas.findRegions("laserhead"+i));
					}
					if(i<laserEnd){
						laserEndRegions.add(laserAtlas.findRegions("laserEnd"+i));
					}
				}
				
            }

			
			if(messageGirlSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("pres/", "messageGirl.atlas");
				String jsonText0 = TextFileReader.readText("pres/messageGirl.json").trim();
				messageGirlSpine =new AnimButton(atlas0, jsonText0,  1);
			}
			
			if(jiantouSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("menu/", "jiantou.atlas");
				String jsonText0 = TextFileReader.readText("menu/jiantou.json").trim();
				jiantouSpine =new AnimButton(atlas0, jsonText0,  1);
			}
			
			
			numAtlas = (TextureAtlas) AssetLoader.get("num/", "num.pack");
			// Fetched again on every call, so these arrays follow the atlas currently held by
			// AssetLoader.
			numRegions = numAtlas.findRegions("num");
			
			numBlueRegions=numAtlas.findRegions("num-blue");
			winNumRegions=numAtlas.findRegions("win-num");
			numReviveRegions=numAtlas.findRegions("num-fuhuo");
			
			
			if(cgSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("cg/cg/", "CG.atlas");
				String jsonText0 = TextFileReader.readText("cg/cg/CG.json").trim();
				cgSpine =new AnimButton(atlas0, jsonText0,  1);
			}
			nextTexture = (Texture) AssetLoader.get("cg/", "next.png");
			blackTexture = (Texture) AssetLoader.get("pres/", "black.png");
			
			if(effectMap==null){
				effectMap  = new HashMap();
			}
			// The map is rebuilt on each call, with new MyEff wrappers around the fetched effects.
			effectMap.clear();
			{
				// Field names do not always match file names. fireEffect holds "planefrie",
				// planeFrieEffect holds "baozou", and chongciEffect holds "gscj".
				fireEffect = (ParticleEffect) AssetLoader.get("eff/", "planefrie");
				daodanEffect = (ParticleEffect) AssetLoader.get("eff/", "daodanzs");
				bzEffect = (ParticleEffect) AssetLoader.get("eff/", "bz");
				zdjzEffect = (ParticleEffect) AssetLoader.get("eff/", "zdjz");
				
				planeFrieEffect = (ParticleEffect) AssetLoader.get("eff/", "baozou");
				hdbzEffect = (ParticleEffect) AssetLoader.get("eff/", "hdbz");
				
				eat1Effect = (ParticleEffect) AssetLoader.get("eff/", "eff1");
				gunLvUpEffect = (ParticleEffect) AssetLoader.get("eff/", "huolijiaqiang");
				missileDisEffect = (ParticleEffect) AssetLoader.get("eff/", "missile-dis");
				boomEffect = (ParticleEffect) AssetLoader.get("eff/", "boom");
				
				addHpEffect = (ParticleEffect) AssetLoader.get("eff/", "jiaxue");
				hudunEffect = (ParticleEffect) AssetLoader.get("eff/", "chidaoju");
				
				heibaozhaEffect = (ParticleEffect) AssetLoader.get("eff/", "heibaozha");
				baibaozhaEffect = (ParticleEffect) AssetLoader.get("eff/", "baibaozha");
				xiaoJiaxueEffect = (ParticleEffect) AssetLoader.get("eff/", "xiaojiaxue");
				
				
				xinpian0Effect = (ParticleEffect) AssetLoader.get("eff/", "xinpian0");
				xinpian1Effect = (ParticleEffect) AssetLoader.get("eff/", "xinpian1");
				xinpian2Effect = (ParticleEffect) AssetLoader.get("eff/", "xinpian2");
				xinpian3Effect = (ParticleEffect) AssetLoader.get("eff/", "xinpian3");
				
				hujia0Effect = (ParticleEffect) AssetLoader.get("eff/", "hujia0");
				hujia1Effect = (ParticleEffect) AssetLoader.get("eff/", "hujia1");
				hujia2Effect = (ParticleEffect) AssetLoader.get("eff/", "hujia2");
				hujia3Effect = (ParticleEffect) AssetLoader.get("eff/", "hujia3");
				
				chongciEffect = (ParticleEffect) AssetLoader.get("eff/", "gscj");
				heibaiDianEffect = (ParticleEffect) AssetLoader.get("eff/", "heibaidian");
				p3DaoguangEffect = (ParticleEffect) AssetLoader.get("eff/", "p3daoguang");
				
				plightEffect = (ParticleEffect) AssetLoader.get("eff/", "plight");
				bxlightEffect = (ParticleEffect) AssetLoader.get("eff/", "bxlight");
				
				zmdEffect=(ParticleEffect) AssetLoader.get("eff/", "zmd");
				
				
				
				effectMap.put(EffType.bz, new MyEff(bzEffect));
				effectMap.put(EffType.zdjz, new MyEff(zdjzEffect));
				// The baozou key wraps planeFrieEffect, which holds the "baozou" file.
				effectMap.put(EffType.baozou, new MyEff(planeFrieEffect));
				effectMap.put(EffType.eat, new MyEff(eat1Effect));
				effectMap.put(EffType.addHp, new MyEff(addHpEffect));
				effectMap.put(EffType.gunLvup, new MyEff(gunLvUpEffect));
				effectMap.put(EffType.hdbz, new MyEff(hdbzEffect));
				
				effectMap.put(EffType.hdbz_black, new MyEff(heibaozhaEffect));
				effectMap.put(EffType.hdbz_white, new MyEff(baibaozhaEffect));
				
		
				effectMap.put(EffType.missile, new MyEff(missileDisEffect));
				// The size cap is applied after the put, through the map entry. Re-creating this
				// entry without the following call would drop the cap.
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

                
				// All four hujia keys wrap hujia0Effect.
				effectMap.put(EffType.hujia_0, new MyEff(hujia0Effect));
				effectMap.put(EffType.hujia_1, new MyEff(hujia0Effect));
				effectMap.put(EffType.hujia_2, new MyEff(hujia0Effect));
				effectMap.put(EffType.hujia_3, new MyEff(hujia0Effect));
				
				effectMap.put(EffType.chongci, new MyEff(chongciEffect));
				effectMap.put(EffType.heibaiDian, new MyEff(heibaiDianEffect));
				effectMap.put(EffType.p3daoguang, new MyEff(p3DaoguangEffect));
				
				
				
				// Same cap of 40 as missilefire, applied to the stored wrapper.
				effectMap.put(EffType.missileZMD, new MyEff(zmdEffect));
				((MyEff)effectMap.get(EffType.missileZMD)).setSizeMax(40);
			}
			

			// Unlike the plane and pet lists, this list is filled only when it is null, so it
			// always holds exactly six boss spines.
			if(bossSpines==null){
				bossSpines = new Array();
				for(int i=0;i<6;i++){
					
					TextureAtlas atlas = (TextureAtlas) AssetLoader.get("enemy/", "boss"+(i<5?i:0)+".atlas");
					String jsonText = TextFileReader.readText("enemy/boss"+(i<5?i:0)+".json").trim();
					
					AnimButton spine =new AnimButton(atlas, jsonText, 1);
					
					bossSpines.add(spine);
				} 
			}
			
			
			bossOtherAtlas = (TextureAtlas) AssetLoader.get("enemy/", "boss-other.pack");
			
			if(startupSpine1==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("pres/", "Startup_x_1.atlas");
				String jsonText0 = TextFileReader.readText("pres/Startup_x_1.json").trim();
				startupSpine1 =new AnimButton(atlas0, jsonText0,  1);
			}
			
			if(startupSpine2==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("pres/", "Startup_x_2.atlas");
				String jsonText0 = TextFileReader.readText("pres/Startup_x_2.json").trim();
				startupSpine2 =new AnimButton(atlas0, jsonText0,  1);
			}
			
			if(nebulaSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("pres/", "nebula.atlas");
				String jsonText0 = TextFileReader.readText("pres/nebula.json").trim();
				nebulaSpine =new AnimButton(atlas0, jsonText0,  1);
			}

			if(boomSpine==null){
				TextureAtlas atlas0 = (TextureAtlas) AssetLoader.get("game/eff/", "boom.atlas");
				String jsonText0 = TextFileReader.readText("game/eff/boom.json").trim();
				boomSpine =new AnimButton(atlas0, jsonText0,  1);				
			}
			
			
			
			FontDraw.init();
			BattleAssets.init();
			
			
			// findRegion returns null when the atlas has no region named "tm".
			tmRegion = publicResAtlas.findRegion("tm");
			
			// Set only after every field above has been assigned.
			loaded = true;
	
	}

}
