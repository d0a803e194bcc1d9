/*
 * Builds the app's two-button alert (title, message, cancel and confirm) on top of a plain Dialog.
 * One of builder/withDefaults/create/init/build must run first: it inflates conf_alert_dialog and
 * makes the dialog; the setters then fill it and return the builder for chaining. Every button
 * closes the dialog after running its listener (DismissClickListener2 for the confirm button,
 * DismissingClickListener for cancel, DismissOnClickListener3 when cancel has no listener). Parts
 * that were never set stay hidden, so a message-only alert shows just its message and the buttons
 * that were given. getDialog hands the dialog to the dismiss listeners.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

public final class AlertDialogBuilder {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private View buttonDivider;
    private boolean showNegative;
    private boolean showPositive;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public static Dialog getDialog(AlertDialogBuilder builder) {
        return builder.dialog;
    }

    /** Inflates the alert and makes its dialog; the other setters need it to have run. */
    public AlertDialogBuilder builder() {
        View root = LayoutInflater.from(context).inflate(R.layout.conf_alert_dialog, null);
        titleView = root.findViewById(R.id.conf_alert_title);
        messageView = root.findViewById(R.id.conf_alert_msg);
        negativeButton = root.findViewById(R.id.conf_alert_negative);
        positiveButton = root.findViewById(R.id.conf_alert_positive);
        buttonDivider = root.findViewById(R.id.conf_alert_button_divider);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialogBuilder withDefaults() {
        return builder();
    }

    public AlertDialogBuilder create() {
        return builder();
    }

    public AlertDialogBuilder init() {
        return builder();
    }

    public AlertDialogBuilder build() {
        return builder();
    }

    /** Default look: the alert cannot be closed by tapping outside it. */
    public AlertDialogBuilder setDefaultStyle() {
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        titleView.setText(TextUtils.isEmpty(title) ? context.getString(R.string.app_tip) : title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        messageView.setText(message == null ? "" : message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMsg(String message) {
        return setMessage(message);
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        showPositive = true;
        positiveButton.setText(TextUtils.isEmpty(text) ? context.getString(R.string.app_ok) : text);
        positiveButton.setOnClickListener(listener == null ? new DismissOnClickListener3(this)
                : new DismissClickListener2(this, listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        showNegative = true;
        negativeButton.setText(TextUtils.isEmpty(text) ? context.getString(R.string.app_cancel) : text);
        negativeButton.setOnClickListener(listener == null ? new DismissOnClickListener3(this)
                : new DismissingClickListener(this, listener));
        return this;
    }

    /** Leaves only the confirm button. */
    public AlertDialogBuilder hideCancelButton() {
        showNegative = false;
        return this;
    }

    public AlertDialogBuilder hideNegativeButton() {
        return hideCancelButton();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the alert; with no button set, a confirm button that only closes it is added. */
    public void show() {
        if (!showNegative && !showPositive) {
            setPositiveButton(null, null);
        }
        negativeButton.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        positiveButton.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(showNegative && showPositive ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
