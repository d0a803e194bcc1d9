/*
 * Keeps one process-wide manager that lazily creates and then reuses a single call helper and a
 * single mini-window manager. startCall is the entry point for outgoing calls: it first checks the
 * active network, and if there is none it shows a tip dialog and stops; otherwise it packs the
 * call parameters into an Intent. On Wi-Fi that Intent goes straight to the shared call helper. On
 * any other network a confirmation dialog is shown, and the Intent and avatar loader are handed to
 * its confirm listener. isInCallOfType reads the same shared helper to report whether the held
 * call is video or not.
 */
package com.yuntongxun.plugin.voip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import app.core.AvatarLoader;
import app.core.BackwardSupportUtil;
import app.core.DialogHelper;
import app.core.Logger6;
import app.core.NoOpDialogListener;
import app.core.StringUtils2;
import app.core.VoipApi;
import app.core.VoipHolder;

/**
 * Voip 插件入口，持有通话帮助类和小窗管理类的单例。
 */
public class VoipManager {
    public static final String ACTION_CALL = "com.yuntongxun.rongxin.intent.ACTION_VOICE_CALL"; //Intent Action
    static final String EXTRA_PHONE_NUMBER = "com.yuntongxun.rongxin.CALL_PHONE_NUMBER";
    static final String EXTRA_USERNAME = "com.yuntongxun.rongxin.CALL_USERNAME";
    static final String EXTRA_OUT_CALL = "com.yuntongxun.rongxin.CALL_OUT";
    static final String EXTRA_CALL_BACK = "com.yuntongxun.rongxin.CALL_BACK";
    static final String EXTRA_CALL_SOURCE = "com.yuntongxun.rongxin.CALL_SOURCE";
    static final String EXTRA_CALL_NUMBER = "com.yuntongxun.rongxin.CALL_NUMBER";

    static final String TAG = "Voip";
    /**
     * Created eagerly, and the shown code never sets it back to null, so the null branches in the
     * static getters fall through to getInstance.
     */
    private static VoipManager ourInstance = new VoipManager();
    /**
     * Created on first use by getCallHelper and read directly by isInCallOfType, which returns
     * false until getCallHelper has run at least once.
     */
    private CallService mHelper;
    private VoipVoiceMiniManager mVoipVoiceMiniManager;
    private VoipManager.PluginParams mVoIPPluginParams;


    private VoipManager() {
    }

    /**
     * 音视频插件责任类。
     */
    public static CallService getCallHelper() {
        if (ourInstance == null) {
            ourInstance = getInstance();
        }
        if (getInstance().mHelper == null) {
            getInstance().mHelper = new CallService();
		}
		// Runs on every call, not just on creation, so VoipHolder is refreshed with the shared
		// helper whenever any code asks for it.
		VoipHolder.setVoip(ourInstance.mHelper);
        return getInstance().mHelper;
    }

    public static VoipVoiceMiniManager getVoipVoiceMiniManager() {
        if (ourInstance == null) {
            ourInstance = getInstance();
        }
        if (getInstance().mVoipVoiceMiniManager == null) {
            getInstance().mVoipVoiceMiniManager = new VoipVoiceMiniManager();
        }
        return getInstance().mVoipVoiceMiniManager;
    }

