/*
 * View side of LiveRoomController2 (the live home screen): the lives now on air and the pages of
 * recorded lives arrive, a list request failed (the shown sections are rebuilt from what is held),
 * the user's own live channel answered (resume or finish it, or go on creating one) and a finished
 * live's result is to be announced.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;

import java.util.ArrayList;

public interface RecordListView {
    void onGetLiveListSuccess(ArrayList liveList);

    void onPlaybackListLoaded(ArrayList playbackList);

    void rebuildSections();

    void handleChannelState(Channel channel);

    void startCreateLive();

    void startCreateLiveOnResume();

    void sendLiveFinishMessage(LiveFinishResult liveFinishResult);
}
