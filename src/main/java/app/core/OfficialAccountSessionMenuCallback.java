/*
 * Builds the session action menu with one delete entry, item id 1, labelled with the app_delete
 * string.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSessionListActivity;

/**
 * 创建会话操作菜单的回调，菜单中包含删除项
 *
 */
public final class OfficialAccountSessionMenuCallback implements ActionMenu.ActionMenuListener {

    final OfficialAccountSessionListActivity activity;

    public OfficialAccountSessionMenuCallback(OfficialAccountSessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        menu.add(1,
                R.string.app_delete);
    }
}
