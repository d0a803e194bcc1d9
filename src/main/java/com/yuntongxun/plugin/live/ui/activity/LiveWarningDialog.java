/*
 * Shows a warning dialog inside an otherwise empty activity and offers to open the floating-window
 * permission settings. The message comes from the warning_content extra, and each new intent
 * replaces the current dialog with one built from that intent. Cancelling, or choosing the
 * settings button, ends the activity. The cancel button also stores false under
 * SETTINGS_DRAW_OTHER_APPS_TIPS.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import app.core.Logger6;
import app.core.OverlayPermissionUtil;

/**
 * 悬浮窗权限提示界面
 */
public class LiveWarningDialog extends Activity {
    public static final String TAG = "RongXin.LiveWarningDialog";
    private RXAlertDialog mAlertDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the window feature is requested before any dialog is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        showWarningDialog();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first because showWarningDialog reads getIntent(). The old
        // dialog is dismissed so that only one is open at a time.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        showWarningDialog();
    }

    public final void showWarningDialog() {

        // A missing intent or extras bundle logs an error and shows nothing, which leaves the
        // activity open with no dialog.
        if (getIntent() == null) {
            Logger6.logErrorTagged(TAG, "Intent is null");
            return;
        }
        Bundle data = getIntent().getExtras();

        if (data == null) {
            Logger6.logErrorTagged(TAG, "invalid params");
            return;
        }
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setTitleRes(R.string.voip_warning_dialog_tips_title);
        builder.setMessage(data.getString("warning_content"));
        // Cancelling the dialog finishes the activity without changing preferences.
        builder.setOnCancelListener2(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.setNegativeButtonRes(R.string.app_cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If preferences are unavailable, the click returns before finish, so the
                        // flag stays unset and the activity stays open.
                        SharedPreferences sp = AppMgr.getSharedPreferences();
                        if (sp == null) {
                            return;
                        }
                        sp.edit().putBoolean(ECPreferenceSettings.SETTINGS_DRAW_OTHER_APPS_TIPS.getId(), false).apply();
                        finish();
                    }
                });
        builder.setPositiveButtonRes(R.string.voip_open_small_setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission request is started before the activity finishes.
                        OverlayPermissionUtil.requestOverlayPermission(LiveWarningDialog.this);
                        finish();
                    }
                });

        mAlertDialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }
}
