/*
 * Holds the app's shared constants, grouped into static nested classes: server base URLs, service
 * and broadcast action strings, string keys, REST endpoint URLs, status codes, URI scheme parts
 * and time units. Most values are compile-time constants. DEBUG, OUER_API_URL and OUER_H5_URL are
 * mutable statics. Every REQUEST_API endpoint is built from OUER_API_URL when that nested class is
 * first initialised, so any switch of the base URL has to happen before REQUEST_API is first
 * touched.
 */
package com.dalrotia.app.lock.constant;

public class OuerCst {

    /**
     * Not final, so any code may flip it at runtime, and readers see whatever value was last
     * assigned.
     */
    public static boolean DEBUG = false;
    /**
     * Not final, so it can be pointed at OUER_TEST_API_SERVER; it starts with the same text as
     * OUER_ONLINE_API_SERVER. It has no trailing slash because every REQUEST_API path starts with
     * one, so OUER_API_URL + "/register" yields exactly one slash at the join.
     */
    public static String OUER_API_URL = "https://api.example";
    /**
     * Starts equal to OUER_ONLINE_H5_SERVER and, unlike OUER_API_URL, ends with a slash, so a path
     * appended to it needs no leading slash.
     */
    public static String OUER_H5_URL = "https://h5.example/";

    /**
     * Written out in full rather than built from OUER_H5_URL, so reassigning OUER_H5_URL leaves
     * this value unchanged.
     */
    public static final String WEB_LINK_URL = "https://h5.example/tryAppInfo/getActivityInfo";

    /**
     * The test and online pairs are alternatives for the two mutable base URLs above; nothing in
     * this class chooses between them.
     */
    public static final String OUER_TEST_API_SERVER = "http://10.8.200.114:18080";
    public static final String OUER_TEST_H5_SERVER = "http://test-h5.example:10106";

    public static final String OUER_ONLINE_API_SERVER = "https://api.example";
    public static final String OUER_ONLINE_H5_SERVER = "https://h5.example/";

    public static final String ANDROID_OS = "android";

    /**
     * Prefix of every SERVICE_ACTION and BROADCAST_ACTION string. Because it is a final String
     * literal, those concatenations are compile-time constants that get inlined into the classes
     * using them, so a change here takes effect only where those classes are recompiled.
     */
    public static final String PACKAGE_NAME = "com.torbeno.android.aimei";

    public static final String CHANNEL_META = "OUER_CHANNEL";

    public static class TENCENT {
        public static final String TENCENT_STAT_DEBUG_APP_KEY = "YOUR_TENCENT_STAT_APP_KEY";
        public static final String TENCENT_STAT_APP_KEY = "YOUR_TENCENT_STAT_APP_KEY";
    }

    public static class MIPUSH {
        public static final String MIPUSH_DEBUG_APP_ID = "YOUR_MIPUSH_DEBUG_APP_ID";
        public static final String MIPUSH_DEBUG_APP_KEY = "YOUR_MIPUSH_DEBUG_APP_KEY";
        public static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
        public static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
    }

    public static final int PRODUCT_IMAGE_MAX_WIDTH = 800;

    public static class SERVICE_ACTION {
        public static final String OUER_ACTION = PACKAGE_NAME + ".SERVICE_ACTION.OUER_ACTION";
    }

    /**
     * Each action is PACKAGE_NAME followed by ".BROADCAST_ACTION." and a suffix, so sender and
     * receiver must compare the full concatenated string.
     */
    public static class BROADCAST_ACTION {
        public static final String LOGINED_ACTION = PACKAGE_NAME + ".BROADCAST_ACTION.LOGINED_ACTION";
        /**
         * The suffix here is UNLOGIN_ACTION, not the field name, and any matching filter has to
         * use this exact string.
         */
        public static final String UNLOGINED_ACTION = PACKAGE_NAME + ".BROADCAST_ACTION.UNLOGIN_ACTION";
        public static final String MESSAGE_ACTION = PACKAGE_NAME + ".BROADCAST_ACTION.MESSAGE_ACTION";
        public static final String MODIFY_USER_ACTION = PACKAGE_NAME
                + ".BROADCAST_ACTION.MODIFY_USER_ACTION";
        public static final String REG_SUCCESS_ACTION = PACKAGE_NAME
                + ".BROADCAST_ACTION.REG_SUCCESS_ACTION";
        public static final String LOGIN_ACTION = PACKAGE_NAME
                + ".BROADCAST_ACTION.LOGIN_ACTION";
        public static final String MAINTAB_CHANGED_ACTION = PACKAGE_NAME
                + ".BROADCAST_ACTION.MAINTAB_CHANGED_ACTION";
        public static final String UPDATE_SCORE = PACKAGE_NAME
                + ".BROADCAST_ACTION.UPDATE_SCORE";
    }

