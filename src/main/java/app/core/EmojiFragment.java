/*
 * Shows the user's custom emoji in a five-column grid and lets them add one from the image picker.
 * onViewCreated builds the adapter over the shared mData list and asks EmojiPresenter to load the
 * list, and onLoadComplete refills that same list. Tapping the add tile checks storage read
 * permission, then opens the picker. onActivityResult takes the picked Uri and uploads it through
 * EmojiUploader, and the success callback appends the returned emoji. Every change to mData is
 * followed by a notify call, because the adapter reads the same list object.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragment extends ReceiverFragment implements EmojiLoadListener {

    private static final String TAG = EmojiFragment.class.getSimpleName();
    /**
     * Span count for the GridLayoutManager created in onViewCreated.
     */
    private final int COLUMN_COUNT = 5;
    /**
     * One decoration instance is kept for the fragment's lifetime, and onViewCreated adds it only
     * when the RecyclerView has none, so spacing is not applied twice when the view is rebuilt.
     */
    private final GridSpacingItemDecoration ITEM_DECORATION = new GridSpacingItemDecoration(5, 20);
    private EmojiExpressionAdapter mAdapter;
    /**
     * Passed to the adapter by reference, so it is cleared and filled in place and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<EmoticonBean> mData = new ArrayList();
    private RecyclerView mRecyclerView;
    private OnEmojiCloudClickListener mEmojiCloudClickListener;

    // 点击 “Add Emoji ” View 触发事件
    private View.OnClickListener mAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            // The fragment may already be detached when the click arrives, and both the permission
            // check and the picker need a context.
            if (context == null) {
                return;
            }
            String[] perms = PermissionActivity.needPermissionsReadExternalStorage;
            // The picker opens only when storage read permission is held; otherwise the permission
            // is requested with a rationale string and no picker is opened on this tap.
            if (PermissionUtils.hasPermissions(context,perms)) {
                PickerOptions options = new PickerOptions();
                options.setCamera(false);
                options.setOriginal(false);
                options.setImageSize(1);
                // The picked image comes back through onActivityResult under
                // REQUEST_CODE_IMAGE_SINGLE.
                options.startFromFragment(context, EmojiFragment.this, REQUEST_CODE_IMAGE_SINGLE);
            } else {
                PermissionUtils.requestPermissions(context,getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard), 16,perms);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.emoji.R.layout.ytx_emoji_recycler_view;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created lazily on the first call, and later calls return that same instance.
        if (mPresenter == null) {
            mPresenter = new EmojiPresenter();
        }
        return (EmojiPresenter)mPresenter;
    }

    @Override
    public final void onLoadComplete(final List<EmoticonBean> dataList) {
        Logger6.logInfoFormatted(TAG, "onLoadComplete dataList size:%d", dataList.size());
        // The dialog is dismissed even when no adapter exists yet, but in that case the loaded
        // items are not stored.
        dismissDialog();
        if (mAdapter != null) {
            if (mData != null) {
                mData.clear();
            }
            mData.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新相册选择后的图片
     */
    private static final int REQUEST_CODE_IMAGE_SINGLE = 10;

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful single-image pick that has data is handled; any other result has
        // already gone to super.
        if (requestCode == REQUEST_CODE_IMAGE_SINGLE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the chosen image as a Uri under the OUT_PUT extra, and its path
            // is what gets uploaded.
            final Uri picUri = data.getParcelableExtra("OUT_PUT");
            if (picUri == null) {
                Logger6.logDebugTagged(TAG, "picUri is null");
                return;
            }
            // Shown until either upload callback dismisses it.
            showPostingDialog();
            final String addFailure = getString(com.yuntongxun.plugin.emoji.R.string.ytx_emoji_add_failure);
            final String addSuccess = getString(com.yuntongxun.plugin.emoji.R.string.ytx_emoji_add_success);
           EmojiUploader.getInstance().uploadEmoji(picUri.getPath(), new EmojiUploader.UploadCallback() {
               @Override
               public void onError() {
                   ToastUtil.showError(addFailure, 0);
                   dismissDialog();
               }

               @Override
               public void onSuccess(final EmoticonBean uploadImage) {
                   ToastUtil.showSuccess(addSuccess);
                   dismissDialog();
                   if (mAdapter != null) {
                       // Appends at the end: with 3 items, the new emoji lands at index 3, which
                       // is adapter position 4 behind the add entry at position 0.
                       mData.add(uploadImage);
                       mAdapter.notifyItemInserted(mData.size());
                   }
               }
           });

        }
    }

    public EmojiFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Logger6.logVerboseTagged(TAG, "onAttach");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Logger6.logVerboseTagged(TAG, "onDetach");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setId(com.yuntongxun.plugin.emoji.R.id.emoji_person_fragment);
        mRecyclerView = (RecyclerView) view.findViewById(com.yuntongxun.plugin.emoji.R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        // Skipping the add when a decoration already exists avoids stacking spacing if the view is
        // created again.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(ITEM_DECORATION);
        }
        mAdapter = new EmojiExpressionAdapter(getContext(), mData);
        mAdapter.setAddClickListener(mAddClickListener);
        mAdapter.setEmojiCloudClickListener(mEmojiCloudClickListener);
        mRecyclerView.setAdapter(mAdapter);
        ((EmojiPresenter)mPresenter).loadEmojiList();
    }

    public final void setEmojiCloudClickListener(final OnEmojiCloudClickListener listener) {
        // Stored so an adapter created later in onViewCreated receives the listener, and also
        // pushed to the current adapter if one exists.
        mEmojiCloudClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setEmojiCloudClickListener(listener);
        }
    }
}
