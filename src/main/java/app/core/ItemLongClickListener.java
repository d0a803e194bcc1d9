/*
 * Long-pressing an emoji item shows a preview of its emoji URL. Returning true consumes the long
 * press, so no ordinary click follows it.
 */
package app.core;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    final EmojiAdapter adapter;

    final EmoticonBean2 bean;

    public ItemLongClickListener(EmojiAdapter adapter, EmoticonBean2 bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final boolean onLongClick(View view) {
        EmojiAdapter.showEmojiPreview(adapter, view, bean.getEmoUrl());
        return true;
    }
}
