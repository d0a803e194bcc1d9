/*
 * Runs a face-recognition screen in one of two modes, chosen by the KEY_FACE_TYPE extra: face
 * login, or location mode, where a passed password check leads to a clock-in through
 * AttendanceApi. onCreate checks camera and storage permissions, wires the views, starts the scan
 * animation (which opens the camera through FaceLiveHelper) and starts a 30-second countdown on
 * the shared mHandler. Success comes back through clockAddListener or onLoginSuccess, which post a
 * delayed finish or launcher start. Timeouts and failed clock-ins raise mFailCount, and from three
 * failures the password option is shown; in location mode it verifies the password through
 * AttendanceService2 before clocking in. All delayed work runs on mHandler, so
 * clearPendingCallbacks and onDestroy can cancel it.
 */
package com.yuntongxun.plugin.login.face;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.CircleScanView;
import com.yuntongxun.plugin.face.widget.RoundTextureView;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.core.AttendanceApi;
import app.core.AttendanceService2;
import app.core.BasePresenter;
import app.core.BooleanCallback2;
import app.core.CheckUserCallback;
import app.core.CheckUserListener;
import app.core.ClockAddListener;
import app.core.ContactsRetryView;
import app.core.DismissClickListener6;
import app.core.FaceAuthAnimationListener;
import app.core.FaceAuthAnimationListener2;
import app.core.FaceLiveHelper;
import app.core.FaceRecognitionListener;
import app.core.HideKeyboardRunnable;
import app.core.LoginCredentials;
import app.core.LoginPresenter;
import app.core.Md5Utils;
import app.core.MiscUtils;
import app.core.PasswordConfirmListener;
import app.core.PasswordOkListener;
import app.core.PermissionUtils;
import app.core.Placeholder2;
import app.core.PopupWindowFactory;
import app.core.ResultCallback13;
import app.core.SecretErrorDialog;
import app.core.ToastUtil2;

/**
 * Implements ContactsRetryView so the presenter can report login results back to this screen; only
 * onLoginSuccess acts on them.
 */
public class FaceAuthActivity extends SuperPresenterActivity implements ContactsRetryView, View.OnClickListener {
    /**
     * These values select what showAuthResult draws: 0 hides the result icon, 1 draws the success
     * state, and 2 draws the failure state plus the retry button.
     */
    public static final int ATTENDANCE_TYPE_ORI = 0;
    public static final int ATTENDANCE_TYPE_SUCCESS = 1;
    public static final int ATTENDANCE_TYPE_FAILED = 2;
    private static final String TAG = "FaceAuthActivity";
    private RoundTextureView mPreviewView;
    /**
     * Starts as 1 (FACE_TYPE_LOGIN) and is overwritten in onCreate from the intent, which falls
     * back to the same value when the extra is missing.
     */
    private int mType = 1;
    private LinearLayout mBackLL;
    private ImageView mAuthIconImg;
    private TextView mAuthStatusTv;
    private TextView mAuthSpecTv;
    private LinearLayout mFaceParentLL;
    private RelativeLayout mFaceMidParentRL;
    private LinearLayout mFaceUnOpenParentLL;
    private CircleScanView mCircleScanView;
    private TextView mRepeatTv;
    private ImageView mScanIv;
    private RelativeLayout mScanRl;
    private LinearLayout mFaceUnOpenCloseLL;
    private Animation mTop2Bottom;
    private Animation mBottom2Top;
    private String mAccount = "";
    private String mLoginWay = "";
    /**
     * Counts timeouts and failed clock-ins for the whole life of the activity and is never reset,
     * so once it reaches 3 the password option stays available.
     */
    private int mFailCount = 0;
    private View mScanLineView;
    private TextView mSecretTv;
    /**
     * Built on the constructing thread's looper, which is the UI thread for an activity, so every
     * runnable posted here may touch views.
     */
    private Handler mHandler = new Handler();

