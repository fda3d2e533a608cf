package com.dalrotia.app.lock.ui.widget.circularprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dalrotia.app.lock.R;

/**
 * An indeterminate ProgressBar drawn by a CircularProgressDrawable.
 */
public class CircularProgressBar extends ProgressBar {

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		setIndeterminateDrawable(new CircularProgressDrawable(res.getColor(R.color.cpb_default_color),
				res.getDimension(R.dimen.cpb_default_stroke_width)));
		setIndeterminate(true);
	}
}
