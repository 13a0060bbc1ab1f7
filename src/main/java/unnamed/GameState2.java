/*
 * Holds one shared, mutable record of battle and menu state in the static instance, reached
 * through public fields and getters and setters. reset returns every field to its starting value
 * and copies the life count from JalneTorGame. setPowerLevel derives scale and canAfford from a
 * plane's power in GameData, and getCurrentPower reads power by slotX.
 */
package unnamed;

import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class GameState2
{
	/**
	 * Created at class load; a new game starts by calling reset on this object, not by
	 * constructing another.
	 */
	public static GameState2 instance = new GameState2();
	/**
	 * Public and also behind getGold/setGold, so both paths change the same value.
	 */
	public int gold = 0;
	private int slotX;// 机型索引
	private int slotY;
    private int cellX;
	private int cellY;
	private int anchorX;
	private int anchorY;
	private int frameOffset;
	/**
	 * Set by setFireTarget(-1); while true, GameScreen.enter skips its weapon, speed and combo
	 * setup.
	 */
	private boolean fireLocked;
	private int fireTarget;

	private int lastShot;
	private int shotTimer;
	public int hits;
	public int kills;
	private int lifeCount;
	private boolean hit;
	private int hitCooldown;
	private int powerLevel;
	public float scale;
	public boolean canAfford;
	public boolean upgraded;
	public int selectedSlot;
	public int selectedRow;
	public int selectedCol;
	public int selectedIndex;
	private boolean paused;
	private boolean invincible;
	public boolean needsRefresh;
	/**
	 * Public; GameScreen.enter reads combo directly to decide on the tutorial, and reads it with
	 * multiplier to decide the weapon level.
	 */
	public int combo;
	public int chain;
	public int multiplier;
	private int tickCount;
	/**
	 * setGrid stores the caller's array and getGrid returns it without copying, so changes by
	 * either side are shared.
	 */
	private int[][] grid;
	private boolean shielded;
	private boolean levelOver;
	public String message = "";
	public int spawnMode;
	public int spawnTimer;
	public int phase;
	private boolean bossAlive;
	private int aimIndex;
	private int spawnRate;
	private int lives;
	private int gemCount;
	private int coinCount;
	private int shieldTime;
	private int reloadTime;
	private int skillCooldown;
	private int skillLevel;
	private int bombCount;
	private int ammo;
	private int missiles;
	private int stars;
	private int stage;
	private int bonusA;
	private int bonusB;
	private int bonusC;
	
	public void reset(){
		slotX = 0;
		slotY = 0;
        cellX = 0;
		cellY = 0;
		// anchorX, anchorY, aimIndex and the selected fields start at -1 rather than 0.
		anchorX =-1;
		anchorY =-1;
		frameOffset = 0;
		fireLocked = false;
		fireTarget = 0;
		lastShot = 0;
		shotTimer = 0;
		hit = false;
		hitCooldown = 0;
		aimIndex=-1;
		spawnRate = 0;
		ammo = 0;
		missiles = 0;
		stars = 0;
		lives = 0;
		hits = 0;
		kills = 0;
		// Read from JalneTorGame.newLifeCount at the moment of reset, so that value must be set
		// before this is called.
		lifeCount = JalneTorGame.newLifeCount;
		powerLevel = 0;
		// scale and stage both reset to 1, not 0.
		scale = 1f;
		canAfford=true;
		upgraded=false;
		selectedSlot=-1;
		selectedRow=-1;
		selectedCol=-1;
		selectedIndex=-1;
		paused=false;
		invincible=false;
		needsRefresh=false;
		combo=0;
		chain=0;
		multiplier=0;
		tickCount=0;
		gold=0;
		shieldTime=0;
		reloadTime=0;
		skillCooldown=0;
		skillLevel=0;
		bombCount=0;
		gemCount=0;
		coinCount=0;
		// The reference is dropped, leaving grid null until setGrid is called.
		grid=null;
		shielded=false;
		levelOver=false;
		stage = 1;
		message = "";
		spawnMode = 0;
		spawnTimer = 0;
		phase = 0;
		bossAlive = false;
		bonusA = 0;
		bonusB = 0;
		bonusC = 0;
	}
	/**
	 * slot goes to slotX, which getCurrentPower uses as the GameData.dataFeiji index; the second
	 * argument goes to slotY.
	 */
	public void setSlotPos(int slot, int planeX){
		this.slotX = slot;
		this.slotY = planeX;
	}
	public void setCellPos(int cell, int bossBonus){
		this.cellX = cell;
		this.cellY = bossBonus; 
	}
	public void setFireTarget(int index){
		// index 为 -1 时置锁定标志，否则记录 index 并解除锁定
		if (index == -1) {
			// The old fireTarget stays stored while locked; only a call with a non -1 index
			// unlocks.
			fireLocked = true;
		} else {
			this.fireTarget = index;
			this.fireLocked = false;
		}
	}
	/**
	 * Overrides the value reset copied from JalneTorGame.newLifeCount.
	 */
	public void setLifeCount(int newCount){
		this.lifeCount = newCount;
	}
	public void setSpawnRate(int sr){
		spawnRate = sr;
	}
	public int getSlotX() {return slotX; }
	public int getCellX() {return cellX; }

	public int getAnchorX() {return anchorX; }
	public void setAnchorX(int x) { anchorX = x; }
	public int getAnchorY() {return anchorY; }
	public void setAnchorY(int y) { anchorY = y; }
	public int getFrameOffset() {return frameOffset; }
	public void setFrameOffset(int offset) { frameOffset = offset; }

	public boolean getFireLocked() { return fireLocked; }
	public int getFireTarget() { return fireTarget; }
	public int getLifeCount()   {	return lifeCount;	}
	public int getStars() {	return stars;	}
	public void setStars(int level){	stars=level;	}
	public void setLives(int n) {	lives=n;	}
	public int getPowerLevel()	{	return powerLevel;	}
	public void setPowerLevel(int level)	{ 
		// The plane is looked up by GameData.feijiID, not by slotX as in getCurrentPower. A
		// powerAt result of 150 gives scale 1.5.
		int newCalScore = FightPowerData.powerAt(GameData.dataFeiji.get(GameData.feijiID).getPower(), level);
		// canAfford is true when the plane's power is at least level: power 5 is enough for level
		// 5, but not for level 6.
		if(GameData.dataFeiji.get(GameData.feijiID).getPower()>=level){
			canAfford=true;
		}else{
			canAfford=false;
		}
		scale=newCalScore/100f;
		powerLevel = level;
	}
	public float getScale() 	{	return scale;	}
	public boolean getCanAfford() { return canAfford; }
	public boolean getUpgraded() {return upgraded; }
	public void setUpgraded(boolean b){ upgraded = b; }
	public int getSelectedSlot() {return selectedSlot; }
	public void setSelectedSlot(int slot){ selectedSlot = slot; }
	public int getSelectedCol() {return selectedCol; }
	public void setSelectedCol(int c){ selectedCol = c; }
	public int getSelectedIndex() {return selectedIndex; }
	public void setSelectedIndex(int i){ selectedIndex = i; }
	public int getSelectedRow() {return selectedRow; }
	public void setSelectedRow(int row){ selectedRow = row; }
	public boolean getPaused()  {	return paused;	}
	public void setPaused(boolean newPause)  {	paused = newPause;	}
	public void setNeedsRefresh(boolean yes)  {	needsRefresh = yes;	}
	public int getCombo()	{	return combo;	}
	public void setCombo(int newCombo)	{	combo = newCombo;	}
	public int getChain()   {	return chain;	}
	public void setChain(int newChain)   {	chain = newChain;	}
	public int getMultiplier()   {	return multiplier;	}
	public void setMultiplier(int newMulti)   {	multiplier = newMulti;	}
	public int[][] getGrid()   {	return grid;	}
	public void setGrid(int[][] newMatrix)   {	grid = newMatrix;	}
	public int getStage()   {	return stage;	}
	public void setStage(int s)   {	stage = s;	}
	public boolean getShielded()  {	return shielded;	}
	public void setShielded(boolean b)   {	shielded = b;	}
	public boolean getLevelOver()  {	return levelOver;	}
	public void setLevelOver(boolean b)   {	levelOver = b;	}
	public int getGold()    {	return gold;	}
	public void setGold(int b)    {	gold = b;	}
	public int getShieldTime()	{	return shieldTime;	}
	public void setShieldTime(int b)	{	shieldTime = b;	}
	public int getReloadTime()   {	return reloadTime;	}
	public void setReloadTime(int b)   {	reloadTime = b;	}
	public int getSkillCooldown()	{	return skillCooldown;	}
	public void setSkillCooldown(int b)	{	skillCooldown = b;	}
	public int getSkillLevel()	{	return skillLevel;	}
	public void setSkillLevel(int b)	{	skillLevel = b;	}
	public int getBombCount()	{	return bombCount;	}
	public void setBombCount(int b)	{	bombCount = b;	}
	public int getGemCount()	{	return gemCount;	}
	public void setGemCount(int b)	{	gemCount = b;	}
	public int getCoinCount()   {	return coinCount;	}
	public void setCoinCount(int b)    {	coinCount = b;	}
	/**
	 * Uses slotX as the index into GameData.dataFeiji, so setSlotPos must have stored a valid
	 * index first.
	 */
	public int getCurrentPower()	{
		return GameData.dataFeiji.get(slotX).getPower();
	}
	public boolean getBossAlive()   {	return bossAlive;	}
	public void setBossAlive(boolean b)    {	bossAlive = b;	}
	public int getBonusA()  {	return bonusA;	}
	public void setBonusA(int b)   {	bonusA = b;	}
	public int getBonusB()	{	return bonusB;	}
	public void setBonusB(int b)	{	bonusB = b;	}
	public int getBonusC()	{	return bonusC;	}
	public void setBonusC(int b)	{	bonusC = b;	}
}
