/*
 * Uploads an image or video file to the account's file server. It checks the file and builds the
 * upload URL from the first configured file-server address, the app key, the user name and a
 * signature. It then chooses between the original and a compressed copy and passes that file and
 * the URL to FileUploader. Both early failures report to the callback with an empty url and the
 * original path.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageUploader {

    private static final String TAG = ImageUploader.class.getSimpleName();
    
	public interface UploadCallback {
	    public void OnUpLoadComplete(String url, String fileid,
				boolean isVideo);
	}

    public static String getTag() {
        return TAG;
    }
    
    public static void uploadImage(final String imagePath,final String owner, final boolean isSender,final UploadCallback callback) throws Exception {
	            File file = new File(imagePath);
	            // A missing or zero-length file shows a toast and reports completion with an empty
	            // url instead of throwing.
	            if (!file.exists() || file.length() <= 0) {
	                ToastUtil2.showToastRes(R.string.comm_web_work_invalid_file, Toast.LENGTH_SHORT);
	                callback.OnUpLoadComplete("", imagePath, false);
                    return;
	            }
	            // The server-side file name comes from the owner argument, not from the file on
	            // disk.
	            String owns = MiscUtils.appendToString(new StringBuilder(), owner);
	            final String fileName = owns;
	            StringBuilder urlBuilder = new StringBuilder();
	            urlBuilder.append(UrlHelper.getProtocol());
	            RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
				String fileServer = null;
				try {
					// Only the first entry of the file-server JSON array is used. A parse failure
					// reports an empty url and stops.
					fileServer = new JSONArray(clientInfo.getFileserverStrs()).getString(0);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.OnUpLoadComplete("", imagePath, false);
					return;
				}
				Logger6.logDebugTagged(TAG, "clientInfo fileServer=" + fileServer);
	            urlBuilder.append(fileServer);
	            urlBuilder.append("/2015-03-26/Corp/yuntongxun/Upload/VTM");
	            urlBuilder.append("?appId=");
	            urlBuilder.append(AppMgr.getUser().getAppKey());
	            urlBuilder.append("&userName=");
	            String username = AppMgr.getUserName();
	            urlBuilder.append(username);
	            urlBuilder.append("&fileName=");
	            urlBuilder.append(fileName);
	            urlBuilder.append("&rotate=90");
	            urlBuilder.append("&sig=");
	            // The sig value is an uppercased MD5 of a fixed string, so it is the same for
	            // every request.
	            urlBuilder.append(Md5Utils.md5("YOUR_UPLOAD_SIG_SECRET").toUpperCase());
	            String httpUrl = urlBuilder.toString();
	            // the signature is left out of the log
	            Logger6.logVerboseTagged(TAG, httpUrl.substring(0, httpUrl.lastIndexOf("&sig=")));
				String path = imagePath;
				String smallImagePath = null;
				// Resizing needs both a valid path and a thumbnail directory. Otherwise the
				// original file is sent.
				if (FileUtils2.hasValidPath(path)&&AppStorage.getThumbnailDir()!=null){
					// .mp4 files are sent as they are, with no resizing.
					if(path.endsWith(".mp4")) {
						smallImagePath = path;
					} else {
						// Compressed output keeps .gif for GIFs and uses .jpg otherwise. It is
						// named from a hash of the current time plus the path.
						String extStr = path.endsWith(".gif") ? ".gif" : ".jpg";
						String uuid = MiscUtils.concat(DemoUtils.hashName(System.currentTimeMillis() + path), extStr);
						//计算图片的宽高
						BitmapFactory.Options options = DemoUtils.decodeBounds(path);
						String thumbImagePath = AppStorage.getThumbnailDir().getAbsolutePath();
						Logger6.logVerboseTagged("RongXin.MomentManager", "original img path = " + path);
						File thumb = new File(thumbImagePath);
						if (!thumb.exists()) {
							thumb.mkdirs();
						}
						//大小不超过200kb且宽高不超过960时不用缩放
						if(isSender && FileUtils2.getFileSize(path)<3*1024*1024){
							smallImagePath = path;
						}else if(FileUtils2.getFileSize(path)<=1024*200 && options.outHeight <= 960 && options.outWidth <= 960){
							smallImagePath = path;
						}else{
							Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
							String outPath;
							// Compressed output lands in the thumbnail directory under the uuid
							// name. If the compressor returns false, smallImagePath stays null.
							if(DemoUtils.compressImage(612, 816, 90,path, outPath = AppStorage.getThumbnailDir().getAbsolutePath(), uuid)){
								smallImagePath = CompositeHelper.newBuilder(thumbImagePath) + File.separator + uuid;
							}
						}
					}
				}
				// A null, empty or missing result falls back to the original path, so the upload
				// still goes ahead.
				if(TextHelper.isEmpty(smallImagePath)||!CompositeHelper.fileExists(smallImagePath)){
					Logger6.logDebugFormatted(TAG,"createThumbImg fail , srcPath [%s] \n , dstPath [%s]", path, smallImagePath);
					smallImagePath = path;
				}
	            File smallFile = new File(smallImagePath);
	            // The callback wrapper is given the original path, not the file actually uploaded.
	            FileUploader.upload(smallFile, urlBuilder.toString(), new ImageUploadCallback(callback,imagePath));
	        }
}
