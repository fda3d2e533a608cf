package com.dalrotia.app.lock.share;

import android.content.Context;

import com.dalrotia.app.lock.share.domain.vo.ShareTaskContentInfoVO;
import com.dalrotia.app.lock.share.extra.ICallback;

import java.io.Serializable;
import java.util.List;

/**
 * 分享数据载体
 */
public class ShareData implements Serializable {
    /**
     * Fields stay null until their setters run. Only the context is set by the constructor.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分享结果回调
     */
    private ShareResultListener resultCallback;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 分享列表
     */
    private List<ShareTaskContentInfoVO> shareList;

    /**
     * Callback typed on String, kept apart from resultCallback. It is null unless setSendCallback
     * is called.
     */
    private ICallback<String> sendCallback;

    /**
     * 构造方法.
     *
     * @param context context
     */
    public ShareData(Context context) {
        this.context = context;
    }

    /**
     * 获取 resultCallback.
     *
     * @return resultCallback
     */
    public ShareResultListener getResultCallback() {
        return resultCallback;
    }

    /**
     * 设置 resultCallback.
     *
     * @param resultCallback resultCallback
     */
    public void setResultCallback(ShareResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * 获取 context.
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 设置 context.
     *
     * @param context context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取 Share List.
     *
     * @return shareList
     */
    public List<ShareTaskContentInfoVO> getShareList() {
        // Returns the stored reference itself, so changes made to the list by callers also change
        // this data.
        return shareList;
    }

    /**
     * 设置 shareList.
     *
     * @param shareList shareList
     */
    public void setShareList(List<ShareTaskContentInfoVO> shareList) {
        // Stored as given, without copying. Null is accepted.
        this.shareList = shareList;
    }

    public ICallback<String> getSendCallback() {
        return sendCallback;
    }

    public void setSendCallback(ICallback<String> sendCallback) {
        this.sendCallback = sendCallback;
    }
}
