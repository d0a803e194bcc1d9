/*
 * Hosts the bind-bank-card, set-pay-password and recover-pay-password flow, choosing the title and
 * the abandon prompt from bindFrom. readIntentExtras fills bindFrom and chargeAmount before
 * initViews, which passes both to the first fragment, a PhoneInputView, under the same keys.
 * onBackPressed branches on step, which setStep updates together with the visibility of the title
 * bar's back layout.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.BackClickListener;
import app.core.ConfigManager;
import app.core.PermissionHintFragment;
import app.core.PhoneInputView;
import app.core.SetPayPasswordFragment;

import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

/**
 * 绑定银行卡 填写验证码 设置支付密码。
 * 通过 bindFrom 来区分页面标题。
 */
public class RPBankCardActivity extends RPBaseActivity implements PermissionHintFragment.ResultListener {

    /**
     * Flow stage read by onBackPressed: 0 allows normal back handling, 2 resets password entry,
     * and 1 or any other value makes back do nothing because no branch matches.
     */
    public int step = 0;
    public RPTitleBar titleBar;
    /**
     * Flow origin from the bind_from_tag extra, defaulting to 1; 4 and 3 select the
     * recover-password and set-password title and prompt, and any other value selects the
     * add-bank-card ones.
     */
    public int bindFrom = 1;
    /**
     * Passed unchanged to the phone-input fragment; null when the extra is absent.
     */
    public String chargeAmount;

    @Override
    public final void onHintConfirm() {

    }

    @Override
    public final void onBackPressed() {
        // The soft keyboard is hidden first so it does not stay over the revealed page or the
        // dialog.
        hideSoftInput();
        if (step == 0) {//设置密码的时候不允许返回
            // With pages on the back stack, the title is reset to the flow title before popping so
            // the revealed page shows it.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                String titleText = getTitleText();
                if (!TextUtils.isEmpty(titleText)) {
                    titleBar.setTitle(titleText);
                }
                getSupportFragmentManager().popBackStack();
            } else {
                // At the root page, back would abandon the flow, so a confirmation dialog is shown
                // instead of finishing. For example, bindFrom 3 selects give_up_set_pay_pwd and
                // bindFrom 4 selects give_up_recover_pwd.
                int content_hint = R.string.give_up_add_bankcard;
                switch (bindFrom) {
                    case 4:
                        content_hint = R.string.give_up_recover_pwd;
                        break;
                    case 3:
                        content_hint = R.string.give_up_set_pay_pwd;
                        break;
                    case 1:
                    default:
                        content_hint = R.string.give_up_add_bankcard;
                        break;
                }
                PermissionHintFragment hintDialog = PermissionHintFragment.newInstance(102, getString(content_hint));
                hintDialog.resultListener = this;
                hintDialog.show(getSupportFragmentManager(), "HintMessageDialog");
            }
        } else if (step == 2) {
            // On the second password entry, back does not leave the page but rewinds the fragment
            // tagged set_pay_password; if no fragment has that tag, nothing happens.
            SetPayPasswordFragment payFragment2 = (SetPayPasswordFragment) getSupportFragmentManager().findFragmentByTag("set_pay_password");
            if (payFragment2 != null) {
                // 回到第一次输入密码的状态
                payFragment2.pwdHintTv.setText(payFragment2.getString(R.string.tv_password_hint_one));
                ((RPBankCardActivity) payFragment2.getActivity()).setStep(1);
                // Together with setStep(1) above, which hides the back layout, setting
                // isFirstInput, clearing the password view and emptying firstPassword makes the
                // next entry count as the first one.
                payFragment2.isFirstInput = true;
                if (payFragment2.errorHintTv.getVisibility() == View.VISIBLE) {
                    payFragment2.errorHintTv.setVisibility(View.GONE);
                }
                payFragment2.passwordView.clearPassword();
                payFragment2.firstPassword = "";
            }
        }
    }

    @Override
    public final void readIntentExtras() {
        // Missing extras leave bindFrom at 1 and chargeAmount null.
        bindFrom = getIntent().getIntExtra("bind_from_tag", 1);
        chargeAmount = getIntent().getStringExtra("extra_charge_amount");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_bind_bankcard;
    }

    @Override
    public final void initViews() {
        titleBar = (RPTitleBar) findViewById(R.id.bc_title_bar);
        // The subtitle shows the ConfigManager partner name and is hidden when that name is empty.
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            String subTitle = String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName());
            titleBar.setSubTitle(subTitle);
        }
        String titleText = getTitleText();
        if (!TextUtils.isEmpty(titleText)) {
            titleBar.setTitle(titleText);
        }
        titleBar.setLeftLayoutClickListener(new BackClickListener(this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added without addToBackStack, so it is the root; a back press there
        // shows the abandon dialog rather than popping.
        Fragment fragment = new PhoneInputView();
        Bundle bundle = new Bundle();
        bundle.putInt("bind_from_tag", bindFrom);
        bundle.putString("extra_charge_amount", chargeAmount);
        fragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.bc_fragment_container) == null) {
            transaction.add(R.id.bc_fragment_container, fragment, "bind_bank_card");
        }
        transaction.commit();
    }

    @Override
    public final View getTargetView() {
        return findViewById(R.id.bc_target_layout);
    }

    /**
     * Step 1 hides the title bar's left layout so the user cannot leave mid-entry; any other step
     * shows it again.
     */
    public final void setStep(int step) {
        this.step = step;
        if (step == 1) {
            titleBar.setLeftLayoutVisibility(View.GONE);
        } else {
            titleBar.setLeftLayoutVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps bindFrom to a title: 4 gives title_forget_pay_pwd, 3 gives title_set_pay_pwd, and 1 or
     * any other value gives title_add_bankcard.
     */
    public final String getTitleText() {
        int title_content = R.string.title_add_bankcard;
        switch (bindFrom) {
            case 4:
                title_content = R.string.title_forget_pay_pwd;
                break;
            case 3:
                title_content = R.string.title_set_pay_pwd;
                break;
            case 1:
            default:
                title_content = R.string.title_add_bankcard;
                break;
        }
        return getString(title_content);
    }
}
