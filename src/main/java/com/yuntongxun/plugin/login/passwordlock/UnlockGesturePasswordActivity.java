/*
 * Shows a gesture-pattern lock screen, optionally with fingerprint authentication, and acts on a
 * successful unlock according to the "password_lock_back" extra: 0 unlocks and finishes, 1 opens
 * pattern creation, 2 flips the lock setting. A wrong pattern of at least four cells counts toward
 * a limit of five. The fifth schedules attemptLockout, which disables the pattern view and runs a
 * one-second countdown over GestureLockHelper.FAILED_ATTEMPT_TIMEOUT_MS. The failure count lives
 * in preferences, and onDestroy saves the current time and the seconds left, so onCreate of a
 * later instance can resume an unfinished lockout. onResume sends the user to the guide screen
 * when no pattern is set.
 */
package com.yuntongxun.plugin.login.passwordlock;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.passwordlock.view.LockPatternView;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;

import java.io.InvalidClassException;
import java.util.List;

import app.core.ContextColors;
import app.core.StatusBarCompat;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.Logger6;
import app.core.PreferenceHelper;

public class UnlockGesturePasswordActivity extends Activity {
    private static final String TAG = "UnlockGesturePasswordActivity";

    /**
     * Extra key used both to read the calling mini app code from the launching intent and to
     * return that code in the RESULT_OK intent after a successful unlock.
     */
    public static String MINI_APP_CODE = "mini_app_code";
    /**
     * 解锁手势密码前连续错误5次,再尝试需要等待的时间（秒）
     */
    private int secondsRemaining = 0;
    /**
     * Wrong patterns since the last completed lockout. onCreate restores it from
     * APP_PASSWORD_LOCK_FAILD_COUNT and each counted failure writes it back, so reopening the
     * screen does not reset it, unless a saved lockout ran out while the screen was closed.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();
    private LockPatternView mLockPatternView;
    private Animation mShakeAnim;
    private TextView mHeadTextView;
    private ImageView gesturepwdBackground;
    /**
     * 标识是否为修改密码
     */
    private int password_lock = 0;
    /**
     * When non-empty, a successful unlock returns it with RESULT_OK, and Back simply finishes
     * instead of going through the double-press exit.
     */
    private String appCode = null;

    /**
     * 请求指纹识别码
     */
    public static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 0;
    /**
     * Device-credential retries left in onActivityResult; each non-OK result takes one off.
     */
    private int mFailedFingerprint = 3;
    private static KeyguardManager mKeyManager;
    private static FingerprintManager manager;
    private boolean isFinger;
    private boolean isFingerprintOpen = false;
    /**
     * Recreated on every startFingerprintAuth call; handleUnlockResult cancels the latest one
     * after a pattern unlock so the fingerprint session stops listening.
     */
    private static CancellationSignal mCancellationSignal;
    /**
     * Set true in onResume just before redirecting to the guide screen; public static, so it is
     * visible beyond this activity.
     */
    public static boolean isFirst = false;

