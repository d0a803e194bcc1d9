/*
 * Uploads an image for a moment and reports the result through UploadCallback. The upload URL is
 * built from the base URL, app key, user name, file name and a signature. Large images are
 * compressed into the app's image directory first, and the original file is used whenever
 * compression is skipped or fails. The upload is handed to FileUploader with a
 * MomentUploadCallback that holds the original path.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;

import java.io.File;

public class MomentImageUploader {

    private static final String TAG = MomentImageUploader.class.getSimpleName();

    public interface UploadCallback {
        void onUploaded(String url);
    }

    public static String getTag() {
        return TAG;
    }

    /* 上传图像 */
    public static void uploadImage(final String filePath, UploadCallback callback) throws Exception {
        // A missing or empty file shows a toast and reports an empty string to the callback
        // without uploading.
        File file = new File(filePath);
        if (!file.exists() || file.length() <= 0) {
            ToastUtil2.show(R.string.comm_web_work_invalid_file, Toast.LENGTH_SHORT);
            callback.onUploaded("");
            return;
        }
        StringBuilder nameBuilder = new StringBuilder(String.valueOf(DemoUtils
                .hash(System.currentTimeMillis() + filePath)));
        String fileType = filePath.endsWith(".mp4") ? ".mp4"
                : (filePath.endsWith(".gif") ? ".gif" : ".jpg");
        String fileName = MiscUtils.appendToString(nameBuilder, fileType);
        StringBuilder sb = new StringBuilder(LiveEnvironment.getInstance().getBaseUrl())
                .append("/2015-03-26/Corp/yuntongxun/Upload/VTM?appId=");
        // sig is the upper-cased result of Md5Utils.md5 on a constant string.
        final String urlPath = sb.append(AppMgr.getUser().getAppKey())
                .append("&userName=")
                .append(AppMgr.getUserName())
                .append("&fileName=")
                .append(fileName)
                .append("&rotate=90&sig=")
                .append(Md5Utils.md5("SIG_SECRET_PLACEHOLDER")
                .toUpperCase()).toString();
        // The log masks the sig value.
        Logger6.debug(TAG, urlPath.replaceAll("sig=[^&]*", "sig=***"));
        String imagePath = null;
        String fallbackPath;

        // 如果filePath不是以mp4结尾，都按照图片做压缩处理
        if (FileUtils2.isFileExist(filePath) && AppStorage.getImageDir() != null) {
            // Files ending in .mp4 are uploaded unchanged; everything else is treated as an image.
            if (!filePath.endsWith(".mp4")) {
                if (filePath.endsWith(".gif")) {
                    fileType = ".gif";
                }
                String fileName2 = MiscUtils.concat(DemoUtils
                        .hash(System.currentTimeMillis() + filePath), fileType);
                BitmapFactory.Options options = DemoUtils
                        .decodeBounds(filePath);
                // 查询存储目录
                String storageDir = AppStorage.getImageDir().getAbsolutePath();
                Logger6.debug("RongXin.MomentManager",
                        "original img path = " + filePath);
                File dirFile = new File(storageDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // 不超过200K且宽度和高度都不超过960的图片不压缩
                if (FileUtils2.getFileSize(filePath) > 200 * 1024
                        || options.outHeight > 960
                        || options.outWidth > 960) {
                    // Reached when the file exceeds 200 KB or either side exceeds 960 pixels.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String outputDir = AppStorage.getImageDir().getAbsolutePath();
                    fallbackPath = filePath;
                    // 压缩图片
                    if (DemoUtils.compressImage(612, 816, 90,
                            filePath, outputDir,
                            fileName2)) {
                        // imagePath is set only if compressImage reports success, otherwise it
                        // stays null.
                        imagePath = CompositeHelper.newBuilder(storageDir)
                                .append(File.separator).append(fileName2).toString();
                    }
                } else {
                    imagePath = filePath;
                    fallbackPath = imagePath;
                }
            } else {
                imagePath = filePath;
                fallbackPath = imagePath;
            }
        } else {
            fallbackPath = filePath;
        }

        // In every branch fallbackPath is the original filePath, so a failed or missing compressed
        // file falls back to the original.
        if (StringUtils2.isNullOrNil(imagePath)
                || !CompositeHelper.fileExists(imagePath)) {
            Logger6.error(TAG,
                    "createThumbImg fail , srcPath [%s] \n , dstPath [%s]",
                    filePath, imagePath);
            imagePath = fallbackPath;
        }
        // The upload result reaches the caller through MomentUploadCallback.
        FileUploader.upload(new File(imagePath), urlPath, new MomentUploadCallback(filePath, callback));
    }

}
