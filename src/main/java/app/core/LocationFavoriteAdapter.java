/*
 * Shows location favorites: isForViewType claims only favorites whose type is "8". convertFavorite
 * runs the shared binding, then shows the "content" field from the favorite's domain JSON.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import org.json.JSONObject;

public final class LocationFavoriteAdapter extends BaseFavoriteAdapter {
    public LocationFavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.activity_favorite_location_play;
    }

    @Override
    public final void bindItem(ViewHolder3 holder, Object item, int pos) {
        Favorite fav = (Favorite) item;
    }

    @Override
    public final boolean isForViewType(Object item) {
        Favorite fav = (Favorite) item;
        return fav != null && "8".equals(fav.getType());
    }

    @Override
    public final void convertFavorite(ViewHolder3 holder, Favorite fav, int pos) {
        super.convertFavorite(holder, fav, pos);
        TextView text = (TextView) holder.getView(R.id.locationTv);
        String content = "";
        // If the domain is not valid JSON or lacks "content", the error is logged and the text is
        // set to an empty string, so no earlier item's text stays shown.
        try {
            content = new JSONObject(fav.getDomain()).getString("content");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        text.setText(content);
    }
}
