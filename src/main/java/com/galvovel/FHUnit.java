/*
 * Routes game events and requests to a backend through one repeated pattern: each public method
 * checks its required arguments for null, asks GameData to record the call's parameters, and only
 * when that returns true fires the matching FHHttp request, handing over the DataListener where
 * one is taken. init or initDesktop must run first; they share the isInit flag, so whichever runs
 * first wins and later calls to either do nothing. init also stores the Activity through which
 * PhoneData reads device and manifest data. The only mutable state kept here is that flag and that
 * Activity.
 */
package com.galvovel;

import android.app.Activity;

public class FHUnit {

	/**
	 * Set by init and initDesktop but not by initPhone, so initPhone can run before or after init
	 * without blocking it.
	 */
	private static boolean isInit = false;

	/**
	 * Read by PhoneData for the package manager, system services and preferences; while it is null
	 * PhoneData.initData does nothing and getSharedPreferences returns null.
	 */
	protected static Activity FHActivity = null;

	/**
	 * Labels for the type codes taken by onReward and onPurchase, indexed 0 to 3.
	 */
	private static String[] strType = { "体力", "金币", "钻石", "道具" };

	private static String getType(int index) {
		// Any index outside 0..3 falls back to a catch-all label, e.g. getType(4) or getType(-1)
		// gives "其他" instead of throwing.
		if (index >= 0 && index <= strType.length - 1)
			return strType[index];
		else
			return "其他";
	}

	public static void init(Activity mAct, String channel, String token) {
		if (!isInit) {
			// The flag is set before the steps below, so a second call returns at once even if one
			// of those steps throws.
			isInit = true;
			// The Activity must be stored before PhoneData.initData, which returns without reading
			// anything when FHActivity is null.
			FHActivity = mAct;
			PhoneData.initData();
			FHHttp.init_ZBS(token);
			FHHttp.init(channel);
		}
	}

	public static void initPhone(Activity mAct) {
		// Refreshes the Activity and device data without touching isInit or FHHttp, so it can be
		// called any number of times.
		FHActivity = mAct;
		PhoneData.initData();
	}

	public static void initDesktop(String mchannelUid, String mgameUid,
			String channel, String token) {
		// There is no Activity on this path, so PhoneData.initData is never called and the two ids
		// are written straight into PhoneData instead of being read from the device.
		if (!isInit) {
			isInit = true;
			PhoneData.uid = mchannelUid;
			PhoneData.gameUid = mgameUid;
			FHHttp.init_ZBS(token);
			FHHttp.init(channel);
		}
	}

	/** 基础数据 */
	public static void synbasedata(String logSign, DataListener listener) {
		// The GameData check comes first and gates the request; when it returns false nothing is
		// sent and the listener is never called. Every method below repeats this gating except
		// onReline.
		if (GameData.isOkOfBaseData(logSign))
			FHHttp.synbasedata(listener);
	}

	/** 更新数据 */
	public static void onGameUpData(String logSign, DataListener listener) {
		if (GameData.isOkOfGameUpData(logSign))
			FHHttp.onGameUpData(listener);
	}

	/** 赠送和奖励 */
	public static void onReward(int type, String itemId, int count, int lastItem) {
		if (itemId != null) {
			// type is turned into a label through getType, so an out-of-range type is recorded as
			// "其他" rather than rejected.
			if (GameData
					.onPurchaseAndReward(getType(type), itemId, count, lastItem))
				FHHttp.onPurchaseAndReward();
		}
	}

	/** 购买和消耗 */
	public static void onPurchase(int type, String itemId, int count,
			int lastItem) {
		if (itemId != null) {
			// Uses the same GameData entry as onReward and differs only in negating lastItem, e.g.
			// a lastItem of 100 is passed as -100.
			if (GameData.onPurchaseAndReward(getType(type), itemId, count,
					-lastItem))
				FHHttp.onPurchaseAndReward();
		}
	}

