/*
 * Click handler that empties the search field of the given FavoriteSearchActivity, which it
 * reaches through the static getSearchEt accessor.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteSearchClearListener implements View.OnClickListener {
   final FavoriteSearchActivity activity;

   public FavoriteSearchClearListener(FavoriteSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      FavoriteSearchActivity.getSearchEt(this.activity).setText("");
   }
}
