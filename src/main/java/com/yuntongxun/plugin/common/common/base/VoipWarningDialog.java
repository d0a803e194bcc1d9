/*
 * Tells the user that the floating call window needs the "display over other apps" permission and
 * offers to open that setting for the app. From a screen it is a dialog; from elsewhere (a
 * service) a short toast.
 */
package com.yuntongxun.plugin.common.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;

public final class VoipWarningDialog {

    private VoipWarningDialog() {
    }

    public static void show(final Context context) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Toast.makeText(context, R.string.ytx_overlay_permission_tip, Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.ytx_overlay_permission_tip)
                .setNegativeButton(R.string.app_cancel, null)
                .setPositiveButton(R.string.ytx_overlay_permission_open, (dialog, which) -> openSetting(context))
                .show();
    }

    private static void openSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
        }
    }
}
