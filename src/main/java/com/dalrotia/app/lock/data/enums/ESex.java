/*
 * Pairs sex values with int codes 0 to 2; valueOf(int) maps 1 and 2 to male and female, and any
 * other code, such as 3 or -1, to unknown.
 */
package com.dalrotia.app.lock.data.enums;

public enum ESex {
    SEX_UNKNOWN(0),
    SEX_MALE(1),
    SEX_FEMALE(2);

    private int mValue;

    private ESex(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static ESex valueOf(int value) {
        ESex type = SEX_UNKNOWN;
        switch (value) {
            case 1:
                type = SEX_MALE;
                break;
            case 2:
                type = SEX_FEMALE;
                break;
            default:
                break;
        }
        return type;
    }
}
