/*
 * Lists message kinds by int code in groups: recommendation, H5 and rank notices (400 to 402),
 * then comments, likes and follows on works (403 to 405), the same on feeds (406 to 408), user
 * follows (409) and native messages (410). valueOf(int) reverses the mapping.
 */
package com.dalrotia.app.lock.data.enums;

public enum EMessageType {

    /**
     * Integer.MIN_VALUE is far outside the 400 to 410 range of real codes,
     * so it cannot clash with one.
     */
    MESSAGE_TYPE_UNKNOWN(Integer.MIN_VALUE),    //未知
    MESSAGE_TYPE_RCMD(400),              //推荐消息
    MESSAGE_TYPE_H5(401),                //H5消息
    MESSAGE_TYPE_RANK(402),              //排名提到消息

    MESSAGE_TYPE_WORK_COMMENT(403),      //作品评论
    MESSAGE_TYPE_WORK_LIKE(404),         //作品点赞
    MESSAGE_TYPE_WORK_FOLLOW(405),       //作品关注

    MESSAGE_TYPE_FEED_COMMENT(406),      //动态评论
    MESSAGE_TYPE_FEED_LIKE(407),         //动态点赞
    MESSAGE_TYPE_FEED_FOLLOW(408),       //动态关注

    MESSAGE_TYPE_USER_FOLLOW(409),       //用户关注
    MESSAGE_TYPE_NATIVE(410);            //本地消息

    private int mValue;

    private EMessageType(int value){
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    /**
     * Each case mirrors one constant's code, so the switch must change whenever a code does; for
     * example 405 yields MESSAGE_TYPE_WORK_FOLLOW, while 411, a negative code or Integer.MIN_VALUE
     * itself yields MESSAGE_TYPE_UNKNOWN through the default branch.
     */
    public static EMessageType valueOf(int value){
        EMessageType type = MESSAGE_TYPE_UNKNOWN;
        switch (value){
            case 400:
                type = MESSAGE_TYPE_RCMD;
                break;
            case 401:
                type = MESSAGE_TYPE_H5;
                break;
            case 402:
                type = MESSAGE_TYPE_RANK;
                break;
            case 403:
                type = MESSAGE_TYPE_WORK_COMMENT;
                break;
            case 404:
                type = MESSAGE_TYPE_WORK_LIKE;
                break;
            case 405:
                type = MESSAGE_TYPE_WORK_FOLLOW;
                break;
            case 406:
                type = MESSAGE_TYPE_FEED_COMMENT;
                break;
            case 407:
                type = MESSAGE_TYPE_FEED_LIKE;
                break;
            case 408:
                type = MESSAGE_TYPE_FEED_FOLLOW;
                break;
            case 409:
                type = MESSAGE_TYPE_USER_FOLLOW;
                break;
            case 410:
                type = MESSAGE_TYPE_NATIVE;
                break;
            default:
                break;
        }
        return type;
    }

}
