/*
 * Acts on QR scan results and decodes QR codes from images. handleQRResult picks one action from
 * the scanned text by checking in turn for a web address, a group invite, a login code, a type 3
 * device code and a friend code, and shows the raw text in a prompt screen otherwise. Group and
 * login codes go to the GroupQRListener set through setOnGroupQRListener, which must be set before
 * such a code arrives. scanImage fetches an image, copies it to a temporary jpg, decodes that copy
 * and hands the Result to a ScanListener on the main thread.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.zxing.ZXingPromptActivity;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;

import java.io.File;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeScanner {
    private static QRCodeScanner instance;
    private GroupQRListener onGroupQRListener;

    private QRCodeScanner() {
    }

    public static QRCodeScanner getInstance() {
        if (instance == null) {
            synchronized (QRCodeScanner.class) {
                instance = new QRCodeScanner();
            }
        }
        return instance;
    }

    public final GroupQRListener getOnGroupQRListener() {
        return this.onGroupQRListener;
    }

    public final void setOnGroupQRListener(ChattingImpl listener) {
        this.onGroupQRListener = listener;
    }

    public final void handleQRResult(Context context, Result result) {
        if (result != null) {
            String resultStr = result.text;

            // Only a web address is URL-decoded: a code's JSON keeps its Base64 '+' as it is.
            if (!TextUtils.isEmpty(resultStr) && (resultStr.startsWith("http://") || resultStr.startsWith("https://"))) {
                try {
                    // If decoding the text throws, the raw text is used unchanged.
                    resultStr = java.net.URLDecoder.decode(result.text, "UTF-8");
                } catch (Exception e) {
                    resultStr = result.text;
                }
            }

            // The checks run in this order and only test for substrings, so the first match wins:
            // a web address that also contains "joinGroup" opens in the web view.
            if (!TextUtils.isEmpty(resultStr) && resultStr.startsWith("http://") || resultStr.startsWith("https://")) {
                Logger3.logDebugTagged("zxing", "startQRCodeResult");
                Intent webIntent = new Intent(context, RongXinWebViewUI.class);
                webIntent.putExtra("com.yuntongxun.rongxin_rawUrl", resultStr);
                webIntent.putExtra("com.yuntongxun.rongxin_title", "");
                webIntent.putExtra("com.yuntongxun.rongxin_sub_title", "");
                webIntent.putExtra("extra_support_favorite", true);
                context.startActivity(webIntent);
            } else if (resultStr.contains("joinGroup")) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultStr);

                    String data = jsonObject.getString("data");
                    // The invite is JSON whose "data" field is Base64 of another JSON object; only
                    // that inner object is searched for groupId.
                    byte[] decoded = Base64Codec.decode(data);
                    String decodeStr = new String(decoded);
                    JSONObject decodeJo = new JSONObject(decodeStr);
                    if (decodeJo.has("groupId")) {
                        String groupId = decodeJo.getString("groupId");
                        // With no listener set, the resulting exception is caught below and only
                        // printed.
                        onGroupQRListener.onQRCodeCheckListener(context, groupId, resultStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultStr.contains("rx-qrcode-login")) {
                JSONObject jo;
                try {
                    jo = new JSONObject(resultStr);

                    if (jo.has("uuid")) {
                        String token = jo.getString("uuid");
                        // A code that has uuid but no "device" field throws JSONException here,
                        // which is only printed.
                        String device = jo.getString("device");
                        this.onGroupQRListener.onQRCodeLoginListener(context, resultStr, token, device);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(resultStr) && resultStr.contains("qrcodeType") && resultStr.contains("uuid")) {
                try {
                    JSONObject jo = new JSONObject(resultStr);

                    // Only qrcodeType "3" starts anything; other values fall through silently.
                    if (jo.has("qrcodeType") && "3".equals(jo.getString("qrcodeType"))) {

                        String uuid = jo.getString("uuid");
                        String deviceType = jo.getString("deviceType");
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.yuntongxun.rongxin.lite.ui.LauncherUI");
                        intent.putExtra("rongxin_scan_uuid", uuid);
                        intent.putExtra("rongxin_scan_deviceType", deviceType);
                        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP
                        // finishes the activities above an existing LauncherUI so that it receives
                        // the extras.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(resultStr) && resultStr.contains("qrcodeType") && resultStr.contains("account")) {
                try {
                    JSONObject jo = new JSONObject(resultStr);
                    // The account branch does not look at the qrcodeType value.
                    if (jo.has("account")) {
                        Intent intent  = new Intent();
                        intent.setClassName(context, "com.yuntongxun.plugin.rxcontacts.myfriend.FriendsValidationActivity");
                        intent.putExtra("extra_account", jo.getString("account"));
                        context.startActivity(intent);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else {
                Intent promptIntent = new Intent(context, ZXingPromptActivity.class);
                // The prompt gets the text as scanned, not the output of decodeText.
                String rawText = result.text.toString();
                promptIntent.putExtra("zxing_result", rawText);
                context.startActivity(promptIntent);
            }
        }
    }

    public final void scanImage(Context context, final String imageUrl, final ScanListener listener) {
        Observable.create(new ObservableOnSubscribe<Result>() {

            @Override
            public final void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                try {
                    if (listener != null) {
                        listener.onScanStart();
                    }

                    // The blocking get() waits for the file; an interruption or failure is printed
                    // and emitted as an error, so the listener hears of it.
                    File file = com.bumptech.glide.Glide.with(context).download(imageUrl).submit().get();
                    if (file != null && file.exists()) {
                        // The temporary name is the current time in milliseconds; the same
                        // directory, name and ".jpg" suffix are joined into tempFilePath for the
                        // decoder.
                        String tempFileName = System.currentTimeMillis() + "";
                        String tempFilePath = AppStorage.getTempDirectory().getAbsolutePath() + "/" + tempFileName + ".jpg";
                        String basePath = AppStorage.getTempDirectory().getAbsolutePath();
                        String imagePath = file.getAbsolutePath();
                        FileUtils2.appendBytesWithSuffix(basePath, tempFileName, ".jpg", FileUtils2.readFileBytes(FileUtils2.getFileSize(file.getAbsolutePath()), imagePath));
                        Result result = QrCodes.decodeQrFile(tempFilePath);
                        // The copy is deleted before the result is emitted; if the fetched file is
                        // missing, no result is emitted at all.
                        AppStorage.deleteFile(tempFilePath);
                        emitter.onNext(result);
                    }
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                    emitter.onError(interruptedException);
                } catch (ExecutionException executionException) {
                    executionException.printStackTrace();
                    emitter.onError(executionException);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {


                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and then forwarded to the listener; onComplete does
                        // nothing.
                        Logger3.logDebug(e.getLocalizedMessage());
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onScanError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object result) {
                        if (listener != null) {
                            listener.onScanResult((Result) result);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
