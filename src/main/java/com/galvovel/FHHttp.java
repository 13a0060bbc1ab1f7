/*
 * Sends the game's server requests as numbered jobs and reports each reply to a listener kept in a
 * fixed slot. A caller stores a DataListener in sl[index] and calls sendHandler, which either
 * posts the index to a main-looper handler or calls startThread directly. startThread starts a
 * timer thread and a sender thread for that index. The sender calls httpPost with an endpoint URL
 * and a GameData body, then passes the reply text, or "500" after an exception, to sl[index] if
 * that slot is still set. The timer, unless httpPost interrupts it first, clears the slot and
 * reports "601". init and init_ZBS rebuild the URL fields from a server root.
 */
package com.galvovel;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ClassFieldKeyG;

public class FHHttp
{
 	/**
 	 * Path segment that setURL puts after the server root, both in the endpoint template and in
 	 * the download base.
 	 */
 	private static String ProjectName = "feiji2";
	/**
	 * Base URL that connect prefixes to file names. setURL replaces it with root + "/feiji2/",
	 * which has no version/ segment.
	 */
	private static String URL_DOWNURL = "http://192.168.1.111:8080/feiji2/version/";
	/**
	 * Template for game endpoints: String.format puts the action name in place of %s, so action
	 * "detail" gives .../feiji2/user/detail.do. The fields below are formatted from this default
	 * once, when the class loads, and only change when setURL reformats them.
	 */
	private static String URL_BASE = "http://192.168.1.111:8080/feiji2/user/%s.do";
	
	/**
	 * Ranking-server template, used only by setURL_ZBS. The seven ranking URLs are formatted from
	 * URL_BASE when the class loads and move to this template only after init_ZBS.
	 */
	private static String URL_BASE_ZhengBaSai = "http://192.168.1.111:8080/zbRank/user/%s.do";
	/**
	 * 注册用户
	 */
	static String URL_REG = String.format(URL_BASE, "addMachine");
	/**
	 * 基础数据同步
	 */
	static String URL_BASEDATA = String.format(URL_BASE, "syncData");
	/**
	 * 游戏数据同步
	 */
	static String URL_PURCHASEANDREWARD = String.format(URL_BASE, "saveResource");
	/**
	 * 计费请求
	 */
	static String URL_CHARGE = String.format(URL_BASE, "buy");
	/**
	 * 任务数据同步
	 */
	static String URL_MISSON = String.format(URL_BASE, "node");
	/**
	 * 朋友表
	 */
	static String URL_FRIENDLIST = String.format(URL_BASE, "friend");
	/**
	 * 朋友事件
	 */
	static String URL_FRIENDEVENT = String.format(URL_BASE, "friendEvent");
	
	
	/**
	 * Mail list endpoint, request index 8.
	 */
	static String URL_MAILLIST = String.format(URL_BASE, "mailList");
	/**
	 * Single-mail endpoint, request index 9.
	 */
	static String URL_MAILGet = String.format(URL_BASE, "getMail");
	/**
	 * 反馈
	 */
	static String URL_FEEDBACK = String.format(URL_BASE, "suggest");
	/**
	 * cdk
	 */
	static String URL_CDK = String.format(URL_BASE, "u_useCdKey");
	
	/**
	 * 排行榜
	 */
	static String URL_TOPLIST = String.format(URL_BASE, "u_topRank");
	/**
	 * Own-rank endpoint, index 35. setURL_ZBS points it at the ranking server.
	 */
	static String URL_MyRank = String.format(URL_BASE, "u_myRank");
	
	/**
	 * 玩家信息
	 */
	static String URL_USERINFO = String.format(URL_BASE, "detail");
	
	/**
	 * 公告信息
	 */
	static String URL_NOTICEINFO = String.format(URL_BASE, "u_getNotice");
	
	/**
	 * 上传积分
	 */
	static String URL_UPLOADSCORE = String.format(URL_BASE, "u_upSorce");
	/**
	 * 活动信息
	 */
	static String URL_ACTIVITYINFO = String.format(URL_BASE, "u_getActivity");
	/**
	 * Activity version endpoint, index 45.
	 */
	static String URL_ACTIVITYVER = String.format(URL_BASE, "u_getActivityVer");
	/**
	 * Group activity endpoint, index 33. setURL_ZBS points it at the ranking server.
	 */
	static String URL_ACTIVITYINFO_GO = String.format(URL_BASE, "u_getGroupO");
	/**
	 * Box date update endpoint, index 46.
	 */
	static String URL_SUPERBOX = String.format(URL_BASE, "u_updateBoxDate");
	/**
	 * 更新文件信息
	 */
	static String URL_UPDATEINFO = String.format(URL_BASE, "verFiles");
	/**
	 * 上传极速数据
	 */
	static String URL_PLAYERINFO = String.format(URL_BASE, "saveUser");
	/**
	 * 获取极速数据
	 */
	static String URL_GETINFO = String.format(URL_BASE, "getUser");
	/**
	 * 获取头像地址
	 */
	static String URL_ICONINFO = String.format(URL_BASE, "getIcon");
	/**
	 * 提升等级
	 */
	static String URL_AddRANK = String.format(URL_BASE, "upStarLv");
	/**
	 * 更换角色
	 */
	static String URL_CHANGE = String.format(URL_BASE, "upStarIndex");
	/**
	 * 登陆检测
	 */
	static String URL_LOGIN = String.format(URL_BASE, "denglu");
	/**
	 * 任务状态
	 */
	static String URL_TASKCHANGE = String.format(URL_BASE, "upTaskSta");
	/**
	 * 获取任务
	 */
	static String URL_TASKGET = String.format(URL_BASE, "getTaskCon");
	/**
	 * 荣誉状态
	 */
	static String URL_HONOURCHANGE = String.format(URL_BASE, "upHonour");
	/**
	 * 消耗积分
	 */
	static String URL_GETMONEY = String.format(URL_BASE, "getMoney");
	/**
	 * 使用道具
	 */
	static String URL_USEPRO = String.format(URL_BASE, "usePro");
	/**
	 * 上传聊天
	 */
	static String URL_UPCHAT = String.format(URL_BASE, "upChat");
	/**
	 * 获取聊天
	 */
	static String URL_GETCHAT = String.format(URL_BASE, "getChat");
	/**
	 * 购买配置
	 */
	static String URL_BUY = String.format(URL_BASE, "buyMoney");
	/**
	 * 重连接
	 */
	static String URL_RELINE = String.format(URL_BASE, "reline");
	/**
	 * 修改名字
	 */
	static String URL_ChangeName = String.format(URL_BASE, "u_updateName");
	
