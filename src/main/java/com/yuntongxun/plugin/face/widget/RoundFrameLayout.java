/*
 * A RelativeLayout that clips its children to a rounded rectangle. The constructor installs an
 * outline provider that reports the measured bounds with the current radius, then turns on
 * clipping to that outline.
 */
package com.yuntongxun.plugin.face.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundFrameLayout extends RelativeLayout {
    private int radius = 0;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public final void getOutline(View view, Outline outline) {
                // The radius is read each time the outline is queried. With a radius of 0 the clip
                // is a plain rectangle matching the measured size.
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), RoundFrameLayout.getCornerRadius(RoundFrameLayout.this));
            }
        });
        setClipToOutline(true);
    }

    /**
     * Returns the radius of the given layout; the outline provider calls it with the enclosing
     * instance.
     */
    public static int getCornerRadius(RoundFrameLayout view) {
        return view.radius;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Does not call invalidateOutline, so a new value takes effect only when the outline is next
     * rebuilt, for example after a size change.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
