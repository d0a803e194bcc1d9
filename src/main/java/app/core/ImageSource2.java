/*
 * Describes where an image comes from: an already decoded bitmap, a resource id or a URI. Only the
 * bitmap source is marked as not needing decoding.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ImageSource2 {
    public final Bitmap bitmap;
    public boolean needsDecoding;
    public final Uri uri;
    public final Integer resourceId;

    public ImageSource2(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.uri = null;
        this.resourceId = null;
        this.needsDecoding = false;
        bitmap.getWidth();
        bitmap.getHeight();
    }

    public ImageSource2(int i) {
        this.bitmap = null;
        this.uri = null;
        this.resourceId = i;
        this.needsDecoding = true;
    }

    public ImageSource2(Uri uri) {
        String uriString = uri.toString();
        // Fall back to the decoded URI when the encoded file path does not exist
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        this.bitmap = null;
        this.uri = uri;
        this.resourceId = null;
        this.needsDecoding = true;
    }

    public static ImageSource2 fromBitmap(Bitmap bitmap) {
        // Rejects null with an explicit message; the constructor itself would instead fail inside
        // getWidth.
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource2(bitmap);
    }
}
