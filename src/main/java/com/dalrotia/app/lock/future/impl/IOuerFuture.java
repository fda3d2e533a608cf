/*
 * Declares the asynchronous operations the app can start, grouped by kind: local timed or
 * housekeeping tasks, HTTP calls to the backend, a form file upload and a location request. Every
 * method starts its work and returns an AgnettyFuture at once. The result arrives later through
 * the OuerFutureListener passed in. OuerFutureImpl implements HTTP, LOCAL and UPLOAD, so callers
 * can hold it through whichever nested interface they need. Request data comes in either as plain
 * arguments or as a request bean the caller has already built, depending on the method.
 */
package com.dalrotia.app.lock.future.impl;

import com.dalrotia.app.lock.data.bean.req.NewsDetailReq;
import com.dalrotia.app.lock.data.bean.req.NewsReq;
import com.dalrotia.app.lock.data.bean.req.UserTagReq;
import com.dalrotia.app.lock.data.bean.req.VerImgCodeReq;
import com.dalrotia.app.lock.future.base.OuerFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;

/**
 * Serves only as a namespace for the nested interfaces and has no members of its own; the nested
 * interfaces are what get implemented.
 */
public class IOuerFuture {

    /**
     * Work that runs on the device without a network call; the implementation hands delay, count
     * and period unchanged to the local future builder, so their units are whatever that builder
     * uses.
     */
    public interface LOCAL {

        /** 本地延迟任务 */
        public AgnettyFuture delay(int delay, OuerFutureListener listener);

        /** 启动页延迟任务 */
        public AgnettyFuture delaySplash(int delay, OuerFutureListener listener);

        /** 本地定时任务 */
        public AgnettyFuture schedule(int count, int period, int delay, OuerFutureListener listener);

        /** 清理缓存文件 */
        public AgnettyFuture clearCache(OuerFutureListener listener);
    }

    /**
     * Backend calls; most take raw fields that the implementation packs into request beans, while
     * verImgCode, the news methods and uploadUserTag take a bean the caller has filled. verImgCode
     * takes the listener first, unlike every other method here.
     */
    public interface HTTP {
        /** 获取图形验证码 */
        public AgnettyFuture verImg(OuerFutureListener listener);

        /** 校验图形验证码 */
        public AgnettyFuture verImgCode(OuerFutureListener listener, VerImgCodeReq req);

        /** 用户注册 */
        public AgnettyFuture register(String phone, String passwd, String code, String token, OuerFutureListener listener);

        /** 获取验证码 */
        public AgnettyFuture getCode(String mobile, int smsType, OuerFutureListener listener);

        /** 获取首屏新闻 */
        public AgnettyFuture getCoverNews(NewsReq req, OuerFutureListener listener);

        /** 获取新闻 */
        public AgnettyFuture getNewsByType(NewsReq req, OuerFutureListener listener);

        /** 获取推荐新闻 */
        public AgnettyFuture getRecommendNews(NewsReq req, OuerFutureListener listener);

        /** 获取新闻详情 */
        public AgnettyFuture getDetialNews(NewsDetailReq req, OuerFutureListener listener);

        /** 获取任务详情 */
        public AgnettyFuture getLockNewsDetail(String id, String type, OuerFutureListener listener);

        /** 上传用户标签 */
        public AgnettyFuture uploadUserTag(UserTagReq req, OuerFutureListener listener);

        /** 系统升级检测 */
        public AgnettyFuture checkUpgrade(int clientVersion, String osType, String appType, OuerFutureListener listener);

        /** 获取默认分享项 */
        public AgnettyFuture getShareDefault(OuerFutureListener listener);

        /** 匿名登录 */
        public AgnettyFuture anonymous(OuerFutureListener listener);

        /** 登录*/
        public AgnettyFuture login(String phone, String passwd, OuerFutureListener listener);

        /**找回密码*/
        public AgnettyFuture forgetPwd(String phone, String code, String passwd, OuerFutureListener listener);

        /** 意见反馈 */
        public AgnettyFuture feedback(String feedback, OuerFutureListener listener);

        /**修改密码*/
        public AgnettyFuture changePwd(String oldPass, String passwd, OuerFutureListener listener);

        /** 修改手机号 */
        public AgnettyFuture changePhone(String newPhoneNum, String oldPhoneNum, String smsCode, OuerFutureListener listener);

        /** 修改用户资料 */
        public AgnettyFuture updateUserInfo(String userNickName, Long birthday, String sex, String hobbies, String city, OuerFutureListener listener);

        /** 输入邀请码 */
        public AgnettyFuture invitAloneCode(String inviteCode, Long birthday, String sex, OuerFutureListener listener);

        /** 二维码邀请 */
        public AgnettyFuture getBitMatrix(OuerFutureListener listener) ;
    }

    /**
     * The implementation wraps fileName and filePath together in one form upload part.
     */
    public interface UPLOAD {

        /** 用户上传头像 */
        public AgnettyFuture upLoadHeadImage(String fileName, String filePath, OuerFutureListener listener);
    }

    /**
     * Takes only a listener; the location result would come back through it like the other
     * operations.
     */
    public interface MAIN {

        /** 请求定位服务*/
        public AgnettyFuture location(OuerFutureListener listener);

    }
}
