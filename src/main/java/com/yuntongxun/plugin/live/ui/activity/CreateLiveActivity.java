/*
 * Collects a title, a description and an optional cover image, then creates a live channel through
 * an asynchronous API call. The cover comes from the camera via CaptureManager or from an album
 * picker, both opened from a menu on the cover view. Both paths report back in onActivityResult,
 * which stores the chosen path in mCoverPath and refreshes the preview. createLive reads the two
 * text fields and mCoverPath, builds a CreateChannelRequest and enqueues it with callbacks that
 * hold the shared LiveUrlFetcher.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.live.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.ActionMenu;
import app.core.ApiClient;
import app.core.Base64Util;
import app.core.BasePresenter;
import app.core.CaptureManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.core.ContextColors;
import app.core.CreateChannelCallback;
import app.core.ChannelBean;
import app.core.CreateLiveCallback;
import app.core.CreateLiveClickListener;
import app.core.DemoUtils;
import com.bumptech.glide.RequestBuilder;
import app.core.LiveUrlFetcher;
import app.core.Logger6;
import app.core.MenuHelper;
import app.core.PermissionUtils;
import app.core.PickerOptions;
import app.core.RoundedCornerTransform;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class CreateLiveActivity extends SuperPresenterActivity {

    private static final String TAG = "RongXin.CreateLiveActivity";
    /**
     * Request code for the album picker. The camera path uses the literal 1 in both
     * openContextMenu and onActivityResult, so the two values must stay distinct.
     */
    private static final int REQUEST_PHOTO_SELECT_CODE = 2;

    private EditText mLiveTitleEt;
    private EditText mLiveDescEt;
    private ImageView mLiveCover;
    private ImageView mLiveAddCover;
    private TextView mCoverHint;

    /**
     * Path of the most recently chosen cover. It survives later cancelled picks, and createLive
     * reads it to attach the cover.
     */
    private String mCoverPath;

    /**
     * The same instance must build the camera intent and later answer getPhotoPath, so it is kept
     * for the activity's lifetime.
     */
    private CaptureManager captureManager;

    private MenuHelper mSubMenuHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_activity_create;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger6.logInfoTagged(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Only a successful camera result replaces the path; a cancelled capture leaves the
        // previous cover in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mCoverPath = this.captureManager.getPhotoPath();
        } else if (requestCode == REQUEST_PHOTO_SELECT_CODE) {
            if (data == null) {
                return;
            }

            // MEDIA_TYPE 1 delivers a single Uri under OUT_PUT and 1024 delivers a list under
            // OUT_PUT_IMAGES. Any other value leaves the list empty and returns.
            int mediaType = data.getIntExtra("MEDIA_TYPE", -1);
            List<Uri> uris = new ArrayList<>();

            if (mediaType == 1) {
                Uri url = data.getParcelableExtra("OUT_PUT");
                uris.add(url);
            } else if (mediaType == 1024) {
                uris = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            }

            if (uris.isEmpty()) {
                return;
            }

            // Every absolute Uri overwrites the path, so when there are several the last one wins.
            // Null or relative entries are skipped.
            for (Uri uri : uris) {
                if (uri != null && uri.isAbsolute()) {
                    Logger6.logDebugTagged(TAG, "uri.getPath()" + uri.getPath());
                    mCoverPath = uri.getPath();
                }
            }
        }

        // This runs for either request code whenever a path is known, so even a cancelled pick
        // redraws the current cover. It then switches the hint text to white and hides the add
        // icon.
        if (!StringUtils2.isEmpty(mCoverPath)) {
            com.bumptech.glide.Glide.with(this)
                    .load(mCoverPath)
                    .transform(new CenterCrop(), new RoundedCornerTransform(4)).dontAnimate()
                    .into(mLiveCover);

            mCoverHint.setText(R.string.ytx_live_str_update_cover);
            mCoverHint.setTextColor(ContextColors.getColor(this, com.yuntongxun.plugin.common.R.color.white));
            mLiveAddCover.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.ytx_live_start_live);

        String[] slidRequestPermissionsTip = PermissionActivity.needPermissionsJoin;
        // Permissions are requested with code 25 but not waited for; the rest of onCreate runs
        // whatever the answer is.
        if (!PermissionUtils.hasPermissions(this, slidRequestPermissionsTip)) {
            PermissionUtils.requestPermissions(this,
                    getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 25,
                    slidRequestPermissionsTip);
        }

        mLiveTitleEt = this.findViewById(R.id.ed_title);
        mLiveDescEt = this.findViewById(R.id.ed_description);
        mLiveCover = this.findViewById(R.id.iv_cover);
        mLiveAddCover = this.findViewById(R.id.iv_add_cover);
        mCoverHint = this.findViewById(R.id.tv_cover_hint);

        // Tapping the cover opens the camera-or-album menu through the overridden openContextMenu,
        // not through a registered context menu.
        mLiveCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContextMenu(v);
            }
        });

        findViewById(R.id.btn_start_live).setOnClickListener(new CreateLiveClickListener(this));

        captureManager = new CaptureManager(this);
    }

    /**
     * The method is static and takes the activity so outside code, such as a click listener, can
     * reach its private fields. An empty trimmed title shows a toast and returns before the
     * posting dialog appears. Otherwise the cover, if its bitmap decodes, is added as Base64 of a
     * quality-70 JPEG; if decoding fails, the request goes without a cover. The request is
     * enqueued asynchronously, with CreateChannelCallback holding the shared fetcher, the request
     * and a CreateLiveCallback for this activity.
     */
    public static void createLive(CreateLiveActivity activity) {
        String title = EntityUtils.getTrimmedText(activity.mLiveTitleEt);
        String desc = EntityUtils.getTrimmedText(activity.mLiveDescEt);

        if (TextUtils.isEmpty(title)) {
            ToastUtil2.showToastRes(R.string.plug_input_live_name, 0);
            return;
        }

        activity.showPostingDialog();

        ChannelBean request = new ChannelBean();
        request.setUserId(AppMgr.getUserId());
        request.setName(title);
        request.setDescription(desc);

        if (!StringUtils2.isEmpty(activity.mCoverPath)) {
            Bitmap bitmap = DemoUtils.getSuitableBitmap(activity.mCoverPath);
            if (bitmap != null) {
                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bOut);
                String base64Cover = Base64Util.encode(bOut.toByteArray());
                request.setCover(base64Cover);
            }
        }

        LiveUrlFetcher fetcher = LiveUrlFetcher.getInstance();
        CreateLiveCallback callback = new CreateLiveCallback(activity);
        CreateChannelCallback channelCallback = new CreateChannelCallback(fetcher, request, callback);
        ApiClient.getService().createChannel("v1", "YOUR_APP_ID", request).enqueue(channelCallback);
    }

    @Override
    public void openContextMenu(View v) {
        // The helper is built once and reused, but both listeners are set again on every call.
        if (mSubMenuHelper == null) {
            mSubMenuHelper = new MenuHelper(this);
        }

        mSubMenuHelper.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                // Item ids 1 and 2 are the values the switch below tests.
                menu.add(1, com.yuntongxun.plugin.common.R.string.take_photo_with_camera);
                menu.add(2, com.yuntongxun.plugin.common.R.string.select_photo_from_album);
            }
        });

        mSubMenuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int which) {
                switch (item.getItemId()) {
                    case 1:
                        try {
                            // Request code 1 matches the camera branch in onActivityResult. If
                            // building the intent fails or no camera app exists, the error is only
                            // printed and nothing opens.
                            Intent intent = CreateLiveActivity.this.captureManager.createCaptureIntent();
                            CreateLiveActivity.this.startActivityForResult(intent, 1);
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        } catch (ActivityNotFoundException actfe) {
                            actfe.printStackTrace();
                        }
                        break;
                    case 2:
                        // Opens the album picker without a camera entry and with an image size of
                        // 1. Its result returns under REQUEST_PHOTO_SELECT_CODE.
                        PickerOptions options = new PickerOptions();
                        options.setCamera(false);
                        options.setImageSize(1);

                        options.startFromActivity(CreateLiveActivity.this, REQUEST_PHOTO_SELECT_CODE);
                        break;
                }
            }
        });
        mSubMenuHelper.show();
    }
}
