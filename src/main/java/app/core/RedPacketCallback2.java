/*
 * Receives red packet events: a packet received, a payment confirmed with its PayInfo, or the
 * dialog cancelled.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public interface RedPacketCallback2 {

    void onRedPacketReceived(RedPacketInfo packetInfo);

    void onPaymentConfirmed(RedPacketInfo packetInfo, PayInfo payInfo);

    void onDialogCancel();
}
