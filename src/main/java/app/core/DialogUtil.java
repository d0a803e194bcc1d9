/*
 * Small dialogs of the account screens. showMessageDialog shows a message with one OK button (the
 * log-in screen shows the server's reason for a failed log-in this way); it shows nothing for an
 * activity that is closing.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public final class DialogUtil {

    private DialogUtil() {
    }

    public static AlertDialog showMessageDialog(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** The same message dialog for callers that hold a Context; nothing is shown outside an Activity. */
    public static AlertDialog showAlert(android.content.Context context, String title, String message) {
        return context instanceof Activity ? showMessageDialog((Activity) context, title, message) : null;
    }
}
