/*
 * Screen for composing a circle moment: the user types text up to shareContentTotalCount
 * characters and attaches either up to nine pictures, one camera video or one shared link, then
 * sends it through MomentPublishPresenter. The kind of attachment lives in mType, which onCreate
 * seeds from the launching intent and onActivityResult rewrites as the gallery, camera,
 * picture-edit or link screen reports back. Every such change re-runs isPublishable to enable or
 * disable the send menu item at index 0. submitPublish picks the presenter call by mType, and the
 * presenter answers through onSuccess or onFailure. A local broadcast receiver closes the screen
 * when a link share completes elsewhere.
 */
package com.yuntongxun.plugin.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.emoji.CCPEditText;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;
import com.yuntongxun.plugin_smallvideo.CameraActivity;

import java.io.File;
import java.util.ArrayList;

import app.core.ActionMenu;
import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.CallTypes;
import app.core.CompositeHelper;
import app.core.DialogHelper;
import app.core.EventDispatcher;
import app.core.GlideImageHelper;
import app.core.MenuHelper;
import app.core.MomentPublishPresenter;
import app.core.PermissionUtils;
import app.core.PickerOptions;
import app.core.PreferenceHelper;
import app.core.PublishItemClickListener;
import app.core.PublishMenuClickListener;
import app.core.PublishMenuItemClickListener;
import app.core.PublishMomentClickListener;
import app.core.PublishMomentClickListener2;
import app.core.RefreshCircleEvent;
import app.core.ResultListener4;
import app.core.SelectedPictureAdapter;
import app.core.ToastUtil2;

public class PublishMomentActivity extends SuperPresenterActivity implements ResultListener4 {
    public static final String TAG = "RongXin.PublishMomentActivity";
    /**
     * Attachment kinds stored in mType and passed to the presenter; QR_TYPE only arrives from the
     * launching intent, and onCreate turns it into PICTURE_TYPE before anything is sent.
     */
    public static final int PICTURE_TYPE = 0;
    public static final int URL_TYPE = 5;
    public static final int VIDEO_TYPE = 6;
    public static final int QR_TYPE = 7;

    /**
     * Request codes matched in onActivityResult; REQUEST_CODE_LINK is tested in a separate if
     * after the other branches, not as part of their else chain.
     */
    public static final int REQUEST_CODE_GALLEY_PICTURE = 1;
    public static final int REQUEST_CODE_PICTURE_EDIT = 2;
    public static final int REQUEST_CODE_LINK = 3;
    public static final int REQUEST_CODE_CAMERA = 10;
    /**
     * 发表照片朋友圈配图类型，默认为图类型
     */
    private int mType = PICTURE_TYPE;

    private ImageView cdnImage;
    private TextView urlTitleTv;
    /**
     * Link-share data, filled from the launching intent in onCreate or from the link screen's
     * result, and read by submitPublish for URL_TYPE posts; finalDesc only serves as a fallback
     * title.
     */
    private String finalUrl;
    private String finalCdnUrl;
    private String finalDesc;
    private String finalTitle;
    private View urlLayout;
    /**
     * 发表朋友圈视图
     */
    private GridView imageGridView;
    private SelectedPictureAdapter mAdapter;
    /**
     * Upper bound on attached pictures, given to the adapter and used to size the gallery request:
     * with 3 already selected, the picker is asked for 9 - 3 = 6.
     */
    private int maxSelectPicture = 9;
    private CCPEditText shareContent;
    private ImageView delete_img;
    private ImageView smallVideo;
    private TextView countWordTV;
    //分享内容的总字数
    private int shareContentTotalCount = 1000;
    /**
     * Attachments in insertion order; each MomentPictureInfo is given the list size at the moment
     * it is added as its index, and the adapter is constructed over this same list object.
     */
    private ArrayList<MomentPictureInfo> mSelectedPictureList = new ArrayList<>();
    private ShareUrlReceiver mShareURLReceiver;
    /**
     * Set only when the camera returns a video.
     */
    private Uri mVideoUri;

    /**
     * Set by markCanceled and cleared by both presenter callbacks.
     */
    private boolean isCanle = false;

