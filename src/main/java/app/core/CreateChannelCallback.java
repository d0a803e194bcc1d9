/*
 * Handles the reply to a channel-creation request: onSuccess copies the fields of the "data"
 * object into a Channel and passes it to the listener, and onFailure passes the error code on. A
 * reply without "data" is reported as error 999. When no listener was given, both outcomes are
 * dropped.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.live.model.Channel;

public final class CreateChannelCallback extends JsonResponseHandler {
    final LiveUrlFetcher outer;
    final ChannelBean bean;
    final LiveUrlFetcher.LiveUrlErrorListener createChannelListener;

    public CreateChannelCallback(LiveUrlFetcher fetcher, ChannelBean channelBean, LiveUrlFetcher.LiveUrlErrorListener liveUrlErrorListener) {
        this.outer = fetcher;
        this.bean = channelBean;
        this.createChannelListener = liveUrlErrorListener;
    }

    @Override
    public final void onFailure(int error, String msg) {
        LiveUrlFetcher.LiveUrlErrorListener liveUrlErrorListener = this.createChannelListener;
        if (liveUrlErrorListener != null) {
            liveUrlErrorListener.onError(error);
        }
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        if (jsonObject.containsKey("data")) {
            JSONObject object = jsonObject.getJSONObject("data");
            Channel channel = new Channel();
            channel.setChannelId(object.getString("channelId"));
            channel.setUid(object.getString("uid"));
            channel.setName(object.getString("name"));
            channel.setDescription(object.getString("description"));
            channel.setStatus(object.getString("status"));
            channel.setPullUrl(object.getString("pullUrl"));
            channel.setNotifyUrl(object.getString("notifyUrl"));
            channel.setSecurityPolicy(object.getString("securityPolicy"));
            channel.setCreateTime(object.getString("createTime"));
            channel.setUpdateTime(object.getString("updateTime"));
            channel.setChannelCover(object.getString("channelCover"));
            channel.setThumbnail(object.getString("thumbnail"));
            // The channel is marked as hosted by this user when the request bean's uid equals the
            // uid the server returned; equals is called on the bean's uid, so that uid must be
            // non-null.
            channel.setHost(this.bean.getUid().equals(channel.getUid()));
            channel.setRoomId(object.getString("roomId"));
            LiveUrlFetcher.LiveUrlErrorListener liveUrlErrorListener = this.createChannelListener;
            if (liveUrlErrorListener != null) {
                liveUrlErrorListener.onChannel(channel);
                return;
            }
            return;
        }
        LiveUrlFetcher.LiveUrlErrorListener liveUrlErrorListener2 = this.createChannelListener;
        if (liveUrlErrorListener2 != null) {
            liveUrlErrorListener2.onError(999);
        }
    }
}
