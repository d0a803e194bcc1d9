/*
 * Bridges the platform MediaBrowserService item-load call into the compat layer. onLoadItem wraps
 * the platform result in a ResultHolder and hands it to the inherited serviceProxy.
 */
package app.core;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserImpl extends MediaBrowserBase {
    @Override
    public final void onLoadItem(String str, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
        ResultHolder holder = new ResultHolder<>(result);
        serviceProxy.onLoadItem(holder);
    }

    public MediaBrowserImpl(Context context, MediaBrowserServiceCompat.MediaBrowserServiceImplApi23 serviceImpl) {
        super(context, serviceImpl);
    }
}
