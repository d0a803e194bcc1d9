/*
 * Opens the data at a content Uri as an InputStream through the ContentResolver, and closes that
 * stream when the base fetcher is done with it.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ContentStreamFetcher extends UriDataFetcher {
    public ContentStreamFetcher(Context context, Uri dataUri) {
        super(context, dataUri);
    }

    /**
     * obj must be the InputStream returned by openResource, because it is cast before close.
     */
    @Override
    public final void closeResource(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Object openResource(ContentResolver r, Uri uri) throws FileNotFoundException {
        // openInputStream throws FileNotFoundException when the Uri cannot be opened, and that
        // exception is passed on to the caller.
        return r.openInputStream(uri);
    }
}