	/** 购买请求 */
	public static void onChargeRequest(String orderId, String payType, int count) {
		if (orderId != null && payType != null) {
			if (GameData.onCharge(orderId, payType, count))
				FHHttp.onCharge();
		}
	}

	/** 充值成功 */
	public static void onChargeSuccess(String orderId) {
		if (orderId != null) {
			// Success goes through the same GameData.onCharge and FHHttp.onCharge as a request,
			// distinguished only by a null payType and a count of 0.
			if (GameData.onCharge(orderId, null, 0))
				FHHttp.onCharge();
		}
	}

	/** 开始任务 */
	public static void onBeginMission(String missionId) {
		// 开始任务开始
		if (missionId != null) {
			// The three mission methods share GameData.onMission and differ in the status string
			// passed second.
			if (GameData.onMission(missionId, "开始", null))
				FHHttp.onMisson();
		}
	}

	/** 结束任务成功 */
	public static void onCompletedMission(String missionId,
			String CompletedCause) {
		// 成功完成
		if (missionId != null) {
			// Unlike onFailedMission, a null cause is allowed here and passed through as is.
			if (GameData.onMission(missionId, "成功", CompletedCause))
				FHHttp.onMisson();
		}
	}

	/** 结束任务失败 */
	public static void onFailedMission(String missionId, String failedCause) {
		// 失败完成
		if (missionId != null && failedCause != null) {
			// Both the id and the cause are required; a null failedCause drops the event silently.
			if (GameData.onMission(missionId, "失败", failedCause))
				FHHttp.onMisson();
		}
	}

	/** 好友列表 */
	public static void onFriendList(int platform, String mftext,
			DataListener listener) {
		if (mftext != null && listener != null) {
			if (GameData.onFriendList(platform, mftext))
				FHHttp.onFriendList(listener);
		}
	}

	/** 好友事件 */
	public static void onFriendEvent(int platform, String event,
			DataListener listener) {
		if (event != null && listener != null) {
			if (GameData.onFriendEvent(platform, event))
				FHHttp.onFriendEvent(listener);
		}
	}

	/** 获取邮件列表 */
	public static void onMailList(int state, DataListener listener) {
		// Only the listener is checked; state is passed to GameData without any range check here.
		if (listener != null) {
			if (GameData.onMailList(state))
				FHHttp.onMailList(listener);
		}
	}

	/** 获取附件 */
	public static void onMailGet(int state, String id, DataListener listener) {
		if (id != null && listener != null) {
			if (GameData.onMailGet(state, id))
				FHHttp.onMailGet(listener);
		}
	}

	/** 反馈信息 */
	public static void onFeedback(String text, DataListener listener) {
		if (text != null && listener != null) {
			if (GameData.onFeedback(text))
				FHHttp.onFeedback(listener);
		}
	}

	/** CDK */
	public static void onCDK(String cdkText, DataListener listener) {
		if (cdkText != null && listener != null) {
			if (GameData.onCDK(cdkText))
				FHHttp.onCDK(listener);
		}
	}

	/** 获取排行榜 */
	public static void onTopList(int key, DataListener listener) {
		if (listener != null) {
			if (GameData.onTopList(key))
				FHHttp.onTopList(listener);
		}
	}

	/** 我的排行 */
	public static void onMyRank(int key, DataListener listener) {
		if (listener != null) {
			if (GameData.onMyRank(key))
				FHHttp.onMyRank(listener);
		}
	}

	/** 请求用户信息 */
	public static void onUserInfo(String address, DataListener listener) {
		// address is required here; onPlayerInfo below also forwards othername, which may be null.
		if (address != null && listener != null) {
			if (GameData.onUserInfo(address))
				FHHttp.onUserInfo(listener);
		}
	}

	/** 跑马灯 */
	public static void onNoticeInfo(int platform, int version,
			DataListener listener) {
		if (listener != null) {
			if (GameData.onNoticeInfo(platform, version))
				FHHttp.onNoticeInfo(listener);
		}
	}

