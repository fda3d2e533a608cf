/*
 * Turns each IOuerFuture operation into an Agnetty future. Each method fills a request bean from
 * its arguments, then hands it to a GET, POST, local or form-upload builder, together with an
 * endpoint constant from OuerCst.REQUEST_API, a response handler class and the caller's listener,
 * and returns the running future. The constructor computes one hashed device ID from the AppInfo
 * it reads. Every network builder then gets a fresh property map from getProperties carrying that
 * ID, a fixed project value and a new random UUID. Passwords go through MD5Utils.md5 before they
 * reach any bean, and local tasks carry no properties.
 */
package com.dalrotia.app.lock.future.impl;

import android.content.Context;

import com.dalrotia.app.lock.OuerApplication;
import com.dalrotia.app.lock.constant.OuerCst;
import com.dalrotia.app.lock.data.bean.base.AppInfo;
import com.dalrotia.app.lock.data.bean.req.ChangePhoneReq;
import com.dalrotia.app.lock.data.bean.req.ChangePwdReq;
import com.dalrotia.app.lock.data.bean.req.ChangeUserReq;
import com.dalrotia.app.lock.data.bean.req.CheckUpgradeReq;
import com.dalrotia.app.lock.data.bean.req.FeedbackReq;
import com.dalrotia.app.lock.data.bean.req.ForgetPwdReq;
import com.dalrotia.app.lock.data.bean.req.GetTaskDetailReq;
import com.dalrotia.app.lock.data.bean.req.InvateCodeReq;
import com.dalrotia.app.lock.data.bean.req.LoginReq;
import com.dalrotia.app.lock.data.bean.req.NewsDetailReq;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.bean.req.RegReq;
import com.dalrotia.app.lock.data.bean.req.SendSmsReq;
import com.dalrotia.app.lock.data.bean.req.UserTagReq;
import com.dalrotia.app.lock.data.bean.req.VerImgCodeReq;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.dalrotia.app.lock.future.base.defaults.OuerLocalDefaultHandler;
import com.dalrotia.app.lock.future.handler.http.BaseHandler;
import com.dalrotia.app.lock.future.handler.http.CheckUpgradeHandler;
import com.dalrotia.app.lock.future.handler.http.CoverNewsHandler;
import com.dalrotia.app.lock.future.handler.http.GetCodeHandler;
import com.dalrotia.app.lock.future.handler.http.GetShareDefaultHandler;
import com.dalrotia.app.lock.future.handler.http.GetTaskDetailHandler;
import com.dalrotia.app.lock.future.handler.http.LockNewsHandler;
import com.dalrotia.app.lock.future.handler.http.NewsDetailHandler;
import com.dalrotia.app.lock.future.handler.http.UserTagHandler;
import com.dalrotia.app.lock.future.handler.http.VerImgHandler;
import com.dalrotia.app.lock.future.handler.local.ClearCacheHandler;
import com.dalrotia.app.lock.future.handler.local.DelaySplashHandler;
import com.dalrotia.app.lock.future.handler.upload.UploadAvatarHandler;
import com.dalrotia.app.lock.future.handler.upload.UserHandler;
import com.dalrotia.app.lock.utils.OuerUtil;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyHandler;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.local.LocalFuture;
import com.torbeno.android.agnetty.future.upload.form.FormUploadFile;
import com.torbeno.android.agnetty.future.upload.form.FormUploadFuture;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.MD5Util;
import com.torbeno.android.agnetty.utils.MD5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each instance holds the Context passed to every builder and the device ID computed once in its
 * constructor; the public methods never wait for their future and just return it.
 */
public class OuerFutureImpl implements IOuerFuture.HTTP, IOuerFuture.LOCAL, IOuerFuture.UPLOAD{

    /**
     * 发送短信时的OsType
     **/
    public static final int OS_TYPE = 2;
    /**
     * 发送短信时的AppType
     */
    public static final int APP_TYPE = 3;
    /**
     * Keys of the property map that getProperties builds for every network request.
     */
    public static final String DEVICE = "device";
    public static final String PROJECT = "project";
    public static final String UUID_S = "uuid";

    private OuerApplication mApplication;
    private Context mContext;
    /**
     * Computed once in the constructor and reused in every request's properties; later changes to
     * the device details are not picked up by an existing instance.
     */
    private String deviceID;
    private static final String CONTENT_TYPE_JSON = "application/json";

