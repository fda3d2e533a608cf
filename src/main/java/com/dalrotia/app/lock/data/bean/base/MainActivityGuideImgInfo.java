/*
 * Wraps one image resource id, given to the constructor and replaceable through the setter; it
 * holds no other state.
 */
package com.dalrotia.app.lock.data.bean.base;

public class MainActivityGuideImgInfo {

    private int mImgResId;

    public MainActivityGuideImgInfo(int resId){
        mImgResId = resId;
    }

    public int getmImgResId() {
        return mImgResId;
    }

    public void setmImgResId(int mImgResId) {
        this.mImgResId = mImgResId;
    }
}
