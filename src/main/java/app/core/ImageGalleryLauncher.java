/*
 * Records where a view sits in its window as left, top, width and height. captureViewLocation
 * returns these as a ViewLocation. launchWithLocation puts them into an intent as img_gallery_*
 * extras and starts it, turning off the transition animation when the context is an Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class ImageGalleryLauncher {
    /**
     * Static, so whatever listener is assigned stays referenced process-wide until it is replaced.
     */
    public static PreviewImageListener mOnPreviewImageListener;

    public static class ViewLocation {
        public int height;
        public int left;
        public int top;
        public int width;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ImageEntry{left=");
            sb.append(this.left);
            sb.append(", top=");
            sb.append(this.top);
            sb.append(", width=");
            sb.append(this.width);
            sb.append(", height=");
            return MiscUtils.appendAndBuild(sb, this.height, '}');
        }
    }

    public interface PreviewImageListener {
        ViewLocation getEntry(int i);

        ViewLocation getEntryByUrl(String str);
    }

    public static ViewLocation captureViewLocation(View view) {
        ViewLocation viewLocation = new ViewLocation();
        // A null view yields a location with all four fields at zero rather than null.
        if (view == null) {
            return viewLocation;
        }
        int[] iArr = new int[2];
        // The coordinates are relative to the window, not the screen.
        view.getLocationInWindow(iArr);
        viewLocation.left = iArr[0];
        viewLocation.top = iArr[1];
        viewLocation.width = view.getWidth();
        viewLocation.height = view.getHeight();
        return viewLocation;
    }

    public static void launchWithLocation(Context context, View view, Intent intent) {
        // A null context makes this do nothing. The view is not null-checked here, unlike in
        // captureViewLocation, so it must be non-null.
        if (context != null) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            intent.putExtra("img_gallery_left", iArr[0]).putExtra("img_gallery_top", iArr[1]).putExtra("img_gallery_width", view.getWidth()).putExtra("img_gallery_height", view.getHeight());
            context.startActivity(intent);
            // overridePendingTransition(0, 0) is applied only when the context is an Activity;
            // other contexts start with the default animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }
}
