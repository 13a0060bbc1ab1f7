package com.jalnetor.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.OnscreenKeyboardType;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.utils.Array;
import com.galvovel.DataListener;
import com.galvovel.FHHttp;
import com.galvovel.FHUnit;
import com.galvovel.FileListener;
import com.galvovel.HttpListener;
import com.galvovel.Log;
import com.galvovel.PhoneData;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.SV_Huodong;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.game.service.ServiceWait;

import unnamed.ClassFieldKeyG;
import unnamed.JsonObject;

/**
 * The game's platform service. The server jobs go through com.galvovel's FHUnit (pointed at the
 * server by the launcher) and each reply is handed to ServiceToGameData on the render thread.
 * Analytics are logged, and recorded through FHUnit where it has an entry. A null server root
 * runs the game offline: no request is sent.
 */
public class StatisticsService implements IStatisticsService {
	private final ServiceToGameData service = ServiceToGameData.serviceToGameData;

	public StatisticsService(String serverRoot) {
		JalneTorGame.isNetwork = serverRoot != null;
		if (!JalneTorGame.isNetwork) {
			return;
		}
		FHHttp.httpListener = new HttpListener() {
			// Requests start on the render thread: the overlay goes up at once, before a fast
			// failure can post its close.
			public void onStart() {
				ServiceWait.get().show();
			}

			public void onFail(String error) {
				Gdx.app.postRunnable(() -> ServiceWait.get().close());
			}

			public void onCom() {
				Gdx.app.postRunnable(() -> ServiceWait.get().close());
			}
		};
	}

	/** A reply parsed by DataListener, handed over on the render thread, once. */
	private interface Ok {
		void run(ClassFieldKeyG reply);
	}

	/** A plain-text reply ("0", "1"), handed over on the render thread, once. */
	private interface Text {
		void run(String reply);
	}

	private static DataListener reply(final Ok ok, final Runnable fail) {
		return new DataListener() {
			boolean answered;

			public void onSuccess(final ClassFieldKeyG result) {
				if (!answered) {
					answered = true;
					Gdx.app.postRunnable(() -> ok.run(result));
				}
			}

			public void onFail(String error) {
				Log.v("StatisticsService", "失败 " + error);
				if (!answered) {
					answered = true;
					Gdx.app.postRunnable(fail);
				}
			}
		};
	}

	private static DataListener text(final Text ok) {
		return new DataListener() {
			boolean answered;

			public void onData(final String raw) {
				if (raw.equals("500") || raw.equals("601")) {
					onFail(raw);
				} else if (!answered) {
					answered = true;
					Gdx.app.postRunnable(() -> ok.run(raw));
				}
			}

			public void onSuccess(ClassFieldKeyG result) {
			}

			public void onFail(String error) {
				Log.v("StatisticsService", "失败 " + error);
				answered = true;
			}
		};
	}

	/** Downloads names[i..] one after another into local Xplane2/, then posts done, or failed at the first failure. */
	private static void download(final Array<String> names, final int i, final Runnable done, final Runnable failed) {
		if (i >= names.size) {
			Gdx.app.postRunnable(done);
			return;
		}
		FHHttp.downFile(names.get(i), new FileListener() {
			public void onSuccess(byte[] data) {
				Gdx.files.local("Xplane2/" + names.get(i)).writeBytes(data, false);
				download(names, i + 1, done, failed);
			}

			public void onFail(String error) {
				Gdx.app.postRunnable(failed);
			}
		});
	}

	private static String name(String[] table, int index) {
		return index >= 0 && index < table.length ? table[index] : "其他" + index;
	}

	/** Start-up sync, one request after another since FHHttp has one thread: switches, switches 2.0, then the save. */
	public void initSMS() {
		service.setChannel(PhoneData.channelUid);
		service.setGameVer(PhoneData.gameVer);
		service.setGameUid(PhoneData.gameUid);
		GameData.uid = PhoneData.uid;
		if (!JalneTorGame.isNetwork) {
			ServiceToGameData.isServiceUpDataGameData_finish = true;
			return;
		}
		FHUnit.onGetCs(reply(r -> {
			service.setCsIndex(r.getInteger("MrSDK"), r.getString("cs"), r.getString("csNewLife"), r.getString("yjzbcs"));
			syncCs2_0();
		}, this::syncCs2_0));
	}

	private void syncCs2_0() {
		FHUnit.onGetNewCs2_0(reply(r -> {
			service.setNewCs2_0(r.getString("cs2"));
			syncGameData();
		}, this::syncGameData));
	}

	private void syncGameData() {
		JsonObject logSign = new JsonObject();
		logSign.put("object", service.getGameData());
		FHUnit.synbasedata(logSign.toString(), reply(service::setGameData,
				() -> ServiceToGameData.isServiceUpDataGameData_finish = true));
	}

	public void onEvent(int index, String label) {
		Log.v("onEvent", name(talkindata.data_type_3, index) + (label == null ? "" : " " + label));
	}

