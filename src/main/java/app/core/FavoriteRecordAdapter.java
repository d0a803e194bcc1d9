/*
 * Favorite list delegate for saved chat records (type "7" whose domain carries customtype=501, a
 * merged-messages record): the record's title, the favorite's content, shows in the body. The base
 * binding runs first.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteRecordAdapter extends BaseFavoriteAdapter {

    public FavoriteRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_favorite_multi_body;
    }

    @Override
    public void bindItem(ViewHolder3 holder, Object item, int position) {
        Favorite favorite = (Favorite) item;
    }

    @Override
    public boolean isForViewType(Object item) {
        Favorite favorite = (Favorite) item;
        return favorite != null && "7".equals(favorite.getType()) && favorite.getDomain() != null
                && favorite.getDomain().contains("customtype=501");
    }

    @Override
    public void convertFavorite(ViewHolder3 holder, Favorite favorite, int position) {
        super.convertFavorite(holder, favorite, position);
        TextView content = holder.getView(R.id.content_tv);
        if (content != null) {
            content.setText(favorite.getContent());
        }
    }
}
