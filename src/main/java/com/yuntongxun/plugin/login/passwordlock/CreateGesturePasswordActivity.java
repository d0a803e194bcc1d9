/*
 * Records a new gesture password: the pattern is drawn once (at least four cells), then drawn
 * again to confirm. A short first pattern or a second one that differs is shown in red and the
 * drawing starts over. Once both match, the pattern is saved through GestureLockHelper. The int
 * extra "back" says why the screen was opened: 2 when the lock is being switched on from the
 * password-lock page, so the lock is switched on here; 1 when the password is being changed; 0
 * when the app asked for a password it did not have yet. The app is unlocked after saving.
 */
package com.yuntongxun.plugin.login.passwordlock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;
import com.yuntongxun.plugin.login.passwordlock.view.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import app.core.StatusBarCompat;
import app.core.ToastUtil2;

/**
 * 创建手势密码
 */
public class CreateGesturePasswordActivity extends Activity {

    /** Which step the screen is at. */
    enum Stage {
        Introduction, FirstChoiceValid, ChoiceTooShort, ConfirmWrong, ChoiceConfirmed
    }

    private LockPatternView mLockPatternView;
    private TextView mHeaderText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<LockPatternView.Cell> mChosenPattern = null;
    private Stage mUiStage = Stage.Introduction;
    private int mBack;

    private final Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            mHandler.removeCallbacks(mClearPatternRunnable);
            mHeaderText.setText(R.string.lockpattern_recording_inprogress);
            mHeaderText.setTextColor(Color.DKGRAY);
        }

        @Override
        public void onPatternCleared() {
            mHandler.removeCallbacks(mClearPatternRunnable);
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (pattern == null) {
                return;
            }
            if (mUiStage == Stage.FirstChoiceValid || mUiStage == Stage.ConfirmWrong) {
                // Second drawing: it must repeat the first one cell for cell.
                if (mChosenPattern != null && mChosenPattern.equals(pattern)) {
                    updateStage(Stage.ChoiceConfirmed);
                    saveChosenPatternAndFinish();
                } else {
                    updateStage(Stage.ConfirmWrong);
                }
            } else if (pattern.size() < GestureLockHelper.MIN_PATTERN_SIZE) {
                updateStage(Stage.ChoiceTooShort);
            } else {
                mChosenPattern = new ArrayList<>(pattern);
                updateStage(Stage.FirstChoiceValid);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_create);
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(R.color.gesture_background));
        mBack = getIntent().getIntExtra("back", 0);
        mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        mHeaderText = (TextView) findViewById(R.id.gesturepwd_create_text);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        updateStage(Stage.Introduction);
    }

    /** The step the screen is at; the lock page and tests read it. */
    public final Stage getStage() {
        return mUiStage;
    }

    private void updateStage(Stage stage) {
        mUiStage = stage;
        switch (stage) {
            case Introduction:
                mHeaderText.setText(R.string.lockpattern_recording_intro_header);
                mHeaderText.setTextColor(Color.DKGRAY);
                mLockPatternView.clearPattern();
                break;
            case ChoiceTooShort:
                mHeaderText.setText(R.string.lockpattern_recording_incorrect_too_short);
                mHeaderText.setTextColor(Color.RED);
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                mHandler.postDelayed(mClearPatternRunnable, 2000);
                // A too-short first pattern starts over from the beginning.
                mUiStage = Stage.Introduction;
                break;
            case FirstChoiceValid:
                mHeaderText.setText(R.string.lockpattern_pattern_entered_header);
                mHeaderText.setTextColor(Color.DKGRAY);
                mLockPatternView.clearPattern();
                break;
            case ConfirmWrong:
                mHeaderText.setText(R.string.lockpattern_need_to_unlock_wrong);
                mHeaderText.setTextColor(Color.RED);
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                mHandler.postDelayed(mClearPatternRunnable, 2000);
                break;
            case ChoiceConfirmed:
                mHeaderText.setText(R.string.lockpattern_pattern_confirmed_header);
                mHeaderText.setTextColor(Color.DKGRAY);
                mLockPatternView.disableInput();
                break;
            default:
                break;
        }
    }

    private void saveChosenPatternAndFinish() {
        GestureLockHelper.getInstance(getApplicationContext()).saveLockPattern(mChosenPattern);
        if (mBack == 2) {
            // Reached from the password-lock switch: the lock goes on with the new password.
            AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK, true);
        }
        AppMgr.putPreference(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT, 0);
        GestureLockHelper.setLocked(false);
        ToastUtil2.showToastRes(R.string.lockpattern_pattern_confirmed_header, 0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mUiStage != Stage.Introduction) {
            // Back during confirmation goes back to drawing the first pattern.
            mChosenPattern = null;
            updateStage(Stage.Introduction);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mClearPatternRunnable);
        super.onDestroy();
    }
}
