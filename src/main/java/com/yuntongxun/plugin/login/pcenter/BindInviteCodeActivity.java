/*
 * Lets the logged-in user type an invite code and send it to the server with their account.
 * onCreate finds the input field and the submit button, then attaches an InviteCodeClickListener
 * that is given the activity. The static accessors and bindInviteCode give that listener access to
 * the private views and a way to start the request. bindInviteCode locks the button and then
 * queues an asynchronous Retrofit call. Its result goes to BindInviteCallback, which wraps a
 * BindInviteResponseHandler that holds the activity.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.BindInviteCodeRequest;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.BindInviteCallback;
import app.core.BindInviteResponseHandler;
import app.core.Envelope;
import app.core.InviteCodeClickListener;
import app.core.InviteUserManager;
import app.core.LoginApi;
import app.core.RequestWrapper;
import app.core.ToastUtil2;

/**
 * 绑定邀请码Activity
 */

public class BindInviteCodeActivity extends ECSuperActivity {

    private EditText bindInviteCodeEt;

    private Button bindInviteSubmitBtn;

    // 供点击监听读取输入框
    public static EditText getInviteCodeEditText(BindInviteCodeActivity activity) {
        return activity.bindInviteCodeEt;
    }

    // 供点击监听读取提交按钮
    public static Button getSubmitButton(BindInviteCodeActivity activity) {
        return activity.bindInviteSubmitBtn;
    }

    // 以当前登录账号提交邀请码
    public static void bindInviteCode(BindInviteCodeActivity activity, String inviteCode) {
        // A null result means there is no current account. The method then shows a toast and
        // returns before touching the button, so the button stays enabled.
        RXClientInfo info = InviteUserManager.getClientInfo(true);
        if (info == null) {
            ToastUtil2.showToastRes(R.string.str_not_logged_in, Toast.LENGTH_SHORT);
            return;
        }
        String account = info.getAccount();
        // The button is disabled and relabelled before the call is queued, so further taps cannot
        // send a second request. This class never enables it again.
        activity.bindInviteSubmitBtn.setEnabled(false);
        activity.bindInviteSubmitBtn.setText(R.string.str_bind_invite_submitting);
        BindInviteCallback callback = new BindInviteCallback(activity);
        BindInviteResponseHandler handler = new BindInviteResponseHandler(callback);
        // The body nests the account and code as BindInviteCodeRequest inside Envelope inside
        // RequestWrapper. enqueue returns at once and the callback runs later.
        BaseRequestService.getRetrofit().create(LoginApi.class)
                .bindCompany(new RequestWrapper<>(new Envelope<>(new BindInviteCodeRequest(account, inviteCode))))
                .enqueue(handler);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_invite_code;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.str_bind_invite_code);
        // These fields must be set here, before the listener is attached, because the static
        // accessors read them.
        bindInviteCodeEt = (EditText) findViewById(R.id.bind_invite_code_et);
        bindInviteSubmitBtn = (Button) findViewById(R.id.bind_invite_submit_btn);
        bindInviteSubmitBtn.setOnClickListener(new InviteCodeClickListener(this));
    }

}
