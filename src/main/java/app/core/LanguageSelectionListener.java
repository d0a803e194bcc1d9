/*
 * Item-click callback for the language list that marks the tapped row as selected in both the
 * adapter and the activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.LanguageActivity;

public final class LanguageSelectionListener implements RecyclerAdapterHelper.ItemClickCallback {
    final LanguageActivity activity;

    public LanguageSelectionListener(LanguageActivity languageactivity) {
        super();
        activity = languageactivity;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The tap is ignored when the list is null or i lies outside 0 to size − 1.
        if(LanguageActivity.getLanguageList(activity) != null && i >= 0 && i < LanguageActivity.getLanguageList(activity).size())
        {
            LanguageActivity.getAdapter(activity).setSelectPosition(i);
            LanguageActivity.setSelectPosition(activity, i);
        }
    }

    @Override
    public final boolean onItemLongClick(int i) {
        // Long clicks are never consumed.
        return false;
    }

}
