/*
 * Title-and-message dialogs of the meeting-room booking screens: a confirm dialog with two
 * buttons and a tip dialog with one.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

public final class ConfDialogs {

    private ConfDialogs() {
    }

    public static RXAlertDialog showConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                                  DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, okListener);
        builder.setNegativeButton(cancelText, cancelListener);
        RXAlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** Confirm dialog with the app's OK and cancel labels; cancel only closes it. */
    public static RXAlertDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        return showConfirmDialog(context, title, message,
                context.getString(com.yuntongxun.plugin.common.R.string.app_ok),
                context.getString(com.yuntongxun.plugin.R.string.app_cancel), okListener, null);
    }

    public static RXAlertDialog showTipDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(com.yuntongxun.plugin.common.R.string.app_ok), okListener);
        RXAlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
