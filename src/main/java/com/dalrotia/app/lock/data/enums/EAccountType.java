/*
 * Names login account types, each carrying an int code that valueOf(int) turns back into a
 * constant.
 */
package com.dalrotia.app.lock.data.enums;

public enum EAccountType {

    ACCOUNT_TYPE_UNKNOWN(0),                    //未知等登录类型
    ACCOUNT_TYPE_PHONE(1),                      //手机号登录类型
    ACCOUNT_TYPE_SINA(2),                       //新浪微博登录类型
    ACCOUNT_TYPE_QQ(3),                         //QQ登录
    ACCOUNT_TYPE_WECHAT(4);

    private int mValue;

    private EAccountType(int value){
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    /**
     * Overloads the built-in valueOf(String); any code other than 1 to 4, such as 0 or 7, falls to
     * ACCOUNT_TYPE_UNKNOWN, so a new constant also needs its own case here.
     */
    public static EAccountType valueOf(int value){
        EAccountType type = ACCOUNT_TYPE_UNKNOWN;
        switch (value){
            case 1:
                type = ACCOUNT_TYPE_PHONE;
                break;
            case 2:
                type = ACCOUNT_TYPE_SINA;
                break;
            case 3:
                type = ACCOUNT_TYPE_QQ;
                break;
            case 4:
                type = ACCOUNT_TYPE_WECHAT;
                break;
            default:
                break;
        }
        return type;
    }
}
