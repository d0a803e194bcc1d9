/*
 * Told how a red-packet detail request ended: a single packet's details, a page of a group
 * packet's receivers (map entries "head", "page" and "list") with the counterpart's direction,
 * name and avatar, or no usable answer (missing sign data, unknown packet, no network).
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.HashMap;

public interface RedPacketDetailCallback {
    void showMoneyDetail(RedPacketInfo data);

    void showDetailPage(String direct, String nickName, String avatar, HashMap map);

    void onSignDataNull();
}
