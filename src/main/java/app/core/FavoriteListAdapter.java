/*
 * List adapter for saved favorites that registers one rendering delegate per item kind. Text,
 * entry and content delegates are each added twice, once with the argument 1 and once with 0. The
 * record, card and location delegates have search set to false before they are registered, and all
 * of them share the given activity.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteListAdapter extends ItemClickAdapter<Favorite> {
    public FavoriteListAdapter(FragmentActivity fragmentActivity, List listFavorite) {
        super(fragmentActivity, listFavorite, true);
        addDelegate(new FavoriteTextAdapter(fragmentActivity, 1));
        addDelegate(new FavoriteItemDelegate(fragmentActivity, 0));
        addDelegate(new FavoriteContentAdapter(fragmentActivity, 1));
        addDelegate(new FavoriteItemDelegate(fragmentActivity, 1));
        BaseFavoriteAdapter recordAdapter = new FavoriteRecordAdapter(fragmentActivity);
        recordAdapter.search = false;
        addDelegate(recordAdapter);
        addDelegate(new FavoriteContentAdapter(fragmentActivity, 0));
        BaseFavoriteAdapter cardAdapter = new FavoriteCardAdapter(fragmentActivity);
        cardAdapter.search = false;
        addDelegate(cardAdapter);
        addDelegate(new FavoriteTextAdapter(fragmentActivity, 0));
        BaseFavoriteAdapter locationAdapter = new LocationFavoriteAdapter(fragmentActivity);
        locationAdapter.search = false;
        addDelegate(locationAdapter);
    }
}
