/*
 * Receives server replies as ClassFieldKeyG objects or plain strings, parses each named field into
 * bean lists or single objects, stores them in static GameData or JalneTorGame fields, and then
 * tells the matching GameController or MainStage panel to refresh or clears a loading flag. List
 * replies pass through tranfListToArray, which empties the target Array before filling it, so each
 * reply replaces the previous one. The activity and hero-team callbacks branch on the static
 * typeData, which must be set before the reply arrives. setCsIndex and setNewCs2_0 unpack
 * comma-separated switch strings into JalneTorGame fields, and setCsIndex then overrides some of
 * them depending on dxpj, GameData.ka and the carrier.
 */
package com.jalnetor.game.service;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.galvovel.Log;
import com.galvovel.PhoneData;
import com.jalnetor.game.bean.DataLiuYan;
import com.jalnetor.game.bean.DataPaihang;
import com.jalnetor.game.bean.DataYingxionglian;
import com.jalnetor.game.bean.Data_historyRank;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

import java.util.Date;
import java.util.List;

import unnamed.ActivityManager;
import unnamed.ClassFieldKeyG;
import unnamed.GameController;
import unnamed.JsonUtil;
import unnamed.MainStage;
import unnamed.MessageDialog;

/**
 * Callbacks that copy server responses into the static GameData and JalneTorGame fields and then
 * refresh the matching panel. typeData decides which screen the activity callbacks drive.
 */
public class ServiceToGameData {
	/**
	 * Selects the branch taken by the activity, hero-team and version-failure callbacks; a value
	 * with no branch in a given callback leaves it with no screen action.
	 */
	private static int typeData=0;
	/**
	 * Set true once setGameData has stored and initialized the downloaded data; nothing in this
	 * class resets it.
	 */
	public static boolean isServiceUpDataGameData_finish=false;
	/**
	 * Set true near the end of setCsIndex, after every switch field has been assigned and just
	 * before ActivityManager refreshes.
	 */
	public static boolean isUpDataCs=false;
	
	/**
	 * Clears array first, so an empty list yields an empty Array instead of keeping old entries;
	 * elements keep list order. A null list throws on iteration.
	 */
	public static  void tranfListToArray(Array array,List list){
		array.clear();
		for (Object object : list) {
			array.add(object);
		}
	}
	public static int getTypeData() {
		return typeData;
	}
	public  static void setTypeData(int typeData) {
		ServiceToGameData.typeData = typeData;
	}
	/**
	 * Shared instance; the methods are instance methods, but every field they read or write is
	 * static.
	 */
	public  static ServiceToGameData serviceToGameData=new ServiceToGameData();

	// 获取本地数据
	public String getGameData() {

		// Serializes the object that setGameData replaces, so after a set this returns the
		// server's copy as changed by setInitGameData.
		return JsonUtil.toJson(JalneTorGame.rawDataVo);
	}

	// 设置本地数据
	public void setGameData(ClassFieldKeyG object) {

		// The whole object is replaced. setInitGameData runs before the panel refresh so the panel
		// reads initialized values. The menu is not made yet while the start-up files still load.
		JalneTorGame.rawDataVo = ClassFieldKeyG.fromJson(object.getString("object"), RawDataVO.class);
		JalneTorGame.rawDataVo.setInitGameData();
		if(GameController.instance != null && GameController.instance.topBar!= null)
		{
			GameController.instance.topBar.refreshRewardFlag();
		}
		
		// Raised only after the object is replaced and initialized, so code polling the flag sees
		// the new data.
		isServiceUpDataGameData_finish=true;

	}

	// 成功使用兑换吗
	public void setCKD_OK(ClassFieldKeyG object)

