/*
 * Handles a finished image download for a favorite. It saves the bitmap to a local file, records
 * that path on the favorite, stores the favorite in the favorite database, and then tells the user
 * where the picture went. When the path lies on external storage, it first checks the read
 * permission and asks for it if it is missing.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    final FavoritePresenter presenter;
    final Favorite favorite;

    public FavoriteImageTarget(FavoritePresenter presenter, Favorite favorite) {
        super();
        this.presenter = presenter;
        this.favorite = favorite;
    }

    @Override
    public final void onResourceReady(Bitmap object, com.bumptech.glide.request.transition.Transition<? super Bitmap> typed) {
        Bitmap bitmap = object;
        LogHelper.print("[downloadImage] onResourceReady before favorite.getLocalPath()=" + this.favorite.getLocalPath());
        String localImgPath = FavoriteActions.getSavePath(this.favorite.getUrl(), "2", this.favorite.getFileName());
        BitmapSaver.saveBitmap(bitmap, localImgPath);
        LogHelper.print("[downloadImage] onResourceReady after favorite.getLocalPath()=" + localImgPath);
        // The favorite is updated and saved only after the bitmap is written, so the stored local
        // path points to the file just created.
        this.favorite.setLocalPath(localImgPath);
        FavoriteManager.getInstance().saveFavorite(this.favorite);

        if (localImgPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            Context context = FavoritePresenter.getContext(this.presenter);
            String[] permissions = PermissionActivity.needPermissionsReadExternalStorage;


            if (!PermissionUtils.hasPermissions(context, permissions)) {
                PermissionUtils.requestPermissions(FavoritePresenter.getContext(this.presenter), FavoritePresenter.getContext(this.presenter).getString(R.string.rationaleSDCard), 16, permissions);
            } else {
                ToastUtil.showRes(R.string.ytx_path_to_file, Toast.LENGTH_SHORT);
            }
        }

        // The success toast shows regardless of the permission branch, so when permission is
        // missing the user can see both the request and the success message.
        if (!TextUtils.isEmpty(localImgPath)) {
            ToastUtil.showText(FavoritePresenter.getContext(this.presenter).getString(R.string.ytx_save_file_success, new Object[]{FavoritePresenter.getContext(this.presenter).getString(R.string.ytx_save_file_type_picture), EntityUtils.newBuilderWith(Environment.DIRECTORY_PICTURES, "/").append(AppStorage.IMAGE_DIR).toString()}), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
