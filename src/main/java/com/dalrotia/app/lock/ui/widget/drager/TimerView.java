package com.dalrotia.app.lock.ui.widget.drager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Clock text, e.g. 9:05, kept to the current minute while the view is attached to a window.
 */
public class TimerView extends TextView {

    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.MINUTE);
            setText(now.get(Calendar.HOUR_OF_DAY) + ":" + (minute < 10 ? "0" + minute : minute));
            // Next run at the start of the next minute.
            postDelayed(this, 60000 - now.getTimeInMillis() % 60000);
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
