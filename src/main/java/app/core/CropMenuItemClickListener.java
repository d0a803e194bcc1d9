/*
 * Menu item handler that passes every click to CropImageActivity.handleMenuClick for its activity
 * and reports the click as consumed by returning true.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.gallery.corp.CropImageActivity;

public final class CropMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final CropImageActivity activity;

    public CropMenuItemClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CropImageActivity.handleMenuClick(this.activity);
        return true;
    }
}
