/*
 * Fans out each video frame it receives to a list of downstream sinks, acting as one sink handed
 * to the WebRTC pipeline. Frames are forwarded only once setAccount has given a non-empty account.
 * dispose clears both the account and the list, so frames are dropped until setAccount is called
 * again. Every method synchronizes on the instance, so frame delivery never overlaps adding or
 * removing sinks.
 */
package com.yuntongxun.ecsdk.core.media;

import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyVideoSink implements VideoSink {

    private static final String TAG = ECLogger.getLogger(ProxyVideoSink.class);

    private List<VideoSink> mSink = new ArrayList<>();


    private String account;

    /**
     * The listener argument is not stored; only the instance identity is logged.
     */
    public ProxyVideoSink(V3Media.OnFrameListener listener) {
        ECLogger.d(TAG, "INSTANCE %s ", ProxyVideoSink.this.toString());
    }


    private synchronized void notifyFrame(VideoFrame frame) {
        if (mSink == null || mSink.isEmpty()) {
            // For this account an empty sink list passes silently; for any other account it is
            // logged as an error.
            if ("com.yuntongxun.render.self".equals(account)) {
                return;
            }

            ECLogger.e(TAG, "notifyFrame[%s] fail , sink nil.", account);
            return;
        }


        // Each sink's onFrame runs while this object's lock is held, so a slow sink delays the
        // next frame and blocks addSink and removeSink until it returns.
        for (VideoSink sink : mSink) {
            sink.onFrame(frame);
        }
    }

    public synchronized void addSink(VideoSink sink) {
        if (sink == null) {
            return;
        }

        if (mSink != null) {
            // Duplicate adds are ignored, so a sink receives each frame once.
            if (!mSink.contains(sink)) {
                mSink.add(sink);
            }
        }

        ECLogger.e(TAG, "addSink[%s] .", account);
    }

    public synchronized void dispose() {
        ECLogger.e(TAG, "dispose ,  account %s .", account);
        this.account = null;
        if (mSink != null) {
            mSink.clear();
        }
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {

        // With no account set yet, or after dispose, the frame is dropped before reaching any
        // sink.
        if (ECSDKUtils.isNullOrNil(account)) {
            ECLogger.e(TAG, "notifyFrame fail ,  account %s INSTANCE %s.", account, ProxyVideoSink.this.toString());
            return;
        }

        notifyFrame(frame);

        // The self-render account skips the per-frame debug log.
        if ("com.yuntongxun.render.self".equals(account)) {
            return;
        }
        ECLogger.d(TAG, "frame in proxy %s  , sink %d."
                , account, mSink == null ? 0 : mSink.size());

    }

    public synchronized void removeSink(VideoSink sink) {
        if (sink == null) {
            return;
        }

        if (mSink != null) {
            mSink.remove(sink);
        }
        ECLogger.e(TAG, "removeSink[%s] .", account);
    }

    public synchronized void setAccount(String account) {
        ECLogger.d(TAG, "setAccount %s .", account);

        this.account = account;
    }
}
