/*
 * Turns a Uri into a filesystem path: one file-provider authority has its path rewritten, file
 * URIs are read directly, document URIs are mapped per provider, and other content URIs are looked
 * up through the provider's _data column via queryDataColumn, which owns the cursor. Failure
 * returns null or, for a missing or unsupported scheme, an empty string, so callers must treat
 * both as no path.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathResolver {
    public static String resolvePath(Context context, Uri uri) {
        Uri uri2 = null;
        if (uri == null) {
            return null;
        }
        // A leading "/root" is removed, e.g. "/root/storage/emulated/0/a.jpg" becomes
        // "/storage/emulated/0/a.jpg"; other paths, including null, are returned unchanged.
        if ("com.huawei.hidisk.fileprovider".equals(uri.getAuthority())) {
            String path = uri.getPath();
            if (path == null || !path.startsWith("/root")) {
                return path;
            }
            return path.substring("/root".length());
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return "";
        }
        // Matching is case-sensitive, so only exactly "file" or "content" get past these two
        // checks.
        if (scheme.compareTo("file") == 0) {
            return uri.getPath();
        }
        if (scheme.compareTo("content") != 0) {
            return "";
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // "primary:Download/a.pdf" resolves to the external storage directory plus
                // "/Download/a.pdf"; any other volume yields null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A non-numeric downloads document id throws NumberFormatException out of this
                // method instead of returning null.
                return queryDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:42" selects the images collection and queries the row with
                // _id 42; video and audio ids work the same way.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String str = split2[0];
                if ("image".equals(str)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, uri2, "_id=?", new String[]{split2[1]});
            } else {
                return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
    }

    /**
     * Returns the first row's _data value, or null when there is no cursor, no row, or an
     * exception, which is logged rather than rethrown.
     */
    public static String queryDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (cursor == null || !cursor.moveToNext()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(strArr2[0]));
        } catch (Exception e) {
            Logger3.logDebugTagged("getDataColumn ", e.toString());
            return null;
        } finally {
            // Runs on every return path, including the early null return and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