	{

		// A null reply shows the not-found dialog, state 0 applies the accessory string as
		// rewards, state 1 shows the already-used dialog, and any other state does nothing.
		if (object == null) {
			Log.v("CDKCode", "null");
			MessageDialog.instance.show("兑换码不存在");
		} else if (object.getInteger("state") == 0) {
			String s = object.getString("accessory");
			Log.v("CDKCode", s);
			GameController.instance.redeemPanel.applyRewards(s);
		} else if (object.getInteger("state") == 1) {
			Log.v("CDKCode", "使用过了");
			MessageDialog.instance.show("兑换码使用过了");
		}
	}

	// 失败使用兑换吗
	public void setCDK_Fail() {
		MessageDialog.instance.show("系统提示:CDK兑换失败");
	}

	//排行榜列表：成功
	public void setTopList_OK(ClassFieldKeyG object) {
		
		// The full list goes to dataPaihang2 while setMyRank_OK fills dataPaihang1; both refresh
		// the same rankPanel, so it redraws after whichever reply arrives.
		List<DataPaihang> data = ClassFieldKeyG.listFromJson(object.getString("ranks"), DataPaihang.class);
		tranfListToArray(GameData.dataPaihang2, data);

		GameController.instance.rankPanel.refreshList();
		
		// Cleared only on success; setTopList_Fail leaves the flag as it is.
		GameController.topListLoading = false;

	}

	//排行榜列表：失败
	public void setTopList_Fail() {
		
	}

	//自己排名：成功
	public void setMyRank_OK(ClassFieldKeyG object) {
	
		List<DataPaihang> data = ClassFieldKeyG.listFromJson(object.getString("ranks"), DataPaihang.class);
		tranfListToArray(GameData.dataPaihang1, data);

		GameController.instance.rankPanel.refreshList();
		GameController.myRankLoading = false;
	}

   //自己排名：失败
	public void setMyRank_Fail() {
		
	}

	// 设置公告--成功
	public void setGongGao_OK(ClassFieldKeyG object) {
		
		List<Notice> notices = ClassFieldKeyG.listFromJson(object.getString("notices"), Notice.class);
		// Only the first notice's text is kept; a null or empty list shows the empty state and
		// leaves st_GongGao unchanged.
		if (notices == null || notices.size() == 0) {
			GameController.instance.noticePanel.showEmptyNotice();
			return;
		}
		GameData.st_GongGao=(notices.get(0).getContext());
		GameController.instance.noticePanel.setNoticeText(GameData.st_GongGao);
	}
	

	// 设置公告--失败
	public void setGongGao_Fail() {
		
	}

	//--------------------推送图片----------------//
	public Array getNoticePic(String[] url) {

		// Returns, in input order, the names whose file is not yet under the local Xplane2 folder;
		// an empty array means every picture is already on disk.
		Array<String> arrayUnLoad = new Array<>();
		for (int i = 0; i < url.length; i++) {
			if (Gdx.files.local("Xplane2/" + url[i]).exists() == false) {
				arrayUnLoad.add(url[i]);
			}
		}

		return arrayUnLoad;
	}

	public void loadNoticePic(String[] url, String[] loadingUrl) {

		GameController.instance.noticePanel.setNotices(url, loadingUrl);

	}

	//返回游戏分数的设置   
	// 成功
	public void setUploadScore_OK(ClassFieldKeyG object) {
		
		// Cleared before parsing, so if fromJson throws, the previous score is not left behind.
		GameData.resultScore=null;
		GameData.resultScore = ClassFieldKeyG.fromJson(object.getString("result"), ResultVO.class);
		// Upload results go to MainStage's rankPanel, not GameController's as the rank-list
		// callbacks do.
		MainStage.instance.rankPanel.onUploadSuccess();
	}

	// 失败
	public void setUploadScore_Fail() {
		
		MainStage.instance.rankPanel.onNetworkError();
	}

	// 作弊
	public void setUploadScore_Fail_cheat(String res) {
		
		MainStage.instance.rankPanel.onUploadFailed(res);
	}

