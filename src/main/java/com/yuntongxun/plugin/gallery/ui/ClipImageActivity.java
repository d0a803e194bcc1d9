/*
 * Shows a crop view for the image whose path arrives in the clip_image_path extra. The action
 * button saves the cropped bitmap as a full-quality JPEG, named after the current user id, in the
 * avatar directory. The save runs on a background thread through ECHandlerHelper while a progress
 * dialog is shown. The file path goes back as the data extra with RESULT_OK, and the dialog is
 * dismissed by a task posted back to the UI thread. Back navigation and the back key both finish
 * with RESULT_CANCELED.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.gallery.R;
import com.yuntongxun.plugin.gallery.clip.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.core.AppStorage;
import app.core.DialogDismissTask;
import app.core.DialogFactory;
import app.core.PostingDialog;

public class ClipImageActivity extends ECSuperActivity {


    /**
     * Assigned in onCreate only after the path check passes; the background save reads it through
     * getClipImageLayout.
     */
    private ClipImageLayout mClipImageLayout;
    /**
     * Created lazily by showPostingDialog2 and set to null by dismissPostingDialog, so the next
     * show builds a new dialog.
     */
    private PostingDialog mPostingdialog;


    @Override
    public final int getLayoutId() {
        return R.layout.ytx_picker_clip_image;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("");
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                setResult(RESULT_CANCELED);
                finish();
                return false;
            }
        });
        setActionMenuItem(0, this.getString(R.string.ytx_picker_use), new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The dialog is shown before the work is posted, so it is already up when the
                // background save begins.
                showPostingDialog2(ClipImageActivity.this);
                new ECHandlerHelper().postRunnOnThead(new Runnable() {
                    @Override
                    public void run() {
                        // Save the clipped image as the avatar JPEG and return its path
                        Bitmap bitmap = getClipImageLayout(ClipImageActivity.this).clipBitmap();
                        // Built the same way as the file written below, so the returned path
                        // points at that file; for example, user id 1001 gives the avatar
                        // directory followed by /1001.jpg.
                        String imgPath = AppStorage.IMESSAGE_AVATAR + "/" + AppMgr.getUserId() + ".jpg";
                        try {
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                            String fileName = AppMgr.getUserId() + ".jpg";
                            // When the directory constant or the file name is empty, the write is
                            // skipped and control goes straight to building the result.
                            if (!TextUtils.isEmpty(AppStorage.IMESSAGE_AVATAR) && !TextUtils.isEmpty(fileName)) {
                                File dirFile = new File(AppStorage.IMESSAGE_AVATAR);
                                if (!dirFile.exists()) {
                                    dirFile.mkdirs();
                                }
                                File myCaptureFile = new File(dirFile, fileName);
                                // createNewFile can throw IOException, which reaches the outer
                                // catch and sets RESULT_CANCELED; an existing file is kept, and
                                // the stream below overwrites its contents.
                                myCaptureFile.createNewFile();
                                try (OutputStream os = new FileOutputStream(myCaptureFile)) {
                                    // 100 is the highest JPEG quality that compress accepts.
                                    if (!bitmap.compress(compressFormat, 100, os)) {
                                        throw new IOException("compress returned false");
                                    }
                                    os.flush();
                                } catch (Exception e) {
                                    throw new IOException(e);
                                }

                            }

                            Intent data = new Intent();
                            data.putExtra("data", imgPath);
                            setResult(RESULT_OK, data);
                        } catch (IOException e) {
                            setResult(RESULT_CANCELED);
                        }
                        // Posted after either branch, so the dialog is handed to the UI thread for
                        // dismissal whether the save succeeded or not.
                        ECHandlerHelper.postRunnOnUI(new DialogDismissTask(ClipImageActivity.this));
                    }
                });
                return false;
            }
        }, ActionMenuItem.ActionType.BUTTON);

        // getExtras() has to be non-null here; a missing or empty path closes the screen before
        // the layout is looked up.
        String path = getIntent().getExtras().getString("clip_image_path");
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mClipImageLayout.setOnClipImageLayoutListener(new ClipImageLayout.OnClipImageLayoutListener() {

        });
        mClipImageLayout.setParams(path);
    }


    /**
     * Reuses the existing dialog instance, or creates one on first use, and then shows it.
     */
    public static void showPostingDialog2(ClipImageActivity activity) {
        if (activity.mPostingdialog == null) {
            activity.mPostingdialog = DialogFactory.showProgressDialog(activity, 2, "", true);
        }
        activity.mPostingdialog.show();
    }

    /**
     * Only a dialog that is currently showing is dismissed and dropped; a dialog that exists but
     * is hidden stays referenced.
     */
    public static void dismissPostingDialog(ClipImageActivity activity) {
        if (activity.mPostingdialog != null && activity.mPostingdialog.isShowing()) {
            activity.mPostingdialog.dismiss();
            activity.mPostingdialog = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, so auto-repeat events from a held
        // key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static ClipImageLayout getClipImageLayout(ClipImageActivity activity) {
        return activity.mClipImageLayout;
    }

}
