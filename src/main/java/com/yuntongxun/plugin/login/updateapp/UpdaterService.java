/*
 * Downloads the update APK on a background HandlerThread on behalf of AppUpdaterUI. onStartCommand
 * optionally promotes the service to the foreground, records the URI, posts a download task and
 * registers a connectivity receiver once. The task builds an UpdateDownloader from the stored byte
 * count and the dialog captured in onCreate, and publishes it under the service lock unless the
 * service is already destroyed. onDestroy takes the same lock to cancel that downloader, then
 * unregisters the receiver and quits the looper. When connectivity returns and nothing is
 * downloading, the receiver starts the download again.
 */
package com.yuntongxun.plugin.login.updateapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.R;

import java.io.File;

import app.core.AppStorage;
import app.core.AppContextHolder;
import app.core.UpdateDownloader;
import app.core.SharedHelpers;
import app.core.SystemConfig;
import app.core.Logger6;

public class UpdaterService extends Service {

    public static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "UpdaterService";
    }

    private String mUpdaterUri;
    private String mInstallPath;
    /**
     * The dialog live when the service was created; it is passed to each new UpdateDownloader, and
     * attachUi swaps in a later dialog.
     */
    private AppUpdaterUI updaterInstance;

    private InternalReceiver mInternalReceiver;
    private ConnectivityManager connectivityManager;
    private UpdateDownloader downloader;
    private String update_url;

    /**
     * True only after startForeground, so onDestroy calls stopForeground only in that case.
     */
    private boolean mForeground;
    /**
     * Guarded by the service lock together with downloader, so a task that finishes setup after
     * onDestroy does not store or start a downloader.
     */
    private boolean mDestroyed;

    public static final String CONNECT_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String INTENT_EXTRA = "intent_extra_run_in_foreground";

    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;

    /**
     * Runs on the background looper. Runnables posted with post() run directly as callbacks and
     * never reach handleMessage; only sent messages do.
     */
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super( looper );
        }

        @Override
        public final void handleMessage(Message paramMessage) {
            try {
                Thread.sleep( 100 );
            } catch (InterruptedException ex) {
            }

            Intent intent = (Intent) paramMessage.obj;
            String action = intent.getAction() == null ? "" : intent.getAction();
            Logger6.logVerbose( "[HSCService] onStart action: " + action );
            super.handleMessage( paramMessage );
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy; AppUpdaterUI checks it for null before calling
     * attachUi.
     */
    private static UpdaterService mInstance;

    public static UpdaterService getInstance() {
        return mInstance;
    }

    /**
     * Stores the URI from the intent and queues the download on the handler thread; nothing is
     * queued after onDestroy has cleared the handler.
     */
    public final void startDownload(final Intent data) {
        mUpdaterUri = data.getStringExtra( "com.egfbank.imhengxin_UPDATER_URI" );
        Runnable downloadTask = new Runnable() {
            @Override
            public void run() {
                String updaterUri = mUpdaterUri;
                if (!TextUtils.isEmpty( updaterUri )) {
                    // The download target is APPS_ROOT_DIR joined with the name derived from the
                    // URI bytes; AppUpdaterUI.onDownloadComplete later renames it to the final APK
                    // name.
                    String ownInfo = AppStorage.toFileName( updaterUri.getBytes() );
                    File installFile = new File( AppStorage.APPS_ROOT_DIR, ownInfo );
                    try {
                        mInstallPath = installFile.getAbsolutePath();
                        Long sumByte = AppContextHolder.getContext().getSharedPreferences("system_config_prefs", Context.MODE_PRIVATE).getLong("updater_sumByte",0);
                        // A stored size of 0 means no earlier download was recorded, so any file
                        // at the target path is deleted and the download begins from scratch.
                        if(sumByte == 0){
                            //没有记录的下载大小，按全新下载处理，先删除旧文件
                            File  saveFile  = new File(mInstallPath);
                            if(saveFile.exists()){
                                saveFile.delete();
                            }
                        }
                        // Saves the target path in the system config before the download starts.
                        SystemConfig.edit2().putString("apk_updater_path", mInstallPath).commit();
                        UpdateDownloader current = new UpdateDownloader(sumByte, updaterInstance);
                        // Checking mDestroyed and assigning downloader under one lock means
                        // onDestroy either sees this downloader and cancels it, or this task sees
                        // the flag and returns before downloading.
                        synchronized (UpdaterService.this) {
                            if (mDestroyed) {
                                return;
                            }
                            downloader = current;
                        }
                        // Runs on the handler thread, outside the lock, so onDestroy can take the
                        // lock and cancel it meanwhile.
                        current.download(updaterUri, mInstallPath);
                    } catch (HandlerException e) {
                        e.printStackTrace();
                        // On failure, clears the progress notification with id 34 through the
                        // dialog's notification manager, if a dialog exists.
                        if( AppUpdaterUI.mInstance!=null) {
                            NotificationManager mNotificationManager = (NotificationManager) AppUpdaterUI.mInstance.getSystemService(NOTIFICATION_SERVICE);
                            mNotificationManager.cancel(34);
                        }
                    }
                }
            }
        };

        if (mServiceHandler != null) {
            mServiceHandler.post( downloadTask );
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        Logger6.logVerboseTagged( TAG,"onCreate" );
        mInstance = this;
        // The dialog must already exist when the service is created to be handed to the
        // downloader; a null here passes null on.
        updaterInstance = AppUpdaterUI.mInstance;

        // All download tasks run one at a time on this single background-priority thread.
        HandlerThread mServiceThread = new HandlerThread( "HisunServiceArguments", Process.THREAD_PRIORITY_BACKGROUND );
        mServiceThread.start();

        this.mServiceLooper = mServiceThread.getLooper();
        this.mServiceHandler = new ServiceHandler( mServiceLooper );
    }

    /**
     * Precondition: a download task must already have stored downloader; AppUpdaterUI calls this
     * only while isUpLoading is set.
     */
    public final void attachUi(AppUpdaterUI ui) {
        downloader.setUpdaterUi( ui );
    }

    @Override
    public final void onDestroy() {
        Logger6.logVerboseTagged( TAG,"onDestroy" );

        synchronized (this) {
            mDestroyed = true;
            if (downloader != null) {
                downloader.cancel();
                downloader = null;
            }
        }
        if (mInternalReceiver != null) {
            AppContextHolder.unregisterReceiver( mInternalReceiver );
        }
        // Quitting the looper stops the handler thread; mServiceHandler is then cleared so
        // startDownload queues nothing more.
        if (mServiceLooper != null) {
            mServiceLooper.quit();
        }
        mServiceHandler = null;
        if (mForeground) {
            stopForeground( true );
        }

        mInstance = null;
        super.onDestroy();
    }

    /**
     * Promotes to the foreground with a silent low-importance channel when INTENT_EXTRA is true,
     * then starts the download and registers the connectivity receiver on the first start.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger6.logVerboseTagged( TAG,"onStartCommand intent = " + intent );
        if (intent != null) {
            if (intent.getBooleanExtra( INTENT_EXTRA, false )) {
                NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                if( null!=mNotificationManager) {
                    NotificationChannel mChannel = new NotificationChannel(
                            "Foreground_Notify",
                            getString(R.string.ytx_str_notify_channel_foreground),
                            NotificationManager.IMPORTANCE_LOW);
                    mChannel.setSound(null, null);
                    mChannel.enableVibration(false);
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                Notification notification = new Notification.Builder(this, "Foreground_Notify").setSmallIcon(R.drawable.ytx_notification_small_icon).build();
                startForeground(1, notification);
                mForeground = true;
            }
        }
        // Kept so the connectivity receiver can put the same URI into the broadcast intent when it
        // restarts the download.
        update_url = intent.getStringExtra( "com.egfbank.imhengxin_UPDATER_URI" );
        startDownload( intent );

        // The receiver is registered only once however many start commands arrive; onDestroy
        // unregisters it.
        if (mInternalReceiver == null) {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction( CONNECT_ACTION );
            mInternalReceiver = new InternalReceiver();
            AppContextHolder.registerReceiver(mInternalReceiver, mFilter);
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it, so a
        // download killed this way is not resumed here.
        return Service.START_NOT_STICKY;
    }

    /**
     * Restarts the download after a connectivity change when a network is available and no
     * downloader is running.
     */
    public final class InternalReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    // Broadcasts are ignored while a downloader reports it is downloading, which
                    // stops a second concurrent download from starting.
                    if (!((downloader != null) && downloader.isDownloading())) {
                        if (action.equals(CONNECT_ACTION)) {
                            Logger6.logVerboseTagged(TAG, "网络状态已经改变");
                            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                            if ((info != null) && info.isAvailable()) {
                                String name = info.getTypeName();
                                SharedHelpers.logConcat("当前网络名称：", name, TAG);
                                // startDownload reads the URI from its intent, so the stored
                                // update_url is copied into the broadcast intent before it is
                                // passed on.
                                intent.putExtra("com.egfbank.imhengxin_UPDATER_URI", update_url);
                                startDownload(intent);
                            } else {
                                Logger6.logVerboseTagged(TAG, "没有可用网络");
                            }
                        }
                    }
                }
            }
        }
    }
}
