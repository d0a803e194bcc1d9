/*
 * Small view that paints a filled, anti-aliased circle in its top-left corner. Both constructors
 * start the radius at 5dp converted to pixels. The XML constructor then takes circle_radius and
 * circle_color from attributes, with black as the default colour. The setters only store values
 * and do not request a redraw, so a change shows the next time the view is drawn.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.yuntongxun.wbss.R;

public class CircleView extends View {

    private int circle_color;
    private int circle_radius;

    public CircleView(Context context) {
        super(context);
        // On a density-2 screen 5dp becomes 10 pixels. The cast drops any fraction.
        circle_radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle_radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // getDimension already returns pixels, so an XML value such as 8dp on that screen gives 16
        // without further conversion.
        circle_radius = (int) typedArray.getDimension(R.styleable.CircleView_circle_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5, getResources().getDisplayMetrics()));
        circle_color = typedArray.getColor(R.styleable.CircleView_circle_color, Color.BLACK);
        typedArray.recycle();
                }

    public int getCircle_color() {
        return circle_color;
    }

    public int getCircle_radius() {
        return circle_radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
                super.onDraw(canvas);
        Paint p = new Paint();
        p.setColor(circle_color);
        p.setAntiAlias(true);
        // circle_radius is drawn as the diameter: a value of 10 gives a circle of radius 5 centred
        // at (5,5). Integer division makes 11 give radius 5 as well.
        canvas.drawCircle(circle_radius / 2, circle_radius / 2, circle_radius / 2, p);
                }

    public void setCircle_color(int circle_color) {
                this.circle_color = circle_color;
            }

    public void setCircle_radius(int circle_radius) {
        this.circle_radius = circle_radius;
    }
}
