/*
 * Menu item listener that tells the picker activity to confirm its current selection.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.gallery.PickerActivity;

/**
 * 菜单点击事件
 */
public final class PickerMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final PickerActivity activity;

    public PickerMenuItemClickListener(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.activity.confirmSelection();
        // Returning true marks the menu click as consumed.
        return true;
    }
}
