/*
 * Defines the string status codes of the purchase SDK in blocks by operation (initialisation,
 * general network errors, weak-network billing, authentication, monthly billing, unsubscribe, SMS
 * code, pay-code query, app query, subscription query, certificate and applycert), plus one
 * process-wide status code that setStatusCode stores and getStatusCode returns. The codes are
 * String constants, so callers compare them with equals rather than numerically. getDescription,
 * getReason and getReasonMsg return the String produced by a reflective call, and addReason passes
 * a code and a reason text through the same reflective path. Each of these resolves the class by
 * name and its target method by name and parameter types at call time.
 */
package mm.purchasesdk.core;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All members are static and the constructor does nothing, so creating an instance has no effect
 * on the codes or on the stored status.
 */
public class PurchaseCode {
    
    /**
     * Holds the last value passed to setStatusCode and, being static, is shared by every caller.
     * It keeps its initial value until the first set, and a null argument is stored as is.
     */
    private static String statusCode = "";

    private static HashMap mCodeInfo;
       

    /**
     * 初始化错误提示
     */
    // 初始化完成
    public static final String INIT_OK = "1010000";

    // 无网络
    public static final String NONE_NETWORK = "1010001";

    // 初始化时联网超时
    public static final String NETWORKTIMEOUT_ERR = "1010002";

    // 版本号为空字符串或null
    public static final String VERSION_EMPTY = "1010003";

    // appkey或id为空
    public static final String APPKEYID_EMPTY = "1010004";

    // appid为空
    public static final String APPID_EMPTY = "1010005";

    // 初始化失败
    public static final String LOADCHANNEL_ERR = "1010006";

    //  认证指令文件不存在 
    public static final String COPYRIGHT_FILE_NOT_FOUND = "1010009";
    
    // 认证指令文件解析失败 
    public static final String COPYRIGHT_PARSE_ERR = "1010007";

    // 认证指令校验失败
    public static final String COPYRIGHT_VALIDATE_FAIL = "1010008";

    /**
     * 综合错误提示
     */
    // 联网错误
    public static final String NETWOEK_ERR = "1000000";

    // 请求的URL不正确
    public static final String REQ_URL_ERR = "1000001";

    // 请求过程发现异常
    public static final String REQ_XML_EXCPTION_ERROR = "1000002";

    // 组织HTTP头信息出现异常
    public static final String REQ_HEADER_EXCPTION_ERROR = "1000003";

    // 对结果参数中basicXml解析出现异常
    public static final String RESP_XML_EXCPTION_ERROR = "1000004";

    // 对解析的basicXml中的errorcode为非零时解析错误码失败
    public static final String RESP_XML_ERRORCODE_PARSE_ERR = "1000005";

    // 对解析的baseicXml中的errorcode为零时的解析错误
    public static final String RESP_XML_BODY_PARSE_ERR = "1000006";

    // 无效sid vsid
    public static final String INVALID_SIDSIGN_ERR = "1000007";
    

    /**
     * 弱联网计费状态
     */
    // 初始化为移动号成功
    public static final String WEAK_INIT_OK = "1090000";

    //初始化为非移动号
    public static final String WEAK_INIT_NOT_CMCC = "1090001";

    // 未知异常
    public static final String WEAK_UNKNOWN_ERR = "1090002";

    // 点击计费按钮一次即成功
    public static final String WEAK_ORDER_OK = "1090003";

    // omp返回错误
    public static final String WEAK_ORDER_OMP_ERR = "1090004";

    // 未发送信息，取消计费
    public static final String WEAK_BILL_CANCEL_FAIL = "1090005";

    // 未获取随机
    public static final String WEAK_BILL_NOORDER = "1090006";

    // 非法应用
    public static final String WEAK_BILL_INVALID_APP = "1090007";

    // 未收到信息或信息错误
    public static final String WEAK_BILL_PAYCODE_ERR = "1090008";

    // 支付代码为空
    public static final String WEAK_BILL_PAYCODE_NULL = "1090009";

    // 获取商品信息失败
    public static final String WEAK_PRODUCTINFO_ERR = "1090010";

    // 未获取订购相关数据
    public static final String WEAK_ORDER_DATA_NULL = "1090011";

    // 解析数据异常
    public static final String WEAK_BILL_XML_PARSE_ERR = "1090012";

    // 计费“已超时”
    public static final String WEAK_ORDER_OK_TIMEOUT = "1090013";
    
    // 发送短信出错
    public static final String WEAK_BILL_SMS_ERR = "1090014";
    
    // 创建短信错误
    public static final String WEAK_CREATE_SMS_ERR="1090015";
    
    
    
    /**
     * 鉴权计费状态
     */
    public static final String AUTH_OK = "1020000";

