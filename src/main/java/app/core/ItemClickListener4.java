/*
 * Opens the file at a fixed adapter position when its item is clicked, but only if the FileAdapter
 * has a video click listener set.
 */
package app.core;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {

    final int position;
    final FileAdapter.FileViewHolder holder;
    final FileAdapter adapter;

    public ItemClickListener4(final FileAdapter adapter, final int position, final FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        if (FileAdapter.getOnVideoClickListener(adapter) != null) {
            FileAdapter.OnVideoClickListener listener = FileAdapter.getOnVideoClickListener(adapter);
            // The position is fixed when this listener is made. If datas has changed since then,
            // this can return a different item or throw IndexOutOfBoundsException.
            FileListItem item = adapter.datas.get(position);
            listener.openFile(item);
        }
    }
}