    /**
     * Counted in ticks of the one-second countdown, so the timeout fires about 30 seconds after
     * the countdown is posted.
     */
    private final int MAX_TIME = 30;
    private int mTimeCount = 0;
    // Ticks once per second; after MAX_TIME ticks the recognition is reported as failed.
    private final Runnable mTimeCountRunnable = new Runnable() {
        @Override
        public void run() {
            ++mTimeCount;
            if (mTimeCount < MAX_TIME) {
                // The runnable re-posts itself so that a single chain keeps ticking. A second
                // pending copy would start a second chain, and each chain would increment the
                // count, halving the timeout.
                mHandler.postDelayed(mTimeCountRunnable, 1_000);
            } else {
                // Timeout example: with mFailCount at 2, showFailedResult styles the retry button
                // for a count of 2. The increment to 3 and the following updateRepeatButton call
                // then reveal the password option. The chain stops here because nothing is
                // re-posted.
                showFailedResult();
                ++mFailCount;
                updateRepeatButton();
            }
        }
    };

    /**
     * Milliseconds the success state stays on screen before the activity finishes or the launcher
     * opens.
     */
    private final int DELAY_FINISH = 500;

    /**
     * These extras are read in onCreate. KEY_FACE_TYPE picks login (1) or location (2) mode, and
     * the two extras below are read only in login mode.
     */
    public static final String KEY_FACE_TYPE = "key_face_type";
    public static final int FACE_TYPE_LOGIN = 1;
    public static final int FACE_TYPE_LOCATION = 2;
    public static final String KEY_FACE_COUNT = "key_face_count";
    public static final String KEY_FACE_LOGIN_WAY = "key_face_login_way";

    /**
     * Static so it can be handed to FaceLiveHelper.initCamera. Because the reference is weak, the
     * static field does not keep a destroyed activity reachable.
     */
    private static WeakReference<Activity> mActivity;

    /**
     * Registered with AttendanceApi only in login mode. A true value shows the scan area and
     * starts the animation and camera; a false value shows the not-enabled panel instead.
     */
    private final BooleanCallback2 isUploadFaceListener = new BooleanCallback2() {
        @Override
        public void onChanged(boolean isUpload) {
            if (isUpload) {
                mFaceParentLL.setVisibility(View.VISIBLE);
                mFaceUnOpenParentLL.setVisibility(View.GONE);
                startScanAnimation();
            } else {
                mFaceParentLL.setVisibility(View.GONE);
                mFaceUnOpenParentLL.setVisibility(View.VISIBLE);
            }
        }
    };

    private final FaceRecognitionListener faceRecognitionListener = new FaceRecognitionListener() {
    };

    /**
     * Receives the result of AttendanceApi.addClock, which is reached only after checkUserListener
     * treats the password check as passed. Both branches pause the camera and dismiss the posting
     * dialog opened there.
     */
    private final ClockAddListener clockAddListener = new ClockAddListener() {
        @Override
        public void onClockAddSuccess() {
            FaceLiveHelper.pauseCamera();
            mCircleScanView.setVisibility(View.INVISIBLE);
            dismissDialog();
            showAuthResult(ATTENDANCE_TYPE_SUCCESS);
            // The finish is delayed by DELAY_FINISH so the success state is visible first;
            // clearPendingCallbacks or onDestroy can cancel it.
            mHandler.postDelayed(mAttendanceSuccessRunnable, DELAY_FINISH);
        }

        @Override
        public void onClockAddFailed() {
            FaceLiveHelper.pauseCamera();
            mCircleScanView.setVisibility(View.INVISIBLE);
            mFaceMidParentRL.setVisibility(View.INVISIBLE);
            ToastUtil2.showToastRes(com.yuntongxun.plugin.login.R.string.face_auth_status_fail, Toast.LENGTH_SHORT);
            dismissDialog();
            // The count is raised before showAuthResult, so the updateRepeatButton call inside it
            // already sees the new value.
            ++mFailCount;
            showAuthResult(ATTENDANCE_TYPE_FAILED);
        }
    };

