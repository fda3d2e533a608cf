package com.dalrotia.app.lock.data.enums;

/**
 * Moves from not downloaded to opened after install.
 */
public enum EDownLoadStatus {

    DOWNLOAD, //未下载
    DOWNLOADED, //下载完成但是未安装
    INSTALLED, //安装完毕
    FINISH //安装完毕且已经进入过该程序

}
