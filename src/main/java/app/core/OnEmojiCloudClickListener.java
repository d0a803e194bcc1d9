/*
 * A tap on a downloaded (cloud) emoji of the smiley panel: the chat sends it as a picture, by its
 * address and name.
 */
package app.core;

public interface OnEmojiCloudClickListener {
    void onEmojiCloudClick(String emojiUrl, String emojiName);
}
