/*
 * Click listener for one praise avatar, bound to its position at construction. On click it
 * forwards that position to the list view's avatar-click listener, if one is registered.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.PraisePlusListView;

public final class PraiseAvatarClickListener implements View.OnClickListener {

    final PraisePlusRenderer renderer;
    final int position;

    public PraiseAvatarClickListener(PraisePlusRenderer renderer, int position) {
        this.renderer = renderer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PraisePlusListView.OnPraiseAvatarClickListener listener = PraisePlusRenderer.getListView(renderer).getOnPraiseAvatarClickListener();
        if (listener != null) {
            int index = position;
            listener.onPraiseAvatarClick(index);
        }
    }
}
