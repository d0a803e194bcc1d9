/*
 * Fills the action menu for a file-list item with three entries under ids 1 to 3: share, favorite
 * and delete. The fragment reference is stored but never read here.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

public final class ShareActionMenuListener implements ActionMenu.ActionMenuListener {

    final FileListFragment fileListFragment;

    public ShareActionMenuListener(FileListFragment fileListFragment) {

        this.fileListFragment = fileListFragment;

    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {

        actionMenu.add(1, R.string.app_share);
        actionMenu.add(2, com.yuntongxun.plugin.common.R.string.app_favorite);
        actionMenu.add(3, com.yuntongxun.plugin.common.R.string.app_delete);

    }

}
