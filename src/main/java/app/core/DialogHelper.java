/*
 * The app's dialogs under the name most screens use. It is DialogFactory (alert, HTML, confirm,
 * input, view and progress dialogs on an RXAlertDialog, none shown for a finishing activity) with
 * the shorter forms the callers use: confirm and HTML dialogs without a negative listener,
 * dialogs built but not yet shown, and the edit dialog as the input dialog.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

public class DialogHelper extends DialogFactory {

    private static boolean finishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /** An OK/cancel dialog with an HTML message, built but not shown; null for a finishing activity. */
    public static RXAlertDialog createDialog(Context context, String title, String content,
                                             DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        if (finishing(context)) {
            return null;
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(content == null ? null : Html.fromHtml(content));
        builder.setPositiveButtonRes(R.string.app_ok, positive);
        builder.setNegativeButtonRes(R.string.app_cancel, negative);
        RXAlertDialog dialog = builder.create();
        attachDialog(context, dialog);
        return dialog;
    }

    public static RXAlertDialog buildAlertDialog(Context context, String title, String content, DialogInterface.OnClickListener positive) {
        return createDialog(context, title, content, positive, null);
    }

    public static RXAlertDialog showHtmlDialog(Context context, String title, String content, DialogInterface.OnClickListener positive) {
        return showHtmlDialog(context, title, content, positive, null);
    }

    /** An OK/cancel confirmation, shown. */
    public static RXAlertDialog showConfirmDialog(Context context, String title, String content,
                                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        if (finishing(context)) {
            return null;
        }
        return showConfirmDialog(context, title, content, context.getString(R.string.app_ok),
                context.getString(R.string.app_cancel), positive, negative);
    }

    public static RXAlertDialog showConfirmDialog(Context context, String title, String content, DialogInterface.OnClickListener positive) {
        return showConfirmDialog(context, title, content, positive, null);
    }

    /** A dialog around a custom view with OK and cancel. */
    public static void showDialog(Context context, View view, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        showViewDialog(context, view, positive, negative);
    }

    /** The input dialog: content prefills the field, hint is shown when it is empty. */
    public static RXAlertDialog showEditDialog(Context context, String title, String content, String tips, String hint,
                                               boolean limitLength, OnEditClickListener listener) {
        return showInputDialog(context, title, content, tips, hint, limitLength, listener);
    }

    /** Registers a dialog the caller built with the activity, which dismisses it when it ends. */
    public static void prepare(Context context, Dialog dialog) {
        attachDialog(context, dialog);
    }
}
