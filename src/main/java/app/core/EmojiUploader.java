/*
 * Uploads a local image file as a custom emoticon through a lazily created singleton. uploadEmoji
 * checks the path on the caller's thread, then posts a task to ECHandlerHelper. That task reads
 * the file, Base64-encodes it and sends it with the file extension through AccountApi. A "000000"
 * reply that carries an id adds the emoticon to EmoticonCache and calls onSuccess; any other reply
 * code or a transport failure calls onError.
 */
package app.core;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import retrofit2.Call;

public class EmojiUploader {

    private static EmojiUploader mInstance;

    private ECHandlerHelper mHelper;

    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = EmojiUploader.class.getSimpleName();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static EmojiUploader getInstance() {
        if (mInstance == null) {
            mInstance = new EmojiUploader();
        }
        return mInstance;
    }

    public interface UploadCallback {
        void onSuccess(EmoticonBean emoticonBean);

        void onError();
    }

    private EmojiUploader() {
    }

    public final void uploadEmoji(String picFilePath, UploadCallback callback) {
        if (mHelper == null) {
            mHelper = new ECHandlerHelper();
        }
        // Invalid input (an empty path, a missing file or a zero-length file) is only logged
        // before returning, so the callback is never called in these cases.
        if (StringUtils2.isEmpty(picFilePath)) {
            Logger6.logDebugTagged(TAG, "uploadEmoji error, picFilePath is empty.");
            return;
        }

        File file = new File(picFilePath);
        if (!file.exists()) {
            Logger6.logDebugTagged(TAG, "uploadEmoji error, file not exists.");
            return;
        }

        if (file.length() <= 0) {
            Logger6.logDebugTagged(TAG, "uploadEmoji error, file length less than zero.");
            return;
        }

        Logger6.logInfoFormatted(TAG, "uploadEmoji picFilePath:%s", file);

        // File reading, encoding and the request are started from the posted runnable, while the
        // checks above run synchronously in the caller.
        mHelper.postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                Logger6.logVerboseFormatted(getTag(), "pic file convert to byte on %s", Thread.currentThread().getName());

                // Holds what DemoUtils.getFileExtension returns for the absolute path, and it is
                // sent along with the encoded data.
                String filename = DemoUtils.getFileExtension(file.getAbsolutePath());
                // read the whole file into memory before encoding it
                byte[] fileContent;
                if (file != null && file.exists()) {
                    try (InputStream inputStream = new FileInputStream(file)) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[2048];
                        // Copies the file in 2048-byte chunks until read returns -1.
                        // Try-with-resources closes the stream on both paths, and any read error
                        // ends the task on the helper thread after the callback's onError is
                        // called.
                        for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                            outputStream.write(buffer, 0, read);
                        }
                        fileContent = outputStream.toByteArray();
                    } catch (Exception e) {
                        Logger6.logDebugTagged(TAG, "uploadEmoji error, transform file into bin Array failed.");
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }
                } else {
                    fileContent = null;
                }
                String fileData = Base64Util.encode(fileContent);

                AccountApi.updateEmoticonSetting(fileData, filename, new ApiCallback() {
                    @Override
                    public void onGetResult(ApiResponse3 apiResponse3, Object result) {
                        EmoticonBean emoticonBean = (EmoticonBean) result;
                        String status = apiResponse3.getCode();
                        if ("000000".equals(status)) {
                            // A success code with no bean or no bean id is reported to the
                            // caller through onError.
                            if (emoticonBean == null || emoticonBean.getId() == null) {
                                if (callback != null) {
                                    callback.onError();
                                }
                                return;
                            }

                            // Creates the cache singleton if none exists yet, and the emoticon is
                            // added to it before the callback fires.
                            EmoticonCache.getInstance().addEmoticon(emoticonBean);

                            if (callback != null) {
                                callback.onSuccess(emoticonBean);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // The base failure handling runs first and the caller is then told through
                        // onError; callback may be null, and every notification path checks for
                        // that.
                        super.onFailure(call, t);
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }
}