	/** 提交成绩 */
	public static void onUploadScore(int mkey, int Level, int score,
			String mftext, int vip, int zdl, String Text, DataListener listener) {
		if (mftext != null && listener != null) {
			// Only mftext and the listener are checked; the six other values, including Text, go
			// to GameData as given.
			if (GameData.onUploadScore(mkey, Level, score, mftext, vip, zdl,
					Text))
				FHHttp.onUploadScore(listener);
		}
	}

	/** 活动的版本 */
	public static void onActivityVer(String versionNum, String equipment,
			DataListener listener) {
		if (listener != null) {
			if (GameData.onActivityVer(versionNum, equipment))
				FHHttp.onActivityVer(listener);
		}
	}

	/** 查看活动内容 */
	public static void onActivityInfo(int LevelIndex, String versionNum,
			String equipment, String packsizes, DataListener listener) {
		if (listener != null) {
			if (GameData.onActivityInfo(LevelIndex, versionNum, equipment,
					packsizes))
				FHHttp.onActivityInfo(listener);
		}
	}

	/** 活动前往 */
	public static void onActivityInfo_Go(int platform, int mkey,
			DataListener listener) {
		if (listener != null) {
			if (GameData.onActivityInfo_Go(platform, mkey))
				FHHttp.onActivityInfo_Go(listener);
		}
	}

