/*
 * Defines how to decode a rectangle of an image at a sample size, read the image's pixel size from
 * a URI, check readiness, and release resources.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface RegionDecoder {
    Bitmap decodeRegion(int sampleSize, Rect rect);

    Point getImageSize(Context context, Uri uri) throws Exception;

    boolean isReady();

    void recycle();
}
