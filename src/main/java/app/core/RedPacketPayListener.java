/*
 * Callback contract for red-packet events: pay and transfer results, and a packet being cancelled,
 * sent with the remaining balance, or opened.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public interface RedPacketPayListener {

    void onPayResult(int amount, PayInfo payInfo);

    void onTransferResult(String redpackageId, String result);

    void onRedPacketCancelled(RedPacketInfo packageInfo, PayInfo payInfo);

    void onRedPacketSent(RedPacketInfo packageInfo, PayInfo payInfo, int redPacketBalance);

    void onRedPacketOpened(RedPacketInfo packageInfo, PayInfo payInfo);
}
