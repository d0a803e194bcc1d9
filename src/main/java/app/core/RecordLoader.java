/*
 * Builds a paged record-list request and turns its result into calls on a RedPacketListCallback.
 * The request type fixed at construction picks the received (1) or the sent records, which are
 * asked for through RedPacketSender. loadRecords stores the
 * list type, which onSuccess and onError read later, so each response is handled by the type of
 * the latest load call.
 */
package app.core;

import android.content.Context;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.ArrayList;
import java.util.Map;

public final class RecordLoader implements ResultCallback2<Object> {
    public final RedPacketListCallback callback;
    public int type = 0;
    public final int requestType;
    public final Context context;

    public RecordLoader(Context context, RedPacketListCallback redPacketListCallback, int requestType) {
        this.callback = redPacketListCallback;
        this.requestType = requestType;
        this.context = context;
    }

    public final void loadRecords(int type, int offset, int length) {
        this.type = type;
        // Request type 1 lists the received records; any other value the sent ones.
        new RedPacketSender(this.context, this.callback).requestRecords(this.requestType == 1, offset, length, this);
    }

    @Override
    public final void onError(String str) {
        // Type 20 reports error code "20"; every other type reports "30".
        if (this.type == 20) {
            this.callback.onLoadFailed(String.valueOf(20));
        } else {
            this.callback.onLoadFailed(String.valueOf(30));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Map map = (Map) obj;
        // Type 20 responses pass the "head" entry along with list and page; others pass only list
        // and page, and a missing key arrives as null.
        if (this.type == 20) {
            this.callback.onPacketLoaded((ArrayList) map.get("list"), (RedPacketInfo) map.get("head"), (PageInfo) map.get("page"));
            return;
        }
        this.callback.onPacketPageLoaded((ArrayList) map.get("list"), (PageInfo) map.get("page"));
    }
}
