/*
 * Handles the server's answer to a favorite-removal request: it deletes the local copy and tells
 * the presenter's view which list position to remove.
 */
package app.core;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteRemoveCallback extends ApiCallback {
    final FavoritePresenter presenter;
    final Favorite favorite;
    final int position;
    public FavoriteRemoveCallback(FavoritePresenter presenter, Favorite favorite, int i) {
        super();
        this.presenter = presenter;
        this.favorite = favorite;
        this.position = i;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object obj) {
        // Only status code "000000" acts; on any other code, neither local storage nor the view
        // changes. The view is checked for null, since the presenter may have lost it before the
        // answer arrives.
        if ("000000".equals(response.getStatusCode())) {
            FavoriteManager.getInstance().deleteFavorite(this.favorite);
            if (this.presenter.mView != null) {
                this.presenter.mView.onFavoriteRemoved(this.position);
            }
        }
    }
}
