/*
 * Writes a bitmap as a quality-100 JPEG, either into a private cache folder or into shared
 * pictures. It returns the file path, a content URI string, or "" on failure. The shared path
 * writes to the public Pictures directory below API 29 and through a pending MediaStore entry from
 * API 29 on. Only the shared path shows a success or failure toast.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.yuntongxun.plugin.common.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {
    /**
     * Request codes that saveBitmap never reads.
     */
    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int GALLARY_PICKED_WITH_DATA = 3022;
    public static final int CAMERA_WITH_DATA = 3023;
    public static final int CAMERA_TAKE_PHOTO = 3024;

    public static String saveBitmap(Bitmap bitmap, boolean saveToMediaStore) {
        // A null bitmap toasts a failure only when saving to shared storage. Otherwise it falls
        // through to the final return "" without any message.
        if (bitmap == null) {
            if (saveToMediaStore) {
                Context context = AppContextHolder.getLocalizedContext();
                ToastUtil2.showToastMessage(context.getString(R.string.ytx_save_file_failed, AppContextHolder.getLocalizedContext().getString(R.string.ytx_save_file_type_picture)), 0);
                return "";
            }
        } else {
            Context context = AppContextHolder.getContext();
            // Both storage paths use the same file name, built from "ecexport" and ".jpg".
            String fileName = MiscUtils.appendToString(new StringBuilder("ecexport"), ".jpg");
            String localizedContext = context.getString(R.string.ytx_save_file_type_picture);
            String path;
            if (!saveToMediaStore) {
                // The cache path gives no toast, and a failed mkdirs only shows up later as an
                // IOException when the file is opened.
                File cacheDir = new File(AppContextHolder.getContext().getCacheDir().getAbsolutePath(), AppStorage.IMAGE_DIR);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File file = new File(cacheDir, fileName);
                try (FileOutputStream out = new FileOutputStream(file);
                     BufferedOutputStream bos = new BufferedOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    // Returns the absolute file path on success, or "" if writing fails.
                    path = file.getAbsolutePath();
                    Logger6.logVerboseTagged("ECDemo.DemoUtils", "Saved to app directory: " + path);
                    return path;
                } catch (IOException e) {
                    Logger6.logDebugTagged("ECDemo.DemoUtils", "Failed to save to app directory: " + e.getMessage());
                    return "";
                }
            } else {
                String contentPath = null;
                Uri imageUri = null;
                try {
                    // Before API 29 the file goes straight into Pictures/IMAGE_DIR, and the media
                    // scanner is asked to index it. The result is the absolute file path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        StringBuilder sb = new StringBuilder();
                        sb.append(pictures);
                        sb.append("/");
                        String dir = sb.append(AppStorage.IMAGE_DIR).toString();
                        File file = new File(dir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File imageFile = new File(file, fileName);
                        try (FileOutputStream out = new FileOutputStream(imageFile);
                             BufferedOutputStream bos = new BufferedOutputStream(out)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        }
                        android.media.MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()}, null, null);
                        contentPath = imageFile.getAbsolutePath();
                    } else {
                        // From API 29 on, the image is inserted with is_pending 1 so other apps do
                        // not see it half-written. The bytes are written through the resolver, and
                        // then is_pending is set to 0 to publish it. The result is the content URI
                        // string.
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        // The extension is fixed to "jpg", so the switch always picks image/jpeg.
                        String ext = "jpg";
                        String lowerExt = ext.toLowerCase();
                        String mimeType;
                        switch (lowerExt) {
                            case "gif":
                                mimeType = "image/gif";
                                break;
                            case "png":
                                mimeType = "image/png";
                                break;
                            case "mp4":
                                mimeType = "video/mp4";
                                break;
                            default:
                                mimeType = "image/jpeg";
                                break;
                        }
                        values.put("mime_type", mimeType);
                        values.put("relative_path", DemoUtils.getRelativeMediaPath(".jpg"));
                        values.put("is_pending", 1);
                        ContentResolver resolver = context.getContentResolver();
                        Uri collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        imageUri = resolver.insert(collectionUri, values);
                        if (imageUri == null) {
                            // A failed insert or stream open becomes an IOException, so both end
                            // in the shared catch that cleans up and toasts.
                            throw new IOException("Failed to insert into MediaStore");
                        }
                        try (OutputStream outStream = context.getContentResolver().openOutputStream(imageUri)) {
                            if (outStream == null) {
                                throw new IOException("Failed to open output stream");
                            }
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                            outStream.flush();
                            outStream.close();
                        }
                        values.clear();
                        values.put("is_pending", 0);
                        context.getContentResolver().update(imageUri, values, null, null);
                        contentPath = imageUri.toString();
                    }
                    // The success toast names Pictures/IMAGE_DIR on both API branches.
                    String picturesDir = Environment.DIRECTORY_PICTURES;
                    String resultMsg = context.getString(R.string.ytx_save_file_success, localizedContext, picturesDir + "/" + AppStorage.IMAGE_DIR);
                    ToastUtil2.showToastMessage(resultMsg, 1);
                } catch (Exception e) {
                    LogUtil.logException(e, new StringBuilder("Save error: "), "ECDemo.DemoUtils");
                    // drop the half-written MediaStore entry
                    if (imageUri != null) {
                        context.getContentResolver().delete(imageUri, null, null);
                    }
                    String errMsg = context.getString(R.string.ytx_save_file_failed, localizedContext);
                    ToastUtil2.showToastMessage(errMsg, 0);
                    contentPath = "";
                }
                return contentPath;
            }
        }

        // Reached only for a null bitmap that was not meant for shared storage.
        return "";
    }
}
