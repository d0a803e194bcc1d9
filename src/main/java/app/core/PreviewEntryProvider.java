/*
 * Supplies on-screen locations for the image gallery preview. Lookups by URL are delegated to the
 * chat list click listener.
 */
package app.core;

public final class PreviewEntryProvider implements ImageGalleryLauncher.PreviewImageListener {
    final ChattingListClickListener owner;

    public PreviewEntryProvider(ChattingListClickListener chattinglistclicklistener) {
        owner = chattinglistclicklistener;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntry(int i) {
        // Returns null for every index, so only URL lookups can produce a location.
        return null;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntryByUrl(String s) {
        return ChattingListClickListener.findVisibleClickArea(owner, s);
    }
}
