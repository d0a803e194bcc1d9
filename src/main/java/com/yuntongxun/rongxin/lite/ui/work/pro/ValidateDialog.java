/*
 * A modal dialog that checks the signed-in user again with their password and an image captcha
 * before the caller may go on. The constructor builds the views and loads the first captcha, whose
 * key is kept in codeKey. The password button reads both inputs, checks them, shows a spinner and
 * calls login, which either fetches server settings first or goes straight to client
 * authentication. LoginResultHandler then reports back through this dialog's LoginListener
 * methods. On success the dialog tells its PriorityListener and closes itself, and on failure it
 * hides the spinner and shows a toast.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.CCPClearEditText;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfigResp;
import com.yuntongxun.rongxin.lite.R;

import java.util.List;

import app.core.AccountRequests;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.InviteUserManager;
import app.core.LoginListener;
import app.core.LoginResultHandler;
import app.core.StringUtils2;
import app.core.ToastUtil2;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateDialog extends Dialog implements View.OnClickListener, LoginListener {

    private VerifyCodeView mVerifyCodeView;
    private CCPClearEditText mImgCodeEt;
    private CCPClearEditText mInputPassword;
    private LinearLayout psd_button;
    private LinearLayout face_button;
    private ProgressBar loginLoadIv;
    private ProgressBar loginFaceLoadIv;
    private PriorityListener listener;
    private Fragment fragment;
    private TextView validateDescTv;
    private Context context;
    /**
     * Filled from AppMgr.getUserId() once, in the constructor, and sent with every login attempt
     * from this dialog.
     */
    private String account = "";

    public static final int PERMISSIONS_REQUEST_INIT = 20;
    public static final int REQUEST_CODE_FACE_LOGIN = 58;
    private String desc;

    /**
     * Key returned with the current captcha image; it is sent with the typed code so the two can
     * be matched, and it changes each time the image is reloaded.
     */
    private String codeKey = "";
    private String password = "";
    private String imgCode = "";

    public ValidateDialog(Context context, Fragment fragment, int themeResId, String desc, PriorityListener listener) {
        super(context, themeResId);
        if(this.getWindow() != null) {
            this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The content view must be set before findView runs, or its findViewById calls would have
        // nothing to search.
        setContentView(R.layout.dialog_validate_work);
        this.context = context;
        this.fragment = fragment;
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        // desc is assigned before findView because findView reads it to fill the description text.
        this.desc = desc;
        account = AppMgr.getUserId();
        findView();
        viewSetting();
    }

    public void viewSetting() {
    }

    private void getImgCode() {
        // The input is cleared before a new image is loaded, so text typed for the old image is
        // never sent with the new codeKey.
        mImgCodeEt.setText("");
        codeKey = InviteUserManager.fetchImageCaptcha(mVerifyCodeView,mVerifyCodeView.getVerifyCodePic());
    }

    private void initViewStatus() {
        getImgCode();
    }

    public void findView(){
        this.mImgCodeEt = this.findViewById(R.id.verifyCodeEt);
        this.mVerifyCodeView = this.findViewById(R.id.verifyCodeView);
        this.mVerifyCodeView.setOnClickListener(this);
        this.mInputPassword = this.findViewById(R.id.password);
        this.psd_button = this.findViewById(R.id.psd_button);
        this.psd_button.setOnClickListener(this);
        this.face_button = this.findViewById(R.id.face_button);
        this.face_button.setOnClickListener(this);
        this.loginLoadIv = this.findViewById(R.id.loginLoadIv);
        this.loginFaceLoadIv = this.findViewById(R.id.loginFaceLoadIv);
        this.validateDescTv = this.findViewById(R.id.validate_desc_tv);
        if(!StringUtils2.isEmpty(desc)) this.validateDescTv.setText(desc);
        initViewStatus();
    }

    /**
     * compId is always "" when this is reached from the password button. The account and password
     * check runs first, then the captcha check, and the spinner only appears once both pass.
     */
    private void requestLogin(String compId){
        password = mInputPassword.getText().toString();
        imgCode = mImgCodeEt.getText().toString();

        if(LoginCheckUtils.checkMobileAndPassword(account,password)) {
            return;
        }
        if(StringUtils2.isEmpty(imgCode)) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.str_write_pic_verify_code_hx,0);
            return;
        }
        loginLoadIv.setVisibility(View.VISIBLE);
        // serverKey is null here, so login always goes straight to clientAuth from this path.
        login(compId,null, LoginCheckUtils.PurposeType.LoginType,account,password, codeKey,imgCode);
    }

    /**
     * A non-empty serverKey takes a two-step path: fetch the environment config, store its first
     * app server, then call this method again with a null serverKey. Any null or empty serverKey
     * goes directly to clientAuth.
     */
    public void login(final String compId, final String serverKey, final LoginCheckUtils.PurposeType purposeType,final String account, final String psw,
                      final String codeKey, final String imgCode){
        if (!TextUtils.isEmpty(serverKey)) {

            ApiCallback<GetEnvironmentConfigResp> callback = new ApiCallback<GetEnvironmentConfigResp>() {
                @Override
                public void onGetResult(ApiResponse3 response, GetEnvironmentConfigResp resp) {
                    // Only a status code equal to this exact literal saves the server and retries;
                    // any other code just hides the spinner.
                    if ("000000".equals(response.getStatusCode())) {
                        AppMgr.getSharedPreferencesEditor()
                                .putString(ECPreferenceSettings.SETTINGS_SERVERIP.getId(), resp.getAppServer().get(0))
                                .apply();
                        // Settings are reloaded after the new server address is written, so the
                        // retried login uses that address.
                        AppConfig.loadServerSettings();
                        // The retry passes a null serverKey, so it cannot loop back into the
                        // environment request.
                        ValidateDialog.this.login(compId,null,purposeType,account,psw,codeKey,imgCode);
                        loginLoadIv.setVisibility(View.GONE);
                    } else {

                        loginLoadIv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(Throwable err) {
                    super.onFail(err);

                    loginLoadIv.setVisibility(View.GONE);
                }
            };
            AccountRequests.getEnvironmentConfig(serverKey, callback);
            return;
        }
        AccountRequests.clientAuth(compId, account, purposeType, codeKey, imgCode, psw, new retrofit2.Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                if (response == null) {

                    return;
                }
                JSONObject data = response.body();
                if(data != null) {
                    LoginResultHandler handler = new LoginResultHandler();
                    // The handler receives this dialog as its listener, so its result comes back
                    // through onLoginSuccess, onLoginFailed or onLoginMultiEnterprise.
                    handler.handleLoginResponse(account, data.toString(), ValidateDialog.this, purposeType);
                } else {

                    // An empty body is reported like a failed login, with the code "-2".
                    onLoginFailed("-2", "client account exception");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network or transport errors are shown with the localized server error text, also
                // under code "-2".
                onLoginFailed("-2", AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.errormsg_server));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.verifyCodeView) {
            getImgCode();
        } else if(v.getId() == R.id.psd_button) {
            requestLogin("");
        }
    }

    @Override
    public void onLoginMultiEnterprise(List<ClientAuthMult> multList) {

    }

    @Override
    public void onLoginFailed(String errorCode, String message) {
        loginLoadIv.setVisibility(View.GONE);
        ToastUtil2.showToastMessage(message.toString(),0);
    }

    @Override
    public void onLoginSuccess(RXClientInfo info) {
        loginLoadIv.setVisibility(View.GONE);
        ToastUtil2.showToastRes(R.string.comm_approved,0);
        // The caller is told before the dialog is dismissed.
        listener.loginSuccess();
        ValidateDialog.this.dismiss();
    }

    /**
     * Implemented by the code that opens the dialog, which gets loginSuccess after the check
     * passes.
     */
    public interface PriorityListener {
        void loginSuccess();
    }
}
