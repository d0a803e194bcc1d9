/*
 * Click handler that makes a view behave like the back action on the search screen by calling the
 * activity's onBackPressed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class SearchBackClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    public SearchBackClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
