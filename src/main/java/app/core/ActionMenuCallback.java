/*
 * Fills the action menu of a video history grid with send-to-friend, favorite and delete entries,
 * using ids 1, 2 and 3 in that order, by which a selected entry can be told apart.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

public final class ActionMenuCallback implements ActionMenu.ActionMenuListener {
    final VideoHistoryGridFragment fragment;

    public ActionMenuCallback(VideoHistoryGridFragment videoHistoryGridFragment) {
        this.fragment = videoHistoryGridFragment;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {

        int sendToFriend = R.string.menu_send_to_friend;
        int favorite = R.string.menu_favorite;
        int delete = R.string.menu_delete;

        menu.add(1, sendToFriend);
        menu.add(2, favorite);
        menu.add(3, delete);
    }
}
