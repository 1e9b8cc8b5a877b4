/*
 * Holds constants shared across the app: the server base address and the endpoint URLs built from
 * it, intent and broadcast keys, reply field names and result codes, int type codes, and cache
 * paths on external storage. Endpoint URLs are built by concatenation in declaration order, so
 * each depends on SERVER_ADDR and YACHATMANAGE_VERSION declared above it. The class has only
 * static final fields, read directly by callers; AboutUsActivity, for example, uses _STATUS, _MSG
 * and RESULT_OK to check a reply and the WEB_ keys as extras for web pages.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
	/**
	 * A store name: a different value names a different store, so values saved under the old name
	 * would no longer be found through this constant.
	 */
	public static final String PREFERENCE_NAME = "preference_wsy"; 
	
	/** 平台服务器 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	/**
	 * Must end with a slash, because the segments below are appended with no separator; SERVER_API
	 * is this value followed by YAChatManage/ and clientAPI/.
	 */
	public static final String SERVER_ADDR = "https://api.app-server.example/";
	/**
	 * Each API_ field is SERVER_API plus one endpoint name, so editing the base or version moves
	 * all of them at once. These string fields are compile-time constants, so Java copies their
	 * values into the classes that read them, and those classes must be recompiled after a change.
	 */
	public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
	/**
	 * Same base and version as SERVER_API but ending in resources/; no field in this class is
	 * built on it.
	 */
	public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";
	
	/** TAB */
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
	/** SPLASH 公告*/
	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
	
	/**
	 * Each value is a full URL, not a path: API_USER_INFO, for example, is SERVER_ADDR, then
	 * YAChatManage/, then clientAPI/, then setUserInfo.
	 */
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	
	
	/** 图像资源 */
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	/**
	 * Upload endpoints use the same clientAPI base as the read endpoints; no separate upload host
	 * is configured here.
	 */
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	// 裁图API
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";
	// 单图上传API
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	// 多图上传API
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
	
	

	public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
	
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
    
    /**
     * Constant names and endpoint names are worded differently, so look a call up by its string
     * value, which is the part the server receives.
     */
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
	
	
	
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
	
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
    
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";
	
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	
	/**
	 * Each action string is prefixed with the package name to keep it distinct from other apps'
	 * actions; sender and receiver must use the same constant for an intent to match.
	 */
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
	
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

	/**
	 * These are JSON field names in a server reply, not status values: the status is read from the
	 * result field and, on failure, the text from the msg field.
	 */
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";
	
	/**
	 * Result codes are strings, not ints, so callers compare them with equals; RESULT_OK is
	 * matched against the value read under _STATUS.
	 */
	public static final String RESULT_OK = "1";
	public static final String RESULT_ERROR_PARAM = "-1";
	
	/**
	 * Failure codes are negative strings; a result that matches none of them still counts as OK
	 * only when it equals RESULT_OK.
	 */
	public static final String RESULT_ERROR_DONGJIE = "-102";
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	public static final String RESULT_ERROR_OTHER = "-104";
	
	/**
	 * IMG_RAW is 0 and each other IMG_ value equals the number in its name; no unit is attached to
	 * them here.
	 */
	public static final int IMG_RAW = 0;
	public static final int IMG_200 = 200;
	public static final int IMG_150 = 150;
	public static final int IMG_100 = 100;
	public static final int IMG_80 = 80;
	public static final int IMG_50 = 50;
	
	/**
	 * Two distinct int codes; code comparing against them relies on the values staying different.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;
	
	public static final int SLIDE_CYCLE_S = 5000;
	public static final int IMG_USER_BANNER = 10;
	
	/**
	 * Not a compile-time constant: it is computed once from the external storage directory when
	 * the class is first initialized, and every path below inherits that value for the life of the
	 * process.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * The leading dot makes this a dot-directory, which file browsers following the Unix
	 * convention hide.
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	
	/**
	 * Ends with a slash so a file name can be appended directly.
	 */
	public static final String DIR_TEMP = CACHE_DIR + "/temp/";
	
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;
	
	/**
	 * Intent extra keys whose values equal their own names; putting and reading an extra must use
	 * the same constant.
	 */
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	
	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	public static final String IT_KEY_NAME = "IT_KEY_NAME";
	
	/**
	 * Built from SERVER_ADDR and the version segment but outside clientAPI/, so it does not follow
	 * SERVER_API.
	 */
	public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";
	/**
	 * Extra keys for the web pages; AboutUsActivity puts the page address under WEB_LOAD_URL and
	 * true under the WEB_IF_HIDE_TOPRIGHT_ALL and WEB_IF_NOHOME keys.
	 */
	public static final String WEB_LOAD_URL = "web_load_url";
	public static final String WEB_TITLE = "web_title";
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	public static final String WEB_FROM_PT = "web_from_pt";
	/** 是否显示webview顶部的 分享按钮*/
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	/** 是否显示webview顶部的 图片按钮*/
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	/** 是否显示webview顶部的 文字按钮*/
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	/** 是否显示底部按钮*/
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	/** 是否显示home按钮*/
	public static final String WEB_IF_NOHOME = "web_if_nohome";
	/** 登录成功返回数据*/
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	/** 登录成功返回URL*/
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	/**
	 * link_url and redirect_url use a different host from SERVER_ADDR; redirect_url ends in a
	 * query parameter name and an equals sign, so whatever is appended becomes that parameter's
	 * value.
	 */
	public static final String link_url = "http://shop.mall-host.example/weixinpl/mshop/";
	/**
	 * A string value; the request in AboutUsActivity sends ConfigInfo.platformId, a different
	 * field, not this one.
	 */
	public static final String platformId = "206";
	public static final String redirect_url = "http://shop.mall-host.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	
	/**
	 * Five distinct codes numbered 0 to 4; a comparison or switch on them can tell them apart only
	 * while each stays unique.
	 */
	public static final int QRCORD_ANZHUO = 0;
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_WODE = 2;
	public static final int QRCORD_TUANDAI = 3;
	public static final int QRCORD_LIAOTIANSHI = 4;
}
