/*
 * Expands one row step by step on the Handler's thread. Each tick grows the row height by 100
 * toward newHeight and the row, second and left widths by 33 toward newWidth, while the right
 * part's width shrinks by 33 to 0. startScaling posts a Runnable. Each run writes the new sizes
 * into the shared LayoutParams, asks view for a new layout and reposts itself after 1 ms. Once the
 * params show every target met, it stops and calls the listener's finish.
 */
package com.dalrotia.app.lock.anim;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

//展开动画
public class ScalingBig {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so every
     * tick runs on that thread.
     */
    Handler handel = new Handler();

    /**
     * Read only in the tick that finds all targets met; when it is null the animation ends
     * silently.
     */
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
    int currentWidth = 0;
    int caclWidth = 0;

    View view;
    View view2;
    View rootView;
    LinearLayout.LayoutParams rowViewParamsL;
    LinearLayout.LayoutParams rowViewParams;
    LinearLayout.LayoutParams rowViewParams2;
    LinearLayout.LayoutParams rowViewParamsR;
    FrameLayout.LayoutParams rootViewParas;

    int timeHeight = 100;//高度间隔

    /**
     * The height and width counters start from oldHeight and oldWidth, not from what the params
     * hold; caclWidth is the right part's starting width.
     */
    public ScalingBig(View rootView, FrameLayout.LayoutParams rootViewParas, View view, LinearLayout.LayoutParams rowViewParams, LinearLayout.LayoutParams rowViewParams2,
                      LinearLayout.LayoutParams rowViewParamsL, LinearLayout.LayoutParams rowViewParamsR, int oldHeight, int newHeight, int oldWidth, int newWidth, int caclWidth) {
        this.view = view;
        this.oldHeight = oldHeight;
        this.oldWidth = oldWidth;
        currentHeight = oldHeight;
        currentWidth = oldWidth;
        this.caclWidth = caclWidth;
        this.newHeight = newHeight;
        this.newWidth = newWidth;
        this.rowViewParams = rowViewParams;
        this.rowViewParams2 = rowViewParams2;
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

            // Ends once the height and the widths have reached newHeight and newWidth and the right
            // part is down to 0.
            if (rowViewParams.height >= newHeight && rowViewParams.width >= newWidth && rowViewParamsR.width <= 0) {
                // This branch does not repost, and removing run also drops any other queued copy,
                // such as one left by a second startScaling call.
                handel.removeCallbacks(run);
                if (changeListener != null) {
                    changeListener.finish();
                }
            } else {
                // With oldHeight 200 and newHeight 450 the height goes 300, 400, then 450 in place
                // of 500.
                if (currentHeight + timeHeight > newHeight) {
                    currentHeight = newHeight;
                } else {
                    currentHeight = currentHeight + timeHeight;
                }
                // 100 / 3 is 33 in integer math, so oldWidth 100 toward newWidth 180 goes 133,
                // 166, 180.
                if (currentWidth + timeHeight / 3 > newWidth) {
                    currentWidth = newWidth;
                } else {
                    currentWidth = currentWidth + timeHeight / 3;
                }
                // caclWidth drops by 33 a tick and its last step is to 0, e.g. 50, 17, 0, so no
                // negative width (-1 is MATCH_PARENT, -2 WRAP_CONTENT) reaches the params.
                if (caclWidth > timeHeight / 3) {
                    caclWidth = caclWidth - timeHeight / 3;
                } else {
                    caclWidth = 0;
                }
                // The row, second and left parts all get currentWidth, so they stay equal. The end
                // test reads only rowViewParams and rowViewParamsR, so one more run follows the
                // tick that writes the final values.
                rowViewParams.height = currentHeight;
                rowViewParamsL.width = currentWidth;
                rowViewParams.width = currentWidth;
                rowViewParams2.width = currentWidth;
                rowViewParamsR.width = caclWidth;
                view.requestLayout();
                handel.postDelayed(run, 1);
            }
        }
    };

}