    /**
     * Static accessors that take an instance and read or change its private state, so code holding
     * only a reference to the activity can reach the grid, adapter, text box, picked list and link
     * fields.
     */
    public static GridView getImageGridView(PublishMomentActivity instance) {
        return instance.imageGridView;
    }

    /**
     * Blanks a link field by setting it to the empty string rather than null.
     */
    public static void clearFinalUrl(PublishMomentActivity instance) {
        instance.finalUrl = "";
    }

    public static void clearFinalCdnUrl(PublishMomentActivity instance) {
        instance.finalCdnUrl = "";
    }

    public static void clearFinalTitle(PublishMomentActivity instance) {
        instance.finalTitle = "";
    }

    public static int getType(PublishMomentActivity instance) {
        return instance.mType;
    }

    public static void resetType(PublishMomentActivity instance) {
        instance.mType = PICTURE_TYPE;
    }

    public static boolean isCanceled(PublishMomentActivity instance) {
        return instance.isCanle;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what submitPublish
     * sends.
     */
    public static ArrayList getSelectedPictureList(PublishMomentActivity instance) {
        return instance.mSelectedPictureList;
    }

    public static void markCanceled(PublishMomentActivity instance) {
        instance.isCanle = true;
    }

    public static int getShareContentTotalCount(PublishMomentActivity instance) {
        return instance.shareContentTotalCount;
    }

    public static TextView getCountWordTV(PublishMomentActivity instance) {
        return instance.countWordTV;
    }

    public static BasePresenter getPresenterField(PublishMomentActivity instance) {
        return instance.mPresenter;
    }

    public static SelectedPictureAdapter getAdapter(PublishMomentActivity instance) {
        return instance.mAdapter;
    }

    public static int getMaxSelectPicture(PublishMomentActivity instance) {
        return instance.maxSelectPicture;
    }

    public static CCPEditText getShareContent(PublishMomentActivity instance) {
        return instance.shareContent;
    }

    /**
     * Hides the keyboard and shows the posting dialog before dispatching on mType: PICTURE_TYPE
     * sends the text with the picture list, URL_TYPE sends the text with the link title, URL and
     * cover, and VIDEO_TYPE sends the first list entry's URL as the video.
     */
    public static void submitPublish(PublishMomentActivity instance) {
        instance.hideSoftKeyboard();

        instance.showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, true);

        if (instance.mType == PICTURE_TYPE) {
            ((MomentPublishPresenter) instance.mPresenter).startPublish(instance.mType, instance.shareContent.getText().toString(), instance.mSelectedPictureList);
        } else if (instance.mType == URL_TYPE) {
            ((MomentPublishPresenter) instance.mPresenter).publishWithCover(instance.shareContent.getText().toString(), instance.finalTitle, instance.finalUrl, instance.mType, instance.finalCdnUrl);
        } else if (instance.mType == VIDEO_TYPE) {
            // A video post with no attachment is downgraded to a picture post and goes through
            // startPublish; mType stays PICTURE_TYPE afterwards.
            if (instance.mSelectedPictureList == null || instance.mSelectedPictureList.isEmpty()) {
                instance.mType = PICTURE_TYPE;

                ((MomentPublishPresenter) instance.mPresenter).startPublish(instance.mType, instance.shareContent.getText().toString(), instance.mSelectedPictureList);
            } else {
                ((MomentPublishPresenter) instance.mPresenter).publishVideo(instance.mType, instance.shareContent.getText().toString(), instance.mSelectedPictureList.get(0).getUrl());
            }
        }
    }

    public static View getUrlLayout(PublishMomentActivity instance) {
        return instance.urlLayout;
    }


