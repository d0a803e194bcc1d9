/*
 * A face-recognition attendance screen. On create it fills in the user header and registers for
 * two results: whether a face is on file, and today's attendance record. Only when a face is on
 * file does it start location updates, a one-second clock and a two-layer pulsing animation. Each
 * location fix updates the address and, when the coordinates change, asks the server whether the
 * point is in range; the answer colors the clock button and decides whether clocking is allowed. A
 * successful clock-in fetches today's record again, which sets mStatus and redraws the status
 * icons.
 */
package com.yuntongxun.plugin.workattendance.location;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.face.FaceAuthActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.workattendance.R;

import app.core.AttendanceApi;
import app.core.AttendanceLocator;
import app.core.AttendanceService2;
import app.core.AttendanceDataListener;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.BooleanCallback2;
import app.core.ClockAddListener;
import app.core.EmployeeDbManager;
import app.core.FinishMenuListener;
import app.core.GeoPoint;
import app.core.GlideImageHelper;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.NetworkUtils;
import app.core.OutOfRangeCallback;
import app.core.OutOfRangeListener;
import app.core.RetryClickListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.WorkTimeInfo;

public class FaceAttendanceActivity extends SuperPresenterActivity implements AttendanceLocator.LocationCallback, View.OnClickListener {

    private static final String TAG = "FaceAttendanceActivity";

    public static final String EXTRA_QUEIT = "com.yuntongxun.rongxin_quit";

    /**
     * Shown while no face is on file; isUploadFaceListener swaps it with mAttendanceParentLL, so
     * exactly one of the two panels is visible.
     */
    public LinearLayout mUnCertifyParentLL;

    /**
     * Both sets are built in startAnimations and then started in turn by mAnimRunnable, so their
     * pulses overlap.
     */
    private AnimatorSet mSet_1;
    private AnimatorSet mSet_2;

    public LinearLayout mAttendanceParentLL;

    public ImageView mHeadImg;
    public TextView mUserNameTv;
    public TextView mCompanyTv;

    public TextView mUpTimeTv;
    public TextView mDownTimeTv;
    public ImageView mUpStatusImg;
    public ImageView mDownStatusImg;

    public LinearLayout mPartLL;
    public ImageView mLocIconImg;
    public TextView mSpecTv;
    public TextView mTimeTv;
    public TextView mLocationTv;
    public TextView mManageTv;

    private RXAlertDialog mErrorNetWorkDialog;
    /**
     * Together with mErrorNetWorkDialog this limits the network dialog to one at a time. Once
     * clearErrorNetWorkDialog has set this flag, showErrorNetworkDialog shows nothing for the rest
     * of the activity's life.
     */
    private boolean isShowDialog = false;
    public void clearErrorNetWorkDialog() {
        mErrorNetWorkDialog = null;
        isShowDialog = true;
    }

    /**
     * Both start at 0, so the first fix with non-zero coordinates always triggers a range check.
     */
    private double mLastLon = 0, mLastLat = 0;
    private String mAddressName;

    /**
     * Set only by todayAttendanceDataListener. It is read by updateStatusViews, and by
     * mDateRunnable to choose which time label ticks live.
     */
    private int mStatus = 0; // 0 未打卡 1 已上班 2 已下班

    public String oaAccount;

    /**
     * Stays false until the server's first range answer arrives, so tapping the clock button
     * before then only shows the out-of-range toast.
     */
    private boolean bInRange = false;

    /**
     * Drives both the per-second clock loop and the animation loop. Both loops are removed in
     * onDestroy.
     */
    private final Handler mHandler = new Handler();

    /**
     * Each pulse lasts 2000 ms and a new one starts every 1200 ms. So set 1 runs from 0 to 2000
     * ms, set 2 from 1200 to 3200 ms, then set 1 again from 2400 ms, and the two overlap.
     */
    private final long TIME_GAP = 2000;
    private final long TIME_DELAY = 1200;

    /**
     * Records which set was started last; 1 means set 1, so the next tick starts set 2.
     */
    private int mAnimStatus = 1;

    /**
     * onCreate already requests today's data, so the first onResume skips the request and only
     * later resumes fetch it again.
     */
    private boolean bFirst = true;

