/*
 * Base activity that gives every subclass a swipe-to-close layout, a shared progress dialog,
 * broadcast receivers and launch throttling. onCreate registers an in-app receiver for the
 * kick-off and sun-flower actions and any subclass-supplied actions. It also registers app-wide
 * receivers for connectivity and Bluetooth headset changes, and onDestroy unregisters all three.
 * In-app broadcasts go from InternalReceiver through forwardBroadcast to dispatchBroadcast, which
 * finishes on kick-off and passes anything else to onHandleReceiver. initSwipeLayout moves the
 * decor's first child into a SwipeBackLayout, and the swipe callbacks then shift this window's
 * content by up to a quarter of its width. Launches through startActivity, startActivityForResult
 * and startActivityFromFragment are dropped while DoubleTapFilter flags the target class.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.booter.CCPReceivers;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.view.SwipeBackLayout;

import app.core.ActivityStackManager;
import app.core.AppContextHolder;
import app.core.AudioFocusManager;
import app.core.ARouterInitializer;
import app.core.DialogFactory;
import app.core.DoubleTapFilter;
import app.core.Logger3;
import app.core.PostingDialog;
import app.core.ScreenConfig;
import app.core.StatusBarHelper;
import app.core.SwipeParentNotifier;
import app.core.SwipeSupport;
import app.core.ViewAnimationUtils;
import app.core.WindowStyleHelper;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public abstract class AbsRongXinActivity extends PermissionActivity implements SwipeParentNotifier.ParentScrollListener, SwipeBackLayout.SwipeGestureDelegate, SkinCompatSupportable {
    private static final String TAG = "RongXin.AbsRongXinActivity";
    /**
     * True between onDragging and either onCancel or onSwipeBack.
     */
    public boolean mOnDragging;
    private final ActivityTransition mAnimation;
    /**
     * Created lazily by initDialog and set back to null by dismissDialog, so the next show builds
     * a fresh dialog.
     */
    private PostingDialog mPostingDialog;
    private InternalReceiver internalReceiver;
    private BluetoothReceiver blueReceiver;
    private CCPReceivers.ConnectionReceiver mConnectionReceiver;
    /**
     * Non-null only after initSwipeLayout has installed the swipe wrapper; pause, resume and key
     * handling all check it for null.
     */
    public SwipeBackLayout mSwipeBackLayout;
    /**
     * When true, the dialog shown by showPostingDialog is made non-cancelable; only the
     * two-argument overloads set it.
     */
    private boolean isNotCancleHandle;

    public AbsRongXinActivity() {
        this.mAnimation = new ActivityTransition();
    }

    /**
     * Static bridge that lets InternalReceiver reach the private dispatchBroadcast.
     */
    public static void forwardBroadcast(AbsRongXinActivity activity, Context context, Intent intent) {
        activity.dispatchBroadcast(context, intent);
    }

    /**
     * Builds the dialog with the given message on first use; later calls only replace the message
     * and never show it.
     */
    public void initDialog(String message) {
        if (mPostingDialog == null) {
            mPostingDialog = DialogFactory.createPostingDialog(this, 2, message, true);
            return;
        }
        mPostingDialog.setMessage(message);
    }

    public void showPostingDialog() {
        showPostingDialog(R.string.loading_press);
    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        onStartActivityAction(null);
    }

    @Override
    public void startActivity(Intent intent) {
        // Returns without launching, and without calling onStartActivityAction, when
        // DoubleTapFilter flags the target class name.
        if (!onPreStartActivityAction(intent)) {
            return;
        }
        super.startActivity(intent);
        onStartActivityAction(intent);
    }

    public void showPostingDialog(int stringId) {
        showPostingDialog(getString(stringId), true);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!onPreStartActivityAction(intent)) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
        onStartActivityAction(intent);
    }

    /**
     * Passing true for cancleHandleNotify stores true in isNotCancleHandle, which makes the dialog
     * non-cancelable; showPostingDialog(int) always passes true.
     */
    public void showPostingDialog(String text, boolean cancleHandleNotify) {
        this.isNotCancleHandle = cancleHandleNotify;
        showPostingDialog(text);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        onStartActivityAction(null);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        onStartActivityAction(intent);
    }

    public void initDialog(int id) {
        initDialog(getResources().getString(id));
    }

    /**
     * Does nothing once the activity is finishing. A new or hidden dialog gets the text and its
     * cancelability from isNotCancleHandle, and is then shown. A dialog that is already showing only
     * has its text replaced and its cancelability updated from isNotCancleHandle.
     */
    public void showPostingDialog(String text) {
        if (isFinishing()) {
            return;
        }
        if (mPostingDialog == null) {
            initDialog(text);
        }

        if (mPostingDialog != null && !mPostingDialog.isShowing()) {
            mPostingDialog.setMessage(text);
            mPostingDialog.setCancelable(!isNotCancleHandle);
            mPostingDialog.show();
            return;
        } else {
            if (mPostingDialog != null) {
                mPostingDialog.setMessage(text);
            }
        }
        mPostingDialog.setCancelable(!isNotCancleHandle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        onStartActivityAction(intent);
    }

    /**
     * The flag goes straight into isNotCancleHandle, so onlyOne set to true also means
     * non-cancelable.
     */
    public void showPostingDialog(int stringId, boolean onlyOne) {
        this.isNotCancleHandle = onlyOne;
        showPostingDialog(getString(stringId));
    }

    /**
     * Kick-off broadcasts finish the activity through handleKickOffAction and skip
     * onHandleReceiver. Every other action, including the sun-flower control action, goes to
     * onHandleReceiver.
     */
    private void dispatchBroadcast(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        Logger3.logWarn(TAG, "dispatchBroadcast " + "action " + intent.getAction());
        if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
            handleKickOffAction(intent);
            return;
        }

        onHandleReceiver(context, intent);
    }

    /**
     * Swipe-back is used only when the global SwipeSupport switch is on and the subclass keeps
     * isEnableSwipe true.
     */
    private boolean isSupperSwipe() {
        if (SwipeSupport.isEnabled()) {
            return isEnableSwipe();
        }
        return false;
    }

    /**
     * Reparents the decor view's first child into a SwipeBackLayout and puts that layout in its
     * place. The window and decor backgrounds are cleared so whatever lies beneath shows through
     * while the content is dragged. Returns true only when the swipe layout was installed. Without
     * swipe, the window gets a transparent background for translucent-converting subclasses and
     * the skin's grey fill color otherwise.
     */
    private boolean onActivityCreate() {
        if (isSupperSwipe()) {
            ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
            mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.swipeback_layout, parentView, false);
            mSwipeBackLayout.init();
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackgroundDrawable(null);
            ViewGroup parent = (ViewGroup) parentView.getChildAt(0);
            parent.setBackgroundResource(R.color.transparent);
            // The child must leave the decor before addView, because a view can have only one
            // parent.
            parentView.removeView(parent);
            mSwipeBackLayout.addView(parent);
            mSwipeBackLayout.setContentView(parent);
            parentView.addView(mSwipeBackLayout);
            mSwipeBackLayout.setSwipeGestureDelegate(this);
            return true;
        } else if (enableConvertFromTranslucent()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            getWindow().setBackgroundDrawable(new ColorDrawable(SkinCompatResources.getColor(this, R.color.fill_grey_grey2)));
        }
        return false;
    }

    /**
     * A null intent, or an intent with no explicit component, is always allowed; only explicit
     * components are checked against DoubleTapFilter.
     */
    private boolean onPreStartActivityAction(Intent intent) {
        ComponentName component = null;
        if (intent != null) {
            component = intent.getComponent();
        }
        if (component != null) {
            return !DoubleTapFilter.isDoubleTap(component.getClassName());
        }
        return true;
    }

    private void onStartActivityAction(Intent intent) {

    }

    public void clearAll() {
        hideSoftKeyboard();
    }

    public void onRequestFailed() {
        dismissDialog();
    }

    @Override
    public void applySkin() {
        setSystemStatusBar();
        supportInvalidateOptionsMenu();
    }

    /**
     * Only a dialog that is showing is dismissed and dropped; a dialog that was built but is
     * hidden stays cached.
     */
    public void dismissDialog() {
        if (mPostingDialog != null && mPostingDialog.isShowing()) {
            mPostingDialog.dismiss();
            mPostingDialog = null;
        }
    }

    /**
     * While a swipe is in progress the back key is consumed, so it cannot finish the activity
     * mid-drag. A scrolling flag that is still set while the content's left edge is at 0.01 or
     * less is treated as stale and cleared first, so back works again.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isSupperSwipe()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mSwipeBackLayout != null) {
                    if (mSwipeBackLayout.mScrolling
                            && Float.compare(mSwipeBackLayout.mContentView.getLeft(), 0.01f) <= 0) {
                        mSwipeBackLayout.mScrolling = false;
                    }
                    if (mSwipeBackLayout.mScrolling) {
                        Logger3.logVerboseTagged(TAG, "IS SwipeBack ING, ignore KeyBack Event");
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean enableConvertFromTranslucent() {
        return false;
    }

    /**
     * Pops this class from DoubleTapFilter so that a new launch of the same screen is not blocked
     * after it closes.
     */
    @Override
    public void finish() {
        DoubleTapFilter.pop(getClass().getName());
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * Subclasses return extra in-app broadcast actions here. onCreate adds each one to the
     * InternalReceiver filter, and null adds none.
     */
    public String[] getReceiverAction() {
        return null;
    }

    /**
     * Turns the speakerphone off when a wired headset is plugged in or any of the three Bluetooth
     * profiles reports connected; it never turns the speaker on.
     */
    public void getheadsetStatsu() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            int states = BluetoothAdapter.STATE_DISCONNECTED;
            int connectionState = states;
            // profiles 2, 1 and 3: A2DP, headset, health
            int a2dp = adapter.getProfileConnectionState(2);
            int headset = adapter.getProfileConnectionState(1);
            int health = adapter.getProfileConnectionState(3);
            if (a2dp == BluetoothAdapter.STATE_CONNECTED) {
                connectionState = BluetoothAdapter.STATE_CONNECTED;
            } else if (headset == BluetoothAdapter.STATE_CONNECTED) {
                connectionState = BluetoothAdapter.STATE_CONNECTED;
            } else if (health == BluetoothAdapter.STATE_CONNECTED) {
                connectionState = BluetoothAdapter.STATE_CONNECTED;
            }
            if (connectionState != states) {
                audioManager.setSpeakerphoneOn(false);
            }
        }
    }

    public void handleKickOffAction(Intent intent) {
        finish();
    }

    public void handleSunFlowerAction(Intent intent) {
        finish();
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Public entry to onActivityCreate that returns whether the swipe layout was installed;
     * because it is final, subclasses cannot override it.
     */
    public final boolean initSwipeLayout() {
        return onActivityCreate();
    }

    @Override
    public boolean isEnableGesture() {
        return false;
    }

    public boolean isEnableSwipe() {
        return true;
    }

    public void closeDialog() {
        dismissDialog();
    }

    /**
     * Animates this window's content when the swipe on the activity above settles. A duration of 0
     * or less animates over 240 ms, and any positive value over 120 ms. When back is true the
     * content slides to 0; otherwise it moves a quarter width to the left, for example -270 px at
     * width 1080.
     */
    @Override
    public void notifySettle(boolean back, int duration) {
        Logger3.logWarn(TAG, "on settle " + back + ", speed " + duration);
        View target = getWindow().getDecorView();
        if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target;
            if (group.getChildCount() > 0) {
                target = group.getChildAt(0);
            }
        }
        long duration1;
        if (duration <= 0) {
            duration1 = 240;
        } else {
            duration1 = 120;
        }

        if (back) {
            ViewAnimationUtils.animateTranslationX(target, duration1, 0, null);
        } else {
            ViewAnimationUtils.animateTranslationX(target, duration1, target.getWidth() * -1 / 4, null);
        }
    }

    @Override
    public void onCancel() {
        mOnDragging = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (ScreenConfig.getMode() == ScreenConfig.MODE_APP_FONT) {
            ScreenConfig.apply(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouterInitializer.ensureInit();
        // The class name is pushed before super.onCreate and popped after 800 ms on the UI thread.
        // During that window onPreStartActivityAction rejects launches that target this class;
        // finish and onDestroy also pop it.
        if (onDoubleTapEnable()) {
            final String className = getClass().getName();
            DoubleTapFilter.push(className);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public final void run() {
                    DoubleTapFilter.pop(className);
                }
            }, 800);
        }
        String name = getClass().getSimpleName();
        Log.e("Activity", "This is ------->" + name);
        super.onCreate(savedInstanceState);
        // Subclasses that convert from translucent skip WindowStyleHelper, which matches the
        // transparent background onActivityCreate chooses for them.
        if (!enableConvertFromTranslucent()) {
            WindowStyleHelper.apply(this);
        }
        // The in-app filter always carries the kick-off and sun-flower actions, plus any actions
        // from getReceiverAction.
        String[] actions = getReceiverAction();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        filter.addAction("com.yuntongxun.action.intent.ACTION_SUN_FLOWER_CONTROL");
        if (actions != null) {
            int i = 0;
            while (i < actions.length) {
                filter.addAction(actions[i]);
                i = i + 1;
            }
        }
        // Each receiver is created once per instance and kept in a field, so onDestroy unregisters
        // the same objects that are registered here.
        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }
        if (blueReceiver == null) {
            blueReceiver = new BluetoothReceiver();
        }
        if (mConnectionReceiver == null) {
            mConnectionReceiver = new CCPReceivers.ConnectionReceiver();
        }
        // InternalReceiver listens on the local broadcast channel, while the connectivity and
        // Bluetooth receivers are registered through the app-wide context holder.
        AppContextHolder.registerLocalReceiver(internalReceiver, filter);
        IntentFilter conFilter = new IntentFilter();
        conFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppContextHolder.registerReceiver(mConnectionReceiver, conFilter);
        IntentFilter blueFilter = new IntentFilter();
        blueFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        AppContextHolder.registerReceiver(blueReceiver, blueFilter);
        ActivityStackManager.getInstance().getClass();
        ActivityStackManager.add(this);
        AudioFocusManager.getInstance().getAudioManager();
        // The isRegistered check stops the same instance from being registered with EventBus
        // twice.
        if (!EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setSystemStatusBar();
    }

    public void onDealDecorView() {

    }

    @Override
    public void onDestroy() {
        // Popped before anything else, as finish also does, so the class is cleared even when the
        // activity is destroyed without finish.
        DoubleTapFilter.pop(getClass().getName());
        // An exception from super.onDestroy, the dialog dismissal or any unregister call is logged
        // and swallowed, so stack removal and event-bus unregistering below still run.
        try {
            super.onDestroy();
            /**
             * 注销系统广播接收器
             *
             * 1. {@link #internalReceiver} 自定义的应用内广播消息
             * 2. {@link #blueReceiver} 蓝牙连接状态广播接收
             * 3. {@link #mConnectionReceiver} 网络状态变化广播接收
             */
            if (mPostingDialog != null && mPostingDialog.isShowing()) {
                mPostingDialog.dismiss();
            }
            if (internalReceiver != null) {
                AppContextHolder.unregisterLocalReceiver(internalReceiver);
            }
            if (mConnectionReceiver != null) {
                AppContextHolder.unregisterReceiver(mConnectionReceiver);
            }
            if (blueReceiver != null) {
                AppContextHolder.unregisterReceiver(blueReceiver);
            }

        } catch (Exception e) {
            Logger3.logDebugTagged(TAG, e.getLocalizedMessage());
        }

        ActivityStackManager.getInstance().getClass();
        ActivityStackManager.remove(this);

        // Unregisters whenever useEventBus is true, which mirrors the registration condition in
        // onCreate.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        hideSoftKeyboard();
    }

    public boolean onDoubleTapEnable() {
        return true;
    }

    @Override
    public void onDragging() {
        mOnDragging = true;
    }

    public void onHandleReceiver(Context context, Intent intent) {

    }

    @Override
    public void onPause() {
        Logger3.logVerboseTagged(TAG, "onPause--->" + getClass().getName());
        super.onPause();
        // The gesture is disabled while the activity is paused, and onResume turns it back on.
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(false);
        }
        // A finishing activity does not report itself as paused to SwipeParentNotifier.
        if (!isFinishing()) {
            SwipeParentNotifier.onActivityPaused(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwipeParentNotifier.onActivityResumed(this);
        // A full percent resets any translation left over from a swipe on an activity stacked
        // above.
        onScrollParent(1.0F);
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(true);
            // Clears a scrolling flag left over from before the pause, so dispatchKeyEvent does
            // not swallow the back key.
            mSwipeBackLayout.mScrolling = false;
        }
        // When AppMgr.isLoggedIn() holds and the SDK is either uninitialized or disconnected, an automatic
        // init starts with the application context.
        if (AppMgr.isLoggedIn() && (!ECDevice.isInitialized() || !SDKCoreHelper.isConnected())) {
            SDKCoreHelper.initAuto(getApplicationContext());
        }
    }

    /**
     * Moves this window's content along with the swipe of the screen above. A percent of 1 or more
     * resets the offset to 0. Below that, the offset is (1 - percent) times a quarter width to the
     * left: at width 1080, percent 0.5 gives -135 and percent 0 gives -270.
     */
    @Override
    public void onScrollParent(float percent) {
        Logger3.logWarn(TAG, "on swipe " + percent + " ," + "duration 240");

        // Targets the decor's first child when one exists and the decor itself otherwise, the same
        // lookup notifySettle uses.
        View target = getWindow().getDecorView();
        if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target;
            if (group.getChildCount() > 0) {
                target = group.getChildAt(0);
            }
        }
        if (Float.compare(1.0F, percent) <= 0) {
            ViewAnimationUtils.resetTranslationX(target, 0);
            return;
        }
        ViewAnimationUtils.resetTranslationX(target, (1.0F - percent) * (target.getWidth() * -1.0F / 4.0F));
    }

    @Override
    public void onSwipeBack() {
        if (!isFinishing()) {
            hideSoftKeyboard();
            finish();
        }
        mOnDragging = false;
    }

    public void sendExitConfBroadcastReceiver() {
        Intent intent = new Intent();
        intent.setFlags(268435456);
        intent.setAction("com.yuntongxun.action.intent.ACTION_EXIT_CONFERENCE");
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Colors the status bar with the skin's current background color; applySkin calls this again
     * so the bar follows skin changes.
     */
    public void setSystemStatusBar() {
        StatusBarHelper.setLightStatusBar(this, SkinCompatResources.getColor(this, R.color.ytx_dm_bg));
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (!onPreStartActivityAction(intent)) {
            return;
        }
        super.startActivityFromFragment(fragment, intent, requestCode);
        onStartActivityAction(intent);
    }

    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusView = getCurrentFocus();
            if (focusView != null && focusView.getWindowToken() != null) {
                imm.toggleSoftInput(0, 2);
            }
        }
    }

    public void refresh() {
        hideSoftKeyboard();
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * Holds slide animation resource ids. The static defaults are copied into instance fields at
     * construction, so later changes to the statics do not affect an existing instance.
     */
    public static class ActivityTransition {
        static int activityOpenEnterAnimation = R.anim.slide_right_in;
        static int activityOpenExitAnimation = R.anim.slide_left_out;
        static int activityCloseEnterAnimation = R.anim.slide_left_in;
        static int activityCloseExitAnimation = R.anim.slide_right_out;

        public int closeEnter = activityCloseEnterAnimation;
        public int closeExit = activityCloseExitAnimation;
        int openEnter = activityOpenEnterAnimation;
        int openExit = activityOpenExitAnimation;

        /**
         * Private, so only code inside AbsRongXinActivity, such as its constructor, can create
         * instances.
         */
        private ActivityTransition() {
        }
    }

    /**
     * Registered for local broadcasts in onCreate. It drops intents without an action and hands
     * the rest to dispatchBroadcast through forwardBroadcast.
     */
    public final class InternalReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            AbsRongXinActivity.forwardBroadcast(AbsRongXinActivity.this, context, intent);
        }
    }

    /**
     * Switches call audio between speaker and Bluetooth SCO as a Bluetooth headset connects or
     * disconnects.
     */
    public final class BluetoothReceiver extends BroadcastReceiver {
        public BluetoothReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            // On connected with a device extra, the speaker is turned off and audio moves to
            // Bluetooth SCO; a connected state without a device is ignored. On disconnected, SCO
            // is switched off and stopped. Other states do nothing.
            if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                AudioManager audioManager = (AudioManager) AbsRongXinActivity.this.getSystemService(Context.AUDIO_SERVICE);
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    if (device == null) {
                        return;
                    }
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setBluetoothScoOn(true);
                    audioManager.startBluetoothSco();
                }
                if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    audioManager.setBluetoothScoOn(false);
                    audioManager.stopBluetoothSco();
                    return;
                }
                return;
            }
            // Reached only for actions other than the headset change, and onCreate registers this
            // receiver for that one action alone.
            onHandleReceiver(context, intent);
        }
    }
}
