/*
 * Forwards taps on the header's link label to the head view's current type-selected callback as
 * onLinkTypeClick. The callback is read again on each tap and skipped when none is set.
 */
package com.yuntongxun.plugin.favorite.view;

import android.view.View;

public final class LinkTypeClickListener implements View.OnClickListener {
    
    final FavoriteHeadView headView;
    
    public LinkTypeClickListener(FavoriteHeadView headView) {
        this.headView = headView;
    }
    
    @Override
    public void onClick(View view) {
        if (FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView) != null) {
            FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView).onLinkTypeClick();
        }
    }
}