    /**
     * Each layer fades from alpha 0.08 to 0.01 while growing to 1.8 times its size. Set 1 starts
     * at once; set 2 is only prepared here and is first started by mAnimRunnable after TIME_DELAY.
     */
    private void startAnimations() {

        View view_light = findViewById(R.id.face_attendance_anim_view_1);
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view_light, "Alpha", 0.08f, 0.01f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view_light, "ScaleX", 1.0f, 1.8f);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(view_light, "ScaleY", 1.0f, 1.8f);

        View view_light2 = findViewById(R.id.face_attendance_anim_view_2);
        ObjectAnimator o4 = ObjectAnimator.ofFloat(view_light2, "Alpha", 0.08f, 0.01f);
        ObjectAnimator o5 = ObjectAnimator.ofFloat(view_light2, "ScaleX", 1.0f, 1.8f);
        ObjectAnimator o6 = ObjectAnimator.ofFloat(view_light2, "ScaleY", 1.0f, 1.8f);

        mSet_1 = new AnimatorSet();
        mSet_1.playTogether(o1, o2, o3);
        mSet_1.setDuration(TIME_GAP);
        mSet_1.start();

        mSet_2 = new AnimatorSet();
        mSet_2.playTogether(o4, o5, o6);
        mSet_2.setDuration(TIME_GAP);

