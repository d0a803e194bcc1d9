/*
 * Opens the local file named by the "file_path" and "file_name" extras in an embedded
 * TbsReaderView. The activity finishes at once if the file is missing. When the reader can't open
 * the file's type, it hands the file to FileOpenHelper.openLocalFile and finishes.
 */
package com.yuntongxun.plugin.im.ui.file;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import java.io.File;

import app.core.FileOpenHelper;
import app.core.ViewCompatHelper;

@Route(path = "/1_plugin_im/FilePreviewActivity")
public class FilePreviewActivity extends RongXinCompatActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView tbsReaderView;
    private String filePath = "";
    private String fileName = "";
    private FrameLayout flContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_file_preview;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filePath = getIntent().getStringExtra("file_path");
        fileName = getIntent().getStringExtra("file_name");

        flContainer = findViewById(R.id.fl_container);
        setActionBarTitle(fileName);

        File file = new File(filePath);

        if (!file.exists()){
            finish();
            return;
        }

        // The reader view is created only once and fills the container. The Android Q adjustment
        // is applied before the view is attached.
        if (tbsReaderView == null) {
            tbsReaderView = new TbsReaderView(this, this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewCompatHelper.fixForQ(tbsReaderView);
            }

            flContainer.addView(tbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);

        // Besides the file path, the reader also gets a temp path under external storage.
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The type is the text after the last dot, so "/x/report.pdf" gives "pdf". With no dot,
        // lastIndexOf returns -1 and the whole path is passed.
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        // preOpen reports whether the reader can open this suffix; only then is openFile called.
        boolean result = tbsReaderView.preOpen(suffix, false);
        if (result) {
            tbsReaderView.openFile(localBundle);
        } else {
            if (file.exists()) {
                FileOpenHelper.openLocalFile(this,file);
                finish();
            }
        }
    }

    @Override
    public final void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reader is stopped and the container cleared before the reference is dropped, so the
        // view is detached from this activity.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        flContainer.removeAllViews();
        tbsReaderView = null;
    }
}