	//标记当前活动版本
	public void setActivityVer_OK(ClassFieldKeyG object) {
		
			// The stored version is what getActivityVerIsNew compares with activityVer; it is
			// reported to statisticsService with the channel and version fields.
			GameData.serviceActivityVer=ClassFieldKeyG.fromJson(object.getString("ver"), Integer.class);
			JalneTorGame.statisticsService.onActivityInfo(GameData.serviceActivityVer, GameData.channel, GameData.apkVer, GameData.chaVer);
	}

	public void setActivityVer_Fail() {
		
			// Only typeData 1 shows a dialog; other screens get no feedback.
			if (typeData == 1) {
				MessageDialog.instance.show("当前网络异常");
			}
	}

	//设置活动数据
	public void setActivityInfo_List(ClassFieldKeyG object) {
		
			// Replaces the whole activity list; the download callbacks later search it by type.
			List<SV_Huodong> data = ClassFieldKeyG.listFromJson(object.getString("activitys"), SV_Huodong.class);
			tranfListToArray(GameData.sv_huodong, data);
			
	}
	
	//判断活动数据是否更新
	public boolean getActivityVerIsNew() {
		
		// True while the server version differs from the one last recorded by
		// setActivityInfo_downOK.
		return GameData.serviceActivityVer != GameData.activityVer ;
	}
	//获取活动数据
	public Array getSV_HuoDong() {
		
		return GameData.sv_huodong; 
	}
	//下载完毕
	public void setActivityInfo_downOK() {
			//加载活动数据后 标注当前活动版本
		SV_Huodong sv_Huodong=null;
		// Branch 0 starts the battle directly; 1 looks up the first activity of type 0 and 2 the
		// first of type 1, each reporting to statisticsService or showing the no-content dialog
		// when none matches.
		if(typeData==0)
		{	
			GameController.instance.activityPanel.startBattle();
			GameController.activityLoading=false;
		}
		else if (typeData == 1) {
			// The scan stops at the first match, so with several type-0 activities only the
			// earliest in sv_huodong is used.
			for (int i = 0; i < GameData.sv_huodong.size; i++) {
				if( GameData.sv_huodong.get(i).getType()==0)
				{
					sv_Huodong= GameData.sv_huodong.get(i);
					break;
				}
			}
			if(sv_Huodong!=null)
			{
				// Reports the power of the selected plane, dataFeiji at feijiID, with the activity
				// id; feijiID must index a valid entry.
				JalneTorGame.statisticsService.onActivityInfo_Go(GameData.dataFeiji.get(GameData.feijiID).getPower(), sv_Huodong.getId());
			}
			else
			{
				MessageDialog.instance.show("没有对应活动内容");
			}
			
		}
		else if (typeData == 2) {
			for (int i = 0; i < GameData.sv_huodong.size; i++) {
				if( GameData.sv_huodong.get(i).getType()==1)
				{
					sv_Huodong= GameData.sv_huodong.get(i);
					break;
				}
			}
			if(sv_Huodong!=null)
			{
				// The type-1 activity only gates the call; onHeroTeam gets GameData.id cast to
				// int, not the activity id, so an id beyond int range loses its high bits.
				JalneTorGame.statisticsService.onHeroTeam((int)GameData.id);
			}
			else
			{
				MessageDialog.instance.show("没有对应活动内容");
			}
		}
			
			// Runs for every typeData, including values with no branch, so getActivityVerIsNew
			// turns false until setActivityVer_OK stores a different version.
			GameData.activityVer=GameData.serviceActivityVer;
	}
	
