/*
 * Picture and video picker opened through PickerOptions. It shows the items of one album of the
 * phone in a grid; the album button at the bottom opens the album list (ImageFolderMgrView), the
 * preview button opens MediasPreviewActivity on the selection, and the send menu returns the
 * selection: one picture as MEDIA_TYPE 1 with its Uri in OUT_PUT, several pictures as MEDIA_TYPE
 * 1024 with OUT_PUT_IMAGES, videos as MEDIA_TYPE 2 with OUT_PUT (one) or OUT_PUT_VIDEOS (several),
 * and IS_ORIGINAL when the original pictures are wanted. Options: PARAM_MEDIAS (1 pictures,
 * 2 videos), PARAM_IMAGE_SZIE and PARAM_VIDEO_SIZE (most items that may be selected, 9 when
 * unset), PARAM_ORIGINAL.
 */
package com.yuntongxun.plugin.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.gallery.ui.ImageFolderMgrView;

import java.io.File;
import java.util.ArrayList;

import app.core.GalleryData;
import app.core.ImageFolderManager;
import app.core.ImageFolderSelectListener;
import app.core.PickerClickListener;
import app.core.PickerMenuItemClickListener;
import app.core.PreviewClickListener;

public class PickerActivity extends ECSuperActivity {
    public static final int REQUEST_PREVIEW = 60011;
    private static final int DEFAULT_MAX = 9;

    private GridView mGridView;
    private TextView mTitleView;
    private TextView mPreviewView;
    private ImageFolderMgrView mFolderView;
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private int mMaxCount = DEFAULT_MAX;
    private boolean mOriginal;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_picker_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ArrayList<Integer> medias = extras.getIntegerArrayList("PARAM_MEDIAS");
        int mediaType = medias != null && medias.contains(ImageFolderManager.MEDIA_VIDEO) && !medias.contains(ImageFolderManager.MEDIA_PICTURE)
                ? ImageFolderManager.MEDIA_VIDEO : ImageFolderManager.MEDIA_PICTURE;
        mMaxCount = extras.getInt(mediaType == ImageFolderManager.MEDIA_VIDEO ? "PARAM_VIDEO_SIZE" : "PARAM_IMAGE_SZIE", DEFAULT_MAX);
        if (mMaxCount <= 0) {
            mMaxCount = DEFAULT_MAX;
        }
        mOriginal = extras.getBoolean("PARAM_ORIGINAL", false);
        ImageFolderManager.getInstance().load(this, mediaType,
                getString(R.string.ytx_all_pictures), getString(R.string.ytx_all_videos));

        setActionBarTitle(getString(mediaType == ImageFolderManager.MEDIA_VIDEO ? R.string.ytx_all_videos : R.string.ytx_all_pictures));
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_send),
                new PickerMenuItemClickListener(this), ActionMenuItem.ActionType.BUTTON);

        mGridView = findViewById(R.id.picker_grid);
        mGridView.setAdapter(mAdapter);
        mTitleView = findViewById(R.id.picker_folder_tv);
        mPreviewView = findViewById(R.id.picker_preview_tv);
        mFolderView = findViewById(R.id.picker_folder_view);
        mFolderView.setOnImageFolderCallback(new ImageFolderSelectListener(this));
        mFolderView.refreshFolders();
        GalleryData.FolderInfo folder = ImageFolderManager.getInstance().getCurrentFolder();
        mTitleView.setText(folder == null ? "" : folder.bucketName);
        // The album name changes when another album is picked; the grid follows it.
        mTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.notifyDataSetChanged();
                mGridView.setSelection(0);
            }
        });
        mTitleView.setOnClickListener(new PickerClickListener(this));
        mPreviewView.setOnClickListener(new PreviewClickListener(this));
        updateCount();
    }

    public static TextView getTitleView(PickerActivity activity) {
        return activity.mTitleView;
    }

    public static ImageFolderMgrView getActionTarget(PickerActivity activity) {
        return activity.mFolderView;
    }

    @Override
    public void onBackPressed() {
        if (mFolderView != null && mFolderView.mExpanded) {
            mFolderView.toggleExpanded();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == RESULT_OK) {
                confirmSelection();
            } else {
                mAdapter.notifyDataSetChanged();
                updateCount();
            }
        }
    }

    /** Returns the selected items to the caller and closes the picker; nothing selected, nothing returned. */
    public void confirmSelection() {
        ImageFolderManager manager = ImageFolderManager.getInstance();
        ArrayList<GalleryData.GalleryPhoto> selected = manager.getSelected();
        if (selected.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (GalleryData.GalleryPhoto photo : selected) {
            uris.add(Uri.fromFile(new File(photo.path)));
        }
        Intent data = new Intent();
        boolean video = manager.getMediaType() == ImageFolderManager.MEDIA_VIDEO;
        if (video) {
            data.putExtra("MEDIA_TYPE", 2);
            if (uris.size() == 1) {
                data.putExtra("OUT_PUT", uris.get(0));
            }
            data.putParcelableArrayListExtra("OUT_PUT_VIDEOS", uris);
        } else if (uris.size() == 1) {
            data.putExtra("MEDIA_TYPE", 1);
            data.putExtra("OUT_PUT", uris.get(0));
            data.putParcelableArrayListExtra("OUT_PUT_IMAGES", uris);
        } else {
            data.putExtra("MEDIA_TYPE", 1024);
            data.putParcelableArrayListExtra("OUT_PUT_IMAGES", uris);
        }
        data.putExtra("IS_ORIGINAL", mOriginal);
        setResult(RESULT_OK, data);
        finish();
    }

    private void updateCount() {
        int count = ImageFolderManager.getInstance().getSelected().size();
        mPreviewView.setEnabled(count > 0);
        mPreviewView.setText(count > 0 ? getString(R.string.ytx_preview_count, count) : getString(R.string.ytx_preview));
        setSingleActionMenuItemEnabled(0, count > 0);
    }

    private final class PhotoAdapter extends BaseAdapter {
        private ArrayList<GalleryData.GalleryPhoto> photos() {
            GalleryData.FolderInfo folder = ImageFolderManager.getInstance().getCurrentFolder();
            return folder == null ? new ArrayList<GalleryData.GalleryPhoto>() : folder.photos;
        }

        @Override
        public int getCount() {
            return photos().size();
        }

        @Override
        public GalleryData.GalleryPhoto getItem(int position) {
            return photos().get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).imageId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PickerActivity.this);
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(PickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                CheckBox check = new CheckBox(PickerActivity.this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
                cell.addView(check, lp);
            }
            final GalleryData.GalleryPhoto photo = getItem(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            final CheckBox check = (CheckBox) cell.getChildAt(1);
            Glide.with(PickerActivity.this).load(new File(photo.path)).centerCrop().into(image);
            check.setChecked(ImageFolderManager.getInstance().isSelected(photo));
            View.OnClickListener toggle = v -> {
                check.setChecked(ImageFolderManager.getInstance().toggle(photo, mMaxCount));
                updateCount();
            };
            check.setOnClickListener(toggle);
            image.setOnClickListener(toggle);
            return cell;
        }
    }
}
