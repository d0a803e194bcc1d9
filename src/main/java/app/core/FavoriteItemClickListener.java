/*
 * Taps and long presses on the rows of the favorites list. Positions count the header row when
 * the list has one, so a tap takes the favorite one index lower; a tap opens or forwards it
 * (FavoriteListFragment.handleFavoriteClick, by the list's mode) and a long press shows its menu.
 * The one-type lists (FavoriteListFragment3) and the media grid (FavoriteListFragment2) have no
 * header: in mode 1 a tap sends the favorite to the list's session through the presenter, otherwise
 * it opens the favorite's detail screen (the grid for a result, request 1, so a favorite deleted
 * there leaves the grid). A long press shows the one-type list's menu; the grid has none.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteDetailActivity;

import java.util.List;

public final class FavoriteItemClickListener implements RecyclerAdapterHelper.ItemClickCallback {
    final FavoriteListFragment fragment;
    final FavoriteListFragment2 gridFragment;
    final FavoriteListFragment3 typeFragment;

    public FavoriteItemClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
        this.gridFragment = null;
        this.typeFragment = null;
    }

    public FavoriteItemClickListener(FavoriteListFragment2 gridFragment) {
        this.fragment = null;
        this.gridFragment = gridFragment;
        this.typeFragment = null;
    }

    public FavoriteItemClickListener(FavoriteListFragment3 typeFragment) {
        this.fragment = null;
        this.gridFragment = null;
        this.typeFragment = typeFragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (gridFragment != null) {
            List<Favorite> favorites = FavoriteListFragment2.getFavoriteList(gridFragment);
            if (position < 0 || position >= favorites.size()) {
                return;
            }
            Favorite favorite = favorites.get(position);
            FavoriteListFragment2.setCurrentFavorite(gridFragment, favorite);
            if (FavoriteListFragment2.getType(gridFragment) == 1) {
                sendFavorite(gridFragment, favorite, FavoriteListFragment2.getSessionId(gridFragment),
                        FavoriteListFragment2.isFileTransfer(gridFragment));
            } else {
                Intent intent = new Intent(gridFragment.getActivity(), FavoriteDetailActivity.class);
                intent.putExtra("extra_favorite", favorite);
                gridFragment.startActivityForResult(intent, 1);
            }
            return;
        }
        if (typeFragment != null) {
            List<Favorite> favorites = FavoriteListFragment3.getFavoriteList(typeFragment);
            if (position < 0 || position >= favorites.size()) {
                return;
            }
            Favorite favorite = favorites.get(position);
            if (FavoriteListFragment3.getType(typeFragment) == 1) {
                sendFavorite(typeFragment, favorite, FavoriteListFragment3.getSessionId(typeFragment),
                        FavoriteListFragment3.isFileTransfer(typeFragment));
            } else {
                Intent intent = new Intent(typeFragment.getActivity(), FavoriteDetailActivity.class);
                intent.putExtra("extra_favorite", favorite);
                typeFragment.startActivity(intent);
            }
            return;
        }
        List<Favorite> favorites = FavoriteListFragment.getFavoriteList(fragment);
        int index = position - (FavoriteListFragment.getHeadAdapter(fragment) == null ? 0 : 1);
        if (index >= 0 && index < favorites.size()) {
            FavoriteListFragment.handleFavoriteClick(fragment, favorites.get(index));
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        if (gridFragment != null) {
            return false;
        }
        if (typeFragment != null) {
            FavoriteListFragment3.showDeleteConfirm(typeFragment, position);
            return true;
        }
        FavoriteListFragment.showFavoriteMenu(fragment, position);
        return true;
    }

    /** Builds the favorite's message behind the posting dialog; the list's onMessage sends it. */
    private static void sendFavorite(ReceiverFragment list, Favorite favorite, String sessionId, boolean isFileTransfer) {
        if (!(list.mPresenter instanceof FavoritePresenter) || list.getActivity() == null) {
            return;
        }
        list.showPostingDialog();
        ((FavoritePresenter) list.mPresenter).sendFavoriteMessage(list.getActivity(), favorite, sessionId, isFileTransfer);
    }
}
