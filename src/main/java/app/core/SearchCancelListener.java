/*
 * The favorite search screen's cancel button: closes the search like the back key (keyboard hidden,
 * no transition animation).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class SearchCancelListener implements View.OnClickListener {
    final FavoriteSearchActivity activity;

    public SearchCancelListener(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
