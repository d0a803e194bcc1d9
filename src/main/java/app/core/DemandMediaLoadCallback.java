/*
 * Parses an on-demand media list response into DemandMedia objects, each holding DemandMediaInfo
 * renditions with audio and video details, and hands the page to LiveDemandFragment. A refresh
 * first clears the old list; results are then appended, the footer state is set from the page
 * size, the adapter is notified and the empty view is updated. A failure stops the refresh and
 * shows a network-error empty view.
 */
package app.core;

import android.view.View;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.DemandMedia;
import com.yuntongxun.plugin.live.model.DemandMediaInfo;

import java.util.ArrayList;
import java.util.List;

public final class DemandMediaLoadCallback extends JsonResponseHandler {
    /**
     * Declared as LiveErrorListener, but both callbacks cast it to LiveDemandLoadListener to reach
     * its fragment.
     */
    final LiveUrlFetcher.LiveErrorListener listener;
    final LiveUrlFetcher fetcher;

    public DemandMediaLoadCallback(LiveUrlFetcher liveUrlFetcher, LiveDemandLoadListener liveResErrorListener) {
        this.fetcher = liveUrlFetcher;
        this.listener = liveResErrorListener;
    }

    @Override
    public final void onSuccess(JSONObject json) {
        // Without a "data" key the fragment is not updated at all, so a running refresh is not
        // stopped.
        if (json.containsKey("data")) {
            JSONArray dataArray = json.getJSONArray("data");
            List<DemandMedia> volist = new ArrayList();
            // A null or empty array still produces an empty list, which reaches the fragment and
            // sets footer state 1.
            if (dataArray != null && dataArray.size() > 0) {
                int rlockSize = dataArray.size();
                int i = 0;
                while (i < rlockSize) {
                    // Every scalar field is copied as a string through getString.
                    DemandMedia baseroomvo = new DemandMedia();
                    JSONObject mediaObj = dataArray.getJSONObject(i);
                    baseroomvo.setStatus(mediaObj.getString("status"));
                    baseroomvo.setUpdateTime(mediaObj.getString("updateTime"));
                    baseroomvo.setMediaId(mediaObj.getString("mediaId"));
                    baseroomvo.setName(mediaObj.getString("name"));
                    baseroomvo.setTitle(mediaObj.getString("title"));
                    baseroomvo.setSourceVideoUrl(mediaObj.getString("sourceVideoUrl"));
                    baseroomvo.setCustomData(mediaObj.getString("customData"));
                    baseroomvo.setCoverUrl(mediaObj.getString("coverUrl"));
                    baseroomvo.setExpireTime(mediaObj.getString("expireTime"));
                    baseroomvo.setType(mediaObj.getString("type"));
                    baseroomvo.setAppId(mediaObj.getString("appId"));
                    baseroomvo.setDuration(mediaObj.getString("duration"));
                    baseroomvo.setSize(mediaObj.getString("size"));
                    baseroomvo.setUid(mediaObj.getString("uid"));
                    baseroomvo.setCreateTime(mediaObj.getString("createTime"));
                    baseroomvo.setMd5(mediaObj.getString("md5"));
                    baseroomvo.setDescription(mediaObj.getString("description"));
                    JSONArray arr = mediaObj.getJSONArray("metaDataInfos");
                    ArrayList<DemandMediaInfo> infolist = new ArrayList<>();
                    // The empty info list is attached and the media added before the renditions
                    // are parsed; later adds go into the same list object.
                    baseroomvo.setMediaInfoList(infolist);
                    volist.add(baseroomvo);
                    if (arr != null && arr.size() > 0) {
                        int j = 0;
                        while (j < arr.size()) {
                            JSONObject infoobj = arr.getJSONObject(j);
                            DemandMediaInfo baserope2 = new DemandMediaInfo();
                            baserope2.setStatus(infoobj.getString("status"));
                            baserope2.setDefinition(infoobj.getString("definition"));
                            DemandMediaInfo.Audio audio = new DemandMediaInfo.Audio();
                            // Each rendition's audio and video are read from nested objects;
                            // channels, width and height are read as integers.
                            JSONObject aobj = infoobj.getJSONObject("audio");
                            audio.setProfile(aobj.getString("profile"));
                            audio.setChannels(aobj.getInteger("channels"));
                            audio.setSampleRate(aobj.getString("sampleRate"));
                            audio.setCodec(aobj.getString("codec"));
                            audio.setLayout(aobj.getString("layout"));
                            baserope2.setAudio(audio);
                            DemandMediaInfo.Video v = new DemandMediaInfo.Video();
                            JSONObject vobj = infoobj.getJSONObject("video");
                            v.setProfile(vobj.getString("profile"));
                            v.setWidth(vobj.getInteger("width"));
                            // The height is read from the key "hedith" as it stands.
                            v.setHeight(vobj.getInteger("hedith"));
                            v.setCodec(vobj.getString("codec"));
                            v.setFramRate(vobj.getString("framRate"));
                            baserope2.setVideo(v);
                            baserope2.setMediaId(infoobj.getString("mediaId"));
                            baserope2.setAccountName(infoobj.getString("accountName"));
                            baserope2.setFormat(infoobj.getString("format"));
                            baserope2.setRegionId(infoobj.getString("regionId"));
                            baserope2.setZoneId(infoobj.getString("zoneId"));
                            baserope2.setMd5(infoobj.getString("md5"));
                            baserope2.setLocation(infoobj.getString("location"));
                            baserope2.setMediaFormat(infoobj.getString("mediaFormat"));
                            baserope2.setAppId(infoobj.getString("appId"));
                            baserope2.setDuration(infoobj.getString("duration"));
                            baserope2.setSubKey(infoobj.getString("subKey"));
                            baserope2.setFilename(infoobj.getString("filename"));
                            baserope2.setBitrate(infoobj.getString("bitrate"));
                            baserope2.setPlayUrl(infoobj.getString("playUrl"));
                            baserope2.setSize(infoobj.getString("size"));
                            infolist.add(baserope2);
                            j++;
                        }
                    }
                    i++;
                }
            }
            if (this.listener != null) {
                LiveDemandLoadListener loadListener = (LiveDemandLoadListener) this.listener;
                Logger3.logVerboseTagged(LiveDemandFragment.getLogTag(), "onLoadComplete  list:" + volist.size());
                // While refreshing, the old items are cleared before the new ones are added, so a
                // refresh replaces the list and a later page appends to it.
                if (LiveDemandFragment.getSwipeLayout(loadListener.fragment).isRefreshing()) {
                    LiveDemandFragment.getDataList(loadListener.fragment).clear();
                    LiveDemandFragment.getSwipeLayout(loadListener.fragment).setRefreshing(false);
                }
                if (volist.size() > 0) {
                    LiveDemandFragment.getDataList(loadListener.fragment).addAll(volist);
                    // Fewer than 10 items sets footer state 1 and 10 or more sets 2, e.g. 7 gives
                    // 1 and 10 gives 2.
                    if (volist.size() < 10) {
                        LiveDemandFragment.getAdapter(loadListener.fragment).setLoadMode(1);
                    } else {
                        LiveDemandFragment.getAdapter(loadListener.fragment).setLoadMode(2);
                    }
                } else {
                    LiveDemandFragment.getAdapter(loadListener.fragment).setLoadMode(1);
                }
                LiveDemandFragment.getAdapter(loadListener.fragment).notifyDataSetChanged();
                // Called after the adapter is notified, once the data list holds the new items.
                loadListener.fragment.updateEmptyView();
            }
        }
    }