    // 请求URL错误
    public static final String AUTH_REQ_URL_ERR = "1020001";

    // 请求过程发现异常
    public static final String AUTH_REQ_XML_EXCPTION_ERROR = "1020002";

    // 组织HTTP头信息出现异常
    public static final String AUTH_REQ_HEADER_EXCPTION_ERROR = "1020003";

    // 解析服务器返回信息时发现异常
    public static final String AUTH_RESP_XML_EXCPTION_ERROR = "1020004";

    // 解析Errorcode时出现异常
    public static final String AUTH_RESP_XML_ERRORCODE_PARSE_ERR = "1020005";

    // 解析返回的BasicInfor对象出现异常
    public static final String AUTH_RESP_XML_BODY_PARSE_ERR = "1020006";

    // 获取返回的sms异常
    public static final String AUTH_CHECKRESPONSE_ERR = "1020007";

    // 产品信息错误
    public static final String AUTH_PRODUCT_ERROR = "1020008";

    // 校验码错误
    public static final String AUTH_CHECKCODE_ERROR = "1020009";

    // 强点单失败降为弱点单
    public static final String AUTH_PAYCODE_STRONG_TO_WEAK = "1020010";

    // 未获取订单列表
    public static final String AUTH_NOORDER  = "1020011";

    // 不支持产品所列出的所有计费点
    public static final String AUTH_ALLPAYWAY_ERR = "1020012";

    // 静态校验码失败
    public static final String AUTH_STATICMARK_FIALED = "1020013";
    
    /**
     * 包月计费计费状态
     */
    public static final String BILL_ORDER_OK = "1030000";

    // 请求URL错误
    public static final String BILL_REQ_URL_ERR = "1030001";

    // 请求过程发现异常
    public static final String BILL_REQ_XML_EXCPTION_ERROR = "1030002";

    // 组织HTTP头信息出现异常
    public static final String BILL_REQ_HEADER_EXCPTION_ERROR = "1030003";

    // 解析服务器返回信息时发现异常
    public static final String BILL_RESP_XML_EXCPTION_ERROR = "1030004";

    // 解析Errorcode时出现异常
    public static final String BILL_RESP_XML_ERRORCODE_PARSE_ERR = "1030005";

    // 解析返回的BasicInfor对象出现异常
    public static final String BILL_RESP_XML_BODY_PARSE_ERR = "1030006";

    // 获取返回的sms异常
    public static final String BILL_CHECKRESPONSE_ERR = "1030007";

    // 计费取消失败
    public static final String BILL_CANCEL_FAIL = "1030008";

    // 计费静态校验码验证失败
    public static final String BILL_STATICMARK_FIALED = "1030009";

    // iMM错误 计费网关错误 1030010
    public static final String BILL_THIRDTYPE_PAY = "1030010";

    // 计费签名错误
    public static final String BILL_CHECKCODE_ERROR = "1030011";

    // 计费的PayCode错误
    public static final String BILL_PW_FAIL = "1030012";

    // 拦截成功，但计费确认SMS指令出错
    public static final String BILL_SMSCODE_ERROR = "1030013";

    // 生成动态校验码失败
    public static final String BILL_DYMARK_CREATE_ERROR = "1030014";

    /**
     * 包月退订状态
     */
    public static final String UNSUBS_OK = "1080000";

    // 请求URL错误
    public static final String UNSUBS_REQ_URL_ERR = "1080001";

    // 请求过程发现异常
    public static final String UNSUBS_REQ_XML_EXCPTION_ERROR = "1080002";

    // 组织HTTP头信息出现异常
    public static final String UNSUBS_REQ_HEADER_EXCPTION_ERROR = "1080003";

    // 解析服务器返回信息时发现异常
    public static final String UNSUBS_RESP_XML_EXCPTION_ERROR = "1080004";

    // 解析Errorcode时出现异常
    public static final String UNSUBS_RESP_XML_ERRORCODE_PARSE_ERR = "1080005";

    // 解析返回的BasicInfor对象出现异常
    public static final String UNSUBS_RESP_XML_BODY_PARSE_ERR = "1080006";

    /**
     * 获取SMS代码的状态
     */
    public static final String SMSCODE_OK = "1040000";

    // 请求URL错误
    public static final String SMSCODE_REQ_URL_ERR = "1040001";

    // 请求过程发现异常
    public static final String SMSCODE_REQ_XML_EXCPTION_ERROR = "1040002";

    // 组织HTTP头信息出现异常
    public static final String SMSCODE_REQ_HEADER_EXCPTION_ERROR = "1040003";

    // 解析服务器返回信息时发现异常
    public static final String SMSCODE_RESP_XML_EXCPTION_ERROR = "1040004";

    // 解析Errorcode时出现异常
    public static final String SMSCODE_RESP_XML_ERRORCODE_PARSE_ERR = "1040005";

