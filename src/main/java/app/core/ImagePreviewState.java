/*
 * Where the image preview was opened from: the chat screen records, before it opens the gallery,
 * whether the chat is a group chat (its footer's chatting mode 2), so the preview can tell a group
 * picture from a one-to-one one.
 */
package app.core;

public final class ImagePreviewState {
    private static volatile boolean groupChat;

    private ImagePreviewState() {
    }

    public static void setGroupChat(boolean isGroupChat) {
        groupChat = isGroupChat;
    }

    public static boolean isGroupChat() {
        return groupChat;
    }
}
