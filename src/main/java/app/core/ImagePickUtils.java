/*
 * Helpers for picking an image and passing it to a crop screen. A result Intent becomes a Bitmap
 * in one of two ways: from its inline data extra, or by resolving its Uri to a file path through
 * per-provider rules and decoding that file down-sampled. startClipImage saves that bitmap as a
 * JPEG to a given file and starts the clip activity with the path, expecting a result under
 * PHOTO_PICKED_WITH_DATA. Path lookups read the MediaStore _data column through getDataColumn.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePickUtils {

    /**
     * Request codes for activity results; of these, only PHOTO_PICKED_WITH_DATA is used here, for
     * the clip screen.
     */
    public static final int PHOTO_PICKED_WITH_DATA = 3021;

    public static final int GALLARY_PICKED_WITH_DATA = 3022;

    public static final int CAMERA_WITH_DATA = 3023;

    public static final int CAMERA_TAKE_PHOTO = 3024;

    @SuppressLint({"NewApi"})
    public static String getFilePathFromUri(Context context, Uri uri) {
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // External storage document ids are split on ':'. Only the primary volume is
                // resolved; any other volume falls through to the null return.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id is parsed as a long and appended to the public downloads
                // content Uri; a non-numeric id throws NumberFormatException.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
            } else {
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    // The part of the id before ':' picks the media table, and the part after it
                    // is matched against _id.
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            return null;
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this authority, the last path segment is returned as the path without
                    // any query.
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            } else {
                return null;
            }
        }
    }

    /**
     * Queries the Uri with all columns and returns the value read last from the first row. Any
     * failure, such as no rows or fewer than four columns, is printed and gives an empty string.
     */
    public static String getMediaInfoPath(FragmentActivity fragmentActivity, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = fragmentActivity.getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            // Reads the first four columns and returns the fourth
            String value = "";
            for (int i = 0; i < 4; i++) {
                value = cursor.getString(i);
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces file with a quality-90 JPEG of bmp. A null bitmap does nothing. IO failures are
     * printed and swallowed, so the caller cannot tell whether the file was written.
     */
    public static void saveBitmap(File file, Bitmap bmp) {
        if (bmp != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void startClipImage(FragmentActivity activity, File file, Intent intent) {
        try {
            // The image is written to file first, so the clip activity started next can read it
            // from the clip_image_path extra.
            saveBitmap(file, getBitmapFromIntent(activity, intent));
            Intent clipIntent = new Intent();
            clipIntent.setClassName(activity, "com.yuntongxun.plugin.gallery.ui.ClipImageActivity");
            clipIntent.putExtra("clip_image_path", file.getAbsolutePath());
            if (activity != null) {
                activity.startActivityForResult(clipIntent, PHOTO_PICKED_WITH_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera results without a data Uri carry the bitmap in the data extra. Otherwise the Uri is
     * resolved to a path and decoded. Any exception yields null.
     */
    public static Bitmap getBitmapFromIntent(Context context, Intent intent) {
        Bitmap bitmap = null;
        try {
            Uri data = intent.getData();
            if (data == null) {
                return (Bitmap) intent.getExtras().get("data");
            }
            String filePathFromUri = getFilePathFromUri(context.getApplicationContext(), data);
            String absolutePath = context.getExternalCacheDir().getAbsolutePath();
            // If the path contains the external cache directory, everything before that directory
            // is cut off, so the path starts at it.
            if (filePathFromUri.indexOf(absolutePath) != -1) {
                filePathFromUri = filePathFromUri.substring(filePathFromUri.indexOf(absolutePath));
            }
            bitmap = decodeSampledFile(new File(filePathFromUri));
            return bitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * power-of-two sample size in RGB_565. The file's modification time is updated first. A
     * missing file, an exception or an Error such as OutOfMemoryError all return null.
     */
    public static Bitmap decodeSampledFile(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            file.setLastModified(System.currentTimeMillis());
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // Double the sample size until both sides fit within 2000 px
            int sampleSize = 1;
            while (true) {
                // A 4500 x 3000 image tries 1, then 2 (2250 is over 2000), then stops at 4, since
                // 1125 and 750 are both at most 2000.
                if (options.outWidth / sampleSize <= 2000 && options.outHeight / sampleSize <= 2000) {
                    break;
                }
                sampleSize *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;
            try {
                // Set by reflection so that a missing field is ignored instead of failing the
                // decode.
                BitmapFactory.Options.class.getField("inNativeAlloc").setBoolean(decodeOptions, true);
            } catch (Exception e4) {
            }
            inputStream.close();
            // A fresh stream is opened because the bounds pass has already read the first one.
            FileInputStream dataStream = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(dataStream, null, decodeOptions);
            } finally {
                dataStream.close();
            }
            return bitmap;
        } catch (FileNotFoundException e5) {
            e5.printStackTrace();
            return null;
        } catch (Exception e6) {
            e6.printStackTrace();
            return null;
        } catch (Error e2) {
            // Errors are caught too; a garbage collection is requested before returning null.
            System.gc();
            return null;
        }
    }

    /**
     * Returns the _data column of the first matching row. Returns null when the query gives no
     * cursor or no rows. A non-null cursor is closed on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