    /**
     * Posted two seconds after a wrong short run so the wrong mark stays visible; the start and
     * clear callbacks remove it so a pending post cannot wipe a pattern the user is drawing.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
        }
    };
    // 手势密码界面相关回调
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener =
            new LockPatternView.OnPatternListener() {

                @Override
                public void onPatternStart() {
                    mLockPatternView.removeCallbacks(mClearPatternRunnable);
                }

                @Override
                public void onPatternCleared() {
                    mLockPatternView.removeCallbacks(mClearPatternRunnable);
                }

                @Override
                public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                    if (pattern == null) {
                        return;
                    }
                    // A correct pattern clears the persisted failure count before
                    // handleUnlockResult decides what the unlock means.
                    if (GestureLockHelper.getInstance(getApplication()).isPatternCorrect(pattern)) {
                        AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT, 0);
                        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                        handleUnlockResult();
                    } else {
                        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        // Runs shorter than four cells only show a length toast and are not
                        // counted. Example: count 3 becomes 4, retry is 1, and the header shows 1
                        // in red.
                        if (pattern.size() >= 4) {
                            mFailedPatternAttemptsSinceLastTimeout++;
                            int retry = 5 - mFailedPatternAttemptsSinceLastTimeout;
                            // retry is negative only when the count is already past five, for
                            // example restored from preferences; then the header and stored count
                            // are left as they are.
                            if (retry >= 0) {
                                if (retry == 0) {
                                    ToastUtil2.showToastRes(R.string.ytx_pattern_password_five_again, 0);
                                }
                                mHeadTextView.setText(getString(R.string.ytx_wrong_pattern_password, retry));
                                mHeadTextView.setTextColor(Color.RED);
                                mHeadTextView.startAnimation(mShakeAnim);
                                AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT, mFailedPatternAttemptsSinceLastTimeout);
                            }
                        } else {
                            ToastUtil2.showToastRes(R.string.ytx_pattern_password_length, 0);
                        }
                        // Five or more failures start the lockout after two seconds instead of
                        // clearing the pattern, so the pattern stays drawn until attemptLockout
                        // clears it.
                        if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                            mHandler.postDelayed(attemptLockout, 2000);
                        } else {
                            mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                        }
                    }
                }
            };

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.gesturepassword_unlock);
        StatusBarCompat.setLightStatusBar(this, ContextColors.getColor(this, R.color.gesture_background));
        // Mode read by handleUnlockResult and onKeyDown: 0 plain unlock, 1 change password, 2 turn
        // the lock on or off.
        password_lock = getIntent().getIntExtra("password_lock_back", 0);
        isFingerprintOpen = AppMgr.getPreferences().getBoolean(ECPreferenceSettings.APP_FINGERPRINT_LOCK.getId(), (Boolean) ECPreferenceSettings.APP_FINGERPRINT_LOCK.getDefaultValue());
        mLockPatternView = (LockPatternView) this.findViewById(R.id.gesturepwd_unlock_lockview);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        mHeadTextView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        // The face image may be missing from the layout, hence the null check.
        ImageView face = (ImageView) findViewById(R.id.gesturepwd_unlock_face);
        if (face != null) {
            face.setImageResource(com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
        }
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        appCode = getIntent().getStringExtra(MINI_APP_CODE);
        if (isFingerprintOpen) {
            startFingerprintAuth();
        }

        // lastTimeout is when the previous instance was destroyed, and offset is the seconds its
        // countdown still had then.
        long lastTimeout = AppMgr.getPreferences().getLong(ECPreferenceSettings.APP_PASSWORD_LOCK_TIMEOUT_MS.getId(), (Long) ECPreferenceSettings.APP_PASSWORD_LOCK_TIMEOUT_MS.getDefaultValue());
        int offset = AppMgr.getPreferences().getInt(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_TIME.getId(), (Integer) ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_TIME.getDefaultValue());
        mFailedPatternAttemptsSinceLastTimeout = AppMgr.getPreferences().getInt(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT.getId(), (Integer) ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT.getDefaultValue());
        if (offset > 0) {
            // Example: offset 20 and destroyed 8000 ms ago gives ss 12, so the timeout becomes
            // 12000 and the lockout starts after one second. With ss at zero or below nothing
            // resumes and the count starts again from zero.
            int ss = offset - (int) ((System.currentTimeMillis() - lastTimeout) / 1000);
            if (ss > 0) {
                GestureLockHelper.FAILED_ATTEMPT_TIMEOUT_MS = ss * 1000;
                mHandler.postDelayed(attemptLockout, 1000);
            } else {
                mFailedPatternAttemptsSinceLastTimeout = 0;
                AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT, 0);
            }
        }
    }

    /**
     * Clears and disables the pattern view, then counts down; fingerprint authentication is
     * started again so the user can still unlock during the wait.
     */
    Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {

            if (isFingerprintOpen) {
                startFingerprintAuth();
            }
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            // The extra millisecond plus the minus one in onTick make the first tick of a 30000 ms
            // lockout show about 29 seconds.
            mCountdownTimer = new CountDownTimer(
                    GestureLockHelper.FAILED_ATTEMPT_TIMEOUT_MS + 1,
                    1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Logger6.logInfoTagged(TAG, " mCountdownTimer is onTick " + millisUntilFinished);
                    secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    // When no seconds remain, the prompt comes back and the static timeout returns
                    // to its 30000 default, so a later lockout is not limited to a shorter resumed
                    // length.
                    if (secondsRemaining > 0) {
                        mHeadTextView
                                .setText(String
                                        .format(getString(com.yuntongxun.plugin.common.R.string.retry_str_v2),
                                                secondsRemaining + ""));
                        mHeadTextView.setTextColor(Color.RED);
                    } else {
                        mHeadTextView
                                .setText(R.string.tip_enter_pattern_password);
                        mHeadTextView.setTextColor(Color.WHITE);
                        GestureLockHelper.FAILED_ATTEMPT_TIMEOUT_MS = 30000;
                    }
                }

                @Override
                public void onFinish() {
                    Logger6.logInfoTagged(TAG, " mCountdownTimer is finish");
                    // Only the timer end re-enables input and zeroes the count, both in memory and
                    // in preferences.
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                    AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT, 0);
                }
            }.start();
        }
    };
    /**
     * Uptime of the last Back press that showed the exit hint; used for the 1500 ms double-press
     * window.
     */
    private long clickTime = 0;

    @Override
    public void onDestroy() {
        // Saves the current time and secondsRemaining for onCreate's resume math. secondsRemaining
        // stays 0 unless a countdown ran, so nothing resumes then. The timer is cancelled so ticks
        // stop touching views of a destroyed activity.
        GestureLockHelper.FAILED_ATTEMPT_TIMEOUT_MS = 30000;
        AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_TIMEOUT_MS, System.currentTimeMillis());
        AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_TIME, secondsRemaining);
        super.onDestroy();
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        manager = null;
        mHandler.removeCallbacks(attemptLockout);
        mHandler = null;
        mKeyManager = null;
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a stored pattern there is nothing to unlock, so the guide screen is opened with
        // the current mode as "back".
        if (!GestureLockHelper.getInstance(this.getApplicationContext()).isGesturePasswordSet()) {
            isFirst = true;
            Intent intent = new Intent(
                    UnlockGesturePasswordActivity.this,
                    GuideGesturePasswordActivity.class);
            intent.putExtra("back", password_lock);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With a mini app code, Back just closes the lock screen and consumes the key.
            if (!StringUtils2.isEmpty(appCode)) {
                finish();
                return false;
            }
            // In plain unlock mode, the first press shows a hint. A second press within 1500 ms
            // keeps the app locked and goes to the home screen. In the other modes Back keeps its
            // default behaviour.
            if (password_lock == 0) {
                if (SystemClock.uptimeMillis() - clickTime > 1500) {
                    clickTime = SystemClock.uptimeMillis();
                    ToastUtil2.showToastMessage(
                            getString(com.yuntongxun.plugin.common.R.string.comm_click_again_to_exit), 0);
                    return false;
                }
                GestureLockHelper.setLocked(true);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void startFingerprintAuth() {

        // The checks run in order: permission, hardware, secure keyguard, enrolled fingerprints.
        // Each failing check after the permission check shows a toast and stops.
        mKeyManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        mCancellationSignal = new CancellationSignal();
        if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            Logger6.logInfoTagged(TAG, "有指纹权限");
            if (!manager.isHardwareDetected()) {
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_fingerprint_recognition_module), 0);
                return;
            } else {
                Logger6.logInfoTagged(TAG, "有指纹模块");
                if (!mKeyManager.isKeyguardSecure()) {
                    ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_did_not_turn_on_the_lock_screen_password), 0);
                    return;
                } else {
                    Logger6.logInfoTagged(TAG, "已开启锁屏密码");
                    if (!manager.hasEnrolledFingerprints()) {
                        ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_no_fingerprints), 0);
                        return;
                    } else {
                        Logger6.logInfoTagged(TAG, "已录入指纹");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        try {
                            boolean isFingerprintLock = AppMgr.getPreferences().getBoolean(ECPreferenceSettings.APP_FINGERPRINT_LOCK.getId(), (Boolean) ECPreferenceSettings.APP_FINGERPRINT_LOCK.getDefaultValue());
                            // Authentication only runs in plain unlock mode with the fingerprint
                            // setting on, so the change and toggle flows always require the
                            // pattern.
                            if (password_lock == 0 && isFingerprintLock) {
                                // A null crypto object means success is not bound to any key; the
                                // callback alone decides the unlock.
                                manager.authenticate(null, mCancellationSignal, 0,
                                        new FingerprintAuthCallback(), null);
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // A non-OK result takes a retry away. The first failures each schedule a lockout two
        // seconds later; when retries reach zero only isFinger is cleared and a toast shown, with
        // no lockout.
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, getString(com.yuntongxun.plugin.common.R.string.comm_recognition_success), Toast.LENGTH_SHORT).show();
                GestureLockHelper.setLocked(false);
                finish();
            } else {
                mFailedFingerprint -= 1;
                if (mFailedFingerprint <= 0) {
                    isFinger = false;
                    Toast.makeText(this, getString(com.yuntongxun.plugin.common.R.string.comm_fingerprint_function_is_off), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(com.yuntongxun.plugin.common.R.string.comm_recognition_failed_please_try_again), Toast.LENGTH_SHORT).show();
                    mHandler.postDelayed(attemptLockout, 2000);
                }
            }
        }
    }

    /**
     * Dispatches on password_lock once the pattern is verified.
     */
    private void handleUnlockResult() {

        if (password_lock == 1) {
            Intent intent = new Intent(
                    UnlockGesturePasswordActivity.this,
                    CreateGesturePasswordActivity.class);
            // The "back" extra passes the mode on, and "password_lock_back" tells the creation
            // screen it was reached from here.
            intent.putExtra("back", password_lock);
            intent.putExtra("password_lock_back", true);
            startActivity(intent);
            finish();
            Logger6.logInfoTagged(TAG, "2修改密码");
        } else if (password_lock == 2) {
            try {
                boolean b = AppMgr.getPreferences().getBoolean(ECPreferenceSettings.APP_PASSWORD_LOCK.getId(), (Boolean) ECPreferenceSettings.APP_PASSWORD_LOCK.getDefaultValue());
                if (b) {
                    // Flips the stored lock setting. Zeroing the saved timeout and remaining
                    // seconds stops a pending lockout from resuming next time. If putSetting
                    // throws InvalidClassException, the activity does not finish.
                    PreferenceHelper.putSetting(ECPreferenceSettings.APP_PASSWORD_LOCK, false);
                } else {
                    PreferenceHelper.putSetting(ECPreferenceSettings.APP_PASSWORD_LOCK, true);
                }
                AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_TIMEOUT_MS, 0L);
                AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_TIME, 0);
                finish();
                Logger6.logInfoTagged(TAG, "2打开或关闭密码");
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        } else {
            // Plain unlock: the lock flag is cleared and the mini app code, if any, goes back with
            // RESULT_OK.
            GestureLockHelper.setLocked(false);
            if (StringUtils2.isEmpty(appCode)) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra(MINI_APP_CODE, appCode);
                setResult(RESULT_OK, intent);
                finish();
            }
            // Only cancelled when fingerprint is on, because startFingerprintAuth, which creates
            // the signal, only runs in that case.
            if (isFingerprintOpen) {
                mCancellationSignal.cancel();
            }
            Logger6.logInfoTagged(TAG, "else 关闭");
        }
    }


    /**
     * Uses the FingerprintManager API from Android M on. onAuthenticationError does nothing, so
     * after an error the pattern remains the only way in.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {

        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.comm_fingerprint_recognition_succeeded), 0);
            GestureLockHelper.setLocked(false);
            if (StringUtils2.isEmpty(appCode)) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra(MINI_APP_CODE, appCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_fingerprint_recognition_failed, 0);
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            ToastUtil2.showToastMessage(helpString.toString(), 0);
        }
    }


}
