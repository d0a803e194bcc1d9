/*
 * Screen for composing an image message with a caption: one photo plus up to 150 characters of
 * text. Tapping the grid opens a picker, and its result, or a file returned under request code
 * 3023, replaces the single selected photo in mSelectedPhoto. The same list backs the grid's
 * CircleImageAdapter, so every change is followed by notifyDataSetChanged. Send checks that both
 * text and a photo are present. It then stores the photo path in preferences and returns path and
 * caption to the caller with result code 9. Back and navigation presses go through confirmExit,
 * which asks before throwing away input.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.emoji.CCPEditText;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.circle.model.CircleImageInfo;

import java.io.File;
import java.util.ArrayList;

import app.core.AppStorage;
import app.core.CircleImageAdapter;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.FileUtils2;
import app.core.MiscUtils;
import app.core.PickerOptions;
import app.core.PreferenceHelper;
import app.core.ToastUtil2;

public class SendRichPhotoActivity extends ECSuperActivity implements AdapterView.OnItemClickListener {

    private TextView countWords;
    private GridView imageGridView;
    private CCPEditText shareContent;

    /**
     * Shared with CircleImageAdapter, so changing this list and notifying the adapter is enough to
     * redraw the grid.
     */
    private ArrayList<CircleImageInfo> mSelectedPhoto = new ArrayList<CircleImageInfo>();
    private CircleImageAdapter mAdapter;
    /**
     * Both the caption length limit and the starting value of the remaining-characters counter.
     */
    private int shareContentTotalCount = 150;
    /**
     * Capacity of the grid adapter and the base for how many images the picker may still return.
     */
    private int maxSelectPhoto = 1;
    private int selectIndex = 0;

    private static final int UPLOAD_FILE = 0;
    private static final int SEND_SPORT_NEWS = 1;
    private static final int REUPLOAD_FILE = 3;
    /**
     * Path of the most recently selected image; this is the value sent back by sendContent.
     */
    private String path;
    public static final String PATH = "path";
    /**
     * Read as the source file in the 3023 branch, then replaced by the path of the copy made in
     * the image directory.
     */
    private String mFilePath;

    private TextWatcher mShareContentTextWatcher = new TextWatcher() {

        private CharSequence temp;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        // Shows the characters left: with 150 allowed and 12 typed, the counter reads 138.
        public void afterTextChanged(Editable s) {
            int number = s.length();
            number = shareContentTotalCount - number;
            countWords.setText("" + number);
        }
    };

    public final static String CONTENT = "content";

    public final void confirmExit() {
        // Leaves at once when there is no text and no photo; otherwise the user must confirm
        // before input is discarded.
        if (TextUtils.isEmpty(shareContent.getText()) && (mSelectedPhoto.size() <= 0)) {
            finish();
        } else {
            showConfirmExitDialog();
        }
    }

    private void showConfirmExitDialog() {
        String sureTo = null;
        // No title is passed, and only the confirm button has a listener, which finishes the
        // activity.
        RXAlertDialog mExitCodeDialog = DialogHelper.showHtmlDialog(this, sureTo,
                getString(com.yuntongxun.plugin.common.R.string.tip_exit_eit_rich_text),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                },
                null);
        if (null != mExitCodeDialog) {
            mExitCodeDialog.show();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_circle_log;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code alone; the picker result arrives under SEND_SPORT_NEWS.
        switch (requestCode) {
            case SEND_SPORT_NEWS:
                if (null != data) {
                    int mediaType = data.getIntExtra("MEDIA_TYPE", -1);
                    ArrayList<Uri> selectedMedia = new ArrayList<>();
                    // Media type 1 returns one Uri under OUT_PUT, and 1024 returns a list under
                    // OUT_PUT_IMAGES; any other type leaves the list empty.
                    if (mediaType == 1) {
                        selectedMedia.add((Uri) data.getParcelableExtra("OUT_PUT"));
                    } else if (mediaType == 1024) {
                        selectedMedia = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
                    }

                    if (null != selectedMedia && !selectedMedia.isEmpty()) {
                        for (Uri selectUri : selectedMedia) {
                            // Only non-null absolute Uris are taken, using their path component as
                            // the file path.
                            if (null != selectUri && selectUri.isAbsolute()) {
                                path = selectUri.getPath();
                                CircleImageInfo circleImageInfo = new CircleImageInfo(selectUri.getPath(), selectIndex);
                                // Clearing before each add keeps at most one photo; if several
                                // Uris arrive, only the last valid one remains.
                                if (mSelectedPhoto.size() > 0) {
                                    mSelectedPhoto.clear();
                                    selectIndex = 0;
                                }
                                mSelectedPhoto.add(circleImageInfo);
                                // After a clear and one add, selectIndex ends at 1.
                                selectIndex++;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            case 3023:
                // Request 3023 works only when the file at mFilePath exists; otherwise the
                // selection is left unchanged.
                File file2 = new File(mFilePath);
                if (file2.exists()) {
                    int exifRotation = DemoUtils.getExifRotation(mFilePath);
                    // The new name is the md5 of the current time plus the path, so repeated
                    // captures of the same file get different names in the image directory.
                    String timeStamps = DemoUtils.md5(System.currentTimeMillis() + mFilePath);
                    String fileMD5 = MiscUtils.concat(timeStamps, ".jpg");
                    String outputPath = AppStorage.getImageDir().getAbsolutePath();
                    // Copies the whole source file into the image directory as the md5 name plus
                    // ".jpg", which is the same path that fileMD5 later builds.
                    byte[] fillDada = FileUtils2.readFileBytes(
                            FileUtils2.getFileSize(mFilePath),
                            mFilePath);
                    FileUtils2.appendBytesWithSuffix(
                            outputPath, timeStamps, ".jpg",
                            fillDada);

                    // A nonzero EXIF rotation is applied to the copy under the same name; if that
                    // fails the method returns, leaving path and the selection as they were.
                    if (exifRotation != 0) {
                        String input = String.format("%s%s%s", outputPath, File.separator, fileMD5);
                        if (!DemoUtils.rotateAndSaveThumbnail(exifRotation, input, outputPath, fileMD5)) {
                            return;
                        }
                    }
                    // From here on, both mFilePath and path point to the copy, not the original
                    // file.
                    mFilePath = String.format("%s%s%s", outputPath, File.separator, fileMD5);
                    path = mFilePath;

                    CircleImageInfo circleImageInfo = new CircleImageInfo(mFilePath, selectIndex);
                    if (mSelectedPhoto.size() > 0) {
                        mSelectedPhoto.clear();
                        selectIndex = 0;
                    }
                    mSelectedPhoto.add(circleImageInfo);
                    selectIndex++;
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.ytx_send_rich_image_title));

        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem arg0) {
                hideSoftKeyboard();
                confirmExit();
                return true;
            }
        });
        // Action menu item 0 sends the content.
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_send), new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendContent();
                return true;
            }

        });

        shareContent = (CCPEditText) findViewById(R.id.shareContent);
        shareContent.addTextChangedListener(mShareContentTextWatcher);
        // The length filter caps the caption at shareContentTotalCount, the same number the
        // counter counts down from.
        InputFilter[] filters = {new InputFilter.LengthFilter(shareContentTotalCount)};
        shareContent.setFilters(filters);
        countWords = (TextView) findViewById(R.id.countWords);


        // Shows the full allowance before anything is typed, since the watcher only updates after
        // a change.
        countWords.setText("" + shareContentTotalCount);

        imageGridView = (GridView) findViewById(R.id.imageGridView);

        imageGridView.setOnItemClickListener(this);
        mAdapter = new CircleImageAdapter(this, mSelectedPhoto, maxSelectPhoto);
        imageGridView.setAdapter(mAdapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any grid tap opens the picker with the camera allowed.
        PickerOptions options = new PickerOptions();
        options.setCamera(true);
        options.enableSendRichPhoto();
        // Asks for the remaining slots: 1 - 0 = 1 with nothing chosen, and 1 - 1 = 0 once a photo
        // is selected.
        options.setImageSize(maxSelectPhoto - mSelectedPhoto.size());
        options.startFromActivity(this, SEND_SPORT_NEWS);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so leaving always goes through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void sendContent() {
        hideSoftKeyboard();
        // The caption is checked first, after trimming, so a blank caption gives the text prompt
        // even if no photo is chosen either.
        if (!TextUtils.isEmpty(shareContent.getText().toString().trim())) {
            if (mSelectedPhoto.size() <= 0) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.tip_input_photo_image, Toast.LENGTH_SHORT);
            } else {
                try {
                    // The chosen path and a preview flag are also written to preferences before
                    // the result intent is built.
                    PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_CROPIMAGE_OUTPUTPATH, path);
                    PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED, true);
                    Intent intent = new Intent();
                    intent.putExtra(PATH, path);
                    intent.putExtra(CONTENT, shareContent.getText().toString());
                    // The caller receives result code 9 with PATH and CONTENT extras.
                    setResult(9, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the screen closes even if saving or building the
                // result throws.
                finish();
            }
        } else {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.tip_input_photo_text, Toast.LENGTH_SHORT);
        }
    }
}
