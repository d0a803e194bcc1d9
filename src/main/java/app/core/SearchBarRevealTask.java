/*
 * When run, restores the search screen's layout. It sets a light status bar in the search bar
 * color, offsets the search layout by the activity's translation value, shows the divider and
 * bottom views, and toggles the soft keyboard. All views are reached through SearchNewActivity's
 * static accessors, so the task must run on the UI thread after those views exist.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class SearchBarRevealTask implements Runnable {
    final SearchNewActivity activity;

    public SearchBarRevealTask(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatusBarCompat.
                setLightStatusBar(
                        this.activity,
                        this.activity
                                .getResources()
                                .getColor(R.color.ytx_search_bar_color));
        // The cast requires the search layout's parent to be a LinearLayout. A top margin of the
        // translation value and an equal negative bottom margin move the layout down, for example
        // by 120 px, without changing the total vertical space it claims.
        ViewGroup.LayoutParams params =
                (LinearLayout.LayoutParams)
                        SearchNewActivity
                                .getSearchLayout(this.activity)
                                .getLayoutParams();

        ((LinearLayout.LayoutParams) params)
                .setMargins(
                        0, SearchNewActivity.getTranslationY(this.activity),
                        0, -SearchNewActivity.getTranslationY(this.activity));
        SearchNewActivity.
                getSearchLayout(this.activity).
                setLayoutParams(params);
        SearchNewActivity.getDivideLineView(this.activity).setVisibility(View.VISIBLE);
        SearchNewActivity.getBottomLayout(this.activity).setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View view = this.activity.getCurrentFocus();
            // Without a focused view that holds a window token, the keyboard is left as it is.
            if (view == null || null == view.getWindowToken()) {
                return;
            }

            // toggleSoftInput flips the keyboard state instead of forcing it hidden, so the result
            // depends on whether the keyboard is showing now.
            inputMethodManager.
                    toggleSoftInput(
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
            return;
        }
    }

}
