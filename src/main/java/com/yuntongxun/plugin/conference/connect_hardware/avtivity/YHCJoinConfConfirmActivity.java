/*
 * Confirms joining a conference from a hardware device and then drives the join. onCreate binds
 * four required views and reads the room parcelable and a conference id from the intent; when that
 * id is set, it switches the texts to hardware wording. The static lambda methods are result
 * handlers that act on the activity passed in. joinConference$lambda2 either switches the hardware
 * on for a known conf ID or fetches conference info. onConfInfoReceived$lambda3 then decides
 * between joining at once and asking for a password through YHCControlPwdActivity, whose result
 * comes back on request code 16. The error handlers clear the shared ConfManager conf id on any
 * code other than 200.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.conference.bean.ConfRoomBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.AppContextHolder;
import app.core.CallbackDispatcher;
import app.core.ConfConfirmBinding;
import app.core.ConfInfoCallback;
import app.core.ConfManager;
import app.core.DelegatingClickListener;
import app.core.ConferenceManager;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.Preconditions;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ViewBindingUtils;
import app.core.ViewCallbackDispatcher;

public final class YHCJoinConfConfirmActivity extends ECSuperActivity {
    private ConfConfirmBinding binding;

    public static final ConfirmCompanion Companion = new ConfirmCompanion();
    private final String TAG;
    /**
     * Starts as an empty bean and is replaced in onCreate by the intent's parcelable after a null
     * check, so the handlers do not read null here.
     */
    private ConfRoomBean confRoomBean;
    /**
     * Empty until onCreate. An empty value keeps the layout's default texts and makes
     * joinConference$lambda2 skip the info fetch.
     */
    private String confId;
    /**
     * Intent extra key for the conference id, read in onCreate.
     */
    public static final String confID = "YHCHardWareActivity.ConfId";

    public YHCJoinConfConfirmActivity() {
        this.TAG = "YHCJoinConfConfirmActivity";
        this.confRoomBean = new ConfRoomBean();
        this.confId = "";
    }

    @Override
    public final int getLayoutId() {
        // Returns the same layout that onCreate inflates itself to build the binding.
        return R.layout.activity_yhc_join_conf_confirm;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_yhc_join_conf_confirm, null, false);
        // viewId tracks the last id looked up, so the final throw can name the view that was
        // missing.
        int viewId = R.id.yhc_conf_confirm_image;
        ImageView confirmImageView = (ImageView) ViewBindingUtils.findChildViewById(viewId, rootView);
        if (confirmImageView != null) {
            viewId = R.id.yhc_conf_confirm_str;
            TextView confirmStrView = (TextView) ViewBindingUtils.findChildViewById(viewId, rootView);
            if (confirmStrView != null) {
                viewId = R.id.yhc_conf_confirm_substr;
                TextView confirmSubstrView = (TextView) ViewBindingUtils.findChildViewById(viewId, rootView);
                if (confirmSubstrView != null) {
                    viewId = R.id.ytx_join_conf_enter;
                    Button enterButton = (Button) ViewBindingUtils.findChildViewById(viewId, rootView);
                    if (enterButton != null) {
                        ConfConfirmBinding newBinding = new ConfConfirmBinding((LinearLayout) rootView,
                                confirmImageView, confirmStrView, confirmSubstrView, enterButton);
                        this.binding = newBinding;
                        this.setContentView(newBinding.getRootView());
                        Parcelable parcelableExtra = this.getIntent().getParcelableExtra(YHCHardWareActivity.confRoomBean);
                        // The room extra, stored under YHCHardWareActivity's key, is checked for
                        // null before the cast replaces the default bean.
                        Preconditions.checkNotNull(parcelableExtra);
                        this.confRoomBean = (ConfRoomBean) parcelableExtra;
                        // A missing extra falls back to an empty string, so the later isEmpty and
                        // length checks always have a value to test.
                        String extraConfId = this.getIntent().getStringExtra(confID);
                        this.confId = extraConfId != null ? extraConfId : "";
                        Logger6.logDebugTagged(this.TAG, "接收到数据：" + this.confRoomBean);
                        this.setTitle(this.getString(R.string.yhc_str_meeting_confirm));
                        // The hardware-join wording, the empty-conference image and the room name
                        // as subtitle apply only when a conference id came in; otherwise the
                        // layout's own texts stay.
                        if (!TextUtils.isEmpty(this.confId)) {
                            ConfConfirmBinding currentBinding = this.binding;
                            View confirmImage = currentBinding != null ? currentBinding.yhcConfConfirmImage : null;
                            if (confirmImage != null) {
                                confirmImage.setBackground(this.getResources().getDrawable(R.drawable.yhc_hd_conf_empty));
                            }

                            currentBinding = this.binding;
                            TextView confirmStr = currentBinding != null ? currentBinding.yhcConfConfirmStr : null;
                            if (confirmStr != null) {
                                confirmStr.setText(this.getString(R.string.yhc_str_use_hardware_join));
                            }

                            currentBinding = this.binding;
                            TextView confirmSubstr = currentBinding != null ? currentBinding.yhcConfConfirmSubstr : null;
                            if (confirmSubstr != null) {
                                confirmSubstr.setText(String.valueOf(this.confRoomBean.getConfName()));
                            }

                            currentBinding = this.binding;
                            TextView enterText = currentBinding != null ? currentBinding.ytxJoinConfEnter : null;
                            if (enterText != null) {
                                enterText.setText(this.getString(R.string.yhc_str_confirm_hardware_join));
                            }
                        }

                        ConfConfirmBinding enterBinding = this.binding;
                        Button enter = enterBinding != null ? enterBinding.ytxJoinConfEnter : null;
                        if (enter != null) {
                            // The enter button is wired in both cases, with a
                            // DelegatingClickListener holding this activity and the integer 21.
                            enter.setOnClickListener(new DelegatingClickListener(this, 21));
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view references once the activity is destroyed.
        this.binding = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is the password screen started in onConfInfoReceived$lambda3. Without data
        // the result is ignored and this screen stays open.
        if (data != null && requestCode == 16) {
            // A missing resultCode extra reads as 0, so it also clears the shared conf id. For
            // example, 200 keeps the id, while 403 or an absent value clears it.
            if (data.getIntExtra("resultCode", 0) != 200) {
                ConfManager.getInstance().setConfId("");
            }

            // The isFinishing check avoids calling finish again when the activity is already
            // closing.
            if (!this.isFinishing()) {
                this.finish();
            }
        }

    }

    /**
     * Stores confId both in ConfManager and on the bean before sending, because the command reads
     * the id back from the bean. The target is the hardware user id, or the device user id when
     * the hardware id is empty.
     */
    public final void startJoinConference(ConfRoomBean confRoomBean, String confId) {
        ConfManager.getInstance().setConfId(confId);
        confRoomBean.setConfID(confId);
        ConferenceManager.getInstance().sendTextCommand(StringUtils2.isEmpty(confRoomBean.getHardwareUserId()) ? confRoomBean.getDeviceUserId() : confRoomBean.getHardwareUserId(), confRoomBean.getConfID(), "", new CallbackDispatcher(this, 20));
    }

    /**
     * A conf ID already on the bean sends the switch command to the hardware at once. Otherwise
     * the intent's conference id drives an info fetch behind a posting dialog. When both are
     * empty, nothing happens.
     */
    public static final void joinConference$lambda2(YHCJoinConfConfirmActivity activity) {
        if (activity.confRoomBean.getConfID().length() > 0) {
            ConfManager.getInstance().setConfId(activity.confRoomBean.getConfID());
            ConferenceManager.getInstance().sendSwitchCommand(StringUtils2.isEmpty(activity.confRoomBean.getHardwareUserId()) ? activity.confRoomBean.getDeviceUserId() : activity.confRoomBean.getHardwareUserId(), true, new ViewCallbackDispatcher(activity, 20));
        } else {
            if (activity.confId.length() > 0) {
                activity.showPostingDialog(activity.getString(R.string.yh_join_ing));
                // onConfInfoReceived$lambda3 begins by dismissing this dialog.
                ConferenceService.getConferenceInfo(activity.confId, new ConfInfoCallback(activity, 2));
            }
        }

    }

    /**
     * The activity finishes on every code, including 200; only codes other than 200 clear the
     * shared conf id and show the server error toast.
     */
    public static final void onHardWareJoinError$lambda0(YHCJoinConfConfirmActivity activity, int code) {
        if (code != 200) {
            ConfManager.getInstance().setConfId("");
            ToastUtil.showStringRes(com.yuntongxun.plugin.common.R.string.errormsg_server);
        }

        Logger6.logDebugTagged(activity.TAG, "hardWare join conf error is " + code);
        activity.finish();
    }

    /**
     * Unlike the hardware error handler, a failing code keeps the screen open and shows the server
     * error text with the code appended; for example, code 500 shows the message followed by 500.
     * Only 200 stores the code on the bean and finishes.
     */
    public static final void onRegisterConfResult$lambda1(YHCJoinConfConfirmActivity activity, int code) {
        LogHelper.logWithCode(code, "CONF_CONFIRM_FLUTTER onActionResult is ", activity.TAG);
        if (code != 200) {
            ConfManager.getInstance().setConfId("");
            ToastUtil.showInfo(AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.errormsg_server) + code);
        } else {
            activity.confRoomBean.setResultCode(code);
            Logger6.logDebugTagged(activity.TAG, "request regist  conf error is " + code);
            activity.finish();
        }

    }

    /**
     * Closes the posting dialog first in every case; info is read only when errorCode is 200.
     */
    public static final void onConfInfoReceived$lambda3(YHCJoinConfConfirmActivity activity, ECError error, ECConferenceInfo info) {
        activity.dismissDialog();
        Logger6.logDebug("--------------------\u786c\u4ef6\u53c2\u4f1a: " + error.errorCode);
        if (error.errorCode == 200) {
            // Joins at once when the conference has a password or its state lacks flag 512. Only a
            // password-less conference that carries that flag goes on to the password screen.
            if (!TextUtils.isEmpty(info.getPassword()) || !ConferenceService.hasFlag(info.getState(), 512)) {
                activity.startJoinConference(activity.confRoomBean, activity.confId);
                return;
            }

            Intent intent = new Intent(activity, YHCControlPwdActivity.class);
            // The password screen gets the hardware user id, falling back to the device user id
            // when the hardware id is empty, the same choice startJoinConference makes.
            boolean noHardwareUserId = StringUtils2.isEmpty(activity.confRoomBean.getHardwareUserId());
            String userId = activity.confRoomBean.getDeviceUserId();
            if (!noHardwareUserId) {
                userId = activity.confRoomBean.getHardwareUserId();
            }

            intent.putExtra("hardwareUserId", userId).putExtra("confId", activity.confId);
            // Request code 16 routes the password screen's result to onActivityResult above.
            activity.startActivityForResult(intent, 16);
        } else {
            // Any error code other than 200 still goes on to join with the stored room and id.
            activity.startJoinConference(activity.confRoomBean, activity.confId);
        }

    }

    /**
     * Empty holder with a private constructor; Companion is its only instance.
     */
    public static final class ConfirmCompanion {
        private ConfirmCompanion() {
        }

    }
}
