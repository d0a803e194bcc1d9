/*
 * Turns SDK responses and raw JSON strings into typed objects with fastjson, showing a toast when
 * a response reports an error.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECError;

public class JsonParser {

    /**
     * Any errorCode other than 200 returns null after a toast. The toast shows errorMsg if it is
     * non-empty; otherwise it shows the message parsed from the body as an ErrorResponse. A 200
     * response with an empty body also returns null.
     */
    public static <T> T parseResponse(ECError eCError, String str, Class<T> cls) {
        if (eCError.errorCode != 200) {
            if (!StringUtils2.isEmpty(eCError.errorMsg)) {
                ToastUtil2.showToast(eCError.errorMsg, 0);
            }else {
                ErrorResponse errorResponse = JSON.parseObject(str, ErrorResponse.class);
                if(errorResponse != null) {
                    ToastUtil2.showToast(errorResponse.getMessage(), 0);
                }
            }
            return null;
        }
        if(!StringUtils2.isEmpty(str)) {
            DateUtils2.logLongJson(str);
            return JSON.parseObject(str, cls);
        }
        return null;
    }

    public static <T> T parseJson(String jsonStr, Class<T> cls) {
        if(StringUtils2.isEmpty(jsonStr)) {
            return null;
        }
        DateUtils2.logLongJson(jsonStr);
        return JSON.parseObject(jsonStr, cls);
    }

}
