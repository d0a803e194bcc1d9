/*
 * Single entry point that builds an ECLiveMsg from raw message text, returning null only for null
 * or empty input.
 */
package com.yuntongxun.ecsdk.parser;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.json.JSONException;

/**
 * 活动直播消息消息体解析路由类
 */
public class ECLiveParserRouter {
    private static final String TAG = ECLogger.getLogger(ECLiveParserRouter.class);
    public static ECLiveMsg paser(String content) {
        if(ECSDKUtils.isNullOrNil(content)) {
            return null;
        }

        ECLiveMsg msg = new ECLiveMsg();
        try {
            msg.parseMessage(content);
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException");
        }
        return msg;
    }
}
