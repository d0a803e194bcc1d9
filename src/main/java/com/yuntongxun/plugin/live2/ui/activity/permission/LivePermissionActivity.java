/*
 * Guides the user through granting camera and microphone access before creating a live broadcast.
 * updatePermissionStatus shows, for each permission set, either a visible icon with c_90949d text
 * or a hidden icon with c_4281ff text, and is rerun on creation, after each granted request and
 * after any activity result. Tapping a text requests its missing set with code 0x11 or 0x12, which
 * onRequestPermissionsResult routes on, offering a settings dialog after a denial. The back button
 * opens CreateLiveActivity only when both sets are held, then always finishes. A blurred
 * background image is loaded from the environment's configured URL.
 */
package com.yuntongxun.plugin.live2.ui.activity.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;
import com.yuntongxun.plugin.live2.ui.base.BaseVideoActivity;

import jp.wasabeef.glide.transformations.BlurTransformation;
import app.core.PermissionUtils;
import app.core.LiveEnvironment;
import app.core.StatusBarUtils;
import app.core.BasePresenter3;
import com.bumptech.glide.request.RequestOptions;
import app.core.Logger6;

public class LivePermissionActivity extends BaseVideoActivity implements View.OnClickListener {

    private static final String TAG = LivePermissionActivity.class.getSimpleName();

    /**
     * Codes handed to showSettingsDialog; onActivityResult does not compare them and refreshes
     * both rows for any code.
     */
    private static final int REQUEST_CODE_CAMERA = 257;
    private static final int REQUEST_CODE_AUDIO = 258;

    private TextView mCameraSpecTv;
    private TextView mAudioSpecTv;
    private ImageView mCameraIv;
    private ImageView mAudioIv;
    private ImageView blurImageIv;


    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.live.R.layout.ytx_live_activity_permisson;
    }

    @Override
    public final void initView() {
        findViewById(com.yuntongxun.plugin.live.R.id.live_permission_back_iv).setOnClickListener(this);
        mCameraIv = (ImageView) findViewById(com.yuntongxun.plugin.live.R.id.live_permission_camera_iv);
        mAudioIv = (ImageView) findViewById(com.yuntongxun.plugin.live.R.id.live_permission_audio_iv);

        mCameraSpecTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.live_permission_camera_spec_tv);
        mCameraSpecTv.setOnClickListener(this);
        mAudioSpecTv = (TextView) findViewById(com.yuntongxun.plugin.live.R.id.live_permission_audio_spec_tv);
        mAudioSpecTv.setOnClickListener(this);

        blurImageIv = (ImageView) findViewById(com.yuntongxun.plugin.live.R.id.blur_bg_iv);

        // The URL comes from LiveEnvironment's background info; the chain passes it with a
        // BlurTransformation(30) and targets blurImageIv.
        String url = LiveEnvironment.getInstance().getPluginUser().getUrl();
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .apply(new RequestOptions().transform(new BlurTransformation(30)))
                .into(blurImageIv);
    }

    @Override
    public final BasePresenter3 createPresenter() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
        // Uses the views bound in initView, so it must run after them.
        updatePermissionStatus();
    }

    /**
     * Each set is checked on its own, so one row can show granted while the other still asks; the
     * text switches between ytx_live_permission_3 and _2 for camera and _5 and _4 for audio.
     */
    public final void updatePermissionStatus() {
        if (PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsCamera)) {
            mCameraIv.setVisibility(View.VISIBLE);
            mCameraSpecTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_90949d));
            mCameraSpecTv.setText(getResourceString(com.yuntongxun.plugin.live.R.string.ytx_live_permission_3));
        } else {
            mCameraIv.setVisibility(View.GONE);
            mCameraSpecTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_4281ff));
            mCameraSpecTv.setText(getResourceString(com.yuntongxun.plugin.live.R.string.ytx_live_permission_2));
        }

        if (PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsVoice)) {
            mAudioIv.setVisibility(View.VISIBLE);
            mAudioSpecTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_90949d));
            mAudioSpecTv.setText(getResourceString(com.yuntongxun.plugin.live.R.string.ytx_live_permission_5));
        } else {
            mAudioIv.setVisibility(View.GONE);
            mAudioSpecTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.c_4281ff));
            mAudioSpecTv.setText(getResourceString(com.yuntongxun.plugin.live.R.string.ytx_live_permission_4));
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == com.yuntongxun.plugin.live.R.id.live_permission_back_iv) {
            // Both sets are required; with only one granted the back tap just finishes without
            // opening CreateLiveActivity.
            if (PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsCamera)
                    && PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsVoice)) {
                startActivity(new Intent(this, CreateLiveActivity.class));
            }
            finish();
        } else if (v.getId() == com.yuntongxun.plugin.live.R.id.live_permission_camera_spec_tv) {
            // Once its set is granted, a tap on the text does nothing.
            if (!PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsCamera)) {
                PermissionUtils.requestPermission(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCamera), 0x11, PermissionActivity.needPermissionsCamera);
            }
        } else if (v.getId() == com.yuntongxun.plugin.live.R.id.live_permission_audio_spec_tv) {
            if (!PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsVoice)) {
                PermissionUtils.requestPermission(this, getString(com.yuntongxun.plugin.common.R.string.rationaleVoice), 0x12, PermissionActivity.needPermissionsVoice);
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x11:
                // Only the first result is inspected, and an empty array counts as denied; a grant
                // refreshes both rows.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权成功
                    updatePermissionStatus();
                } else {
                    // The settings dialog appears only when shouldShowRationale is true for the
                    // camera set; otherwise a denial leaves the row as it was.
                    if (PermissionUtils.shouldShowRationale(this, PermissionActivity.needPermissionsCamera)) {
                        PermissionUtils.showSettingsDialog(getString(com.yuntongxun.plugin.common.R.string.goSettingsRationaleCamera), REQUEST_CODE_CAMERA, getString(com.yuntongxun.plugin.common.R.string.set), LivePermissionActivity.this);
                    }
                }
                break;
            case 0x12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权成功
                    updatePermissionStatus();
                } else {
                    if (PermissionUtils.shouldShowRationale(this, PermissionActivity.needPermissionsVoice)) {
                        PermissionUtils.showSettingsDialog(getString(com.yuntongxun.plugin.common.R.string.goSettingsRationaleVoice), REQUEST_CODE_AUDIO, getString(com.yuntongxun.plugin.common.R.string.set), LivePermissionActivity.this);
                    }
                }
                break;
            default:
                // Any other request code is only logged.
                Logger6.logVerbose("onRequestPermissionsResult: default error...");
                break;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger6.logInfoTagged(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Refreshes both rows whatever the request and result codes, so returning from the
        // activity started with REQUEST_CODE_CAMERA or REQUEST_CODE_AUDIO shows any permission
        // granted there.
        updatePermissionStatus();
    }


}
