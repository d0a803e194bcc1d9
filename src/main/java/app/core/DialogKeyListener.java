/*
 * Forwards key events on the wrapped AlertDialog to PermissionActivity.b, and returns its result
 * as whether the key was consumed.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.tencent.qcloud.tuicore.permission.PermissionActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public DialogKeyListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return PermissionActivity.b(this.dialog, dialogInterface, i, keyEvent);
    }
}
