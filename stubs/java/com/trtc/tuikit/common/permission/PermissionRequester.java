/*
 * Stand-in for PermissionRequester of Tencent's TUI common kit (trtc tuikit common), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. A permission is granted when the context holds it; a request only marks it as asked.
 */

package com.trtc.tuikit.common.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.trtc.tuikit.common.system.ContextProvider;

public class PermissionRequester {

    public enum Result { Granted, Denied, Requesting }

    public final String permission;
    public volatile boolean requested;

    PermissionRequester(String permission) {
        this.permission = permission;
    }

    public static PermissionRequester b(String permission) {
        return new PermissionRequester(permission);
    }

    /** Whether the permission is granted now. */
    public boolean a() {
        if (ContextProvider.d == null) {
            return false;
        }
        if ("PermissionOverlayWindows".equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(ContextProvider.d);
        }
        return ContextProvider.d.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission. */
    public void d() {
        requested = true;
    }
}
