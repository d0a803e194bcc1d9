/*
 * A title-less activity that checks one permission named in its launching intent and closes itself
 * as soon as the outcome is known. If the permission is already granted it finishes at once;
 * otherwise it requests the permission. A denied request result leads to a dialog about the
 * permission problem whose OK button or cancel finishes the activity, and a new intent dismisses
 * any open dialog and repeats the check with the new extras.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.core.Logger3;
import app.core.PermissionUtils;

public class YuntxPermission extends Activity {

    private static final String TAG = "RongXin.YuntxPermission";

    private RXAlertDialog mAlertDialog;
    /**
     * Stays -1 until checkPermission reads the extra; onRequestPermissionsResult only handles
     * results whose code matches it.
     */
    int requestCode = -1;
    String mPermission;

    private static PermissionCallback mCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkPermission();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so checkPermission reads its extras, and the old
        // dialog is dismissed so two are never stacked.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        checkPermission();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (this.requestCode == requestCode) {
            // Only the first result is checked because a single permission is requested; 0 is
            // PackageManager.PERMISSION_GRANTED, and an empty result array falls through to the
            // dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
            showPermissionDialog();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void checkPermission() {

        if (getIntent() == null) {
            Logger3.logDebugTagged("RongXin.YuntxPermission", "Intent is null");
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Logger3.logDebugTagged("RongXin.YuntxPermission", "invalid params");
            return;
        }
        // Bundle.getInt yields 0 and getString yields null when these extras are missing.
        this.requestCode = extras.getInt("warning_requestCode");
        String permission = extras.getString("permission_name");
        mPermission = permission;

        int requestCode = this.requestCode;
        boolean isRuntimePermission = false;
        // Stays -1 when the package lookup fails, which sends the check down the compatibility
        // branch.
        int version = -1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Target SDK 23 is where runtime permissions apply, so older targets use the compatibility
        // check instead.
        if(version >= 23)
        {
            isRuntimePermission = (PermissionUtils.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }
        else
        {
            isRuntimePermission = (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }

        if (isRuntimePermission) {
            finish();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            // Never asked before, or refused for good: the request shows the system prompt in the
            // first case and is denied at once in the second, whose result brings up the dialog.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    public final void showPermissionDialog() {

        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setTitleRes(R.string.ld_permission_request);
        builder.setMessage(getString(R.string.comm_permission_exception));
        builder.setOnCancelListener2(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                finish();
            }
        });

        builder.setPositiveButtonRes(R.string.app_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        finish();
                    }
                });
        mAlertDialog = builder.create();
        // Outside taps cannot close the dialog; only OK or a cancel such as back ends the
        // activity.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    public interface PermissionCallback {

    }

    public static final int REQUEST_CODE_ASK_RECORD_AUDIO = 10;
    public static final int REQUEST_CODE_ASK_CAMERA = 11;
    public static final int REQUEST_CODE_ASK_LOCATION = 12;
}
