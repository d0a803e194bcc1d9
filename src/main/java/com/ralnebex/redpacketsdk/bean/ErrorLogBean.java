/*
 * Holds one failed request's name, URL, time, message and request id as public strings. It is
 * Serializable, and toString prints all five, passing the request id and closing text to
 * LogUtil.appendTwoStrings.
 */
package com.ralnebex.redpacketsdk.bean;

import java.io.Serializable;

import app.core.LogUtil;

public class ErrorLogBean implements Serializable {
    public String name;
    public String url;
    public String timestamp;
    public String errorMsg;
    public String requestId;

    @Override
    public final String toString() {
        return LogUtil.appendTwoStrings(new StringBuilder("ErrorLogBean{" + "name='" + name + '\'' + ", url='" + url + '\'' + ", timestamp='" + timestamp + '\'' + ", errorMsg='" + errorMsg + '\'' + ", requestId='"), requestId, "'}");
    }
}
