/*
 * Reads how long a favorite's video is, in whole seconds, from its address (a local path or an
 * http(s) URL, which is read over the network, so run it off the main thread). 0 when the length
 * cannot be read. The favorite media grid and the video detail screen show it as m:ss.
 */
package app.core;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import io.reactivex.functions.Function;

public final class MediaDurationFunction implements Function<Object, Long> {
    final FavoriteMediaAdapter adapter;

    public MediaDurationFunction(FavoriteMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Long apply(Object url) {
        return readDurationSeconds((String) url);
    }

    public static long readDurationSeconds(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return RecordingManager.getDuration(url) / 1000L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value) / 1000L;
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
