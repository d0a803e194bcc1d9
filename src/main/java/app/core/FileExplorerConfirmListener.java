/*
 * The file explorer's "OK" menu: returns the files the user ticked, in the order they were
 * ticked, to the screen that opened the explorer.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;

import java.util.ArrayList;

public final class FileExplorerConfirmListener implements MenuItem.OnMenuItemClickListener {
    final FileExplorerActivity activity;

    public FileExplorerConfirmListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // returnChosenPaths ignores an empty selection, so the explorer then stays open.
        activity.returnChosenPaths(new ArrayList<>(FileExplorerActivity.getSelectedPaths(activity)));
        return true;
    }
}
