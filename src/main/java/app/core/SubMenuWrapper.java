/*
 * Implements SubMenu on top of BaseMenuWrapper, which receives the context and AppMenu from the
 * constructor. Every SubMenu-specific method here, including getItem, the header setters,
 * clearHeader and both setIcon variants, ends in throw null, which raises a NullPointerException.
 * Only members inherited from BaseMenuWrapper return normally.
 */
package app.core;

import android.content.Context;
import androidx.appcompat.view.menu.BaseMenuWrapper;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends BaseMenuWrapper implements SubMenu {
    @Override
    public MenuItem getItem() {
        throw null;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        throw null;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        throw null;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        throw null;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        throw null;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        throw null;
    }

    @Override
    public void clearHeader() {
        throw null;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        throw null;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        throw null;
    }

    public SubMenuWrapper(Context context, AppMenu appMenu) {
        super(context, appMenu);
    }
}
