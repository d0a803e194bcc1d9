/*
 * RecyclerView adapter that draws SetChatBgServerActivity's ImageItem list as sized image tiles.
 * It loads each URL with Glide and shows a selection overlay on selected items. Each bind attaches
 * a PositionClickListener that reports the position to the activity's listener. The activity then
 * changes the flags in the same shared list and calls notifyDataSetChanged.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ServerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Replaced in the constructor by the activity's own list, so changes made there show up here
     * without copying.
     */
    public List<SetChatBgServerActivity.ImageItem> datas = new ArrayList<SetChatBgServerActivity.ImageItem>();
    private OnItemClickListener onItemClickListener;

    public ServerImageAdapter(SetChatBgServerActivity activity, List<SetChatBgServerActivity.ImageItem> list, OnItemClickListener onItemClickListener) {
        this.datas = list;
        this.context = activity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static accessor that PositionClickListener uses to reach the private listener.
     */
    public static OnItemClickListener getOnItemClickListener(ServerImageAdapter serverImageAdapter) {
        return serverImageAdapter.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        String url = this.datas.get(n).getUrl();
        if (url == null) {
            Glide.with(this.context).clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.mSelectRL.setVisibility(View.GONE);
            holder.image.setOnClickListener(null);
            return;
        }
        View image = holder.image;
        WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // three columns, item height keeps an 407:881 ratio to its width
        int width = (metrics.widthPixels - DensityUtil.dip2px(this.context, 40.0f)) / 3;
        int height = width * 881 / 407;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = DensityUtil.dip2px(this.context, 10.0f);
        layoutParams.topMargin = DensityUtil.dip2px(this.context, 10.0f);
        image.setLayoutParams(layoutParams);
        // URLs ending in ".gif" go through a separate Glide chain that uses
        // DiskCacheStrategy.AUTOMATIC; all other URLs use the plain load chain.
        if (url.endsWith(".gif")) {
            Glide.with(this.context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.image);
        } else {
            Glide.with(this.context).load(url).centerCrop().into(holder.image);
        }
        if (this.datas.get(n).isSelected()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the overlay takes no space on unselected
            // tiles.
            holder.mSelectRL.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectRL.setVisibility(View.GONE);
        }
        // A new listener is made on every bind so it carries the current position n.
        holder.image.setOnClickListener(new PositionClickListener(this, n));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        // Inflated with no parent, so the image's RelativeLayout params are set in
        // onBindViewHolder instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_set_bg_server_img, null, false);
        return new ImageViewHolder(view);
    }

    public final class ImageViewHolder
            extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout mSelectRL;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.item_set_bg_server_img);
            this.mSelectRL = (RelativeLayout)view.findViewById(R.id.item_set_bg_select_rl);
        }
    }

    /**
     * Receives the adapter position of a tapped tile.
     */
    public static interface OnItemClickListener {
        void onClickItem(int position);
    }

}
