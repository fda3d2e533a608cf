/*
 * Adds only the constructor used when inflating from layout XML, with no behaviour of its own.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The message box of the feedback screen; its callers use it as a plain EditText.
 */
public class FeedBackEditText extends EditText {

    public FeedBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