	//或者已经下载完的数据
	public void setActivityInfo_noDownOK() {

		// Same branching as setActivityInfo_downOK, but activityVer is left untouched.
		SV_Huodong sv_Huodong=null;
		if(typeData==0)
		{	
			GameController.instance.activityPanel.startBattle();
			GameController.activityLoading=false;
		}
		else if (typeData == 1) {
			for (int i = 0; i < GameData.sv_huodong.size; i++) {
				if( GameData.sv_huodong.get(i).getType()==0)
				{
					sv_Huodong= GameData.sv_huodong.get(i);
					break;
				}
			}
			if(sv_Huodong!=null)
			{
				JalneTorGame.statisticsService.onActivityInfo_Go(GameData.dataFeiji.get(GameData.feijiID).getPower(), sv_Huodong.getId());
			}
			else
			{
				MessageDialog.instance.show("没有对应活动内容");
			}
		}
		else if (typeData == 2) {
			for (int i = 0; i < GameData.sv_huodong.size; i++) {
				if( GameData.sv_huodong.get(i).getType()==1)
				{
					sv_Huodong= GameData.sv_huodong.get(i);
					break;
				}
			}
			if(sv_Huodong!=null)
			{
				JalneTorGame.statisticsService.onHeroTeam((int)GameData.id);
			}
			else
			{
				MessageDialog.instance.show("没有对应活动内容");
			}
		}
		
	}
	
	//活动数据
	public void setActivityInfo_Go_Array(ClassFieldKeyG object) {
		 
			// Only one detail object is kept; the getters below dereference it, so it must be set
			// before they are called.
			GameData.sv_huodong_go= ClassFieldKeyG.fromJson(object.getString("group"), SV_HuoDong_Go.class);
	 
	}

	public String getSV_huoDong_Go_PIC() {
		
		return GameData.sv_huodong_go.getPic();

	}
	public String getSV_huoDong_Go_RULE() {
		
			return GameData.sv_huodong_go.getRule();
	}
	/**
	 * The _Loading variants prefix the same names with the Xplane2/ folder that getNoticePic
	 * checks, giving the local path instead of the bare name.
	 */
	public String getSV_huoDong_Go_PIC_Loading() {
		
			return "Xplane2/" + GameData.sv_huodong_go.getPic();
	}
	public String getSV_huoDong_Go_RULE_Loading() {
		
			return "Xplane2/" + GameData.sv_huodong_go.getRule();
	}
	public void setActivityInfo_Go_DownOK() {
		// typeData 0 confirms the current selection and 1 selects option 0; other values do
		// nothing.
		if(typeData==0)
		{	
			GameController.instance.activityList.confirmSelected();
		}
		else if(typeData==1)
		{
			GameController.instance.activityList.onOptionSelected(0);
		}

	}
	

	//拉取活动详细信息 下载失败
	public void setActivityInfo_Go_Fail() {
		
		MessageDialog.instance.show("网络连接异常，请重试。  ");
		
	}
	//游戏版本
	public void setGameVer(String object) {
			GameData.ver=object;
	}
	//唯一识别码
	public void setGameUid(String object) {
			GameData.gameUid=object;
	}
	//设置渠道号
	public void setChannel(String object) {
		GameData.channel=object;
	}
	//设置apk版本
	public void setApkVer(String object) {
	}
	//设置cha版
	public void setChaVer(String object) {
	}
	//设置改名标志
	public void setChangeName() {
		GameController.instance.rankPanel.applyNickname();
	}
	
