/*
 * Small-change home screen that starts either an identity-verification page or the change page,
 * depending on the extra_from_type extra. readIntentExtras stores the red packet info and token
 * before initViews passes them to the change fragment. Back presses walk a back stack of at most
 * two entries, restoring the title text and bar colours for the page being revealed; deeper stacks
 * ignore back. onUpdateSubTitle, the RedPacketChangeFragment listener callback, refreshes the
 * partner subtitle, and showProgress and hideProgress toggle the shared progress bar.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.BankCardClickListener;
import app.core.ConfigManager;
import app.core.ContextColors;
import app.core.RedPacketBackClickListener;
import app.core.RedPacketChangeFragment;
import app.core.VerifyIdentityFragment;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

/**
 * 零钱首页
 */
public class RPChangeActivity extends RPBaseActivity implements RedPacketChangeFragment.UpdateSubTitleListener {

    public ProgressBar progressBar;
    public RPTitleBar titleBar;
    public RedPacketInfo redPacketInfo;
    public TokenData tokenData;

    @Override
    public final void onUpdateSubTitle() {
        // Guards against a call before initViews assigns titleBar, which would otherwise fail
        // inside updateSubTitle.
        if (titleBar == null) {
            return;
        }
        updateSubTitle();
    }

    @Override
    public final void onBackPressed() {
        hideSoftInput();
        // Back-stack depth decides the page revealed. Depth 1 returns to the root with the red
        // theme, the small-change title and the bank-card icon hidden. Depth 2 restores the
        // withdraw title. Depth 3 or more ignores back entirely, and nothing is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                titleBar.setRightImageLayoutVisibility(View.GONE);
                setBarTheme(true);
                setTitleText(getString(R.string.title_small_change));
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                setTitleText(getString(R.string.title_change_withdraw));
            } else {
                return;
            }
            // The pop runs synchronously, so it completes before this method returns.
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            // With no pushed pages, back closes the activity.
            finish();
        }
    }

    @Override
    public final void readIntentExtras() {
        // Both are null when the extras are absent; they are forwarded unchanged to the change
        // fragment.
        redPacketInfo = getIntent().getParcelableExtra("red_packet_info");
        tokenData = getIntent().getParcelableExtra("token_data");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_change;
    }

    @Override
    public final void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        titleBar = (RPTitleBar) findViewById(R.id.change_title_bar);
        updateSubTitle();
        // The bank-card icon starts hidden and is hidden again whenever back returns to the root
        // page.
        titleBar.setRightImageLayoutVisibility(View.GONE);
        titleBar.setLeftLayoutClickListener(new RedPacketBackClickListener(this));
        titleBar.setRightImageLayoutClickListener(new BankCardClickListener(this));
        //Intent 中含有 from = send_packet ，显示认证页面
        if (getIntent().hasExtra("extra_from_type") && getIntent().getStringExtra("extra_from_type").equals("from_send_packet")) {
            // Verification path: uses the white bar theme and a VerifyIdentityFragment with verify
            // state 0 and an empty failure message, added as the root under tag_verify_identity.
            // hasExtra is checked first so that a missing extra does not reach equals.
            setTitleText(context.getString(R.string.verify_identity));
            setBarTheme(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new VerifyIdentityFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("args_verify_state", 0);
            bundle.putString("args_verify_fail_message", "");
            fragment.setArguments(bundle);
            if (getSupportFragmentManager().findFragmentById(R.id.change_fragment_container) == null) {
                transaction.add(R.id.change_fragment_container, fragment, "tag_verify_identity");
            }
            transaction.commit();
        } else {//显示零钱首页
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Default root: the change fragment, tagged tag_change, receives the packet info and
            // token under the same keys they were read with.
            Fragment fragment = new RedPacketChangeFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("red_packet_info", redPacketInfo);
            bundle.putParcelable("token_data", tokenData);
            fragment.setArguments(bundle);
            if (getSupportFragmentManager().findFragmentById(R.id.change_fragment_container) == null) {
                transaction.add(R.id.change_fragment_container, fragment, "tag_change");
            }
            transaction.commit();
        }
    }

    @Override
    public final View getTargetView() {
        return null;
    }

    /**
     * Null or empty titles are ignored, and the current title stays.
     */
    public final void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }

    /**
     * true applies the red bar with the yellow back arrow, used when back returns to the root
     * page; false applies the white bar with the black arrow, used for the verification page.
     */
    public final void setBarTheme(boolean changeFace) {
        if (changeFace) {
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_yellow);
            titleBar.setTitleColor(ContextColors.getColor(context, R.color.title_color));
            titleBar.setSubTitleColor(ContextColors.getColor(context, R.color.title_transparent_color));
            titleBar.setBackgroundColor(ContextColors.getColor(context, R.color.top_red_color));
        } else {
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_black);
            titleBar.setTitleColor(ContextColors.getColor(context, R.color.text_all_black));
            titleBar.setSubTitleColor(ContextColors.getColor(context, R.color.text_transparent_black));
            titleBar.setBackgroundColor(ContextColors.getColor(context, R.color.background_white));
        }
    }

    /**
     * Each method changes visibility only from one specific state: hide acts only on VISIBLE and
     * show only on GONE, so an INVISIBLE bar is left as it is by both.
     */
    public final void hideProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showProgress() {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets VISIBLE explicitly so that a subtitle hidden earlier, while the partner name was empty,
     * reappears when this runs again after the name is set.
     */
    public final void updateSubTitle() {
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            titleBar.setSubTitleVisibility(View.VISIBLE);
            String subTitle = String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName());
            titleBar.setSubTitle(subTitle);
        }
    }
}
