/*
 * Runs a camera QR scanner screen that has a torch toggle and an album picker for decoding a QR
 * code from a saved image. onCreate sizes a square framing rectangle, wires the buttons and builds
 * the object held in capture; onResume, onPause, onDestroy, onSaveInstanceState and the permission
 * result all forward to that object. A picked image comes back through onActivityResult, which
 * hands its path to QRCodeScanner. The scanner then reports through onScanStart, onScanResult or
 * onScanError, which show and dismiss a progress dialog and pass a non-empty result to
 * handleQRResult.
 */
package com.yuntongxun.plugin.zxing;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import app.core.PickerOptions;
import app.core.QRCodeScanner;
import app.core.Result;
import app.core.ScanListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class CustomScannerActivity extends ECSuperActivity implements
        DecoratedBarcodeView.TorchListener,
        View.OnClickListener, ScanListener {

    /**
     * Tags the picker launch so that onActivityResult can tell its result from others.
     */
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView switchFlashlightButton;
    private ImageView photoButton;
    /**
     * Counts torch taps. An even count means the next tap turns the torch on and an odd count
     * means it turns it off; it starts at 0, so the first tap switches the torch on.
     */
    private int tapFlag = 0;

    @Override
    public void onTorchOn(){
        // Torch button icon
        switchFlashlightButton.setImageResource(R.drawable.ytx_turn_on_light);
    }

    @Override
    public void onTorchOff(){
        // Torch button icon
        switchFlashlightButton.setImageResource(R.drawable.ytx_turn_off_light);
       }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.turn_light) {
            // The parity of tapFlag decides the direction, because this class keeps no separate
            // torch state.
            if (tapFlag % 2 != 0) {
                // Turns the torch off and has the torch listener (this screen) show the off icon.
                barcodeScannerView.setTorchOff();
            } else {
                barcodeScannerView.setTorchOn();
            }
            // Incremented after either branch so that the parity flips on every tap.
            tapFlag++;
        } else if(id == R.id.turn_album) {
            // Opens the image picker with the camera disabled and QR mode on, and waits for the
            // result under REQUEST_CODE_LOAD_IMAGE.
            PickerOptions pickerOptions = new PickerOptions();
            pickerOptions.setCamera(false);
            pickerOptions.enableQrCode();
            pickerOptions.setImageSize(1);
            pickerOptions.startFromActivity(this, REQUEST_CODE_LOAD_IMAGE);
        }
    }

	@Override
	public int getLayoutId() {
		return R.layout.ytx_activity_captrue;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOAD_IMAGE) {
            if (data != null) {
                // The picker returns the chosen image's Uri in the "OUT_PUT" extra. Only its path
                // is scanned, and scanning is skipped when the Uri or its path is empty.
                Uri uri = data.getParcelableExtra("OUT_PUT");
                if (uri != null && !StringUtils2.isEmpty(uri.getPath())) {
                    // Passes this activity as the listener, so the outcome arrives in onScanStart,
                    // onScanResult or onScanError.
                    QRCodeScanner.getInstance().scanImage(this, uri.getPath(), this);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.main_zxing);
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        BarcodeView cameraPreview = barcodeScannerView.getBarcodeView();
        if(cameraPreview != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int device_width = metrics.widthPixels;
            int device_height = metrics.heightPixels;
            // Uses the shorter screen side and falls back to 320 when it is not positive, then
            // takes three quarters of it; a 1080x1920 screen gives a 810x810 frame, and a zero
            // size gives 240x240.
            int min = device_width < device_height ? device_width : device_height;
            min = min > 0 ? min : 320;
            min = min * 3 / 4;
            cameraPreview.setFramingRectSize(new Size(min, min));
        }
        switchFlashlightButton = (ImageView) findViewById(R.id.turn_light);
        photoButton = (ImageView) findViewById(R.id.turn_album);
        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlash()) {
            switchFlashlightButton.setVisibility(View.GONE);
        }
        switchFlashlightButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        // Built only after barcodeScannerView has been found and configured, because it is
        // constructed from that view; the next calls receive the launching intent and any saved
        // state.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the activity's default handling runs only when
        // the view returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 250, a first result of PERMISSION_GRANTED takes one path. Anything
        // else, including the empty array a cancelled request produces, takes the other.
        if (requestCode == 250) {
            // The capture manager resumes the camera preview when the camera was granted and
            // reports the missing permission otherwise.
            capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture manager saves its orientation lock under "SAVED_ORIENTATION_LOCK", so it is
        // in the bundle that onCreate passes to initializeFromIntent when the screen is recreated.
        capture.onSaveInstanceState(outState);
    }

    /**
     * 判断设备是否拥有闪光灯
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onScanStart() {
        // Posted through runOnUiThread, so the dialog is shown on the main thread whichever thread
        // calls this.
        runOnUiThread(() -> showPostingDialog(R.string.ytx_zxing_decode_bitmap));
    }

    @Override
    public void onScanResult(Result result) {
        dismissDialog();
        // A null result or empty text counts as a failed decode and gets the same toast as
        // onScanError.
        if(result == null || StringUtils2.isEmpty(result.text)) {
            ToastUtil2.showToastRes(R.string.ytx_zxing_decode_error, 0);
            return;
        }
        QRCodeScanner.getInstance().handleQRResult(this, result);
    }

    @Override
    public void onScanError(Throwable e) {
        // Closes the dialog opened in onScanStart before showing the error toast.
        dismissDialog();
        ToastUtil2.showToastRes(R.string.ytx_zxing_decode_error, 0);
    }
}
