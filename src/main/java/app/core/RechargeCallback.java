/*
 * Told by the payment screens that a payment needs the pay password: the recharge service's
 * answer, or a card just bound in the pay-method chooser (PayChooseDialog), hands over the packet
 * and pay info for the password pay dialog.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public interface RechargeCallback {
    void onPwdPayRequested(RedPacketInfo redPacketInfo, PayInfo payInfo);
}
