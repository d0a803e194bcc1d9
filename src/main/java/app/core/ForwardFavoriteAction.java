/*
 * "Forward" in a favorite's menu: the presenter turns the favorite into a message (downloading
 * its file first when needed) behind the posting dialog; the list's onMessage then opens the
 * contact picker to forward it. Favorites that cannot be forwarded are refused by the presenter
 * with a toast.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class ForwardFavoriteAction implements View.OnClickListener {
    final FavoriteListFragment fragment;
    final Favorite favorite;

    public ForwardFavoriteAction(FavoriteListFragment fragment, Favorite favorite) {
        this.fragment = fragment;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        BasePresenter presenter = FavoriteListFragment.currentPresenter(fragment);
        if (presenter == null || fragment.getActivity() == null) {
            return;
        }
        fragment.showPostingDialog();
        ((FavoritePresenter) presenter).sendFavoriteMessage(fragment.getActivity(), favorite,
                FavoriteListFragment.getSessionId(fragment), FavoriteListFragment.isFileTransfer(fragment));
    }
}
