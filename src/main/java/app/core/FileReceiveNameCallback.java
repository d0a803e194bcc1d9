/*
 * Fills a file row's name label with the sender's name once it arrives asynchronously.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

public final class FileReceiveNameCallback implements NicknameCallback {
    final FileAdapter adapter;
    final FileAdapter.FileViewHolder holder;
    public FileReceiveNameCallback(FileAdapter adapter, FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onResult(String fromName) {
        // The name goes into a localized format string through the adapter's context; the holder
        // is written directly, so a recycled holder shows whichever name arrives last.
        this.holder.name_tv.setText(FileAdapter.getContext(this.adapter).getString(R.string.str_file_receive_name, new Object[]{fromName}));
    }
}
