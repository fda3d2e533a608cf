/*
 * Draws a small grey radial-gradient dot, sized from the screen density, in the top-left corner of
 * the view.
 */
package com.dalrotia.app.lock.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class InnerRound extends View {

    private GradientDrawable mDrawable;
    private Rect mBound;

    public InnerRound(Context context) {
        super(context);

        init();
    }

    public InnerRound(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public InnerRound(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Density is cut to an int, so 2.75 becomes 2 and the dot is 20×20 px.
        int scale = (int) dm.density;
        mBound = new Rect();
        mBound.set(0, 0, 10 * scale, 10 * scale);

        // One grey with alpha going from 255 to 200 to 150, so the dot fades toward its edge.
        mDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, new int[]{
                Color.argb(255, 169, 169, 169), Color.argb(200, 169, 169, 169),
                Color.argb(150, 169, 169, 169)});

        mDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        mDrawable.setGradientRadius(10 * scale);
        mDrawable.setShape(GradientDrawable.OVAL);
        // The bounds are fixed at the origin, so the dot ignores the view's own size and padding.
        mDrawable.setBounds(mBound);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDrawable(canvas);

    }

    private void drawDrawable(Canvas canvas) {
        mDrawable.draw(canvas);
    }

}
