/*
 * Runtime permissions: checks (one permission, all of a set, whether a rationale should be
 * shown), requests from an activity, a dialog that sends the user to the app's settings page, and
 * a dialog fragment telling that a refused permission leaves the screen without its function. It
 * extends ContextCompat, so colours, drawables and system services are read through it as well.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class PermissionUtils extends ContextCompat {
    public static final String TAG = "RongXin.PermissionUtils";
    /** Request code of requestLocationPermission, which the map screen checks in its result. */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    protected PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission of the set is granted (and for an empty set). */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /** True when the system advises explaining at least one of the permissions first. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the permissions that are not granted yet; the answer comes to the activity's
     * onRequestPermissionsResult under requestCode. The rationale is logged: a host that is no
     * activity can't ask, and only the log tells why nothing happened.
     */
    public static void requestPermissions(Context host, String rationale, int requestCode, String... permissions) {
        if (!(host instanceof Activity)) {
            Logger6.logWarn(TAG, "can't request permissions without an activity: " + rationale);
            return;
        }
        Logger6.logDebugTagged(TAG, "request " + requestCode + ": " + rationale);
        ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
    }

    public static void requestPermission(Context host, String rationale, int requestCode, String... permissions) {
        requestPermissions(host, rationale, requestCode, permissions);
    }

    public static void requestPermissionsWithRationale(Context host, String rationale, int requestCode, String... permissions) {
        requestPermissions(host, rationale, requestCode, permissions);
    }

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Explains why a permission is needed; the positive button opens the app's settings page, whose
     * return reaches the activity's onActivityResult under requestCode.
     */
    public static AlertDialog showSettingsDialog(String rationale, final int requestCode, String positiveText, final Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveText, (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Tells that the permission was refused; with the argument "finish" set, closing it also
     * closes the activity.
     */
    public static class PermissionDeniedDialog extends DialogFragment {
        private boolean finishActivity;

        public PermissionDeniedDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            finishActivity = args != null && args.getBoolean("finish", false);
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(com.yuntongxun.plugin.common.R.string.core_permission_denied)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        @Override
        public void onDismiss(android.content.DialogInterface dialog) {
            super.onDismiss(dialog);
            if (finishActivity && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
