/*
 * A view that draws a soft grey radial-gradient oval in a fixed 50 dp square. Its size is set from
 * truncated density when the view is created, and onDraw only draws that drawable.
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

public class OuterRound extends View{

    private GradientDrawable mDrawable;
    private Rect mBound;
    
    public OuterRound(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public OuterRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OuterRound(Context context) {
        super(context);
        init();
    }
    
    private void init(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The truncation matches the parent's sizing, so the 50 dp bound fills the 50 dp slot it
        // is given.
        int density = (int)dm.density;
        mBound = new Rect();
        mBound.set(0, 0, 50*density, 50*density);
        
        // Same grey in all three stops, with alpha falling from 255 to 200 to 150, so the oval
        // fades outward.
        int[] colors = new int[]{Color.argb(255, 175, 175, 175), Color.argb(200, 175, 175, 175), Color.argb(150, 175, 175, 175)};
        mDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colors);
        mDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The gradient radius is 7 dp; past it the last stop fills the rest of the oval.
        mDrawable.setGradientRadius(7*density);
        mDrawable.setShape(GradientDrawable.OVAL);
        mDrawable.setBounds(mBound);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDrawable(canvas);
    }
    
    private void drawDrawable(Canvas canvas){
        // Bounds are fixed when the view is created, so the drawing does not follow later size
        // changes. Scaling comes only from the view's scale properties.
        mDrawable.draw(canvas);
    }
}
