/*
 * The live media engine on its stand-in (libytx_media_engine_jni): a stream that one engine
 * pushes can be pulled by another, which first learns the pushed video size and is told when the
 * pusher stops; pulling a stream nobody pushes fails.
 */
package com.yuntongxun.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LiveStreamLoopbackTest {

    private static final String URL = "rtmp://127.0.0.1/live/room42";

    /** Records what the engine reports to one side, as "event|url|args". */
    private static final class Recorder implements YtxMediaEngine.RtcListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void on_start_pull_stream_done(String url, int code) {
            events.add("pulled|" + url + "|" + code);
        }

        @Override
        public void on_stop_pull_stream_done(String url, int code) {
            events.add("unpulled|" + url + "|" + code);
        }

        @Override
        public void on_pull_stream_notify(String url, int option, String result) {
            events.add("pullnotify|" + url + "|" + option + "|" + result);
        }

        @Override
        public void on_pull_stream_video_info_notify(String url, int width, int height) {
            events.add("size|" + url + "|" + width + "x" + height);
        }

        @Override
        public void on_pull_stream_audio_volume_evaluation_notify(String url, int volume) {
        }

        @Override
        public void on_push_stream_notify(String url, int option, String result) {
            events.add("pushnotify|" + url + "|" + option + "|" + result);
        }

        @Override
        public void on_push_stream_audio_volume_evaluation_notify(String url, int volume) {
        }

        @Override
        public void on_video_capture_start(int code) {
            events.add("capture|" + code);
        }

        @Override
        public void on_video_capture_stop() {
            events.add("capture-stop");
        }

        String next(String prefix) throws InterruptedException {
            for (;;) {
                String e = events.poll(15, TimeUnit.SECONDS);
                assertNotNull("no " + prefix + " event from the engine", e);
                if (e.startsWith(prefix)) {
                    return e;
                }
            }
        }
    }

    private YtxMediaEngine anchor;
    private YtxMediaEngine viewer;

    private static YtxMediaEngine engine(Recorder recorder) {
        YtxMediaEngine e = new YtxMediaEngine();
        e.m_rtcListener = recorder;
        e.init(null, "app", "token", "user");
        return e;
    }

    @After
    public void release() {
        if (anchor != null) {
            anchor.release();
        }
        if (viewer != null) {
            viewer.release();
        }
    }

    @Test
    public void viewerPullsWhatTheAnchorPushesUntilItStops() throws InterruptedException {
        Recorder a = new Recorder();
        Recorder v = new Recorder();
        anchor = engine(a);
        viewer = engine(v);

        anchor.startVideoCapture(new YtxMediaEngineCameraConfig());
        assertEquals("capture|0", a.next("capture"));
        YtxMediaEnginePushStreamConfig push = new YtxMediaEnginePushStreamConfig();
        push.video_max_width = 1280;
        push.video_max_height = 720;
        anchor.pushStream(URL, push, "");
        assertEquals("pushnotify|" + URL + "|0|success", a.next("pushnotify"));

        viewer.pullStream(URL, new YtxMediaEnginePullStreamConfig(), "");
        assertEquals("size|" + URL + "|1280x720", v.next("size"));
        assertEquals("pulled|" + URL + "|0", v.next("pulled"));

        anchor.stopPushStream(URL);
        assertEquals("pullnotify|" + URL + "|2|stream ended", v.next("pullnotify"));
    }

    @Test
    public void pullingAStreamNobodyPushesFails() throws InterruptedException {
        Recorder v = new Recorder();
        viewer = engine(v);
        viewer.pullStream(URL + "-missing", new YtxMediaEnginePullStreamConfig(), "");
        String done = v.next("pulled");
        assertNotEquals("pulled|" + URL + "-missing|0", done);
    }
}
