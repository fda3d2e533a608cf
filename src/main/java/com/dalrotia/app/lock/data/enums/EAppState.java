package com.dalrotia.app.lock.data.enums;

/**
 * Has no numeric code, so only its name or ordinal identifies a state.
 */
public enum EAppState {

    NONE, //未下载过
    DOWNLOADING, //下载中
    DOWNLOADED, //已下载(安装中)
    INSTALLED //已安装

}
