/*
 * Click listener of one cloud emoji (an emoji kept on the server by its URL) in the emoji panels:
 * a tap hands the emoji's URL, and its file name as the emoji's name, to the panel's
 * OnEmojiCloudClickListener, which sends it. Without a listener a tap does nothing.
 */
package app.core;

import android.net.Uri;
import android.view.View;

public final class EmojiCloudClickListener implements View.OnClickListener {
    final String emojiUrl;
    private OnEmojiCloudClickListener cloudClickListener;

    public EmojiCloudClickListener(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public final void setOnEmojiCloudClickListener(OnEmojiCloudClickListener listener) {
        this.cloudClickListener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (this.cloudClickListener == null || this.emojiUrl == null) {
            return;
        }
        this.cloudClickListener.onEmojiCloudClick(this.emojiUrl, Uri.parse(this.emojiUrl).getLastPathSegment());
    }
}
