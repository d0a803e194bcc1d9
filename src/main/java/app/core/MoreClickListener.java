/*
 * The icon at the right end of a file row in the chat file list: opens the file of that row (it
 * is downloaded first when it is not on the device), like a tap on the row.
 */
package app.core;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    final FileAdapter adapter;
    final int position;
    final FileAdapter.FileViewHolder holder;

    public MoreClickListener(FileAdapter adapter, int position, FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FileAdapter.OnVideoClickListener listener = FileAdapter.getOnVideoClickListener(adapter);
        if (listener != null && position >= 0 && position < adapter.datas.size()) {
            listener.openFile(adapter.datas.get(position));
        }
    }
}