    public OuerFutureImpl(Context context){
        this.mContext = context;
        this.mApplication = OuerApplication.getInstance();
        // This AppInfo feeds only the device ID; getCode reads its device fields from the static
        // OuerApplication.mAppInfo instead.
        AppInfo appInfo = OuerUtil.getAppInfo(context);
        deviceID = getDeviceID(appInfo);
    }

    /**
     * 设备号生成规则, imei+imsi+deviceID 取MD5
     **/
    public String getDeviceID(AppInfo appInfo) {
        // Fallback returned when building the ID throws before reassignment, for example when
        // appInfo is null; it is a fixed literal, so every device on that path reports the same
        // ID.
        String device = "0a2b3c4d5f6g7h8i9j0k";
        try {
            // Example: imei A, imsi B and deviceId C give A/B/C on Android, where File.separator
            // is /; a null field is concatenated as the text null rather than throwing.
            device = appInfo.getImei() + File.separator + appInfo.getImsi() + File.separator + appInfo.getDeviceId();
            // If hashing throws, device already holds the unhashed joined string, and that string
            // is returned instead of the fallback.
            device = MD5Util.getStringMD5(device);
        } catch (Exception e) {
            LogUtil.e("getDeviceID exception:" + e.getMessage());
        }
        return device;
    }

    /**
     * 请求参数中添加一些配置信息
     **/
    private Map<String, String> getProperties() {
        // A new map on each call, so each request gets its own random UUID under UUID_S, while
        // DEVICE always carries the same deviceID.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put(DEVICE, deviceID);
        properties.put(PROJECT, "suoping");
        properties.put(UUID_S, UUID.randomUUID().toString());
        return properties;
    }

    /** HTTP的GET请求 */
    protected AgnettyFuture execHttpGetFuture(String url, Class<? extends AgnettyHandler> handler
            , BaseRequest data, OuerFutureListener listener, boolean isCache) {
        // Chain shared by all GET endpoints: method, URL, handler class, request bean (null for
        // calls such as getShareDefault), listener and properties; execute starts the future and
        // returns it.
        HttpFuture.Builder builder = new HttpFuture.Builder(mContext, "GET").setUrl(url).setHandler(handler).setData(data)
                .setListener(listener).setProperties(getProperties());
        return builder.execute();
    }

    /** HTTP延时的GET请求*/
    protected AgnettyFuture execHttpGetDelayFuture(String url, Class<? extends AgnettyHandler> handler, BaseRequest data, int delay, OuerFutureListener listener) {
        // Same chain as the plain GET, plus the delay passed to setDelay.
        return new HttpFuture.Builder(mContext, "GET").setUrl(url).setHandler(handler).setData(data).setDelay(delay)
                .setListener(listener).setProperties(getProperties()).execute();
    }

    /**HTTP的POST请求*/
    protected AgnettyFuture execHttpPostFuture(String url, Class<? extends AgnettyHandler> handler, BaseRequest data, OuerFutureListener listener) {
        // POST counterpart of execHttpGetFuture; only checkUpgrade, register, login, forgetPwd and
        // changePwd use it, and every other HTTP call here uses GET.
        return new HttpFuture.Builder(mContext, "POST").setUrl(url).setHandler(handler).setData(data)
                .setListener(listener).setProperties(getProperties()).execute();
    }

    /** HTTP延时的POST请求*/
    protected AgnettyFuture execHttpPostDelayFuture(String url, Class<? extends AgnettyHandler> handler, BaseRequest data, int delay, OuerFutureListener listener) {
        return new HttpFuture.Builder(mContext, "POST").setUrl(url).setHandler(handler).setData(data).setDelay(delay)
                .setListener(listener).setProperties(getProperties()).execute();
    }

    /*** HTTP的文件请求*/
    protected AgnettyFuture execFormUploadFuture(String url, Class<? extends AgnettyHandler> handler, BaseRequest data, OuerFutureListener listener, FormUploadFile... formFiles) {
        // Takes any number of FormUploadFile parts through the varargs and also sets the request
        // bean; upLoadHeadImage builds its own builder and sends no bean.
        return new FormUploadFuture.Builder(mContext).setUrl(url).setHandler(handler).setData(data).setUploadFiles(formFiles)
                .setListener(listener).setProperties(getProperties()).execute();
    }

