/*
 * Receives the loaded bitmap for a favorite, sizes the fragment's image view to it, and shows it.
 * When the URL contains ".gif", the image is reloaded as an animated GIF. If the favorite has no
 * local path yet, a copy is saved and the new path is recorded through FavoriteManager. The
 * fragment and favorite are reached through the ImageLoadTask and read again on each access.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.PermissionActivity;

import java.util.concurrent.Executors;

public final class ImageTarget
extends CustomTarget<Bitmap> {
    final ImageLoadTask task;

    public ImageTarget(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
        Bitmap bitmap = object;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int viewWidth = FavoriteDetailFragment.getImageView(this.task.fragment).getWidth();
        // Scale the view height to keep the bitmap's aspect ratio
        int viewHeight = height * viewWidth / width;
        // The height above multiplies before dividing to keep precision. For example, an 800x600
        // bitmap in a view 400 px wide gives 600*400/800 = 300 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)FavoriteDetailFragment.getImageView(this.task.fragment).getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        FavoriteDetailFragment.getImageView(this.task.fragment).setLayoutParams(layoutParams);
        // The GIF check is a substring test, so ".gif" anywhere in the URL counts. The second load
        // replaces the static bitmap with an animated one and shows the failure drawable on error.
        if (!StringUtils2.isEmpty(FavoriteDetailFragment.getFavorite(this.task.fragment).getUrl()) && FavoriteDetailFragment.getFavorite(this.task.fragment).getUrl().contains(".gif")) {
            ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(this.task.fragment.getActivity()).asGif().load(FavoriteDetailFragment.getFavorite(this.task.fragment).getUrl()).diskCacheStrategy(DiskCacheStrategy2.GIF_STRATEGY)).error(com.yuntongxun.plugin.favorite.R.drawable.circle_image_load_fail)).into(FavoriteDetailFragment.getImageView(this.task.fragment));
        } else {
            FavoriteDetailFragment.getImageView(this.task.fragment).setImageBitmap(bitmap);
        }
        // A favorite that already has a local path is not saved again.
        if (!StringUtils2.isEmpty(FavoriteDetailFragment.getFavorite(this.task.fragment).getLocalPath())) return;
        String path = FavoriteActions.getSavePath(FavoriteDetailFragment.getFavorite(this.task.fragment).getUrl(), FavoriteDetailFragment.getFavorite(this.task.fragment).getType(), FavoriteDetailFragment.getFavorite(this.task.fragment).getFileName());
        // GIF paths are downloaded by ImageDownloadTask on a new cached thread pool; other images
        // are written straight from the bitmap.
        if (path.endsWith(".gif")) {
            Executors.newCachedThreadPool().submit(new ImageDownloadTask(this, path));
        } else {
            BitmapSaver.save(bitmap, path);
        }
        // The path is stored and the favorite updated immediately, without waiting for a GIF
        // download to finish.
        FavoriteDetailFragment.getFavorite(this.task.fragment).setLocalPath(path);
        FavoriteManager.getInstance().updateFavorite(FavoriteDetailFragment.getFavorite(this.task.fragment), true);
        // The remaining steps run only when resolvePath returned an empty path. Without
        // read-storage permission they request it with code 16; with permission they show the
        // path-to-file toast.
        if (!StringUtils2.isEmpty(path)) return;
        Context context = this.task.fragment.getContext();
        String[] needPermissionsReadExternalStorage = PermissionActivity.needPermissionsReadExternalStorage;
        if (!PermissionUtils.hasPermissions(context, needPermissionsReadExternalStorage)) {
            PermissionUtils.requestPermissions(this.task.fragment.getContext(), this.task.fragment.getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard), 16, needPermissionsReadExternalStorage);
            return;
        }
        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_path_to_file, 0);
    }
}
