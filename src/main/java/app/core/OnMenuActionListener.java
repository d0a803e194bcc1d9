package app.core;

import android.view.MenuItem;

/**
 * 菜单监听器
 */
public interface OnMenuActionListener {

    /**
     * 菜单点击监听
     */
    void onMenuItemSelected(androidx.appcompat.view.menu.f menu, MenuItem item);

    /**
     * 菜单关闭监听
     */
    void onMenuClosed(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h menuPresenter);
}
