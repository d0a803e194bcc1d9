/*
 * Avatar image load listener. A successful load does nothing. A failed load draws a default avatar
 * with a text label chosen from the user status.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AvatarLoadListener implements RequestListener<Drawable> {
    final String userStatus;
    final ImageView imageView;
    final GlideImageHelper.PhotoEntry entry;

    public AvatarLoadListener(String status, ImageView imageView, GlideImageHelper.PhotoEntry entry) {
        this.userStatus = status;
        this.imageView = imageView;
        this.entry = entry;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Status "3" and "4" show a status label instead of the name
        if (!BackwardSupportUtil.isEmpty(this.userStatus)) {
            String statusStr = "";
            // "3" gives the label 离职 and "4" gives 冻结; any other status, or an empty one, falls
            // through to the entry's name.
            if (userStatus.equals("3") || userStatus.equals("4")) {
                if (!userStatus.equals("3")) {
                    statusStr = "冻结";
                } else {
                    statusStr = "离职";
                }
                GlideImageHelper.displayDefault(this.imageView, this.entry.account, statusStr);
                return true;
            }
        }
        GlideImageHelper.displayDefault(this.imageView, this.entry.account, this.entry.name);
        // Both branches return true, which reports the failure as handled.
        return true;
    }
}
