/*
 * Chat-background chooser offering two routes. The server list opens SetChatBgServerActivity. The
 * album route goes picker (request 2), then saves the picked bitmap to the returned file, then
 * opens a preview by class name (request 3021). The preview's result string is stored under the
 * per-user key, a local action is broadcast, and the screen finishes.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import java.io.File;

import app.core.AppContextHolder;
import app.core.GroupNameCache;
import app.core.ImagePickUtils;
import app.core.PickerOptions;

public class SetChatBgToChooseActivity extends RongXinCompatActivity implements View.OnClickListener {
    /**
     * Equals the result code SetChatBgServerActivity sets. Only the request code is checked here,
     * though.
     */
    public static final int REQUEST_CODE_SERVER_BG = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_chat_bg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle ( getString ( R.string.choose_chat_bg ) );
        findViewById(R.id.set_chat_choose_bg_si).setOnClickListener(this);
        findViewById(R.id.set_chat_choose_album_si).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.set_chat_choose_bg_si) {
            Intent intent2Server = new Intent(this, SetChatBgServerActivity.class);
            startActivityForResult(intent2Server, REQUEST_CODE_SERVER_BG);
            return;
        }
        if (i == R.id.set_chat_choose_album_si) {
            // Camera allowed, one image and no editing. The request code 2 is matched again in
            // onActivityResult.
            PickerOptions options = new PickerOptions();
            options.setCamera(true);
            options.setImageSize(1);
            options.disableEditImg();
            options.startFromActivity(this, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SERVER_BG) {
            // The server screen has already saved its choice, so this one just closes.
            this.finish();
        } else if (requestCode == 2) {
            // OUT_PUT holds the target file's Uri. Nothing is saved or previewed unless that file
            // exists.
            Uri outuri = data.getParcelableExtra("OUT_PUT");
            String outPath = outuri.getPath();
            File file = new File(outPath);
            if(file.exists()) {
                try {
                    // Decodes the picked image from the Intent and writes it over the file. Any
                    // failure is only printed, and the preview is not opened.
                    Bitmap bitmap = ImagePickUtils.getBitmapFromIntent(SetChatBgToChooseActivity.this, data);
                    ImagePickUtils.saveBitmap(file, bitmap);

                    Intent intent = new Intent();
                    intent.setClassName(this, "com.yuntongxun.plugin.gallery.ui.ImagePreviewActivity");
                    intent.putExtra("image_path", file.getAbsolutePath());
                    startActivityForResult(intent, 3021);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3021) {
            // The "data" extra is stored only when it and the user id are non-empty. The broadcast
            // and finish happen either way.
            String message = data.getStringExtra("data");
            if(!TextUtils.isEmpty(message)
                    && !TextUtils.isEmpty(AppMgr.getUserId())) {
                GroupNameCache.getInstance(this).putString(AppMgr.getUserId() + AppMgr.getAppKey(), message);
            }
            AppContextHolder.sendLocalActionByName ( "com.yuntongxun.action.intent.ACTION_SETTING_CHAT_BG_DESTROY");
            this.finish();
        }
    }

}
