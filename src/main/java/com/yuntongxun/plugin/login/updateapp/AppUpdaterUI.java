/*
 * Shows an update dialog with the new version, its description and its size, then downloads and
 * installs the APK. The positive button either starts UpdaterService to fetch the package or
 * installs a file that is already complete; the cancel button closes the dialog. While the
 * download runs, onDownloadProgress updates one notification and posts a PercentHolder on
 * EventBus, and onEventMainThread turns that into the button's percentage text. onDownloadComplete
 * renames the downloaded file and calls installApk. The static mInstance keeps a single live
 * dialog, and the static isUpLoading flag lets a reopened dialog rejoin a running download.
 */
package com.yuntongxun.plugin.login.updateapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.PercentHolder;
import app.core.AppStorage;
import app.core.AppContextHolder;
import app.core.UpdateUiContract;
import app.core.AppConfig;
import app.core.FileUtils2;
import app.core.Logger6;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: app版本更新ui
 */
public class AppUpdaterUI extends ECSuperActivity implements UpdateUiContract {

    /**
     * Request code used when opening the unknown-sources settings screen.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 100;
    public static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "AppUpdaterUI";
    }

    /**
     * Static, so it outlives one dialog: it is set by progress callbacks and cleared on completion
     * or in onDestroy, and a newly created dialog reads it to show the downloading state.
     */
    public static boolean isUpLoading;

    private TextView mPositiveUpdate;
    private TextView mNegativeUpdate;
    private RelativeLayout divideView;

    private String version;
    private String desc;
    private String tag;

    /**
     * Chooses in onCreate between the install-only listener and the full download listener; it is
     * set in onDownloadComplete and reset in onDestroy.
     */
    private boolean isUpdateComplete = false;
    private NotificationManager mNotificationManager;
    private Notification.Builder mNotificationBuilder;

    private boolean isUpdated = false;
    private Notification notification;

    /**
     * Holds the one live dialog; onCreate finishes any second instance, and the service captures
     * it as the UI for the downloader.
     */
    public static AppUpdaterUI mInstance = null;

