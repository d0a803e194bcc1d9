/*
 * Reply of the live API's list call: statusCode "000000" means success and data holds the page of
 * live rooms asked for by LiveListRequestBean (empty when there are none).
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;

import java.util.ArrayList;
import java.util.List;

public class LiveListResponse {
    private String statusCode;
    private String msg;
    private List<Channel> data;

    public final String getStatusCode() {
        return statusCode;
    }

    public final String getMsg() {
        return msg;
    }

    public final List<Channel> getData() {
        return data == null ? new ArrayList<Channel>() : data;
    }
}
