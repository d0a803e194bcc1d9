/*
 * Bitmap source that decodes the file named by its Uri's path with the caller's options.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

public final class LocalFileBitmapSource extends BitmapSource {
    public LocalFileBitmapSource(Uri uri) {
        super(uri);
    }

    @Override
    public final Bitmap decode(BitmapFactory.Options options) {
        String path = this.uri.getPath();
        // An empty path or a file that does not exist gives null without attempting a decode.
        if (TextUtils.isEmpty(path) || !CompositeHelper.fileExists(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
