/*
 * Click handler on the transfer detail screen that starts RPChangeActivity. It passes the red
 * packet info and token data as extras under the keys red_packet_info and token_data.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferDetailActivity;

public final class RedPacketDetailClickListener implements View.OnClickListener {
    public final RPTransferDetailActivity activity;
    public final RedPacketInfo redPacketInfo;
    public final TokenData tokenData;

    public RedPacketDetailClickListener(RPTransferDetailActivity rPTransferDetailActivity, RedPacketInfo redPacketInfo, TokenData tokenData) {
        this.activity = rPTransferDetailActivity;
        this.redPacketInfo = redPacketInfo;
        this.tokenData = tokenData;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RPChangeActivity.class);
        intent.putExtra("red_packet_info", redPacketInfo);
        intent.putExtra("token_data", tokenData);
        activity.startActivity(intent);
    }
}
