/*
 * Reply of the live API calls that answer with one live room: the room's info and the owner's
 * current live. statusCode "000000" means success (getCode is the same value); data is the room,
 * null when there is none (the owner has no live running).
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;

public class ChannelResponse {
    private String statusCode;
    private String msg;
    private Channel data;

    public final String getStatusCode() {
        return statusCode;
    }

    public final String getCode() {
        return statusCode;
    }

    public final String getMsg() {
        return msg;
    }

    public final Channel getChannel() {
        return data;
    }
}
