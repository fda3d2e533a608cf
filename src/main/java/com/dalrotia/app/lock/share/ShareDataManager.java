/*
 * Process-wide holder of one ShareData, so one component can store share data and another read it
 * later.
 */
package com.dalrotia.app.lock.share;

/**
 * 分享数据管理者
 *
 */
public class ShareDataManager {
    /**
     * 单例对象
     */
    private static ShareDataManager instance = null;
    /**
     * 分享数据
     */
    private ShareData shareData;

    /**
     * 构造方法.
     *
     */
    private ShareDataManager() {}

    /**
     * 获取单例对象.
     *
     */
    public static ShareDataManager getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new ShareDataManager();
        }
        return instance;
    }

    /**
     * 获取 shareData.
     *
     * @return shareData
     */
    public ShareData getShareData() {
        // Null until setShareData is called.
        return shareData;
    }

    /**
     * 设置 shareData.
     *
     * @param shareData shareData
     */
    public void setShareData(ShareData shareData) {
        // Replaces any earlier data; passing null clears it.
        this.shareData = shareData;
    }
}