    @Override
    public AgnettyFuture checkUpgrade(int clientVersion, String osType, String appType, OuerFutureListener listener) {
        CheckUpgradeReq checkUpgradeReq = new CheckUpgradeReq();
        checkUpgradeReq.setClientVersion(clientVersion);
        checkUpgradeReq.setOsType(osType);
        checkUpgradeReq.setAppType(appType);
        // Here osType and appType come from the caller as strings, while getCode always sends the
        // numeric OS_TYPE and APP_TYPE constants.
        return execHttpPostFuture(OuerCst.REQUEST_API.CHEECK_UPGRADE, CheckUpgradeHandler.class, checkUpgradeReq, listener);
    }

    @Override
    public AgnettyFuture getLockNewsDetail(String id, String type, OuerFutureListener listener) {
        GetTaskDetailReq getTaskDetailReq = new GetTaskDetailReq();
        getTaskDetailReq.setId(id);
        getTaskDetailReq.setType(type);
        // The id and type go out as GET data in GetTaskDetailReq, and GetTaskDetailHandler
        // receives the reply.
        return execHttpGetFuture(OuerCst.REQUEST_API.LOCK_TASK_DETAIL, GetTaskDetailHandler.class, getTaskDetailReq, listener, true);
    }

    @Override
    public AgnettyFuture getShareDefault(OuerFutureListener listener) {
        // No request bean: the endpoint alone identifies the call, and only the common properties
        // go with it.
        return execHttpGetFuture(OuerCst.REQUEST_API.LOCK_SELF_SHARE, GetShareDefaultHandler.class, null, listener, true);
    }

    @Override
    public AgnettyFuture anonymous(OuerFutureListener listener) {
        // Uses UserHandler, like register, login and updateUserInfo, so all four replies go
        // through the same handler class.
        return execHttpGetFuture(OuerCst.REQUEST_API.ANONYMOUOS, UserHandler.class, null, listener, true);
    }

    /**
     * 本地延迟任务
     */
    @Override
    public AgnettyFuture delay(int delay, OuerFutureListener listener) {
        // Runs OuerLocalDefaultHandler after the given delay; local futures get no property map.
        return new LocalFuture.Builder(mContext).setHandler(OuerLocalDefaultHandler.class).setDelay(delay)
                .setListener(listener).execute();
    }

    /**
     * 启动页 本地任务
     */
    @Override
    public AgnettyFuture delaySplash(int delay, OuerFutureListener listener) {
        // Differs from delay only in its handler class, DelaySplashHandler.
        return new LocalFuture.Builder(mContext).setHandler(DelaySplashHandler.class).setDelay(delay)
                .setListener(listener).execute();
    }

    /**
     * 本地定时任务
     */
    @Override
    public AgnettyFuture schedule(int count, int period, int delay, OuerFutureListener listener) {
        // setSchedule receives count, period and delay in the same order as this method's
        // parameters, with the same default handler as delay.
        return new LocalFuture.Builder(mContext).setHandler(OuerLocalDefaultHandler.class)
                .setSchedule(count, period, delay).setListener(listener).execute();
    }

    /**
     * 清理文件
     */
    @Override
    public AgnettyFuture clearCache(OuerFutureListener listener) {
        // No delay is set, so ClearCacheHandler is submitted as soon as the builder executes.
        return new LocalFuture.Builder(mContext).setHandler(ClearCacheHandler.class).setListener(listener).execute();
    }


    /** 用户注册*/
    @Override
    public AgnettyFuture register(String mobile, String pwd, String smsCode, String token, OuerFutureListener listener) {
        RegReq regReq = new RegReq();
        regReq.setMobile(mobile);
        // Only the MD5 of the password goes into the bean; login, forgetPwd and changePwd hash
        // with the same MD5Utils.md5, so the same plain password always produces the same value.
        regReq.setPwd(MD5Utils.md5(pwd));
        // sdId and uuid are two separate random UUIDs made on each call, so a retried registration
        // sends new values for both.
        regReq.setSdId(UUID.randomUUID().toString());
        regReq.setSmsCode(smsCode);
        // The token is taken from the caller unchanged, whereas getCode fills its token with a
        // random UUID.
        regReq.setToken(token);
        regReq.setUuid(UUID.randomUUID().toString());
        return execHttpPostFuture(OuerCst.REQUEST_API.REGISTER, UserHandler.class, regReq, listener);
    }

    @Override
    public AgnettyFuture verImg(OuerFutureListener listener) {
        // No bean is sent, and the same VerImgHandler class also handles the reply to verImgCode.
        return execHttpGetFuture(OuerCst.REQUEST_API.VERIMG, VerImgHandler.class, null, listener, false);
    }


