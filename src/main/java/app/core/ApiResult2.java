/*
 * Reply of the live API's finish (delete) call: statusCode "000000" means the live ended, and data
 * is its summary (comments, duration, start and end, pv and uv) shown on the finish screen.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;

public class ApiResult2 {
    private String statusCode;
    private String msg;
    private LiveFinishResult data;

    public final String getCode() {
        return statusCode;
    }

    public final String getMsg() {
        return msg;
    }

    public final LiveFinishResult getData() {
        return data;
    }
}
