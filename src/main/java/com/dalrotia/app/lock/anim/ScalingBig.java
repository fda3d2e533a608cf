package com.dalrotia.app.lock.anim;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalrotia.app.lock.ui.widget.listener.ScalingChangeListener;

//展开动画
public class ScalingBig {
    /**
     * Runs the expand one tick per post on the thread that builds it. new Handler() needs a Looper
     * there, and every size change happens on that thread.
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

            // Only the row height ends the loop. It grows by 100 a tick, so from 0 to 250 it goes
            // 100, 200, 300 and stops up to 99 past newHeight.
            if (rowViewParams.height >= newHeight) {
                // Nothing is reposted here. Removing run also drops ticks queued by repeated
                // startScaling calls, so they do not reach finish again.
                handel.removeCallbacks(run);
                if (changeListener != null) {
                    changeListener.finish();
                }
            } else {
                if (currentHeight > newHeight) {
                    currentHeight = newHeight;
                } else {
                    currentHeight = currentHeight + timeHeight;
                }
                if (currentWidth > newWidth) {
                    currentWidth = newWidth;
                } else {
                    currentWidth = currentWidth + timeHeight / 3;
                }
                // caclWidth drops by 33 a tick and can be negative for one tick before it is set
                // to 0, e.g. 50, 17, -16, 0. LayoutParams reads -1 as MATCH_PARENT and -2 as
                // WRAP_CONTENT.
                if (caclWidth > 0) {
                    caclWidth = caclWidth - timeHeight / 3;
                } else {
                    caclWidth = 0;
                }
                rowViewParams.height = currentHeight;
                rowViewParamsL.width = currentWidth;
                rowViewParams.width = currentWidth;
                rowViewParams2.width = currentWidth;
                rowViewParamsR.width = caclWidth;
                // The params are changed in place, and the new sizes show only after this layout
                // pass.
                view.requestLayout();
                // A 1 ms delay reposts almost at once, so the speed comes from the step sizes
                // rather than from time.
                handel.postDelayed(run, 1);
            }
        }
    };

}