    /**
     * 校验图形验证码
     */
    @Override
    public AgnettyFuture verImgCode(OuerFutureListener listener, VerImgCodeReq req) {
        // Sends the caller's VerImgCodeReq as GET data through the same handler as verImg.
        return execHttpGetFuture(OuerCst.REQUEST_API.VERIMGCODE, VerImgHandler.class, req, listener, false);
    }

    /** 获取验证码*/
    @Override
    public AgnettyFuture getCode(String mobile, int smsType, OuerFutureListener listener) {
        SendSmsReq sendSmsReq = new SendSmsReq();
        sendSmsReq.setMobile(mobile);
        // sdId and the token below are fresh random UUIDs on every call.
        sendSmsReq.setSdId(UUID.randomUUID().toString());
        sendSmsReq.setSmsType(smsType);

        // Fixed constants of this class, not caller input: APP_TYPE is 3 and OS_TYPE is 2.
        sendSmsReq.setAppType(OuerFutureImpl.APP_TYPE);
        sendSmsReq.setOsType(OuerFutureImpl.OS_TYPE);
        sendSmsReq.setToken(UUID.randomUUID().toString());
        // These three fields come from the static OuerApplication.mAppInfo, which must be non-null
        // here or the getter calls throw NullPointerException; getDeviceId gives the raw value,
        // not the hashed deviceID field.
        sendSmsReq.setAppVersion(OuerApplication.mAppInfo.getVersionName());
        sendSmsReq.setDeviceId(OuerApplication.mAppInfo.getDeviceId());
        sendSmsReq.setOsVersion(OuerApplication.mAppInfo.getVersion());
        return execHttpGetFuture(OuerCst.REQUEST_API.GET_VERIFICATION_CODE, GetCodeHandler.class, sendSmsReq, listener, true);
    }

    /**上传用户标签数据*/
    @Override
    public AgnettyFuture uploadUserTag(UserTagReq req, OuerFutureListener listener) {
        // Sends the caller's tag bean as GET data, handled by UserTagHandler.
        return execHttpGetFuture(OuerCst.REQUEST_API.PEPOLE_TAG, UserTagHandler.class, req, listener, true);
    }

    /**获取新闻列表*/
    @Override
    public AgnettyFuture getNewsByType(NewsReq req, OuerFutureListener listener) {
        // getNewsByType and getRecommendNews differ only in endpoint; both replies go to
        // LockNewsHandler.
        return execHttpGetFuture(OuerCst.REQUEST_API.NEWS_NEWS, LockNewsHandler.class, req, listener, true);
    }


    /** 获取推荐新闻*/
    @Override
    public AgnettyFuture getRecommendNews(NewsReq req, OuerFutureListener listener) {
        return execHttpGetFuture(OuerCst.REQUEST_API.RECOMMEND_NEWS, LockNewsHandler.class, req, listener, true);
    }

    @Override
    public AgnettyFuture getDetialNews(NewsDetailReq req, OuerFutureListener listener) {
        return execHttpGetFuture(OuerCst.REQUEST_API.RECOMMEND_NEWS_DETAIL, NewsDetailHandler.class, req, listener, true);
    }

    /** 首屏数据接口*/
    @Override
    public AgnettyFuture getCoverNews(NewsReq req, OuerFutureListener listener) {
        // Takes the same NewsReq type as the list calls, but the reply goes to CoverNewsHandler.
        return execHttpGetFuture(OuerCst.REQUEST_API.COVER_NEWS, CoverNewsHandler.class, req, listener, true);
    }

    /** 登录*/
    @Override
    public AgnettyFuture login(String user, String pwd, OuerFutureListener listener) {
        LoginReq logReq = new LoginReq();
        // setU receives the user exactly as given, and setP receives the MD5 of pwd.
        logReq.setU(user);
        logReq.setP(MD5Utils.md5(pwd));
        return execHttpPostFuture(OuerCst.REQUEST_API.LOGIN, UserHandler.class, logReq, listener);
    }

