/*
 * Declares a callback for a long press on a picture.
 */
package app.core;

import android.content.Context;

public interface PictureLongClickListener3 {
    void onPictureLongClick(Context context, int position, String url, String PictureDomain,String imageLabel);

}
