/*
 * Click listener for an image folder row that marks the clicked folder as selected, redraws the
 * list and, when the adapter has an image loader, hands the folder to the ImageSelectorActivity
 * and closes the folder list.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageItemClickListener implements View.OnClickListener {

    public ImageItemClickListener(FolderListAdapter adapter, FolderListAdapter.FolderViewHolder viewHolder, ImageFolder folder) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.item = folder;
    }

    public final FolderListAdapter adapter;
    public final FolderListAdapter.FolderViewHolder holder;
    public final ImageFolder item;

    @Override
    public final void onClick(View view) {
        int currentPos = holder.getAdapterPosition();
        adapter.selectedPosition = currentPos;
        // The full list is redrawn so the previously selected row also loses its highlight.
        adapter.notifyDataSetChanged();
        ImageSelectorHost loadImageFolder = adapter.imageLoader;

        if (loadImageFolder != null) {
            // The loader's target is cast to ImageSelectorActivity, so this listener works only
            // with that activity as the host.
            ImageSelectorActivity imgSelector = (ImageSelectorActivity) loadImageFolder.target;
            imgSelector.onFolderSelected(item);
            imgSelector.dismissFolderList();
        }
    }
}
