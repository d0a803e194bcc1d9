/*
 * Collects a feedback message of at most num characters plus up to maxPic pictures from the camera
 * or gallery, and starts submission from the action-bar item. Submitting resets the picture
 * download state and then either passes an empty log result straight to a
 * FeedBackLogUploadListener or archives the log on ThreadPool2 first. uploadSelectedPics walks
 * selectedPicList one entry at a time through ImageDownloader, collecting results in
 * selectedPicDownloadList, and reports completion after the last success. The log archive File is
 * kept in a volatile field and deleted in onDestroy, which also marks the page as gone for
 * isPageGone.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin_smallvideo.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.core.CallTypes;
import app.core.ImagePickerAdapter;
import app.core.ThreadPool2;
import app.core.PermissionUtils;
import app.core.FeedbackLogClickListener;
import app.core.FeedbackPicClickListener;
import app.core.ImageDownloader;
import app.core.MenuHelper;
import app.core.CompositeHelper;
import app.core.ToastUtil2;
import app.core.ActionMenu;
import app.core.Logger6;
import app.core.PickerOptions;

public class SettingFeedBackActivity extends ECSuperActivity {
    private EditText feedBack_content;
    private TextView feedBackWords;
    private ImageView mUploadLogImg;
    private GridView imageGridView;
    private MenuHelper mSubMenuHelper;
    private ImagePickerAdapter mAdapter;
    private ArrayList<String> selectedPicList = new ArrayList<String>();
    private List<String> selectedPicDownloadList = new ArrayList<String>();
    /**
     * Character limit; the counter shows num minus the current length, so 40 typed characters show
     * 110.
     */
    private int num = 150;
    /**
     * Picture cap; the album picker is asked for maxPic minus the pictures already chosen, e.g. 3
     * - 1 = 2.
     */
    private int maxPic = 3;
    /**
     * Reset to 0 in postFeedback before every submission and advanced only after a successful
     * download.
     */
    private int uploadIndex = 0; //当前上传图片的index;
    /**
     * When false, postFeedback skips archiving and hands an empty string straight to the log
     * listener.
     */
    private boolean bUploadLog = true;

    public interface OnFeedbackListener {
        /** The log archive was uploaded to logDownloadUrl, or "" when no log went up. */
        void onLogUploaded(String logDownloadUrl);
    }

    public interface UploadListener {
        /** Every selected picture has been fetched to a local file. */
        void onUploadFinished();
    }

    /**
     * Volatile so a write made on a pool thread is visible to onDestroy on the main thread.
     */
    private volatile File feedbackLogArchive;

    /**
     * Deletes the given archive if it exists and only logs when deletion fails, never throwing.
     * The field is cleared only when it still refers to this same File instance, so deleting an
     * older archive leaves a newer one tracked.
     */
    /** Turns sending the app's log with the feedback on or off; the log icon shows the choice. */
    public static void toggleUploadLog(SettingFeedBackActivity activity) {
        activity.bUploadLog = !activity.bUploadLog;
        activity.mUploadLogImg.setSelected(activity.bUploadLog);
    }

    /** Records the log archive being uploaded, so that leaving the page deletes it. */
    public static void setFeedbackLogArchive(SettingFeedBackActivity activity, File feedbackLogArchive) {
        activity.feedbackLogArchive = feedbackLogArchive;
    }

    public void deleteFeedbackLogArchive(final File feedbackLogArchive) {
        if (feedbackLogArchive != null && feedbackLogArchive.exists()) {
            boolean delOperation = feedbackLogArchive.delete();
            if (!delOperation) {
                Logger6.logErrorTagged("SettingFeedBackActivity",
                        "Delete feedback log archive failed: " + feedbackLogArchive.getAbsolutePath());
            }
        }

        if (this.feedbackLogArchive == feedbackLogArchive) {
            this.feedbackLogArchive = null;
        }
    }

    /**
     * True once onDestroy has begun; isPageGone also checks the framework's finishing and
     * destroyed states.
     */
    private volatile boolean feedbackPageDestroyed;
    public boolean isPageGone() {
        return feedbackPageDestroyed || isFinishing() || isDestroyed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Whitespace-only text is rejected with a toast before any dialog opens. Clearing the download
     * list and index here makes a retry after a failed picture start again from the first picture.
     */
    private void postFeedback() {
        if (TextUtils.isEmpty(feedBack_content.getText().toString().trim())) {
            ToastUtil2.showToastRes(R.string.tip_empty_feedback, 0);
            return;
        }
        showPostingDialog();
        selectedPicDownloadList.clear();
        uploadIndex = 0;
        // Upload log
        FeedBackLogUploadListener uploadListener = new FeedBackLogUploadListener(this);
        // With log upload off, the listener is called synchronously and no background task is
        // queued.
        if (!bUploadLog) {
            uploadListener.onLogUploaded("");
            return;
        }
        // The archive task gets this page and the listener, so archiving runs on the pool instead
        // of the main thread.
        ThreadPool2.getInstance().execute(new FeedBackLogArchiveTask(this, uploadListener));
    }

    /**
     * Downloads entries in order, one per call, recursing from the download callback until
     * uploadIndex equals the list size. Example with two pictures: index 0 succeeds and becomes 1,
     * recursion fetches index 1, which becomes 2, equal to size, so onUploadFinished runs. A
     * failure with a callback dismisses the dialog, shows the failure toast and ends the chain at
     * the failed entry. With no pictures the callback finishes at once.
     */
    public void uploadSelectedPics(final UploadListener callback) {
        int size = selectedPicList.size();
        if (size > 0) {
            try {
                String picPath = selectedPicList.get(uploadIndex);
                ImageDownloader.download(picPath, new ImageDownloader.DownloadCallback() {
                    @Override
                    public void onDownloadResult(String downloadImgPath, boolean suc) {
                        if (suc) {
                            // Results line up with selectedPicList because each download starts
                            // only after the previous one succeeded.
                            selectedPicDownloadList.add(downloadImgPath);
                            uploadIndex++;
                            if (uploadIndex != selectedPicList.size()) {
                                uploadSelectedPics(callback);
                            } else if (callback != null) {
                                ((FeedBackSubmitAction) callback).onUploadFinished();
                            }
                        } else if (callback != null) {
                            // 图片下载失败取消提交
                            dismissDialog();
                            ToastUtil2.showToastRes(R.string.tip_feedback_fail, 0);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception from get or from starting the download ends submission the same way
                // as a failed download.
                e.printStackTrace();
                if (callback != null) {
                    // 图片下载失败取消提交
                    dismissDialog();
                    ToastUtil2.showToastRes(R.string.tip_feedback_fail, 0);
                }
            }
        } else {
            if (callback != null) {
                ((FeedBackSubmitAction) callback).onUploadFinished();
            }
        }
    }

    @Override
    public void openContextMenu(View v) {
        if (mSubMenuHelper == null) {
            mSubMenuHelper = new MenuHelper(this);
        }

        //设置上下文菜单
        mSubMenuHelper.setCreateListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu actionMenu) {
                actionMenu.add(1, com.yuntongxun.plugin.common.R.string.take_photo_with_camera);
                actionMenu.add(2, com.yuntongxun.plugin.common.R.string.select_photo_from_album);
            }
        });
        //设置上下文菜单项点击事件
        mSubMenuHelper.setItemSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int position) {
                switch (item.getItemId()) {
                    case 1:
                        _OnMenuSelectAddPhotoHandler();
                        break;
                    case 2:
                        PickerOptions options = new PickerOptions();
                        options.setCamera(false);
                        options.setOriginal(false);
                        // Asks only for the free slots, so the picker is never told to return more
                        // than maxPic in total.
                        options.setImageSize(maxPic - selectedPicList.size());
                        options.startFromActivity(SettingFeedBackActivity.this, REQUEST_CODE_GALLEY_PICTURE);
                        break;
                }
            }
        });
        mSubMenuHelper.show();
    }

    public static final int REQUEST_CODE_CAMERA = 10;
    /**
     * Opens the capture screen only when camera permissions are granted and the camera is
     * available; otherwise it requests the camera or the permissions and returns, so the user must
     * choose the entry again.
     */
    private void _OnMenuSelectAddPhotoHandler() {
        if (PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsCamera)) {
            if (!CallTypes.canUseCamera()) {
                CallTypes.showCameraBusyTip(this);
                return;
            }

            Intent intent = new Intent();
            intent.setClass(this, CameraActivity.class);
            intent.putExtra("camera_button_state", 257);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCamera), 17, PermissionActivity.needPermissionsCamera);
        }
    }

    /**
     * Keeps the counter and submit item in step with the text and trims input that goes past num.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The submit item is enabled only while the field holds any text.
            setSingleActionMenuItemEnabled(0, s.length() > 0);
            feedBackWords.setText(getString(R.string.str_back_in, num - s.length()));
            editStart = feedBack_content.getSelectionStart();
            editEnd = feedBack_content.getSelectionEnd();
            Pattern pattern = Pattern.compile("(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|" +
                    "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" +
                    "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                    "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                    "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                    "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                    "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            // temp already refers to the current text, so this tests the length after the edit.
            // Over the limit, units before the cursor are removed: two when the pattern, whose
            // alternatives include two-unit surrogate pairs, matches the two units before the cursor,
            // otherwise one. Example: num 150, length 151, cursor at 151 removes 150 to 151.
            if (temp.length() > num) {
                ToastUtil2.showToastRes(R.string.tip_feedback_limit,0);
                if(editStart >= 2 && pattern.matcher(s.subSequence(editStart - 2, editStart)).find()){
                    s.delete(editStart - 2, editEnd);
                    editStart -= 2;
                } else {
                    s.delete(editStart - 1, editEnd);
                    editStart -= 1;
                }
                // setText re-enters this watcher, so keep the cursor position first
                int selection = editStart;
                feedBack_content.setText(s);
                feedBack_content.setSelection(selection);
            }
        }
    };

    public static final int REQUEST_CODE_GALLEY_PICTURE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.str_feedback));

        setActionMenuItem(0, getString(R.string.str_commit_feedback),
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        postFeedback();
                        return true;
                    }
                });

        feedBack_content = (EditText) findViewById(R.id.feedBack_content);
        feedBack_content.requestFocus();

        feedBackWords = (TextView) findViewById(R.id.feed_back_words);

        // Shows the full allowance before typing, since the watcher only runs on changes.
        feedBackWords.setText(getString(R.string.str_back_in, num));

        feedBack_content.addTextChangedListener(mTextWatcher);

        mUploadLogImg = (ImageView) findViewById(R.id.feed_back_log_img);
        mUploadLogImg.setOnClickListener(new FeedbackLogClickListener(this));

        imageGridView = (GridView) findViewById(R.id.imageGridView);

        mAdapter = new ImagePickerAdapter(this, selectedPicList);
        imageGridView.setAdapter(mAdapter);
        imageGridView.setOnItemClickListener(new FeedbackPicClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CAMERA) {
            String url = "";
            if (data != null && data.hasExtra("file_url")
                    && data.hasExtra("type")) {
                url = data.getExtras() == null ? "" : data.getExtras().getString("file_url");
                // A camera result is kept only when its path is non-empty, the file exists and has
                // non-zero length.
                if(!TextUtils.isEmpty(url) && CompositeHelper.fileExists(url)) {
                    Uri uri = Uri.fromFile(new File(url));
                    if (uri != null && uri.isAbsolute() && new File(uri.getPath()).length() > 0) {
                        selectedPicList.add(uri.getPath());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_GALLEY_PICTURE) {
            if (data == null) {
                return;
            }

            ArrayList<Uri> uris = new ArrayList<Uri>();
            int type = data.getIntExtra("MEDIA_TYPE", -1);

            // MEDIA_TYPE 1 carries a single Uri under OUT_PUT and 1024 a list under
            // OUT_PUT_IMAGES; any other value adds nothing.
            if (type == 1) {
                uris.add((Uri)data.getParcelableExtra("OUT_PUT"));
            } else if (type == 1024) {
                uris = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            }

            if (!uris.isEmpty()) {
                for (Uri uri : uris) {
                    // Null or relative Uris are skipped; only the path part is stored.
                    if (uri != null && uri.isAbsolute()) {
                        selectedPicList.add(uri.getPath());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                ArrayList<String> delPicList = data.getStringArrayListExtra("DELETE_PICTURE_LIST");
                if (delPicList != null) {
                    selectedPicList.removeAll(delPicList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Set before the archive is deleted so isPageGone already reports true while cleanup runs.
        feedbackPageDestroyed = true;
        deleteFeedbackLogArchive(feedbackLogArchive);
        hideSoftKeyboard();
        super.onDestroy();
    }

    /** Download urls of the pictures already uploaded for this feedback. */
    public static List<String> getSelectedPicDownloadList(SettingFeedBackActivity activity) {
        return activity.selectedPicDownloadList;
    }

    public static EditText getFeedBackContent(SettingFeedBackActivity activity) {
        return activity.feedBack_content;
    }

    public static ArrayList<String> getSelectedPicList(SettingFeedBackActivity activity) {
        return activity.selectedPicList;
    }
}