    /**
     * Checks the install permission first, so a user without it is sent to settings before any
     * cache is cleared or any download starts.
     */
    private View.OnClickListener mUpdaterListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                requestInstallPermission();
                return;
            }
            // Sends the local broadcast and empties the cache directory before the update;
            // APPS_ROOT_DIR is then created if it is missing so the download has a target.
            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_MOMENT_DELETE"));
            String path = AppStorage.getCacheDir().toString();
            FileUtils2.deleteFolderContents(path);
            File rootDir = new File(AppStorage.APPS_ROOT_DIR);
            if (!rootDir.exists()) {
                Logger6.logInfoTagged( TAG,"[ AppUpdaterUI.java, mUpdaterListener , 99 ] rootDir not exists!");
                rootDir.mkdir();
            }
            String uri = getIntent().getStringExtra("com.egfbank.imhengxin_UPDATER_URI");
            if (!TextUtils.isEmpty(uri)) {
                // The expected local name is derived from the URI bytes with ".apk" appended and
                // is compared against the stored updater_sumByte length.
                String fileName = AppStorage.toFileName(uri.getBytes()) + ".apk";
                File zipFile = new File(fileName);
                // 文件不存在或大小与记录的不一致时重新下载
                if (!zipFile.exists() || AppContextHolder.getContext().getSharedPreferences("system_config_prefs", Context.MODE_PRIVATE).getInt("updater_sumByte", 0) != zipFile.length()) {
                    // Switches the dialog into its downloading state: the button is disabled and
                    // shows 0%, and both cancel and the divider are hidden so the user cannot
                    // dismiss it mid-download.
                    isUpdated = true;
                    mPositiveUpdate.setEnabled(false);
                    mPositiveUpdate.setText(getString(R.string.update_getting_updatepack) + "(0%)");
                    mNegativeUpdate.setVisibility(View.GONE);
                    divideView.setVisibility(View.GONE);
                    // Copies the launching intent so the service receives the same updater URI and
                    // extras, plus INTENT_EXTRA=true so it promotes itself to the foreground.
                    Intent intent = new Intent(getIntent());
                    intent.setClass(AppUpdaterUI.this, UpdaterService.class);
                    intent.putExtra(UpdaterService.INTENT_EXTRA, true);
                    intent.putExtras(getIntent().getExtras());
                    startService(intent);
                    showDownloadNotification();
                    return;
                } else {
                    installApk();
                }
            } else {
                installApk();
            }
        }
    };

    private View.OnClickListener mCancelListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUpdaterUI.finishInstance();
        }
    };
    /**
     * Used in place of mUpdaterListener2 when onCreate finds the download already complete, so a
     * tap installs without downloading again.
     */
    private View.OnClickListener mUpdaterComplterListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            installApk();
        }
    };

    /**
     * Static, so the service and other classes can close the dialog; it does nothing when no
     * instance is live.
     */
    public static void finishInstance() {
        AbsRongXinActivity mInstance = AppUpdaterUI.mInstance;
        if (mInstance == null) {
            return;
        }
        mInstance.finish();
    }

    /**
     * Creates the low-importance, silent download channel and posts the 0% progress notification
     * under the fixed id 34, which later progress and finish updates reuse so each one replaces
     * the last.
     */
    public final void showDownloadNotification() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // The channel id is the package name plus the current milliseconds, so each call builds a
        // differently named channel; a channel already under that id is deleted before it is
        // created again.
        String packageName = getPackageName() + System.currentTimeMillis();
        String channelDescription = getResources().getString(com.yuntongxun.plugin.common.R.string.channel_name);
        NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(packageName);
        if (notificationChannel != null) {
            mNotificationManager.deleteNotificationChannel(packageName);
        }
        NotificationChannel mChannel = new NotificationChannel(packageName, channelDescription, NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        mChannel.enableVibration(false);
        mNotificationManager.createNotificationChannel(mChannel);
        int smallIcon = android.R.drawable.stat_sys_download;
        mNotificationBuilder = new Notification.Builder(AppUpdaterUI.this, packageName)
                .setSmallIcon(smallIcon)
                .setContentTitle(getString(com.yuntongxun.plugin.common.R.string.app_download_update_package, AppConfig.APP_NAME))
                .setContentText(getString(R.string.app_downloading) + "0%")
                .setDefaults(Notification.DEFAULT_LIGHTS).setContentIntent(null)
                .setOnlyAlertOnce(true);
        // onDownloadProgress reuses this builder and notification; while either is null, it calls
        // this method again instead of updating.
        notification = mNotificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT; //将此通知放到通知栏的"Ongoing"即"正在运行"组中
        mNotificationManager.notify(34, notification);
    }

    /**
     * Turns the progress notification into a finished one; it does nothing if no download
     * notification was ever built.
     */
    public final void showDownloadFinishNotification() {
        if (mNotificationBuilder == null) {
            return;
        }
        // Resets the stored percentage so a later download reports again from the start.
        mPercent = 0L;
        int drawableRes = android.R.drawable.stat_sys_download_done;
        mNotificationBuilder.setSmallIcon(drawableRes);
        // Tapping the notification opens the installer through the FileProvider URI only when the
        // renamed APK exists; otherwise the notification has no content intent.
        File file = new File(AppStorage.APPS_ROOT_DIR, getApkFileName());
        Intent installIntent;
        if (!file.exists()) {
            installIntent = null;
        } else {
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file),
                    "application/vnd.android.package-archive");
        }
        mNotificationBuilder.setContentIntent(installIntent == null ? null : PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE));
        mNotificationBuilder.setContentText(getString(R.string.app_download_finish));
        notification = mNotificationBuilder.build();
        // Assigning FLAG_AUTO_CANCEL replaces the ongoing flag, so the finished notification can
        // be dismissed and clears when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(34, notification);
    }

    /**
     * The last percentage pushed to the notification; onDownloadProgress updates only when the new
     * value differs from it.
     */
    long mPercent = 0;

    /**
     * Receives the PercentHolder posted by onDownloadProgress on the main thread and writes the
     * percentage into the positive button, for example "(25%)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PercentHolder percentHolder) {
        if (mPositiveUpdate != null) {
            mPositiveUpdate.setText(this.getString(R.string.update_getting_updatepack) + "(" + percentHolder.getPercent() + "%)");
            mPositiveUpdate.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final boolean enableConvertFromTranslucent() {
        return true;
    }

    @Override
    public final void onActivityInit() {
        // Lets the lock screen engage while this window keeps the screen on; the flag is added
        // before the base class initialises the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        super.onActivityInit();
    }

    /**
     * Reads version, description and tag from the intent extras, fills the dialog and wires the
     * buttons, then registers with EventBus for progress events.
     */
    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate( saveInstanceState );
        getWindow().setBackgroundDrawableResource( android.R.color.transparent );
        // A second copy finishes itself whenever another instance is still recorded, whether that
        // one is finishing or still live, so only the first dialog becomes mInstance.
        if (mInstance != null && mInstance.isFinishing()) {
            Logger6.logVerboseTagged( TAG,"AppInstallerUI is there, finish self" );
            finish();
            return;
        } else if (mInstance != null && !mInstance.isFinishing() && mInstance != this) {
            Logger6.logVerboseTagged( TAG,"duplicate instance, finish self" );
            Logger6.logVerboseTagged( TAG,"we already got one instance, does it gonna leak?" );
            finish();
            return;
        }
        mInstance = this;
        hideActionBar();
        version = this.getIntent().getStringExtra("com.egfbank.imhengxin_UPDATER_VER");
        desc = this.getIntent().getStringExtra("com.egfbank.imhengxin_UPDATER_DESC");
        tag = this.getIntent().getStringExtra("com.egfbank.imhengxin_UPDATER_TAG");
        divideView = (RelativeLayout) findViewById(R.id.ytx_bottom_divide_rl);
        TextView version = (TextView) findViewById(R.id.update_version_tv);
        TextView content = (TextView) findViewById(R.id.update_info_tv);
        version.setText(getString(R.string.version) + " " + this.version);
        // The size comes from new_version_length in bytes and is shown in MB with two decimals,
        // e.g. 5242880 / 1048576 = 5.00, giving "5.00 MB"; a missing value shows "0.00 MB".
        content.setText(getString(R.string.fmt_update_info, this.version + getString(R.string.login_version_new_feature), TextUtils.isEmpty(desc) ? "" : desc,
                new DecimalFormat("##0.00").format((AppContextHolder.getContext().getSharedPreferences("system_config_prefs", Context.MODE_PRIVATE).getInt("new_version_length", 0) / (1024.0 * 1024.0))) + " MB"));
        mPositiveUpdate = (TextView) findViewById(R.id.ytx_positive_btn);
        mPositiveUpdate.setText(isUpdateComplete ? this.getString(R.string.app_download_finish) : this.getString(R.string.update_now));
        mPositiveUpdate.setOnClickListener(isUpdateComplete ? mUpdaterComplterListener2 : mUpdaterListener2);

        mNegativeUpdate = (TextView) findViewById(R.id.ytx_negative_btn);
        mNegativeUpdate.setText(this.getString(R.string.update_cancel));
        mNegativeUpdate.setOnClickListener(mCancelListener2);

        // Tag "2" means a forced update: cancel and the divider are hidden and the positive button
        // takes the full-width selector; tag "1" shows both buttons.
        boolean forcedUpdate = TextUtils.equals(tag, "2");
        if (forcedUpdate) {
            mNegativeUpdate.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
            mPositiveUpdate.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_dialog_button_force_selector);
        } else if (tag.equals("1")) {
            mNegativeUpdate.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.VISIBLE);
            mPositiveUpdate.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_dialog_button_right_selector);
        }
        // Broadcasts whether this update is forced; onDestroy sends the same action with false.
        Intent intent = new Intent("com.yuntongxun.action.intent.app_update");
        intent.putExtra("com.egfbank.imhengxin_UPDATER_FORCED", forcedUpdate);
        sendBroadcast(intent);

        // When a download is already running, the dialog opens in its downloading state and, if
        // the service exists, attaches itself to the service's downloader so progress reaches it.
        if (isUpLoading) {
            mPositiveUpdate.setEnabled(false);
            mPositiveUpdate.setText(this.getString(R.string.update_getting_updatepack) + "(0%)");
            mNegativeUpdate.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
            if (null != UpdaterService.getInstance()) {
                UpdaterService.getInstance().attachUi(this);
            }
        }

        // Registration comes last; onDestroy unregisters only if registration happened, so a
        // dialog that finished early does not unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_update_tips2;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isFront = false;
    }

    /**
     * Cleared in onPause.
     */
    private boolean isFront = false;

    @Override
    public final void onDestroy() {
        Logger6.logVerboseTagged( TAG,"onDestroy" );
        // Only the recorded instance resets the shared state; a duplicate that finished itself in
        // onCreate leaves the live dialog's state alone.
        if (mInstance == this) {
            mInstance = null;
            isUpdated = false;
            isUpdateComplete = false;
            isUpLoading = false;
        }
        // Always tells listeners that no forced update is showing any more, even when a duplicate
        // is destroyed.
        Intent intent = new Intent("com.yuntongxun.action.intent.app_update");
        intent.putExtra("com.egfbank.imhengxin_UPDATER_FORCED", false);
        sendBroadcast(intent);
        if (EventBus.getDefault().isRegistered(AppUpdaterUI.this)) {
            EventBus.getDefault().unregister(AppUpdaterUI.this);
        }
        super.onDestroy();
    }

    /**
     * Consumes the back key so the dialog cannot be dismissed with it; other keys go to the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    /**
     * Converts byte counts into a whole percentage, updates the notification when that percentage
     * changes, and posts a PercentHolder for the button.
     */
    public final void onDownloadProgress(long totalByte, long readByte) {
        Logger6.logVerboseTagged( TAG,"notifyByteProgress totalByte=" + totalByte + " , readByte=" + readByte );
        // The multiplication comes before the division so the integer result is not truncated to
        // 0, e.g. 100 * 500 / 2000 = 25; totalByte must be positive, since zero makes the long
        // division throw.
        long readProgress = (100 * readByte / totalByte);
        isUpLoading = true;
        if (readProgress != mPercent) {
            // With no notification yet, this first builds one at 0% and leaves mPercent unchanged,
            // so the next call with the same value refreshes it again.
            if (mNotificationBuilder == null || notification == null) {
                showDownloadNotification();
            } else {
                mPercent = readProgress;
                mNotificationBuilder.setContentText(this.getString(R.string.app_downloading) + readProgress + "%");
                notification = mNotificationBuilder.build();
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                mNotificationManager.notify(34, notification);
            }
            // The event is posted even on the call that only created the notification, so the
            // button shows the new value.
            EventBus.getDefault().post(new PercentHolder(readProgress));
        }
    }

    /**
     * Renames the downloaded file to the URI's last path segment, marks the download complete,
     * schedules the finish notification and starts installation.
     */
    public final void onDownloadComplete() {
        Logger6.logVerboseTagged( TAG,"onComplete" );
        String updaterUri = getIntent().getStringExtra( "com.egfbank.imhengxin_UPDATER_URI" );
        // The service downloads into a file named by toFileName over the URI bytes; this rebuilds
        // that name so the file can be renamed.
        String tmpFileName = AppStorage.toFileName( updaterUri.getBytes() );
        String fileName = getApkFileName();
        File zipFile = new File( AppStorage.APPS_ROOT_DIR, fileName );
        // Removes any earlier APK under the final name first so the rename target is free.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        File tempFile = new File( AppStorage.APPS_ROOT_DIR, tmpFileName );
        if (tempFile.exists()) {
            tempFile.renameTo( new File( AppStorage.APPS_ROOT_DIR, fileName ) );
        }
        isUpdateComplete = true;
        isUpLoading = false;
        // The finish notification is delayed by 500 ms on the UI thread.
        ECHandlerHelper.postDelayedRunnOnUI( new Runnable() {
            @Override
            public void run() {
                showDownloadFinishNotification();
            }
        }, 500);
        // installApk finishes the dialog, so the dialog closes as soon as installation starts.
        installApk();
    }

    /**
     * With the install permission, opens the system installer for the APK in APPS_ROOT_DIR through
     * the FileProvider authority "<package>.fileProvider"; without it, opens the settings screen.
     * The dialog is finished in every branch.
     */
    public final void installApk() {
        boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
        if (hasInstallPermission) {
            File file = new File(AppStorage.APPS_ROOT_DIR, getApkFileName());
            if (file.exists()) {
                Uri file_uri = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".fileProvider", file);
                Intent install_intent = new Intent(Intent.ACTION_VIEW);
                install_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install_intent.setDataAndType(file_uri, "application/vnd.android.package-archive");
                startActivity(install_intent);
            }
            // The dialog also closes when the APK file is missing; no installer is started in that
            // case.
            finishInstance();
        } else {
            requestInstallPermission();
            finishInstance();
        }
    }

    /**
     * Takes the text after the last "/" of the updater URI, e.g. "a/b/app-2.apk" gives
     * "app-2.apk"; with no slash, lastIndexOf returns -1, so the start index is 0 and the whole
     * URI is used.
     */
    public final String getApkFileName() {
        String update_uri = getIntent().getStringExtra( "com.egfbank.imhengxin_UPDATER_URI" );
        int idx_ = update_uri.lastIndexOf("/") + 1;
        String file_name = update_uri.substring(idx_, update_uri.length());
        return file_name;
    }

    /**
     * Opens the unknown-sources settings page for this package, since installApk and the update
     * listener require canRequestPackageInstalls to be true.
     */
    public final void requestInstallPermission() {

        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
    }
}