	//设置英雄连信息
	public void setHeroTeam(ClassFieldKeyG object) {
		
		List<DataYingxionglian> data = ClassFieldKeyG.listFromJson(object.getString("lians"), DataYingxionglian.class);
		tranfListToArray(GameData.dataYingxionglian, data);
			
			// The id arrives as a JSON string and is then parsed, so a non-numeric id throws
			// NumberFormatException after the list is stored but before any panel is updated.
			GameData.id=Long.parseLong(ClassFieldKeyG.fromJson(object.getString("id"),String.class));
			
			// typeData 0 confirms the list selection and 2 selects option 1; both then refresh
			// heroPanel, while other values only store the data.
			if(typeData==0)
			{	
				GameController.instance.activityList.confirmSelected();
				GameController.instance.heroPanel.refreshList();
				
			}
			else if(typeData==2)
			{
				GameController.instance.activityList.onOptionSelected(1);
				GameController.instance.heroPanel.refreshList();
			}
	}
	public void setHeroTeam_Fail() {
		MessageDialog.instance.show("网络连接异常，请重试。  ");
	}
	//设置创建奖励
	public void setCreateJiang(String object) {
		// As in setGetJiang, setSaveMessage and setUpTel, the reply code is compared as a string:
		// 0 takes the success path, 1 the failure path, anything else does nothing, and a null
		// code throws.
		if(object.equals("0"))
		{
			GameController.instance.inviteCodePanel.submit();
		}
		else if(object.equals("1"))
		{
			GameController.instance.inviteCodePanel.showInvalidCodeMessage();
		}
	}
	//领取战队酬劳
	public void setGetJiang(String object) {
		if(object.equals("0"))
		{
			GameController.instance.heroPanel.applySelection();
		}
		else if(object.equals("1"))
		{
			MessageDialog.instance.show("领取失败!");
		}
	}
	//获取客服留言
	public void setGetESQMessage(ClassFieldKeyG object) {

		// Messages are walked from last to first, so dataliuyan holds them in reverse of the
		// server order.
		List<DataLiuYan> data = ClassFieldKeyG.listFromJson(object.getString("message"), DataLiuYan.class);
		GameData.dataliuyan.clear();

		for (int i = data.size() - 1; i >= 0; i--) {
			
			DataLiuYan dl=data.get(i);
			if (dl.type==0) {
				// The second marker carries the original text length, taken before the prefix is
				// added: a 4-character message of type 0 becomes *(5,2)我:*(5,4) followed by the
				// text. Types other than 0, 1 and 2 are added without a prefix.
				dl.context = "*(5,2)我:*(5," + (dl.context.length()) + ")"  + dl.context;
			}
			else if (dl.type==1) {
				dl.context = "*(6,3)客服:*(6," + (dl.context.length()) + ")"  + dl.context;
			}
            else if (dl.type==2) {
            	dl.context = "*(7,3)系统:*(7," + (dl.context.length()) + ")"  + dl.context;
			}
			GameData.dataliuyan.add(data.get(i));
			// Index 0 is reached last, so serviceMessageNewID ends as the id of the first server
			// entry; an empty list leaves it unchanged.
			if (i == 0) {
				GameData.serviceMessageNewID = dl.id;
			}
		}

		GameController.instance.feedbackPanel.reload();

	}
	//保存留言
	public void setSaveMessage(String object) {
		if(object.equals("0"))
		{
			GameController.instance.feedbackPanel.submitFeedback();
		}
		else if(object.equals("1"))
		{
			
		}
	}
	//获取已拥有的奖励
	public void setCheckMyJiang(ClassFieldKeyG object) {
		
		List<AwardVO> data = ClassFieldKeyG.listFromJson(object.getString("award"), AwardVO.class);
		tranfListToArray(GameData.dataAwader, data);
			// The panel opens only when at least one award came back; an empty reply just clears
			// dataAwader.
			if(GameData.dataAwader.size>0)
			{
				GameController.instance.showPanel(45);
			}
	}
	//上传电话号
	public void setUpTel(String object) {
		if(object.equals("0"))
		{
			GameController.instance.awardDialog.nextAward();
		}
		else if(object.equals("1"))
		{
		}
		
	}
	//请求历史排行
	public void setHistoryRank(ClassFieldKeyG object) {
		
			List<Data_historyRank> data = ClassFieldKeyG.listFromJson(object.getString("ranks"), Data_historyRank.class);
			tranfListToArray(GameData.dataHistoryRank, data);
			// Each entry runs setRanks after the copy, so the panel refresh below sees processed
			// entries.
			for (Data_historyRank data1 : GameData.dataHistoryRank) {
				data1.setRanks();
			}
			GameController.instance.rankPanel.refreshList();
			GameController.historyLoading=false;
	}
	
	//成功购买至尊宝箱
	public void setSuperBox_Buy_OK(Date object) {
			GameData.boxDate=object;
	}
	//失败购买的
	public void setSuperBox_Buy_Fail() {
		// Failure removes the super box button and shows the error dialog, while success only
		// stores the purchase date.
		GameController.instance.planeSelect.superBoxButton.remove();
		MessageDialog.instance.show("购买失败");
	}

