/*
 * Menu handler that closes GroupCardSelectUI. When users are selected, it returns them joined with
 * commas under Select_Conv_User with result -1. When none are selected, no result is set.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.im.ui.group.GroupCardSelectUI;

public final class SelectDoneListener implements MenuItem.OnMenuItemClickListener {
    private final GroupCardSelectUI activity;

    public SelectDoneListener(GroupCardSelectUI ui) {
        this.activity = ui;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent();
        if (GroupCardSelectUI.getAlreadySelect(activity).size() > 0) {
            intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(GroupCardSelectUI.getAlreadySelect(activity)));
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // The activity finishes in both cases, and returning true marks the click as handled.
        activity.finish();
        return true;
    }
}
