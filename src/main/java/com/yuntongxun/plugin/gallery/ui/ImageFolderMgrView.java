/*
 * A vertical layout that holds a hidden overlay made of a dimmed backdrop and a bottom-anchored
 * list of gallery folders from the ImageFolderManager singleton. toggleExpanded shows the overlay
 * with fade-in and slide-up animations, or hides it with the reverse. The mExpanded and mAnimation
 * flags are settled by ExpandAnimationListener and CollapseAnimationListener only when those
 * animations end. Tapping a folder records it as selected in the manager, notifies the registered
 * callback, redraws the check marks and collapses the overlay by clicking the backdrop. Skin
 * changes reapply the list colours.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.gallery.Configs;
import com.yuntongxun.plugin.gallery.R;
import com.yuntongxun.plugin.gallery.widget.BackupImageView;

import java.util.List;

import app.core.AppContextHolder;
import app.core.GalleryData;
import app.core.ImageFolderManager;
import app.core.ImageFolderSelectListener;
import app.core.Logger6;
import app.core.MiscUtils;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class ImageFolderMgrView extends SkinCompatLinearLayout implements AdapterView.OnItemClickListener {

    private static final String TAG = "RongXin.ImageFolderMgrView";

    /**
     * Translucent black backdrop. Clicking it toggles the overlay, and item clicks use the same
     * route to collapse it.
     */
    private View mView;
    /**
     * Holds the backdrop and the list. It is GONE while collapsed, made VISIBLE before expanding
     * and hidden again by CollapseAnimationListener.
     */
    FrameLayout mFrameLayout;
    /**
     * Written by the animation listeners when an animation finishes, not when it starts.
     */
    public boolean mExpanded;
    private ListView mListView;
    private FolderAdapter mAdapter;

    /**
     * Optional; onItemClick casts it to ImageFolderSelectListener, so any callback registered here
     * has to implement that type as well.
     */
    FolderCallback mCallback;

    /**
     * True from the start of either animation until its listener clears it; toggleExpanded ignores
     * requests while it is set.
     */
    boolean mAnimation;

    public ImageFolderMgrView(Context context) {
        this(context, null);
    }

    /**
     * Calls only super and builds no child views, so mListView and mAdapter stay null; the null
     * checks in applyListStyle and refreshFolders cover this case.
     */
    public ImageFolderMgrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Builds the overlay. The backdrop fills the frame, and the list sits at the bottom with a top
     * margin of SmallListHeight, so a strip of backdrop stays visible above a tall list.
     */
    public ImageFolderMgrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        mFrameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.setVisibility(View.GONE);
        addView(mFrameLayout, flp);
        mView = new View(getContext());
        mView.setBackgroundColor(0xcc000000);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.addView(mView, fl);
        mListView = new ListView(getContext());
        mListView.setCacheColorHint(Color.TRANSPARENT);
        applyListStyle();
        mListView.setSelector(com.yuntongxun.plugin.common.R.color.transparent);
        mListView.setOnItemClickListener(this);
        int padding = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.NormalPadding);
        // Uses NormalPadding on both sides, a third of it on top and two thirds at the bottom;
        // with 12 px that is 12, 4, 12 and 8 after integer division.
        mListView.setPadding(padding, padding / 3, padding, 2 * padding / 3);
        FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flp1.topMargin = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.SmallListHeight);
        flp1.gravity = Gravity.BOTTOM;
        mFrameLayout.addView(mListView, flp1);
        mAdapter = new FolderAdapter(getContext());
        // The adapter starts with the manager's current folder list; refreshFolders swaps in a
        // newer one later.
        mAdapter.mGalleryFolder = ImageFolderManager.getInstance().getFolders();
        mListView.setAdapter(mAdapter);

    }

    /**
     * Colours come from SkinCompatResources, so each call picks up the active skin. It returns
     * early when the list was never built.
     */
    public final void applyListStyle() {
        if (mListView == null) {
            return;
        }
        mListView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
        mListView.setDivider(new ColorDrawable(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_separator)));
        mListView.setDividerHeight(getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.list_divider_height));
    }

    /**
     * The list colours are set in code by applyListStyle, so a skin change has to reapply them
     * here before redrawing.
     */
    @Override
    public final void applySkin() {
        super.applySkin();
        applyListStyle();
        invalidate();
    }

    /**
     * Adapter over mGalleryFolder, which the outer view assigns directly; every item id is 0.
     */
    public final class FolderAdapter extends BaseAdapter {
        List<GalleryData.FolderInfo> mGalleryFolder;
        private Context mContext;

        /**
         * Caches the row's child views in the row tag, so recycled rows skip findViewById.
         */
        public final class FolderViewHolder {
            BackupImageView mImgThumb;
            TextView mFolderName;
            ImageView mVideoThumb;
            ImageView mSelectView;

            public TextView count;
        }

        public FolderAdapter(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        public final int getCount() {
            return mGalleryFolder.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns null when no list is assigned, and onItemClick treats that as a failed
            // lookup.
            if (mGalleryFolder == null) {
                return null;
            }
            return mGalleryFolder.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder holder = null;
            // A recycled view without a tag is inflated again, so only views that carry a
            // FolderViewHolder are reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_grally_folder_list_item, null);
                holder = new FolderViewHolder();
                holder.mImgThumb = (BackupImageView) convertView.findViewById(R.id.ytx_img_folder);
                holder.mFolderName = (TextView) convertView.findViewById(R.id.ytx_folder_name);
                holder.mVideoThumb = (ImageView) convertView.findViewById(R.id.ytx_video_folder);
                holder.count = (TextView) convertView.findViewById(R.id.ytx_folder_count);
                holder.mSelectView = (ImageView) convertView.findViewById(R.id.ytx_select);
                convertView.setTag(holder);
            } else {
                holder = (FolderViewHolder) convertView.getTag();
            }
            GalleryData.FolderInfo folder = mGalleryFolder.get(position);
            holder.mFolderName.setText(folder.bucketName);
            // The count label is the number of items plus a suffix; for example, 12 photos in an
            // image folder shows 12 followed by IMAGE_ALBUM_SUFFIX.
            String suffix = folder.isVideo ? Configs.VIDEO_ALBUM_SUFFIX : Configs.IMAGE_ALBUM_SUFFIX;
            holder.count.setText((folder.photos.size())
                    + suffix);
            GalleryData.GalleryPhoto photo = folder.coverPhoto;
            // The cover source is tried in order: a stored thumbnail path, then a key built from
            // imageId and path, then the placeholder drawable. Orientation is applied only on the
            // path branch.
            if (photo.thumbPath != null) {
                holder.mImgThumb.setImage(photo.thumbPath, null, AppContextHolder.getContext().getResources().getDrawable(R.drawable.ytx_nophotos));
            } else if (photo.path != null) {
                holder.mImgThumb.setOrientation(photo.orientation, true);
                if (folder.coverPhoto.isVideo) {
                    holder.mImgThumb.setImage(
                            "vthumb://"
                                    + folder.coverPhoto.imageId + ":"
                                    + folder.coverPhoto.path, null, AppContextHolder.getContext().getResources()
                                    .getDrawable(R.drawable.ytx_nophotos));

                } else {
                    holder.mImgThumb.setImage(
                            "thumb://"
                                    + folder.coverPhoto.imageId + ":"
                                    + folder.coverPhoto.path, null, AppContextHolder.getContext().getResources()
                                    .getDrawable(R.drawable.ytx_nophotos));
                }
            } else {
                holder.mImgThumb
                        .setImageResource(R.drawable.ytx_nophotos);
            }


            // The manager stores the selection by position and video flag, as set in onItemClick.
            // INVISIBLE keeps the row layout the same whether or not the check mark shows.
            if (ImageFolderManager.getInstance().isFolderSelected(position, folder.isVideo)) {
                holder.mSelectView.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectView.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Re-reads the folders from the manager and redraws; it does nothing while the adapter is
     * null.
     */
    public final void refreshFolders() {
        if (mAdapter != null) {
            mAdapter.mGalleryFolder = ImageFolderManager.getInstance().getFolders();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the expand or collapse animations. A request made while an animation is running is
     * dropped with a warning, so a second tap during the slide has no effect.
     */
    public final void toggleExpanded() {
        boolean toExpand = !mExpanded;
        if (mExpanded == toExpand) {
            Logger6.logWarn(TAG, "want to expand, but same status, expanded " + mExpanded);

            return;
        }
        if (mAnimation) {
            Logger6.logWarn(TAG, "want to expand[" + toExpand + "], but now in animation");

            return;
        }
        if (mExpanded) {
            mAnimation = true;
            Animation a = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.push_down_out);
            a.setAnimationListener(new CollapseAnimationListener(this));
            mListView.startAnimation(a);
            Animation b = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.ytx_alpha_out);
            // Keeps the backdrop in its faded end state after the animation until
            // CollapseAnimationListener hides the frame.
            b.setFillAfter(true);
            mView.startAnimation(b);
        } else {
            mAnimation = true;
            // The frame is made visible before the animations start, because animations on a GONE
            // view are not drawn.
            mFrameLayout.setVisibility(View.VISIBLE);
            Animation b = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.ytx_alpha_in);
            mView.startAnimation(b);
            Animation a = AnimationUtils.loadAnimation(getContext(), com.yuntongxun.plugin.common.R.anim.push_up_in);
            a.setAnimationListener(new ExpandAnimationListener(this));
            mListView.startAnimation(a);
        }

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GalleryData.FolderInfo folder = (GalleryData.FolderInfo) mAdapter.getItem(position);
        if (folder == null) {
            MiscUtils.logInt(position, "get folder failed:", TAG);

            return;
        }
        // Stores the choice in the manager before the callback runs, so the callback and the
        // redraw both see the new selection.
        ImageFolderManager.getInstance().selectFolder(position, folder.isVideo);
        if (mCallback != null) {
            ((ImageFolderSelectListener) mCallback).onFolderSelected(folder);
        }
        // Scrolls the list back to its first row before it is hidden.
        mListView.setSelection(0);
        mAdapter.notifyDataSetChanged();
        // Collapses through the backdrop's click listener, which calls toggleExpanded.
        mView.performClick();
    }

    /**
     * Told which album was picked.
     */
    public interface FolderCallback {
        void onFolderSelected(GalleryData.FolderInfo folderInfo);
    }

    public void setOnImageFolderCallback(FolderCallback cb) {
        mCallback = cb;
    }

}
