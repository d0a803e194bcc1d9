/*
 * Looks up the file-system path behind a content Uri by querying its "_data" column through the
 * activity's content resolver, and returns null when no path is found.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class MediaPathUtil {
    public static String getRealPathFromUri(ImageSelectorActivity imageSelectorActivity, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = imageSelectorActivity.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return null;
        }
        finally {
            // The cursor is closed on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
