/*
 * Turns the outcome of a channel-load JSON request into calls on a ChannelLoadListener. The
 * handler is built with the fetcher and an optional listener, and the base JsonResponseHandler
 * then calls either onFailure or onSuccess. A successful response is parsed into a new
 * Channel only when it has a "data" key. Every listener call is guarded, so a null listener
 * quietly drops the result.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.model.Channel;

public final class ChannelLoadHandler extends JsonResponseHandler
{
    final LiveUrlFetcher                        liveUrlFetcher;
    /**
     * May be null. Every callback checks it before use.
     */
    final LiveUrlFetcher.ChannelLoadListener    listener;

    public ChannelLoadHandler(final LiveUrlFetcher liveUrlFetcher, final LiveUrlFetcher.ChannelLoadListener listener) {
        this.liveUrlFetcher    =    liveUrlFetcher;
        this.listener        =    listener;
    }
    @Override
    public final void onFailure(int code, String message)
    {
        if(null != this.listener)
        {
            // The failure code from the base handler is passed on unchanged.
            this.listener.onLoadFail(code);
        }
    }
    @Override
    public final void onSuccess(com.alibaba.fastjson.JSONObject object)
    {
        // A successful reply without "data" is still reported as a failure, in the else branch.
        if(object.containsKey("data"))
        {
            JSONObject data = object.getJSONObject("data");
            Channel channel = new Channel();
            // Each string field of data is handed to the Channel in a fixed order. A key that is
            // missing reaches the Channel as null.
            channel.setChannelId(data.getString("channelId"));
            channel.setUid(data.getString("uid"));
            channel.setName(data.getString("name"));
            channel.setDescription(data.getString("description"));
            channel.setStatus(data.getString("status"));
            channel.setPushUrl(data.getString("pullUrl"));
            channel.setNotifyUrl(data.getString("notifyUrl"));
            channel.setSecurityPolicy(data.getString("securityPolicy"));
            channel.setCreateTime(data.getString("createTime"));
            channel.setUpdateTime(data.getString("updateTime"));
            channel.setChannelCover(data.getString("channelCover"));
            channel.setThumbnail(data.getString("thumbnail"));
            // Runs after the values above have been set, so the uid read here is already
            // filled in before the comparison with AppMgr.getUserId().
            channel.setHost(AppMgr.getUserId().equals(channel.getUid()));
            channel.setRoomId(data.getString("roomId"));
            if(null != this.listener)
            {
                this.listener.onLoadComplete(channel);
            }
        }
        else
        {
            if(null != this.listener)
            {
                // The fixed code 999 sends the missing-data case through the same onLoadFail path
                // as request failures.
                this.listener.onLoadFail(999);
            }
        }
    }
}
