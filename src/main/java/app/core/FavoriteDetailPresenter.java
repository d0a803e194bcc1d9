/*
 * Presenter of a favorite's detail screen (FavoriteDetailActivity). shareFavorite turns the shown
 * favorite into a message the way the favorite lists do (FavoritePresenter.sendFavoriteMessage,
 * with no recipient yet) and hands it to the screen's onMessageReceived, which forwards it; a
 * favorite that can't be forwarded (voice) gives null after the presenter's toast.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteDetailPresenter extends BasePresenter<VoiceDetailView> {

    public final void shareFavorite(FragmentActivity activity, Favorite favorite) {
        FavoritePresenter builder = new FavoritePresenter(activity);
        builder.attachView(new FavoriteListener() {
            @Override
            public void onFavoritesLoaded(List<Favorite> favorites) {
            }

            @Override
            public void onFavoritesSearched(List<Favorite> favorites) {
            }

            @Override
            public void onFavoriteSelected(Favorite selected) {
            }

            @Override
            public void onMessage(ECMessage message) {
                if (mView != null) {
                    mView.onMessageReceived(message);
                }
            }
        });
        builder.sendFavoriteMessage(activity, favorite, null, false);
    }
}
