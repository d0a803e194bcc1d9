/*
 * The choice made in a favorite's menu of the one-type favorite lists (FavoriteListFragment3):
 * "forward" (id 1) has the presenter turn the favorite into a message behind the posting dialog, and
 * the list's onMessage forwards or sends it; "delete" (id 2) deletes it on the server, and when the
 * server agrees ("000000") removes it from the local store and its row from the list, otherwise a
 * toast tells that deleting failed.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteDeleteListener implements ActionMenu.ActionMenuItemSelectedListener {
    final FavoriteListFragment3 fragment;
    final Favorite favorite;
    final int position;

    public FavoriteDeleteListener(FavoriteListFragment3 fragment, Favorite favorite, int position) {
        this.fragment = fragment;
        this.favorite = favorite;
        this.position = position;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int index) {
        switch (item.getItemId()) {
            case 1: {
                BasePresenter presenter = FavoriteListFragment3.getPresenterField(fragment);
                if (!(presenter instanceof FavoritePresenter) || fragment.getActivity() == null) {
                    return;
                }
                fragment.showPostingDialog();
                ((FavoritePresenter) presenter).sendFavoriteMessage(fragment.getActivity(), favorite,
                        FavoriteListFragment3.getSessionId(fragment), FavoriteListFragment3.isFileTransfer(fragment));
                return;
            }
            case 2:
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
                return;
            default:
        }
    }
}
