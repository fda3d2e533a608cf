/*
 * Names the two operating systems, Android and iOS, with no codes attached.
 */
package com.dalrotia.app.lock.data.enums;

public enum EOsType {

    ANDROID,
    IOS

}
