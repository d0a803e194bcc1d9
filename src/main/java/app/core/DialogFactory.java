/*
 * Builds and shows the app's alert, input and progress dialogs on an RXAlertDialog.Builder builder. Every show
 * method first returns without showing when the context is a finishing Activity, so callers must
 * handle a null return. It then configures the builder, shows the dialog and passes it to
 * attachDialog. showMessageDialog funnels into showConfirmDialog.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;

public class DialogFactory {
    private static final String TAG = "RongXin.RXDialogMgr";

    /**
     * Only a RongXinCompatActivity receives the dialog. For any other context the dialog is still
     * shown but not registered.
     */
    public static void attachDialog(Context context, Dialog dialog) {
        if (context instanceof RongXinCompatActivity) {
            ((RongXinCompatActivity) context).addDialog(dialog);
        }
    }

    /**
     * Resolves the three string resources and delegates to showConfirmDialog with no negative
     * label or listener. A positiveRes of -1 passes a null positive label, and listener becomes
     * the positive listener.
     */
    public static RXAlertDialog showMessageDialog(Context context, int titleRes, int contentRes, int positiveRes, DialogInterface.OnClickListener listener) {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        return showConfirmDialog(context, context.getString(titleRes), context.getString(contentRes), positiveRes == -1 ? null : context.getString(positiveRes), null, listener, null);
    }

    public static RXAlertDialog showOkDialog(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(content);
        builder.setPositiveButtonRes(R.string.app_ok, listener);
        builder.setCancelable2(true);
        RXAlertDialog dialog = builder.create();
        // For a non-Activity context the window type is changed before show(), so the first display already uses it.
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
        attachDialog(context, dialog);
        return dialog;
    }

    public static RXAlertDialog showHtmlDialog(Context context, String title, String content, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        // Content is parsed as HTML, so any markup in it is rendered rather than shown literally.
        builder.setMessage(Html.fromHtml(content));
        builder.setPositiveButtonRes(R.string.app_ok, listener);
        builder.setNegativeButtonRes(R.string.app_cancel, listener2);
        RXAlertDialog dialog = builder.create();
        dialog.show();
        attachDialog(context, dialog);
        return dialog;
    }

    /**
     * Positive and negative labels and listeners reach the builder exactly as given, including the
     * nulls passed by showMessageDialog.
     */
    public static RXAlertDialog showConfirmDialog(Context context, String title, String content, String positiveText, String negativeText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(content);
        builder.setPositiveButton(positiveText, listener);
        builder.setNegativeButton(negativeText, listener2);
        RXAlertDialog dialog = builder.create();
        dialog.show();
        attachDialog(context, dialog);
        return dialog;
    }

    public interface OnEditClickListener {
        boolean onEditClick(CharSequence charSequence);
    }

    public static RXAlertDialog showInputDialog(Context context, String title, String content, String tips, String defText, boolean disableChinese, final OnEditClickListener listener) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setCancelable2(false);
        builder.setCancelOnBackKey(true);
        builder.setNegativeButtonRes(R.string.app_cancel, new InputCancelListener(context));
        builder.setTitle2(title);
        View customContent = View.inflate(context, R.layout.ytx_alert_input, null);
        final EditText contentET = (EditText) customContent.findViewById(R.id.ytx_edittext);
        // content prefills the field, defText is only a hint, and the tips line is hidden when
        // tips is empty.
        if (!TextUtils.isEmpty(content)) {
            contentET.append(content);
        }
        if (!StringUtils.isNullOrEmpty(defText)) {
            contentET.setHint(defText);
        }
        final TextView tipsTV = (TextView) customContent.findViewById(R.id.ytx_tips_tv);
        if (TextUtils.isEmpty(tips)) {
            tipsTV.setVisibility(View.GONE);
        } else {
            tipsTV.setText(tips);
        }
        // The flag only installs a 16-character length filter. It replaces any filters the layout
        // declared, and no character set is restricted here.
        if (disableChinese) {
            final int maxLength = 16;
            InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
            contentET.setFilters(filters);
        }

        builder.setPositiveTextRes(R.string.app_ok);
        // The confirm handler gets the live EditText, not a snapshot of its text.
        builder.setPositiveButtonNoDismiss(new InputConfirmListener(listener, contentET, context));
        builder.setSubView(customContent);
        final RXAlertDialog builder2 = builder.create();
        builder2.show();
        attachDialog(context, builder2);
        // The soft-input task is queued on the content view after show(), and only for a
        // RongXinCompatActivity.
        if (context instanceof RongXinCompatActivity) {
            customContent.post(new ShowSoftInputTask(context));
        }
        return builder2;
    }

    public static void showViewDialog(Context context, View customView, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(context);
        builder.setTitle2("");
        builder.setMessage(null);
        builder.setSubView(customView);
        builder.setPositiveButtonRes(R.string.app_ok, listener);
        builder.setNegativeButtonRes(R.string.app_cancel, listener2);
        // CancelForwardingListener is built from listener2, the same listener the cancel button
        // gets.
        builder.setOnCancelListener2(new CancelForwardingListener(listener2));
        RXAlertDialog dialog = builder.create();
        dialog.show();
        attachDialog(context, dialog);
    }

    /**
     * The dialog can be cancelled with back only when enableBack is true and never by touching
     * outside. Any cancel goes to a new DelegatingCancelListener.
     */
    public static PostingDialog showProgressDialog(AbsRongXinActivity activity, int type, String content, boolean enableBack) {
        PostingDialog progressDialog = createPostingDialog(activity, type, content, enableBack);
        progressDialog.show();
        attachDialog(activity, progressDialog);
        return progressDialog;
    }

    /** The same dialog as showProgressDialog, built but not shown. */
    public static PostingDialog createPostingDialog(AbsRongXinActivity activity, int type, String content, boolean enableBack) {
        DelegatingCancelListener listener = new DelegatingCancelListener();
        // Types 0, 1 and 2 use the alert theme, all others the tips theme
        int theme = type != 0 && type != 1 && type != 2 ? R.style.YuntxTipsDialog : R.style.YuntxAlertDialog;

        PostingDialog progressDialog = new PostingDialog(activity, theme,type);
        progressDialog.setMessage(content);
        progressDialog.setCancelable(enableBack);
        progressDialog.setOnCancelListener(listener);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
