/*
 * The create-live screen as its presenter host (CreateLiveActivityHost) and the API callbacks see
 * it: a created channel starts the live, and the server's live config fills the screen's defaults.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;

public interface CreateLiveView {
    void startLive(Channel channel);

    void onLiveConfigLoaded(LiveSettings config);
}