	/**
	 * 存储游戏数据
	 */
	static String URL_GameUpData = String.format(URL_BASE, "u_updateGamedata");
	
	/**
	 * 获取联机数据
	 */
	static String URL_HeroTeam = String.format(URL_BASE, "u_getlian");
	
	/**
	 * 上传将领信息
	 */
	static String URL_CreateJiang = String.format(URL_BASE, "u_createJiang");
	
	/**
	 * 获取将领信息
	 */
	static String URL_getJiang = String.format(URL_BASE, "u_getJiang");
	
	/**
	 * 获取前后名人员仪表盘信息
	 */
	static String URL_getESQMessage = String.format(URL_BASE, "u_getMessage");
	
	/**
	 * 上传仪表盘信息
	 */
	static String URL_getSaveMessage = String.format(URL_BASE, "u_saveMessage");
	
	/**
	 * 历史排行
	 */
	static String URL_historyRank = String.format(URL_BASE, "u_historyRank");
	/**
	 * Jiang check endpoint, index 43. setURL_ZBS points it at the ranking server.
	 */
	static String URL_CheckMyJiang = String.format(URL_BASE, "u_checkMyJiang");
	/**
	 * 上传联系方式
	 */
	static String URL_upTel = String.format(URL_BASE, "u_upTel");
	
	/**
	 * 获取充值信息
	 */
	static String URL_CS = String.format(URL_BASE, "u_getCs");
	
	/**
	 * Recharge config endpoint, index 48. Only setURL moves it off the project path.
	 */
	static String URL_NewCS2_0 = String.format(URL_BASE, "getCs");
	
	
	/**
	 * Rebuilds every endpoint that setURL_ZBS does not set. For example, root R gives the template
	 * R/feiji2/user/%s.do and the URL_REG value R/feiji2/user/addMachine.do. The seven ranking
	 * URLs keep their previous values.
	 */
	private static void setURL(String root)
	{
		// Has to be assigned first, because each String.format below reads the new template.
		URL_BASE = root + "/"+ProjectName+"/user/%s.do";
		URL_DOWNURL = root + "/"+ProjectName+"/";
		URL_REG = String.format(URL_BASE, "addMachine");
		URL_BASEDATA = String.format(URL_BASE, "syncData");
	    URL_PURCHASEANDREWARD = String.format(URL_BASE, "saveResource");
		URL_CHARGE = String.format(URL_BASE, "buy");
		URL_MISSON = String.format(URL_BASE, "node");
		URL_FRIENDLIST = String.format(URL_BASE, "friend");
		URL_FRIENDEVENT = String.format(URL_BASE, "friendEvent");
		URL_MAILLIST = String.format(URL_BASE, "mailList");
		URL_MAILGet = String.format(URL_BASE, "getMail");
		URL_FEEDBACK = String.format(URL_BASE, "suggest");
		URL_CDK = String.format(URL_BASE, "u_useCdKey");
		URL_USERINFO = String.format(URL_BASE, "detail");
		URL_NOTICEINFO = String.format(URL_BASE, "u_getNotice");
		URL_ACTIVITYVER = String.format(URL_BASE, "u_getActivityVer");
		URL_ACTIVITYINFO = String.format(URL_BASE, "u_getActivity");
		URL_UPDATEINFO = String.format(URL_BASE, "verFiles");
		URL_PLAYERINFO = String.format(URL_BASE, "saveUser");
		URL_GETINFO = String.format(URL_BASE, "getUser");
		URL_ICONINFO = String.format(URL_BASE, "getIcon");
		URL_AddRANK = String.format(URL_BASE, "upStarLv");
		URL_CHANGE = String.format(URL_BASE, "upStarIndex");
		URL_LOGIN = String.format(URL_BASE, "denglu");
		URL_TASKCHANGE = String.format(URL_BASE, "upTaskSta");
		URL_TASKGET = String.format(URL_BASE, "getTaskCon");
		URL_HONOURCHANGE = String.format(URL_BASE, "upHonour");
		URL_GETMONEY = String.format(URL_BASE, "getMoney");
		URL_USEPRO = String.format(URL_BASE, "usePro");
		URL_UPCHAT = String.format(URL_BASE, "upChat");
		URL_GETCHAT = String.format(URL_BASE, "getChat");
		URL_BUY = String.format(URL_BASE, "buyMoney");
		URL_RELINE = String.format(URL_BASE, "reline");
		URL_ChangeName = String.format(URL_BASE, "u_updateName");
		URL_GameUpData = String.format(URL_BASE, "u_updateGamedata");
		URL_HeroTeam = String.format(URL_BASE, "u_getlian");
		URL_CreateJiang = String.format(URL_BASE, "u_createJiang");
		URL_getJiang = String.format(URL_BASE, "u_getJiang");
		URL_getESQMessage = String.format(URL_BASE, "u_getMessage");
		URL_getSaveMessage = String.format(URL_BASE, "u_saveMessage");
		URL_SUPERBOX = String.format(URL_BASE, "u_updateBoxDate");
		URL_CS = String.format(URL_BASE, "u_getCs");
		// Built straight from root under /portal/ instead of URL_BASE, so ProjectName does not
		// apply to this URL.
		URL_NewCS2_0 = String.format(root + "/portal/user/%s.do", "getCs");
    }
	/**
	 * Points the ranking endpoints at root + "/zbRank/user/". It runs separately from setURL, so
	 * the ranking server can have a different root than the game server.
	 */
	private static void setURL_ZBS(String root)
	{
         URL_BASE_ZhengBaSai = root + "/"+"zbRank"+"/user/%s.do";
		 URL_TOPLIST = String.format(URL_BASE_ZhengBaSai, "u_topRank");
		 URL_MyRank = String.format(URL_BASE_ZhengBaSai, "u_myRank");
		 URL_UPLOADSCORE = String.format(URL_BASE_ZhengBaSai, "u_upSorce");
		 URL_historyRank = String.format(URL_BASE_ZhengBaSai, "u_historyRank");
		 URL_CheckMyJiang = String.format(URL_BASE_ZhengBaSai, "u_checkMyJiang");
		 URL_ACTIVITYINFO_GO = String.format(URL_BASE_ZhengBaSai, "u_getGroupO");
		 URL_upTel  = String.format(URL_BASE_ZhengBaSai, "u_upTel");
    }

