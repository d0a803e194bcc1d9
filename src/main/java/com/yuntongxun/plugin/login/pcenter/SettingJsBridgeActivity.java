/*
 * Hosts a web page in a BridgeWebView and answers its native requests. onCreate registers handlers
 * under four command names, loads the page and starts a location check. Location callbacks cache
 * the latest latitude, longitude and place name, which static accessors expose. A handler can
 * store an image callback through setChooseImageFunction, and onActivityResult answers it with
 * JSON that holds base64-encoded images. Links stay inside the WebView only when they match the
 * page's scheme, host and port; other links go to the system.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yuntongxun.plugin.login.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import app.core.ContextColors;
import app.core.JsBridgeHandler;
import app.core.SettingBridgeHandler;
import app.core.SettingBridgeHandler2;
import app.core.UserInfoBridgeHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsBridge测试界面
 */
public class SettingJsBridgeActivity extends AppCompatActivity
        implements TencentLocationListener {
    private static final String TAG = "SettingJsBridgeActivity";

    /**
     * Reply sent to the image callback when building the result throws.
     */
    private static final String OTHER_ERROR = "{\"status\":\"4\"}";
    /**
     * Page that is loaded; isBridgeOrigin also uses it as the in-app origin.
     */
    private static final String TEST_URL = "http://203.0.113.10:9005/JSBridge/";
    private static final String GET_USER_INFO = "getUserInfo";
    private static final String GET_LOCATION = "getLocation";
    private static final String SHOW_CAMERA = "showCamera";
    private static final String CHOOSE_IMAGE = "chooseImage";

    private BridgeWebView webView;
    private TencentLocationManager locationManager;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Matched in onRequestPermissionsResult to recognize this activity's own request.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 1001;

    /**
     * Cached from the last fix reported with error 0; null or 0.0 until such a fix arrives.
     */
    private String addressName;
    private double latitude;
    private double longitude;

    /**
     * Pending callback set through setChooseImageFunction; only answered in onActivityResult.
     */
    private CallBackFunction chooseImageFunction;
    /**
     * Matched in onActivityResult; the request itself is started outside this class.
     */
    private static final int REQUEST_CODE_LOAD_IMAGE = 4;

    public static String getAddressName(SettingJsBridgeActivity activity) {
        return activity.addressName;
    }

    public static double getLatitude(SettingJsBridgeActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude(SettingJsBridgeActivity activity) {
        return activity.longitude;
    }

    public static void setChooseImageFunction(SettingJsBridgeActivity activity, CallBackFunction chooseImageFunction) {
        activity.chooseImageFunction = chooseImageFunction;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_bridge);

        webView = findViewById(R.id.webView);
        // The client extends BridgeWebViewClient, so the bridge's yy: URLs can still reach the
        // library's handling.
        webView.setWebViewClient(new JsBridgeWebViewClient(webView));

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to talk through the bridge.
        webSettings.setJavaScriptEnabled(true);

        // Handlers are registered before loadUrl, so the page can call them as soon as it runs.
        webView.registerHandler(GET_USER_INFO, new UserInfoBridgeHandler(this));
        webView.registerHandler(GET_LOCATION, new JsBridgeHandler(this));
        webView.registerHandler(SHOW_CAMERA, new SettingBridgeHandler(this));
        webView.registerHandler(CHOOSE_IMAGE, new SettingBridgeHandler2(this));

        webView.loadUrl(TEST_URL);

        // 定位
        checkLocationPermission();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 移除定位监听
        if (locationManager != null) {
            // Stays null when requestLocation never ran, for example when permission was denied.
            locationManager.removeUpdates(this);
        }
    }

    public static final class JsBridgeWebViewClient extends BridgeWebViewClient {

        public JsBridgeWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "url: " + url);
            // URLs starting with yy: go to the library's handling; trim lets surrounding
            // whitespace pass the check.
            if (url.trim().startsWith("yy:")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            Uri uri = Uri.parse(url.trim());
            // Same-origin URLs load in this view, others go to an ACTION_VIEW activity, and a
            // missing handler is only logged. Returning true means the WebView never loads the URL
            // on its own.
            if (isBridgeOrigin(uri)) {
                view.loadUrl(url);
            } else {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "no activity for url: " + url);
                }
            }
            return true;
        }

        private static boolean isBridgeOrigin(Uri uri) {
            Uri base = Uri.parse(TEST_URL);
            // The base URL names an explicit port. A same-host link with no port has getPort -1
            // and counts as external, and a null scheme or host fails equalsIgnoreCase.
            return base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getPort() == uri.getPort();
        }

    }


    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int error, String description) {
        Log.d(TAG, "onLocationChanged: " + tencentLocation + ", " + error + ", " + description);
        // A non-zero error leaves the previously cached values in place.
        if (error == 0) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            addressName = tencentLocation.getName();
        }
    }


    @Override
    public final void onStatusUpdate(String s, int i, String s1) {
        Log.d(TAG, "onStatusUpdate: " + s +", " + i + ", " + s1);
    }

    public final void checkLocationPermission() {
        boolean isNeedRequestPermission = false;
        // Stops at the first permission that is not granted.
        for (String permission : PERMISSIONS) {
            int checkSelf = ContextColors.checkSelfPermission(this, permission);
            if (checkSelf != PackageManager.PERMISSION_GRANTED) {
                isNeedRequestPermission = true;
                break;
            }
        }

        if (isNeedRequestPermission) {
            // The result arrives in onRequestPermissionsResult, which starts location on success.
            ActivityCompat.requestPermissions(this, PERMISSIONS, MY_PERMISSION_REQUEST_CODE);
        } else {
            requestLocation();
        }
    }

    public final void requestLocation() {
        // The manager is kept in the field so onDestroy can remove this listener.
        locationManager = TencentLocationManager.getInstance(this);

        TencentLocationRequest request = TencentLocationRequest.create();

        // 设置请求级别
        request.setRequestLevel(1);
        // 设置周期定位间隔
        request.setInterval(4000L);
        // 启动周期定位
        int error = locationManager.requestLocationUpdates(request, this);

        // The return code is only logged.
        Log.d(TAG, "initLocation: " + error);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isDenied = false;
            // Any denied entry means location is not started.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                Log.d(TAG, "location permission denied");
            } else {
                requestLocation();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. A reply needs this request code, non-null data and a pending
        // callback.
        if (requestCode == REQUEST_CODE_LOAD_IMAGE && data != null && chooseImageFunction != null) {
            final ArrayList<Uri> uris = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            // A null or empty image list sends no reply at all.
            if (uris != null && !uris.isEmpty()) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("status", "0");

                    JSONObject data2 = new JSONObject();
                    JSONArray files = new JSONArray();


                    for (Uri uri : uris) {
                        JSONObject file = new JSONObject();
                        String filePath = uri.getPath();
                        // The URI path is used as a file path. If decodeFile returns null,
                        // base64Url becomes an empty string and size becomes 0.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        file.put("fileName", filePath);
                        file.put("base64Url", bitmapToBase64(bitmap));
                        // Size is the decoded bitmap's allocation in memory, not the file's
                        // length.
                        file.put("size", bitmap != null ? bitmap.getAllocationByteCount() : 0);
                        files.put(file);
                    }

                    data2.put("files", files);
                    result.put("data", data2);

                    // The callback gets the JSON text; base64 appears only inside each file's
                    // base64Url.
                    String resultBase64 = result.toString();
                    chooseImageFunction.onCallBack(resultBase64);

                    Log.d(TAG, "handler ok: " + resultBase64);

                } catch (Exception e) {
                    Log.e(TAG, "handler error: " + e);
                    // Any failure while building the JSON still sends a reply, using OTHER_ERROR.
                    chooseImageFunction.onCallBack(OTHER_ERROR);
                }
            }
        }
    }

    /**
     * Returns an empty string for a null bitmap or on failure. Otherwise it compresses to JPEG at
     * quality 100 and encodes with NO_WRAP, so the result has no line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Return result
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {

                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);

            }
        } catch (Exception e) {
            Log.e(TAG, "bitmapToBase64 error: " + e);
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "baos.close error: " + e);
            }
        }
        return result;
    }


    @Override
    public final void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when none is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
