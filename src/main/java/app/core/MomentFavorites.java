package app.core;

import android.content.Context;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

/**
 * Adds parts of a moment to the favorites.
 */
public interface MomentFavorites {
    /* Adds the moment's text content to the favorites */
    void favoriteContent(Context context, Moment moment);
    /* Adds the moment's picture at the given index to the favorites */
    void favoritePicture(Context context, Moment moment, int index);
    /* Adds the moment's link to the favorites */
    void favoriteUrl(Context context, Moment moment);
    /* Adds the moment's video to the favorites */
    void favoriteSight(Context context, Moment moment);
}