	/**
	 * strCS needs at least 30 comma-separated integers, because index 29 is read and index 28 is
	 * skipped; short or non-numeric input throws before isUpDataCs is set or ActivityManager
	 * refreshes.
	 */
	public void setCsIndex(int MrSDK,String strCS,String csNewLife,String yiJianZhuangBeiCS) {

		// Only MrSDK 1 turns isDrawRMB on; the dxpj branch below can still force it true.
		JalneTorGame.isDrawRMB=MrSDK==1 ? true:false;

		String[] st = strCS.split(",");

		JalneTorGame.openDuanxin=Integer.parseInt(st[0]);//短信计费点开关
		
		JalneTorGame.openWeixin=Integer.parseInt(st[1]);//微信计费点开关
		
		JalneTorGame.openZhifubao=Integer.parseInt(st[2]);//支付宝计费点开关
		
		JalneTorGame.close15=Integer.parseInt(st[3]);
		JalneTorGame.yijianzhuangbei0=Integer.parseInt(st[4]);
		JalneTorGame.yijianzhuangbei1=Integer.parseInt(st[5]);
		JalneTorGame.yijianzhuangbei2=Integer.parseInt(st[6]);
		JalneTorGame.yijianzhuangbei3=Integer.parseInt(st[7]);
		

		JalneTorGame.isNewLife_tryon=Integer.parseInt(st[8]);
		
		// Carrier 2 or 3 always disables isNewLife_tryon, whatever st[8] holds.
		if (PhoneData.carrier == 3 || PhoneData.carrier == 2) {
			JalneTorGame.isNewLife_tryon=0;
		}
		
		JalneTorGame.goumaifeiji=Integer.parseInt(st[9]);

		JalneTorGame.zhanlipinVip=Integer.parseInt(st[10]);
		JalneTorGame.closeZiyuan=Integer.parseInt(st[11]);
		JalneTorGame.tryOnItem=Integer.parseInt(st[12]);
		JalneTorGame.tryOnPlane=Integer.parseInt(st[13]);

		JalneTorGame.guanqiaInfo=Integer.parseInt(st[14]);

		JalneTorGame.zhandoulibuzu=Integer.parseInt(st[15]);
		JalneTorGame.zhandoushibai=Integer.parseInt(st[16]);
		JalneTorGame.diyuzhandouli=Integer.parseInt(st[17]);

		JalneTorGame.gameWinZhanlipinOpen=Integer.parseInt(st[18]);
		JalneTorGame.gameNewLifeVipMenuShowOrSDK=Integer.parseInt(st[19]);
		
		JalneTorGame.goumaiType=Integer.parseInt(st[20]);
		JalneTorGame.goumaiType=0;
		
		JalneTorGame.planeBox=Integer.parseInt(st[21]);
		JalneTorGame.planeBox=0;
		
		
		JalneTorGame.ZhuangBeiBox=Integer.parseInt(st[22]);
		JalneTorGame.ZhuangBeiBox=0;

		JalneTorGame.FanLiBox=Integer.parseInt(st[23]);

		JalneTorGame.buyTiliType=Integer.parseInt(st[24]);
		JalneTorGame.buyTiliType=1;
		
		JalneTorGame.newLifeType=Integer.parseInt(st[25]);
		
		JalneTorGame.zhuangbeiType=Integer.parseInt(st[26]);
		JalneTorGame.zhuangbeiType=1;
		
		JalneTorGame.mishuOpen=Integer.parseInt(st[27]);
		
		JalneTorGame.MM=Integer.parseInt(st[29]);
		JalneTorGame.MM=0;
		
		JalneTorGame.dxpj=Integer.parseInt(yiJianZhuangBeiCS.split(",")[0]);
		
		// The overrides run in order: this branch sets openZhifubao to 0, which keeps the next
		// block from running; otherwise an openZhifubao of 1 from st[2] turns goumaifeiji,
		// zhanlipinVip, gameNewLifeVipMenuShowOrSDK and closeZiyuan back on.
		if (JalneTorGame.dxpj == 1 && GameData.ka == 3) {
			
			JalneTorGame.closeZiyuan = 0;
			JalneTorGame.goumaifeiji = 0;
			JalneTorGame.zhanlipinVip = 0;
			JalneTorGame.gameNewLifeVipMenuShowOrSDK = 0;

			JalneTorGame.isDrawRMB=true;
			
			JalneTorGame.openZhifubao = 0;
			JalneTorGame.openWeixin = 0;
			JalneTorGame.openDuanxin = 1;
		}

		if (JalneTorGame.openZhifubao == 1) {
			//支付宝计费点开关 开启
			
			JalneTorGame.goumaifeiji=1;
			
			JalneTorGame.zhanlipinVip=1;
			JalneTorGame.gameNewLifeVipMenuShowOrSDK=1;

			JalneTorGame.closeZiyuan = 1;

		}
		
		// A ka of 0 is raised to 1 here.
		if (GameData.ka == 0) {
			GameData.ka = 1;
		}
		
		if(GameData.ka==0)
		{
			JalneTorGame.goumaiType=0;
			JalneTorGame.dxpj = 0;
			JalneTorGame.openZhifubao=1;
			JalneTorGame.openDuanxin=0;
		}

		System.out.println("JalneTorGame.MM="+JalneTorGame.MM+" ;JalneTorGame.dxpj="+JalneTorGame.dxpj);
		
		// csNewLife is optional: null or empty leaves the six loop fields unchanged; otherwise it
		// needs six fields, the fourth parsed as a float.
		if(csNewLife==null||csNewLife.equals(""))
		{
			System.err.println("stfhcs =null");
		}
		else
		{
			String[] stnewLife = csNewLife.split(",");

			JalneTorGame.newLifeCount=Integer.parseInt(stnewLife[0]);
			JalneTorGame.loopData_s=Integer.parseInt(stnewLife[1]);
			JalneTorGame.loopData_l=Integer.parseInt(stnewLife[2]);
			JalneTorGame.loopData_addbuff=Float.parseFloat(stnewLife[3]);
			JalneTorGame.loopData_count=Integer.parseInt(stnewLife[4]);
			JalneTorGame.loopData_init=Integer.parseInt(stnewLife[5]);
		}

		System.err.println("cs--downOver");
		
		isUpDataCs=true;
		
		// Refresh runs last, after all switches and isUpDataCs are set.
		unnamed.ActivityManager.manager.refresh();
	}
	
