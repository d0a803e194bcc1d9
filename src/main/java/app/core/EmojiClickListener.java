/*
 * Click handler for one emoji cell that logs the emoji name and the adapter's current item
 * listener, then passes the name to that listener's b method if one is set.
 */
package app.core;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener {
    final EmojiAdapter2 adapter;
    final Emoji emoji;

    public EmojiClickListener(EmojiAdapter2 adapter, Emoji emoji) {
        this.adapter = adapter;
        this.emoji = emoji;
    }

    @Override
    public void onClick(View view) {
        Logger3.log(EmojiAdapter2.getTAG$p(), String.format("emoji click:%s %s", this.emoji.getEmojiName(), EmojiAdapter2.getMOnEmojiItemClickListener$p(this.adapter)));
        // The listener is read from the adapter at each use rather than held, so a click with no
        // listener set only logs.
        if (EmojiAdapter2.getMOnEmojiItemClickListener$p(this.adapter) != null) {
            EmojiAdapter2.getMOnEmojiItemClickListener$p(this.adapter).onEmojiItemClick(this.emoji.getEmojiName());
        }
    }
}
