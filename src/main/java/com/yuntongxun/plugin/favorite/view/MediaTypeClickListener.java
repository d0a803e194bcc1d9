/*
 * Forwards taps on the header's media label to the head view's current type-selected callback as
 * onMediaTypeClick. The callback is read again on each tap and skipped when none is set.
 */
package com.yuntongxun.plugin.favorite.view;

import android.view.View;

public final class MediaTypeClickListener implements View.OnClickListener {
    
    final FavoriteHeadView headView;
    
    public MediaTypeClickListener(FavoriteHeadView headView) {
        this.headView = headView;
    }
    
    @Override
    public void onClick(View view) {
        if (FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView) != null) {
            FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView).onMediaTypeClick();
        }
    }
}
