/*
 * Shows a dialog in which the user types an image captcha, and once that captcha is accepted, asks
 * the server to send an SMS code for the password-change screen. The constructor inflates the
 * dialog layout and wires both captcha views to this click handler. It then shows the dialog and
 * loads the first captcha image, keeping the key it returns in codeKey. Every refresh replaces
 * that key. sendVerifyCode shows a loading dialog on the activity, sends the account, key and
 * typed captcha, and on success starts the activity's resend countdown. The static accessors let
 * other classes holding a helper reference read its private state.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.net.model.GetVerifyCodeResp;

import app.core.AccountRequests;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.DialogHelper;
import app.core.InviteUserManager;
import app.core.ToastUtil2;

/**
 * 图形验证码辅助方案
 */

public final class VerifyCodeHelper implements View.OnClickListener {

    /**
     * Key returned by the latest captcha fetch. It is overwritten on every refresh, so a value
     * read before a refresh no longer matches the image on screen.
     */
    private String codeKey;

    private EditText verifyCodeEt;

    private VerifyCodeView verifyCodePic;

    /**
     * Typed as the empty interface, but the constructor only accepts ModifyPwdOperateListener, so
     * the cast in sendVerifyCode holds for every helper built here.
     */
    private OnModifyOperateListener onModifyOperateListener;

    private SettingModifyOrSetPwdActivity mContext;

    private ImageView refreshVerifyCode;
    private String account;

    public VerifyCodeHelper(SettingModifyOrSetPwdActivity context, String account, ModifyPwdOperateListener onModifyOperateListener) {
        this.mContext = context;
        this.onModifyOperateListener = onModifyOperateListener;
        this.account = account;
        // Inflated with a null parent because the view is handed to DialogHelper rather than
        // attached to the activity's layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_modify_pwd, null);
        verifyCodeEt = (EditText) view.findViewById(R.id.verifyCodeEt);
        verifyCodePic = (VerifyCodeView) view.findViewById(R.id.verifyCodeView);
        refreshVerifyCode = (ImageView) view.findViewById(R.id.refreshVerifycode);
        verifyCodePic.setOnClickListener(this);
        refreshVerifyCode.setOnClickListener(this);
        // Both dialog listeners receive this helper, which lets them reach the private fields
        // through the static accessors below.
        DialogHelper.showViewDialog(mContext, view,
                new VerifyCodeDialogListener(this),
                new RetryDialogListener(this));
        // Clears any typed text before the first key is fetched, so an old answer is never paired
        // with the new key.
        verifyCodeEt.setText("");
        codeKey = InviteUserManager.fetchImageCaptcha(verifyCodePic, verifyCodePic.getVerifyCodePic());
    }

    /**
     * Static accessors that expose private fields to collaborators holding a helper reference,
     * such as the dialog listeners built in the constructor.
     */
    public static String getCodeKey(VerifyCodeHelper helper) {
        return helper.codeKey;
    }

    public static SettingModifyOrSetPwdActivity getContext(VerifyCodeHelper helper) {
        return helper.mContext;
    }

    public static OnModifyOperateListener getOnModifyOperateListener(VerifyCodeHelper helper) {
        return helper.onModifyOperateListener;
    }

    public static EditText getVerifyCodeEt(VerifyCodeHelper helper) {
        return helper.verifyCodeEt;
    }

    public final void sendVerifyCode(final String captcha, String codeKey) {
        // The loading text must be set before showPostingDialog. The dialog is dismissed in the
        // callback on both the success and failure branches.
        mContext.initDialog(com.yuntongxun.plugin.common.R.string.request_loading);
        mContext.showPostingDialog();
        AccountRequests.verifyCode("", "1",
                "2", account, codeKey, captcha,
                new ApiCallback() {
                    @Override
                    public void onGetResult(ApiResponse3 response, Object result) {
                        GetVerifyCodeResp resp = (GetVerifyCodeResp) result;
                        if ("000000".equals(response.getCode())) {
                            ToastUtil2.showToastRes(R.string.tip_get_sms_verification_code_success, 0);
                            // The success branch shows two toasts, then resets the resend
                            // countdown on the activity reached through the listener.
                            OnModifyOperateListener listener = onModifyOperateListener;
                            verifyCodeEt.getText().toString();
                            ModifyPwdOperateListener modifyListener = (ModifyPwdOperateListener) listener;
                            // 重新发送短信倒计时
                            ToastUtil2.showToastMessage(modifyListener.activity.getString(
                                    R.string.tip_send_sms_verification_code_success), 0);
                            // The counter is seeded and the resend button disabled before the
                            // handler gets its first message, so the countdown starts from 120
                            // with the button locked.
                            SettingModifyOrSetPwdActivity.setRestSecond(modifyListener.activity, 120);
                            SettingModifyOrSetPwdActivity.getReSendSms(modifyListener.activity).setEnabled(false);
                            SettingModifyOrSetPwdActivity.getHandler(modifyListener.activity).sendEmptyMessage(0);
                        } else {
                            // Message and code are joined with no separator, e.g. message "err"
                            // and code "1" show as "err1".
                            ToastUtil2.showToastMessage(response.getMessage() + response.getCode(), 0);
                        }
                        mContext.dismissDialog();
                    }
                });
    }


    public final void requestVerifyCodeFocus() {
        verifyCodeEt.requestFocus();
    }

    /**
     * 图形验证码点击事件
     */
    @Override
    public void onClick(View view) {
        // Only the captcha image and the refresh icon trigger a new captcha. Any other view id
        // returns without changes.
        int id = view.getId();
        if (id != R.id.verifyCodeView && id != R.id.refreshVerifycode) {
            return;
        }
        // Clears the typed answer first, as the constructor does, so it never goes out with the
        // key that replaces the old one.
        verifyCodeEt.setText("");
        codeKey = InviteUserManager.fetchImageCaptcha(verifyCodePic,
                verifyCodePic.getVerifyCodePic());
    }

    /**
     * Declares no methods. Implementations are only carriers, and sendVerifyCode casts to
     * ModifyPwdOperateListener to reach the activity.
     */
    public interface OnModifyOperateListener {
    }
}
