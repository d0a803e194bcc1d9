/*
 * The menu button of your own post timeline opens the list of all moments notifications (praises
 * and comments on your posts), older ones included.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.circle.PostActivity;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    final PostActivity activity;

    public MenuClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(activity, MomentMessageActivity.class);
        intent.putExtra(MomentMessageActivity.EXTRA_TYPE, 1);
        activity.startActivity(intent);
        return true;
    }
}