        mHandler.postDelayed(mAnimRunnable, TIME_DELAY);

    }

    /**
     * Any value other than 0 or 1 is treated as both clock-ins done. The prompt text reads the
     * same for status 1 and 2.
     */
    public final void updateStatusViews() {

        if (mStatus == 0) { // 无打卡
            mUpStatusImg.setImageResource(R.drawable.attendance_no);
            mDownStatusImg.setImageResource(R.drawable.attendance_no);
            mSpecTv.setText(getString(R.string.str_go_to_work_attendance));
        }
        else if (mStatus == 1) { // 上班打卡
            mUpStatusImg.setImageResource(R.drawable.attendance_success);
            mDownStatusImg.setImageResource(R.drawable.attendance_no);
            mSpecTv.setText(getString(R.string.str_go_off_work_attendance));
        } else { // 全打卡
            mUpStatusImg.setImageResource(R.drawable.attendance_success);
            mDownStatusImg.setImageResource(R.drawable.attendance_success);
            mSpecTv.setText(getString(R.string.str_go_off_work_attendance));
        }
    }

    /**
     * The dialog can only be dismissed through its OK button, which has no listener of its own.
     * The dismissal is handled by RetryClickListener, which receives this activity.
     */
    public final void showErrorNetworkDialog() {
        if (mErrorNetWorkDialog == null && !isShowDialog) {
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(R.string.str_attce_dance_error_network);
            builder.setCancelable2(false);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok,null);
            builder.setOnDismissListener2(new RetryClickListener(this));
            mErrorNetWorkDialog = builder.create();
            mErrorNetWorkDialog.setCanceledOnTouchOutside(false);
            mErrorNetWorkDialog.show();
            Logger6.logWarn(TAG, "show error network dialog");
        }
    }

    /**
     * Network availability is checked before the fix result, so an offline device always gets the
     * error dialog, whatever the locator reports. Any progress dialog is dismissed first so the
     * two dialogs never stack.
     */
    @Override
    public final void onLocationUpdate(TencentLocation tencentLocation, int ret) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            dismissDialog();
            showErrorNetworkDialog();
            return;
        }

        // 定位成功
        if (ret == TencentLocation.ERROR_OK) {

            double currentLon = tencentLocation.getLongitude();

            double currentLat = tencentLocation.getLatitude();

            // An empty address from a fix keeps the previous name on the label. Before the first
            // non-empty address, mAddressName is still null.
            mAddressName = TextUtils.isEmpty(tencentLocation.getAddress()) ? mAddressName : tencentLocation.getAddress();
            mLocationTv.setText(mAddressName);

            // A request is sent when either longitude or latitude differs from the last fix.
            // From (0, 0), a fix at (116.3, 39.9) sends one; a later fix at (116.4, 39.9) also
            // does, because the longitude changed. The answer arrives asynchronously in
            // isOutOfRangeListener.
            if (currentLon != mLastLon || currentLat != mLastLat) {
                BaseRequestService.getRetrofit().create(AttendanceService2.class)
                        .checkOutOfRange(new GeoPoint(currentLon, currentLat))
                        .enqueue(new OutOfRangeCallback(isOutOfRangeListener));
            }

            // The last coordinates are stored even when no request was sent, so the next
            // comparison is always against the latest fix.
            mLastLon = currentLon;
            mLastLat = currentLat;

            Logger6.logInfoTagged(TAG, "[ TencentLocation ] " + tencentLocation.toString());

        } else if (ret == TencentLocation.ERROR_NETWORK) { // 网络错误

            // Handled the same way as the offline case above.
            dismissDialog();

            this.showErrorNetworkDialog();
            JSONObject pbParam = new JSONObject();
        }
    }

    /**
     * Locator status changes are ignored; only onLocationUpdate affects the screen.
     */
    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_attendance;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    /**
     * The clock button does nothing useful until bInRange is true. In face-clock mode "1" it opens
     * face capture with key_face_type 2 and leaves the recording to that screen. In any other mode
     * it shows the posting dialog and clocks in directly, and clockAddListener dismisses the
     * dialog on either outcome.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.face_attendance_part_ll) {

            if (bInRange) {
                if ("1".equals(AppMgr.getFaceClockMode())) { // 强制拍照
                    Intent intent = new Intent(FaceAttendanceActivity.this, FaceAuthActivity.class);
                    intent.putExtra("key_face_type", 2);
                    startActivity(intent);
                } else {
                    showPostingDialog();
                    final String userName = AppMgr.getUserInfo(4);
                    String headUrl = AppMgr.getHeadUrl();
                    AttendanceApi.clockIn(userName, "", clockAddListener);
                }
            } else {
                ToastUtil2.showToastMessage(getString(R.string.str_out_of_range), Toast.LENGTH_SHORT);
            }

        } else if (v.getId() == R.id.face_attendance_manage_tv) {

            // The employee's cached mail is used only when the client info has no email and that
            // mail is non-empty; otherwise the client info email is used. For example, an empty
            // client email with cached mail "a@b" gives "a@b". A null result becomes "" so the
            // query string never contains "null" for the email.
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(AppMgr.getAccount());
            String email = null;
            if (employee != null && StringUtils2.isEmpty(AppMgr.getClientInfo().getUserEmail())) {
                email = employee.getMail();
                if (StringUtils2.isEmpty(email)) {
                    email = AppMgr.getClientInfo().getUserEmail();
                }
            } else {
                email = AppMgr.getClientInfo().getUserEmail();
            }

            String emailString = "";
            if (email != null) {
                emailString = email;
            }
            String accountString = AppMgr.getAccount();
            String userPhone = AppMgr.getClientInfo().getUserPhone();
            //员工编号
            String staffno = AppMgr.getClientInfo().getStaffno();
            String appToken = AppMgr.getAppToken();
            String baseUrl = "https://portal.example/sidecar/";
            // The values are appended as they are, in a fixed order. The base URL is then put in
            // front and appended again as the appurl parameter.
            String workNativeUrl = "?agentId=YOUR_H5_APP_ID&system=h5&email=" + emailString + "&account=" + accountString + "&phone=" + userPhone + "&empCode=" + staffno + "&apptoken=" + appToken;
            workNativeUrl = baseUrl + workNativeUrl + "&appurl=" + baseUrl;

            // The web view receives the built URL with authentication off, an action bar shown,
            // and the same app id that is used in the query string.
            Intent intent = new Intent(FaceAttendanceActivity.this, RongXinWebViewUI.class);
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", workNativeUrl);
            intent.putExtra("com.yuntongxun.rongxin_authentication", false);
            intent.putExtra("com.yuntongxun.rongxin_actionbar", true);
            intent.putExtra("com.yuntongxun.rongxin_work_appid", "YOUR_H5_APP_ID");
            intent.putExtra("com.yuntongxun.EXTRA_H5_NEW", true);
            startActivity(intent);
        }
    }

    /**
     * Alternates between the two sets and re-posts itself every TIME_DELAY. It runs until
     * onDestroy removes it from the handler.
     */
    private Runnable mAnimRunnable = new Runnable() {
        @Override
        public void run() {

            if (mAnimStatus == 1) {
                mSet_2.start();
                mAnimStatus = 2;
            } else {
                mSet_1.start();
                mAnimStatus = 1;
            }

            mHandler.postDelayed(mAnimRunnable, TIME_DELAY);
        }
    };

    /**
     * The screen starts on the uncertified panel; the attendance panel appears only once the
     * face-upload callback reports true. The header photo is loaded only when both the URL and the
     * md5 are non-empty; otherwise an 18 dp placeholder is drawn from the account name. If there
     * is no client info, the image keeps its layout default.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.str_face_attendance));
        setNavigationOnClickListener(new FinishMenuListener(this));

        mUnCertifyParentLL = (LinearLayout) findViewById(R.id.face_attendance_un_certify_parent_ll);
        mAttendanceParentLL = (LinearLayout) findViewById(R.id.face_attendance_mid_parent_ll);

        mUnCertifyParentLL.setVisibility(View.VISIBLE);
        mAttendanceParentLL.setVisibility(View.GONE);

        mHeadImg = (ImageView) findViewById(R.id.face_attendance_head_img);
        RXClientInfo rxClientInfo = InviteUserManager.getClientInfo(false);
        final String accountString = AppMgr.getUserName();
        if (rxClientInfo != null) {
            if (!StringUtils2.isEmpty(rxClientInfo.getPhotourl()) && !StringUtils2.isEmpty(rxClientInfo.getPhotomd5())){
                GlideImageHelper.displayPhoto(getActivity(), rxClientInfo.getPhotourl(), rxClientInfo.getPhotomd5(), accountString,
                        rxClientInfo.getAccount(), mHeadImg);
            } else {
                mHeadImg.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(18, getActivity()),
                        Color.WHITE, accountString, Color.WHITE, rxClientInfo.getAccount()));
            }
        }

        mUserNameTv = (TextView) findViewById(R.id.face_attendance_name_tv);
        mUserNameTv.setText(AppMgr.getUserName());
        mCompanyTv = (TextView) findViewById(R.id.face_attendance_company_tv);
        // Fixed fallback text, used when there is no client info or its company name is empty.
        String comName = "保密";
        if (rxClientInfo != null && !StringUtils2.isEmpty(rxClientInfo.getCompanyname())) {
            comName = InviteUserManager.getClientInfo(false).getCompanyname();
        }
        mCompanyTv.setText(comName);

        mUpTimeTv = (TextView) findViewById(R.id.face_attendance_go_to_work_time_tv);
        mDownTimeTv = (TextView) findViewById(R.id.face_attendance_go_off_work_time_tv);
        mUpStatusImg = (ImageView) findViewById(R.id.face_attendance_up_status_img);
        mDownStatusImg = (ImageView) findViewById(R.id.face_attendance_down_status_img);

        mSpecTv = (TextView) findViewById(R.id.face_attendance_up_or_down_spec_tv);
        mTimeTv = (TextView) findViewById(R.id.face_attendance_up_or_down_time_tv);

        mPartLL = (LinearLayout) findViewById(R.id.face_attendance_part_ll);
        mPartLL.setOnClickListener(this);
        mLocIconImg = (ImageView) findViewById(R.id.face_attendance_loc_icon_tv);
        mLocationTv = (TextView) findViewById(R.id.face_attendance_location_tv);
        mManageTv = (TextView) findViewById(R.id.face_attendance_manage_tv);
        mManageTv.setOnClickListener(this);

        // Draws the "no clock-in" state (mStatus 0) until today's data arrives.
        updateStatusViews();

        // Both results come back later through these callbacks; nothing here waits for them.
        AttendanceApi.addFaceUploadListener(isUploadFaceListener);
        AttendanceApi.addTodayAttendanceListener(todayAttendanceDataListener);

    }

    /**
     * Re-posts itself every second. While not clocked in, the go-to-work label shows the running
     * time; after clocking in, the go-off label does. Once both are recorded, neither label is
     * touched, so the server times stay visible.
     */
    private Runnable mDateRunnable = new Runnable() {
        @Override
        public void run() {

            mTimeTv.setText(DateUtils2.formatCurrentTime("HH:mm:ss"));

            if (mStatus == 0) {
                mUpTimeTv.setText(DateUtils2.formatCurrentTime("HH:mm:ss"));
            }

            if (mStatus == 1) {
                mDownTimeTv.setText(DateUtils2.formatCurrentTime("HH:mm:ss"));
            }

            mHandler.postDelayed(mDateRunnable, 1000);

        }
    };

    /**
     * Removing both runnables stops them from re-posting themselves and updating views after the
     * activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mHandler.hasCallbacks(mDateRunnable)) {
            mHandler.removeCallbacks(mDateRunnable);
        }
        if (mHandler.hasCallbacks(mAnimRunnable)) {
            mHandler.removeCallbacks(mAnimRunnable);
        }
    }

    /**
     * Fetches today's record again on every return to the screen, for example after face capture,
     * so a clock-in made there shows up here.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (!bFirst) {
            AttendanceApi.addTodayAttendanceListener(todayAttendanceDataListener);
        } else {
            bFirst = false;
        }

    }

    /**
     * A null record means the attendance service could not answer, and only a toast is shown.
     * Times are shown without their first 11 characters, so a value laid out as a 10-character
     * date, a space and a time keeps only the time. The guards skip any value of 11 characters or
     * fewer.
     */
    private final AttendanceDataListener todayAttendanceDataListener = new AttendanceDataListener() {
        @Override
        public void onAttendanceData(WorkTimeInfo workTimeInfo) {
            if (workTimeInfo != null) {
                if (StringUtils2.isEmpty(workTimeInfo.getOnWorkTime()) && StringUtils2.isEmpty(workTimeInfo.getOffWorkTime())) { // 今日没有打卡记录
                    mStatus = 0;
                } else if (!StringUtils2.isEmpty(workTimeInfo.getOnWorkTime()) && !StringUtils2.isEmpty(workTimeInfo.getOffWorkTime())) {
                    mStatus = 2;
                    if (workTimeInfo.getOnWorkTime().length() > 11) {
                        mUpTimeTv.setText(workTimeInfo.getOnWorkTime().substring(11));
                        mUpTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
                    }
                    if (workTimeInfo.getOffWorkTime().length() > 11) {
                        mDownTimeTv.setText(workTimeInfo.getOffWorkTime().substring(11));
                        mDownTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
                    }
                } else {
                    // Reached when exactly one of the two times is empty.
                    mStatus = 1;
                    if (!StringUtils2.isEmpty(workTimeInfo.getOnWorkTime()) && workTimeInfo.getOnWorkTime().length() > 11) {
                        mUpTimeTv.setText(workTimeInfo.getOnWorkTime().substring(11));
                        mUpTimeTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
                    }
                }
                updateStatusViews();
            } else {
                ToastUtil2.showToastRes(R.string.atten_service_unavailable, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Success fetches today's record again so the icons and times reflect the new clock-in;
     * failure leaves the screen as it was apart from the toast.
     */
    private final ClockAddListener clockAddListener = new ClockAddListener() {
        @Override
        public void onClockAddSuccess() {
            dismissDialog();
            ToastUtil2.showToastRes(com.yuntongxun.plugin.login.R.string.face_auth_status_success, Toast.LENGTH_SHORT);
            AttendanceApi.addTodayAttendanceListener(todayAttendanceDataListener);
        }

        @Override
        public void onClockAddFailed() {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.login.R.string.face_auth_status_fail, Toast.LENGTH_SHORT);
            dismissDialog();
        }
    };

    /**
     * True starts location updates, the clock and the animations, and reveals the attendance
     * panel. False shows the uncertified panel and starts nothing.
     */
    private final BooleanCallback2 isUploadFaceListener = new BooleanCallback2() {
        @Override
        public void onChanged(boolean isFace) {
            if (isFace) {
                AttendanceLocator.getInstance().setLocationChangedListener(FaceAttendanceActivity.this);
                AttendanceLocator.getInstance().startLocationUpdates(FaceAttendanceActivity.this);
                mHandler.post(mDateRunnable);
                mUnCertifyParentLL.setVisibility(View.GONE);
                mAttendanceParentLL.setVisibility(View.VISIBLE);
                startAnimations();
            } else {
                mUnCertifyParentLL.setVisibility(View.VISIBLE);
                mAttendanceParentLL.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sets the flag that onClick checks. In range gives a blue button with a green pin; out of
     * range gives a red button with a gray pin and replaces the prompt with the out-of-range text.
     */
    private final OutOfRangeListener isOutOfRangeListener = new OutOfRangeListener() {
        @Override
        public void onOutOfRangeChanged(boolean inRange) {
            bInRange = inRange;
            if (bInRange) {
                mPartLL.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.cycle_blue_bg);
                mLocIconImg.setImageResource(com.yuntongxun.plugin.location.R.drawable.location_icon_green);
                updateStatusViews();
            } else {
                mPartLL.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.cycle_red_bg);
                mLocIconImg.setImageResource(com.yuntongxun.plugin.location.R.drawable.location_icon_gray);
                mSpecTv.setText(getString(R.string.str_out_of_range));
            }
        }
    };

}
