/*
 * Builds a paged record-list request and turns its result into calls on a RedPacketListCallback.
 * The request type fixed at construction picks the path and request class. loadRecords stores the
 * list type, which onSuccess and onError read later, so each response is handled by the type of
 * the latest load call.
 */
package app.core;

import android.content.Context;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public final class RecordLoader implements ResultCallback2 {
    public final BaseVerifyFragment callback;
    public int type = 0;
    public final RequestParams params;

    public RecordLoader(Context context, RedPacketListCallback redPacketListCallback, int requestType) {
        // A callback that is not a BaseVerifyFragment makes this cast throw ClassCastException.
        this.callback = (BaseVerifyFragment) redPacketListCallback;
        RequestParams requestParams = new RequestParams();
        requestParams.requestType = requestType;
        this.params = requestParams;
    }

    public final void loadRecords(int type, int offset, int length) {
        String path;
        this.type = type;
        StringBuilder sb = new StringBuilder();
        RequestTask requestTask;
        // Request type 1 uses listPath with VerifyRequest; any other value uses the alternate path
        // with PicUploadRequest.
        if (this.params.requestType == 1) {
            path = RequestPath.listPath;
            requestTask = new VerifyRequest();
        } else {
            path = RequestPath.alternateListPath;
            requestTask = new PicUploadRequest();
        }
        ApiConfig2.getInstance();
        try {
            sb.append(path);
            sb.append("?");
            sb.append("Offset");
            sb.append("=");
            // Offset 0 and length 20 give path?Offset=0&Length=20, since encoding leaves decimal
            // digits unchanged.
            sb.append(URLEncoder.encode(offset + "", "UTF-8"));
            sb.append("&");
            sb.append("Length");
            sb.append("=");
            sb.append(URLEncoder.encode(length + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestTask.execute(sb.toString());
    }

    @Override
    public final void onError(String str) {
        // Type 20 reports error code "20"; every other type reports "30".
        if (this.type == 20) {
            ((RedPacketListCallback) this.callback).onLoadError(String.valueOf(20));
        } else {
            ((RedPacketListCallback) this.callback).onLoadError(String.valueOf(30));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Map map = (Map) obj;
        // Type 20 responses pass the "head" entry along with list and page; others pass only list
        // and page, and a missing key arrives as null.
        if (this.type == 20) {
            ((RedPacketListCallback) this.callback).onLoadedWithHead((ArrayList) map.get("list"), (RedPacketInfo) map.get("head"), (PageInfo) map.get("page"));
            return;
        }
        ((RedPacketListCallback) this.callback).onLoaded((ArrayList) map.get("list"), (PageInfo) map.get("page"));
    }
}
