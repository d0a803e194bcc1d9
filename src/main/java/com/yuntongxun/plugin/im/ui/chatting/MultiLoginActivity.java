/*
 * Shows a screen for an account that is also signed in on another device, named by the
 * "deviceName" extra, with controls to mute, send a file and log that device out. onCreate reads
 * the intent, starts two asynchronous queries (group status and online devices) whose callbacks
 * are given this activity, and wires each view to its own listener object. Public static helpers
 * read or change the activity's private fields from outside the class. The logout popup is built
 * lazily on the first showLogoutPopup call, so isMoreDevice and deviceType must be settled before
 * then; later calls reuse the same views and texts. sendLogoutMessage sends a command message to
 * the user's own account, broadcasts a local logout intent and closes the screen.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import app.core.MultiLoginPcLogoutListener;
import app.core.MultiLoginClickListener;
import app.core.MultiLoginDismissListener;
import app.core.MultiLoginGroupStatusCallback;
import app.core.BasePresenter;
import app.core.MultiLoginDeviceListener;
import app.core.ShareLocationApi;
import app.core.MultiLoginClickListener2;
import app.core.MultiLoginCloseListener;
import app.core.AppContextHolder;
import app.core.MultiLoginClickListener3;
import app.core.MultiLoginClickListener4;
import app.core.MultiLoginDismissListener2;
import app.core.AppConfig;
import app.core.MultiLoginWebLogoutListener;
import app.core.ContainerPopupWindow;
import app.core.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class MultiLoginActivity extends SuperPresenterActivity {
    private String deviceName;
    private ECDeviceType deviceType;
    private TextView multiLoginInfoTv;
    private TextView logoutBtn;
    /**
     * Current mute state, written only through setMuteOn; showMuteDialog picks its tip text and
     * button text from it at the moment it is called.
     */
    private boolean is_mute_on;
    /**
     * Starts false and can only become true through setMoreDevice; once true, a popup built
     * afterwards offers Web, PC and combined logout rows with fixed "PC"/"Web" labels instead of
     * deviceName.
     */
    private boolean isMoreDevice = false;
    private ImageView set_mute_iv;
    private ImageView pc_login_iv;
    private ContainerPopupWindow mPopupWindow;

    /* -------------弹框-------------*/
    private PopupWindow popupWindow;
    private TextView textView_web;
    private TextView textView_pc;
    private TextView textView_all;

    /**
     * Slide-in applied to popupView every time the popup is shown; built together with the popup.
     */
    private TranslateAnimation animation;
    private View popupView;
    private TextView textView_tip;

    /**
     * No presenter is supplied for this screen.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_multi_login;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取设备名称
        deviceName = getIntent().getStringExtra("deviceName");
        // deviceType may be absent; when it is null, the Web and PC rows of the popup stay hidden
        // unless isMoreDevice is set.
        deviceType = (ECDeviceType) getIntent().getSerializableExtra("deviceType");
        // A missing or empty device name leaves nothing to show, so the activity finishes, and the
        // return keeps the queries and view setup below from running.
        if (TextUtils.isEmpty(deviceName)) {
            finish();
            return;
        }

        hideActionBar();

        // Both requests complete asynchronously; the listener objects are handed this activity so
        // their results can be applied to it.
        ShareLocationApi.queryGroupStatus(AppConfig.REST_HOST, AppConfig.APP_ID, AppConfig.APP_TOKEN, new MultiLoginGroupStatusCallback(MultiLoginActivity.this));
        ECDevice.getOnlineMultiDevice(new MultiLoginDeviceListener(MultiLoginActivity.this));

        multiLoginInfoTv = (TextView) findViewById(R.id.multiLoginInfoTv);
        // The same device name is formatted into both the info text and the logout button label.
        multiLoginInfoTv.setText(getString(R.string.ytx_multi_login_info, deviceName));
        set_mute_iv = (ImageView) findViewById(R.id.set_mute_iv);
        pc_login_iv = (ImageView) findViewById(R.id.pc_login_iv);
        logoutBtn = (TextView) findViewById(R.id.logoutBtn);
        logoutBtn.setText(getString(R.string.ytx_multi_logout, deviceName));
        logoutBtn.setOnClickListener(new MultiLoginClickListener2(MultiLoginActivity.this));
        findViewById(R.id.closeIv).setOnClickListener(new MultiLoginCloseListener(MultiLoginActivity.this));
        findViewById(R.id.send_file_iv).setOnClickListener(new MultiLoginClickListener3(MultiLoginActivity.this));
        set_mute_iv.setOnClickListener(new MultiLoginClickListener4(MultiLoginActivity.this));
    }

    /**
     * Builds a confirmation dialog whose tip and positive button text depend on is_mute_on when
     * called; the positive button goes to MuteToggleListener, the negative one only cancels. The
     * dialog is attached to the activity through DialogHelper before it is shown.
     */
    public static void showMuteDialog(MultiLoginActivity multiLoginActivity) {
        // create alert dialog
        RXAlertDialog.Builder alertDialogBuilder = new RXAlertDialog.Builder(multiLoginActivity);
        alertDialogBuilder.setMessageRes(multiLoginActivity.is_mute_on ? com.yuntongxun.plugin.common.R.string.mute_on_tip : com.yuntongxun.plugin.common.R.string.mute_off_tip);
        alertDialogBuilder
                .setPositiveButtonRes(multiLoginActivity.is_mute_on ? com.yuntongxun.plugin.common.R.string.mute_on_notice : com.yuntongxun.plugin.common.R.string.mute_off_notice, new MuteToggleListener(multiLoginActivity));
        alertDialogBuilder.setColor(SkinCompatResources.getColor(multiLoginActivity, com.yuntongxun.plugin.common.R.color.text_imblue_blue1));
        alertDialogBuilder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
        RXAlertDialog alertDialog = alertDialogBuilder.create();

        DialogHelper.attachDialog(multiLoginActivity, alertDialog);

        // show it
        alertDialog.show();
    }

    /**
     * Builds a CMD message whose session and recipient are both the current user's own id, with
     * user data JSON holding sMsgType, online "0" and the given deviceType string.
     */
    public static void sendLogoutMessage(MultiLoginActivity multiLoginActivity, String deviceType) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.CMD);
        msg.setSessionId(AppMgr.getUserId());
        msg.setTo(AppMgr.getUserId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sMsgType", "20");
            jsonObject.put("online", "0");
            jsonObject.put("deviceType", deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.setUserData(jsonObject.toString());
        ECCmdMessageBody cmdBody = new ECCmdMessageBody("Log out");
        // The body is pushed to offline recipients but is neither synced nor saved, and is flagged
        // as a hint.
        cmdBody.setIsOfflinePush(true);
        cmdBody.setIsSyncMsg(false);
        cmdBody.setIsSave(false);
        // 是否是提示消息
        cmdBody.setIsHint(true);
        msg.setBody(cmdBody);

        // The command is wrapped as an RXMessage using its own session id before going through the
        // chat helper.
        IMChattingHelper.getInstance().sendRXMessage(RXMessage.fromECMessage(msg, -1L, msg.getSessionId()), true, false);

        // The broadcast and finish happen right after the send call, whatever the outcome of the
        // send.
        AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.ACTION_MULTI_LOGIN_OUT"));
        multiLoginActivity.finish();
    }

    public static void setMuteOn(MultiLoginActivity multiLoginActivity, boolean b) {
        multiLoginActivity.is_mute_on = b;
    }

    public static boolean isMuteOn(MultiLoginActivity multiLoginActivity) {
        return multiLoginActivity.is_mute_on;
    }

    public static ImageView getSetMuteIv(MultiLoginActivity multiLoginActivity) {
        return multiLoginActivity.set_mute_iv;
    }

    /**
     * One-way switch: nothing here resets the flag to false.
     */
    public static void setMoreDevice(MultiLoginActivity multiLoginActivity) {
        multiLoginActivity.isMoreDevice = true;
    }

    public static ImageView getPcLoginIv(MultiLoginActivity multiLoginActivity) {
        return multiLoginActivity.pc_login_iv;
    }

    public static String getDeviceName(MultiLoginActivity multiLoginActivity) {
        return multiLoginActivity.deviceName;
    }

    public static PopupWindow getPopupWindow(MultiLoginActivity multiLoginActivity) {
        return multiLoginActivity.popupWindow;
    }

    /**
     * Builds the popup on first use and shows it sliding up from the bottom; deviceName is only
     * read during that first build, so later calls show the texts and row visibility fixed at that
     * time.
     */
    public static void showLogoutPopup(MultiLoginActivity multiLoginActivity, String deviceName) {
        if (null == multiLoginActivity.popupWindow) {
            multiLoginActivity.popupView = View.inflate(multiLoginActivity, R.layout.popupwindow_logout, null);
            multiLoginActivity.popupWindow = new PopupWindow(multiLoginActivity.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            multiLoginActivity.popupWindow.setOnDismissListener(new MultiLoginDismissListener2(multiLoginActivity));
            // A non-null background together with focusable and outside-touchable lets a touch
            // outside the popup dismiss it.
            multiLoginActivity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            multiLoginActivity.popupWindow.setFocusable(true);
            multiLoginActivity.popupWindow.setOutsideTouchable(true);

            // The view moves from one parent height below (Y from 1 to 0 relative to the parent)
            // to its resting place, accelerating over 200 ms.
            multiLoginActivity.animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
            multiLoginActivity.animation.setInterpolator(new AccelerateInterpolator());
            multiLoginActivity.animation.setDuration(200);

            multiLoginActivity.textView_web = multiLoginActivity.popupView.findViewById(R.id.tv_web_logout);
            multiLoginActivity.textView_pc = multiLoginActivity.popupView.findViewById(R.id.tv_pc_logout);
            multiLoginActivity.textView_all = multiLoginActivity.popupView.findViewById(R.id.tv_more_logout);

            multiLoginActivity.textView_tip = multiLoginActivity.popupView.findViewById(R.id.tip_tv);
            // The device name fills both placeholders of the tip; with more devices both become
            // "PC".
            multiLoginActivity.textView_tip.setText(multiLoginActivity.getString(R.string.ytx_device_tip, multiLoginActivity.isMoreDevice ? "PC" : deviceName, multiLoginActivity.isMoreDevice ? "PC" : deviceName));

            multiLoginActivity.textView_web.setText(multiLoginActivity.getString(R.string.ytx_device_logout, multiLoginActivity.isMoreDevice ? "Web" : deviceName));
            // Row visibility example: deviceType PC and isMoreDevice false shows only the PC row
            // and cancel; WEB or WebPage shows only the Web row; with more devices the Web, PC and
            // combined rows all show.
            multiLoginActivity.textView_web.setVisibility(multiLoginActivity.isMoreDevice || multiLoginActivity.deviceType == ECDeviceType.WEB || multiLoginActivity.deviceType == ECDeviceType.WebPage ? View.VISIBLE : View.GONE);

            multiLoginActivity.textView_web.setOnClickListener(new MultiLoginWebLogoutListener(multiLoginActivity));
            multiLoginActivity.textView_pc.setVisibility(multiLoginActivity.isMoreDevice || multiLoginActivity.deviceType == ECDeviceType.PC || multiLoginActivity.deviceType == ECDeviceType.MAC ? View.VISIBLE : View.GONE);

            multiLoginActivity.textView_pc.setText(multiLoginActivity.getString(R.string.ytx_device_logout, multiLoginActivity.isMoreDevice ? "PC" : deviceName));
            multiLoginActivity.textView_pc.setOnClickListener(new MultiLoginPcLogoutListener(multiLoginActivity));

            multiLoginActivity.textView_all.setText(multiLoginActivity.getString(R.string.ytx_device_logout, "PC&Web"));
            multiLoginActivity.textView_all.setVisibility(multiLoginActivity.isMoreDevice ? View.VISIBLE : View.GONE);
            multiLoginActivity.textView_all.setOnClickListener(new MultiLoginClickListener(multiLoginActivity));

            multiLoginActivity.popupView.findViewById(R.id.tv_cancel).setOnClickListener(new MultiLoginDismissListener(multiLoginActivity));
        }

        // Dismissing first keeps showAtLocation from being called on a window that is already
        // showing, so a repeated call restarts the popup and its animation.
        if (multiLoginActivity.popupWindow.isShowing()) {
            multiLoginActivity.popupWindow.dismiss();
        }
        // Anchored to the root view of the logout button at bottom centre with no offset.
        multiLoginActivity.popupWindow.showAtLocation(multiLoginActivity.logoutBtn.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        multiLoginActivity.popupView.startAnimation(multiLoginActivity.animation);
    }
}
