/*
 * Tells the MIME type of a local file: for pictures the type the image decoder finds in the file
 * itself (so a GIF saved without extension is still a GIF), otherwise the type of the file name's
 * extension; null when neither is known.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

public final class MimeTypeResolver {
    private MimeTypeResolver() {
    }

    public static String resolveMimeType(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outMimeType != null) {
            return options.outMimeType;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