	public void onLevelMy(int state, int mode, int level) {
		String mission = name(talkindata.data_type_2, mode) + level;
		Log.v("onLevelMy", mission + " " + state);
		if (JalneTorGame.isNetwork) {
			if (state == 0) {
				FHUnit.onBeginMission(mission);
			} else if (state == 1) {
				FHUnit.onCompletedMission(mission, null);
			} else {
				FHUnit.onFailedMission(mission, "失败");
			}
		}
	}

	public void onPurchase(int item, int count, int price) {
		String itemName = name(talkindata.data_type_0, item);
		Log.v("onPurchase", itemName + " x" + count + " " + price);
		if (JalneTorGame.isNetwork) {
			FHUnit.onPurchase(3, itemName, count, price);
		}
	}

	public void onOpenInput(String title, String text, int maxLength, int type, final EditInputListener listener) {
		Gdx.input.getTextInput(new TextInputListener() {
			public void input(String input) {
				listener.input(input);
			}

			public void canceled() {
				listener.canceled();
			}
		}, title, text, "", type == 2 ? OnscreenKeyboardType.NumberPad : OnscreenKeyboardType.Default);
	}

	public void onActivityVer(String channel, String apkVer) {
		FHUnit.onActivityVer(channel, apkVer, reply(service::setActivityVer_OK, service::setActivityVer_Fail));
	}

	/** The list, then its pictures not yet stored locally when the server's version is new. */
	public void onActivityInfo(int ver, String channel, String apkVer, String chaVer) {
		FHUnit.onActivityInfo(ver, channel, apkVer, chaVer, reply(r -> {
			service.setActivityInfo_List(r);
			if (!service.getActivityVerIsNew()) {
				service.setActivityInfo_noDownOK();
				return;
			}
			Array list = service.getSV_HuoDong();
			String[] pics = new String[list.size];
			for (int i = 0; i < pics.length; i++) {
				pics[i] = ((SV_Huodong) list.get(i)).getPic();
			}
			download(service.getNoticePic(pics), 0, service::setActivityInfo_downOK, service::setActivityVer_Fail);
		}, service::setActivityVer_Fail));
	}

	/** The group, then its picture and rule files not yet stored locally. */
	public void onActivityInfo_Go(int power, int activityId) {
		FHUnit.onActivityInfo_Go(power, activityId, reply(r -> {
			service.setActivityInfo_Go_Array(r);
			download(service.getNoticePic(new String[] { service.getSV_huoDong_Go_PIC(), service.getSV_huoDong_Go_RULE() }),
					0, service::setActivityInfo_Go_DownOK, service::setActivityInfo_Go_Fail);
		}, service::setActivityInfo_Go_Fail));
	}

	public void onNoticeInfo(int pageNo, int pageSize) {
		FHUnit.onNoticeInfo(pageNo, pageSize, reply(service::setGongGao_OK, service::setGongGao_Fail));
	}

	/** A reply without "state" is a code the server does not know. */
	public void onCDK(String code) {
		FHUnit.onCDK(code, reply(r -> service.setCKD_OK(r.getInteger("state") == null ? null : r), service::setCDK_Fail));
	}

	public void onChangeName(String name) {
		FHUnit.onChangeName(name, text(r -> {
			if (r.equals("0")) {
				service.setChangeName();
			}
		}));
	}

	public void onTopList(int groupId) {
		FHUnit.onTopList(groupId, reply(service::setTopList_OK, service::setTopList_Fail));
	}

	public void onMyRank(int groupId) {
		FHUnit.onMyRank(groupId, reply(service::setMyRank_OK, service::setMyRank_Fail));
	}

	public void onHistoryRank() {
		FHUnit.onHistoryRank(reply(service::setHistoryRank, () -> {
		}));
	}

	/** A reply without "result" refuses the score, with the server's "msg". */
	public void onUploadScore(int score, int groupId, int activityId, int feijiID, int vipLv, String nick) {
		FHUnit.onUploadScore(score, groupId, activityId, GameData.cheat, feijiID, vipLv, nick, reply(r -> {
			if (r.getString("result") != null) {
				service.setUploadScore_OK(r);
			} else {
				service.setUploadScore_Fail_cheat(r.getString("msg"));
			}
		}, service::setUploadScore_Fail));
	}

	public void onHeroTeam(int id) {
		FHUnit.onHeroTeam(id, reply(service::setHeroTeam, service::setHeroTeam_Fail));
	}

	public void onCreateJiang(int myId, int fid) {
		FHUnit.onCreateJiang(myId, fid, text(service::setCreateJiang));
	}

	public void onGetJiang(int myId, int fid) {
		FHUnit.onGetJiang(myId, fid, text(service::setGetJiang));
	}

	public void onCheckMyJiang() {
		FHUnit.onCheckMyJiang(reply(service::setCheckMyJiang, () -> {
		}));
	}

	public void onGetESQMessage() {
		FHUnit.onGetESQMessage(reply(service::setGetESQMessage, () -> {
		}));
	}

	public void onSaveMessage(String text) {
		FHUnit.onSaveMessage(text, text(service::setSaveMessage));
	}

	public void onUpTel(String tel, long userId) {
		FHUnit.onUpTel(tel, userId, text(service::setUpTel));
	}
}
