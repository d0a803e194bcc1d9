/*
 * "Delete" in a favorite's menu: the favorite is deleted on the server; when the server agrees
 * ("000000") it is removed from the local store and its row (the adapter position the menu was
 * opened for) leaves the list, otherwise a toast tells that deleting failed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class DeleteFavoriteAction implements View.OnClickListener {
    final FavoriteListFragment fragment;
    final Favorite favorite;
    final int position;

    public DeleteFavoriteAction(FavoriteListFragment fragment, Favorite favorite, int position) {
        this.fragment = fragment;
        this.favorite = favorite;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FavoriteSync.syncFavorite(favorite, new ApiCallback<Object>("deleteFavorite") {
            @Override
            public void onGetResult(ApiResponse3 head, Object body) {
                if (head != null && "000000".equals(head.getCode())) {
                    FavoriteManager.getInstance().deleteFavorite(favorite);
                    if (fragment.isAdded()) {
                        fragment.onError(position);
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
    }
}
