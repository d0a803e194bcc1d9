/*
 * Stand-in for PermissionActivity of Tencent's TUI common kit (trtc tuikit common), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.trtc.tuikit.common.permission;

import android.app.Activity;

public class PermissionActivity extends Activity {
    public static int i;

    public volatile PermissionRequester.Result result;

    /** Ends the request with the given result. */
    public void a(PermissionRequester.Result result) {
        this.result = result;
        if (result != PermissionRequester.Result.Requesting) {
            finish();
        }
    }
}
