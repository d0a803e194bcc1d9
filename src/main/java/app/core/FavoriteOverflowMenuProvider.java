/*
 * The choice made in the overflow menu of a favorite's detail screen, whose entries
 * FavoriteMenuListener builds: "share" (id 0) has the screen's FavoriteDetailPresenter turn the
 * favorite into a message, which the screen's onMessageReady forwards; "delete" (id 1) deletes it on
 * the server, and when the server agrees ("000000") removes it from the local store and closes the
 * screen, otherwise a toast tells that deleting failed.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteDetailActivity;

public final class FavoriteOverflowMenuProvider implements ActionMenu.ActionMenuItemSelectedListener {
    final FavoriteDetailActivity activity;

    public FavoriteOverflowMenuProvider(FavoriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int index) {
        final Favorite favorite = FavoriteDetailActivity.getFavorite(activity);
        if (favorite == null) {
            return;
        }
        switch (item.getItemId()) {
            case 0: {
                BasePresenter presenter = FavoriteDetailActivity.getActivePresenter(activity);
                if (presenter instanceof FavoriteDetailPresenter) {
                    ((FavoriteDetailPresenter) presenter).shareFavorite(activity, favorite);
                }
                return;
            }
            case 1:
                FavoriteSync.syncFavorite(favorite, new ApiCallback<Object>("deleteFavorite") {
                    @Override
                    public void onGetResult(ApiResponse3 head, Object body) {
                        if (head != null && "000000".equals(head.getCode())) {
                            FavoriteManager.getInstance().deleteFavorite(favorite);
                            if (!activity.isFinishing()) {
                                activity.finish();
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
            default:
        }
    }
}
