/*
 * Click listener whose action code chooses the effect: 0 opens the favorite list route through
 * Router, 1 calls RecentCallsFragment.d1, and any other value calls VideoView.d, each with the
 * clicked view where one is taken.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsFragment;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.VideoView;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ConversationClassifyMainFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            int state = ConversationClassifyMainFragment.defaultPosition;
            RouterHelper.getInstance().getClass();
            RouterHelper.build("/plugin_favorite/FavoriteListActivity").navigation();
        } else if (i == 1) {
            RecentCallsFragment.d1(view);
        } else {
            VideoView.d(view);
        }
    }
}
