/*
 * A TextureView clipped to a rounded rectangle. Its outline provider reports the measured bounds
 * with the stored corner radius, and clipping to the outline is enabled at construction. With the
 * default radius of 0, the clip is rectangular.
 */
package com.yuntongxun.plugin.face.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundTextureView extends TextureView {
    private static final String TAG = "CustomTextureView";
    private int radius = 0;

    /**
     * This is the only constructor, so creating the view in code also requires an attrs argument.
     */
    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public final void getOutline(View view, Outline outline) {
                // The radius is read on every outline query, so the corners follow the last
                // setRadius once the outline is rebuilt.
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), RoundTextureView.getCornerRadius(RoundTextureView.this));
            }
        });
        setClipToOutline(true);
    }

    public static int getCornerRadius(RoundTextureView view) {
        return view.radius;
    }

    public int getRadius() {
        return this.radius;
    }

    /**
     * No outline invalidation happens here; the change shows on the next outline rebuild.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