    @Override
    public final void onFailure(int status, String desc) {
        if (this.listener != null) {
            LiveDemandLoadListener loadListener = (LiveDemandLoadListener) this.listener;
            // Only an ongoing refresh clears the list; on a later page the loaded items stay, yet
            // the empty layout is still made visible.
            if (LiveDemandFragment.getSwipeLayout(loadListener.fragment).isRefreshing()) {
                LiveDemandFragment.getSwipeLayout(loadListener.fragment).setRefreshing(false);
                LiveDemandFragment.getDataList(loadListener.fragment).clear();
                LiveDemandFragment.getAdapter(loadListener.fragment).setLoadMode(1);
                LiveDemandFragment.getAdapter(loadListener.fragment).notifyDataSetChanged();
            }
            // Visibility 0 is View.VISIBLE.
            LiveDemandFragment.getEmptyLayout(loadListener.fragment).setVisibility(View.VISIBLE);
            LiveDemandFragment.getEmptyImg(loadListener.fragment).setImageResource(R.drawable.ytx_live_icon_nowifi);
            LiveDemandFragment.getTvEmptyHint1(loadListener.fragment).setText(R.string.ytx_live_str_network_error1);
            LiveDemandFragment.getTvEmptyHint2(loadListener.fragment).setText(R.string.ytx_live_str_network_error2);
        }
    }
}