	/**
	 * 数据监听
	 */
	static DataListener sl[] = new DataListener[50];
	
	/**
	 * Set only if FHUnit.FHActivity is non-null when the class first loads; otherwise it stays
	 * null for the life of the process. Whether it is null decides both how sendHandler dispatches
	 * and which transport httpPost uses.
	 */
	private static Handler handler;
	static
	{
		//防止没有Activity环境报错
		//如果从子线程中调用httpPost
		//会出现androidhandler 没有looper错误
		if(FHUnit.FHActivity != null)
		{
			  // Bound to the main looper, so messages can be sent to it from any thread.
			  handler = FHHandler.create(FHUnit.FHActivity.getMainLooper());
		}
	};
	//发送线程和超时时间线程
	private static Thread thread = null;
	/**
	 * The sender thread per request index, kept so the timer for the same index can interrupt it.
	 * Like sl (50 slots, indices 1 to 48 used), it tracks only the latest request per index.
	 */
	private static Thread[] threadSend = new Thread[50];
	 
	/**
	 * The timer thread per index. When a request finishes, stopTimeOutThread interrupts it, so its
	 * sleep ends with an InterruptedException and the 601 branch never runs.
	 */
	private static Thread[] threadTimeOut = new Thread[50];
	
	/**
	 * Optional global observer: onStart after each dispatch, onFail with the exception message,
	 * and onCom after a request that threw nothing.
	 */
	public static HttpListener httpListener;
	
