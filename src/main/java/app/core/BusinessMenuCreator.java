/*
 * Fills a business selection menu with one item per entry, under a fixed header.
 */
package app.core;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;

import java.util.List;

public final class BusinessMenuCreator implements ActionMenu.ActionMenuListener {
    final List array;

    public BusinessMenuCreator(List list) {
        this.array = list;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.setHeaderTitle(R.string.ytx_select_business);
        // The item id is the list index, so a selection maps back with array.get(id). Every
        // element must be a ClientAuthMult.
        for (int i = 0; i < array.size(); i++)
            actionMenu.addItem(i, ((ClientAuthMult) array.get(i)).getCompName());

    }
}
