package com.dalrotia.app.lock.data.enums;

/**
 * Has no numeric codes, so only the name or ordinal identifies a task type.
 */
public enum ETaskType {

    SHARE, //分享
    LINK, //打开网页链接
    DOWNLOAD, //下载app
    APPS, //打开应用市场
    VIEWS,//分享数超过多少
    NEWS,   //看新闻

    NATIVE_1, //本地原始类型任务
    NATIVE_2, //本地原始类型任务(预留)

    DEFAULT

}
