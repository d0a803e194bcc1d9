/*
 * The choice made in a favorite's menu in the favorite search screen (FavoriteMenuCallback):
 * "forward" (id 1) has the presenter turn the favorite into a message behind the posting dialog,
 * and the screen's onMessage forwards or sends it; "delete" (id 2) deletes it on the server, and
 * when the server agrees ("000000") removes it from the local store and its row from the results,
 * otherwise a toast tells that deleting failed; "save" (id 3, pictures and videos) stores its file
 * in the gallery, the local copy when it is still there, else the server copy.
 */
package app.core;

import android.text.TextUtils;
import android.view.MenuItem;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

import java.io.File;

public final class FavoriteDeleteCallback implements ActionMenu.ActionMenuItemSelectedListener {
    final FavoriteSearchActivity activity;
    final Favorite favorite;
    final int position;

    public FavoriteDeleteCallback(FavoriteSearchActivity activity, Favorite favorite, int position) {
        this.activity = activity;
        this.favorite = favorite;
        this.position = position;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int index) {
        switch (item.getItemId()) {
            case 1: {
                BasePresenter presenter = FavoriteSearchActivity.getPresenterForSend(activity);
                if (!(presenter instanceof FavoritePresenter)) {
                    return;
                }
                activity.showPostingDialog();
                ((FavoritePresenter) presenter).sendFavoriteMessage(activity, favorite, null,
                        FavoriteSearchActivity.isFileTransferMode(activity));
                return;
            }
            case 2:
                FavoriteSync.syncFavorite(favorite, new ApiCallback<Object>("deleteFavorite") {
                    @Override
                    public void onGetResult(ApiResponse3 head, Object body) {
                        if (head != null && "000000".equals(head.getCode())) {
                            FavoriteManager.getInstance().deleteFavorite(favorite);
                            if (!activity.isFinishing()) {
                                activity.onFavoriteRemoved(position);
                            }
                        } else {
                            ToastUtil2.showToastMessageRes(com.yuntongxun.plugin.im.R.string.im_favorite_delete_failed, 0);
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        super.onFail(throwable);
                        ToastUtil2.showToastMessageRes(com.yuntongxun.plugin.im.R.string.im_favorite_delete_failed, 0);
                    }
                });
                return;
            case 3: {
                String localPath = favorite.getLocalPath();
                boolean local = !TextUtils.isEmpty(localPath) && new File(localPath).exists();
                DemoUtils.downloadAndSaveMedia(activity.getApplicationContext(), local ? localPath : favorite.getUrl());
                return;
            }
            default:
        }
    }
}
