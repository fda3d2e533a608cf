/*
 * Shrinks one row back on the Handler's thread. Each tick lowers the row height by 100 toward
 * newHeight and moves the row, second and left widths by 33 toward oldWidth. It also widens the
 * right part by 33 toward caclValue. Unlike the expanding classes, the widths are read back from
 * the LayoutParams each tick, so shrinking resumes from whatever size the views have. Each run
 * writes the params, requests a layout of view and reposts itself after 1 ms, until the end test
 * passes and finish is called.
 */
package com.dalrotia.app.lock.anim;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

//缩小动画
public class ScalingSmall {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so every tick runs
     * there.
     */
    Handler handel = new Handler();

    /**
     * Read only in the final tick; when it is null the animation ends silently.
     */
    private ScalingChangeListener changeListener;

    public ScalingChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(ScalingChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    int topStep;
    int topStep1;
    int topTime;
    int topTime1;

    int oldHeight = 0;
    int oldWidth = 0;
    int newHeight = 0;
    int newWidth = 0;
    int currentHeight = 0;
    int caclValue = 0;

    View view;
    View rootView;
    LinearLayout.LayoutParams rowViewParamsL;
    LinearLayout.LayoutParams rowViewParams;
    LinearLayout.LayoutParams rowViewParams2;
    LinearLayout.LayoutParams rowViewParamsR;
    FrameLayout.LayoutParams rootViewParas;

    int timeHeight = 100;//高度间隔步长值
    int timeWidth = 40;//宽度间隔步长值

    /**
     * oldHeight seeds the height counter, oldWidth is the width the parts shrink back to, and
     * caclValue is the right part's final width.
     */
    public ScalingSmall(View rootView, FrameLayout.LayoutParams rootViewParas, View view, LinearLayout.LayoutParams rowParams, LinearLayout.LayoutParams rowView2Params, LinearLayout.LayoutParams rowViewParamsL, LinearLayout.LayoutParams rowViewParamsR, int oldHeight, int newHeight, int oldWidth, int newWidth, int caclValue) {
        this.view = view;
        this.oldHeight = oldHeight;
        this.oldWidth = oldWidth;
        currentHeight = oldHeight;
        this.caclValue = caclValue;
        this.newHeight = newHeight;
        this.newWidth = newWidth;
        this.rowViewParams = rowParams;
        this.rowViewParams2 = rowView2Params;
        this.rowViewParamsL = rowViewParamsL;
        this.rowViewParamsR = rowViewParamsR;
        this.rootViewParas = rootViewParas;
        this.rootView = rootView;

    }

    public void startScaling() {
        handel.post(run);
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Height targets newHeight, widths target oldWidth and the right part caclValue.
            if (rowViewParams.height <= newHeight && rowViewParams.width <= oldWidth && rowViewParamsR.width >= caclValue) {
                // No repost happens in this branch; removeCallbacks also drops any other queued
                // copy of run.
                handel.removeCallbacks(run);
                if (changeListener != null) {
                    changeListener.finish();
                }
            } else {
                // The counter is not capped and keeps falling; only the value written to
                // rowViewParams.height is clamped, so oldHeight 450 and newHeight 200 give 350,
                // 250, then 200 in place of 150.
                currentHeight = currentHeight - timeHeight;
                // Widths here start from whatever the params hold. A step of 33 that would pass
                // oldWidth is replaced by oldWidth itself.
                if (rowViewParamsL.width - timeHeight / 3 > oldWidth) {
                    rowViewParamsL.width = rowViewParamsL.width - timeHeight / 3;
                } else {
                    // Also reached by a width already below oldWidth: 60 with oldWidth 100 jumps
                    // up to 100 in one tick.
                    rowViewParamsL.width = oldWidth;
                }
                if (rowViewParams2.width - timeHeight / 3 > oldWidth) {
                    rowViewParams2.width = rowViewParams2.width - timeHeight / 3;
                } else {
                    rowViewParams2.width = oldWidth;
                }
                // Grows toward caclValue by 33, the last step landing on caclValue.
                if (rowViewParamsR.width + timeHeight / 3 < caclValue) {
                    rowViewParamsR.width = rowViewParamsR.width + timeHeight / 3;
                } else {
                    // Also reached when the right part is already at or above caclValue, which
                    // sets it straight to caclValue.
                    rowViewParamsR.width = caclValue;
                }
                rowViewParams.height = currentHeight < newHeight ? newHeight : currentHeight;
                // From 150 with oldWidth 100 it goes 117, 100.
                if (rowViewParams.width - timeHeight / 3 > oldWidth) {
                    rowViewParams.width = rowViewParams.width - timeHeight / 3;
                } else {
                    rowViewParams.width = oldWidth;
                }

                // The next tick, about 1 ms later, checks the values written here against the
                // targets.
                view.requestLayout();

                handel.postDelayed(run, 1);
            }
        }
    };

}
