/*
 * Uploads a moments image to a file server read from the client info, first shrinking large images
 * into the moments directory. uploadImage validates the source file and builds the upload URL from
 * the first configured file server and the app and user identity. It then picks either the
 * original file or a scaled copy and hands it to FileUploader, whose UploadResponseHandler reports
 * to the callback. A missing or empty file shows a toast and reports an empty string without
 * uploading.
 */
package app.core;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 朋友圈图片上传器
 */
public class MomentImageUploader3 {
    private static final String TAG = MomentImageUploader3.class.getSimpleName();

    /**
     * 上传照片
     */
    public static void uploadImage(final String imagePath, final UploadImageCallback callback) throws Exception {
        final File sourceFile = new File(imagePath);
        if (!sourceFile.exists() || sourceFile.length() <= 0) {
            ToastUtil2.showToastRes(R.string.comm_web_work_invalid_file, Toast.LENGTH_SHORT);
            callback.onResult("");
            return;
        }
        String imageType = ".png";
        // The server-side name takes ".png" here, before imageType is reassigned below, so later
        // changes affect only the local copy's name.
        String fileName = MiscUtils.appendString(new StringBuilder(DemoUtils.md5(System.currentTimeMillis() + imagePath)), imageType);
        StringBuilder fileUpload = new StringBuilder();
        fileUpload.append(UrlHelper.getProtocol());
        RXClientInfo c = InviteUserManager.getClientInfo(true);
        String fileServer = null;
        try {
            // Only the first entry of the client's file server JSON array is used; on a parse
            // error an empty string is reported and nothing is uploaded.
            JSONArray array = new JSONArray(c.getFileserverStrs());
            fileServer = array.getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onResult("");
            return;
        }

        Logger6.logDebugTagged(getTag(), "clientInfo fileServer=" + fileServer);
        fileUpload.append(fileServer)
                .append("/2015-03-26/Corp/examplecorp/Upload/VTM?")
                .append("appId=").append(AppMgr.getUser().getAppKey())
                .append("&userName=").append(AppMgr.getUserName())
                .append("&fileName=")
                .append(fileName)
                .append("&rotate=90")
                .append("&sig=").append((Md5Utils.md5("SIG_SECRET_PLACEHOLDER").toUpperCase()));

        // "&sig=" is always appended above, so lastIndexOf finds it and the logged URL stops just
        // before the signature.
        String url = fileUpload.toString();
        // 日志中不输出签名
        Logger6.logVerboseTagged(getTag(), url.substring(0, url.lastIndexOf("&sig=")));
        String lowPath = null;
        if (FileUtils2.hasValidPath(imagePath) && (AppStorage.getMomentDir() != null)) {
            // .mp4 paths are uploaded as they are, without scaling.
            if (imagePath.endsWith(".mp4")) {
                lowPath = imagePath;
            } else {
                if (imagePath.endsWith(".gif")) {
                    imageType = ".gif";
                } else {
                    imageType = ".jpg";
                }
                // The local name hashes the current time together with the path, so repeated
                // uploads of one file get distinct names.
                String lowFileName = MiscUtils.buildFileName(DemoUtils.md5(System.currentTimeMillis() + imagePath), imageType);
                final BitmapFactory.Options options = DemoUtils.decodeBoundsWithOrientation(imagePath);
                String momentDirPath = AppStorage.getMomentDir().getAbsolutePath();
                Logger6.logVerboseTagged("RongXin.MomentManager", "original img path = " + imagePath);
                File f = new File(momentDirPath);
                if (!f.exists()) {
                    f.mkdirs();
                }

                // 小图直接使用原图，大图先压缩
                if (FileUtils2.getFileSize(imagePath) <= 200 * 1024
                        && (options.outHeight <= 960 && options.outWidth <= 960)) {
                    // Example: a 150 KB image of 800×600 is sent unchanged, while a 150 KB image
                    // of 1200×900, or any file over 200 KB, goes to saveScaledThumbnail with 612,
                    // 816 and 90.
                    lowPath = imagePath;
                } else if (DemoUtils.saveScaledThumbnail(612, 816,
                        90, imagePath,
                        AppStorage.getMomentDir().getAbsolutePath(), lowFileName)) {
                    // Set only when scaling reports success; otherwise lowPath stays null.
                    lowPath = DelimitedStrings.newBuilderWith(momentDirPath).append(File.separator).append(lowFileName).toString();
                }
            }
        }

        // A null, empty or missing path, including when the moments directory or path check
        // failed, falls back to the original file.
        if (!(!TextHelper.isEmpty(lowPath) && DelimitedStrings.fileExists(lowPath))) {
            Logger6.logDebugFormatted(TAG, "createThumbImg fail , srcPath [%s] \n , dstPath [%s]", imagePath, lowPath);
            lowPath = imagePath;
        }
        // The response handler gets the original path, not the possibly scaled file that is
        // uploaded.
        FileUploader.upload(new File(lowPath), url, new UploadResponseHandler(imagePath, callback));
    }

    public static String getTag() {
        return TAG;
    }

    public interface UploadCallback {
    }
}