    public static class MORE_ACTION {
        public static final int UPGRADE_NORMAL = 0;
        public static final int UPGRADE_FORCED = 1;
    }

    public static class MSG_WHAT {
        public static final int WHAT_FORGET_PWD = 1;
    }

    public static class KEY {
        public static final String RETURN_MAIN = "main";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String URL = "url";
        public static final String INDEX = "index";
        public static final String SHOW_ACTION = "show_action";
        public static final String RID = "rid";
        public static final String USER_INFO = "user_info";
        public static final String IS_LOGINED = "is_logined";
        public static final String IS_AUTH_FAIL = "is_auth_fail";
        public static final String IS_FIRST_OPENAPP = "os_first_open_app";
        public static final String LOGIN_EXIT = "login_exit";
        public static final String USER_FUTURE_SCORE = "user_future_score";
        public static final String USER_ABLE_SCORE = "user_able_score";
        public static final String SCORE_INFO = "score_info";
        public static final String SMS_TYPE = "sms_type";
        public static final String REG_PHONE = "reg_phone";
        public static final String REG_CODE = "reg_code";
        public static final String FID = "fid";
        public static final String WID = "wid";
        public static final String TID = "tid";
        public static final String TNAME = "tname";

    }

    /**
     * Unlike the action strings, these are not compile-time constants because OUER_API_URL is not
     * final. Each value is fixed once, when REQUEST_API is first initialised, from whatever
     * OUER_API_URL holds at that moment, and a later reassignment does not reach them.
     * GET_VERIFICATION_CODE already ends in '?', so a query string is appended without another
     * one. GET_REGISTER_CODE, LOGOUT, GET_USER_FEED and GET_USER_INFO resolve to the same
     * "/signined" URL, so they cannot be told apart by comparing URLs.
     */
    public static class REQUEST_API {

        //人们列表
        public static final String PEPOLE_TAG = OUER_API_URL+"/user/userfollow";
        //资讯标签列表
        public static final String NEWS_NEWS = OUER_API_URL+"/kuhuaSlide/getTaskListByType";
        //锁屏详情
        public static final String LOCK_TASK_DETAIL = OUER_API_URL+"/kuhuaSlide/getSkipUrl";
        //泡泡推荐
        public static final String COVER_NEWS = OUER_API_URL+"/getSkArticleRestList";
        //锁屏百科任务获取
        public static final String RECOMMEND_NEWS = OUER_API_URL+"/kuhuaSlide/getRecommendTaskList";

