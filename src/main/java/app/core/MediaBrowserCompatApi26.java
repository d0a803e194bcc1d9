/*
 * Static setup uses reflection to make the private mFlags field of MediaBrowserService.Result
 * accessible, and logs a warning if that field is missing; FLAGS_NONE ends as 0 on both paths. The
 * nested implementation handles the onLoadChildren overload that takes an options bundle.
 */
package app.core;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public final class MediaBrowserCompatApi26 {
    static {
        int flags;
        try {
            MediaBrowserService.Result.class.getDeclaredField("mFlags").setAccessible(true);
            flags = 0;
        }
        catch(NoSuchFieldException e) {
            flags = 0;
            Log.w("MBSCompatApi26", e);
        }
        FLAGS_NONE = flags;
    }

    public static final class MediaBrowserApi26Impl extends MediaBrowserImpl {
        @Override
        public final void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle bundle) {
            // Sets the bundle's class loader before the call is passed on, so that parcelable
            // extras in the options can be read.
            MediaSessionCompat.ensureClassLoader(bundle);
            serviceImpl.this$0$.b();
        }

        public MediaBrowserApi26Impl(Context context, MediaBrowserServiceCompat.e impl) {
            super(context, impl);
        }
    }

    public static final int FLAGS_NONE;
}
