/*
 * Lets the user type a screen code, resolves it through the SDK conference manager to a device
 * user, and sends that user a signed push message carrying a screen-mirroring request. The same
 * activity also handles screen sharing. A media-projection result starts sharing, then overlay
 * permission is checked so a floating stop-share service can run. A local broadcast asks the
 * activity to join a conference, and this instance acts on it only once. onCreate wires the views,
 * the click listener and the broadcast receiver, and onDestroy unregisters the receiver.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.base.ConferenceBasePresenterActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.CaptureScreenService;
import com.yuntongxun.plugin.conference.threeTee.StopScreenShareService;

import java.util.ArrayList;

import app.core.ApiRequestHelper;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.BasePresenter;
import app.core.GetPushMsgRequest;
import app.core.CallbackDispatcher;
import app.core.JsonSerializer;
import app.core.Logger;
import app.core.MeetingPresenter;
import app.core.MirrorRequest;
import app.core.ScreenMirrorCallback;
import app.core.StringUtils;
import app.core.SwitchRunnable3;
import app.core.TaskStack;
import app.core.TitleBar;
import app.core.ToastUtil;
import app.core.UserInfo;

@Route(path = "/plugin_conference/ytxMeetingControlActivity")
public class MeetingControlActivity extends ConferenceBasePresenterActivity implements View.OnClickListener {
    private Button btnControl;
    private ConfEditText etScreenNum;
    /**
     * Request codes 101 and 102 let onActivityResult tell the projection result apart from the
     * return from the overlay-permission settings page that performCappingTasks opens. They must
     * stay distinct.
     */
    private static final int MEDIA_PROJECTION_REQUEST_CODE = 100 + 1;
    private static final int STOP_SCREEN_SHARE_REQUEST_CODE = 100 + 2;

    /**
     * Set by the first join broadcast and never reset in this class, so every later broadcast to
     * the same instance is ignored.
     */
    private boolean isHandleJoin;
    public static final int DEFAULT_CODE = 0;
    private static final String TAG = "MeetingControlActivity";
    /**
     * Sent as the prefix "customtype=620," of the message domain in every control push built by
     * getPushControlMsg.
     */
    private static final String CUSTOM_TYPE = "620";
    private static final String REQUEST = "StartScreenMirroring";

    /**
     * Creates the MeetingPresenter lazily on the first call and returns the same one afterwards.
     * The cast assumes mPresenter was only ever set here.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) mPresenter;
    }

    @Override
    public final void initView() {
        // setupNavigationBar looks up R.id.ll_meeting_control, so initView must run after
        // setContentView, which is the order onCreate uses.
        setupNavigationBar();
        btnControl = findViewById(R.id.btn_control);
        etScreenNum = findViewById(R.id.et_screen_number);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_meeting_control;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK projection result starts sharing; a cancelled or denied request leaves
        // everything unchanged.
        if (requestCode == MEDIA_PROJECTION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // From Android 10 (Q) on, the platform requires media projection to run inside a
                // foreground service, so the result code and data go to CaptureScreenService.
                // Older versions pass them straight to ConferenceService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent captureIntent = new Intent(this, CaptureScreenService.class);
                    //  开启位于通知栏的前台服务
                    captureIntent.putExtra("code_screen", resultCode);//结果code
                    captureIntent.putExtra("data_screen", data);//结果数据
                    startForegroundService(captureIntent);
                } else {
                    ConferenceService.getInstance().startScreenShare(resultCode, data);
                }
                //  申请悬浮窗权限
                performCappingTasks();
            }
        } else if (requestCode == STOP_SCREEN_SHARE_REQUEST_CODE) {
            // The settings page's resultCode is ignored; the overlay permission is read again, and
            // the stop-share flow starts only if it was granted.
            if (Settings.canDrawOverlays(this)) {
                //  开启位于屏幕的停止共享界面
                performCappingTasks();
            }
        }

    }

    /**
     * 悬浮窗权限申请
     */
    private void performCappingTasks() {
        // With overlay permission, this starts StopScreenShareService, sets showMiniWindow and
        // posts SwitchRunnable3 to the UI thread after 500 ms. Without it, the system
        // overlay-permission page opens. Its return arrives as STOP_SCREEN_SHARE_REQUEST_CODE and
        // calls this method again, so the service starts only once permission exists.
        if (Settings.canDrawOverlays(this)) {
            startForegroundService(new Intent(this, StopScreenShareService.class));
            ConferenceService.getInstance().showMiniWindow = true;
            ECHandlerHelper.postDelayedRunnOnUI(new SwitchRunnable3(this, 10), 500L);
            return;
        }
        // The "package:" URI opens the overlay settings for this app's own package rather than the
        // full app list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, STOP_SCREEN_SHARE_REQUEST_CODE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_control) {
            // An empty code shows a toast and returns before any lookup is made.
            if (etScreenNum != null && etScreenNum.getText().toString().length() <= 0) {
                ToastUtil.showError(getString(R.string.conf_please_enter_control_screen_number), 0);
                return;
            }
            // Makes sure the presenter exists before the lookup; the returned value is not kept.
            getPresenter();
            String code = etScreenNum.getText().toString();
            // The lookup result is JSON parsed into UserInfo. A null object and an empty userId
            // both produce the same control-number error. Otherwise the control push goes to that
            // userId. The ECError argument is never examined.
            ECConferenceManager.onGetConferenceDeviceFromCodeListener listener = new ECConferenceManager.onGetConferenceDeviceFromCodeListener() {
                @Override
                public void onGetConferenceDeviceFromCode(ECError error, String result) {
                    UserInfo info = new JsonSerializer().fromJson(UserInfo.class, result);
                    if (info == null) {
                        ToastUtil.showError(getString(R.string.conf_control_number_error), 0);
                        return;
                    }
                    String account = info.getAccount();
                    if (StringUtils.isEmpty(account)) {
                        ToastUtil.showError(getString(R.string.conf_control_number_error), 0);
                        return;
                    }
                    getPushControlMsg(MeetingControlActivity.this, account);
                }
            };
            ECConferenceManager conferenceManager = ECDevice.getECConferenceManager();
            // When the SDK manager is unavailable, the listener is called synchronously with a
            // locally built error (code 400) and a null result, so every failure takes the same
            // callback path.
            if (conferenceManager != null && !StringUtils.isEmpty(code)) {
                conferenceManager.getConferenceDeviceFromCode(code, listener);
                return;
            }
            ECError error = new ECError();
            error.errorCode = 400;
            listener.onGetConferenceDeviceFromCode(error, null);
        }
    }

    /**
     * 控屏
     *
     * @param context   上下文
     * @param receivers 接受者
     */
    public void getPushControlMsg(Context context, String receivers) {
        // The sender is the account returned by AppMgr.getUserId(). SeeMoreConfMemberUI compares the same
        // value to keep the user from deleting themselves.
        String sender = AppMgr.getUserId();
        GetPushMsgRequest request = new GetPushMsgRequest();
        request.setDefaultPushType();
        request.setAppId(AppConfig.APP_ID);
        request.setSender(sender);
        // The push always targets exactly one receiver, the userId resolved from the screen code.
        ArrayList<String> receiver = new ArrayList<>();
        receiver.add(receivers);
        request.setReceiver(receiver);
        // The message type is fixed at "26", and the content is the localized control text.
        request.setMsgType("26");
        request.setMsgContent(context.getString(R.string.conf_control_meeting));
        // The domain is "customtype=620," followed by the MirrorRequest string. The request is
        // built from the current millisecond time, so each control request carries its own
        // timestamp.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("customtype=");
        stringBuilder.append(CUSTOM_TYPE);
        stringBuilder.append(",");
        stringBuilder.append(new MirrorRequest(String.valueOf(System.currentTimeMillis())).toString());
        request.setMsgDomain(stringBuilder.toString());
        // Sends the request as a signed call; ScreenMirrorCallback receives the response along
        // with the activity and the receiver's id.
        ApiRequestHelper.requestSignedCall(request, new ScreenMirrorCallback(MeetingControlActivity.this, receivers));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with TaskStack before the layout is set.
        TaskStack.getInstance().onActivityCreate(this);
        // The content view must be set before initView, since findViewById returns null for views
        // not yet inflated.
        setContentView(R.layout.activity_meeting_control);
        initView();
        etScreenNum.addTextChangedListener(myWatcher);
        btnControl.setOnClickListener(this);
        //  入会并共享屏幕
        IntentFilter filter = new IntentFilter("com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_AND_SHARE_SCREEN");
        // Registered as a local broadcast receiver; the unregister in onDestroy must stay paired
        // with this call so the receiver does not outlive the activity.
        AppContextHolder.registerLocalReceiver(receiver, filter);
    }

    private final TextWatcher myWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate; without it, the receiver would keep a reference to
        // this destroyed activity.
        AppContextHolder.unregisterLocalReceiver(receiver);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e(TAG, "onReceive: " + isHandleJoin);
            // Only the first join broadcast is handled; the flag is set before joining, so a
            // second broadcast that arrives while the join is still in flight is also dropped.
            if (isHandleJoin) {
                return;
            }
            isHandleJoin = true;
            // getStringExtra returns null when "confId" is absent, and that null is passed to
            // joinConference unchanged.
            String confId = intent.getStringExtra("confId");
            Logger.e(TAG, "joinConference: " + confId);
            ConferenceService.getInstance().joinConferenceSimple(confId, "", 4, new CallbackDispatcher(MeetingControlActivity.this, 10));
        }
    };

    @Override
    public final void setupNavigationBar() {
        // The title bar is built inside ll_meeting_control with both right icons hidden; the left
        // icon finishes the activity, the same as the iv_back branch in onClick.
        ViewGroup rootView = findViewById(R.id.ll_meeting_control);
        TitleBar.Builder builder = new TitleBar.Builder(this, rootView);
        builder.setTitle(getString(R.string.conf_meeting_control_screen));
        builder.enableBoldTitle();
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.showTitle();
        builder.showLeftIcon();
        builder.setLeftOnClickListener(view -> finish());
        builder.build();
    }

}
