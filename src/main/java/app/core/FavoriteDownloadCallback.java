/*
 * Download of a favorite's file found by a search (a text favorite kept as a file): when it
 * completes, the local path is stored on the favorite and saved, the list entry at the given index
 * is replaced when it is still that favorite, and the list (the presenter's view) redraws. A failed
 * download leaves the favorite as it was.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteDownloadCallback implements ECChatManager.OnDownloadMessageListener {
    final FavoritePresenter presenter;
    final Favorite favorite;
    final int index;
    final List<Favorite> favorites;

    public FavoriteDownloadCallback(FavoritePresenter presenter, Favorite favorite, int index, List<Favorite> favorites) {
        this.presenter = presenter;
        this.favorite = favorite;
        this.index = index;
        this.favorites = favorites;
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage message) {
        if (error == null || error.errorCode != 200 || message == null || !(message.getBody() instanceof ECFileMessageBody)) {
            Logger6.logDebugTagged("FavoriteDownloadCallback", "favorite file not downloaded: " + (error == null ? null : error.errorCode));
            return;
        }
        favorite.setLocalPath(((ECFileMessageBody) message.getBody()).getLocalUrl());
        FavoriteManager.getInstance().updateFavorite(favorite, true);
        if (index >= 0 && index < favorites.size() && favorites.get(index) == favorite) {
            favorites.set(index, favorite);
        }
        Object view = presenter.mView;
        if (view instanceof FavoriteListFragment) {
            FavoriteLoadMore adapter = FavoriteListFragment.getLoadMoreAdapter((FavoriteListFragment) view);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onProgress(String msgId, long total, long progress) {
    }
}
