/*
 * ImageView that rebuilds an oval clip path whenever its size changes and applies it around the
 * normal image drawing.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to the oval (a circle when square) that fills the view.
 */
public class OvalImageView extends ImageView {

    private Path mClip = new Path();

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // The oval spans the whole view bounds, padding included, so a 100 by 60 view clips to an
        // ellipse 100 wide and 60 tall.
        mClip.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to the image drawn in between.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
