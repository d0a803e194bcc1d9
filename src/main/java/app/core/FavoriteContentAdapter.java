/*
 * Favorite list delegate for picture and video favorites, chosen by viewType: 0 shows videos (type
 * "5": the thumbnail, the server's "_thum" copy of the video, and the length from the userData
 * "duration" in the domain JSON), any other value shows pictures (type "2", and type "6", a picture
 * with text, whose content JSON holds the text and, when the favorite has no url, the picture's
 * url). The base binding runs first.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import org.json.JSONObject;

public final class FavoriteContentAdapter extends BaseFavoriteAdapter {
    public final int viewType;

    public FavoriteContentAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        search = false;
    }

    @Override
    public int getItemLayoutId() {
        return viewType == 0 ? R.layout.layout_favorite_video_body : R.layout.layout_favorite_image_body;
    }

    @Override
    public void bindItem(ViewHolder3 holder, Object item, int position) {
        Favorite favorite = (Favorite) item;
    }

    @Override
    public boolean isForViewType(Object item) {
        Favorite favorite = (Favorite) item;
        if (favorite == null) {
            return false;
        }
        if (viewType == 0) {
            return "5".equals(favorite.getType());
        }
        return "2".equals(favorite.getType()) || "6".equals(favorite.getType());
    }

    @Override
    public void convertFavorite(ViewHolder3 holder, Favorite favorite, int position) {
        super.convertFavorite(holder, favorite, position);
        if (viewType == 0) {
            ImageView thumb = holder.getView(R.id.video_iv);
            if (thumb != null && !TextUtils.isEmpty(favorite.getUrl())) {
                Glide.with(context).load(favorite.getUrl() + "_thum").centerCrop().into(thumb);
            }
            TextView duration = holder.getView(R.id.tv_time_duration);
            if (duration != null) {
                int seconds = 0;
                try {
                    String userData = new JSONObject(favorite.getDomain()).optString("userData");
                    seconds = new JSONObject(userData).optInt("duration");
                } catch (Exception e) {
                    // no length stored: the label stays empty
                }
                duration.setText(seconds > 0 ? RecordingManager.formatDuration(seconds) : "");
            }
            return;
        }
        String url = favorite.getUrl();
        String text = null;
        if ("6".equals(favorite.getType()) && !TextUtils.isEmpty(favorite.getContent())) {
            try {
                JSONObject content = new JSONObject(favorite.getContent());
                text = content.optString("content");
                if (TextUtils.isEmpty(url)) {
                    url = content.optString("url");
                }
            } catch (Exception e) {
                text = favorite.getContent();
            }
        }
        ImageView image = holder.getView(R.id.imageView);
        if (image != null && !TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).centerCrop().into(image);
        }
        TextView contentTv = holder.getView(R.id.content);
        if (contentTv != null) {
            contentTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            contentTv.setText(text);
        }
    }
}