    // 解析返回的BasicInfor对象出现异常
    public static final String SMSCODE_RESP_XML_BODY_PARSE_ERR = "1040006";

    /**
     * 获取计费代码的状态
     */
    // 请求URL错误
    public static final String PAYCODEQRY_REQ_URL_ERR = "1060001";

    // 请求过程发现异常
    public static final String PAYCODEQRY_REQ_XML_EXCPTION_ERROR = "1060002";

    // 组织HTTP头信息出现异常
    public static final String PAYCODEQRY_REQ_HEADER_EXCPTION_ERROR = "1060003";

    // 解析服务器返回信息时发现异常
    public static final String PAYCODEQRY_RESP_XML_EXCPTION_ERROR = "1060004";

    // 解析Errorcode时出现异常
    public static final String PAYCODEQRY_RESP_XML_ERRORCODE_PARSE_ERR = "1060005";

    // 解析返回的BasicInfor对象出现异常
    public static final String PAYCODEQRY_RESP_XML_BODY_PARSE_ERR = "1060006";
    /**
     * Success code of the pay-code query block. As in the other request blocks with an _OK
     * constant, success ends in 0000 under the block prefix, and the error codes 0001 to 0006
     * follow the same order: URL, request, header, response, errorcode parse, body parse.
     */
    public static final String PAYCODEQRY_OK = "1060000";

    /**
     * 获取应用是否需要计费条款的状态
     */
    // 请求URL错误
    public static final String APPQUERY_REQ_URL_ERR = "1070001";

    // 请求过程发现异常
    public static final String APPQUERY_REQ_XML_EXCPTION_ERROR = "1070002";

    // 组织HTTP头信息出现异常
    public static final String APPQUERY_REQ_HEADER_EXCPTION_ERROR = "1070003";

    // 解析服务器返回信息时发现异常
    public static final String APPQUERY_RESP_XML_EXCPTION_ERROR = "1070004";

    // 解析Errorcode时出现异常
    public static final String APPQUERY_RESP_XML_ERRORCODE_PARSE_ERR = "1070005";

    // 解析返回的BasicInfor对象出现异常
    public static final String APPQUERY_RESP_XML_BODY_PARSE_ERR = "1070006";

    // 条款查询，产品信息有误
    public static final String APPQUERY_RESP_PRODUCT_ERROR = "1070007";
    //点击取消
    public static final String APPQUERY_USER_CANCAL = "1070008";
    /**
     * Success code of the app query block.
     */
    public static final String APPQUERY_OK = "1070000";
    /**
     * 1070009 and 1070010 continue the app query numbering after the error codes 1070001 to
     * 1070008.
     */
    public static final String APPQUERY_RESP_OK_PURCHASED = "1070009";
    public static final String APPQUERY_RESP_OK_NOPURCHASED = "1070010";

    /**
     * 包月用户订购查询
     */
    // 请求URL错误
    public static final String QUERY_REQ_URL_ERR = "1050001";

    // 请求过程发现异常
    public static final String QUERY_REQ_XML_EXCPTION_ERROR = "1050002";

    // 组织HTTP头信息出现异常
    public static final String QUERY_REQ_HEADER_EXCPTION_ERROR = "1050003";

    // 解析服务器返回信息时发现异常
    public static final String QUERY_RESP_XML_EXCPTION_ERROR = "1050004";

    // 解析Errorcode时出现异常
    public static final String QUERY_RESP_XML_ERRORCODE_PARSE_ERR = "1050005";

    // 解析返回的BasicInfor对象出现异常
    public static final String QUERY_RESP_XML_BODY_PARSE_ERR = "1050006";

    // 获取返回的sms异常
    public static final String QUERY_CHECKRESPONSE_ERR = "1050007";

    /**
     * Success code of the subscription query block. QUERY_INVALID_USER, declared just below, is
     * the one code in this class that has three digits instead of seven.
     */
    public static final String QUERY_OK = "1050000";

    // 非法用户
    public static final String QUERY_INVALID_USER = "254";
    
    /**
     *  获取认证是否可用
     *  
     *  */
    public static final String CERT_EXCEPTION="2110000";
    
    /**
     * These certificate codes share the 1100 prefix with the APPLYCERT codes declared below. They
     * take 1100005 upward while APPLYCERT uses 1100000 to 1100004, so the two groups do not
     * collide, and 1100011 is not assigned. CERT_EXCEPTION above sits outside this range with a
     * leading 2.
     */
    public static final String CETRT_SID_ERR="1100005";
    public static final String CERT_PKI_ERR="1100006";
    public static final String CERT_PUBKEY_ERR="1100007";
    public static final String CERT_IMSI_ERR = "1100008";
    public static final String CERT_NETWORK_FAIL = "1100009";
    public static final String CERT_SMS_ERR = "1100010";
    public static final String CERT_REQUEST_CANCEL = "1100012";
    public static final String CERT_IAP_UPDATE="1100013";
    
