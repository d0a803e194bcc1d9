/*
 * Bottom list dialog of the meeting-room booking screens (BuildDialog's list type): one row per
 * item; a tapped row reaches the callback with its position.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;

import java.util.List;

public final class ListDialogHelper {

    private ListDialogHelper() {
    }

    public static BuildDialog show(Context context, List<BuildDialogItem> items, PositionViewCallback callback) {
        BuildDialog.Builder builder = new BuildDialog.Builder(context);
        builder.setDialogType(BuildDialog.DIALOG_TYPE_BOTTOM_LIST);
        builder.setListBeans(items);
        builder.setListener(callback);
        BuildDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
