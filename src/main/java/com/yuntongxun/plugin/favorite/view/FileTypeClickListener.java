/*
 * Forwards taps on the header's file label to the head view's current type-selected callback as
 * onFileTypeClick. The callback is looked up on every tap and skipped when none is set.
 */
package com.yuntongxun.plugin.favorite.view;

import android.view.View;

public final class FileTypeClickListener implements View.OnClickListener {
    
    final FavoriteHeadView headView;
    
    public FileTypeClickListener(FavoriteHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        if (FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView) != null) {
            FavoriteHeadView.getOnFavoriteTypeSelectedListener(headView).onFileTypeClick();
        }
    }
}
