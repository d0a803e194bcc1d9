/*
 * Answers image-gallery lookups for a chat list. A lookup by URL asks the chat click listener for
 * the visible click area, while a lookup by index always returns null.
 */
package app.core;

public final class ChattingPreviewListener implements ImageGalleryLauncher.PreviewImageListener {
    final ChattingListClickListener listener;

    public ChattingPreviewListener(ChattingListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntry(int i) {
        return null;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntryByUrl(String url) {
        return ChattingListClickListener.findVisibleClickArea(this.listener, url);
    }
}