	/** 获取客服信息 */
	public static void onGetCs(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetCs())
				FHHttp.onGetCs(listener);
		}
	}

	/** 获取新Cs */
	public static void onGetNewCs2_0(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetNewCs2_0())
				FHHttp.onGetNewCs2_0(listener);
		}
	}

	public static void onUpdateInfo(String oid, String sex, String age,
			String name, String head, DataListener listener) {
		// Only oid and the listener are required; sex, age, name and head may each be null and are
		// forwarded unchecked.
		if (oid != null && listener != null) {
			if (GameData.onUpdateInfo(oid, sex, age, name, head))
				FHHttp.onUpdateInfo(listener);
		}
	}

	public static void onGetInfo(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetInfo())
				FHHttp.onGetInfo(listener);
		}
	}

	/** 获取用户信息 */
	public static void onPlayerInfo(String address, String othername,
			DataListener listener) {
		if (address != null && listener != null) {
			if (GameData.onPlayerInfo(address, othername))
				FHHttp.onPlayerInfo(listener);
		}
	}

	/** 设置头像 */
	public static void onIconInfo(String iconinfo, DataListener listener) {
		if (iconinfo != null && listener != null) {
			if (GameData.onIconInfo(iconinfo))
				FHHttp.onIconInfo(listener);
		}
	}

	/** 获取徽章 */
	public static void onAddRank(String mftext, DataListener listener) {
		if (mftext != null && listener != null) {
			if (GameData.onAddRank(mftext))
				FHHttp.onAddRank(listener);
		}
	}

	/** 修改游戏内信息 */
	public static void onChange(String mftext, String Text, DataListener listener) {
		// All three values are required, unlike onUpChat and onGetChat, which let Text be null.
		if (mftext != null && Text != null && listener != null) {
			if (GameData.onChange(mftext, Text))
				FHHttp.onChange(listener);
		}
	}

	/** 请求游戏基础信息登陆 */
	public static void onLogin(DataListener listener) {
		if (listener != null) {
			if (GameData.onLogin())
				FHHttp.onLogin(listener);
		}
	}

	/** 任务变更 */
	public static void onTaskChange(int taskId, int numbers,
			DataListener listener) {
		if (listener != null) {
			if (GameData.onTaskChange(taskId, numbers))
				FHHttp.onTaskChange(listener);
		}
	}

	/** 获取任务 */
	public static void onTaskGet(DataListener listener) {
		if (listener != null) {
			if (GameData.onTaskGet())
				FHHttp.onTaskGet(listener);
		}
	}

	/** 荣誉达成 */
	public static void onHonourChange(int honourId, int numbers,
			DataListener listener) {
		if (listener != null) {
			if (GameData.onHonourChange(honourId, numbers))
				FHHttp.onHonourChange(listener);
		}
	}

	/** 领取荣誉奖励 */
	public static void onGetMoney(int honourId, DataListener listener) {
		if (listener != null) {
			if (GameData.onGetMoney(honourId))
				FHHttp.onGetMoney(listener);
		}
	}

	/** 使用道具 */
	public static void onUsePro(int proId, DataListener listener) {
		if (listener != null) {
			if (GameData.onUsePro(proId))
				FHHttp.onUsePro(listener);
		}
	}

	/** 上传聊天内容 */
	public static void onUpChat(String mftext, String Text,
			DataListener listener) {
		if (mftext != null && listener != null) {
			if (GameData.onUpChat(mftext, Text))
				FHHttp.onUpChat(listener);
		}
	}

	/** 获取聊天内容 */
	public static void onGetChat(String mftext, String Text,
			DataListener listener) {
		if (mftext != null && listener != null) {
			if (GameData.onGetChat(mftext, Text))
				FHHttp.onGetChat(listener);
		}
	}

	/** 购买 */
	public static void onBuy(int buyId, DataListener listener) {
		if (listener != null) {
			if (GameData.onBuy(buyId))
				FHHttp.onBuy(listener);
		}
	}

	/** 改名 */
	public static void onChangeName(String mftext, DataListener listener) {
		// mftext is not checked here, only the listener.
		if (listener != null) {
			if (GameData.onChangeName(mftext))
				FHHttp.onChangeName(listener);
		}
	}

	/** 阵容变更 */
	public static void onHeroTeam(int HeroTeam, DataListener listener) {
		if (listener != null) {
			if (GameData.onHeroTeam(HeroTeam))
				FHHttp.onHeroTeam(listener);
		}
	}

	/** 合成将星 */
	public static void onCreateJiang(int mftext, int Text, DataListener listener) {
		if (listener != null) {
			if (GameData.onCreateJiang(mftext, Text))
				FHHttp.onCreateJiang(listener);
		}
	}

	/** 寻访将星 */
	public static void onGetJiang(int xf, int cj, DataListener listener) {
		if (listener != null) {
			if (GameData.onGetJiang(xf, cj))
				FHHttp.onGetJiang(listener);
		}
	}

	/** 读取消息框 */
	public static void onGetESQMessage(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetESQMessage())
				FHHttp.onGetESQMessage(listener);
		}
	}

	/** 保存消息 */
	public static void onSaveMessage(String mftext, DataListener listener) {
		if (listener != null) {
			if (GameData.onSaveMessage(mftext))
				FHHttp.onSaveMessage(listener);
		}
	}

	/** 历史排名 */
	public static void onHistoryRank(DataListener listener) {
		if (listener != null) {
			if (GameData.onHistoryRank())
				FHHttp.onHistoryRank(listener);
		}
	}

	/** 查询我的将星 */
	public static void onCheckMyJiang(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetCheckMyJiang())
				FHHttp.onCheckMyJiang(listener);
		}
	}

	/** 领取超级宝箱 */
	public static void onGetSuperBox(DataListener listener) {
		if (listener != null) {
			if (GameData.onGetSuperBox())
				FHHttp.onGetSuperBox(listener);
		}
	}

	/** 玩家上线时长 */
	public static void onUpTel(String info, long dztime, DataListener listener) {
		if (listener != null) {
			if (GameData.onUpTel(info, dztime))
				FHHttp.onUpTel(listener);
		}
	}

	/** 上次登陆天数 */
	public static void onReline(DataListener listener) {
		if (listener != null) {
			// The only call that skips GameData: no parameters are recorded, and the request goes
			// straight to FHHttp whenever a listener is given.
			FHHttp.onReline(listener);
		}
	}

	public static void main(String args[]) {
		// Type 0 selects the first strType label, and the item id is a free-form string passed
		// through unchanged.
		FHUnit.onReward(0, "恢复体力", 1, 1);
	}
}
