/*
 * Favorite list delegate for voice favorites (type "4"): the voice card shows the clip's length in
 * seconds (e.g. 12"). The base binding runs first.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteCardAdapter extends BaseFavoriteAdapter {

    public FavoriteCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_favorite_voice_body;
    }

    @Override
    public void bindItem(ViewHolder3 holder, Object item, int position) {
        Favorite favorite = (Favorite) item;
    }

    @Override
    public boolean isForViewType(Object item) {
        Favorite favorite = (Favorite) item;
        return favorite != null && "4".equals(favorite.getType());
    }

    @Override
    public void convertFavorite(ViewHolder3 holder, Favorite favorite, int position) {
        super.convertFavorite(holder, favorite, position);
        TextView length = holder.getView(R.id.voiceLengthTv);
        if (length != null) {
            length.setText(Math.max(favorite.getLength(), 0) + "\"");
        }
    }
}
