/*
 * Uploads a local image and reports the server result to an UploadCallback2. It checks that the
 * file exists, then builds a signed upload URL from the base URL and the first file server in the
 * stored client info. Large or oversized images are first saved as a scaled JPEG in the app image
 * directory, and that copy is uploaded instead. When no copy is made or the copy is missing, the
 * source file is uploaded. ThumbUploadCallback receives both the source path and the caller's
 * callback.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class MomentImageUploader2 {
    private static final String TAG;

    public interface ImageUploadListener {
    }

    static {
        Logger6 logger6 = Logger6.INSTANCE;
        TAG = MomentImageUploader2.class.getSimpleName();
    }

    public static String getTag() {
        return TAG;
    }

    public static void uploadImage(String str, UploadCallback2 uploadCallback2) throws Exception {
        File file = new File(str);
        // A missing or empty file shows a toast, and the callback gets an empty string with no
        // upload.
        if (!file.exists() || file.length() <= 0) {
            ToastUtil2.showToastRes(R.string.comm_web_work_invalid_file, 0);
            uploadCallback2.onResult("");
            return;
        }
        String fileName = MiscUtils.buildFileName(new StringBuilder(DemoUtils.md5(System.currentTimeMillis() + str)), ".png");
        StringBuilder urlBuilder = new StringBuilder().append(UrlHelper.getProtocol());
        RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
        String thumbPath = null;
        String fileServer;
        try {
            // Only the first entry of the JSON array of file servers is used. A parse failure
            // gives the callback an empty string with no upload.
            fileServer = new JSONArray(clientInfo.getFileserverStrs()).getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
            uploadCallback2.onResult("");
            return;
        }
        Logger6.logDebugTagged(TAG, "clientInfo fileServer=" + fileServer);
        String url = urlBuilder.append(fileServer).append("/2015-03-26/Corp/examplecorp/Upload/VTM?appId=")
                .append(AppMgr.getCurrentUser().getAppKey()).append("&userName=").append(AppMgr.getUserId()).append("&fileName=")
                .append(fileName).append("&rotate=90&sig=").append(Md5Utils.md5("YOUR_SIG_SECRET").toUpperCase()).toString();
        // the signature is left out of the log
        Logger6.logVerboseTagged(TAG, url.substring(0, url.indexOf("&sig=")));
        // path uploaded when no thumbnail is made
        String fallbackPath;
        // The thumbnail step needs both a valid source path and an image directory; otherwise the
        // source file is uploaded as it is.
        if (FileUtils2.hasValidPath(str) && AppStorage.getImageDir() != null) {
            if (!str.endsWith(".mp4")) {
                // GIFs keep a .gif name and every other image gets .jpg. The name is an MD5 of the
                // current time plus the path, so repeated uploads of one file get different names.
                String extension = !str.endsWith(".gif") ? ".jpg" : ".gif";
                String thumbName = MiscUtils.concat(DemoUtils.md5(System.currentTimeMillis() + str), extension);
                BitmapFactory.Options decodeBoundsWithOrientation = DemoUtils.decodeBoundsWithOrientation(str);
                String dirPath = AppStorage.getImageDir().getAbsolutePath();
                Logger6.logVerboseTagged("RongXin.MomentManager", "original img path = ".concat(str));
                File file2 = new File(dirPath);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                // A scaled copy is made when the file size is above 204800 or either decoded
                // dimension is above 960. For example, a 1200x900 image is scaled because its
                // width exceeds 960, while a small 800x600 image is uploaded unchanged.
                if (FileUtils2.getFileSize(str) > 204800 || decodeBoundsWithOrientation.outHeight > 960 || decodeBoundsWithOrientation.outWidth > 960) {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String outDir = AppStorage.getImageDir().getAbsolutePath();
                    fallbackPath = str;
                    // The copy is saved within 612x816 at quality 90. thumbPath is set only when
                    // saving reports success, so a failure leaves it null.
                    if (DemoUtils.saveScaledThumbnail(612, 816, 90, str, outDir, thumbName)) {
                        thumbPath = SharedHelpers.concat(CompositeHelper.normalizePath(dirPath), File.separator, thumbName);
                    }
                } else {
                    thumbPath = str;
                    fallbackPath = thumbPath;
                }
            } else {
                // MP4 files skip scaling and upload as they are.
                thumbPath = str;
                fallbackPath = thumbPath;
            }
        } else {
            fallbackPath = str;
        }
        // This catches both a failed save, where thumbPath is null, and a copy that is not on
        // disk. In both cases the upload falls back to the source path.
        if (StringUtils2.isEmpty(thumbPath) || !CompositeHelper.fileExists(thumbPath)) {
            Logger6.logDebugFormatted(TAG, "createThumbImg fail , srcPath [%s] \n , dstPath [%s]", str, thumbPath);
            thumbPath = fallbackPath;
        }
        // The URL carries the generated .png file name even when the uploaded file is a JPEG, a
        // GIF or the original.
        FileUploader.upload(new File(thumbPath), url, new ThumbUploadCallback(str, uploadCallback2));
    }
}
