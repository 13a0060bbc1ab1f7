/*
 * Holds static tables of item titles, descriptions, ids, prices and label strings, plus one price
 * lookup. Most tables are parallel arrays read by position: mTitle, mTitle_info, m360_goodName,
 * m360_goodInputId, m360_goodmoney, baiduID, mALIAS and mPrice have 25 entries each, and
 * WeiXinTitle, WeiXinTitle_info, WeiXinPrice and WeiXinPrice_test have 31 each. getRMB is the only
 * logic. It maps a pay index to a row from 0 to 14 and returns the price string from the rmb table
 * picked by the first JalneTorGame offon flag equal to 1. All fields are static and most are
 * public and non-final, so any class can change them at run time.
 */
package com.jalnetor.main;

public class talkindata {
    /**
     * Has 17 labels; nothing in this class reads it by index.
     */
    public static String[] data_type_0 = {"升级飞机", "升级护盾", "升级僚机", "升级副武器", "升级芯片",
            "钻石买金币1", "钻石买金币2", "钻石买金币3", "钻石买金币4",
            "提升vip3", "提升vip4",
            "寻宝星际0", "寻宝星际1", "寻宝宇宙0", "寻宝宇宙1",
            "购买护盾", "购买核弹"};

    /**
     * Its 25 positions line up with mTitle_info, m360_goodName, mALIAS, mPrice and the other
     * 25-entry tables, so adding or removing an entry here means doing the same in each of them.
     */
    public static String[] mTitle = {"解锁绿色品质装备", "解锁蓝色品质装备", "解锁紫色品质装备", "解锁橙色品质装备", "升级vip等级1级", "升级vip等级2级"
            , "完美复活", "200钻石", "400钻石送50钻石", "750钻石送100钻石", "1500钻石送250钻石", "2000金币", "4000金币送500金币", "7500金币送1000金币"
            , "15000金币送2500金币", "补满体力", "立即解锁雷霆突击", "立即解锁金色幻影", "立即解锁凌光天使", "超值活动大礼包", "感恩大礼包",
            "复活试用版", "领取全部奖励", "超值礼包", "装备礼包"};

    /**
     * Has 31 entries matched by position with WeiXinTitle_info and WeiXinPrice. Entries can differ
     * from mTitle at the same position (position 7 is "400钻石" here and "200钻石" there), so the two
     * title sets can't be swapped.
     */
    public static String[] WeiXinTitle = {"解锁绿色品质装备", "解锁蓝色品质装备", "解锁紫色品质装备", "解锁橙色品质装备", "升级vip等级1级", "升级vip等级2级"
            , "完美复活", "400钻石", "750钻石送100钻石", "1500钻石送250钻石", "3200钻石送400钻石", "4000金币", "7500金币送1000金币"
            , "15000金币送2500金币", "32000金币送4000金币", "补满体力", "立即解锁雷霆突击", "立即解锁金色幻影", "立即解锁凌光天使", "超值活动大礼包", "感恩大礼包",
            "复活试用版", "领取全部奖励", "超值礼包", "装备礼包", "6400钻石送1000钻石", "12800钻石送2200钻石", "64000金币送10000金币", "128000金币送22000金币" ,
            "升级vip等级3级","升级vip等级4级"};

    /**
     * Each rmb table has 15 entries, one for each row getNew15PayIndex can return, and they must
     * keep that length and order. rmb_hx and rmb_yifu hold the same values, but they are picked
     * under different flags.
     */
    private static String[] rmb_hx = {"15", "2", "4", "8", "15", "30",
            "4", "8", "15", "30",
            "10", "20", "30",
            "10", "20"};
    private static String[] rmb_letu = {"12", "2", "2", "4", "8", "12",
            "2", "4", "8", "12",
            "4", "8", "12",
            "12", "12"};
    private static String[] rmb_zhangmeng = {"15", "2", "2", "4", "8", "15",
            "2", "4", "8", "15",
            "4", "8", "15",
            "15", "15"};
    private static String[] rmb_yifu = {"15", "2", "4", "8", "15", "30",
            "4", "8", "15", "30",
            "10", "20", "30",
            "10", "20"};

