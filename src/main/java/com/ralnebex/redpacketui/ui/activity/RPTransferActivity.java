/*
 * Screen for a transfer to one contact, started by the chat bridge (RedPacketImpl) with the
 * receiver in red_packet_info (e id, g name) and the token_data. The user types an amount (yuan,
 * two decimals at most) and taps transfer; the transfer is paid through RedPacketSender. Only an
 * answer that says it was paid closes the screen with RESULT_OK and the red_packet_info (its p is
 * the new id); any other answer, "unpaid" included, shows the server's message. isPaying is true
 * while a transfer is being paid: the back icon (RPTransferCloseListener) and back press do nothing
 * then.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.RPTransferCloseListener;
import app.core.RedPacketSender;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

import java.math.BigDecimal;

public class RPTransferActivity extends RPBaseActivity implements RedPacketSender.SendCallback {

    /** True while a transfer is being paid. */
    public boolean isPaying;
    public RPTitleBar titleBar;
    public EditText amountInput;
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
        return R.layout.rp_activity_transfer;
    }

    @Override
    public final void initViews() {
        titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.rp_title_transfer));
        titleBar.setRightImageLayoutVisibility(View.GONE);
        titleBar.setLeftLayoutClickListener(new RPTransferCloseListener(this));
        ((TextView) findViewById(R.id.tv_transfer_receiver)).setText(redPacketInfo.g);
        amountInput = (EditText) findViewById(R.id.et_transfer_amount);
        findViewById(R.id.btn_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transfer();
            }
        });
    }

    private void transfer() {
        if (isPaying) {
            return;
        }
        String text = amountInput.getText().toString().trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            amount = null;
        }
        if (TextUtils.isEmpty(text) || amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            showToast(getString(R.string.rp_transfer_amount_invalid));
            return;
        }
        hideSoftInput();
        redPacketInfo.m = amount.toPlainString();
        redPacketInfo.moneyAmount = redPacketInfo.m;
        redPacketInfo.t = 1;
        isPaying = true;
        showLoading(true);
        new RedPacketSender(this, this).send(redPacketInfo);
    }

    @Override
    public void onSendSuccess(RedPacketInfo info, String packetId) {
        isPaying = false;
        showLoading(false);
        info.p = packetId;
        Intent intent = new Intent();
        intent.putExtra("red_packet_info", info);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSendFailure(RedPacketInfo info, String code, String message) {
        isPaying = false;
        showLoading(false);
        showToast(TextUtils.isEmpty(message) ? getString(R.string.rp_transfer_failed) : message);
    }

    @Override
    public final void onBackPressed() {
        if (!isPaying) {
            super.onBackPressed();
        }
    }

    @Override
    public final View getTargetView() {
        return findViewById(R.id.transfer_content);
    }
}
