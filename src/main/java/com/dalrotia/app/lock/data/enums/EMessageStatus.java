/*
 * Pairs message read states with int codes; valueOf(int) maps 1 to unread, 2 to read, and any
 * other code, such as 0 or 5, to unknown.
 */
package com.dalrotia.app.lock.data.enums;

public enum EMessageStatus {

    MESSAGE_STATUS_UNKNOWN(0),          //未知
    MESSAGE_STATUS_UNREAD(1),           //未读
    MESSAGE_STATUS_READ(2);             //已读

    private int mValue;

    private EMessageStatus(int value){
        mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    /**
     * Unlike the built-in valueOf(String), this never throws for an unmatched value.
     */
    public static EMessageStatus valueOf(int value){
        EMessageStatus status = MESSAGE_STATUS_UNKNOWN;
        switch (value){
            case 1:
                status = MESSAGE_STATUS_UNREAD;
                break;
            case 2:
                status = MESSAGE_STATUS_READ;
                break;
            default:
                break;
        }
        return status;
    }

}
