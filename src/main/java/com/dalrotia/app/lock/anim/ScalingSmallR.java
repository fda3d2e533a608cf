/*
 * Shrinks an expanded row back and restores the left parts beside it, on the Handler's thread.
 * Each tick lowers the row height by 50 toward newHeight and a width counter by 33 from newWidth
 * down to caclValue. It also grows the two left parts by 33, in width toward caclValue and in
 * height toward newHeight. The row, its right part and the second and third right parts take their
 * width from that one counter. Each run writes the params, requests a layout of view and reposts
 * itself after 1 ms, until the end test passes and finish is called.
 */
package com.dalrotia.app.lock.anim;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

//缩小动画
public class ScalingSmallR {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so every tick runs
     * there.
     */
    Handler handel = new Handler();
    private ScalingChangeListener changeListener;

    public ScalingChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(ScalingChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    int oldHeight = 0;
    int oldWidth = 0;
    int newHeight = 0;
    int newWidth = 0;
    int currHeight = 0;
    int currWidth = 0;
    int currWidthL = 0;
    int caclValue = 0;

    View view;
    View rootView;
    LinearLayout.LayoutParams rowViewParams;
    LinearLayout.LayoutParams leftOneParams;
    LinearLayout.LayoutParams leftTwoParams;
    LinearLayout.LayoutParams rightTwoParams;
    LinearLayout.LayoutParams rightThreeParams;
    LinearLayout.LayoutParams rowViewParamsL;
    LinearLayout.LayoutParams rowViewParamsR;
    FrameLayout.LayoutParams rootViewParas;

    int timeHeight = 100;//高度间隔

    public ScalingSmallR(View rootView, FrameLayout.LayoutParams rootViewParas, View view, LinearLayout.LayoutParams rowParams,
                         LinearLayout.LayoutParams leftOneParams, LinearLayout.LayoutParams leftTwoParams, LinearLayout.LayoutParams rightTwoParams,
                         LinearLayout.LayoutParams rightThreeParams, LinearLayout.LayoutParams rowViewParamsL,
                         LinearLayout.LayoutParams rowViewParamsR, int oldHeight, int newHeight, int oldWidth, int newWidth, int caclWidth) {
        this.view = view;
        this.oldHeight = oldHeight;
        this.oldWidth = oldWidth;
        // Here newWidth is where the shrinking width starts and caclWidth, kept as caclValue, is
        // where it ends; oldHeight is the starting height.
        currHeight = oldHeight;
        this.caclValue = caclWidth;
        this.newHeight = newHeight;
        this.newWidth = newWidth;
        currWidth = newWidth;
        System.out.println("currWidth---->" + currWidth);
        this.rowViewParams = rowParams;
        this.leftOneParams = leftOneParams;
        this.leftTwoParams = leftTwoParams;
        this.rightTwoParams = rightTwoParams;
        this.rightThreeParams = rightThreeParams;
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
            // Ends once the row is down to newHeight and caclValue, and the left parts are
            // caclValue wide and newHeight high.
            if (rowViewParams.height <= newHeight && rowViewParams.width <= caclValue
                    && rowViewParamsL.width >= caclValue && leftOneParams.width >= caclValue && leftOneParams.height >= newHeight) {
                // No repost happens in this branch; removeCallbacks also drops any other queued
                // copy of run.
                handel.removeCallbacks(run);
                if (changeListener != null) {
                    changeListener.finish();
                }
            } else {
                // 100 / 2 is 50, so oldHeight 300 and newHeight 200 give 250, 200. The counter
                // itself is not capped; only the value written to rowViewParams.height is clamped.
                currHeight = currHeight - timeHeight / 2;
                // Math.max floors the counter at caclValue: newWidth 200 and caclValue 100 give
                // 167, 134, 101, then 100 in place of 68.
                currWidth = Math.max(currWidth - timeHeight / 3, caclValue);
                // Left parts widen toward caclValue and grow toward newHeight from whatever the
                // params hold. A step of 33 that would pass the target is replaced by the target.
                if (rowViewParamsL.width + timeHeight / 3 < caclValue) {
                    rowViewParamsL.width = rowViewParamsL.width + timeHeight / 3;
                } else {
                    rowViewParamsL.width = caclValue;
                }
                if (leftOneParams.width + timeHeight / 3 < caclValue) {
                    leftOneParams.width = leftOneParams.width + timeHeight / 3;
                } else {
                    leftOneParams.width = caclValue;
                }
                if (leftTwoParams.width + timeHeight / 3 < caclValue) {
                    leftTwoParams.width = leftTwoParams.width + timeHeight / 3;
                } else {
                    leftTwoParams.width = caclValue;
                }
                // The left heights use the same 33 step toward newHeight; leftOneParams.height is
                // in the end test, leftTwoParams.height is not.
                if (leftOneParams.height + timeHeight / 3 < newHeight) {
                    leftOneParams.height = leftOneParams.height + timeHeight / 3;
                } else {
                    leftOneParams.height = newHeight;
                }
                if (leftTwoParams.height + timeHeight / 3 < newHeight) {
                    leftTwoParams.height = leftTwoParams.height + timeHeight / 3;
                } else {
                    leftTwoParams.height = newHeight;
                }
                rowViewParams.height = currHeight < newHeight ? newHeight : currHeight;

                // This must come before the next line, so that both test the row's width from the
                // previous tick and the right part and the row switch to caclValue on the same
                // tick.
                rowViewParamsR.width = rowViewParams.width > caclValue ? currWidth : caclValue;
                // A row at 101 with caclValue 100 takes currWidth, which is 100, and the next tick
                // keeps 100. A width of -1 (MATCH_PARENT) is not above caclValue, so it becomes
                // caclValue at once.
                rowViewParams.width = rowViewParams.width > caclValue ? currWidth : caclValue;
                // Each part tests its own current width. Above caclValue it takes currWidth, which
                // stops at caclValue; after that it is held at caclValue.
                rightTwoParams.width = rightTwoParams.width > caclValue ? currWidth : caclValue;
                rightThreeParams.width = rightThreeParams.width > caclValue ? currWidth : caclValue;
                view.requestLayout();
                // The next tick, about 1 ms later, tests the values written here against the end
                // conditions.
                handel.postDelayed(run, 1);
            }
        }
    };

}
