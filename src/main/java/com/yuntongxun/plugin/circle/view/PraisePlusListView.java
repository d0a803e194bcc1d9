/*
 * Flow layout that shows praise avatars through a PraisePlusRenderer and holds the listener for
 * avatar clicks. The renderer is bound by giving it this view, and MomentDetailHeadView installs
 * the listener from refreshPraises.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yuntongxun.plugin.common.view.FlowLayout;

import app.core.PraisePlusRenderer;

public class PraisePlusListView extends FlowLayout {
    private OnPraiseAvatarClickListener onPraiseAvatarClickListener;

    public PraisePlusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PraisePlusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraisePlusListView(Context context) {
        super(context);
    }

    public interface OnPraiseAvatarClickListener {
        void onPraiseAvatarClick(int position);
    }

    /**
     * No reference to the renderer is kept here; the link exists only inside the renderer.
     */
    public void setAdapter(PraisePlusRenderer adapter) {
        adapter.setListView(this);
    }

    public OnPraiseAvatarClickListener getOnPraiseAvatarClickListener() {
        return onPraiseAvatarClickListener;
    }

    /**
     * Setting it again replaces the previous listener.
     */
    public void setOnPraiseAvatarClickListener(OnPraiseAvatarClickListener onPraiseAvatarClickListener) {
        this.onPraiseAvatarClickListener = onPraiseAvatarClickListener;
    }

}
