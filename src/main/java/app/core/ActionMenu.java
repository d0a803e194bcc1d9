/*
 * The menu model of the app's long-press and "more" menus: items with an id and a title (and
 * optionally an icon), plus a header title. It is an AppCompat MenuBuilder, so items are real
 * MenuItems. A menu is filled by an ActionMenuListener when MenuHelper shows it; the chosen item
 * goes to an ActionMenuItemSelectedListener with its position. It is also a ContextMenu, so
 * list screens can fill it through their context-menu callbacks.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenu extends MenuBuilder implements ContextMenu {

    public ActionMenu(Context context) {
        super(context);
    }

    /** An item with the id, titled by a string resource, in the order added. */
    public MenuItem add(int itemId, int titleRes) {
        return add(0, itemId, size(), titleRes);
    }

    public MenuItem add(int itemId, CharSequence title) {
        return add(0, itemId, size(), title);
    }

    /** An item with the id, titled by a string resource, with an icon resource. */
    public MenuItem add(int itemId, int titleRes, int iconRes) {
        return add(itemId, titleRes).setIcon(iconRes);
    }

    public MenuItem addItem(int itemId, CharSequence title) {
        return add(itemId, title);
    }

    public MenuItem addItem(int itemId, int titleRes) {
        return add(itemId, titleRes);
    }

    public MenuItem addItem(int itemId, int iconRes, CharSequence title) {
        return add(itemId, title).setIcon(iconRes);
    }

    public MenuItem addResItem(int itemId, int titleRes) {
        return add(itemId, titleRes);
    }

    public MenuItem addMenuItem(int itemId, int titleRes) {
        return add(itemId, titleRes);
    }

    public ActionMenu setHeaderTitle(CharSequence title) {
        setHeaderTitleInt(title);
        return this;
    }

    public ActionMenu setHeaderTitle(int titleRes) {
        setHeaderTitleInt(titleRes);
        return this;
    }

    @Override
    public ActionMenu setHeaderIcon(int iconRes) {
        setHeaderIconInt(iconRes);
        return this;
    }

    @Override
    public ActionMenu setHeaderIcon(Drawable icon) {
        setHeaderIconInt(icon);
        return this;
    }

    @Override
    public ActionMenu setHeaderView(View view) {
        setHeaderViewInt(view);
        return this;
    }

    /** Fills the menu just before it is shown. */
    public interface ActionMenuListener {
        void OnCreateActionMenu(ActionMenu menu);
    }

    public interface OnCreateActionMenuListener extends ActionMenuListener {
    }

    /** Told which item was chosen, and its position in the menu. */
    public interface ActionMenuItemSelectedListener {
        void OnActionMenuSelected(MenuItem item, int position);
    }

    public interface OnActionMenuSelectListener extends ActionMenuItemSelectedListener {
    }

    /** Told only the id of the chosen item. */
    public interface OnActionMenuItemSelectedListener {
        void onMenuItemSelected(int itemId);
    }
}
