/*
 * Long-press menu of a favorite in the favorites list: "Forward" and "Delete", each handing the
 * tap to the action set for it; the menu closes on either choice.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class FavoriteMenuDialog {
    private final Activity activity;
    private View.OnClickListener onForwardClickListener;
    private View.OnClickListener onDeleteClickListener;

    public FavoriteMenuDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnForwardClickListener(View.OnClickListener listener) {
        this.onForwardClickListener = listener;
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence[] items = {activity.getString(com.yuntongxun.plugin.im.R.string.app_forward),
                activity.getString(com.yuntongxun.plugin.im.R.string.app_delete)};
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            View.OnClickListener listener = which == 0 ? onForwardClickListener : onDeleteClickListener;
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(null);
            }
        }).show();
    }
}
