/*
 * Stops the live manager's pull stream. It logs an error and returns if the media engine or
 * channel is missing. Otherwise, only while pulling, it stops the channel's stream and resets the
 * manager's pull state.
 */
package app.core;

import android.util.Log;

public  final class StopPullStreamTask implements Runnable {
    final LiveManager liveManager;

    public StopPullStreamTask(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

        @Override
        public final void run() {

            if (LiveManager.getMediaEngine(liveManager) == null || LiveManager.getChannel(liveManager) == null) {
                Log.e(LiveManager.TAG, "mYtxMediaEngine 为 null");
                return;
            }
            if (LiveManager.getPullStream(liveManager)) {
                Log.e(LiveManager.TAG, "stopPullStream--------------开始 " + Thread.currentThread().getName());
                LiveManager.getMediaEngine(liveManager).stopPullStream(LiveManager.getChannel(liveManager).getStreamId());
                Log.e(LiveManager.TAG, "stopPullStream--------------结束");
                LiveManager.resetPullStream(liveManager);
            }
        }


}