    /**
     * isPublishable doubles as a test for unsaved content: if the draft would be sendable, a
     * confirm dialog with its color set to red asks before finishing, and Cancel only closes the
     * dialog; otherwise the screen finishes at once.
     */
    public void exitWithConfirm() {
        hideSoftKeyboard();
        if (((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString(), mSelectedPictureList)) {
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(getActivity());
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(R.string.confirm_quit_edit);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setColor(Color.RED);
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
            RXAlertDialog alertDialog = builder.create();
            DialogHelper.attachDialog(getActivity(), alertDialog);
            alertDialog.show();
            return;
        }
        finish();
    }

    @Override
    public void onFailure() {
        // Clears the cancel flag and the posting dialog opened by submitPublish, then keeps the
        // screen open with a failure toast so the draft can be sent again.
        isCanle = false;
        dismissDialog();
        ToastUtil2.showToastRes(R.string.publish_moment_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess() {
        isCanle = false;
        dismissDialog();
        // Posts RefreshCircleEvent before finishing so subscribers learn of the new post.
        EventDispatcher.getInstance().post(new RefreshCircleEvent());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_moment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MomentPublishPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: mType is forced back to PICTURE_TYPE even when the picker returned no
        // data.
        if (requestCode == REQUEST_CODE_GALLEY_PICTURE) {
            mType = PICTURE_TYPE;
            if (data == null) {
                return;
            }
            final int mediaType = data.getIntExtra("MEDIA_TYPE", -1);
            ArrayList<Uri> result = new ArrayList<>();
            // MEDIA_TYPE 1 carries one Uri under OUT_PUT and 1024 a list under OUT_PUT_IMAGES; any
            // other value leaves result empty, so nothing is added and the send state is not
            // re-evaluated.
            if (mediaType == 1) {
                Uri path = data.getParcelableExtra("OUT_PUT");
                result.add(path);
            } else if (mediaType == 1024) {
                ArrayList<Uri> select_result = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
                result = select_result;
            }
            if (result != null && !result.isEmpty()) {
                // The local-photo flag is read once and applied to every picture in this batch,
                // then false is written back for that key so it does not carry into the next pick.
                boolean isLocalPhoto = AppMgr.getSharedPreferences().getBoolean(MediasPreviewActivity.IS_LOCAL_PHOTO, false);

                for (int i = 0; i < result.size(); i++) {
                    Uri uri = result.get(i);
                    // Null or relative Uris are skipped; only the path of an absolute Uri is
                    // stored.
                    if (uri == null || !uri.isAbsolute()) {
                        continue;
                    }

                    MomentPictureInfo picture = new MomentPictureInfo(uri.getPath(), mSelectedPictureList.size(), isLocalPhoto);
                    mSelectedPictureList.add(picture);
                    mAdapter.setVideoType(mType == VIDEO_TYPE);
                }

                if (isLocalPhoto) {
                    PreferenceHelper.createEditor().putBoolean(MediasPreviewActivity.IS_LOCAL_PHOTO, false).commit();
                }
                // Re-evaluates the send item, passing trimmed text so leading and trailing spaces
                // are not counted.
                setSingleActionMenuItemEnabled(0, ((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString().trim(), mSelectedPictureList));
            }
        } else if (requestCode == REQUEST_CODE_PICTURE_EDIT) {
            mType = PICTURE_TYPE;
            if (data == null) {
                return;
            }

            // Picture editing returns the entries the user removed; removeAll finds them in the
            // list through MomentPictureInfo equality, and a missing extra removes nothing.
            final ArrayList<MomentPictureInfo> deletedList = data.getParcelableArrayListExtra("DELETE_PICTURE_LIST");
            if (deletedList != null) {
                mSelectedPictureList.removeAll(deletedList);
                mAdapter.setVideoType(mType == VIDEO_TYPE);
            }

            setSingleActionMenuItemEnabled(0, ((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString().trim(), mSelectedPictureList));
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (data == null) {
                return;
            }

            // Camera result: both file_url and type extras and a path to an existing file are
            // required before anything changes.
            if (!data.hasExtra("file_url") || !data.hasExtra("type")) {
                return;
            }

            String path = "";
            if (data.getExtras() != null) {
                path = data.getExtras().getString("file_url");
            }

            if (TextUtils.isEmpty(path) || !CompositeHelper.fileExists(path)) {
                return;
            }

            Uri uri = Uri.fromFile(new File(path));

            int type = data.getExtras().getInt("type");

            // A type of 0 means a still photo; any other value is treated as video, and mVideoUri
            // then keeps the video's Uri.
            this.mType = (type == 0 ? PICTURE_TYPE : VIDEO_TYPE);

            if (mType == VIDEO_TYPE) {
                this.mVideoUri = uri;
            }

            // An empty file is not attached, but mType keeps the value set above and the send item
            // is still re-evaluated.
            if (uri != null
                    && uri.isAbsolute()
                    && !BackwardSupportUtil.isEmpty(uri.getPath())
                    && new File(uri.getPath()).length() > 0) {
                MomentPictureInfo picture = new MomentPictureInfo(uri.getPath(), mSelectedPictureList.size());
                mSelectedPictureList.add(picture);
                mAdapter.setVideoType(mType == VIDEO_TYPE);
            }

            setSingleActionMenuItemEnabled(0, ((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString().trim(), mSelectedPictureList));
        }
        // Link result: an empty URL closes the whole screen instead of keeping the draft. The
        // title falls back to the description and then the URL, e.g. no title with description
        // "abc" gives "abc", and neither gives the URL itself.
        if (requestCode == REQUEST_CODE_LINK && data != null) {
            mType = URL_TYPE;
            finalUrl = data.getStringExtra("extra_share_url");
            if (TextUtils.isEmpty(finalUrl)) {
                finish();
                return;
            }
            finalTitle = data.getStringExtra("extra_share_title");
            finalDesc = data.getStringExtra("extra_share_desc");
            finalCdnUrl = data.getStringExtra("extra_share_cdn_url");
            finalTitle = TextUtils.isEmpty(finalTitle) ? (TextUtils.isEmpty(finalDesc) ? finalUrl : finalDesc) : finalTitle;
            // Views are looked up here because onCreate binds them only when launched as URL_TYPE;
            // the grid is hidden so the link card takes the place of the pictures.
            urlLayout = findViewById(R.id.urlLayout);
            cdnImage = (ImageView) findViewById(R.id.cdn_image);
            urlTitleTv = (TextView) findViewById(R.id.url_title);
            urlLayout.setVisibility(View.VISIBLE);
            imageGridView.setVisibility(View.GONE);
            urlTitleTv.setText(finalTitle);
            // With no cover URL the Glide chain is given the link-failure icon resources;
            // otherwise GlideImageHelper loads the cover with the smallicon_chitalk mipmap as
            // placeholder.
            if (TextUtils.isEmpty(finalCdnUrl)) {
                com.bumptech.glide.Glide.with(this)
                        .load(finalCdnUrl)
                        .dontAnimate()
                        .error(com.yuntongxun.plugin.common.R.drawable.icon_linkfailure)
                        .placeholder(com.yuntongxun.plugin.common.R.drawable.icon_linkfailure)
                        .into(cdnImage);
            } else {
                GlideImageHelper.displayWithPlaceholder(this,
                        finalCdnUrl, cdnImage, com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            }
            mAdapter.setVideoType(mType == VIDEO_TYPE);
            // A link post is treated as sendable whatever the text, so the item is enabled
            // directly instead of asking isPublishable.
            setSingleActionMenuItemEnabled(0, true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launch type comes from extra_publish_type and defaults to PICTURE_TYPE.
        mType = getIntent().getIntExtra("extra_publish_type", PICTURE_TYPE);

        if (mType == URL_TYPE) {
            finalUrl = getIntent().getStringExtra("extra_share_url");
            // finish() does not return from onCreate, so the remaining setup still runs when the
            // link URL is empty.
            if (TextUtils.isEmpty(finalUrl)) {
                finish();
            } else {
                finalTitle = getIntent().getStringExtra("extra_share_title");
                finalDesc = getIntent().getStringExtra("extra_share_desc");
                finalCdnUrl = getIntent().getStringExtra("extra_share_cdn_url");
                finalTitle = TextUtils.isEmpty(finalTitle) ? (TextUtils.isEmpty(finalDesc) ? finalUrl : finalDesc) : finalTitle;
            }
        }
        setActionBarTitle(R.string.publish_moment);
        setNavigationOnClickListener(new PublishMenuClickListener(this));
        setActionMenuItem(0, getString(R.string.chatting_send), new PublishMenuItemClickListener(this), ActionMenuItem.ActionType.BUTTON);
        shareContent = (CCPEditText) findViewById(R.id.shareContent);
        shareContent.addTextChangedListener(mShareContentTextWatcher);
        // The LengthFilter caps input while typing, so the counter, which starts at "0/1000",
        // cannot go past shareContentTotalCount.
        InputFilter[] filters = {new InputFilter.LengthFilter(shareContentTotalCount)};
        shareContent.setFilters(filters);
        countWordTV = (TextView) findViewById(R.id.countWords);
        delete_img = (ImageView) findViewById(R.id.delete_img);
        countWordTV.setText("0" + "/" + shareContentTotalCount);
        imageGridView = (GridView) findViewById(R.id.imageGridView);
        // The adapter shares mSelectedPictureList and starts with maxSelectPicture as its limit;
        // the context menu later narrows it to 1 for video and restores it for the other choices.
        mAdapter = new SelectedPictureAdapter(this, this.mSelectedPictureList, maxSelectPicture);
        imageGridView.setAdapter(mAdapter);
        delete_img.setOnClickListener(new PublishMomentClickListener(this));
        if (mType == URL_TYPE) {
            urlLayout = findViewById(R.id.urlLayout);
            cdnImage = (ImageView) findViewById(R.id.cdn_image);
            urlTitleTv = (TextView) findViewById(R.id.url_title);
            urlLayout.setVisibility(View.VISIBLE);
            imageGridView.setVisibility(View.GONE);
            urlTitleTv.setText(finalTitle);
            // Unlike the link result path, a missing cover here shows the smallicon_chitalk mipmap
            // directly.
            if (TextUtils.isEmpty(finalCdnUrl)) {
                cdnImage.setImageResource(com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            } else {
                GlideImageHelper.displayWithPlaceholder(this,
                        finalCdnUrl, cdnImage, com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            }
        }
        // A QR share becomes a single-picture post: the image at share_qr_path is attached with
        // the current local-photo flag and mType is switched to PICTURE_TYPE, so submitPublish
        // sends it through startPublish.
        if (mType == QR_TYPE) {
            final String fileUrl = getIntent().getStringExtra("share_qr_path");
            boolean isLocalPhoto = AppMgr.getSharedPreferences().getBoolean(MediasPreviewActivity.IS_LOCAL_PHOTO, false);
            MomentPictureInfo picture = new MomentPictureInfo(fileUrl, mSelectedPictureList.size(), isLocalPhoto);
            mSelectedPictureList.add(picture);
            mAdapter.notifyDataSetChanged();
            mType = PICTURE_TYPE;
        }


        //检查是否可发送图文消息朋友圈

        setSingleActionMenuItemEnabled(0, ((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString().trim(), mSelectedPictureList));

        findViewById(R.id.inputLayout).setOnClickListener(new PublishMomentClickListener2(this));

        imageGridView.setOnItemClickListener(new PublishItemClickListener(this));

        // The receiver is registered through AppContextHolder's local registration and removed in
        // onDestroy; while registered it closes this screen when the share_url_ok action arrives.
        mShareURLReceiver = new ShareUrlReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.share_url_ok");
        AppContextHolder.registerLocalReceiver(mShareURLReceiver, intentFilter);

    }

    public final class ShareUrlReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action string is acted on; any other action delivered to the receiver is
            // ignored.
            if (intent.getAction().equals("android.intent.action.share_url_ok")) {
                finish();
            }
        }
    }

    /**
     * After every edit the counter is redrawn as length/limit, e.g. 12/1000, and isPublishable is
     * re-run so the send item follows the text.
     */
    private TextWatcher mShareContentTextWatcher = new TextWatcher() {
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
            countWordTV.setText(s.length() + "/" + shareContentTotalCount);
            setSingleActionMenuItemEnabled(0, ((MomentPublishPresenter) mPresenter).isPublishable(mType, shareContent.getText().toString().trim(), mSelectedPictureList));
        }
    };

    @Override
    public void onDestroy() {
        // Guarded because the receiver is only created at the end of onCreate.
        if (null != mShareURLReceiver) {
            AppContextHolder.unregisterLocalReceiver(mShareURLReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to exitWithConfirm, so a draft with content is never dropped
        // without the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private MenuHelper mSubMenuHelper;

    @Override
    public void openContextMenu(View view) {
        // The helper is created once and reused, but both listeners are replaced on every call.
        if (mSubMenuHelper == null) {
            mSubMenuHelper = new MenuHelper(this);
        }
        mSubMenuHelper.setActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                // Video and link entries are offered only while the grid reports fewer than two
                // cells; shooting a photo and picking from the album are always offered. Item ids
                // 1 to 4 match the switch cases below.
                if (getImageGridView(PublishMomentActivity.this).getCount() < 2) {
                    menu.add(1, R.string.ytx_menu_title_video);
                }
                menu.add(2, R.string.ytx_menu_shoot);
                menu.add(3, com.yuntongxun.plugin.common.R.string.select_photo_from_album);
                if (getImageGridView(PublishMomentActivity.this).getCount() < 2) {
                    menu.add(4, R.string.main_plug_share_link);
                }
            }
        });

        mSubMenuHelper.setOnActionMenuSelectListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int postion) {
                switch (item.getItemId()) {
                    case 1:
                        // Video: without camera permission it requests it with code 17 and stops;
                        // if the camera cannot be used a busy tip is shown. Otherwise the adapter
                        // limit drops to 1 before CameraActivity opens.
                        if (PermissionUtils.hasPermissions(PublishMomentActivity.this, PermissionActivity.needPermissionsCamera)) {
                            if (CallTypes.canUseCamera()) {
                                Intent intent = new Intent();
                                getAdapter(PublishMomentActivity.this).setMaxSize(1);
                                intent.setClass(PublishMomentActivity.this, CameraActivity.class);
                                intent.putExtra("camera_button_state", 258);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            } else {
                                CallTypes.showCameraBusyTip(PublishMomentActivity.this);

                            }
                        } else {
                            PermissionUtils.requestPermissions(PublishMomentActivity.this, getString(com.yuntongxun.plugin.common.R.string.rationaleCamera), 17, PermissionActivity.needPermissionsCamera);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.hasPermissions(PublishMomentActivity.this, PermissionActivity.needPermissionsCamera)) {
                            if (CallTypes.canUseCamera()) {
                                Intent intent = new Intent();
                                // Photo shooting restores the full adapter limit and differs from
                                // the video case only in the camera_button_state value sent.
                                getAdapter(PublishMomentActivity.this).setMaxSize(maxSelectPicture);
                                intent.setClass(PublishMomentActivity.this, CameraActivity.class);
                                intent.putExtra("camera_button_state", 257);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            } else {
                                CallTypes.showCameraBusyTip(PublishMomentActivity.this);
                            }
                        } else {
                            PermissionUtils.requestPermissions(PublishMomentActivity.this, getString(com.yuntongxun.plugin.common.R.string.rationaleCamera), 17, PermissionActivity.needPermissionsCamera);
                        }
                        break;
                    case 3:
                        getAdapter(PublishMomentActivity.this).setMaxSize(maxSelectPicture);
                        PickerOptions options = new PickerOptions();
                        options.setCamera(false);
                        options.setOriginal(true);
                        // The picker is asked only for the remaining slots, e.g. 9 minus 4
                        // selected gives 5.
                        options.setImageSize(getMaxSelectPicture(PublishMomentActivity.this) - getSelectedPictureList(PublishMomentActivity.this).size());
                        options.startFromActivity(PublishMomentActivity.this, REQUEST_CODE_GALLEY_PICTURE);
                        break;
                    case 4:
                        getAdapter(PublishMomentActivity.this).setMaxSize(maxSelectPicture);
                        Intent intent = new Intent();
                        // Link sharing opens the link screen by class name with extra_from_type 1;
                        // its result lands in the REQUEST_CODE_LINK branch of onActivityResult.
                        intent.setClassName(getActivity() , "com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity");
                        intent.putExtra("extra_from_type", 1);
                        startActivityForResult(intent, REQUEST_CODE_LINK);
                        break;

                    default:
                        break;
                }
            }
        });
        mSubMenuHelper.show();
    }
}
