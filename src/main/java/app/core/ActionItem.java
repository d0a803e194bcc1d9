/*
 * One entry of the moment's praise/comment popup: its icon (loaded from the resource id with the
 * given context) and its title. CommentPopupWindow changes the praise entry's title between like
 * and cancel-like as the moment's state changes.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(int drawableId, CharSequence title, Context context) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
