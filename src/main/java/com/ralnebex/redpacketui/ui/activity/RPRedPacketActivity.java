/*
 * Screen for sending a red packet, started by the chat bridge (RedPacketImpl) with the packet's
 * red_packet_info and the token_data. readIntentExtras keeps both; initViews shows the title bar
 * (back closes, the right icon opens the red-packet help page through RedPacketClickListener) and
 * puts the form into the container: GroupChatPacketFragment for a group packet (chat type A == 2),
 * SinglePacketFragment otherwise, each given the packet as its "money_info" argument. The forms
 * send through RedPacketSender themselves.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.GroupChatPacketFragment;
import app.core.RedPacketClickListener;
import app.core.SinglePacketFragment;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

public class RPRedPacketActivity extends RPBaseActivity {

    public RPTitleBar titleBar;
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
        return R.layout.rp_activity_red_packet;
    }

    @Override
    public final void initViews() {
        titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.rp_title_send_red_packet));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                finish();
            }
        });
        titleBar.setRightImageLayoutClickListener(new RedPacketClickListener(this));

        Fragment fragment = redPacketInfo.A == 2 ? new GroupChatPacketFragment() : new SinglePacketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        bundle.putParcelable("token_data", tokenData);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentById(R.id.red_packet_fragment_container) == null) {
            transaction.add(R.id.red_packet_fragment_container, fragment);
        }
        transaction.commit();
    }

    @Override
    public final View getTargetView() {
        return findViewById(R.id.red_packet_fragment_container);
    }
}
