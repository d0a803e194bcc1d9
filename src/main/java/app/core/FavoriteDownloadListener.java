/*
 * After a favorite's file message has downloaded, this records the file's local path on the
 * favorite and saves the favorite through FavoriteManager. A favorites sync is triggered only by
 * the listener whose position matches the list size.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteDownloadListener implements ECChatManager.OnDownloadMessageListener {
    final FavoritePresenter presenter;
    final Favorite favorite;
    final int position;
    final List favorites;

    public FavoriteDownloadListener(FavoritePresenter p, Favorite favorite, int position, List favorites) {
        this.presenter = p;
        this.favorite = favorite;
        this.position = position;
        this.favorites = favorites;
    }

    @Override
    public final void onDownloadMessageComplete(ECError error, ECMessage message) {
        if (error == null || error.errorCode == ECError.SUCCESS) {
            ECFileMessageBody body = (ECFileMessageBody) message.getBody();
            this.favorite.setLocalPath(body.getLocalUrl());
            FavoriteManager.getInstance().update(favorite);
        }
        // For example, with a list of 3 favorites, only the listener built with position 3 calls
        // syncFavorites; listeners with positions 0 to 2 only save.
        if (this.position == this.favorites.size()) {
            this.presenter.syncFavorites();
        }

    }

    @Override
    public final void onProgress(String msgId, long totalBytes, long progressBytes) {
    }
}