    public static String[] mALIAS = {
            "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7",
            "TOOL8", "TOOL9", "TOOL10", "TOOL11", "TOOL12", "TOOL13",
            "TOOL14", "TOOL15", "TOOL16", "TOOL17", "TOOL18",
            "TOOL19", "TOOL20", "TOOL21", "TOOL22", "TOOL23", "TOOL24", "TOOL25"};
    /**
     * Has 15 entries, the same count as the rmb price rows.
     */
    public static String[] mALIAS_newDX = {"TOOL5",
            "TOOL7", "TOOL8", "TOOL9", "TOOL10",
            "TOOL26",
            "TOOL12", "TOOL13", "TOOL14",
            "TOOL27",
            "TOOL17",
            "TOOL31",
            "TOOL28",
            "TOOL20", "TOOL22"};
    public static String[] m360_goodName = {
            "解锁绿色品质装备", "解锁蓝色品质装备", "解锁紫色品质装备", "解锁橙色品质装备", "升级vip等级1级", "升级vip等级2级"
            , "完美复活", "200钻石", "400钻石送50钻石", "750钻石送100钻石", "1500钻石送250钻石", "2000金币", "4000金币送500金币"
            , "7500金币送1000金币", "15000金币送2500金币", "补满体力", "立即解锁雷霆突击", "立即解锁金色幻影", "立即解锁凌光天使", "超值活动大礼包", "感恩大礼包",
            "复活试用版", "领取全部奖励", "战机礼包", "装备礼包"
    };
    /**
     * Positions 19 to 21 hold all-zero-style ids and line up with the "0" prices at the same
     * positions in m360_goodmoney.
     */
    public static String[] m360_goodInputId = {"202600031_9799", "202600031_9800", "202600031_9801", "202600031_9802",
            "202600031_9803", "202600031_9804", "202600031_9805", "202600031_9806", "202600031_9807",
            "202600031_9808", "202600031_9809", "202600031_9810", "202600031_9811", "202600031_9812",
            "202600031_9813", "202600031_9814", "202600031_9815", "202600031_9816", "202600031_9817", "000000000_0000",
            "000000000_0001", "000000000_0002", "202600031_9818", "202600031_9819", "202600031_9820"
    };
    /**
     * Matches mPrice for positions 0 to 18 and differs after that, for example position 24 is "20"
     * here and 8 in mPrice.
     */
    public static String[] m360_goodmoney = {"2", "4", "6", "8", "15", "30"
            , "2", "4", "8", "15", "30", "4", "8", "15", "30", "4", "10", "20", "30", "0", "0", "0", "20", "20", "20",
    };

    public static final String[] mTitle_info = {"立即获取一件绿色品质装备", "立即获取一件蓝色品质装备", "立即获取一件紫色品质装备",
            "立即获取一件橙色品质装备", "升级vip等级1级", "升级vip等级2级",
            "立即满血满状态复活", "立即获得200钻石",
            "立即获得450钻石", "立即获得850钻石", "立即获得1750钻石",
            "立即获得2000金币", "立即获得4500金币",
            "立即获得8500金币", "立即获得17500金币",
            "立即补满体力", "立即解锁雷霆突击", "立即解锁金色幻影", "立即解锁凌光天使",
            "立即获得超值大礼包，内含300钻石 3000金币 道具各2个 寻宝卷X1", "立即获得感恩回馈大礼包，内含30钻石 300金币 寻宝卷X1", "复活试用版",
            "领取全部奖励", "战机礼包", "装备礼包"
    };
    public static final String[] WeiXinTitle_info = {"立即获取一件绿色品质装备", "立即获取一件蓝色品质装备", "立即获取一件紫色品质装备",
            "立即获取一件橙色品质装备", "升级vip等级1级", "升级vip等级2级",
            "立即满血满状态复活", "400钻石",
            "750钻石送100钻石", "1500钻石送250钻石", "3200钻石送400钻石",
            "4000金币", "7500金币送1000金币",
            "15000金币送2500金币", "32000金币送4000金币",
            "立即补满体力", "立即解锁雷霆突击", "立即解锁金色幻影", "立即解锁凌光天使",
            "立即获得超值大礼包，内含300钻石 3000金币 道具各2个 寻宝卷X1", "立即获得感恩回馈大礼包，内含30钻石 300金币 寻宝卷X1", "复活试用版",
            "领取全部奖励", "战机礼包", "装备礼包","6400钻石送1000钻石","12800钻石送2200钻石","64000金币送10000金币","128000金币送22000金币","升级vip等级3级","升级vip等级4级"
    };
    public static String[] baiduID = {"5206", "5207", "5208", "5209", "5210"
            , "5211", "5212", "5213", "5214", "5215", "5216", "5217"
            , "5218", "5219", "5220", "5221", "5222", "5223", "5224", "5225", "5226","5719","5721","5720","6040"};

    /**
     * Integer prices aligned with mTitle. getRMB does not read it; it reads the rmb string tables.
     */
    public static int[] mPrice = {2, 4, 6, 8, 15, 30, 2, 4, 8, 15, 30, 4, 8, 15, 30, 4, 10, 20, 30, 10,1,1,20,20,8
    };
    /**
     * Has 31 values aligned with WeiXinTitle, where mPrice has 25 aligned with mTitle.
     */
    public static int[] WeiXinPrice = {170,340, 510, 680, 1275,2550, 200, 680, 1275, 2550, 5440, 680, 1275, 2550, 5440, 340, 850, 1700, 2550, 850,8,8,850,1700
            ,1700,10880,21760,10880,21760,3825,5100
    };
    /**
     * Same length as WeiXinPrice (31) with 1 in every slot, so a lookup by position gives 1 for
     * any item.
     */
    public static int[] WeiXinPrice_test = {1,1, 1, 1, 1,1, 1, 1, 1, 1,1, 1, 1, 1,1, 1, 1, 1,1, 1,1,1,1,1,1,1,1,1,1,1,1};

