/*
 * Shows image folders in a RecyclerView. Each row shows the folder name, its image count, a
 * thumbnail of its first image and a check icon when the row's position equals selectedPosition.
 * Fields are public and assigned from outside, and a null folders list shows no rows. Thumbnails
 * load through Glide, from the original source when preferOriginal is set. A click
 * on a row goes to ImageItemClickListener with the adapter, holder and folder.
 */
package app.core;

import android.content.Context;
import com.facebook.imagepipeline.request.ImageRequest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

import java.util.ArrayList;

public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;

    /**
     * Only the row at exactly this position shows the check icon, so a value outside 0..count-1
     * leaves no row checked.
     */
    public int selectedPosition;

    public ArrayList<ImageFolder> folders;

    public ImageSelectorHost imageLoader;

    public boolean preferOriginal;

    public Context context;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before folders are
        // assigned.
        return this.folders == null ? 0 : this.folders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(this.inflater.inflate(
                R.layout.selrovel_adapter_folder, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Context context = this.context;
        ImageFolder folder = this.folders.get(position);
        ArrayList<Image> items = folder.images;
        TextView folderName = folderViewHolder.folderName;
        ImageView thumbnail = folderViewHolder.thumbnail;
        TextView folderSize = folderViewHolder.folderSize;
        folderName.setText(folder.name);
        folderViewHolder.checkIcon.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        // A null or empty image list shows a count of 0 and clears the thumbnail, so a recycled
        // row does not keep the previous folder's picture.
        if (items == null || items.isEmpty()) {
            folderSize.setText(context.getString(R.string.selrovel_selector_image_num, 0));
            thumbnail.setImageBitmap(null);
        } else {
            folderSize.setText(context.getString(R.string.selrovel_selector_image_num, items.size()));
            Image item = items.get(0);

            // 以文件夹中第一张图片作为封面
            Object obj = this.preferOriginal ? item.uri : item.path;
            com.bumptech.glide.Glide.with(context).load(obj).into(thumbnail);
        }
        // A new listener is made on every bind, so a click always refers to the folder currently
        // bound to this row.
        folderViewHolder.itemView.setOnClickListener(new ImageItemClickListener(this, folderViewHolder, folder));
    }

    public final static class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView checkIcon;
        public final TextView folderName;
        public final TextView folderSize;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_image);
            this.checkIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            this.folderName = (TextView) itemView.findViewById(R.id.tv_folder_name);
            this.folderSize = (TextView) itemView.findViewById(R.id.tv_folder_size);
        }
    }
}
