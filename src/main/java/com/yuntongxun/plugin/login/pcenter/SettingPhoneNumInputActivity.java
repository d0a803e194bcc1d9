/*
 * First step of recovering a lost password: the user enters a phone number and an image captcha,
 * and an SMS code is requested for that number. onCreate attaches separate listener classes to the
 * phone field, the next button and the captcha view, then loads the first captcha and keeps its
 * key in codeKey. sendSmsCode posts the phone, captcha text, codeKey and company id.
 * showCompanyPicker offers a list of companies to choose from. openVerifyCodeActivity moves on
 * with the phone and compId.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.base.CCPClearEditText;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.YtxCustomizedButton;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountRequests;
import app.core.BasePresenter;
import app.core.BuildDialog;
import app.core.CompanyPickListener;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.NextClickListener;
import app.core.PhoneInputTextWatcher;
import app.core.ToastUtil2;
import app.core.VerifyCodeCallback;
import app.core.VerifyCodeViewClickListener;

public class SettingPhoneNumInputActivity extends SuperPresenterActivity implements View.OnClickListener {
    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "SettingPhoneNumInputActivity";
    }

    private EditText mPhoneEt;
    private YtxCustomizedButton mNextTv;

    private VerifyCodeView mVerifyCodeView;
    private CCPClearEditText verifyCodeEt;

    /**
     * No presenter is used; requests go straight through AccountRequests.
     */
    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    /**
     * Key of the captcha now shown, sent together with the typed captcha in sendSmsCode;
     * refreshCodeKey replaces it.
     */
    private String codeKey = "";

    /**
     * Company id sent with the code request and passed to the next screen; only setCompId changes
     * it.
     */
    private String compId = "";
    private Button huanfu;
    private boolean huanfu33=true;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneEt = findViewById(R.id.phone_et);
        mNextTv = findViewById(R.id.next_tv);



        verifyCodeEt = findViewById(R.id.verifyCodeEt);
        mVerifyCodeView = findViewById(R.id.verifyCodeView);
        mPhoneEt.addTextChangedListener(new PhoneInputTextWatcher(this));
        mNextTv.setOnClickListener(new NextClickListener(this));
        mVerifyCodeView.setOnClickListener(new VerifyCodeViewClickListener(this));

        setActionBarTitle(R.string.str_find_pwd);

        refreshCodeKey();
    }

    /**
     * Static entry point for the listeners. An empty phone gets a toast and no request. Otherwise
     * it shows the posting dialog and requests an SMS code of type SmsValicode with the captcha
     * text and key, and VerifyCodeCallback receives the phone for the next step.
     */
    public static void sendSmsCode(SettingPhoneNumInputActivity settingPhoneNumInputActivity) {
        String phone = settingPhoneNumInputActivity.mPhoneEt.getText().toString();
        String verifyCode = settingPhoneNumInputActivity.verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToastRes(R.string.tip_input_your_account, Toast.LENGTH_SHORT);
            return;
        }
        settingPhoneNumInputActivity.showPostingDialog();
        AccountRequests.verifyCode(settingPhoneNumInputActivity.compId, "1",
                LoginCheckUtils.VerifyCodeType.SmsValicode.getValue(),
                phone, settingPhoneNumInputActivity.codeKey, verifyCode, new VerifyCodeCallback(settingPhoneNumInputActivity, phone));
    }

    /**
     * Loads a new captcha picture into the verify code view and stores the key returned for it, so
     * the key sent goes with the picture now on screen.
     */
    public final void refreshCodeKey() {
        codeKey = InviteUserManager.fetchImageCaptcha(mVerifyCodeView, mVerifyCodeView.getVerifyCodePic());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_phonenum_input;
    }

    @Override
    public void onClick(View v) {

    }

    public static void setCompId(SettingPhoneNumInputActivity settingPhoneNumInputActivity, String companyId) {
        settingPhoneNumInputActivity.compId = companyId;

    }

    public static YtxCustomizedButton getNextButton(SettingPhoneNumInputActivity settingPhoneNumInputActivity) {
            return settingPhoneNumInputActivity.mNextTv;

    }

    /**
     * Builds one dialog item per company from its name and id, with a CompanyPickListener built
     * over the same list.
     */
    public static void showCompanyPicker(SettingPhoneNumInputActivity settingPhoneNumInputActivity, List<ClientAuthMult> data) {
        ArrayList<BuildDialogItem> cells = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ClientAuthMult selectCompany = data.get(i);
            BuildDialogItem cell = new BuildDialogItem(selectCompany.getCompName(), selectCompany.getCompId(),
                    com.yuntongxun.plugin.common.R.color.conf_333333);
            cells.add(cell);
        }

        Activity activity = settingPhoneNumInputActivity.getActivity();
        String title = settingPhoneNumInputActivity.getString(R.string.ytx_text_pick_company);


        CompanyPickListener companyPickListener = new CompanyPickListener(settingPhoneNumInputActivity,cells);

        // With no companies, no dialog is shown.
        if (cells.size() == 0) {
            return;
        }
        //创建
        BuildDialog.Builder builder = new BuildDialog.Builder(activity);
        builder.setDialogType(3);
        builder.setTitle(title);
        builder.setListBeans(cells);
        builder.setListener(companyPickListener);
        BuildDialog build = builder.create();
        build.adjustWindow(80);
        build.show();

    }

    /**
     * Called after the code is sent: toasts success and opens SettingVerifyCodeActivity in
     * FIND_PASSWORD mode with the phone and company id.
     */
    public final void openVerifyCodeActivity(String phone) {
        ToastUtil2.showToastRes(R.string.tip_get_sms_verification_code_success, Toast.LENGTH_SHORT);
        Intent intent = new Intent(this, SettingVerifyCodeActivity.class);
        intent.putExtra("flag", SettingAccountInfoActivity.FIND_PASSWORD);
        intent.putExtra("mobile", phone);
        intent.putExtra("compId", compId);
        startActivity(intent);
    }


}
