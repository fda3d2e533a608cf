package com.dalrotia.app.lock.ui.widget.drager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lock screen's clock text, set by LockingWeather.onTime.
 */
public class TimerView extends TextView {

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
