/*
 * A root FrameLayout that reports every measured width and height to a ConflictHandler before
 * normal FrameLayout measuring. Apart from that hook, layout behaves like a plain FrameLayout.
 */
package com.yuntongxun.plugin.im.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.ConflictHandler;

public class KPSwitchRootFrameLayout extends FrameLayout {

    private ConflictHandler conflictHandler = new ConflictHandler(this);

    public KPSwitchRootFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec),
                height = MeasureSpec.getSize(heightMeasureSpec);
        // handleMeasure runs before super.onMeasure, so the handler sees the incoming size on each
        // pass before the children are measured.
        conflictHandler.handleMeasure(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
