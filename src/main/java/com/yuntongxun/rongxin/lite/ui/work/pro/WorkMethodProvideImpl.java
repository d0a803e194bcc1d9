/*
 * Serves the native calls that a page in WorkShowWebView makes. Each public method reads a JSON
 * string parameter, does device, user, file, location, scanner or window work, and replies through
 * sendDataToJs to the JS method name plus "CallBack", usually with status 0 for success or 1 for
 * failure. Camera and barcode requests push their callback name into a bounded queue. Their
 * results come back as messages to mHandler, which the constructor hands to the view, and the
 * oldest waiting name is popped so replies match requests in order. Location and file-save replies
 * can arrive later and on another thread.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.workstore.utils.fileUtils.FileDownLoadActivity;
import com.yuntongxun.plugin.zxing.CustomScannerActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;
import com.yuntongxun.rongxin.lite.ui.camera.AutoTakePicturesActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import app.core.NetworkUtils;
import app.core.InviteUserManager;
import app.core.Base64Util;
import app.core.AppStorage;
import app.core.AppContextHolder;
import app.core.DemoUtils;
import app.core.StringUtils2;
import app.core.PermissionUtils;
import app.core.AppConfig;
import app.core.MomentNavigator;
import app.core.CoordinateConverter;
import app.core.JsonSerializer;
import app.core.SharedHelpers;
import app.core.ToastUtil2;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.core.Logger6;
import app.core.EmployeeDbManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-page state: the host view, both FIFO queues of pending callback names and the handler.
 * The screen-capture and activity-result paths depend on that handler being registered with the
 * view.
 */
public class WorkMethodProvideImpl implements WorkMethodProvide {

    private static final String TAG = "WorkMethodProvideImpl";
    /**
     * Host activity, used as the Context for intents and permissions, as the source of cookie and
     * app data, and as the sink for every JS reply.
     */
    private WorkShowWebView workShowWebView;

    /**
     * Not read by any method shown; the barcode round trip matches on
     * IntentIntegrator.REQUEST_CODE instead.
     */
    private static final int REQUEST_CODE_BARCODE_SCAN = 0x100;
    /**
     * Request code passed to startActivityForResult by showCamera and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 0x200;

    /**
     * Callback names of camera screens still open, oldest first, holding at most 3. When the queue
     * is full, offer returns false and the extra name is dropped, so that screen's result gets no
     * reply.
     */
    private Queue<String> mCameraMethods = new ArrayBlockingQueue<>(3);
    /**
     * Same bounded FIFO as mCameraMethods, holding callback names for barcode scans that have not
     * returned yet.
     */
    private Queue<String> mBarcodeScanMethods = new ArrayBlockingQueue<>(3);

    /**
     * Status values put under KEY_STATUS in replies: 0 is success and 1 is failure.
     * getNetworkStatus uses its own wider range instead.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAIL = 1;
    private static final String KEY_STATUS = "status";
    private static final String KEY_DATA = "data";

    /**
     * Key for the text explanation in callbackWebForStatus replies, which carry desc in place of
     * data.
     */
    private static final String KEY_DESC = "desc";

    /**
     * Message code for an activity result: arg1 is the request code, arg2 the result code and obj
     * the returned Intent.
     */
    protected static final int MESSAGE_WHIT_ACTIVITY_RESULT = 0x1000;
    /**
     * Message code for a screen-capture change: arg1 is the requested status and obj the callback
     * name.
     */
    private static final int MESSAGE_SET_SCREEN_CAPTURE = 0x2000;

    /**
     * The view must be the activity that hosts the page. Field initializers run before this body,
     * so mHandler already exists when it is passed to setHandler.
     */
    public WorkMethodProvideImpl(WorkShowWebView workShowWebView){
        this.workShowWebView = workShowWebView;
        workShowWebView.setHandler(mHandler);
    }

