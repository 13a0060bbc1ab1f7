/*
 * Builds the JSON request bodies a game client sends to its server and caches a few server
 * replies, all in static fields shared by every caller. Each on… method replaces its own field
 * with a fresh object, stamps it with the player's uid and gameUid through addPriKey, adds its
 * arguments, and returns false only when building fails; the caller then reads the field to send
 * it. Purchase and charge calls append records to strCheat through addCheat, which persists the
 * log in the "data" preferences. isOkOfBaseData and isOkOfGameUpData attach that log to outgoing
 * data, and setJsonBaseData clears it when the server's base data arrives. initData reloads the
 * stored base data and log; until it or a reply fills jsonBaseData, getBaseData returns an empty
 * string.
 */
package com.galvovel;

import android.content.SharedPreferences;

import unnamed.JsonObject;
import unnamed.JsonUtil;
import unnamed.ParseException;

/**
 * GameData
 *
 * 构建发送给服务器的请求数据，并缓存服务器返回的数据
 *
 */

public class GameData
{
	/**
	 * Each request field holds only the most recent body built by its on… method and is
	 * overwritten on the next call, so a caller must read it before building another request of
	 * the same kind. jsonUpDataVer, jsonBaseData and jsonGameUpData also receive parsed server
	 * replies.
	 */
	protected static JsonObject jsonUpDataVer = null;
	/**
	 * Written by initData from preferences, by setJsonBaseData from a server reply, and by
	 * isOkOfBaseData with an outgoing body, so its content depends on which of these ran last. It
	 * is read through getBaseData and getJsonBaseData.
	 */
	private static JsonObject jsonBaseData = null;
	protected static JsonObject jsonPurchaseAndReward = null;
	protected static JsonObject jsonCharge = null;
	protected static JsonObject jsonMisson = null;
	protected static JsonObject jsonFriendList = null;
	protected static JsonObject jsonFriendEvent = null;
	protected static JsonObject jsonMailList = null;
	protected static JsonObject jsonMailGet = null;
	protected static JsonObject jsonFeedback = null;
	protected static JsonObject jsonCDK = null;
	protected static JsonObject jsonTopList = null;
	protected static JsonObject jsonUserInfo = null;
	protected static JsonObject jsonNoticeInfo = null;
	protected static JsonObject jsonUploadScore = null;
	protected static JsonObject jsonActivityInfo = null;
	protected static JsonObject jsonActivityVer = null;
	protected static JsonObject jsonActivityInfo_Go = null;
	protected static JsonObject jsonUpdateInfo = null;
	protected static JsonObject jsonPlayerInfo = null;
	protected static JsonObject jsonGetInfo = null;
	protected static JsonObject jsonIconInfo = null;
	protected static JsonObject jsonAddRank = null;
	protected static JsonObject jsonChange = null;
	protected static JsonObject jsonLogin = null;
	protected static JsonObject jsonTaskChage = null;
	protected static JsonObject jsonTaskGet = null;
	protected static JsonObject jsonHonourChange = null;
	protected static JsonObject jsonGetMoney = null;
	protected static JsonObject jsonUsePro = null;
	protected static JsonObject jsonUpChat = null;
	protected static JsonObject jsonGetChat = null;
	protected static JsonObject jsonBuy = null;
	protected static JsonObject jsonChangeName = null;
	protected static JsonObject jsonMyRank = null;
	protected static JsonObject jsonGameUpData = null;
	protected static JsonObject jsonHeroTeam = null;
	protected static JsonObject jsonCreateJiang = null;
	protected static JsonObject jsonGetJiang = null;
	protected static JsonObject jsonGetESQMessage = null;
	protected static JsonObject jsonSaveMessage = null;
	protected static JsonObject jsonHistoryRank = null;
	protected static JsonObject jsonCheckMyJiang = null;
	protected static JsonObject jsonSuperBox = null;
	protected static JsonObject jsonUpTel = null;
	protected static JsonObject jsonCs = null;
	protected static JsonObject jsonNewCs2_0 = null;

	/**
	 * Semicolon-joined log of purchase and charge records. It is null until initData loads it or
	 * addCheat first writes it, and every change is persisted under the "strCheat" preference key.
	 */
	private static String strCheat = null;
	/**
	 * Gate for onMission: it is reset to null when a mission starts, and any non-start state is
	 * rejected while it is null.
	 */
	protected static String missonid;



