/*
 * Pairs permission levels with long codes, where -1 is admin and 0 is no permission.
 */
package com.dalrotia.app.lock.data.enums;

public enum EPermission {

    PERMISSION_UNKNOWN(0),            //无权限
    PERMISSION_PUBLISH_WORK(1),       //作品发布权限
    PERMISSION_PUBLISH_FEED(2),       //动态发布权限
    PERMISSION_ADMIN(-1);             //管理员权限

    private long mValue;

    private EPermission(long value){
        mValue = value;
    }

    public long getValue(){
        return mValue;
    }

    /**
     * Uses an if chain because Java cannot switch on a long; any code besides 1, 2 and -1, such as
     * 3, gives PERMISSION_UNKNOWN.
     */
    public static EPermission valueOf(long value){
        EPermission permission = PERMISSION_UNKNOWN;
        if(value == 1){
            permission = PERMISSION_PUBLISH_WORK;
        }else if(value == 2){
            permission = PERMISSION_PUBLISH_FEED;
        }else if(value == -1){
            permission = PERMISSION_ADMIN;
        }else{
            permission = PERMISSION_UNKNOWN;
        }
        return permission;
    }

}
