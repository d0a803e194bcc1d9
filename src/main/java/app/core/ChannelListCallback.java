/*
 * Parses a live-channel list response into Channel objects and feeds them to the fragment behind a
 * LoadCallback. On a refresh it replaces the list, and it sets the adapter load state from the
 * page size. HTTP failures and responses without "data" both call onLoadFailed. Nothing is updated
 * when no listener was given.
 */
package app.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.model.Channel;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListCallback extends JsonResponseHandler {

    final LiveUrlFetcher fetcher;

    final boolean skipDelete;

    final LiveUrlFetcher.LiveStateListener loadChannelListListener;

    /**
     * The listener is stored under its broader type and cast back to LoadCallback wherever it is
     * used.
     */
    public ChannelListCallback(LiveUrlFetcher fetcher, boolean skipDelete, LiveChannelFragment.LoadCallback loadChannelListListener) {
        this.fetcher = fetcher;
        this.skipDelete = skipDelete;
        this.loadChannelListListener = loadChannelListListener;
    }

    @Override
    public void onFailure(int statusCode, String errorResponse) {
        if (loadChannelListListener != null) {
            ((LiveChannelFragment.LoadCallback) loadChannelListListener).onLoadFailed();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A response without "data" counts as a failure. A present but empty array counts as
        // success and yields an empty list.
        if (response.containsKey("data")) {
            JSONArray data = response.getJSONArray("data");
            List<Channel> channelList = new ArrayList<>();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; ++i) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    String status = jsonObject.getString("status");

                    // Deleted channels are dropped only when skipDelete is set. Dropped ones do
                    // not count toward the page size used below.
                    if ("DELETE".equals(status) && skipDelete) {
                        continue;
                    }

                    Channel channel = new Channel();
                    channel.setChannelId(jsonObject.getString("channelId"));
                    channel.setUid(jsonObject.getString("uid"));
                    channel.setName(jsonObject.getString("name"));
                    channel.setDescription(jsonObject.getString("description"));
                    channel.setStatus(status);
                    channel.setPushUrl(jsonObject.getString("pullUrl"));
                    channel.setNotifyUrl(jsonObject.getString("notifyUrl"));
                    channel.setSecurityPolicy(jsonObject.getString("securityPolicy"));
                    channel.setCreateTime(jsonObject.getString("createTime"));
                    channel.setUpdateTime(jsonObject.getString("updateTime"));
                    channel.setChannelCover(jsonObject.getString("channelCover"));
                    channel.setThumbnail(jsonObject.getString("thumbnail"));
                    // is host
                    channel.setHost(AppMgr.getUserId().equals(channel.getUid()));
                    channel.setRoomId(jsonObject.getString("roomId"));

                    // real time info
                    JSONObject realtimeJson = jsonObject.getJSONObject("realtimeInfo");
                    // realtimeInfo is optional; fastjson's getIntValue and getLongValue turn
                    // missing numbers into 0.
                    if (realtimeJson != null) {
                        Channel.RealtimeInfo realtimeInfo = new Channel.RealtimeInfo();
                        realtimeInfo.setPlayCounts(realtimeJson.getIntValue("playCounts"));
                        realtimeInfo.setUpdateTimeStr(realtimeJson.getString("updateTimeStr"));
                        realtimeInfo.setUpdateTime(realtimeJson.getLongValue("updateTime"));
                        realtimeInfo.setClients(realtimeJson.getIntValue("clients"));
                        realtimeInfo.setMaxClients(realtimeJson.getIntValue("maxClients"));
                        channel.setRealtimeInfo(realtimeInfo);
                    }
                    channelList.add(channel);
                }
            }
            if (loadChannelListListener != null) {
                LiveChannelFragment.LoadCallback callback = (LiveChannelFragment.LoadCallback) loadChannelListListener;
                Logger6.logDebugTagged(LiveChannelFragment.getLogTag(),
                        "onLoadComplete success:true ,type:" + LiveChannelFragment.getType(callback.fragment) + " ,channelList:" + channelList.size());
                // During a pull-to-refresh, the old list is cleared and the spinner stopped before
                // new items are appended.
                if (LiveChannelFragment.getRefreshLayout(callback.fragment).isRefreshing()) {
                    LiveChannelFragment.getChannelList(callback.fragment).clear();
                    LiveChannelFragment.getRefreshLayout(callback.fragment).setRefreshing(false);
                }
                // Ten or more channels, with type not 3, set load state 2. Any other count,
                // including 10 with type 3 or 9 left after dropping one deleted channel, sets
                // state 1.
                if (channelList.size() > 0) {
                    LiveChannelFragment.getChannelList(callback.fragment).addAll(channelList);
                    // a full page may have more to load, except for type 3
                    if (channelList.size() >= 10 && LiveChannelFragment.getType(callback.fragment) != 3) {
                        LiveChannelFragment.getAdapter(callback.fragment).setLoadMode(2);
                    } else {
                        LiveChannelFragment.getAdapter(callback.fragment).setLoadMode(1);
                    }
                } else {
                    LiveChannelFragment.getAdapter(callback.fragment).setLoadMode(1);
                }
                // The adapter is notified before updateEmptyInfo so the empty layout follows the
                // redrawn list.
                LiveChannelFragment.getAdapter(callback.fragment).notifyDataSetChanged();
                callback.fragment.updateEmptyInfo();
            }
        } else {
            if (loadChannelListListener != null) {
                ((LiveChannelFragment.LoadCallback) loadChannelListListener).onLoadFailed();
            }
        }
    }
}
