/*
 * One installed sticker package in the chat footer's emoji panel: a grid of the package's stickers
 * (the package id comes in the "mCurPackageId" argument). The stickers are read from the local
 * cache, or fetched from the server when the package has none yet (EmojiPackagePresenter). A tap
 * sends the sticker through the panel's cloud-emoji listener (its address and text).
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EmojiPackageFragment extends Fragment implements EmojiPackageDetailView {
    private static final int COLUMN_COUNT = 4;

    private final List<EmoticonBean2> mStickers = new ArrayList<>();
    private final EmojiPackagePresenter mPresenter = new EmojiPackagePresenter();
    private OnEmojiCloudClickListener mEmojiCloudClickListener;
    private StickerAdapter mAdapter;

    public void setEmojiCloudClickListener(OnEmojiCloudClickListener listener) {
        this.mEmojiCloudClickListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMN_COUNT));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_COUNT, 20));
        mAdapter = new StickerAdapter();
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long packageId = getArguments() == null ? -1 : getArguments().getLong("mCurPackageId", -1);
        mPresenter.attachView(this);
        mPresenter.loadPackageDetail((int) packageId);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPackageDetailLoaded(List details) {
        mStickers.clear();
        if (details != null) {
            for (Object detail : details) {
                if (detail instanceof EmoticonBean2) {
                    mStickers.add((EmoticonBean2) detail);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = DensityUtils.dpToPx(parent.getContext(), 60);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final EmoticonBean2 sticker = mStickers.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(sticker.getEmoUrl()).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEmojiCloudClickListener != null) {
                        mEmojiCloudClickListener.onEmojiCloudClick(sticker.getEmoUrl(), sticker.getEmoText());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mStickers.size();
        }
    }
}
