/*
 * Expands one row on the Handler's thread while collapsing what surrounds it. Each tick grows the
 * row height by 100 and the row widths by 33. It also shrinks the left parts' width by 33 toward 0
 * and the second and third rows' height by 33 toward 0. Each run writes the sizes into the shared
 * LayoutParams, requests a layout of view and reposts itself after 1 ms. This continues until the
 * params show every target met, and then the listener's finish is called.
 */
package com.dalrotia.app.lock.anim;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

//展开动画
public class ScalingBigR {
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
    int currentHeight = 0;
    int currentOtherRowsHeight = 0;
    int currentWidth = 0;
    int caclWidth = 0;

    View view;
    View rootView;
    LinearLayout.LayoutParams rowViewParams;
    LinearLayout.LayoutParams rowView2Params;
    LinearLayout.LayoutParams rowView3Params;
    LinearLayout.LayoutParams leftOneParams;
    LinearLayout.LayoutParams leftTwoParams;
    LinearLayout.LayoutParams rowViewParamsL;
    LinearLayout.LayoutParams rowViewParamsR;

    int timeValue = 100;//步长

    public ScalingBigR(View rootView, View view, LinearLayout.LayoutParams rowParams,
                       LinearLayout.LayoutParams rowView2Params, LinearLayout.LayoutParams rowView3Params,
                       LinearLayout.LayoutParams leftOneParams, LinearLayout.LayoutParams leftTwoParams,
                       LinearLayout.LayoutParams rowViewParamsL, LinearLayout.LayoutParams rowViewParamsR, int oldHeight, int newHeight, int oldWidth, int newWidth, int caclWidth) {
        this.view = view;
        this.oldHeight = oldHeight;
        // The other rows start as high as the expanding row, at oldHeight, and shrink from there.
        currentOtherRowsHeight = oldHeight;
        this.oldWidth = oldWidth;
        currentHeight = oldHeight;
        currentWidth = oldWidth;
        this.caclWidth = caclWidth;
        this.newHeight = newHeight;
        this.newWidth = newWidth;
        this.rowViewParams = rowParams;
        this.rowView2Params = rowView2Params;
        this.rowView3Params = rowView3Params;
        this.leftOneParams = leftOneParams;
        this.leftTwoParams = leftTwoParams;
        this.rowViewParamsL = rowViewParamsL;
        this.rowViewParamsR = rowViewParamsR;
        this.rootView = rootView;

    }

    public void startScaling() {
        handel.post(run);
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {

            // Ends once the row is newHeight high and newWidth wide, the left parts are down to 0
            // wide and the second and third rows are down to 0 high.
            if (rowViewParams.height >= newHeight && rowViewParams.width >= newWidth
                    && rowViewParamsL.width <= 0 && rowView2Params.height <= 0) {
                // No repost happens in this branch; removeCallbacks also drops any other queued
                // copy of run.
                handel.removeCallbacks(run);
                if (changeListener != null) {
                    changeListener.finish();
                }
            } else {
                if (currentHeight + timeValue > newHeight) {
                    currentHeight = newHeight;
                } else {
                    currentHeight = currentHeight + timeValue;
                }
                // Unlike the height, these three counters are not capped; they keep moving each
                // tick and are clamped only when written below, so the applied values stop at
                // newWidth and 0.
                currentWidth = currentWidth + timeValue / 3;
                caclWidth = caclWidth - timeValue / 3;
                // With oldHeight 100 the applied height of rows two and three goes 67, 34, 1, then
                // 0 in place of -32.
                currentOtherRowsHeight = currentOtherRowsHeight - timeValue / 3;
                rowViewParams.height = currentHeight;
                // The right part, the row and rows two and three all take the same clamped width;
                // oldWidth 100 and newWidth 150 give 133, then 150 in place of 166.
                rowViewParamsR.width = currentWidth > newWidth ? newWidth : currentWidth;
                rowViewParams.width = currentWidth > newWidth ? newWidth : currentWidth;
                rowView2Params.width = currentWidth > newWidth ? newWidth : currentWidth;
                rowView3Params.width = currentWidth > newWidth ? newWidth : currentWidth;
                // Clamping at 0 keeps negative counters out of the params, where -1 and -2 mean
                // MATCH_PARENT and WRAP_CONTENT.
                rowViewParamsL.width = caclWidth > 0 ? caclWidth : 0;
                leftOneParams.width = caclWidth > 0 ? caclWidth : 0;
                leftTwoParams.width = caclWidth > 0 ? caclWidth : 0;
                // Rows two and three always get the same height, and the end test reads only
                // rowView2Params.
                rowView2Params.height = currentOtherRowsHeight > 0 ? currentOtherRowsHeight : 0;
                rowView3Params.height = currentOtherRowsHeight > 0 ? currentOtherRowsHeight : 0;

                view.requestLayout();
                // The next tick, about 1 ms later, first checks whether the values just written
                // meet every target.
                handel.postDelayed(run, 1);
            }
        }
    };

}