    /**
     * 初始化applycert错误码
     */
    // 初始化时获取IMEI，IMSI错误
    public static final String APPLYCERT_IMEI_ERR = "1100000";

    // 应用校验错误
    public static final String APPLYCERT_APP_ERR = "1100001";

    // 计费配置文件错误
    public static final String APPLYCERT_CONFIG_ERR = "1100002";

    // 配置文件数据有误
    public static final String APPLYCERT_VALUE_ERR = "1100003";

    /**
     * Closes the applycert range at 1100004, one below CETRT_SID_ERR, which starts the certificate
     * codes.
     */
    public static final String APPLYCERT_OTHER_ERR = "1100004";

    public PurchaseCode() {

    }
    
    /**
     * Overwrites the shared code without validation. Any string, including one not declared here,
     * or null can be stored, and getStatusCode will return it.
     */
    public static void setStatusCode(String scode) {
    	statusCode = scode;
    }
    
    
    /**
     * Looks up PurchaseCode's declared addReason(String, String) by name and parameter types and
     * invokes it with scode and reason. Because the target is static, Method.invoke ignores the
     * Class object passed as the receiver.
     */
    @SuppressWarnings("unchecked")
	public static void addReason(String scode, String reason) throws InvocationTargetException {
        Class clazz = null;
        try {
            // The class is resolved by its fully qualified name at runtime, so renaming or moving
            // the class without updating this string breaks every reflective method here.
            clazz = Class.forName("mm.purchasesdk.core.PurchaseCode");
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }

        Method method = null;
        try {
            // The name and parameter array must match the declaration exactly. getDeclaredMethod
            // finds methods declared on this class whatever their access modifier, but not
            // inherited ones.
            method = clazz.getDeclaredMethod("addReason", new Class[] { String.class, String.class });
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        }
        
        // Only IllegalAccessException and IllegalArgumentException are caught and printed here. An
        // InvocationTargetException, which wraps anything the invoked method throws, propagates to
        // the caller, as the throws clause declares.
        try {
        	if(method == null) {
        		Log.e("sec", "addReason is null");
        	}
            method.invoke(clazz, new Object[] { scode, reason });
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (IllegalArgumentException e1) {

            e1.printStackTrace();
        } 

    }

	/**
	 * Uses the same reflective pattern as addReason, but targets getReasonMsg(String) and keeps
	 * the invoked method's return value.
	 */
	public static String getReasonMsg(String scode) throws InvocationTargetException {
    	Class clazz = null;
        try {
            clazz = Class.forName("mm.purchasesdk.core.PurchaseCode");
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }

        Method method = null;
        try {
            method = clazz.getDeclaredMethod("getReasonMsg", new Class[] { String.class});
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        }
        
        // Stays null if invoke fails with one of the two caught exceptions, so the method then
        // returns null instead of throwing.
        Object result = null;
        try {
        	if(method == null) {
        		Log.e("sec", "getReasonMsg is null");
        	}
            result = method.invoke(clazz, new Object[] { scode });
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (IllegalArgumentException e1) {

            e1.printStackTrace();
        } 
        // A null result is returned as null, while a non-String result would throw
        // ClassCastException at this cast.
        return (String) result;
    	
    }
    
    
    /**
     * 获取错误码描述
     * 
     * @param rc
     *      错误码
     * @return
     */
    public static String getDescription(String rc) throws InvocationTargetException{
    	// Delegates to getReason, so it returns the same value and propagates the same
    	// InvocationTargetException. The cast changes nothing because getReason already returns
    	// String.
    	return (String)PurchaseCode.getReason(rc);
    }
    
	/**
	 * Resolves and invokes getReason(String) reflectively, structured like getReasonMsg: caught
	 * failures leave the result null, and InvocationTargetException reaches the caller.
	 */
	public static String getReason(String scode) throws InvocationTargetException {
    	Class clazz = null;
        try {
            clazz = Class.forName("mm.purchasesdk.core.PurchaseCode");
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }

        Method method = null;
        try {
            method = clazz.getDeclaredMethod("getReason", new Class[] { String.class});
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        }
        
        Object result = null;
        try {
        	if(method == null) {
        		Log.e("sec", "getReasonMsg is null");
        	}
            result = method.invoke(clazz, new Object[] { scode });
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (IllegalArgumentException e1) {

            e1.printStackTrace();
        } 
        return (String) result;
    	
    }
    
    /**
     * Reads without clearing, so repeated calls return the same code until the next setStatusCode.
     */
    public static String getStatusCode() {
    	return statusCode;
    }




}
