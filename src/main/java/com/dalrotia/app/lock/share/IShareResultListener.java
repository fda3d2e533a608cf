package com.dalrotia.app.lock.share;

/**
 * The TYPE_ constants give integer codes for the three callback outcomes.
 */
public interface IShareResultListener {
    /** 成功 */
    int TYPE_COMPLETE = 0;

    /** 失败 */
    int TYPE_FAILURE = 1;

    /** 取消 */
    int TYPE_CANCEL = 2;

    /**
     * handle completed <br>
     */
    public void onComplete(Platform platform);

    /**
     * handle error message <br>
     */
    public void onFailure(Platform platform);

    /**
     * handle cancel event <br>
     */
    public void onCancel(Platform platform);
}