    public static VoipManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new VoipManager();
        }
        return ourInstance;
    }

    /**
     * 当前是否是指定类型的 Call 的状态，根据参数 call 的类型，判断当前的通话类型是否是指定的类型，
     * 如果是就返回 true，否则返回 false。
     *
     * @param call true holdingCallState = VIDEO
     */
    public static boolean isInCallOfType(boolean call) {
        // Returns false when there is no helper or no call is held; otherwise it compares the flag
        // with whether the entry's type is VIDEO. For example, call=false with a non-VIDEO entry
        // gives true, and call=true with the same entry gives false.
        return ourInstance != null && ourInstance.mHelper != null
                && ourInstance.mHelper.isHoldingCallState()
                && (call == (ourInstance.mHelper.getCallEntry().mCallType == ECVoIPCallManager.CallType.VIDEO));
    }

    /**
     * 呼叫开始。
     *
     * @param context      上下文
     * @param callType     通话类型
     * @param nickname     昵称
     * @param numberOrVoip 手机号或者 VoIP 号
     * @param phoneNumber  手机号
     * @param sourceWhere  调用的源头
     * @param callBack     是否是回拨
     * @param listener     非 WiFi 提示中确认呼叫时使用
     */
    public static void startCall(Context context, ECVoIPCallManager.CallType callType,
                                 String nickname, String numberOrVoip, String phoneNumber,
                                 String sourceWhere, boolean callBack,
                                 AvatarLoader listener) {
        // Stays false if the connectivity lookup throws or there is no active network, so any
        // failure is treated as offline and leads to the tip dialog.
        boolean isNetworkConnected = false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // 获取当前网络的连接是否可用
                isNetworkConnected = networkInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isNetworkConnected) {
            String title = context.getString(com.yuntongxun.plugin.common.R.string.app_tip);
            String tip = context.getString(R.string.voip_load_failed_network);
            RXAlertDialog alertDialog = null;
            // For an Activity that is finishing, the dialog is never built, so alertDialog stays
            // null and nothing is shown; any other context always gets the dialog.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    alertDialog = DialogHelper.showOkDialog(context, title, tip, null);
                }
            } else {
                alertDialog = DialogHelper.showOkDialog(context, title, tip, null);
            }
            if (alertDialog != null) {
                alertDialog.show();
            }
        } else {
            Intent intent = new Intent();
            // The keys are written as literals that equal the EXTRA_ constants above, except the
            // call-type key, which has no constant here; any receiver must use the same strings.
            intent.putExtra("com.ccp.phone.call_type", callType);
            intent.putExtra("com.yuntongxun.rongxin.CALL_NUMBER", numberOrVoip);
            if (sourceWhere != null) {
                intent.putExtra("com.yuntongxun.rongxin.CALL_SOURCE", sourceWhere);
            }
            // Falls back to the phone number as the display name when nickname is null or empty
            // according to StringUtils2.
            intent.putExtra("com.yuntongxun.rongxin.CALL_USERNAME", !StringUtils2.isNullOrEmpty(nickname) ? nickname : phoneNumber);
            if (!BackwardSupportUtil.isEmpty(phoneNumber)) {
                intent.putExtra("com.yuntongxun.rongxin.CALL_PHONE_NUMBER", phoneNumber);
            }
            // The out flag is always true on this path, while the callBack argument is passed
            // through unchanged.
            intent.putExtra("com.yuntongxun.rongxin.CALL_OUT", true);
            intent.putExtra("com.yuntongxun.rongxin.CALL_BACK", callBack);

            // Connectivity is queried a second time. A missing service or active network leaves
            // this false, which routes the call to the confirmation dialog rather than starting it
            // directly.
            boolean isWiFiActive = false;
            if (context != null && context.getSystemService(Context.CONNECTIVITY_SERVICE) != null) {
                NetworkInfo activeInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeInfo != null) {
                    isWiFiActive = activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
            if (isWiFiActive) {
                Logger6.logVerboseTagged(VoipManager.TAG, "startCallAction TencentTUIUtils TencentTRC callType = " + callType + ",nickname = " + nickname + ",contactId = " + numberOrVoip + ",phoneNumber = " + phoneNumber);
				// On Wi-Fi the call starts with no prompt. Going through getCallHelper creates and
				// registers the helper if it does not exist yet.
				VoipManager.getCallHelper().startOutgoingCall(intent);
            } else {
                // 当前是否是视频通话
                boolean callVideo = callType == ECVoIPCallManager.CallType.VIDEO;
                int warn = callVideo ? R.string.voip_not_wifi_warnning_message : R.string.voip_not_wifi_voice_warnning_message;
                // The call is not started here. Confirming runs StartCallConfirmListener with the
                // prepared intent and avatar loader, and cancelling goes to NoOpDialogListener;
                // the warning text depends on whether the call is video or voice.
                RXAlertDialog alertDialog = DialogHelper.showHtmlDialog(context,
                        context.getString(com.yuntongxun.plugin.common.R.string.app_tip), context.getString(warn),
                        new StartCallConfirmListener(intent, listener), new NoOpDialogListener());
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }
        }
    }


    /**
     * 音视频插件参数类。
     *
     */
    public static class PluginParams {
        private boolean mOpenRecordMicrophone;
        private VoipApi mVoIPCallback;
    }
}
