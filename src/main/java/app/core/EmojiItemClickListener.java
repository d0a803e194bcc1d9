/*
 * Click on an emoji package row of the package list: the list screen (the adapter's callback)
 * opens the package at that position.
 */
package app.core;

import android.view.View;

public final class EmojiItemClickListener implements View.OnClickListener {
    final EmojiPackageAdapter adapter;
    final int position;

    public EmojiItemClickListener(EmojiPackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (EmojiPackageAdapter.getCallBack(adapter) != null) {
            EmojiPackageAdapter.getCallBack(adapter).onItemClick(position);
        }
    }
}