    //===========================发送版本更新请求==================
	protected static boolean onUpdataVer(String ver, String gameUid)
	{
		Log.v("galvovel", "GameData->onUpdataVer-->start");

		boolean ok = true;

		try{
			// The field is cleared before construction, so a failure creating the object leaves
			// null rather than the previous request's body. A failure in a later put leaves the
			// partly filled object in the field and returns false. The other builders follow the
			// same pattern.
			jsonUpDataVer = null;
			jsonUpDataVer = new JsonObject();
			addPriKey(jsonUpDataVer);
			jsonUpDataVer.put("ver", ver);
			jsonUpDataVer.put("gameUid", gameUid);

			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onUpdataVer-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * Restores state persisted by setJsonBaseData and addCheat after a restart. If the "data"
	 * preferences are unavailable, nothing changes.
	 */
	protected static void initData() {
		SharedPreferences settings=PhoneData.getSharedPreferences("data");
		if(settings==null){

		}else{

			// The empty default skips parsing below, so jsonBaseData keeps whatever value it
			// already had.
			String baseData=settings.getString("baseData", "");
			// The current in-memory value is the default, so a missing key leaves strCheat
			// unchanged instead of resetting it.
			strCheat = settings.getString("strCheat", strCheat);

			Log.v("galvovel", "GameData->" + "baseData-->" + baseData);

			// A stored string that fails to parse is ignored silently, and jsonBaseData keeps its
			// previous value.
			try{
				if(baseData.length() > 0)
				{
					jsonBaseData = JsonUtil.parse(baseData);
				}

			}
			catch(Exception e)
			{

			}
			System.out.println("GameData.initData()");
		}
	}

	/**
	 * Returns the value stored under key as text, or an empty string when no base data is loaded
	 * or the lookup throws ParseException.
	 */
	public static String getBaseData(String key) {
		String str = "";
		if(jsonBaseData == null)
		{
			return str;
		}
		try
		{
			str = jsonBaseData.get(key).toString();
		}
		catch(ParseException e)
		{
			return str;
		}

		return str;
	}


	/**
	 * Returns the cached object itself, so changes a caller makes to it are visible to getBaseData
	 * and every other reader.
	 */
	protected static JsonObject getJsonBaseData()
	{
		return jsonBaseData;
	}

	protected static JsonObject getJsonGameUpData()
	{
		return jsonGameUpData;
	}

	/**
	 * The body carries the identity keys plus the integer index.
	 */
	protected static boolean onBuy(int index) {
		Log.v("galvovel", "GameData->onBuy-->start");

		boolean ok = true;

		try{
			jsonBuy = null;
			jsonBuy = new JsonObject();
			addPriKey(jsonBuy);
			jsonBuy.put("index", index);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onBuy-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * time is sent as the caller's string, unparsed. youUid names the other player, while uid from
	 * addPriKey names this one.
	 */
	protected static boolean onGetChat(String time,String youUid) {
		Log.v("galvovel", "GameData->onGetChat-->start");

		boolean ok = true;

		try{
			jsonGetChat = null;
			jsonGetChat = new JsonObject();
			addPriKey(jsonGetChat);
			jsonGetChat.put("time", time);
			jsonGetChat.put("youUid", youUid);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onGetChat-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	protected static boolean onUpChat(String txt,String youUid) {
		Log.v("galvovel", "GameData->onUpChat-->start");

		boolean ok = true;

		try{
			jsonUpChat = null;
			jsonUpChat = new JsonObject();
			addPriKey(jsonUpChat);
			jsonUpChat.put("txt", txt);
			jsonUpChat.put("youUid", youUid);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onUpChat-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * Same shape as onBuy, with the integer under "id".
	 */
	protected static boolean onUsePro(int id) {
		Log.v("galvovel", "GameData->onUsePro-->start");

		boolean ok = true;

		try{
			jsonUsePro = null;
			jsonUsePro = new JsonObject();
			addPriKey(jsonUsePro);
			jsonUsePro.put("id", id);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onUsePro-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	protected static boolean onGetMoney(int money) {
		Log.v("galvovel", "GameData->onGetMoney-->start");

		boolean ok = true;

		try{
			jsonGetMoney = null;
			jsonGetMoney = new JsonObject();
			addPriKey(jsonGetMoney);
			jsonGetMoney.put("money", money);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onGetMoney-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * onHonourChange and onTaskChange build identical id/num bodies but in separate fields, so
	 * both requests can be pending at once.
	 */
	protected static boolean onHonourChange(int id,int num) {
		Log.v("galvovel", "GameData->onHonourChange-->start");

		boolean ok = true;

		try{
			jsonHonourChange = null;
			jsonHonourChange = new JsonObject();
			addPriKey(jsonHonourChange);
			jsonHonourChange.put("id", id);
			jsonHonourChange.put("num", num);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onHonourChange-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * The body holds only uid and gameUid.
	 */
	protected static boolean onTaskGet() {
		Log.v("galvovel", "GameData->onTaskGet-->start");

		boolean ok = true;

		try{
			jsonTaskGet = null;
			jsonTaskGet = new JsonObject();
			addPriKey(jsonTaskGet);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onTaskGet-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	protected static boolean onTaskChange(int id,int num) {
		Log.v("galvovel", "GameData->onTaskChange-->start");

		boolean ok = true;

		try{
			jsonTaskChage = null;
			jsonTaskChage = new JsonObject();
			addPriKey(jsonTaskChage);
			jsonTaskChage.put("id", id);
			jsonTaskChage.put("num", num);
			ok = true;
		}
		catch(Exception e)
		{
			Log.v("galvovel", "GameData->onTaskChange-->No JSONObject");

			ok = false;
		}
		return ok;
	}


    //===========================提交游戏成绩===========================
	protected static boolean onUploadScore(int score, int groupId,int activityId,String cheat,int feijiID,int vipLv,String nick)
	{
		// The log line includes the score and the cheat string.
		Log.v("galvovel", "GameData->onUploadScore-->start"+score+"|"+cheat);

		boolean ok = true;

		// Only ParseException is caught here and in most builders below, unlike onUpdataVer, which
		// catches Exception; any other runtime failure from a put propagates to the caller instead
		// of returning false.
		try{
			jsonUploadScore = null;
			jsonUploadScore = new JsonObject();
			addPriKey(jsonUploadScore);
			jsonUploadScore.put("score", score);
			jsonUploadScore.put("groupId", groupId);
			jsonUploadScore.put("activityId", activityId);
			jsonUploadScore.put("cheat", cheat);
			jsonUploadScore.put("feijiID", feijiID);
			jsonUploadScore.put("vipLv", vipLv);
			jsonUploadScore.put("nick", nick);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onUploadScore-->No JSONObject");

			ok = false;
		}
		return ok;
	}


    //===========================发送活动版本号请求==================
	protected static boolean onActivityVer(String channel,String apkVer )
	{
		Log.v("galvovel", "GameData->onActivityVer-->start");

		boolean ok = true;

		try{
			jsonActivityVer = null;
			jsonActivityVer = new JsonObject();
			addPriKey(jsonActivityVer);
			// channel and apkVer come from the caller here, while onNoticeInfo takes the same keys
			// from PhoneData.
			jsonActivityVer.put("channel", channel);
			jsonActivityVer.put("apkVer", apkVer);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onActivityVer-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//=========================== 活动请求=========================
	protected static boolean onActivityInfo(int ver,String channel,String apkVer,String chaVer )
	{
		Log.v("galvovel", "GameData->onActivityInfo-->start");

		boolean ok = true;

		try{
			jsonActivityInfo = null;
			jsonActivityInfo = new JsonObject();
			addPriKey(jsonActivityInfo);
			// ver is an int here, while onUpdateInfo sends its ver as a string.
			jsonActivityInfo.put("ver", ver);
			jsonActivityInfo.put("channel", channel);
			jsonActivityInfo.put("apkVer", apkVer);
			jsonActivityInfo.put("chaVer", chaVer);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onActivityInfo-->No JSONObject");
			ok = false;
		}
		return ok;
	}
	//===========================活动---go=================================
	protected static boolean onActivityInfo_Go(int power,int activityId )
	{
		Log.v("galvovel", "GameData->onActivityInfo_go-->start");

		boolean ok = true;

		try{
			jsonActivityInfo_Go = null;
			jsonActivityInfo_Go = new JsonObject();
			addPriKey(jsonActivityInfo_Go);
			// The body pairs power with activityId on top of the identity keys.
			jsonActivityInfo_Go.put("power", power);
			jsonActivityInfo_Go.put("activityId", activityId);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->jsonActivityInfo_Go-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================发送公告请求==================
	protected static boolean onNoticeInfo(int pageNo, int pageSize)
	{
		Log.v("galvovel", "GameData->onNoticeInfo-->start"+pageNo+"|"+pageSize);

		boolean ok = true;

		try{
			jsonNoticeInfo = null;
			jsonNoticeInfo = new JsonObject();
			addPriKey(jsonNoticeInfo);
			jsonNoticeInfo.put("pageNo", pageNo);
			jsonNoticeInfo.put("pageSize", pageSize);
			// channel and apkVer are filled from PhoneData rather than parameters, so they reflect
			// whatever PhoneData holds at call time.
			jsonNoticeInfo.put("channel", PhoneData.channelUid);
			jsonNoticeInfo.put("apkVer", PhoneData.gameVer);

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onNoticeInfo-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送排行请求==================
	protected static boolean onTopList(int groupId)
	{
		Log.v("galvovel", "GameData->onTopList-->start  groupId" + groupId);

		boolean ok = true;

		try{
			jsonTopList = null;
			jsonTopList = new JsonObject();
			addPriKey(jsonTopList);
			// onTopList and onMyRank send the same single groupId key but keep separate fields.
			jsonTopList.put("groupId", groupId);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onTopList-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================发送我的排名请求==================
	protected static boolean onMyRank(int groupId)
	{
		Log.v("galvovel", "GameData->onMyRank-->start  groupId: " + groupId);

		boolean ok = true;

		try{
			jsonMyRank = null;
			jsonMyRank = new JsonObject();
			addPriKey(jsonMyRank);
			jsonMyRank.put("groupId", groupId);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onMyRank-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================发送超级宝箱请求==================
	protected static boolean onGetSuperBox()
	{
		Log.v("galvovel", "GameData->onGetSuperBox-->start ");

		boolean ok = true;

		try{
			jsonSuperBox = null;
			jsonSuperBox = new JsonObject();
			// Like onGetCheckMyJiang, onGetESQMessage and onHistoryRank, this request needs no
			// arguments beyond the identity keys.
			addPriKey(jsonSuperBox);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onGetSuperBox-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================创建将==================
	protected static boolean onCreateJiang(int myId,int fid)
	{
		Log.v("galvovel", "GameData->onCreateJiang-->start  myId: " + myId + "  fId: " + fid);

		boolean ok = true;

		try{
			jsonCreateJiang = null;
			jsonCreateJiang = new JsonObject();
			addPriKey(jsonCreateJiang);
			// myId and fid are sent as given; onGetJiang builds the same two-key body in its own
			// field.
			jsonCreateJiang.put("myId", myId);
			jsonCreateJiang.put("fid", fid);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onCreateJiang-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================是否有将弹窗==================
	protected static boolean onGetCheckMyJiang()
	{
		Log.v("galvovel", "GameData->onGetCheckMyJiang-->start   ");

		boolean ok = true;

		try{
			jsonCheckMyJiang = null;
			jsonCheckMyJiang = new JsonObject();
			addPriKey(jsonCheckMyJiang);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onGetCheckMyJiang-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================获取ESQ消息==================
	protected static boolean onGetESQMessage()
	{
		Log.v("galvovel", "GameData->onGetESQMessage-->start   ");

		boolean ok = true;

		try{
			jsonGetESQMessage = null;
			jsonGetESQMessage = new JsonObject();
			addPriKey(jsonGetESQMessage);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onCreateJiang-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================保存消息==================
	protected static boolean onSaveMessage(String context)
	{
		Log.v("galvovel", "GameData->onSaveMessage-->start   ");

		boolean ok = true;

		try{
			jsonSaveMessage = null;
			jsonSaveMessage = new JsonObject();
			addPriKey(jsonSaveMessage);
			// The text travels under the key "context".
			jsonSaveMessage.put("context", context);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onSaveMessage-->No JSONObject");
			ok = false;
		}
		return ok;
	}
	//===========================历史排名==================
	protected static boolean onHistoryRank()
	{
		Log.v("galvovel", "GameData->onHistoryRank-->start   ");

		boolean ok = true;

		try{
			jsonHistoryRank = null;
			jsonHistoryRank = new JsonObject();
			addPriKey(jsonHistoryRank);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onHistoryRank-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================上传电话号码==================
	protected static boolean onUpTel(String tel,long userId)
	{
		Log.v("galvovel", "GameData->onUpTel-->start   ");

		boolean ok = true;

		try{
			jsonUpTel = null;
			jsonUpTel = new JsonObject();
			addPriKey(jsonUpTel);
			jsonUpTel.put("tel", tel);
			// userId is a long sent alongside the uid that addPriKey already added.
			jsonUpTel.put("userId", userId);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onUpTel-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================获得将==================
	protected static boolean onGetJiang(int myId,int fid)
	{
		Log.v("galvovel", "GameData->onGetJiang-->start  myId: " + myId + "  fId: " + fid);

		boolean ok = true;

		try{
			jsonGetJiang = null;
			jsonGetJiang = new JsonObject();
			addPriKey(jsonGetJiang);
			jsonGetJiang.put("myId", myId);
			jsonGetJiang.put("fid", fid);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onGetJiang-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================发送玩家信息请求==================
	protected static boolean onUserInfo(String youUid)
	{
		Log.v("galvovel", "GameData->onUserInfo-->start" + youUid);

		boolean ok = true;

		try{
			jsonUserInfo = null;
			jsonUserInfo = new JsonObject();
			addPriKey(jsonUserInfo);
			jsonUserInfo.put("youUid", youUid);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onUserInfo-->No JSONObject");
			ok = false;
		}
		return ok;
	}

	//===========================发送领取邮件请求==================
	protected static boolean onMailGet(int type, String mailId)
	{
		Log.v("galvovel", "GameData->onMailGet-->start" + type + "|" + mailId);

		boolean ok = true;

		try{
			jsonMailGet = null;
			jsonMailGet = new JsonObject();
			addPriKey(jsonMailGet);
			// type is an int and mailId a string; onMailList sends only type.
			jsonMailGet.put("type", type);
			jsonMailGet.put("mailId", mailId);

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onMailGet-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送兑换码请求==================
	protected static boolean onCDK(String cdKey)
	{
		Log.v("galvovel", "GameData->onCDK-->start" + cdKey);

		boolean ok = true;

		try{
			jsonCDK = null;
			jsonCDK = new JsonObject();
			addPriKey(jsonCDK);
			// The key string is logged and sent unchanged.
			jsonCDK.put("cdKey", cdKey);

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onCDK-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送反馈信息请求==================
	protected static boolean onFeedback(String con)
	{
		Log.v("galvovel", "GameData->onFeedback-->start" + con);

		boolean ok = true;

		try{
			jsonFeedback = null;
			jsonFeedback = new JsonObject();
			addPriKey(jsonFeedback);
			// The feedback text is logged in full before being sent under "con".
			jsonFeedback.put("con", con);

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onFeedback-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送邮件列表请求==================
	protected static boolean onMailList(int type)
	{
		Log.v("galvovel", "GameData->onMailList-->start" + type);

		boolean ok = true;

		try{
			jsonMailList = null;
			jsonMailList = new JsonObject();
			addPriKey(jsonMailList);
			jsonMailList.put("type", type);


			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onMailList-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送好友请求==================
	protected static boolean onFriendEvent(int type, String youUid)
	{
		Log.v("galvovel", "GameData->onFriendEvent-->start" + type + "|" + youUid);

		boolean ok = true;

		try{
			jsonFriendEvent = null;
			jsonFriendEvent = new JsonObject();
			// This builder skips addPriKey and puts gameUid and the player's own id under "myUid"
			// instead of "uid", so the server sees different key names from the other requests.
			jsonFriendEvent.put("type", type);
			jsonFriendEvent.put("gameUid",PhoneData.gameUid);
			jsonFriendEvent.put("myUid",PhoneData.uid);
			jsonFriendEvent.put("youUid", youUid);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onFriendEvent-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送好友列表==================
	protected static boolean onFriendList(int type, String parm)
	{
		Log.v("galvovel", "GameData->onFriendList-->start" + type + "|" + parm);

		boolean ok = true;

		try{
			jsonFriendList = null;
			jsonFriendList = new JsonObject();
			addPriKey(jsonFriendList);
			// parm is a free string sent unchanged; its meaning depends on type.
			jsonFriendList.put("type", type);
			jsonFriendList.put("parm", parm);

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onFriendList-->No JSONObject");

			ok = false;
		}
		return ok;
	}


	//===========================发送任务数据===================================================================
	protected static boolean onMission(String name, String state, String cause)
	{
		// Only the exact state string 开始 opens a mission, and it resets missonid to null. Any
		// other state returns false without building a body while missonid is null, so jsonMisson
		// keeps its previous value.
		if (state.equals("开始")) {
			missonid = null;
		}
		else if(missonid == null)
		{
			return false;
		}

		Log.v("galvovel", "GameData->onMission-->start" + name + "|" + state + "|" + cause);

		boolean ok = true;

		try{
			jsonMisson = null;
			jsonMisson = new JsonObject();
			addPriKey(jsonMisson);
			// On a start call missonid is null at this point, so the id entry is put with a null
			// value.
			jsonMisson.put("id", missonid);
			jsonMisson.put("name", name);
			jsonMisson.put("state", state);
			jsonMisson.put("cause", cause);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onMission-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送充值数据===================================================================
	protected static boolean onCharge(String orderid, String item, int price)
	{
		Log.v("galvovel", "GameData->onChargeRequest-->start"+orderid+"|"+item+"|"+price);

		boolean ok = true;

		try{
			jsonCharge = null;
			jsonCharge = new JsonObject();
			addPriKey(jsonCharge);
			jsonCharge.put("orderid", orderid);
			// With a null item, only orderid is sent, no price is added, and nothing is appended
			// to the cheat log.
			if(item != null)
			{
				jsonCharge.put("item", item);
				jsonCharge.put("price",price);
				// The record starts with 1 and joins its fields with commas; orderid A1, item gem
				// and price 6 give "1,A1,gem,6".
				addCheat("1,"+orderid+","+item+","+price);
			}

			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onUse-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//===========================发送支付和奖励数据============================
	protected static boolean onPurchaseAndReward(String type, String item, int itemNumber, int price )
	{
		Log.v("galvovel", "GameData->onPurchaseAndReward-->start" + type + "|" + item + "|" + itemNumber + "|" + price);

		boolean ok = true;

		try{
			jsonPurchaseAndReward = null;
			jsonPurchaseAndReward = new JsonObject();
			addPriKey(jsonPurchaseAndReward);
			jsonPurchaseAndReward.put("type", type);
			jsonPurchaseAndReward.put("item", item);
			jsonPurchaseAndReward.put("itemNumber", itemNumber);
			jsonPurchaseAndReward.put("price", price);
			// The record starts with 0 and is appended on every successful build, so a type buy,
			// item gem, itemNumber 3, price 6 call adds "0,buy,gem,3,6".
			addCheat("0,"+type+","+item+","+itemNumber+","+price);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onPurchaseAndReward-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * Caches the server's base data and persists the raw JSON so initData can reload it.
	 */
	protected static void setJsonBaseData(String json)
	{
		Log.v("galvovel","GameData->服务器返回基本数据");
		try{

			jsonBaseData 	= 		JsonUtil.parse(json);
			// Clearing then calling addCheat with an empty string leaves strCheat empty and also
			// persists the empty log. Because parsing runs first, a reply that fails to parse
			// keeps both the old base data and the old log.
			strCheat = "";
			addCheat(strCheat);
			SharedPreferences settings=PhoneData.getSharedPreferences("data");
			if(settings!=null){
				SharedPreferences.Editor editor =settings.edit();
				editor.putString("baseData", json);
				// commit writes synchronously on the calling thread; if settings is null, the
				// reply is cached only in memory.
				editor.commit();
			}

		}
		catch(ParseException e)
		{
		}
	}
	/**
	 * The reply is persisted under the same "baseData" key as setJsonBaseData, so initData will
	 * later load whichever was written last into jsonBaseData, not jsonGameUpData. It also clears
	 * the cheat log.
	 */
	protected static void setJsonGameUpData(String json)
	{
		Log.v("galvovel","GameData->服务器返回基本数据");
		try{

			jsonGameUpData 	= 		JsonUtil.parse(json);
			strCheat = "";
			addCheat(strCheat);
			SharedPreferences settings=PhoneData.getSharedPreferences("data");
			if(settings!=null){
				SharedPreferences.Editor editor =settings.edit();
				editor.putString("baseData", json);
				editor.commit();
			}

		}
		catch(ParseException e)
		{
		}
	}

	//服务器更新返回
	protected static void setJsonUpDataVer(String json)
	{
		Log.v("galvovel","GameData->服务器返回版本更新");
		try{
			// The parsed reply is stamped with this player's uid and gameUid, overwriting any
			// same-named keys the server sent. A parse failure leaves jsonUpDataVer as it was.
			jsonUpDataVer	 = 		JsonUtil.parse(json);
			addPriKey(jsonUpDataVer);

		}
		catch(ParseException e)
		{
		}
	}

	//客户端登陆请求
	protected static boolean onLogin()
	{
		Log.v("galvovel","GameData->jsonLogin-->start");

		boolean ok = true;

		try{
			// Unlike most builders, the field is not cleared first, so a failed construction keeps
			// the previous login body. The body carries only identity keys, as does onGetInfo's.
			jsonLogin = new JsonObject();
			addPriKey(jsonLogin);


			ok = true;

		}catch(Exception e){
			Log.v("galvovel", "GameData->jsonLogin-->No JSONObject");

			ok = false;
		}

		return ok;
	}

	//用户信息请求
	protected static boolean onGetInfo()
	{
		Log.v("galvovel","GameData->onGetInfo-->start");
		boolean ok = true;
		try{

			jsonGetInfo = new JsonObject();
			addPriKey(jsonGetInfo);
			ok = true;

		}catch(Exception e){
			Log.v("galvovel", "GameData->onGetInfo-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	//玩家信息请求
	protected static boolean onPlayerInfo(String json,String icon)
	{
		Log.v("galvovel","GameData->onPlayerInfo-->start");
		boolean ok = true;

		// A null json returns false and leaves jsonPlayerInfo untouched.
		if(json != null)
		{
			try{
				JsonObject j = JsonUtil.parse(json);
				// Identity keys overwrite any uid or gameUid present in the caller's JSON.
				addPriKey(j);
				if(icon!= null)
				{
					j.put("icon", icon);
				}

				// The field is replaced only after every put succeeded, so on failure the previous
				// player info stays cached.
				jsonPlayerInfo = j;
			}
			catch(Exception e)
			{
				Log.v("galvovel", "GameData->onPlayerInfo-->No JSONObject");
				ok = false;
			}
		}
		else
		{
			ok = false;
		}

		return ok;
	}

	/**
	 * Turns caller-supplied JSON into the outgoing base-data body: it stamps the identity keys,
	 * attaches the current cheat log and the channel, then stores it in jsonBaseData. Returns
	 * false for null or unparseable input, keeping the old value.
	 */
	protected static boolean isOkOfBaseData(String json)
	{
		Log.v("galvovel", "GameData->isOkOfBaseData-->start" + (jsonBaseData==null));
		boolean ok = true;

		if(json != null)
		{
			try{
				JsonObject j = JsonUtil.parse(json);
				addPriKey(j);
				// strCheat may still be null here if neither initData nor addCheat has run.
				j.put("cheat",strCheat);
				j.put("channel", PhoneData.channelUid);
				// From here until setJsonBaseData runs, getBaseData reads from this outgoing body
				// rather than a server reply.
				jsonBaseData = j;
			}
			catch(Exception e)
			{
				Log.v("galvovel", "GameData->isOkOfBaseData-->No JSONObject");
				ok = false;
			}
		}
		else
		{
			ok = false;
		}

		return ok;
	}

	/**
	 * Same as isOkOfBaseData except that no channel is added and the result goes to
	 * jsonGameUpData.
	 */
	protected static boolean isOkOfGameUpData(String json)
	{
		Log.v("galvovel","GameData->isOkOfGameUpData-->start" + (jsonGameUpData==null));

		boolean ok = true;

		if(json != null)
		{
			try{
				JsonObject j = JsonUtil.parse(json);
				addPriKey(j);
				j.put("cheat",strCheat);
				jsonGameUpData = j;


			}
			catch(Exception e)
			{
				Log.v("galvovel", "GameData->isOkOfGameUpData-->No JSONObject");
				ok = false;
			}
		}
		else
		{
			ok = false;
		}

		return ok;
	}

	/**
	 * Combines the version fields with the identity keys; all five values are strings passed by
	 * the caller.
	 */
	protected static boolean onUpdateInfo(String ver,String gameUid,String channel,String apkVer,String chaVer)
	{
		Log.v("galvovel","GameData->onUpdateInfo-->start"+ver);
		boolean ok = true;


		try{
			jsonUpdateInfo = null;
			jsonUpdateInfo = new JsonObject();
			addPriKey(jsonUpdateInfo);
			jsonUpdateInfo.put("ver", ver);
			jsonUpdateInfo.put("gameUid",gameUid);
			jsonUpdateInfo.put("channel",channel);
			jsonUpdateInfo.put("apkVer",apkVer);
			jsonUpdateInfo.put("chaVer",chaVer);
			ok = true;

		}catch(Exception e){
			Log.v("galvovel", "GameData->onUserInfo-->No JSONObject");

			// This builder also prints the stack trace before returning false.
			e.printStackTrace();
			ok = false;
		}
		return ok;
	}

	protected static boolean onChange(String index,String value)
	{
		Log.v("galvovel","GameData->onChange-->start"+index+"|"+value);
		boolean ok = true;


		try{
			jsonChange = null;
			jsonChange = new JsonObject();
			addPriKey(jsonChange);
			// index and value are both strings, so numeric values reach the server as text.
			jsonChange.put("index", index);
			jsonChange.put("value",value);

			ok = true;

		}catch(ParseException e){
			Log.v("galvovel", "GameData->onChange-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * Sends the same PhoneData values as onGetCs, but the game version goes under "gameVer" here
	 * and "apkVer" there.
	 */
	protected static boolean onGetNewCs2_0()
	{
		Log.v("galvovel","GameData->onGetNewCs2_0-->start");
		boolean ok = true;
		try{
			jsonNewCs2_0 = null;
			jsonNewCs2_0 = new JsonObject();
			addPriKey(jsonNewCs2_0);
			jsonNewCs2_0.put("channel", PhoneData.channelUid);
			jsonNewCs2_0.put("gameVer", PhoneData.gameVer);
			jsonNewCs2_0.put("merchant", PhoneData.carrier);
			ok = true;

		}catch(ParseException e){
			Log.v("galvovel", "GameData->onGetNewCs2_0-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	protected static boolean onGetCs()
	{
		Log.v("galvovel","GameData->onGetCs-->start");
		boolean ok = true;
		try{
			jsonCs = null;
			jsonCs = new JsonObject();
			addPriKey(jsonCs);
			jsonCs.put("channel", PhoneData.channelUid);
			jsonCs.put("apkVer", PhoneData.gameVer);
			jsonCs.put("merchant", PhoneData.carrier);
			ok = true;

		}catch(ParseException e){
			Log.v("galvovel", "GameData->onGetCs-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	protected static boolean onAddRank(String index)
	{
		Log.v("galvovel","GameData->onAddRank-->start"+index);
		boolean ok = true;


		try{
			jsonAddRank = null;
			jsonAddRank = new JsonObject();
			addPriKey(jsonAddRank);
			// The single index string is sent beside the identity keys.
			jsonAddRank.put("index", index);
			ok = true;

		}catch(ParseException e){
			Log.v("galvovel", "GameData->onAddRank-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * No addPriKey here: "uid" carries the uid argument, not the player's own PhoneData.uid,
	 * alongside gameUid.
	 */
	protected static boolean onIconInfo(String uid)
	{
		Log.v("galvovel","GameData->onIconInfo-->start"+uid);
		boolean ok = true;


		try{
			jsonIconInfo = null;
			jsonIconInfo = new JsonObject();
			jsonIconInfo.put("uid", uid);
			jsonIconInfo.put("gameUid",PhoneData.gameUid);
			ok = true;

		}catch(ParseException e){
			Log.v("galvovel", "GameData->onIconInfo-->No JSONObject");

			ok = false;
		}
		return ok;
	}




	/**
	 * Adds the player identity to any object passed in, overwriting existing uid and gameUid
	 * entries. A ParseException from these puts is printed and swallowed here, so callers still
	 * report success with the keys missing.
	 */
	private static void addPriKey(JsonObject json)
	{
		try {
			json.put("uid", PhoneData.uid);

			json.put("gameUid", PhoneData.gameUid);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parameter shadows the field, which is why the field is always written as
	 * GameData.strCheat.
	 */
	private static void addCheat(String strCheat)
	{


		// Null or empty logs are replaced; otherwise a semicolon separator is added, so "a"
		// followed by addCheat("b") gives "a;b".
		if(GameData.strCheat == null || GameData.strCheat.length() == 0)
		{
			GameData.strCheat = strCheat;
		}
		else
		{
			GameData.strCheat +=  ";" + strCheat;
		}
		// The whole log is rewritten on every append, so its stored size grows with each record
		// until setJsonBaseData clears it.
		SharedPreferences settings=PhoneData.getSharedPreferences("data");
		if(settings!=null){
			SharedPreferences.Editor editor =settings.edit();
			editor.putString("strCheat", GameData.strCheat);
			editor.commit();
		}
	}

	/**
	 * The new name is logged and sent under "name" beside the identity keys.
	 */
	public static boolean onChangeName(String name)
	{
		Log.v("galvovel", "GameData->onChangeName-->start newName: " + name);

		boolean ok = true;

		try{
			jsonChangeName = null;
			jsonChangeName = new JsonObject();
			addPriKey(jsonChangeName);
			jsonChangeName.put("name", name);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onChangeName-->No JSONObject");

			ok = false;
		}
		return ok;
	}

	/**
	 * The body carries only id, with no uid or gameUid, since addPriKey is not called.
	 */
	public static boolean onHeroTeam(int id)
	{
		Log.v("galvovel", "GameData->onHeroTeam-->start id: " + id);

		boolean ok = true;

		try{
			jsonHeroTeam = null;
			jsonHeroTeam = new JsonObject();
			jsonHeroTeam.put("id", id);
			ok = true;
		}
		catch(ParseException e)
		{
			Log.v("galvovel", "GameData->onHeroTeam-->No JSONObject");

			ok = false;
		}
		return ok;
	}

}