    private final Runnable mAttendanceSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Runs DELAY_FINISH after onLoginSuccess. It calls a51.b().f, broadcasts a request for the
     * contacts plugin, reinitialises the SDK in FORCE_LOGIN mode and then opens the launcher
     * through the presenter.
     */
    private final Runnable mFaceLoginSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            {
                EventBus.getDefault().post(new Placeholder2());
                Intent intent = new Intent();
                intent.setAction("com.yuntongxun.action.intent.downloadenterprise");
                String path = "contacts";
                Uri uri = Uri.parse("download://com.yuntongxun.plugin." + path + "/" + path + "?internal=true");
                intent.setData(uri);
                // Restricting the broadcast to this package means only receivers inside this app
                // get it.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
            SDKCoreHelper.initWithMode(getApplicationContext(), ECInitParams.LoginMode.FORCE_LOGIN);
            // The cast holds because getPresenter only yields a LoginPresenter.
            LoginPresenter presenter = (LoginPresenter) mPresenter;
            presenter.openLauncher(FaceAuthActivity.this);
        }
    };

    /**
     * Cancels the delayed finish and the launcher start, but not the countdown. Retry and the
     * password path call it first, so an earlier success cannot close the screen afterwards.
     */
    private void clearPendingCallbacks() {
        if (mHandler.hasCallbacks(mAttendanceSuccessRunnable)) {
            mHandler.removeCallbacks(mAttendanceSuccessRunnable);
        }
        if (mHandler.hasCallbacks(mFaceLoginSuccessRunnable)) {
            mHandler.removeCallbacks(mFaceLoginSuccessRunnable);
        }
    }

    /**
     * Restores the initial prompt text in black and hides the result icon; the retry and password
     * buttons keep their current state.
     */
    private void resetAuthViews() {
        mAuthIconImg.setVisibility(View.GONE);
        mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_reg_status_0);
        mAuthStatusTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
        mAuthSpecTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_reg_status_spec_0);
    }

    /**
     * The status text follows mType: login mode uses the login strings, and every other type uses
     * the attendance strings.
     */
    private void showAuthResult(int type) {
        mAuthIconImg.setVisibility(View.VISIBLE);

        if (type == ATTENDANCE_TYPE_SUCCESS) {
            mAuthIconImg.setImageResource(com.yuntongxun.plugin.login.R.mipmap.face_success_icon);
            if (FACE_TYPE_LOGIN == mType) {
                mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_login_success);
            } else {
                mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_status_success);
            }
            mAuthStatusTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
            // The detail line becomes whatever DateUtils2.format returns for this pattern.
            mAuthSpecTv.setText(DateUtils2.format("yyyy年MM月dd日 HH:mm:ss"));
        } else if (type == ATTENDANCE_TYPE_FAILED) {
            mAuthIconImg.setImageResource(com.yuntongxun.plugin.login.R.mipmap.face_fail_icon);
            if (FACE_TYPE_LOGIN == mType) {
                mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_login_fail);
            } else {
                mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_status_fail);
            }
            mAuthStatusTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
            mAuthSpecTv.setText(DateUtils2.format("yyyy年MM月dd日 HH:mm:ss"));
            // Only the failure state reveals the retry button, and it stays visible until tapped.
            mRepeatTv.setVisibility(View.VISIBLE);
            updateRepeatButton();
        } else {
            mAuthIconImg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the password popup. Confirm passes the EditText, popup and callback to
     * PasswordConfirmListener. The callback lowercases the MD5 string of the entry and sends it,
     * with setting 4 as the account and the user id, to checkUser, whose outcome arrives in
     * checkUserListener. Cancel only dismisses the popup.
     */
    /** Opens the attendance password popup again (after a wrong password). */
    public static void showSecretDialog(FaceAuthActivity activity) {
        activity.showSecretDialog();
    }

    private void showSecretDialog() {
        ResultCallback13 resultCallback = new ResultCallback13() {
            @Override
            public void onResult(String result) {
                CheckUserListener listener = FaceAuthActivity.this.checkUserListener;
                AttendanceService2 service = BaseRequestService.getRetrofit().create(AttendanceService2.class);
                String account = AppMgr.getSettingValue(4);
                String password = Md5Utils.md5(result).toLowerCase();
                String userId = AppMgr.getUserId();
                service.checkUser(new LoginCredentials(account, password, userId)).enqueue(new CheckUserCallback(listener));
            }
        };
        View contentView = LayoutInflater.from(this).inflate(com.yuntongxun.plugin.login.R.layout.dialog_face_auth_input_secret, null);
        PopupWindow dialog = PopupWindowFactory.create(this, contentView);
        dialog.setFocusable(true);
        EditText editText = contentView.findViewById(com.yuntongxun.plugin.login.R.id.face_auth_input_password_et);
        contentView.findViewById(com.yuntongxun.plugin.login.R.id.input_password_ok_tv)
                .setOnClickListener(new PasswordConfirmListener(editText, dialog, resultCallback, this));
        TextView cancelEtv = contentView.findViewById(com.yuntongxun.plugin.login.R.id.input_password_cancel_tv);
        cancelEtv.setOnClickListener(new DismissClickListener6(dialog));
    }

    /**
     * Reuses the existing presenter or creates a LoginPresenter. Either way the result is a
     * LoginPresenter (the cast throws otherwise), which mFaceLoginSuccessRunnable relies on.
     */
    @Override
    public BasePresenter getPresenter() {
        if (mPresenter != null) {
            return (LoginPresenter) mPresenter;
        }
        return new LoginPresenter();
    }

    /**
     * An errorCode of 1 is treated as success: a posting dialog appears and addClock runs with
     * setting 4 and an empty second argument, reporting to clockAddListener. Any other code opens
     * an error popup whose OK goes to PasswordOkListener with a SecretErrorDialog and whose cancel
     * dismisses.
     */
    private final CheckUserListener checkUserListener = new CheckUserListener() {
        @Override
        public void onCheckUserResult(int errorCode) {
            if (1 == errorCode) {
                showPostingDialog();
                String account = AppMgr.getSettingValue(4);
                AppMgr.getUserId();
                AttendanceApi.addClock(account, "", FaceAuthActivity.this.clockAddListener);
            } else {
                SecretErrorDialog retryListener = new SecretErrorDialog(FaceAuthActivity.this);
                View contentView = LayoutInflater.from(FaceAuthActivity.this).inflate(com.yuntongxun.plugin.login.R.layout.dialog_face_auth_secret_error, null);
                PopupWindow dialog = PopupWindowFactory.create(FaceAuthActivity.this, contentView);
                ((TextView) contentView.findViewById(com.yuntongxun.plugin.login.R.id.input_password_ok_tv))
                        .setOnClickListener(new PasswordOkListener(dialog, retryListener));
                ((TextView) contentView.findViewById(com.yuntongxun.plugin.login.R.id.input_password_cancel_tv))
                        .setOnClickListener(new DismissClickListener6(dialog));
            }
        }
    };

    /**
     * Below three failures the retry button uses the filled blue style with white text. From three
     * on it switches to the outlined style and the password option is shown; nothing here hides
     * that option again.
     */
    private void updateRepeatButton() {
        if (mFailCount >= 3) {
            mSecretTv.setVisibility(View.VISIBLE);
            mRepeatTv.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.stroke2_blue_bg);
            mRepeatTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_3377ff));
        } else {
            mRepeatTv.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.corner2_blue_bg);
            mRepeatTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.white));
        }
    }

    /**
     * Back and the close control of the not-enabled panel both finish the activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.yuntongxun.plugin.login.R.id.face_auth_back_parent_ll || v.getId() == com.yuntongxun.plugin.login.R.id.face_login_un_certify_close_ll) {
            finish();
        } else if (v.getId() == com.yuntongxun.plugin.login.R.id.face_auth_secret_tv) {
            // Pending success actions are cancelled first, so they cannot fire on top of the
            // password flow or the finish.
            clearPendingCallbacks();
            // In login mode the password option simply closes this screen; in other modes it opens
            // the password dialog.
            if (FACE_TYPE_LOGIN == mType) {
                finish();
            } else {
                showSecretDialog();
            }
        } else if (v.getId() == com.yuntongxun.plugin.login.R.id.face_auth_repeat_tv) {
            mRepeatTv.setVisibility(View.INVISIBLE);
            clearPendingCallbacks();
            // The camera is stopped here, and detection is reset only one second later, after the
            // scan views and texts are back.
            FaceLiveHelper.stopCamera();
            mScanRl.setVisibility(View.VISIBLE);
            mFaceMidParentRL.setVisibility(View.VISIBLE);
            resetAuthViews();
            // ATTENDANCE_TYPE_ORI hides the result icon.
            showAuthResult(ATTENDANCE_TYPE_ORI);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FaceLiveHelper.resetDetecting();
                }
            }, 1000);

            // Restarts the 30-tick countdown from zero. Removing any pending tick first keeps a
            // single chain, so the timeout stays about 30 seconds.
            mTimeCount = 0;
            if (mHandler.hasCallbacks(mTimeCountRunnable)) {
                mHandler.removeCallbacks(mTimeCountRunnable);
            }
            mHandler.postDelayed(mTimeCountRunnable, 1000);
        }
    }

    /**
     * Retry, message, failure and multi-enterprise callbacks do nothing on this screen.
     */
    @Override
    public void onRetry() {

    }

    public void onLoginMessage(String message) {

    }

    /** Face login asks for no typed input, so there is nothing to submit. */
    @Override
    public void onInputSubmit(String input) {
    }

    @Override
    public void onLoginFailed(String errorCode, String message) {

    }

    @Override
    public void onLoginMultiEnterprise(List<ClientAuthMult> list) {

    }

    /**
     * Called by the presenter on a successful login: the success state is shown, then
     * mFaceLoginSuccessRunnable runs after DELAY_FINISH.
     */
    @Override
    public void onLoginSuccess(RXClientInfo info) {
        dismissDialog();
        showAuthResult(ATTENDANCE_TYPE_SUCCESS);
        mHandler.postDelayed(mFaceLoginSuccessRunnable, DELAY_FINISH);
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.login.R.layout.activity_face_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without both the camera and the storage permissions, it shows a toast, requests them
        // with code 0x16 and finishes at once, so none of the setup below runs.
        super.onCreate(savedInstanceState);
        String[] storagePermissions = PermissionActivity.getStoragePermissions();
        ArrayList<String> permissions = MiscUtils.newArrayList("android.permission.CAMERA");
        permissions.addAll(Arrays.asList(storagePermissions));
        if (!PermissionUtils.hasPermissions(this, permissions.toArray(new String[0]))) {
            ToastUtil2.showToastMessage(getResources().getString(com.yuntongxun.plugin.face.R.string.openCameraAndSDcard), Toast.LENGTH_SHORT);
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 0x16, permissions.toArray(new String[0]));
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Locking to the current orientation keeps rotating the device from changing the screen
        // during the scan.
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        setRequestedOrientation(requestedOrientation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mActivity = new WeakReference<>(this);
        // A missing extra defaults to login mode.
        mType = getIntent().getIntExtra(KEY_FACE_TYPE, FACE_TYPE_LOGIN);

        mBackLL = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_back_parent_ll);
        mBackLL.setOnClickListener(this);
        mFaceParentLL = findViewById(com.yuntongxun.plugin.login.R.id.face_certify_parent_ll);
        mFaceUnOpenParentLL = findViewById(com.yuntongxun.plugin.login.R.id.face_login_un_certify_parent_ll);
        mFaceUnOpenParentLL.setOnClickListener(this);
        mFaceMidParentRL = findViewById(com.yuntongxun.plugin.login.R.id.face_mid_parent_rl);
        mFaceUnOpenCloseLL = findViewById(com.yuntongxun.plugin.login.R.id.face_login_un_certify_close_ll);
        mFaceUnOpenCloseLL.setOnClickListener(this);

        mAuthIconImg = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_icon_img);
        mAuthIconImg.setVisibility(View.GONE);
        mAuthStatusTv = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_status_tv);
        mAuthSpecTv = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_spec_tv);
        mRepeatTv = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_repeat_tv);
        mRepeatTv.setVisibility(View.INVISIBLE);
        mRepeatTv.setOnClickListener(this);

        mSecretTv = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_secret_tv);
        mSecretTv.setVisibility(View.INVISIBLE);
        mSecretTv.setOnClickListener(this);

        if (FACE_TYPE_LOGIN == mType) {
            mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_reg_status_0);
            mRepeatTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_login_re_recogniztion);
            mSecretTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_login_secret);
        } else {
            mAuthStatusTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_reg_status_0);
            mRepeatTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_repeat);
            mSecretTv.setText(com.yuntongxun.plugin.login.R.string.face_auth_secret);
        }



        mPreviewView = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_texture);
        mCircleScanView = findViewById(com.yuntongxun.plugin.login.R.id.face_auth_scan_view);
        mScanIv = findViewById(com.yuntongxun.plugin.login.R.id.anim_img);
        mScanRl = findViewById(com.yuntongxun.plugin.login.R.id.anim_img_parent_rl);
        // In location mode the camera starts immediately; in login mode it waits until
        // isUploadFaceListener reports true.
        if (FACE_TYPE_LOCATION == mType) {
            startScanAnimation();
        }
        if (FACE_TYPE_LOGIN == mType) {
            mAccount = getIntent().getStringExtra(KEY_FACE_COUNT);
            mLoginWay  = getIntent().getStringExtra(KEY_FACE_LOGIN_WAY);
            AttendanceApi.addUploadListener(isUploadFaceListener);
        }

        // update time
        mHandler.postDelayed(mTimeCountRunnable, 1_000);
    }

    /**
     * Shows the failure state for the timeout path. Unlike onClockAddFailed it shows no toast, and
     * it leaves raising the fail count to the caller.
     */
    private void showFailedResult() {
        FaceLiveHelper.pauseCamera();
        mCircleScanView.setVisibility(View.INVISIBLE);
        mFaceMidParentRL.setVisibility(View.INVISIBLE);
        dismissDialog();
        showAuthResult(ATTENDANCE_TYPE_FAILED);
    }

    /**
     * Builds two linear 2-second vertical moves for the scan image: down from 0 to 85% of the
     * parent height, and up from 70% back to 0. Fill-after keeps the image where a move ends. Only
     * the downward move starts here, and both get listeners holding this activity.
     */
    private void startScanAnimation() {
        mTop2Bottom = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.85f);
        mBottom2Top = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.7f, Animation.RELATIVE_TO_PARENT, 0f);
        mBottom2Top.setRepeatMode(Animation.RESTART);
        mBottom2Top.setInterpolator(new LinearInterpolator());
        mBottom2Top.setDuration(2000);
        mBottom2Top.setFillEnabled(true);
        mBottom2Top.setFillAfter(true);
        mBottom2Top.setAnimationListener(new FaceAuthAnimationListener(FaceAuthActivity.this));
        mTop2Bottom.setRepeatMode(Animation.RESTART);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(2000);
        mTop2Bottom.setFillEnabled(true);
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(new FaceAuthAnimationListener2(FaceAuthActivity.this));
        mScanIv.startAnimation(mTop2Bottom);

        // After a 10 ms delay the texts are reset and the camera is opened with mActivity,
        // mPreviewView and faceRecognitionListener, so this runs after the current message such as
        // onCreate.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetAuthViews();
                FaceLiveHelper.initCamera(mActivity, mPreviewView, faceRecognitionListener);
            }
        }, 10);
    }

    /**
     * Removes all three runnables, so no delayed finish, launcher start or countdown tick runs
     * against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler.hasCallbacks(mAttendanceSuccessRunnable)) {
            mHandler.removeCallbacks(mAttendanceSuccessRunnable);
        }
        if (mHandler.hasCallbacks(mFaceLoginSuccessRunnable)) {
            mHandler.removeCallbacks(mFaceLoginSuccessRunnable);
        }
        if (mHandler.hasCallbacks(mTimeCountRunnable)) {
            mHandler.removeCallbacks(mTimeCountRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting with zero delay runs HideKeyboardRunnable after onResume returns rather than
        // inside it.
        new Handler().postDelayed(new HideKeyboardRunnable(this), 0);
    }

    public static ImageView getScanIv(FaceAuthActivity activity) {
        return activity.mScanIv;
    }

    public static Animation getTop2Bottom(FaceAuthActivity activity) {
        return activity.mTop2Bottom;
    }

    public static TextView getSecretTv(FaceAuthActivity activity) {
        return activity.mSecretTv;
    }
}