        //推荐文章详情
        public static final String RECOMMEND_NEWS_DETAIL =  OUER_API_URL+"/getByIdSkArticle";
        //登录
        public static final String LOGIN = OUER_API_URL+"/signin_check";
        //注册
        public static final String REGISTER = OUER_API_URL+"/register";
        //图片验证码
        public static final String VERIMG =  OUER_API_URL+"/send-image-sms";
        //图片验证码验证
        public static final String VERIMGCODE =  OUER_API_URL+"/verify-image-sms";
        //获取短信验证码
        public static final String GET_VERIFICATION_CODE = OUER_API_URL+"/send-sms-code?";
        //获取积分信息
        public static final String GET_SCORE_INFO = OUER_API_URL+"/slideScore/getBalanceAndUseableInfo";
        //反馈
        public static final String FEEDBACK = OUER_API_URL+"/feedback/uploadFeedBack";
        //获取反馈记录
        public static final String GET_FEEDBACK = OUER_API_URL+"/feedback/getMyFeedBack";
        //邀请码
        public static final String INVIT_ALONE_CODE = OUER_API_URL+"/user/invitAloneCode";
        //修改登录密码
        public static final String CHANGE_PWD = OUER_API_URL+"/user/change-pwd";
        //更新手机号
        public static final String CHANGE_MOBILE = OUER_API_URL+"/user/changeMobile";
        //更新个人信息
        public static final String UPDATE_USER_INFO = OUER_API_URL+"/user/userCompletion";
        //检测版本更新
        public static final String CHEECK_UPGRADE = OUER_API_URL+"/update/check";
        //获取二维码
        public static final String GET_BIT_MATRIX = OUER_API_URL+"/getBitMatrixUrl";
        //忘记密码
        public static final String FORGET_PWD = OUER_API_URL+"/validate-forget-pwd";
        //下载任务
        public static final String DOWNLOAD_TASK_STATE = OUER_API_URL+"/downLoadTask/reportDownLoadState";
        //锁屏任务分享
        public static final String LOCK_SELF_SHARE = OUER_API_URL+"/kuhuaSlide/getSharePlatInfo";
        //获取邀请码积分
        public static final String GET_INVERT_SCORE = OUER_API_URL+"/propertyDict/invertScore";
        //验证码
        public static final String GET_REGISTER_CODE = OUER_API_URL+"/signined";
        //上传头像
        public static final String UPLOAD_HEAD_IMAGE = OUER_API_URL+"/_f/u";
        //上传图片
        public static final String UPLOAD_IMAGES = OUER_API_URL+"/_f/upload";
        //匿名请求
        public static final String ANONYMOUOS = OUER_API_URL+"/anonymous";
        //登出
        public static final String LOGOUT = OUER_API_URL+"/signined";
        //获取用户动态
        public static final String GET_USER_FEED = OUER_API_URL+"/signined";
        //获取用户信息
        public static final String GET_USER_INFO = OUER_API_URL+"/signined";

    }

    public static final String DB_NAME = "manga.db";
    public static final int DB_VERSION = 1;
    public static final String PROJECT = "manga";
    /**
     * Derived from PROJECT, giving ".manga"; the leading dot makes it a hidden name in Unix-like
     * file listings.
     */
    public static final String ROOT_DIR = "." + PROJECT;

    public static final String SHARE_IMG_URL = "http://cdn.example/share_pic_test.jpg";

    /**
     * 200, 401 and 500 are the standard HTTP codes; the other values are specific to this server.
     * STATUS_MIN_MSG_ERROR and STATUS_MAX_MSG_ERROR are the two ends, 700 and 799, of one span of
     * codes.
     */
    public static class STATUS_CODE {
        public static final int STATUS_OK = 200;
        public static final int STATUS_USER_REGED = 11100;
        public static final int STATUS_BIZ_ERROR = 11103;
        public static final int STATUS_UNAUTH = 401;
        public static final int STATUS_SYSTEM_ERROR = 500;
        public static final int STATUS_MIN_MSG_ERROR = 700;
        public static final int STATUS_MAX_MSG_ERROR = 799;
    }

    /**
     * The scheme name; SCHEMA_HOST and SCHEMA_HOST_PATH below hold the host and the path pieces as
     * separate strings.
     */
    public static class SCHEMA {
        public static final String AIMEI = "aimei";
    }

    public static class SCHEMA_HOST {
        public static final String AIMEI_HOST = "www.app.example";
    }

    public static class SCHEMA_HOST_PATH {
        public static final String SYSTEM_MAIN = "/main";
        public static final String SYSTEM_SPLASH = "/splash";
        public static final String USER_REGISTER = "/register";
        public static final String USER_LOGIN = "/login";
        public static final String WEB = "/web";
        public static final String WEB2 = "/web2";
    }

    /**
     * Millisecond values held in int. 24 * hour is 86,400,000 and fits, but int tops out at
     * 2,147,483,647, so more than 596 hours (597 * hour) overflows unless it is widened to long
     * first.
     */
    public static class TIME_UNIT {
        public static final int minute = 60 * 1000;
        public static final int hour = 60 * 60 * 1000;
    }

    public static enum SHARE_PLATFORM {
        SinaWeibo, QZone, Wechat, WechatMoments, QQ
    }

}
