/*
 * Favorite list delegate for text items, with two modes chosen by viewType. Mode 0 matches
 * favorites whose type is none of the codes "1" to "8" and whose domain is not a call type, and it
 * shows a fixed unknown-message string. Every other viewType matches type "1" and shows the
 * favorite's content. Both modes use the same body layout. The base binding runs before the text
 * is set. convert always forwards to convertFavorite, and bindItem only casts the item.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteTextAdapter extends BaseFavoriteAdapter {
    public final int viewType;

    public FavoriteTextAdapter(Context context, int type) {
        super(context);
        this.viewType = type;
        search = false;
    }

    @Override
    public final int getItemLayoutId() {
        // Both branches return the same layout, so viewType affects matching and text only.
        switch(this.viewType) {
            case 0:
                return com.yuntongxun.plugin.favorite.R.layout.layout_favorite_txt_body;
            default:
                return com.yuntongxun.plugin.favorite.R.layout.layout_favorite_txt_body;
        }
    }

    @Override
    public final void bindItem(ViewHolder3 viewHolder, Object item, int position) {
        switch(this.viewType) {
            case 0:
                Favorite fav = (Favorite) item;
                return;
            default:
                Favorite fav1 = (Favorite) item;
                return;
        }
    }

    @Override
    public final boolean isForViewType(Object item) {
        switch(this.viewType) {
            case 0:
                Favorite fav = (Favorite) item;

                // Type "7" never matches: containing customtype=501 fails the third clause, and
                // otherwise the second clause requires a call-type domain that the fourth clause
                // rejects. Example: type "9" with a non-call domain matches, while type "1" fails.
                return (fav == null || !"4".equals(fav.getType())) && (fav == null || !"7".equals(fav.getType()) || fav.getDomain().contains("customtype=501") || CallTypes.isCallType(fav.getDomain())) && (fav == null || !"7".equals(fav.getType()) || !fav.getDomain().contains("customtype=501")) && !CallTypes.isCallType(fav.getDomain()) && (!"2".equals(fav.getType())) && !"6".equals(fav.getType()) && !"1".equals(fav.getType()) && !"3".equals(fav.getType()) && !"5".equals(fav.getType()) && !"8".equals(fav.getType());
            default:
                Favorite fav1 = (Favorite) item;
                // A null item or any type other than "1" does not match.
                return fav1 != null && "1".equals(fav1.getType());
        }
    }

    @Override
    public final void convert(ViewHolder3 viewHolder, Object item, int position) {
        switch(this.viewType) {
            case 0:
                this.convertFavorite(viewHolder, (Favorite) item, position);
                return;
            default:
                this.convertFavorite(viewHolder, (Favorite) item, position);
                return;
        }
    }

    @Override
    public final void convertFavorite(ViewHolder3 viewHolder, Favorite favorite, int position) {
        switch(this.viewType) {
            case 0:
                // The base binding runs first, then the text view is overwritten with the
                // unknown-message string.
                super.convertFavorite(viewHolder, favorite, position);
                ((CCPTextView)viewHolder.getView(com.yuntongxun.plugin.favorite.R.id.text)).setText(AppContextHolder.getContext()
                        .getString(com.yuntongxun.plugin.common.R.string.comm_unknown_message));
                return;
            default:
                // Same order as mode 0, but the text view shows the favorite's stored content.
                super.convertFavorite(viewHolder, favorite, position);
                ((CCPTextView)viewHolder.getView(com.yuntongxun.plugin.favorite.R.id.text)).setText(favorite.getContent());
                return;
        }
    }
}
