/*
 * Starts calls to contacts by several routes. It places VoIP video, voice and direct calls through
 * VoipManager and checks the needed permissions first. startSystemCall hands a call to the system
 * dialer and records it in the local call log. Instances show a dialog that lets the user pick a
 * call type for up to three numbers.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

/**
 * 拨打电话帮助类
 */
public final class CallHelper2 {

    private static final String TAG;

    private RXAlertDialog mDialog;
    private boolean isExpand = false;
    private TextView directCall;
    private TextView backCall;
    private TextView freeCall;
    private TextView commonCall;
    private LinearLayout ll_introduce;
    private TextView chooseCallType;
    private Context mActivity;
    public static final int DEFAULT_CODE;

    static {
        // Set in the static block, together with TAG, which is the simple class name.
        DEFAULT_CODE = 0;
        Logger6 logger = Logger6.INSTANCE;
        TAG = CallHelper2.class.getSimpleName();
    }

    public CallHelper2(Context context) {
        this.mActivity = context;
    }

    /**
     * 视频通话
     */
    public static void callVideo(Context context, String displayName, String account) {
        // The video call starts only after the permission check. Missing camera and storage
        // permissions are requested with request code 19 and no call is placed.
        String[] permissions = PermissionActivity.needPermissionsCameraExternal;
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            PermissionUtils.requestPermissions(context, context.getString(R.string.rationaleCameraExternal), 19, permissions);
        } else {
            VoipManager.startCall(context, ECVoIPCallManager.CallType.VIDEO, displayName, account, account, "@chat", false, AvatarLoader.getInstance());
        }
    }

    /**
     * 语音通话
     */
    public static void callVoice(Context context, String account, String number, String displayName, String sourceWhere) {
        // No voice call starts during a conference; a toast is shown instead. If permissions are
        // missing, the user is asked for them (request code 20) and no call is placed.
        if (AppConfig.isConferenceing) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.dial.R.string.ytx_is_conferencing, 0);
        } else {
            String[] permissions = PermissionActivity.needPermissionsVoiceExternal;
            if (!PermissionUtils.hasPermissions(context, permissions)) {
                PermissionUtils.requestPermissions(context, context.getString(R.string.rationaleVoiceExternal), 20, permissions);
            } else {
                VoipManager.startCall(context, ECVoIPCallManager.CallType.VOICE, displayName, account, number, sourceWhere, false, AvatarLoader.getInstance());
            }
        }
    }

    /**
     * 直拨呼叫
     */
    public static void callDirect(Context context, String number, String displayName) {
        String[] permissions = PermissionActivity.needPermissionsVoiceExternal;
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            PermissionUtils.requestPermissions(context, context.getString(R.string.rationaleVoiceExternal), 20, permissions);
        } else {
            VoipManager.startCall(context, ECVoIPCallManager.CallType.DIRECT, displayName, number, number, null, false, AvatarLoader.getInstance());
        }
    }

    /**
     * 记录本地拨打记录
     *
     * @param account 拨打号码
     */
    public static void logCallRecord(String account) {
        String phoneNumber = account;
        String sipAccount = phoneNumber;

        // If a cached employee matches the account, the SIP account becomes that employee's mtel,
        // while the phone number keeps the value passed in.
        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(account);
        if (null != employee) {
            sipAccount = employee.getMtel();
        }

        VoipCall voipCall = new VoipCall();
        voipCall.setSipAccount(sipAccount);
        voipCall.setPhoneNumber(phoneNumber);
        // The date is stored as the current time in milliseconds, as a string. The duration is "0"
        // because no call time is known.
        voipCall.setDate("" + System.currentTimeMillis());
        voipCall.setCallType(2);
        voipCall.setVoipType(4);
        voipCall.setDuration("0");

        VoipDaoCache.getInstance().insert(voipCall);
        // Notifies receivers of this local action once the record is inserted, so they can reload
        // the call log.
        AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.CASIntent.ACTION_CALL_LOG_INIT");
    }

    /**
     * 系统拨打电话
     */
    public static void startSystemCall (Context context, String account) {
        try {
            RXEmployee employee = EmployeeManager.getInstance().getEmployee(account, false);
            // The dialed number is the employee's mtel when the account matches an employee;
            // otherwise it is the account itself.
            String number = (employee != null) ? employee.getMtel() : account;

            logCallRecord(number);
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            // The new-task flag lets the call start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure here shows an error toast; this includes the database lookup, the log
            // insert and starting the call, for example without call permission or without a
            // dialer.
            ToastUtil2.showToastRes(R.string.toast_call_phone_error, 0);
        }
    }

    /**
     * 拨打方式选择
     *
     * @param number 拨打号码
     */
    public final void showCallTypeDialog(String number, String secondNumber, String thirdNumber) {
        // An empty first number shows a toast and opens no dialog. The second and third numbers
        // are passed on even when empty.
        if (StringUtils2.isEmpty(number)) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.dial.R.string.input_filter, 0);
            return;
        }
        try {
            StringUtils2.isEmpty(secondNumber);

            CallTypeDialog dialog = new CallTypeDialog(this.mActivity, new String[]{number, secondNumber, thirdNumber});
            // The selection is handled by a ScrollWrapper that wraps this helper.
            dialog.setOnSelectCallTypeListener(new ScrollWrapper(this));
            dialog.show();
        } catch (Exception e) {
            Logger6.logDebug(e.toString());
        }
    }
}
