/*
 * Runs the common settings screen. onCreate binds each SettingItem to its click listener, onResume
 * rereads the headset, notification and dark mode preferences into the rows, and static helpers
 * let outside listeners reach the rows and trigger redraws. Logging out takes two steps:
 * showLogoutMenu opens a bottom menu whose exit and logout entries record mExitType and call
 * performLogout, which shows a progress dialog and calls AppMgr.onLogout. The outcome arrives as
 * the "com.yuntongxun.RongXin_logout" broadcast in handleReceiver, which reads mExitType to choose
 * between a full exit and clearing the user's data before returning to the launcher. The same
 * receiver also handles the results of enterprise address book downloads.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;

import java.io.InvalidClassException;

import app.core.BasePresenter;
import app.core.BuildDialog;
import app.core.DeleteAllClickListener;
import app.core.DialogClickHandler;
import app.core.DialogDismissListener2;
import org.greenrobot.eventbus.EventBus;
import app.core.FontSizeClickListener;
import app.core.GroupNameCache;
import app.core.HeadSetClickListener;
import app.core.IntentActions;
import app.core.AppConfig;
import app.core.ClickHandler;
import app.core.DarkModeManager;
import app.core.InviteUserManager;
import app.core.NotificationTestClickListener;
import app.core.NotifySwitchClickListener;
import app.core.PermissionClickListener;
import app.core.PreferenceHelper;
import app.core.SettingCommonClickListener;
import app.core.SettingCommonClickListener2;
import app.core.SettingCommonClickListener3;
import app.core.SettingDarkModeClickListener;
import app.core.SettingsLanguageClickListener;
import app.core.ShakeSettingClickListener;
import app.core.StatusFlag;
import app.core.ToastUtil2;
import app.core.UpdateContactsClickListener;

import skin.support.content.res.SkinCompatResources;

/**
 * 常用设置界面
 *
 */
public class SettingCommonActivity extends SuperPresenterActivity {
    private static final String TAG = "SettingCommonActivity";
    /**
     * 字体大小设置请求码
     */
    public static final int REQUEST_CODE_FONT_SIZE = 10;
    private SettingItem showNotifyItem;
    private SettingItem audioItem;
    private SettingItem vibrateItem;
    private SettingItem showNotifyInfoItem;
    private TextView showNotifyInfoDetail;
    private SettingItem clearItem;
    private Button logoutBtn;
    private RXAlertDialog mLogoutDialog;
    private SettingItem headSetItem;
    private SettingItem updateContactItem;
    private SettingItem switchLanguageItem;
    private SettingItem fontSizeItem;
    /**
     * Row that leads to the dark mode setting. Its check text mirrors
     * DarkModeManager.getDarkMode() through refreshDarkModeState.
     */
    private SettingItem switch_shense;

