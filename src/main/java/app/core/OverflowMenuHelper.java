/*
 * Overflow menu of a screen's title bar. Before each show the screen fills a fresh ActionMenu
 * through its create listener; the rows are that menu's items, in order, and a tapped row goes to
 * the item-selected listener with the item and its position. The menu drops down at the top
 * right of the window (PopupMenuBase).
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

public class OverflowMenuHelper extends PopupMenuBase {
    private final ActionMenu actionMenu;
    private ActionMenu.ActionMenuListener createListener;
    private ActionMenu.ActionMenuItemSelectedListener selectedListener;

    public OverflowMenuHelper(Context context) {
        super(context);
        actionMenu = new ActionMenu(context);
    }

    public void setOnCreateActionMenuListener(ActionMenu.ActionMenuListener listener) {
        createListener = listener;
    }

    public void setOnActionMenuItemSelectedListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void tryShow() {
        actionMenu.clear();
        if (createListener != null) {
            createListener.OnCreateActionMenu(actionMenu);
        }
        if (actionMenu.size() == 0) {
            return;
        }
        super.tryShow();
    }

    @Override
    public int getCount() {
        return actionMenu.size();
    }

    @Override
    public MenuItem2 onBuildSubMenu(Context context, int position) {
        MenuItem item = actionMenu.getItem(position);
        CharSequence title = item.getTitle();
        return new MenuItem2(position, 0, title == null ? "" : title.toString());
    }

    @Override
    public void onMenuClick(Context context, MenuItem2 item) {
        if (selectedListener != null) {
            selectedListener.OnActionMenuSelected(actionMenu.getItem(item.getId()), item.getId());
        }
    }
}
