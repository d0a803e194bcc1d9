/*
 * Runs a remote-control session for an Android device. It links a RemoteDesktopView to the
 * RemoteDesktopJni singleton and registers itself for that object's display and layout callbacks.
 * On top of the desktop it places a floating ball and two pop-up menus, whose buttons are wired to
 * separate listener classes that each receive this activity. onCreate must run first, because
 * every other method reads the views and the desktopJni it assigns. Recording state lives on
 * desktopView (surfaceRecording, outputFile, idleTimer) and is shared by toggleScreenRecording,
 * onStop and the menus' initial icons, while the lifecycle methods pair up the window flags, the
 * refresh timer and the listener registrations.
 */
package com.brivatia.sunlogincontroldemo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatia.sunlogin.plugin.JavaPlugin;
import com.brivatia.sunlogin.plugin.remotedesktop.RemoteDesktopJni;
import com.brivatia.sunlogin.view.RemoteDesktopView;
import com.brivatia.sunlogincontroldemo.remotedesktop.View.AndroidBall;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import app.core.ActivityHolder;
import app.core.ActivitySwitchListener;
import app.core.DeviceUtils;
import app.core.DialogShowTask;
import app.core.F6KeyClickListener;
import app.core.F9KeyClickListener;
import app.core.FullscreenLayoutListener;
import app.core.DownMenuClickListener;
import app.core.GestureListener;
import app.core.RemoteControlClickListener2;
import app.core.KeyboardClickListener;
import app.core.LockScreenClickListener;
import app.core.RemoteControlClickListener3;
import app.core.RecordingTimerTask;
import app.core.RecordingToggleClickListener;
import app.core.RecordingToggleListener;
import app.core.RemoteAndroidClickListener;
import app.core.RemoteBackClickListener;
import app.core.RemoteControlClickListener;
import app.core.RemoteDesktopListener;
import app.core.RemoteF2KeyListener;
import app.core.RemoteRestartClickListener;
import app.core.RemoteViewListener;
import app.core.ScreenshotViewClickListener;
import app.core.ShutdownClickListener;
import app.core.StatusHolder;
import app.core.StreamUtils;
import app.core.SwitchScreenViewClickListener;
import androidx.arch.core.executor.ArchTaskExecutor;
import app.core.VoiceDownClickListener;

/* 远控安卓设备界面 */
public class RemoteAndroidActivity extends AppCompatActivity implements JavaPlugin.PluginListener, RemoteDesktopListener, RemoteDesktopView.SingleTapListener {
    public final int defaultMode = 1;

    /**
     * Native bridge obtained as a singleton; it delivers display callbacks to this activity and is
     * disconnected and set to null in onDestroy, so nothing may use it after that.
     */
    public RemoteDesktopJni desktopJni;
    public RemoteDesktopView desktopView;
    /**
     * Parent frame for the desktop view, the ball and both pop-ups; every overlay is added here so
     * it draws above the remote image.
     */
    public ViewGroup desktopContainer;
    /**
     * Floating control built in code in onCreate; its keyboardVisible flag decides how the
     * keyboard button is drawn.
     */
    public AndroidBall androidBall;


    // 结束远控界面
    public Button endRemoteViewButton;
    // 菜单组
    public FrameLayout downMenu;
    public FrameLayout upMenu;
    public FrameLayout restartMenu;
    public FrameLayout shutdownMenu;
    public FrameLayout voiceDownMenu;
    public FrameLayout voiceUpMenu;
    public FrameLayout lockScreenMenu;
    public FrameLayout openRecordingMenu;
    public FrameLayout screenshotMenu;
    public FrameLayout menuToggle;
    public FrameLayout homeMenu;
    public FrameLayout backMenu;
    public FrameLayout switchScreenMenu;
    public FrameLayout keyboardMenu;
    public FrameLayout endRemoteMenu;
    public ImageView keyboardIcon;
    public ImageView recordingIcon;
    public ImageView switchScreenIcon;

    public TextView recordingText;

    public TextView switchScreenText;
    //截屏、录屏、切换屏幕
    public FrameLayout openRecordingView;//录屏按钮
    public FrameLayout screenshotView; // 截屏按钮
    public FrameLayout switchScreenView; // 切换屏幕按钮
    public ImageView recordingViewIcon;
    public ImageView switchScreenViewIcon;