    /**
     * 获取当前设备信息
     * @param methodName 获取设备信息完成后回调的JS方法名
     */
    @Override
    public void getDeviceInfo(String methodName) {
        // Replies with status 0 and data {deviceuuid, device_type}. device_type is always 1. A
        // null or empty UUID becomes "".
        try {
            JSONObject returnDeviceData = new JSONObject();
            // getDeviceUuid is called twice, so the value put in the reply comes from the second
            // call.
            String deviceUUID = TextUtils.isEmpty(DemoUtils.getDeviceUuid(workShowWebView)) ? "" : DemoUtils.getDeviceUuid(workShowWebView);
            returnDeviceData.put(KEY_STATUS, STATUS_SUCCESS);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceuuid", deviceUUID);
            jsonObject.put("device_type", 1);
            returnDeviceData.put(KEY_DATA, jsonObject);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnDeviceData.toString());
        }catch (JSONException e){
            // A JSON build failure is only logged, so the page gets no callback at all.
            Logger6.logDebugTagged(TAG,"device info return parameter generation error");
        }
    }

    /**
     * 获取用户相关信息
     * @param methodName 获取用户信息完成后回调的JS方法名
     */
    @Override
    public void getUserInfo(String methodName) {
        // The false argument is passed through to InviteUserManager; a null result means no
        // logged-in user.
        RXClientInfo userInfo = InviteUserManager.getClientInfo(false);
        if (userInfo == null) {
            // Without a user, the reply goes through handleJSResultError with status 1 and the
            // not-logged-in text under data.
            handleJSResultError(methodName, STATUS_FAIL, workShowWebView.getString(R.string.str_js_no_login));
            return;
        }
        String oaAccount = userInfo.getOaAccount();
        // Only the nickname is defaulted to ""; the other fields are put exactly as the client
        // info returns them.
        String nickName = TextUtils.isEmpty(userInfo.getUsername()) ? "" : userInfo.getUsername();
        String photeUrl = userInfo.getPhotourl();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oaAccount", oaAccount);
            jsonObject.put("nickName", nickName);
            jsonObject.put("photeUrl", photeUrl);
            jsonObject.put("phoneNum",userInfo.getPhonenum());
            jsonObject.put("account", userInfo.getAccount());
            // The object is not a HashMap, so handleJSResultSuccess nests it as-is under data.
            handleJSResultSuccess(methodName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启一个模有界面拍照
     * @param methodName 拍照完成后回调的JS方法名
     * @param param 参数，count 为拍照的张数
     */
    @Override
    public void showCamera(String methodName, String param) {
        // Defaults to one picture. A param that is not JSON, or lacks an integer "count", leaves
        // count at 1 and only logs.
        int count = 1;
        try {
            JSONObject jsonObject = new JSONObject(param);
            count = jsonObject.getInt("count");
        } catch (JSONException e) {
            Logger6.logDebugTagged(TAG,"showCamera params parse error");
        }
        Intent intent = new Intent(workShowWebView, AutoTakePicturesActivity.class);
        intent.putExtra("intent_extra_picture_count", count);
        intent.putExtra("extra_picture_file_dir", AppStorage.IMESSAGE_IMAGE);
        // Results return through onActivityResult with REQUEST_CODE_CAMERA. There they are matched
        // to the head of mCameraMethods, which is why the name is queued here.
        workShowWebView.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        mCameraMethods.offer(methodName);
    }

    /**
     * 显示指定的图片或文件
     */
    @Override
    public void showFile(String param) {
        // Sends no JS callback. Failures only stop early or show a toast.
        String fileUrl = "";
        String fileName = "";
        String allowedShare = "";
        try {
            JSONObject jsonObject = new JSONObject(param);
            // Both fileUrl and fileName are required; a missing one aborts before any screen
            // opens. allowedShare is optional and defaults later to "0".
            fileUrl = jsonObject.getString("fileUrl");
            fileName = jsonObject.getString("fileName");
            if (!jsonObject.isNull("allowedShare")) {
                allowedShare = jsonObject.getString("allowedShare");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // FILESERVER_ARRAY is expected to be a JSON array string of server addresses, and only its
        // first entry is used. An empty string or an empty array shows the server-address toast.
        String fileServerAddress = AppConfig.FILESERVER_ARRAY;
        try {
            if (TextUtils.isEmpty(fileServerAddress)) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, 0);
                return;
            } else {
                JSONArray jsonArray = new JSONArray(fileServerAddress);
                if (jsonArray.length() <= 0) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, 0);
                    return;
                }
                String appKey = AppMgr.getCurrentUser().getAppKey();
                // Every occurrence of the file name inside the URL is replaced with its
                // URL-encoded form. For example, fileUrl ".../a b.doc" with fileName "a b.doc"
                // gets the encoded name before the whole URL is Base64-encoded.
                String encodeFileName = fileUrl.replace(fileName, workShowWebView.toURLEncoded(fileName));
                String encryPkcs5FileUrl = Base64Util.encode(encodeFileName.getBytes());
                // The literal text "8090" in the first server address is replaced with "8888"
                // before the address is used as the host part.
                fileServerAddress = new String(jsonArray.getString(0).replace("8090", "8888"));
                // The cookie is dereferenced directly, so it must be non-null by this point.
                String cookie = workShowWebView.cookie;
                String encryCookie = Base64Util.encode(cookie.getBytes());
                String tansFileName = Base64Util.encode(fileName.getBytes());
                String rawUrl = "http://" + fileServerAddress + "/op_server/OnlinePreview/" + appKey + "/DownLoad?cookie=" + encryCookie + "&url=" + encryPkcs5FileUrl + "&fileName=" + tansFileName;
                // When the file_server_encrypt_switch flag is set, only the scheme changes to
                // https; the host and query stay the same.
                if (AppConfig.getBooleanConfig("file_server_encrypt_switch")) {
                    rawUrl = rawUrl.replace("http://", "https://");
                }
                Intent intent = new Intent(workShowWebView, ReaderOnlineActivity.class);
                intent.putExtra("com.yuntongxun.rongxin_rawUrl", rawUrl);
                // An empty file name shows the generic file-panel string as the title.
                intent.putExtra("com.yuntongxun.rongxin_title", TextUtils.isEmpty(
                        fileName) ? AppContextHolder.getContext().getString(com.yuntongxun.plugin.im.R.string.app_panel_file) : fileName);
                intent.putExtra("com.yuntongxun.rongxin_allowed_share", TextUtils.isEmpty(allowedShare) ? "0" : allowedShare);
                // NEW_TASK is added even though the starting context is the activity itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                workShowWebView.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *  之前开通二维码扫描界面
     */
    @Override
    public void startQrSacn() {
        // Sends no callback to JS; the scanner opened here is not tied to either callback queue.
        RXPluginHelper.startZXing(workShowWebView);
    }

    /**
     * 开通人脸识别
     */
    @Override
    public void startFaceRecognition() {
    }

    /**
     * 获取通讯录的数据
     * @param methodName 获取完成后回调的JS方法名
     */
    @Override
    public void startShowContacts(String methodName, String param) {
        // A null result from the DAO is treated as an empty list, so the reply becomes an empty
        // string.
        ArrayList<RXEmployee> rxEmployees = EmployeeDbManager.getInstance().loadAll();
        if (rxEmployees != null) {
            Logger6.logVerbose(" loadAllEmployee  " + rxEmployees.size());
        } else {
            rxEmployees = new ArrayList<>();
        }

        // Each employee's toString output is concatenated with no separator, and the text is not
        // wrapped in a status/data envelope.
        StringBuilder stringBuilder = new StringBuilder();
        for (RXEmployee rxEmployee : rxEmployees) {
            stringBuilder.append(rxEmployee.toString());
        }

        String result = stringBuilder.toString();
        // 最多返回前10000个字符
        String subResult = result.substring(0, Math.min(10000, result.length()));

        // Every single quote becomes a double quote in the text sent to the callback.
        workShowWebView.sendDataToJs(methodName + "CallBack",subResult.replace("'","\""));

    }

    /**
     * 调起本机分享
     */
    @Override
    public void startShare(String param) {
        // Builds the same download URL as showFile, from "url" and "title", and passes it to the
        // share screen. Missing keys or a missing server address end without a callback.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String rawUrl = jsonObject.getString("url");
            String fileName = jsonObject.getString("title");
            String fileServerAddress = AppConfig.FILESERVER_ARRAY;
            if (TextUtils.isEmpty(fileServerAddress)) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, 0);
                return;
            } else {
                JSONArray jsonArray = new JSONArray(fileServerAddress);
                if (jsonArray.length() <= 0) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.im.R.string.ytx_file_server_address_exception, 0);
                    return;
                }
                String appKey = AppMgr.getCurrentUser().getAppKey();
                // The title stands in for fileName: its occurrences inside the url are replaced
                // with the URL-encoded form before Base64 encoding.
                String encodeFileName = rawUrl.replace(fileName, workShowWebView.toURLEncoded(fileName));
                String encryPkcs5FileUrl = Base64Util.encode(encodeFileName.getBytes());
                fileServerAddress = new String(jsonArray.getString(0).replace("8090", "8888"));
                String cookie = workShowWebView.cookie;
                String encryCookie = Base64Util.encode(cookie.getBytes());
                String tansFileName = Base64Util.encode(fileName.getBytes());
                String fileUrl = "http://" + fileServerAddress + "/op_server/OnlinePreview/" + appKey + "/DownLoad?cookie=" + encryCookie + "&url=" + encryPkcs5FileUrl + "&fileName=" + tansFileName;
                if (AppConfig.getBooleanConfig("file_server_encrypt_switch")) {
                    fileUrl = fileUrl.replace("http://", "https://");
                }
                // The two trailing empty strings are passed as given to MomentNavigator.openShare.
                MomentNavigator.openShare(workShowWebView, fileUrl, fileName, "", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前的网络状态
     * @param methodName 获取网络状态完成后回调的JS方法名
     */
    @Override
    public void getNetworkStatus(String methodName) {
        try {
            JSONObject returnData = new JSONObject();
            // Native codes are mapped to the JS scale; any code not listed keeps status -1. For
            // example, netType 1 gives status 2 and netType -101 gives status 1.
            int netType = NetworkUtils.getNetworkType(workShowWebView);
            // 将本地网络类型转换为返回给JS的状态码
            int status = -1;
            switch (netType) {
                case -101:
                    status = 1;
                    break;
                case -1:
                    status = 0;
                    break;
                case 0:
                    status = 5;
                    break;
                case 1:
                    status = 2;
                    break;
                case 2:
                    status = 3;
                    break;
                case 3:
                    status = 4;
                    break;
            }
            returnData.put(KEY_STATUS, status);
            // The data field holds a display name looked up from the already converted status, not
            // from the raw netType.
            returnData.put(KEY_DATA, NetworkUtils.getNetworkTypeName(status, workShowWebView));
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"network status return parameter generation error");
        }
    }

    /**
     * 开启一个窗口指向指定的url
     *
     * @param str
     */
    @Override
    public void openApp(String str) {
        // Expects "asappId" and "url"; if either is missing, nothing changes and no window opens.
        String agId = "";
        String newUrl = "";
        try {
            JSONObject jsonObject = new JSONObject(str);
            agId = jsonObject.getString("asappId");
            newUrl = jsonObject.getString("url");
            // The current page's raw URL is saved in a static field only after both keys parse, so
            // a bad request leaves any earlier value in place.
            WorkShowWebView.restartUrl = workShowWebView.mRawUrl;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The cookie and app id are saved before the new URL opens, and cookie clearing is
        // enabled. saveCookie and isCanClearCookie are static, so they are shared by every
        // WorkShowWebView.
        WorkShowWebView.saveCookie = workShowWebView.cookie;
        workShowWebView.saveAppId = workShowWebView.appId;
        WorkShowWebView.isCanClearCookie = true;
        // The current authentication setting is kept, and false is passed as the last argument.
        workShowWebView.startOpenWorkUrl(agId, newUrl, workShowWebView.isAuthentication,false);
    }

    @Override
    public void readBeijiaDevice(String param,String param1){
    }

    /**
     * 开启条码扫描界面
     */
    @Override
    public void barcodeScan(String methodName) {
        // The capture screen is CustomScannerActivity with orientation locked. The result returns
        // under IntentIntegrator.REQUEST_CODE, where it is matched to mBarcodeScanMethods.
        IntentIntegrator s = new IntentIntegrator(workShowWebView);
        s.addExtra("SCAN_ORIENTATION_LOCKED", true);
        s.setCaptureActivity(CustomScannerActivity.class);
        // The name is queued before the scan starts so it is already waiting when the result
        // message arrives.
        mBarcodeScanMethods.offer(methodName);
        s.initiateScan();
    }

    /**
     * 退出H5界面返回到客户端主界面
     */
    @Override
    public void exitApp(String param) {
        // Both "url" and "data" must be present for the reload state to be set. A parse failure
        // still exits the page.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String url = jsonObject.getString("url");
            String data = jsonObject.getString("data");
            if (!TextUtils.isEmpty(url)) {
                // A non-empty url marks the page for reload with the given data, using static
                // fields shared across WorkShowWebView instances.
                WorkShowWebView.isReload = true;
                WorkShowWebView.restartData = data;
                WorkShowWebView.isCanClearCookie = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // forceQuit and finish run on the UI thread because this method can be called off it by
        // the JS bridge.
        workShowWebView.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                workShowWebView.forceQuit();
                workShowWebView.finish();
            }
        });

    }

    /**
     * 设备旋转
     */
    @Override
    public void setDeviceRotation( String param) {
        // The call does nothing when intance is null, the param is empty, or "rotation" is missing
        // or empty.
        if (workShowWebView.intance == null) {
            return;
        }
        if (StringUtils2.isEmpty(param)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            String rotation = jsonObject.getString("rotation");
            if (StringUtils2.isEmpty(rotation)) {
                return;
            }
            // The value must be an integer string. For example, "90" is passed as 90, while "abc"
            // throws NumberFormatException and is only logged.
            workShowWebView.intance.setRotation(Integer.parseInt(rotation));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前GPS信息
     */
    @Override
    public void getGeoPosition( final String methodName,String params) {
        // Stays false unless location permission is held and the location request returns code 0.
        // Otherwise a single failure reply is sent.
        boolean isSuccess = false;
        if (PermissionUtils.hasPermissions(workShowWebView, PermissionActivity.needPermissionsLocations)) {

            final TencentLocationManager locationManager = TencentLocationManager.getInstance(workShowWebView);
            TencentLocationRequest request = TencentLocationRequest.create();
            //设置定位的类型，如果定位成功，对应类型则返回成功回调
            request.setRequestLevel(1);
            // Handles the first callback only: the listener removes itself on success or error, so
            // each call gives exactly one reply.
            TencentLocationListener listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    if (error == 0) {
                        locationManager.removeUpdates(this);
                        double longitude = tencentLocation.getLongitude();
                        double latitude = tencentLocation.getLatitude();
                        double altitude = tencentLocation.getAltitude();
                        float accuracy = tencentLocation.getAccuracy();
                        String address = tencentLocation.getAddress();
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            int coordinate = jsonObject.getInt("coordinate");
                            // coordinate 0 turns the fix into GCJ-02 coordinates via wgs84ToGcj02,
                            // which returns latitude first, then longitude. A missing or non-JSON
                            // params value keeps the raw fix and only logs.
                            if (coordinate == 0) {
                                double[] lang_lat = CoordinateConverter.wgs84ToGcj02(latitude,longitude);
                                latitude = lang_lat[0];
                                longitude = lang_lat[1];
                            }
                        } catch (JSONException e) {
                            Logger6.logDebugTagged(TAG,"getGeoPosition params parse error");
                        }
                        // Replies with status 0 and lon, lat, alt, acc and address.
                        callbackWebForLocation(methodName, STATUS_SUCCESS, longitude, latitude, altitude, accuracy, address);
                    } else {
                        locationManager.removeUpdates(this);
                        // On a location error, the reply has zeros for position and altitude and
                        // -1 for accuracy.
                        callbackWebForLocation(methodName, STATUS_FAIL, 0, 0, 0, -1.0f, "");
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };
            int error = locationManager.requestLocationUpdates(request, listener);
            isSuccess = (error == 0);
            // 请求失败时取消订阅
            if (!isSuccess) {
                // A failed request removes the listener at once so it can never reply after the
                // failure reply below.
                locationManager.removeUpdates(listener);
            }
        }
        if (!isSuccess) {
            callbackWebForLocation(methodName, STATUS_FAIL, 0, 0, 0, -1.0f, "");
        }

    }

    /**
     * 获取当前GPS详细信息
     */
    @Override
    public void getLocation( final String methodName,String params) {
        // Follows the same one-shot flow as getGeoPosition, but replies with district, speed,
        // street, province, longitude, latitude and accuracy through the other
        // callbackWebForLocation overload.
        boolean isSuccess = false;
        if (PermissionUtils.hasPermissions(workShowWebView, PermissionActivity.needPermissionsLocations)) {

            final TencentLocationManager locationManager = TencentLocationManager.getInstance(workShowWebView);
            TencentLocationRequest request = TencentLocationRequest.create();
            //设置定位的类型，如果定位成功，对应类型则返回成功回调
            request.setRequestLevel(1);
            TencentLocationListener listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    if (error == 0) {
                        locationManager.removeUpdates(this);
                        String district = tencentLocation.getDistrict();
                        float speed = tencentLocation.getSpeed();
                        double longitude = tencentLocation.getLongitude();
                        String street = tencentLocation.getStreet();
                        double latitude = tencentLocation.getLatitude();
                        float accuracy = tencentLocation.getAccuracy();
                        String province = tencentLocation.getProvince();
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            int coordinate = jsonObject.getInt("coordinate");
                            // As in getGeoPosition, coordinate 0 converts to GCJ-02, and any parse
                            // failure keeps the raw values.
                            if (coordinate == 0) {
                                double[] lang_lat = CoordinateConverter.wgs84ToGcj02(latitude,longitude);
                                latitude = lang_lat[0];
                                longitude = lang_lat[1];
                            }
                        } catch (JSONException e) {
                            Logger6.logDebugTagged(TAG,"getGeoPosition params parse error");
                        }
                        callbackWebForLocation(methodName, STATUS_SUCCESS, district, speed, longitude, street, latitude, accuracy, province);
                    } else {
                        locationManager.removeUpdates(this);
                        // On failure, the text fields are "", coordinates are 0.0, and both speed
                        // and accuracy are -1.
                        callbackWebForLocation(methodName, STATUS_FAIL, "", -1.0f, 0.0, "", 0.0, -1.0f, "");
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {

                }
            };
            int error = locationManager.requestLocationUpdates(request, listener);
            isSuccess = (error == 0);
            // 请求失败时取消订阅
            if (!isSuccess) {
                locationManager.removeUpdates(listener);
            }
        }
        if (!isSuccess) {
            // This fallback runs when permission is missing or the request returns non-zero; then
            // the listener never replies.
            callbackWebForLocation(methodName, STATUS_FAIL, "", -1.0f, 0.0, "", 0.0, -1.0f, "");
        }

    }

    /**
     * 保存文件
     * @param param
     */
    @Override
    public void fileSave(final String methodName, final String  param) {
        // The permission check runs on the caller's thread; the parse, write and reply run on a
        // new thread.
        if (!PermissionUtils.hasPermissions(workShowWebView, PermissionActivity.needPermissionsReadExternalStorage)) {
            callbackWebForStatus(methodName, STATUS_FAIL, workShowWebView.getString(R.string.str_web_work_not_storage_permissions));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = "";
                String fileContent = "";
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // A parse failure leaves fileName empty, so the reply is the empty-file-name
                    // failure rather than a crash.
                    fileName = jsonObject.getString("fileName");
                    fileContent = jsonObject.getString("fileContent");
                } catch (JSONException e) {
                    Logger6.logDebugTagged(TAG,"fileSave params parse exception");
                }
                int status = STATUS_FAIL;
                String desc = "";
                FileOutputStream outputStream = null;
                try {
                    if (TextUtils.isEmpty(fileName)) {
                        desc = workShowWebView.getString(R.string.str_web_work_empty_file_name);
                    }else if(AppStorage.ensureDirExists(AppStorage.WEB_DIR_PATH)){
                        File originFile = new File(AppStorage.WEB_DIR_PATH
                                +File.separator+fileName);
                        // The canonical-path check rejects names that resolve outside the web
                        // directory. For example, "../x.txt" resolves to the parent directory, so
                        // nothing is written.
                        if (isInWebDir(originFile)) {
                            outputStream = new FileOutputStream(originFile);
                            // fileContent must be Base64; the decoded bytes replace any existing
                            // file of the same name.
                            outputStream.write(Base64Util.decode(fileContent));
                            status = STATUS_SUCCESS;
                        } else {
                            desc = workShowWebView.getString(com.yuntongxun.plugin.common.R.string.comm_web_work_invalid_file);
                        }
                    }else {
                        desc =  workShowWebView.getString(R.string.str_web_work_can_not_mkdirs_dir);
                    }
                } catch (FileNotFoundException e) {
                    desc =  workShowWebView.getString(R.string.str_web_work_io_exception);
                } catch (IOException e) {
                    desc =  workShowWebView.getString(R.string.str_web_work_io_exception);
                } catch (Exception e) {
                    // Any other failure, such as a decode error, reports its exception message as
                    // desc.
                    desc =   e.getMessage();
                }finally {
                    // The stream is closed in finally so the file handle is released even after a
                    // failed write.
                    if(outputStream != null){
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            Logger6.logDebugTagged(TAG,"fileSave outputStream close error");
                        }
                    }
                }
                // This reply is sent from the worker thread, not the thread that called fileSave.
                callbackWebForStatus(methodName, status, desc);
            }
        }).start();
    }

    /**
     * 删除文件
     * @param param
     */
    @Override
    public void fileDelete(String methodName, String  param) {
        // Runs entirely on the calling thread and always ends with exactly one status reply.
        int status = STATUS_FAIL;
        String desc = "";
        if (!PermissionUtils.hasPermissions(workShowWebView, PermissionActivity.needPermissionsReadExternalStorage)) {
            desc = workShowWebView.getString(R.string.str_web_work_not_storage_permissions);
            callbackWebForStatus(methodName,status, desc);
            return;
        }
        String fileName = null;
        try {
            JSONObject jsonObject = new JSONObject(param);
            fileName = jsonObject.getString("fileName");
        } catch (JSONException e) {
            Logger6.logDebugTagged(TAG,"fileDelete params parse exception");
        }
        if (StringUtils2.isEmpty(fileName)) {
            desc = workShowWebView.getString(R.string.str_web_work_empty_file_name);
        }else{
            // The path is built the same way as in fileSave, so a name saved there can be deleted
            // here.
            File file = new File(SharedHelpers.appendAll(new StringBuilder().append(AppStorage.WEB_DIR_PATH), File.separator, fileName));
            // A path outside the web directory and a missing file both get the invalid-file reply.
            if(isInWebDir(file) && file.exists()){
                boolean isSuccess = file.delete();
                if(isSuccess){
                    status = STATUS_SUCCESS;
                    desc = "";
                }else {
                    desc = workShowWebView.getString(R.string.str_web_work_can_not_delete_file);
                }
            }else{
                desc = workShowWebView.getString(com.yuntongxun.plugin.common.R.string.comm_web_work_invalid_file);
            }
        }
        callbackWebForStatus(methodName,status, desc);
    }

    /**
     * Returns true only for a path strictly below the web directory, comparing canonical paths so
     * ".." segments and symlinks are resolved first. The directory itself fails the length check;
     * for example, an empty name resolves to the base path and returns false.
     */
    private static boolean isInWebDir(File file) {
        try {
            String base = new File(AppStorage.WEB_DIR_PATH + File.separator).getCanonicalPath();
            // The separator is added so a sibling such as "webX" does not match the prefix "web".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String path = file.getCanonicalPath();
            return path.startsWith(prefix) && path.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 文件下载
     * @param param
     */
    @Override
    public void downLoadFile( String  param) {

        // A parse failure leaves url or fileName empty, and the download screen is still started.
        String url = "",fileName="";
        try {
            JSONObject jsonObject = new JSONObject(param);
            url = jsonObject.getString("fileUrl");
            fileName = jsonObject.getString("fileName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(workShowWebView, FileDownLoadActivity.class);
        intent.putExtra("downloadUrl", url);
        // The page's cookie is passed to the download screen along with the URL.
        intent.putExtra("cookie", workShowWebView.cookie);
        intent.putExtra("fileName",fileName);
        workShowWebView.startActivity(intent);
    }

    /**
     * 返回状态栏信息（高度固定为0）
     */
    @Override
    public void getStatusBarInfo(String methodName) {
        // "height+" is the key sent before; it stays for pages that read it.
        workShowWebView.sendDataToJs(methodName + "CallBack", "{\"height\":0,\"height+\":0}");
    }

    /**
     * 设置允不允许截屏
     * @param params
     */
    @Override
    public void setScreenCaptureStatus( final String methodName, String params) {
        // A missing or non-integer "status" only logs, and the page gets no callback.
        try {
            JSONObject jsonObject = new JSONObject(params);
            int status = jsonObject.getInt(KEY_STATUS);
            // The change is posted to mHandler so the window flags are set on the handler's looper
            // thread, not the bridge thread.
            Message message = mHandler.obtainMessage(MESSAGE_SET_SCREEN_CAPTURE);
            message.arg1 = status;
            message.obj = methodName;
            mHandler.sendMessage(message);
        } catch (JSONException e) {
            Logger6.logDebugTagged(TAG,"setScreenCaptureStatus params parse error");
        }
    }

    /**
     * 根据传递的数据处理JS方面调用的相应结果（返回的格式是status和data）
     * @param methodName js方面的回调方法
     * @param message 返回成功或失败的信息（如果成功返回错误码0,如果失败返回错误码为1。,
     */
    private void handleJSResultError(String methodName, int code, String message) {
        // The message goes under data, not desc, unlike the replies built by callbackWebForStatus.
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, code);
            returnData.put(KEY_DATA, message);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"status return parameter generation error");
        }

    }

    /**
     * 成功的处理
     * @param methodName  JS回调的方法名
     * @param returnData  返回数据
     */
    private void handleJSResultSuccess(String methodName, Object returnData) {
        // A HashMap is serialized by JsonSerializer and stored as a string under data. Any other
        // value, such as a JSONObject, is nested as it is.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_STATUS, STATUS_SUCCESS);
            if (returnData instanceof HashMap) {
                JsonSerializer jsonSerializer = new JsonSerializer();
                jsonObject.put(KEY_DATA, jsonSerializer.toJson(returnData));
            } else {
                jsonObject.put(KEY_DATA, returnData);
            }
            workShowWebView.sendDataToJs(methodName + "CallBack",
                    jsonObject.toString());
        } catch (JSONException e){
            Logger6.logDebugTagged(TAG,"device info return parameter generation error");
        }
    }

    /**
     * 处理所有Activity返回的数据
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据
     */
    private void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK maps to status 1, including a cancelled screen.
        int status = resultCode == Activity.RESULT_OK ? STATUS_SUCCESS : STATUS_FAIL;
        IntentResult s = null;
        String[] resultImage = null;
        // A request code is handled only while a matching callback name is waiting; results with
        // no waiting name, or other codes, are ignored.
        if(requestCode == IntentIntegrator.REQUEST_CODE && mBarcodeScanMethods.peek() != null){
            int REQUEST_CODE_SCAN_ONE = IntentIntegrator.REQUEST_CODE;
            String entry = "SCAN_RESULT";
            String formatEntry = "SCAN_RESULT_FORMAT";
            String bytesEntry = "SCAN_RESULT_BYTES";
            String orientationEntry = "SCAN_RESULT_ORIENTATION";
            String errorCorrectionEntry = "SCAN_RESULT_ERROR_CORRECTION_LEVEL";
            String imgPathEntry = "SCAN_RESULT_IMAGE_PATH";
           if (requestCode == REQUEST_CODE_SCAN_ONE) {
                if (resultCode == Activity.RESULT_OK) {
                    String text = data.getStringExtra(entry);
                    String formatName = data.getStringExtra(formatEntry);

                    byte[] rawBytes = data.getByteArrayExtra(bytesEntry);

                    int intentOrientation = data.getIntExtra(orientationEntry, Integer.MIN_VALUE);
                    Integer orientation = intentOrientation == Integer.MIN_VALUE ? null : intentOrientation;
                    String errorCorrectionLevel = data.getStringExtra(errorCorrectionEntry);

                    String imgPath = data.getStringExtra(imgPathEntry);

                    // Both branches parse the result the same way; the locals read above are not
                    // used afterwards.
                    s = IntentIntegrator.parseActivityResult(resultCode, data);
                }else{
                    s = IntentIntegrator.parseActivityResult(resultCode, data);
                }
            }
            // The waiting name is popped only when the result parses, so a null result leaves it
            // queued for the next scan.
            if(s != null){
                callbackWebForBarcodeScan(mBarcodeScanMethods.poll(), status, s.getContents());
            }
        }else if(requestCode == REQUEST_CODE_CAMERA && mCameraMethods.peek() != null){
            // The returned Intent may be null, for example on cancel; then no paths are read and
            // the reply carries an empty array.
            if(data != null) {
                resultImage = data.getStringArrayExtra("extra_request_data");
            }
            // The oldest camera name is always popped here, so the callback queue moves forward
            // even on failure.
            callbackWebForCamera(mCameraMethods.poll(), status, resultImage);
        }
    }

    /**
     * 向web发送扫码返回结果信息
     * @param methodName 成功后回调的方法名
     * @param data 返回的结果数据
     */
    private void callbackWebForBarcodeScan(String methodName, int status, String data) {
        // Replies with status and the scanned text under data.
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, status);
            returnData.put(KEY_DATA, data);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"barcode return parameter generation error");
        }
    }

    /**
     * 向web发送拍照返回结果信息
     * @param methodName 成功后回调的方法名
     * @param resultDate 返回的图片地址集合
     */
    private void callbackWebForCamera(String methodName, int status, String[] resultDate) {
        // The image paths go out as a JSON array under data; a null array becomes [].
        try {
            JSONObject returnDatas = new JSONObject();
            returnDatas.put(KEY_STATUS, status);
            JSONArray jsonarray = new JSONArray();
            if(resultDate != null){
                for (String result : resultDate) {
                    jsonarray.put(result);
                }
            }

            returnDatas.put(KEY_DATA, jsonarray);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnDatas.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"camera return parameter generation error");
        }
    }

    /**
     * 向web发送总的返回信息
     * @param methodName 成功后回调的方法名
     * @param desc 说明
     */
    private void callbackWebForStatus(String methodName, int status, String desc) {
        // Uses desc for the explanation; callers pass "" on success.
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, status);
            returnData.put(KEY_DESC, desc);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"status return parameter generation error");
        }
    }

    /**
     * 向web发送获取地址返回结果信息
     *
     * @param methodName 成功后回调的方法名
     * @param lon        经度
     * @param lat        维度
     * @param alt        海拔
     * @param acc        精度
     * @param address    详细地址
     */
    private void callbackWebForLocation(String methodName, int status, double lon, double lat, double alt, float acc, String address) {
        // Accuracy is cast to double so the value goes through JSONObject.put(String, double) like
        // the other numbers.
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, status);
            JSONObject dataJson = new JSONObject();
            dataJson.put("lon", lon);
            dataJson.put("lat", lat);
            dataJson.put("alt", alt);
            dataJson.put("acc", (double) acc);
            dataJson.put("address", address);
            returnData.put(KEY_DATA, dataJson);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"location return parameter generation error");
        }
    }

    /**
     * Same envelope as the other overload, but with longitude, latitude and accuracy spelled out
     * and the address parts split into district, street and province.
     */
    private void callbackWebForLocation(String methodName, int status, String district, float speed, double longitude, String street, double latitude, float accuracy, String province){
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, status);
            JSONObject dataJson = new JSONObject();
            dataJson.put("district", district);
            dataJson.put("speed", (double) speed);
            dataJson.put("longitude", longitude);
            dataJson.put("street", street);
            dataJson.put("latitude", latitude);
            dataJson.put("accuracy", (double) accuracy); //精度
            dataJson.put("province", province);
            returnData.put(KEY_DATA, dataJson);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"location return parameter generation error");
        }
    }

    /**
     * Status 0 sets FLAG_SECURE and status 1 clears it, both replying with success. Any other
     * value leaves the window unchanged and replies with status 1.
     */
    private void setScreenCaptureStatus(String methodName, int status) {
        int code = STATUS_FAIL;
        if (status == 0) {
            workShowWebView.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            code = STATUS_SUCCESS;
        } else if (status == 1) {
            workShowWebView.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            code = STATUS_SUCCESS;
        }
        try {
            JSONObject returnData = new JSONObject();
            returnData.put(KEY_STATUS, code);
            workShowWebView
                    .sendDataToJs(methodName + "CallBack", returnData.toString());
        }catch (JSONException e){
            Logger6.logDebugTagged(TAG,"screen capture return parameter generation error");
        }

    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * this object. Both message codes are handled here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what){
                case MESSAGE_SET_SCREEN_CAPTURE:
                    setScreenCaptureStatus((String) message.obj,message.arg1);
                    break;
                case MESSAGE_WHIT_ACTIVITY_RESULT:
                    // The arguments come back in the order set by the sender: arg1 is the request
                    // code, arg2 the result code and obj the Intent.
                    onActivityResult(message.arg1, message.arg2, (Intent) message.obj);
                    break;
            }
            super.handleMessage(message);
        }
    };

}
