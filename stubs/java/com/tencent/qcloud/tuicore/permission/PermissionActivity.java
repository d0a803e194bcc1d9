/*
 * Stand-in for PermissionActivity of Tencent's TUI core (TUICore), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.qcloud.tuicore.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public class PermissionActivity extends Activity {

    /** The back key closes the permission dialog. */
    public static boolean b(Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /** A click on the dialog's button closes it and the activity. */
    public static void c(PermissionActivity activity, Dialog dialog, View clicked) {
        dialog.dismiss();
        activity.finish();
    }
}