    /** 找回密码*/
    @Override
    public AgnettyFuture forgetPwd(String phone, String code, String passwd, OuerFutureListener listener) {
        ForgetPwdReq forgetPwdReq = new ForgetPwdReq();
        forgetPwdReq.setMobile(phone);
        forgetPwdReq.setSmsCode(code);
        forgetPwdReq.setPwd(MD5Utils.md5(passwd));
        // The reply goes through BaseHandler, the class shared with feedback, changePwd,
        // changePhone, invitAloneCode and getBitMatrix.
        return execHttpPostFuture(OuerCst.REQUEST_API.FORGET_PWD, BaseHandler.class, forgetPwdReq, listener);
    }

    /** 反馈意见*/
    @Override
    public AgnettyFuture feedback(String feedback, OuerFutureListener listener) {
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setContent(feedback);
        // The text travels as GET data in the content field of FeedbackReq.
        return execHttpGetFuture(OuerCst.REQUEST_API.FEEDBACK, BaseHandler.class, feedbackReq, listener, true);
    }

    @Override
    public AgnettyFuture changePwd(String oldPass, String passwd, OuerFutureListener listener) {
        ChangePwdReq changePwdReq = new ChangePwdReq();
        // Both old and new passwords are hashed with the same MD5Utils.md5 as login, so the old
        // value equals what login sends for that password.
        changePwdReq.setOldPwd(MD5Utils.md5(oldPass));
        changePwdReq.setNewPwd(MD5Utils.md5(passwd));
        return execHttpPostFuture(OuerCst.REQUEST_API.CHANGE_PWD, BaseHandler.class, changePwdReq, listener);
    }

    @Override
    public AgnettyFuture changePhone(String newPhoneNum, String oldPhoneNum, String smsCode, OuerFutureListener listener) {
        ChangePhoneReq changePhoneReq = new ChangePhoneReq();
        // Argument order is new number, old number, then SMS code; each goes to the setter of the
        // same role.
        changePhoneReq.setNewPhone(newPhoneNum);
        changePhoneReq.setOldPhone(oldPhoneNum);
        changePhoneReq.setSmsCode(smsCode);
        return execHttpGetFuture(OuerCst.REQUEST_API.CHANGE_MOBILE, BaseHandler.class, changePhoneReq, listener, true);
    }

    @Override
    public AgnettyFuture updateUserInfo(String userNickName, Long birthday, String sex, String hobbies, String city, OuerFutureListener listener) {
        ChangeUserReq changeUserReq = new ChangeUserReq();
        changeUserReq.setNickName(userNickName);
        // birthday is a boxed Long, so callers may pass null here.
        changeUserReq.setBirthday(birthday);
        changeUserReq.setSex(sex);
        changeUserReq.setHobbies(hobbies);
        changeUserReq.setCity(city);
        return execHttpGetFuture(OuerCst.REQUEST_API.UPDATE_USER_INFO, UserHandler.class, changeUserReq, listener, true);
    }

    @Override
    public AgnettyFuture invitAloneCode(String inviteCode, Long birthday, String sex, OuerFutureListener listener) {
        InvateCodeReq invateCodeReq = new InvateCodeReq();
        invateCodeReq.setInviteCode(inviteCode);
        invateCodeReq.setBirthday(birthday);
        invateCodeReq.setSex(sex);
        // Sent as GET with BaseHandler; the bean carries the invite code together with birthday
        // and sex.
        return execHttpGetFuture(OuerCst.REQUEST_API.INVIT_ALONE_CODE, BaseHandler.class, invateCodeReq, listener, true);
    }

    @Override
    public AgnettyFuture getBitMatrix(OuerFutureListener listener) {
        // No bean; only the common properties go with the request.
        return execHttpGetFuture(OuerCst.REQUEST_API.GET_BIT_MATRIX, BaseHandler.class, null, listener, true);
    }

    /**
     * 头像上传
     */
    @Override
    public AgnettyFuture upLoadHeadImage(String fileName, String filePath, OuerFutureListener listener) {
        // The form field name is fixed as file, and fileName and filePath are passed to
        // FormUploadFile as given.
        FormUploadFile formUploadFile = new FormUploadFile("file", fileName, filePath);
        formUploadFile.setContentType("image/*");
        FormUploadFuture.Builder builder = new FormUploadFuture.Builder(mContext);
        // There is no setData call, so this request carries only the file part and the common
        // properties.
        builder.setUrl(OuerCst.REQUEST_API.UPLOAD_HEAD_IMAGE)
                .setHandler(UploadAvatarHandler.class)
                .setUploadFiles(formUploadFile)
                .setListener(listener)
                .setProperties(getProperties());
        return builder.execute();
    }

}
