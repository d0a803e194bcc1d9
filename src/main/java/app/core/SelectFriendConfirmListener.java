/*
 * Click handler for the confirm button of the friend picker. It returns the selected users and
 * departments to the caller and closes the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

public final class SelectFriendConfirmListener implements View.OnClickListener {
    public SelectFriendConfirmListener(SelectFriendListActivity selectFriendListActivity) {
        this.activity = selectFriendListActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Both selections are passed as single comma-joined strings, not as lists.
        intent.putExtra("Select_Conv_User", StringUtils2.joinWithComma(SelectFriendListActivity.getAlreadySelects(this.activity)));
        intent.putExtra("Select_Depart_bundle", StringUtils2.joinWithComma(SelectFriendListActivity.getAlreadySelectsDep(this.activity)));
        intent.putExtra("Do_Action_Next", true);
        // -1 is Activity.RESULT_OK, so the caller receives these extras as a successful result.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    final SelectFriendListActivity activity;
}
