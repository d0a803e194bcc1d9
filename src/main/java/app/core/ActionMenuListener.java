/*
 * Responds to action-menu creation by adding a single copy entry, under item id 1, for the
 * multi-message text delegate it is built with.
 */
package app.core;

import com.yuntongxun.plugin.common.R;

// 行为菜单被创建
public final class ActionMenuListener implements ActionMenu.OnCreateActionMenuListener {
    
    final MultiMsgTextDelegate2 delegate;
    
    public ActionMenuListener(MultiMsgTextDelegate2 delegate) {
        this.delegate = delegate;
    }


    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        menu.add(1, R.string.app_copy);
    }
}