    /** 刷新深色模式状态文字 */
    public final void refreshDarkModeState() {
        // Returns early when called before onCreate has found the row.
        if (switch_shense == null) {
            return;
        }
        // Maps the stored mode to a label: 1 is on, 2 follows the system, and any other value,
        // including 0, reads as off. SettingDarkModeActivity.refreshSelection uses the same codes.
        final int mode = DarkModeManager.getDarkMode();
        final int res;
        switch (mode) {
            case 1:
                res = R.string.str_dark_mode_state_on;
                break;
            case 2:
                res = R.string.str_dark_mode_follow_system;
                break;
            default:
                res = R.string.str_dark_mode_state_off;
                break;
        }
        switch_shense.setCheckText(getString(res));
        // The colour comes from SkinCompatResources, so the secondary text colour follows the
        // active skin, and it is set again on every refresh.
        switch_shense.setCheckTextColor(skin.support.content.res.SkinCompatResources.getColor(this,
                com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
    }
    /**
     * Set once the logout broadcast arrives. After that, address book download results still
     * re-enable the update row but no longer show a toast.
     */
    private boolean isLogout = false;
    /**
     * Records which menu entry started the logout. It defaults to TYPE_LOGOUT, so a logout not
     * started from the menu takes the data-clearing path in handleReceiver.
     */
    private int mExitType = TYPE_LOGOUT;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setActionBarTitle(R.string.str_common_setting);

        showNotifyItem = findViewById(R.id.show_notify);
        // The notification, sound, vibrate, notification-detail and headset switches listen on
        // their check view. The other rows take clicks anywhere on the row.
        showNotifyItem.getCheckedTextView().setOnClickListener(new NotifySwitchClickListener(this));

        audioItem = findViewById(R.id.audio);
        audioItem.getCheckedTextView().setOnClickListener(new SettingCommonClickListener(this));

        vibrateItem = findViewById(R.id.vibrate);
        vibrateItem.getCheckedTextView().setOnClickListener(new ShakeSettingClickListener(this));

        showNotifyInfoDetail = findViewById(R.id.show_notify_info_detail);
        TextView showNotifyInfoDetailTv = showNotifyInfoDetail;
        // Puts AppConfig.APP_NAME into the explanation text shown under the notification detail
        // switch.
        showNotifyInfoDetailTv.setText(getString(R.string.str_show_notify_info_detail, AppConfig.APP_NAME));

        showNotifyInfoItem = findViewById(R.id.show_notify_info);
        showNotifyInfoItem.getCheckedTextView().setOnClickListener(new SettingCommonClickListener2(this));

        headSetItem = findViewById(R.id.headSet);
        headSetItem.getCheckedTextView().setOnClickListener(new HeadSetClickListener(this));

        updateContactItem = findViewById(R.id.updatecontact);
        updateContactItem.setOnClickListener(new UpdateContactsClickListener(this));

        clearItem = findViewById(R.id.clear);
        clearItem.setOnClickListener(new DeleteAllClickListener(this));

        logoutBtn = findViewById(R.id.logout_button);
        logoutBtn.setOnClickListener(new SettingCommonClickListener3(this));

        switchLanguageItem = findViewById(R.id.switchLanguageItem);
        // In single-language builds the row is hidden, but its listener is still attached below.
        if (AppConfig.isSingleLanguage()) {
            switchLanguageItem.setVisibility(View.GONE);
        }
        switchLanguageItem.setOnClickListener(new SettingsLanguageClickListener(this));


        fontSizeItem = findViewById(R.id.fontSizeItem);
        fontSizeItem.setOnClickListener(new FontSizeClickListener(this));

        ((SettingItem) findViewById(R.id.permissionItem))
                .setOnClickListener(new PermissionClickListener(this));

        SettingItem notificationTestItem = findViewById(R.id.notificationTestItem);
        // The notification test row is always hidden, so its listener stays attached but a tap
        // cannot reach it.
        notificationTestItem.setVisibility(View.GONE);
        notificationTestItem.setOnClickListener(new NotificationTestClickListener(this));

        switch_shense = findViewById(R.id.switch_shense);
        switch_shense.setOnClickListener(new SettingDarkModeClickListener(this));
        // Sets the dark mode label at once. onResume refreshes it again after the user comes back
        // from the dark mode page.
        refreshDarkModeState();
    }

    /**
     * Lets the menu listeners record which kind of exit is in progress before performLogout runs.
     */
    public static void setExitType(SettingCommonActivity activity, int type) {
        activity.mExitType = type;
    }

    {
        // This instance initializer assigns both final listener fields declared below. Each
        // listener records its exit type before calling performLogout, because handleReceiver
        // reads mExitType when the logout broadcast arrives.
        mLogoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExitType(SettingCommonActivity.this, TYPE_LOGOUT);
                performLogout(SettingCommonActivity.this);
            }
        };

        mExitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExitType(SettingCommonActivity.this, TYPE_EXIT);
                performLogout(SettingCommonActivity.this);
            }
        };
    }

    private final View.OnClickListener mLogoutClickListener;
    private final View.OnClickListener mExitClickListener;


    @Override
    public final void onDestroy() {
        // Dismissing a showing menu here keeps its window from outliving the activity. Clearing
        // the field means a later showLogoutMenu call builds a new menu.
        if (mLogoutMenuDialog != null && mLogoutMenuDialog.isShowing()) {
            mLogoutMenuDialog.dismiss();
        }
        mLogoutMenuDialog = null;
        super.onDestroy();
    }

    /**
     * 执行注销操作
     */
    public static void performLogout(SettingCommonActivity activity) {
        if (activity.mLogoutDialog != null && activity.mLogoutDialog.isShowing()) {
            activity.mLogoutDialog.dismiss();
        }

        // performLogout does not wait for a result. The progress dialog shown here is closed by
        // dismissDialog in handleReceiver, which runs for every registered broadcast.
        activity.showPostingDialog(com.yuntongxun.plugin.login.R.string.posting_logout);
        AppMgr.onLogout();
        // Posts StatusFlag(1) on the event bus for other subscribers, then turns off caching in
        // the GroupNameCache for this activity's context.
        EventBus.getDefault().post(new StatusFlag(1));
        GroupNameCache.forContext(activity.getActivity()).setCacheEnabled(false);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preferences are reread on every resume, so changes made on other screens show up. Each
        // read falls back to the setting's declared default when the key is missing.
        SharedPreferences sharedPreferences = AppMgr.getSharedPreferences();
        headSetItem.setChecked(
                sharedPreferences.getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue()));
        refreshNotifySettings();
        refreshDarkModeState();
    }

    /**
     * Public so listeners can redraw the rows after the master switch is toggled. It returns early
     * if onCreate has not yet found the rows.
     */
    public final void refreshNotifySettings() {
        if (showNotifyItem == null) {
            return;
        }
        SharedPreferences sharedPreferences = AppMgr.getSharedPreferences();
        boolean isShowNotify = sharedPreferences.getBoolean(ECPreferenceSettings.SETTINGS_SHOW_NOTIFY.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_SHOW_NOTIFY.getDefaultValue());
        showNotifyItem.setChecked(isShowNotify);
        // When notifications are off, the four dependent rows are hidden and the master row
        // collapses; when on, they reappear with their stored values. For example, a false
        // show_notify hides sound, vibrate and detail even if their own keys are true, and those
        // keys are left as stored.
        showNotifyItem.setDividerVisible(true);
        if (!isShowNotify) {
            audioItem.setVisibility(View.GONE);
            vibrateItem.setVisibility(View.GONE);
            showNotifyInfoItem.setVisibility(View.GONE);
            showNotifyInfoDetail.setVisibility(View.GONE);
            showNotifyItem.setDividerVisible(false);
        } else {
            boolean isNotifySound = AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getDefaultValue());
            audioItem.setChecked(isNotifySound);
            audioItem.setVisibility(View.VISIBLE);

            boolean isNotifyShake = AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getDefaultValue());
            vibrateItem.setChecked(isNotifyShake);
            vibrateItem.setVisibility(View.VISIBLE);

            boolean isShowNotifyInfo = AppMgr.getSharedPreferences()
                    .getBoolean(ECPreferenceSettings.SETTINGS_SHOW_NOTIFY_INFO.getId(),
                            (Boolean) ECPreferenceSettings.SETTINGS_SHOW_NOTIFY_INFO.getDefaultValue());
            showNotifyInfoItem.setChecked(isShowNotifyInfo);
            showNotifyInfoItem.setVisibility(View.VISIBLE);
            showNotifyInfoDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final String[] getReceiverAction() {
        // handleReceiver must recognise each action listed here. The first literal is the logout
        // broadcast that completes the logout flow.
        return new String[]{"com.yuntongxun.RongXin_logout",
                IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                IntentActions.DOWNLOAD_ENTERPRISE_FAILURE};
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Whichever of the three broadcasts arrives, the progress dialog is closed.
        dismissDialog();
        if ("com.yuntongxun.RongXin_logout".equals(intent.getAction())) {
            isLogout = true;
            try {
                Intent intent1 = new Intent();
                intent1.setClassName(this, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // TYPE_EXIT only stores SETTINGS_FULLY_EXIT and finishes, keeping the user's data.
                // Any other type wipes the invite subscription, sync time, registration flag, user
                // data and saved tokens, then starts the launcher with CLEAR_TOP before finishing.
                if (mExitType == TYPE_EXIT) {
                    PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FULLY_EXIT, true);
                } else {
                    InviteUserManager.getUserListener().onClearSubscript(this);
                    // The sync time key is per user, "synctime" followed by the id from
                    // AppMgr.getUserId(). It is blanked and written with a synchronous commit.
                    PreferenceHelper.createEditor().putString("synctime" + AppMgr.getUserId(), "")
                            .commit();
                    PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                    AppMgr.clearUserData(AppMgr.getUserId());
                    clearSavedCredentials();
                    startActivity(intent1);
                }
                finish();
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
            return;

        }
        if (IntentActions.DOWNLOAD_ENTERPRISE_FAILURE.equals(intent.getAction())) {
            // Both success and failure re-enable updateContactItem so another update can be
            // requested. The toast is shown only if logout has not begun.
            if (!isLogout) {
                ToastUtil2.showToastMessage(getString(R.string.tip_update_enterprise_address_book_failed),
                        Toast.LENGTH_SHORT);
            }
            updateContactItem.setEnabled(true);
            return;
        }
        if (IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS.equals(intent.getAction())) {
            if (!isLogout) {
                ToastUtil2.showToastMessage(getString(R.string.tip_update_enterprise_address_book_success),
                        Toast.LENGTH_SHORT);
            }
            updateContactItem.setEnabled(true);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    @Override
    public final BasePresenter getPresenter() {
        // No presenter is used; all the work is done in the activity and its listeners.
        return null;
    }

    // Exit types
    // Log out
    public static final int TYPE_LOGOUT = 0;
    // Exit
    public static final int TYPE_EXIT = 1;

    private BuildDialog mLogoutMenuDialog;

    /**
     * These static accessors give outside listeners access to the private rows. They return null
     * until onCreate has run.
     */
    public static SettingItem getShowNotifyItem(SettingCommonActivity activity) {
        return activity.showNotifyItem;
    }

    public static SettingItem getAudioItem(SettingCommonActivity activity) {
        return activity.audioItem;
    }

    public static SettingItem getVibrateItem(SettingCommonActivity activity) {
        return activity.vibrateItem;
    }

    public static SettingItem getShowNotifyInfoItem(SettingCommonActivity activity) {
        return activity.showNotifyInfoItem;
    }

    public static SettingItem getHeadSetItem(SettingCommonActivity activity) {
        return activity.headSetItem;
    }

    public static SettingItem getUpdateContactItem(SettingCommonActivity activity) {
        return activity.updateContactItem;
    }

    /**
     * Redraws the headset switch from the stored preference, using the same key and default as
     * onResume. It does nothing if the row is not yet bound.
     */
    public static void updateHeadSetState(SettingCommonActivity activity) {
        if (activity.headSetItem == null) {
            return;
        }
        boolean isHeadSet = AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue());
        activity.headSetItem.setChecked(isHeadSet);
    }

    /**
     * 清除保存的token和encryptSwitch
     */
    public static void clearSavedCredentials() {
        // Resets both saved tokens to empty strings and all six encryption switches to "0".
        // handleReceiver calls this only on the non-exit path.
        AppMgr.savePreference(ECPreferenceSettings.ACCESSTOKEN_SAVE, "");
        AppMgr.savePreference(ECPreferenceSettings.REFRESHTOKEN_SAVE, "");
        AppConfig.saveStringPreference("connect_encrypt_switch", "0");
        AppConfig.saveStringPreference("whiteboard_encrypt_switch", "0");
        AppConfig.saveStringPreference("media_encrypt_switch", "0");
        AppConfig.saveStringPreference("lvs_encrypt_switch", "0");
        AppConfig.saveStringPreference("file_server_encrypt_switch", "0");
        AppConfig.saveStringPreference("rest_server_encrypt_switch", "0");
    }

    public static void showLogoutMenu(SettingCommonActivity activity) {
        // Does nothing on a finishing or destroyed activity, or while the menu is already showing,
        // so repeated taps never stack menus.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (activity.mLogoutMenuDialog != null && activity.mLogoutMenuDialog.isShowing()) {
            return;
        }
        // These are the listeners built in the instance initializer. The exit entry records
        // TYPE_EXIT and the logout entry records TYPE_LOGOUT before performLogout runs.
        final View.OnClickListener onExitListener = activity.mExitClickListener;
        final View.OnClickListener onLogoutListener = activity.mLogoutClickListener;

        View menuView = View.inflate(activity, com.yuntongxun.plugin.common.R.layout.close_exit_menu_view, null);

        BuildDialog.Builder builder = new BuildDialog.Builder(activity);
        builder.setDialogType(5);
        builder.setContentView(menuView);
        // The back key can dismiss the menu, but a touch outside it cannot.
        builder.enableCancelable();
        builder.setCanceledOnTouchOutside(false);

        final BuildDialog menuDialog = builder.create();
        menuDialog.adjustWindow(Gravity.BOTTOM);
        // The dialog is shown before its items get listeners. The item views are looked up in
        // menuView, which the dialog already holds as its content.
        menuDialog.show();

        View exitItem = menuView.findViewById(com.yuntongxun.plugin.common.R.id.ll_exit);
        View logoutItem = menuView.findViewById(com.yuntongxun.plugin.common.R.id.ll_logout);
        View cancelItem = menuView.findViewById(com.yuntongxun.plugin.common.R.id.tv_cancel);

        // Cancel only dismisses the menu. The exit and logout handlers each receive the dialog
        // together with the listener they forward to.
        cancelItem.setOnClickListener(new DialogDismissListener2(menuDialog));
        exitItem.setOnClickListener(new ClickHandler(0, menuDialog, onExitListener));
        logoutItem.setOnClickListener(new DialogClickHandler(2, menuDialog, onLogoutListener));

        // Stored so repeat calls can see the menu is showing, and so onDestroy can dismiss it.
        activity.mLogoutMenuDialog = menuDialog;
    }

    public static String getTag() {
        return TAG;
    }
}
