/*
 * Forwards a menu item's action-view expand and collapse events to an ExpandCallback.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.ui.tools.ActionViewHelper;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final ActionViewHelper.ExpandCallback callback;

    public ActionExpandListener(ActionViewHelper.ExpandCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        ActionViewHelper.ExpandCallback callback = this.callback;
        callback.onActionViewCollapsed();
        // Returning true lets the collapse go ahead; false would keep the action view expanded.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        ActionViewHelper.ExpandCallback callback = this.callback;
        callback.onActionViewExpanded();
        // Likewise, true allows the expansion; callback must be non-null or this throws.
        return true;
    }
}
