/*
 * A RelativeLayout clipped to a rounded rectangle. The outline provider set in the constructor
 * uses the measured width and height with the stored radius, and setClipToOutline makes the
 * children follow that shape.
 */
package com.yuntongxun.plugin.face.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private int radius = 0;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public final void getOutline(View view, Outline outline) {
                // The corner radius is fetched at query time rather than captured, so the latest
                // setRadius value is used once the outline is rebuilt.
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), RoundRelativeLayout.getCornerRadius(RoundRelativeLayout.this));
            }
        });
        setClipToOutline(true);
    }

    /**
     * Static accessor for the private radius, used by the anonymous outline provider.
     */
    public static int getCornerRadius(RoundRelativeLayout view) {
        return view.radius;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * Only stores the value; the visible corners change only after the outline is recomputed.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
