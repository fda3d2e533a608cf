/*
 * Size changes are turned into keyboard callbacks for the one listener set with
 * setOnkbdStateListener; setting another listener replaces it, and null turns reporting off.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that tells when the soft keyboard shows or hides, read from its own height: with the
 * window resized for the keyboard, the layout shrinks when it shows and grows back when it hides.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    public interface OnKybdsChangeListener {
        /** @param state KEYBOARD_STATE_SHOW or KEYBOARD_STATE_HIDE */
        void onKeyBoardStateChange(int state);
    }

    private OnKybdsChangeListener mListener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(OnKybdsChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a height change at the same width: a new width is a rotation, not the keyboard.
        if (mListener != null && oldh != 0 && w == oldw && h != oldh) {
            mListener.onKeyBoardStateChange(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
        }
    }
}
