/*
 * Gives an image gallery the on-screen location of a moment's image so a preview can open from it.
 * getEntry picks the URL at the position and searches the MultiImageView, one level deep, for the
 * view whose id equals that URL's hashCode. Every failure is logged and answered with an empty
 * ViewLocation.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;

public final class MomentPreviewProvider implements ImageGalleryLauncher.PreviewImageListener {
    final MultiImageView multiImageView;
    final Moment moment;

    public MomentPreviewProvider(MultiImageView multiImageView, Moment moment) {
        this.multiImageView = multiImageView;
        this.moment = moment;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntryByUrl(String url) {
        // Lookup by URL is not supported and always answers null.
        return null;
    }

    @Override
    public final ImageGalleryLauncher.ViewLocation getEntry(int position) {
        if (this.multiImageView == null || this.moment == null || this.moment.getFileUrlList().isEmpty()) {
            Logger3.logWarn("RongXin.MomentPreviewHelper", "robin onPreviewImage position " + position + " nil");
            return new ImageGalleryLauncher.ViewLocation();
        }
        // Positions past the end are clamped to the last image, e.g. with 5 images position 7
        // becomes 4.
        if (position >= this.moment.getFileUrlList().size()) {
            position = this.moment.getFileUrlList().size() - 1;
        }
        String url = (String) this.moment.getFileUrlList().get(position);
        if (StringUtils2.isEmpty(url)) {
            Logger3.logWarn("RongXin.MomentPreviewHelper", "robin onPreviewImage position " + position + " url nil");
            return new ImageGalleryLauncher.ViewLocation();
        }
        View srcView = null;
        // The outer loop also stops on srcView != null, because the inner break leaves only the
        // inner loop.
        for (int i = 0; i < this.multiImageView.getChildCount() && srcView == null; i++) {
            View contentItem = this.multiImageView.getChildAt(i);
            if (contentItem instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) contentItem;
                for (int j = 0; j < group.getChildCount(); j++) {
                    View child = group.getChildAt(j);
                    // Thumbnail views are identified only by an id equal to the URL's hashCode.
                    if (child.getId() == url.hashCode()) {
                        srcView = child;
                        break;
                    }
                }
            } else if (contentItem.getId() == url.hashCode()) {
                srcView = contentItem;
                break;
            }
        }
        if (srcView == null) {
            Logger3.logWarn("RongXin.MomentPreviewHelper", "robin onPreviewImage position " + position + " srcView nil");
            return new ImageGalleryLauncher.ViewLocation();
        }
        // The location is captured from the matched view itself, not from its container.
        return ImageGalleryLauncher.captureViewLocation(srcView);
    }
}
