/*
 * Stand-in for CameraActivity of the small-video capture plugin (com.yuntongxun.plugin_smallvideo),
 * which is missing from the first commit and served by no registry. Capturing needs a device camera,
 * so this plain screen captures nothing: it finishes at once with RESULT_CANCELED and no file_url /
 * type extras, which the callers (SettingFeedBackActivity, PublishMomentActivity) treat as "no
 * photo or video taken". The callers pass camera_button_state (257 photo, 258 video).
 */
package com.yuntongxun.plugin_smallvideo;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
