/*
 * Singleton that keeps live-watching and playback state across screens. It holds the service
 * intents, the channel being watched, the record being played with its progress, and whether each
 * is in small-window mode. Only getInstance is synchronized; the fields are plain.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.Record;
import com.yuntongxun.plugin.live2.floatwindow.FloatingVideoService;

public class LiveStateHolder {
    private static LiveStateHolder mInstance;

    private Intent mWatchLiveService;

    private Intent mPlaybackService;

    private Channel mWatchLiveChannel;

    private Record playbackRecord;

    public int playbackProgress;

    public boolean playbackSmallWindow = false;
    public boolean watchLiveSmallWindow = false;



    private FloatingVideoService mBoundService;


    /**
     * Synchronized so concurrent first calls still create a single instance. The private
     * constructor forces every use through here.
     */
    public static synchronized LiveStateHolder getInstance() {
        if (mInstance == null) {
            mInstance = new LiveStateHolder();
        }
        return mInstance;
    }

    private LiveStateHolder() {

    }

    public Intent getPlaybackService() {
        return mPlaybackService;
    }

    public Record getPlaybackRecord() {
        return playbackRecord;
    }

    public Channel getWatchLiveChannel() {
        return mWatchLiveChannel;
    }

    public Intent getWatchLiveService() {
        return mWatchLiveService;
    }

    public void setPlaybackService(Intent intent) {
        mPlaybackService = intent;
    }

    public void setPlaybackRecord(Record record) {
        playbackRecord = record;
    }

    public void setWatchLiveChannel(Channel channel) {
        mWatchLiveChannel = channel;
    }

    public void setWatchLiveService(Intent intent) {
        mWatchLiveService = intent;
    }
}