    /**
     * moreSms_Name, moreSms_info and moreSms_buy are two-entry parallel arrays read by the same
     * index.
     */
    public static String[] moreSms_Name = {"购买vip3","购买vip4"};
    public static String[] moreSms_info ={"立即拥有vip3","立即拥有vip4"};
    public static int[] moreSms_buy = {50,50};

    public static String[] data_type_2 = {"普通关卡_", "英雄关卡_", "boss关卡_",
            "挑战异能_", "挑战男人_", "挑战陨石_"};
    public static String[] data_type_3 = {"点击购买体力", "点击购买金币", "点击购买钻石", "礼包界面出来", "飞机2推荐界面出来"
            , "飞机3推荐界面出来", "飞机4推荐界面出来", "复活界面出来", "体力不足界面出来", "金币不足界面出来", "钻石不足界面出来", "复活界面出来转化"
            , "体力不足界面出来转化", "金币不足界面出来转化", "钻石不足界面出来转化", "使用护盾", "使用核弹", "挑战次数不足出来", "挑战次数不足出来转化", "战斗力不足出来",
            "战斗力不足出来转化", "邀请得大礼输入", "邀请得大礼领取", "第5关装备了热能导弹的玩家", "第10关装备了导弹芯片的玩家", "第17关装备了雷霆僚机的玩家",
            "失败结算界面 的展示次数", "失败结算界面点击升级装备的次数", "失败结算界面点击升级飞机的次数"
            , "战斗力不足界面点击升级装备的次数", "战斗力不足界面点击升级飞机的次数", "活动按钮点击", "邀请得大礼点击"};

    public static final String[] code = {"30000900946101", "30000900946102", "30000900946103", "30000900946104"
            , "30000900946105", "30000900946106", "30000900946107", "30000900946108"
            , "30000900946109", "30000900946110", "30000900946111", "30000900946112"
            , "30000900946113", "30000900946114", "30000900946115", "30000900946116"
            , "30000900946117", "30000900946118", "30000900946119", "30000900946120", "00000000000000","30000900946121","30000900946122","30000900946123"};

    /**
     * Six price labels with no index mapping in this class to the other tables.
     */
    public static String[] jiage = {"4元", "15元", "30元", "2元", "0.1元", "8元"};
    public static String newLifeTryOn ="￥0.10元";

    // Maps a pay type to its row in the rmb_* price tables; unlisted types pass through unchanged.
    private static int getNew15PayIndex(int type){
        // Turns sparse pay types into dense rows, for example type 16 becomes row 10 and type 22
        // becomes row 14. The rmb tables have only 15 rows, so callers must pass a type whose
        // result is from 0 to 14.
        switch(type){
            case 4:
                return 0;
            case 6:
                return 1;
            case 7:
                return 2;
            case 8:
                return 3;
            case 9:
                return 4;
            case 10:
                return 5;
            case 11:
                return 6;
            case 12:
                return 7;
            case 13:
                return 8;
            case 14:
                return 9;
            case 16:
                return 10;
            case 17:
                return 11;
            case 18:
                return 12;
            case 19:
                return 13;
            case 22:
                return 14;
            default:
                // Types 0 to 3 and 5 pass through as the same number. They then share rows with
                // mapped types, for example types 5 and 10 both read row 5.
                return type;
        }
    }

    /**
     * Returns a price string and not a number. getRMB(10) maps to row 5 and gives "30" under the
     * rmb_hx flags or "12" under offon_7_smsLeTu.
     */
    public static String getRMB(int sms_index){
        // Index 23 is folded onto 22 so that both read row 14, the last row. getRMB(23) gives "20"
        // from rmb_hx.
        if(sms_index == 23){
            sms_index = 22;
        }

        sms_index = talkindata.getNew15PayIndex(sms_index);
        // The flags are tested in order and the first one equal to 1 wins, so if several are set,
        // the earlier branch decides the table.
        if(JalneTorGame.offon_0_smsYD == 1){
            return rmb_hx[sms_index];
        }else if(JalneTorGame.offon_1_smsLT == 1){
            return rmb_hx[sms_index];
        }else if(JalneTorGame.offon_2_smsDX == 1){
            return rmb_hx[sms_index];
        }else if(JalneTorGame.offon_3_smsYF0 == 1){
            return rmb_yifu[sms_index];
        }else if(JalneTorGame.offon_4_smsYF1 == 1){
            return rmb_yifu[sms_index];
        }else if(JalneTorGame.offon_5_smsYF2 == 1){
            return rmb_yifu[sms_index];
        }else if(JalneTorGame.offon_6_smsYF3 == 1){
            return rmb_yifu[sms_index];
        }else if(JalneTorGame.offon_7_smsLeTu == 1){
            return rmb_letu[sms_index];
        }else if(JalneTorGame.offon_8_smsZhangMeng == 1){
            return rmb_zhangmeng[sms_index];
        }else{
            // When no flag is 1, the lookup falls back to rmb_hx, the same table used by the first
            // three flags.
            return rmb_hx[sms_index];
        }
    }
}
