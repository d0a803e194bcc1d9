/*
 * Wrapper holding a MediaBrowserService.Result reference passed in at construction.
 */
package app.core;

import android.service.media.MediaBrowserService;

public final class ResultHolder<T> {
    public final MediaBrowserService.Result result;

    public ResultHolder(MediaBrowserService.Result result) {
        this.result = result;
    }
}
