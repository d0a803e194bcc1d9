/*
 * Receives the results of loading red packets: a failure message, a page of packets with paging
 * info, or packets plus one packet.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.ArrayList;

public interface RedPacketListCallback {
   void onLoadFailed(String message);

   void onPacketPageLoaded(ArrayList<RedPacketInfo> packets, PageInfo pageInfo);

   void onPacketLoaded(ArrayList<RedPacketInfo> packets, RedPacketInfo packet, PageInfo pageInfo);
}