	/**
	 * Needs at least nine comma-separated integers; offon_9_showRmb is read only when a tenth
	 * field is present, so a nine-field string leaves it unchanged.
	 */
	public void setNewCs2_0(String strNewCs2_0) {
		//2.0服务器接口
		String[] st2 = strNewCs2_0.split(",");
		
		JalneTorGame.offon_0_smsYD = Integer.parseInt(st2[0]);
		JalneTorGame.offon_1_smsLT = Integer.parseInt(st2[1]);
		JalneTorGame.offon_2_smsDX = Integer.parseInt(st2[2]);
		
		JalneTorGame.offon_3_smsYF0 = Integer.parseInt(st2[3]);
		JalneTorGame.offon_4_smsYF1 = Integer.parseInt(st2[4]);
		JalneTorGame.offon_5_smsYF2 = Integer.parseInt(st2[5]);
		JalneTorGame.offon_6_smsYF3 = Integer.parseInt(st2[6]);
		
		JalneTorGame.offon_7_smsLeTu = Integer.parseInt(st2[7]);
		JalneTorGame.offon_8_smsZhangMeng = Integer.parseInt(st2[8]);
		
		if (st2.length > 9) {
			JalneTorGame.offon_9_showRmb = Integer.parseInt(st2[9]);
		}

		System.err.println("cs2.0--downOver"+strNewCs2_0);
	}

}
