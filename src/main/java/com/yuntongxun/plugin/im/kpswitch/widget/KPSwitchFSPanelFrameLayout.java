/*
 * A FrameLayout panel that receives visibility and height changes as a LayoutHeightListener. It
 * keeps no layout logic of its own: top visibility goes to its FsPanelHandler, and height goes to
 * PanelLayoutUtil.applyHeight.
 */
package com.yuntongxun.plugin.im.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.LayoutHeightListener;
import app.core.PanelLayoutUtil;
import app.core.FsPanelHandler;

public class KPSwitchFSPanelFrameLayout extends FrameLayout implements LayoutHeightListener {

    /**
     * One handler per panel, bound to this view when the field is initialised, before any
     * constructor body runs.
     */
    private FsPanelHandler panelHandler = new FsPanelHandler(this);

    public KPSwitchFSPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTopVisible(boolean visible) {
        panelHandler.applyTopVisible(visible);
    }

    @Override
    public final void setHeight(int height) {
        PanelLayoutUtil.applyHeight(height, this);
    }
}