    public TextView recordingViewText;
    public TextView switchScreenViewText;
    /**
     * Storage location captured when recording starts and read again when it stops to choose the
     * toast, so the stop branch depends on an earlier start having set it.
     */
    public StatusHolder storageInfo;
    public View controlPopView;
    public View viewPopView;
    /**
     * Self reference assigned in onCreate; onPause, onResume, onDestroy and the screenshot task
     * all go through it, so onCreate must have run before any of them.
     */
    public RemoteAndroidActivity activity;
    private static final String TAG = "RemoteAndroidDesktopUI";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_desktop);
        activity = this;
        // Same instance for the whole process; enabling control here lets the listeners below send
        // input to the remote device.
        desktopJni = RemoteDesktopJni.getInstance();
        // 开启本地控制
        desktopJni.enableControl();
        desktopContainer = (ViewGroup) findViewById(R.id.fl_desktop);
        desktopView = (RemoteDesktopView) findViewById(R.id.remote_desktop_view);
        //监听远控JNI的回调
        desktopJni.addListener((JavaPlugin.PluginListener) this);
        // Registered once per callback interface; onDestroy removes both registrations in the same
        // way.
        desktopJni.addListener((RemoteDesktopListener) this);

        desktopView.setDesktopJni(desktopJni);
        desktopView.setOnSingleTapListener(this);
        // Initial content size comes from the native display size; onDisplayChanged replaces it
        // whenever the remote screen reports a new valid size.
        desktopView.contentWidth = desktopJni.getDisplayWidth();
        desktopView.contentHeight = desktopJni.getDisplayHeight();

        // These three views from the shared layout start hidden; this screen uses the ball and the
        // pop-ups created below instead.
        findViewById(R.id.remote_desktop_pop_viewgroup).setVisibility(View.GONE);
        findViewById(R.id.remote_desktop_mouse).setVisibility(View.GONE);
        findViewById(R.id.remote_desktop_circle).setVisibility(View.GONE);
        //全屏处理
        desktopContainer.getViewTreeObserver().addOnGlobalLayoutListener(new FullscreenLayoutListener(this));
        // One ActivityHolder is given to both the ball and its gesture listener, so both work on
        // the same shared state.
        ActivityHolder activityHolder = new ActivityHolder(this, 15);
        //创建androidball
        androidBall = new AndroidBall(this);
        androidBall.keyboardVisible = false;
        androidBall.context = this;
        androidBall.activityHolder = activityHolder;
        androidBall.gestureDetector = new GestureDetector(androidBall.getContext(), new GestureListener(androidBall, this, activityHolder));

        //模式管理
        desktopView.setAndroidMode(true);
        desktopView.setOnGetBitmapSizeListener(new RemoteViewListener(this));
        // 设置androidball大小
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                DeviceUtils.dpToPx(43, activity),
                DeviceUtils.dpToPx(43, activity) * 2 + DeviceUtils.dpToPx(2, activity)

        );
        androidBall.setLayoutParams(layoutParams);
        desktopContainer.addView(androidBall);

        //初始ball位置
        androidBall.setTranslationY(DeviceUtils.dpToPx(200, activity));
        androidBall.keyboardVisible =false;

        // Inflated with no parent, so layout parameters are set by hand before it is added to the
        // container.
        viewPopView = View.inflate(activity, R.layout.android_view_pop, null);
        openRecordingView = viewPopView.findViewById(R.id.fl_android_menu_open_recording_view);
        screenshotView = viewPopView.findViewById(R.id.fl_android_menu_screenshot_view);
        switchScreenView = viewPopView.findViewById(R.id.fl_android_menu_switch_screen_view);
        endRemoteViewButton = viewPopView.findViewById(R.id.btn_android_menu_btn_end_remote_view);
        recordingViewIcon = viewPopView.findViewById(R.id.iv_android_menu_recording_view);
        recordingViewText = viewPopView.findViewById(R.id.tv_android_recording_view);
        switchScreenViewIcon = viewPopView.findViewById(R.id.iv_switch_screen_view);
        switchScreenViewText = viewPopView.findViewById(R.id.tv_switch_screen_view);
        // The recording button starts in whatever state surfaceRecording already holds, so its
        // icon and text match a recording that is in progress.
        if (desktopView.surfaceRecording){
            recordingViewIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.android_menu_stop_recording));
            recordingViewText.setText(activity.getResources().getString(R.string.remotedesktop_tools_stop_screen_recorder));
        }else {
            recordingViewIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.android_menu_open_recording));
            recordingViewText.setText(activity.getResources().getString(R.string.recording));
        }
        openRecordingView.setOnClickListener(new RecordingToggleClickListener(this));
        screenshotView.setOnClickListener(new ScreenshotViewClickListener(this));
        switchScreenView.setOnClickListener(new SwitchScreenViewClickListener(this));
        endRemoteViewButton.setOnClickListener(new RemoteBackClickListener(this));
        // 设置popview大小
        FrameLayout.LayoutParams controlPopParams = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(276, activity), DeviceUtils.dpToPx(202, activity));
        controlPopParams.gravity = Gravity.CENTER;
        viewPopView.setLayoutParams(controlPopParams);
        desktopContainer.addView(viewPopView);
        // Added but invisible, so it covers nothing until shown; onBackPressed and onSingleTap
        // hide it again.
        viewPopView.setVisibility(View.INVISIBLE);

        controlPopView = View.inflate(activity, R.layout.android_control_pop, null);
        downMenu = controlPopView.findViewById(R.id.fl_android_menu_down);
        upMenu = controlPopView.findViewById(R.id.fl_android_menu_up);
        restartMenu = controlPopView.findViewById(R.id.fl_android_menu_restart);
        shutdownMenu = controlPopView.findViewById(R.id.fl_android_menu_shutdown);
        voiceDownMenu = controlPopView.findViewById(R.id.fl_android_menu_btn_voice_down);
        voiceUpMenu = controlPopView.findViewById(R.id.fl_android_menu_btn_voice_up);
        lockScreenMenu = controlPopView.findViewById(R.id.fl_android_menu_lock_screen);
        openRecordingMenu = controlPopView.findViewById(R.id.fl_android_menu_open_recording);
        screenshotMenu = controlPopView.findViewById(R.id.fl_android_menu_screenshot);
        menuToggle = controlPopView.findViewById(R.id.fl_android_menu_mune);
        homeMenu = controlPopView.findViewById(R.id.fl_android_menu_home);
        backMenu = controlPopView.findViewById(R.id.fl_android_menu_back);
        switchScreenMenu = controlPopView.findViewById(R.id.fl_android_menu_switch_screen);
        keyboardMenu = controlPopView.findViewById(R.id.fl_android_menu_keyboard);
        endRemoteMenu = controlPopView.findViewById(R.id.btn_android_menu_btn_end_remote);
        recordingIcon = controlPopView.findViewById(R.id.iv_android_menu_recording);
        keyboardIcon = controlPopView.findViewById(R.id.iv_android_menu_keyboard);
        switchScreenIcon = controlPopView.findViewById(R.id.iv_switch_screen);
        recordingText = controlPopView.findViewById(R.id.tv_android_recording_control);
        switchScreenText = controlPopView.findViewById(R.id.tv_switch_screen);
        // Same recording-state check as for the view pop-up, applied to the control pop-up's copy
        // of the button.
        if (desktopView.surfaceRecording){
            recordingIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.android_menu_stop_recording));
            recordingText.setText(activity.getResources().getString(R.string.remotedesktop_tools_stop_screen_recorder));
        }else {
            recordingIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.android_menu_open_recording));
            recordingText.setText(activity.getResources().getString(R.string.recording));
        }
        // The keyboard button starts disabled; keyboardVisible was set to false above, so the else
        // branch applies: normal background and the lock_keyboard icon.
        keyboardMenu.setEnabled(false);
        if (androidBall.keyboardVisible){
            keyboardMenu.setBackgroundResource(R.drawable.shape_android_menu_btn_s_pressed);
            keyboardIcon.setImageResource(R.drawable.open_keyboard);
        }else {
            keyboardMenu.setBackgroundResource(R.drawable.shape_android_menu_btn_s_nomal);
            keyboardIcon.setImageResource(R.drawable.lock_keyboard);
        }
        //设置每个按钮的点击事件
        downMenu.setOnClickListener(new DownMenuClickListener(this));
        upMenu.setOnClickListener(new F9KeyClickListener(this));
        restartMenu.setOnClickListener(new RemoteRestartClickListener(this));
        shutdownMenu.setOnClickListener(new ShutdownClickListener(this));
        voiceDownMenu.setOnClickListener(new VoiceDownClickListener(this));
        voiceUpMenu.setOnClickListener(new F6KeyClickListener(this));
        lockScreenMenu.setOnClickListener(new LockScreenClickListener(this));
        switchScreenMenu.setOnClickListener(new ActivitySwitchListener(this));
        keyboardMenu.setOnClickListener(new KeyboardClickListener(this));
        openRecordingMenu.setOnClickListener(new RecordingToggleListener(this));
        screenshotMenu.setOnClickListener(new RemoteControlClickListener(this));
        menuToggle.setOnClickListener(new RemoteControlClickListener3(this));
        homeMenu.setOnClickListener(new RemoteControlClickListener2(this));
        backMenu.setOnClickListener(new RemoteF2KeyListener(this));
        endRemoteMenu.setOnClickListener(new RemoteAndroidClickListener(this));
        //设置controlpop大小
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(330, activity), DeviceUtils.dpToPx(356, activity));
        viewParams.gravity = Gravity.CENTER;
        controlPopView.setLayoutParams(viewParams);
        desktopContainer.addView(controlPopView);
        // Starts invisible, like the view pop-up.
        controlPopView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDisplayChanged(final int displayWidth, final int displayHeight, final int displayBpp) {
        Log.i(TAG, "<<<<< onDisplayChanged displaySize Width:" + displayWidth
                + "height:" + displayHeight);
        // The size is applied only when width, height and bpp are all positive; a callback of
        // (1080, 0, 32) is ignored and keeps the previous size.
        if (displayWidth > 0 && displayHeight > 0 && displayBpp > 0) {
            desktopView.contentWidth = displayWidth;
            desktopView.contentHeight = displayHeight;
            // Re-measures the view so the new content size takes effect.
            desktopView.requestLayout();
        }
    }

    @Override
    public final void onLayoutRequested() {
        // Passes the native layout request straight on to the desktop view.
        desktopView.requestLayout();
    }
    /**
     * No work is needed when the plugin reports idle.
     */
    @Override
    public final void onPluginIdle() {

    }
    /**
     * 开始/停止录屏
     **/
    public final void toggleScreenRecording() {
        // When not recording, this branch starts a recording; otherwise the else branch stops it.
        if (!desktopView.surfaceRecording) {
            storageInfo = DeviceUtils.getStoragePath();

            // Without enough space it returns before the flag is set, so the recording state stays
            // unchanged.
            boolean enoughSpace = DeviceUtils.hasEnoughSpace(storageInfo.text);
            if (!enoughSpace) {
                DeviceUtils.showToast(R.string.screenrecord_infos, activity);
                return;
            }
            desktopView.surfaceRecording = true;

            // The file name is the local time down to seconds, as yyyyMMdd_HHmmss.mp4 under
            // oray/video/ in the storage root; two starts in the same second produce the same
            // name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timestamp = dateFormat.format(new Date());
            try {
                desktopView.outputFile = new File(DeviceUtils.getStoragePath().text,
                        "oray/video/" + timestamp + ".mp4");
                // Creates the missing folder chain for a new file before the recorder opens it.
                if (!desktopView.outputFile.exists()) {
                    desktopView.outputFile.getParentFile().mkdirs();
                }
                desktopView.startRecording(desktopView.outputFile);
            } catch (Exception e) {
                e.printStackTrace();
                desktopView.surfaceRecording = false;
                return;
            }
            desktopView.idleTimer = new Timer();
            // RecordingTimerTask runs at once and then every 200 ms, five times a second, until
            // the stop branch cancels it.
            desktopView.idleTimer.schedule(new RecordingTimerTask(desktopView), 0, 200);
            DeviceUtils.showToast(R.string.start_screen_recorder, activity);
        } else {
            desktopView.surfaceRecording = false;
            // The null check keeps stopping harmless when no timer was created.
            if (desktopView.idleTimer != null) {
                desktopView.idleTimer.cancel();
                desktopView.idleTimer = null;
            }
            // The finishing work is handed to the shared async executor instead of running on this
            // thread.
            ArchTaskExecutor.getInstance().executeOnDiskIO(new DialogShowTask(desktopView, 3));
            // Picks the message from storageInfo.enabled as captured by the start branch.
            DeviceUtils.showToast(storageInfo.enabled ? R.string.screenrecord_place :
                    R.string.screenrecord_place_internal_storage, activity);
        }
    }
    @Override
    public final void onBackPressed() {
        // Back closes the control pop-up first, then the view pop-up, and leaves the screen only
        // when neither is showing; with both open, leaving takes three presses.
        if (controlPopView != null && controlPopView.isShown()) {
            controlPopView.setVisibility(View.INVISIBLE);
        } else if (viewPopView != null && viewPopView.isShown()) {
            viewPopView.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        desktopView.bitmapSizeListener = null;
        // Clears the desktop view's size listener and detaches the layout observer before the
        // native side is released.
        desktopContainer.getViewTreeObserver().removeGlobalOnLayoutListener(null);
        //解绑监听
        desktopJni.removeListener((JavaPlugin.PluginListener) this);
        desktopJni.removeListener((RemoteDesktopListener) this);
        desktopJni.nativeDisconnectPlugin();
        desktopJni = null;
        // Puts back portrait orientation and the visible system UI that onResume and the
        // fullscreen listener changed.
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes the fullscreen and keep-screen-on flags that onResume adds, so they do not stay
        // set while paused.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The refresh timer is cancelled and cleared here; onResume starts refreshing again
        // through startRefresh.
        if (desktopView.refreshTimer != null) {
            desktopView.refreshTimer.cancel();
            desktopView.refreshTimer = null;
        }
        Log.e("RemoteDesktopView", "record end.....");
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Lets the user rotate the screen while the session is in front; onDestroy forces portrait
        // again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Restarts the refresh that onPause stopped and gives the desktop view focus for key
        // input.
        desktopView.startRefresh();
        desktopView.requestFocus();
    }
    @Override
    public final void onStop() {
        super.onStop();
        // An active recording is stopped once the activity is no longer visible; the flag is true,
        // so the toggle takes its stop branch.
        if(desktopView.surfaceRecording){
            toggleScreenRecording();
        }
    }



    /**
     * 点击屏幕隐藏弹窗
     */
    @Override
    public final void onSingleTap(MotionEvent e) {
        // Both pop-ups are checked separately, so one tap closes whichever of them is open, or
        // both.
        if (controlPopView != null && controlPopView.isShown()) {
            controlPopView.setVisibility(View.INVISIBLE);
        }
        if (viewPopView != null && viewPopView.isShown()) {
            viewPopView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 截图方法
     * 首先检查是否有足够的存储空间来保存截图。
     * 如果有足够的空间，通过TaskRunner提交一个执行截图操作的任务，
     * 截图保存为PNG文件并加入系统相册。
     * 如果没有足够的空间，显示提示信息
     */
    public final void takeScreenshot() {
        // This local storageInfo shadows the field, so taking a screenshot never changes the value
        // that stopping a recording reads.
        StatusHolder storageInfo = DeviceUtils.getStoragePath();
        boolean enoughSpace = DeviceUtils.hasEnoughSpace(storageInfo.text);
        if (enoughSpace) {
            // The drawing cache is built, copied and freed here on the UI thread; the copy can
            // still be null, which is checked in the task.
            desktopView.setDrawingCacheEnabled(true);
            desktopView.buildDrawingCache();
            Bitmap cache = desktopView.getDrawingCache();
            final Bitmap captured = cache != null ? cache.copy(cache.getConfig() != null ? cache.getConfig() : Bitmap.Config.ARGB_8888, false) : null;
            desktopView.destroyDrawingCache();
            // The capture runs on the async executor; the toast below appears right after the task
            // is submitted, before the file is written.
            ArchTaskExecutor.getInstance().executeOnDiskIO(new Runnable() {
                @Override
                public void run() {
                    Context context = activity;
                    // Locale.US keeps the digits in the file name the same whatever the device
                    // locale.
                    DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                    // The file goes to <storage>/oray/picture/<yyyyMMdd_HHmmss>.png.
                    String dir = String.valueOf(DeviceUtils.getStoragePath().text).concat("/oray/picture/");
                    String fileName = String.valueOf(format.format(new Date())).concat(".png");
                    File file = new File(dir, fileName);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // The bitmap captured on the UI thread; it can still be null, which is
                    // checked below.
                    Bitmap drawingCache = captured;
                    if (drawingCache != null) {
                        Log.i(TAG, "bitmap got!");
                        FileOutputStream stream = null;
                        try {
                            stream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            Log.i(TAG, "file " + fileName + "output done.");
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing again in finally makes sure the stream is released when
                            // compress or the first close throws.
                            StreamUtils.closeQuietly(stream);
                        }
                    } else {
                        Log.e(TAG, "bitmap is NULL!");
                    }
                    try {
                        // Adds the bitmap to the system image library under the file name, as an
                        // entry separate from the file written above.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), drawingCache, fileName, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 通知媒体库扫描新截图
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.parse("file://" + file.getAbsolutePath())));
                }
            });
            DeviceUtils.showToast(storageInfo.enabled ? R.string.screenshot_place : R.string.screenshot_place_internal_storage, activity);
        } else {
            // Without enough space only the message is shown and no task is submitted.
            DeviceUtils.showToast(R.string.screenshot_infos, activity);
        }
    }


}
