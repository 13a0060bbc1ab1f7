/*
 * Lists what the game needs from its platform; StatisticsService serves the desktop and
 * AndroidStatisticsService Android. Every method returns void: replies arrive later, in
 * StatisticsService through ServiceToGameData on the render thread.
 */
package com.jalnetor.main;

/**
 * What the game asks of its platform: the game server's jobs, analytics and text input.
 * The launchers hand in the implementation.
 */
public interface IStatisticsService {

	/**
	 * Each shown implementation calls exactly one of input or canceled per prompt, on the render
	 * thread.
	 */
	interface EditInputListener {
		void input(String text);

		void canceled();
	}

	void initSMS();

	void onEvent(int index, String label);

	void onLevelMy(int state, int mode, int level);

	void onPurchase(int item, int count, int price);

	/**
	 * Type 2 asks for digits; only the Android dialog enforces maxLength.
	 */
	void onOpenInput(String title, String text, int maxLength, int type, EditInputListener listener);

	void onActivityVer(String channel, String apkVer);

	void onActivityInfo(int ver, String channel, String apkVer, String chaVer);

	void onActivityInfo_Go(int power, int activityId);

	void onNoticeInfo(int pageNo, int pageSize);

	void onCDK(String code);

	void onChangeName(String name);

	void onTopList(int groupId);

	void onMyRank(int groupId);

	void onHistoryRank();

	void onUploadScore(int score, int groupId, int activityId, int feijiID, int vipLv, String nick);

	void onHeroTeam(int id);

	void onCreateJiang(int myId, int fid);

	void onGetJiang(int myId, int fid);

	void onCheckMyJiang();

	void onGetESQMessage();

	void onSaveMessage(String text);

	void onUpTel(String tel, long userId);
}