	/**
	 * Starts the timer and then the sender for one index. A second call for the same index before
	 * the first request ends overwrites both thread entries, so from then on only the newer
	 * threads can be reached through the arrays.
	 */
	static void startThread(int index)
	{
		threadTimeOut[index] = new Thread()
		{
			public void run()
			{
				try 
				{
					// These six indices (upChat, getChat, upStarLv, node, denglu and
					// u_historyRank) wait 10 s; all other indices wait 5 s.
					if ( index == 29 ||index == 30 ||index == 21 ||index == 5 || index ==23 || index ==42) {
						 Thread.sleep(10000);
					}
					else
					{
						 Thread.sleep(5000);
					} 
					// A delivered reply does not clear the slot, so the only thing that stops a
					// 601 after success is httpPost interrupting this sleep. A null slot means no
					// listener is registered, or the timeout was already reported.
					if(sl[index] != null)
					{
						//父线程HttpPost在等待中
						try{
					        //结束发送线程
					        threadSend[index].interrupt();
						}catch (Exception e) {
							e.printStackTrace();
						}
						//通知监听超时
						// The listener is let go first, so a reply that still comes reaches no one.
						DataListener timedOut = sl[index];
						sl[index] = null;
						timedOut.onData("601");
						// httpPost also resets this flag when the send finishes.
						connecting = false;
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			};
		};
		// The timer starts before the sender is even created, so the timeout covers thread
		// start-up as well as the request.
		threadTimeOut[index].start();//超时线程启动
		// Maps each index to its sender. Indices 1, 2, 5 and 36 use dedicated thread classes. The
		// others wrap the static Thread fields below as Runnables, so each call gets a fresh
		// Thread while the same run() body is reused.
		switch (index) 
		{
		case 1:
			thread = new FHHttpReg();
			break;
		case 2:
			thread = new FHHttpBaseData();
			break;
		case 3:
			thread = new Thread(sendPurchaseAndReward);
			break;
		case 4:
			thread = new Thread(sendCharge);
			break;
		case 5:
			thread = new FHHttpMission();
			break;
		case 6:
			thread = new Thread(sendFriendList);
			break;
		case 7:
			thread = new Thread(sendFriendEvent);
			break;
		case 8:
			thread = new Thread(sendMailList);
			break;
		case 9:
			thread = new Thread(sendMailGet);
			break;
		case 10:
			thread = new Thread(sendFeedback);
			break;
		case 11:
			thread = new Thread(sendCDK);
			break;
		case 12:
			thread = new Thread(sendTopList);
			break;
		case 13:
			thread = new Thread(sendUserInfo);
			break;
		case 14:
			thread = new Thread(sendNoticeInfo);
			break;
		case 15:
			thread = new Thread(sendUploadScore);
			break;
		case 16:
			thread = new Thread(sendActivityInfo);
			break;
		case 17:
			thread = new Thread(sendUpdateInfo);
			break;
		case 18:
			thread = new Thread(sendPlayerInfo);
			break;
		case 19:
			thread = new Thread(sendGetInfo);
			break;
		case 20:
			thread = new Thread(sendIconInfo);
			break;
		case 21:
			thread = new Thread(sendAddRank);
			break;
		case 22:
			thread = new Thread(sendChange);
			break;
		case 23:
			thread = new Thread(sendLogin);
			break;
		case 24:
			thread = new Thread(sendTaskChange);
			break;
		case 25:
			thread = new Thread(sendTaskGet);
			break;
		case 26:
			thread = new Thread(sendHonourChange);
			break;
		case 27:
			thread = new Thread(sendGetMoney);
			break;
		case 28:
			thread = new Thread(sendUsePro);
			break;
		case 29:
			thread = new Thread(sendUpChat);
			break;
		case 30:
			thread = new Thread(sendGetChat);
			break;
			
		case 31:
			thread = new Thread(sendBuy);
			break;
		case 32:
			thread = new Thread(sendReline);
			break;
		case 33:
			thread = new Thread(sendActivityInfo_Go);
			break;
		case 34:
			thread = new Thread(sendChangeName);
			break;
		case 35:
			thread = new Thread(sendMyRank);
			break;
		case 36:
			thread = new FHHttpGameUpData();
			break;
		case 37:
			thread = new Thread(sendHeroTeam);
			break;
		case 38:
			thread = new Thread(sendCreateJiang);
			break;
		case 39:
			thread = new Thread(sendGetJiang);
			break;
		case 40:
			thread = new Thread(sendGetESQMessage);
			break;
		case 41:
			thread = new Thread(sendSaveMessage);
			break;
		case 42:
			thread = new Thread(sendHistoryRank);
			break;
		case 43:
			thread = new Thread(sendCheckMyJiang);
			break;
		case 44:
			thread = new Thread(sendUpTel);
			break;	
		case 45:
			thread = new Thread(sendActivityVer);
			break;		
		case 46:
			thread = new Thread(sendSuperBox);
			break;
		case 47:
			thread = new Thread(sendCs);
			break;
		case 48:
			thread = new Thread(sendNewCs2_0);
			
		default:
			break;
		}
		// Stored so that the timer, which is already running, can interrupt this sender.
		threadSend[index] = thread;
		thread.start();
	}
	/**
	 * 有handler时通过handler通知主线程调用 startThread(index);
	 * @param index
	 */
	private static void sendHandler(int index)
	{
		// With a handler, the index travels in msg.arg1. Without one, startThread and both new
		// threads are created right here on the caller's thread.
		if(handler != null)
		{
			Message msg = handler.obtainMessage();
			msg.arg1 = index;
			handler.sendMessage(msg);
		}
		else
		{
			//非FHActivity模式
			//或者主界面调用
			startThread(index);
		}
		// Fires once the request is queued or started, not when a connection opens or a reply
		// arrives.
		if (httpListener != null) 
		{
			httpListener.onStart();
		}
	}

	/**
	 * Pattern shared by every on... method that takes a listener: write the slot, then dispatch.
	 * The slot has to be written before sendHandler, because both the timer and the sender read
	 * it.
	 */
	protected static void onGetNewCs2_0(DataListener listener)
    {
    	sl[48] = listener;
    	sendHandler(48);
    }
	/**
	 * Sender body for index 48, run inside a new Thread by startThread. It posts
	 * GameData.jsonNewCs2_0 and hands the reply text, or "500", to the slot's listener unless the
	 * timer has cleared the slot.
	 */
	private static Thread sendNewCs2_0 = new Thread()
	{
    	public void run() {
    		// Blocks until the reply is read or the request fails, and stops this index's timer
    		// before returning.
    		String data = httpPost(URL_NewCS2_0, GameData.jsonNewCs2_0,48);
    		if(sl[48] != null)
    		{
    			sl[48].onData(data);
    		}
    	};
    };
	
	/**
	 * Recharge info request, index 47, posted to URL_CS.
	 */
	protected static void onGetCs(DataListener listener)
    {
    	sl[47] = listener;
    	sendHandler(47);
    }
	/**
	 * Same shape as sendNewCs2_0 but posts GameData.jsonCs. The remaining send... fields differ
	 * only in URL, body field and index.
	 */
	private static Thread sendCs = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CS, GameData.jsonCs,47);
    		if(sl[47] != null)
    		{
    			sl[47].onData(data);
    		}
    	};
    };
	
	
	/**
	 * Box date update, index 46.
	 */
	protected static void onGetSuperBox(DataListener listener)
    {
    	sl[46] = listener;
    	sendHandler(46);
    }
	private static Thread sendSuperBox = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_SUPERBOX, GameData.jsonSuperBox,46);
    		if(sl[46] != null)
    		{
    			sl[46].onData(data);
    		}
    	};
    };
	
	
	
	/**
	 * Activity version query, index 45.
	 */
	protected static void onActivityVer(DataListener listener)
    {
    	sl[45] = listener;
    	sendHandler(45);
    }
	private static Thread sendActivityVer = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_ACTIVITYVER, GameData.jsonActivityVer,45);
    		if(sl[45] != null)
    		{
    			sl[45].onData(data);
    		}
    	};
    };
	
	
	/**
	 * Contact upload, index 44, sent to the ranking server after init_ZBS.
	 */
	protected static void onUpTel(DataListener listener)
    {
    	sl[44] = listener;
    	sendHandler(44);
    }
	private static Thread sendUpTel = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_upTel, GameData.jsonUpTel,44);
    		if(sl[44] != null)
    		{
    			sl[44].onData(data);
    		}
    	};
    };
	
	
	
	/**
	 * Jiang check, index 43.
	 */
	protected static void onCheckMyJiang(DataListener listener)
    {
    	sl[43] = listener;
    	sendHandler(43);
    }
	private static Thread sendCheckMyJiang = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CheckMyJiang, GameData.jsonCheckMyJiang,43);
    		if(sl[43] != null)
    		{
    			sl[43].onData(data);
    		}
    	};
    };
	
	/**
	 * History rank, index 42; one of the six indices with a 10 s timeout.
	 */
	protected static void onHistoryRank(DataListener listener)
    {
    	sl[42] = listener;
    	sendHandler(42);
    }
	private static Thread sendHistoryRank = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_historyRank, GameData.jsonHistoryRank,42);
    		if(sl[42] != null)
    		{
    			sl[42].onData(data);
    		}
    	};
    };
	
	
	/**
	 * Dashboard upload, index 41.
	 */
	protected static void onSaveMessage(DataListener listener)
    {
    	sl[41] = listener;
    	sendHandler(41);
    }
	private static Thread sendSaveMessage = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_getSaveMessage, GameData.jsonSaveMessage,41);
    		if(sl[41] != null)
    		{
    			sl[41].onData(data);
    		}
    	};
    };
	
	/**
	 * Neighbouring-rank dashboard fetch, index 40.
	 */
	protected static void onGetESQMessage(DataListener listener)
    {
    	sl[40] = listener;
    	sendHandler(40);
    }
	private static Thread sendGetESQMessage = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_getESQMessage, GameData.jsonGetESQMessage,40);
    		if(sl[40] != null)
    		{
    			sl[40].onData(data);
    		}
    	};
    };
	
	/**
	 * Jiang fetch, index 39.
	 */
	protected static void onGetJiang(DataListener listener)
    {
    	sl[39] = listener;
    	sendHandler(39);
    }
	private static Thread sendGetJiang = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_getJiang, GameData.jsonGetJiang,39);
    		if(sl[39] != null)
    		{
    			sl[39].onData(data);
    		}
    	};
    };
	
	/**
	 * Jiang upload, index 38.
	 */
	protected static void onCreateJiang(DataListener listener)
    {
    	sl[38] = listener;
    	sendHandler(38);
    }
	private static Thread sendCreateJiang = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CreateJiang, GameData.jsonCreateJiang,38);
    		if(sl[38] != null)
    		{
    			sl[38].onData(data);
    		}
    	};
    };
	
	
	/**
	 * Online team data fetch, index 37.
	 */
	protected static void onHeroTeam(DataListener listener)
    {
    	sl[37] = listener;
    	sendHandler(37);
    }
	private static Thread sendHeroTeam = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_HeroTeam, GameData.jsonHeroTeam,37);
    		if(sl[37] != null)
    		{
    			sl[37].onData(data);
    		}
    	};
    };
	
	
	/**
	 * Game data upload, index 36. For this index, startThread runs FHHttpGameUpData rather than
	 * sendGameUpData.
	 */
	protected static void onGameUpData(DataListener listener)
    {
    	sl[36] = listener;
    	sendHandler(36);
    }
	private static Thread sendGameUpData = new Thread()
	{
    	public void run() {
    		// With a null param, httpPost sends the json field empty.
    		String data = httpPost(URL_GameUpData, null,36);
    		if(sl[36] != null)
    		{
    			sl[36].onData(data);
    		}
    	};
    };
	
	
    /**
     * Own rank, index 35.
     */
    protected static void onMyRank(DataListener listener)
    {
    	sl[35] = listener;
    	sendHandler(35);
    }
	private static Thread sendMyRank = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_MyRank, GameData.jsonMyRank,35);
    		if(sl[35] != null)
    		{
    			sl[35].onData(data);
    		}
    	};
    };
	/**
	 * Name change, index 34.
	 */
	protected static void onChangeName(DataListener listener)
    {
    	sl[34] = listener;
    	sendHandler(34);
    }
	private static  Thread sendChangeName = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_ChangeName, GameData.jsonChangeName,34);
    		if(sl[34] != null)
    		{
    			sl[34].onData(data);
    		}
    	};
    };
	/**
	 * Reconnect, index 32. Its sender posts an empty json field.
	 */
	protected static void onReline(DataListener listener)
    {
    	sl[32] = listener;
    	sendHandler(32);
    }
	private static  Thread sendReline = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_RELINE, null,32);
    		if(sl[32] != null)
    		{
    			sl[32].onData(data);
    		} 
    	};
    };
	/**
	 * Purchase config, index 31.
	 */
	protected static void onBuy(DataListener listener)
    {
    	sl[31] = listener;
    	sendHandler(31);
    }
	private static  Thread sendBuy = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_BUY, GameData.jsonBuy,31);
    		if(sl[31] != null)
    		{
    			sl[31].onData(data);
    		}
    	};
    };
    /**
     * Chat fetch, index 30, with a 10 s timeout.
     */
    protected static void onGetChat(DataListener listener)
    {
    	sl[30] = listener;
    	sendHandler(30);
    }
	private static  Thread sendGetChat = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_GETCHAT, GameData.jsonGetChat,30);
    		if(sl[30] != null)
    		{
    			sl[30].onData(data);
    		}
    	};
    };
    /**
     * Chat upload, index 29, with a 10 s timeout.
     */
    protected static void onUpChat(DataListener listener)
    {
    	sl[29] = listener;
    	sendHandler(29);
    }
	private static  Thread sendUpChat = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_UPCHAT, GameData.jsonUpChat,29);
    		if(sl[29] != null)
    		{
    			sl[29].onData(data);
    		}
    	};
    };
    /**
     * Item use, index 28.
     */
    protected static void onUsePro(DataListener listener)
    {
    	sl[28] = listener;
    	sendHandler(28);
    }
	private static  Thread sendUsePro = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_USEPRO, GameData.jsonUsePro,28);
    		if(sl[28] != null)
    		{
    			sl[28].onData(data);
    		}
    	};
    };
    /**
     * Points spend, index 27.
     */
    protected static void onGetMoney(DataListener listener)
    {
    	sl[27] = listener;
    	sendHandler(27);
    }
	private static  Thread sendGetMoney = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_GETMONEY, GameData.jsonGetMoney,27);
    		if(sl[27] != null)
    		{
    			sl[27].onData(data);
    		}
    	};
    };
    /**
     * Honour update, index 26.
     */
    protected static void onHonourChange(DataListener listener)
    {
    	sl[26] = listener;
    	sendHandler(26);
    }
	private static  Thread sendHonourChange = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_HONOURCHANGE, GameData.jsonHonourChange,26);
    		if(sl[26] != null)
    		{
    			sl[26].onData(data);
    		}
    	};
    };
    /**
     * Task fetch, index 25.
     */
    protected static void onTaskGet(DataListener listener)
    {
    	sl[25] = listener;
    	sendHandler(25);
    }
	private static  Thread sendTaskGet = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_TASKGET, GameData.jsonTaskGet,25);
    		if(sl[25] != null)
    		{
    			sl[25].onData(data);
    		}
    	};
    };
    /**
     * Task status update, index 24.
     */
    protected static void onTaskChange(DataListener listener)
    {
    	sl[24] = listener;
    	sendHandler(24);
    }
	private static  Thread sendTaskChange = new Thread()
	{
    	public void run() {
    		// Body comes from GameData.jsonTaskChage; the field name is used as it is spelled
    		// there.
    		String data = httpPost(URL_TASKCHANGE, GameData.jsonTaskChage,24);
    		if(sl[24] != null)
    		{
    			sl[24].onData(data);
    		}
    	};
    };
    /**
     * Login check, index 23, with a 10 s timeout.
     */
    protected static void onLogin(DataListener listener)
	{
    	sl[23] = listener;
    	sendHandler(23);
	}
	private static  Thread sendLogin = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_LOGIN, GameData.jsonLogin,23);
    		if(sl[23] != null)
    		{
    			sl[23].onData(data);
    		}
    	};
    };
    /**
     * Character switch, index 22.
     */
    protected static void onChange(DataListener listener)
	{
    	sl[22] = listener;
    	sendHandler(22);
	}
	private static  Thread sendChange = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CHANGE, GameData.jsonChange,22);
    		if(sl[22] != null)
    		{
    			sl[22].onData(data);
    		}
    	};
    };
    /**
     * Level raise, index 21, with a 10 s timeout.
     */
    protected static void onAddRank(DataListener listener)
	{
    	sl[21] = listener;
    	sendHandler(21);
	}
	private static  Thread sendAddRank = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_AddRANK, GameData.jsonAddRank,21);
    		if(sl[21] != null)
    		{
    			sl[21].onData(data);
    		}
    	};
    };
    /**
     * Avatar URL fetch, index 20.
     */
    protected static void onIconInfo(DataListener listener)
	{
    	sl[20] = listener;
    	sendHandler(20);
	}
	private static  Thread sendIconInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_ICONINFO, GameData.jsonIconInfo,20);
    		if(sl[20] != null)
    		{
    			sl[20].onData(data);
    		}
    	};
    };
    /**
     * Player data fetch, index 19.
     */
    protected static void onGetInfo(DataListener listener)
	{
    	sl[19] = listener;
    	sendHandler(19);
	}
	private static  Thread sendGetInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_GETINFO, GameData.jsonGetInfo,19);
    		if(sl[19] != null)
    		{
    			sl[19].onData(data);
    		}
    	};
    };
    /**
     * Player data upload, index 18.
     */
    protected static void onPlayerInfo(DataListener listener)
	{
    	sl[18] = listener;
    	sendHandler(18);
	}
	private static  Thread sendPlayerInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_PLAYERINFO, GameData.jsonPlayerInfo,18);
    		if(sl[18] != null)
    		{
    			sl[18].onData(data);
    		}
    	};
    };
    /**
     * Update file list, index 17.
     */
    protected static void onUpdateInfo(DataListener listener)
	{
    	sl[17] = listener;
    	sendHandler(17);
	}
	private static  Thread sendUpdateInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_UPDATEINFO, GameData.jsonUpdateInfo,17);
    		if(sl[17] != null)
    		{
    			sl[17].onData(data);
    		}
    	};
    };
	/**
	 * Activity info, index 16.
	 */
	protected static void onActivityInfo(DataListener listener)
	{
		sl[16] = listener;
		sendHandler(16);
	}
	private static  Thread sendActivityInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_ACTIVITYINFO, GameData.jsonActivityInfo,16);
    		if(sl[16] != null)
    		{
    			sl[16].onData(data);
    		}
    	};
    };
    
    /**
     * Group activity, index 33. It is placed here, out of index order, and is sent to the ranking
     * server after init_ZBS.
     */
    protected static void onActivityInfo_Go(DataListener listener)
	{
		sl[33] = listener;
		sendHandler(33);
	}
	private static  Thread sendActivityInfo_Go = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_ACTIVITYINFO_GO, GameData.jsonActivityInfo_Go,33);
    		if(sl[33] != null)
    		{
    			sl[33].onData(data);
    		}
    	};
    };
    /**
     * Score upload, index 15. It goes to the ranking server only after init_ZBS.
     */
    protected static void onUploadScore(DataListener listener)
	{
		sl[15] = listener;
		sendHandler(15);
	}
	private static  Thread sendUploadScore = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_UPLOADSCORE, GameData.jsonUploadScore,15);
    		if(sl[15] != null)
    		{
    			sl[15].onData(data);
    		}
    	};
    };
	/**
	 * Notice fetch, index 14.
	 */
	protected static void onNoticeInfo(DataListener listener)
	{
		sl[14] = listener;
		sendHandler(14);
	}
	private static  Thread sendNoticeInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_NOTICEINFO, GameData.jsonNoticeInfo,14);
    		if(sl[14] != null)
    		{
    			sl[14].onData(data);
    		}
    	};
    };
	
	/**
	 * Player detail, index 13.
	 */
	protected static void onUserInfo(DataListener listener)
	{
		sl[13] = listener;
		sendHandler(13);
	}
	private static  Thread sendUserInfo = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_USERINFO, GameData.jsonUserInfo,13);
    		if(sl[13] != null)
    		{
    			sl[13].onData(data);
    		}
    	};
    };
	/**
	 * Top list, index 12. It goes to the ranking server only after init_ZBS.
	 */
	protected static void onTopList(DataListener listener)
	{
		sl[12] = listener;
		sendHandler(12);
	}
	private static  Thread sendTopList = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_TOPLIST, GameData.jsonTopList,12);
    		if(sl[12] != null)
    		{
    			sl[12].onData(data);
    		}
    	};
    };
	/**
	 * Code redemption, index 11.
	 */
	protected static void onCDK(DataListener listener)
	{
		sl[11] = listener;
		sendHandler(11);
	}
	private static  Thread sendCDK = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CDK, GameData.jsonCDK,11);
    		if(sl[11] != null)
    		{
    			sl[11].onData(data);
    		}
    	};
    };
	/**
	 * Feedback, index 10.
	 */
	protected static void onFeedback(DataListener listener)
	{
		sl[10] = listener;
		sendHandler(10);
	}
	private static  Thread sendFeedback = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_FEEDBACK,GameData.jsonFeedback,10);
    		if(sl[10] != null)
    		{
    			sl[10].onData(data);
    		}
    	};
    };
    /**
     * Single-mail fetch, index 9.
     */
    protected static void onMailGet(DataListener listener)
	{
		sl[9] = listener;
		sendHandler(9);
	}
	private static  Thread sendMailGet = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_MAILGet,GameData.jsonMailGet,9);
    		if(sl[9] != null)
    		{
    			sl[9].onData(data);
    		}
    	};
    };
	/**
	 * Mail list, index 8.
	 */
	protected static void onMailList(DataListener listener)
	{
		sl[8] = listener;
		sendHandler(8);
	}
	private static  Thread sendMailList = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_MAILLIST,GameData.jsonMailList,8);
    		if(sl[8] != null)
    		{
    			sl[8].onData(data);
    		}
    	};
    };
	/**
	 * Friend events, index 7.
	 */
	protected static void onFriendEvent(DataListener listener)
	{
		sl[7] = listener;
		sendHandler(7);
	}
	private static  Thread sendFriendEvent = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_FRIENDEVENT,GameData.jsonFriendEvent,7);
    		if(sl[7] != null)
    		{
    			sl[7].onData(data);
    		}
    	};
    };
	/**
	 * Friend list, index 6.
	 */
	protected static void onFriendList(DataListener listener)
	{
		sl[6] = listener;
		sendHandler(6);
	}
	private static  Thread sendFriendList = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_FRIENDLIST,GameData.jsonFriendList,6);
    		if(sl[6] != null)
    		{
    			sl[6].onData(data);
    		}
    	};
    };
	/**
	 * Dispatches index 5 without writing sl[5], so the reply goes to whatever listener sl[5]
	 * already holds. If the slot is null, the reply is dropped and no 601 is raised. startThread
	 * runs FHHttpMission for this index.
	 */
	protected static void onMisson()
	{
		sendHandler(5);
	}
	private static  Thread sendMisson = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_MISSON,null,5);
    		if(sl[5] != null)
    		{
    			sl[5].onData(data);
    		}
    	};
    };
	/**
	 * Charge request, index 4. Like onMisson, it does not set a listener.
	 */
	protected static void onCharge()
	{
		sendHandler(4);
	}
	private static Thread sendCharge = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_CHARGE,GameData.jsonCharge,4);
    		if(sl[4] != null)
    		{
    			sl[4].onData(data);
    		} 
    	};
    };
	/**
	 * Resource save, index 3. It does not set a listener either.
	 */
	protected static void onPurchaseAndReward()
	{
		sendHandler(3);
	}
	private static Thread sendPurchaseAndReward = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_PURCHASEANDREWARD,GameData.jsonPurchaseAndReward,3);
    		if(sl[3] != null)
    		{
    			sl[3].onData(data);
    		} 
    	};
    };
	/**
	 * Base-data sync, index 2. startThread runs FHHttpBaseData for this index.
	 */
	protected static void synbasedata(DataListener listener)
	{
		sl[2] = listener;
		sendHandler(2);
	}
	private static Thread sendBaseData = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_BASEDATA,null,2);
    		if(sl[2] != null)
    		{
    			sl[2].onData(data);
    		} 
    	};
    };
	/**
	 * 程序启动后调用的第一个函数
	 */
	protected static void init(String url)
	{
		// URLs are rebuilt before dispatch, so the request for index 1 already uses the new root.
		// sl[1] is not written here.
		setURL(url);
		sendHandler(1);
	}
	protected static void init_ZBS(String url)
	{
		// Only re-points the ranking URLs; it sends nothing.
		setURL_ZBS(url);
	}
	private static Thread sendRegUser = new Thread()
	{
    	public void run() {
    		String data = httpPost(URL_REG,null,1);
    		if(sl[1] != null)
    		{
    			sl[1].onData(data);
    		}
    	};
    };
	/**
	 * Set at the start of every httpPost and cleared by whichever request or timer finishes.
	 * Several threads write it without synchronization, so it reflects the most recent change
	 * rather than any one request.
	 */
	public static boolean connecting;
	/**
	 * Set together with connecting, but cleared only in the transports' finally blocks.
	 */
	protected static boolean neting = false;
	/**
	 * Runs on the sender thread and blocks. Both transports post param.toString() as a field named
	 * json, join the reply lines without line breaks, return "500" on any exception and interrupt
	 * the index's timer before returning.
	 */
	static String httpPost(String url,ClassFieldKeyG param,int index)
	{
		connecting = true;
		neting = true;
		if(handler != null)
		{
			return sendAndroid(url, param,index);
		}
		else
		{
			return sendDesttop(url, param,index);
		}
	}
	/**
	 * HttpURLConnection transport, used when no handler exists.
	 */
	private static String sendDesttop(String url,ClassFieldKeyG param,int index)
	{
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		PrintWriter wtiter = null;
		String retData = "";
		boolean catchE = false;
		Log.v("galvovel", "sendDesttop URL--->"+url);
		try 
		{
			String JsonParams = "";
			if(param != null)
			{
				JsonParams = param.toString();
				
				Log.v("galvovel ", "joson--->"+JsonParams);
			}
			URL url2 = new URL(url);
			conn = (HttpURLConnection) url2.openConnection();
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("contentType", "utf-8");
            conn.setRequestMethod("POST");   
            // Chunked mode with 15000-byte chunks, so the body length does not have to be known in
            // advance.
            conn.setChunkedStreamingMode(15000);
            // Only connecting is bounded here; with no read timeout set, a slow reply is reported
            // by the index's timer as 601.
            conn.setConnectTimeout(5000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            wtiter = new PrintWriter(conn.getOutputStream());
            // The text follows json= without URL encoding; sendAndroid encodes it as form data
            // instead.
            wtiter.print("json="+JsonParams);
            wtiter.flush();
            // HttpURLConnection throws here on an HTTP error status, which turns the result into
            // "500".
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));
            String line = "";
            // readLine drops line breaks, so a reply of "a" and "b" on two lines comes back as
            // "ab".
            while((line=reader.readLine())!= null)
            {
            	retData += line;
            }
		} 
		catch (Exception e) 
		{
			// The listener receives "500" through onData just like a reply body, so it has to tell
			// the two apart.
			retData = "500";
			catchE = true;
			Log.v("galvovel", "FHHttp-> 连接错误..."+e.getMessage());
			if(httpListener != null)
			{
				httpListener.onFail(e.getMessage());
			}
		}
		finally
		{
			try 
			{
				 if(wtiter != null)
				 {
					 wtiter.close();
				 }
				if(reader != null)
				{
					reader.close();
				}
				// Reached only if both closes succeed.
				neting = false;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		// Runs after both success and failure, so the timer is stopped even when the request
		// threw.
		connecting = false;
		stopTimeOutThread(index);
		if(httpListener != null && !catchE)
		{
			httpListener.onCom();
		}
		return retData;
	}
	/**
	 * Apache HttpClient transport, used when a handler exists. Each call creates its own
	 * DefaultHttpClient and shuts it down in finally.
	 */
	private static String sendAndroid(String url,ClassFieldKeyG param,int index)
	{
		String retData = "";
		String JsonParams = "";
		boolean catchE = false;
		if(param != null)
		{
			JsonParams = param.toString();
		}
		BufferedReader bufferedReader = null;
		HttpClient client = null;
		try 
		{
			client = new DefaultHttpClient();
			// HttpPost连接对象  
			HttpPost httpPost = new HttpPost();
			httpPost.setURI(new URI(url));
			List<NameValuePair> param2 = new ArrayList<NameValuePair>();
			param2.add(new BasicNameValuePair("json",JsonParams));
			// UrlEncodedFormEntity percent-encodes the text as UTF-8, so the body reads as
			// json=<encoded text>.
			httpPost.setEntity(new UrlEncodedFormEntity(param2,"UTF-8"));
			// 取得HttpResponse  
			HttpResponse httpResponse = client.execute(httpPost);
			// The status code is not checked, so an error page from the server is returned as
			// ordinary text, not "500".
			bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(),"utf-8"));
		    StringBuffer sb = new StringBuffer(""); 
		    String line = ""; 
		    while ((line = bufferedReader.readLine()) != null) 
		    {
		        sb.append(line); 
		    } 
		    retData = sb.toString(); 
		}
		catch (Exception e) 
		{
			retData = "500";
			catchE = true;
			Log.v("galvovel", "FHHttp-> 连接错误..."+e.getMessage());
			if(httpListener != null)
			{
				httpListener.onFail(e.getMessage());
			}
		} 
		finally
		{
			if(bufferedReader != null)
			{
				try 
				{
					bufferedReader.close();
					// Cleared only when a reader was opened; a request that failed before reading
					// the body leaves neting true.
					neting = false;
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
			if(client != null)
			{
				// Releases the connections held by this call's client.
				client.getConnectionManager().shutdown();
			}
		}
		connecting = false;
		stopTimeOutThread(index);
		if(httpListener != null && !catchE)
		{
			httpListener.onCom();
		}
		return retData;
	}
	/**
	 * Any exception, such as an index whose timer was never created, is printed rather than
	 * thrown.
	 */
	private static void stopTimeOutThread(int index)
	{
		try{
			  threadTimeOut[index].interrupt();
			}catch (Exception e) {
				e.printStackTrace();
			}
	}
     /**
      * Returns at once and runs connect on a new thread. It uses no slot, timer or httpListener,
      * so results come only through the FileListener.
      */
     public static void downFile(final String file,final FileListener listener)
     {
    	 new Thread()
    	 {
    		public void run() 
    		{
    			FHHttp.connect(file,listener); 
    		};
    	 }.start();
     }
     
     /**
 	 * 同步计费点信息
 	 */
 	public static void synFee(String feeurl,String feetype,String feeid)
 	{
 		// Values are concatenated into the query as they are, without URL encoding.
 		String param = "?uid="+PhoneData.uid+"&channelUid="+
 		PhoneData.channelUid+"&gameVer="+PhoneData.gameVer+
 		"&gameUid="+PhoneData.gameUid+"&carrier="+PhoneData.carrier+
 		"&feetype="+feetype+"&feeid="+feeid;
 		Log.v("galvovel", "synFee URL--->"+feeurl+param);
 		HttpURLConnection reader = null;
 		BufferedReader bufferedReader = null;
 		try 
 		{
 			URL regUrl = new URL(feeurl+param);
 			// Runs on the calling thread and blocks there. The GET is sent when getInputStream is
 			// called, and the response is never read.
 			HttpURLConnection conn = (HttpURLConnection) regUrl.openConnection();
 			conn.setConnectTimeout(5000);
 			conn.setRequestMethod("GET");
 			conn.getInputStream();
 		} 
 		catch (Exception e) 
 		{
 			// 同步失败时忽略
 		}
 		finally
 		{
 			if(reader != null)
 			{
 				reader.disconnect();
 			}
 			if(bufferedReader != null)
    		{
    			try 
    			{
    				bufferedReader.close();
    			} catch (IOException e) 
    			{
    				e.printStackTrace();
    			}
    		}
 		}
 	}
 	/**
 	 * Fetches URL_DOWNURL + file by POST with no body, and reads the whole response into memory
 	 * before calling onSuccess. Both the connect and read timeouts are 5 s.
 	 */
 	static void connect(String file,final FileListener listener)
	{
		Log.v("galvovel", "FHHttp connect->"+URL_DOWNURL+file);
		HttpURLConnection conn = null;
		BufferedReader bfReader = null;
		try 
		{
			URL url = new URL(URL_DOWNURL+file);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(5000);
			conn.setConnectTimeout(5000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencode");
			// readData closes the input stream once it reaches the end.
			byte[] serect = readData(conn.getInputStream(),"UTF-8");
			listener.onSuccess(serect);
		} 
		catch (Exception e) 
		{
			// Also reached when onSuccess itself throws, because the listener call sits inside the
			// try.
			listener.onFail(e.getMessage());
		}
		finally
		{
			if(conn != null)
			{
				conn.disconnect();
			}
			if(bfReader != null)
			{
				try 
				{
					bfReader.close();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Copies the stream in reads of up to 1024 bytes until read returns -1, then closes both
	 * streams. The bytes are returned as received, without decoding.
	 */
	private static byte[] readData(InputStream inputStream,String encoder) throws IOException
	{
		int len = 0;
		byte b[] = new byte[1024];
		ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
		while( (len = inputStream.read(b)) != -1 )
		{
			arrayOutputStream.write(b,0,len);
		}
		byte serect[] = arrayOutputStream.toByteArray();
		arrayOutputStream.close();
		inputStream.close();
		return serect;
	}
}
