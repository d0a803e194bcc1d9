/*
 * Transfer detail screen, opened from a transfer message with the red_packet_info and token_data
 * extras. It shows the amount (RedPacketInfo.m), whether the transfer was received by the other
 * side or was sent from here (RedPacketInfo.x is RECEIVE or SEND) and the transfer time (L). A received
 * transfer offers a link to the small change (RPChangeActivity). showPartnerSubtitle fills the
 * subtitle with the partner name, as RedPacketCallback's refreshTitleBar asks.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.ConfigManager;
import app.core.FinishOnClickListener5;
import app.core.RedPacketCallback;
import app.core.RedPacketDetailClickListener;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

/**
 * 转账详情
 */
public class RPTransferDetailActivity extends RPBaseActivity {

    public RedPacketInfo redPacketInfo;
    public TokenData tokenData;

    @Override
    public final void readIntentExtras() {
        redPacketInfo = getIntent().getParcelableExtra("red_packet_info");
        tokenData = getIntent().getParcelableExtra("token_data");
        if (redPacketInfo == null) {
            redPacketInfo = new RedPacketInfo();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_transfer_detail;
    }

    @Override
    public final void initViews() {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar_transfer_detail);
        titleBar.setTitle(getString(R.string.transfer_detail_title));
        titleBar.setLeftLayoutClickListener(new FinishOnClickListener5(this));
        new RedPacketCallback(this, titleBar).refreshTitleBar();
        TextView status = (TextView) findViewById(R.id.tv_transfer_detail);
        TextView money = (TextView) findViewById(R.id.tv_transfer_detail_money);
        TextView time = (TextView) findViewById(R.id.tv_transfer_detail_time);
        TextView change = (TextView) findViewById(R.id.tv_transfer_detail_change);
        money.setText(String.format(getString(R.string.detail_money_sign), TextUtils.isEmpty(redPacketInfo.m) ? "0.00" : redPacketInfo.m));
        time.setText(getString(R.string.transfer_time) + (redPacketInfo.L == null ? "" : redPacketInfo.L));
        if ("RECEIVE".equals(redPacketInfo.x)) {
            // The receiver got the money into the small change, which the link opens.
            status.setText(getString(R.string.red_pack_the_transfer_has_been_received));
            change.setVisibility(View.VISIBLE);
            change.setText(getString(R.string.transfer_see_change));
            change.setOnClickListener(new RedPacketDetailClickListener(this, redPacketInfo, tokenData));
        } else {
            status.setText(getString(R.string.transfer_success));
            change.setVisibility(View.GONE);
        }
    }

    @Override
    public final View getTargetView() {
        return null;
    }

    /**
     * Shows the partner name as the subtitle, or hides the subtitle when none is configured.
     */
    public final void showPartnerSubtitle(RPTitleBar titleBar) {
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            titleBar.setSubTitleVisibility(View.VISIBLE);
            titleBar.setSubTitle(String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName()));
        }
    }
}
