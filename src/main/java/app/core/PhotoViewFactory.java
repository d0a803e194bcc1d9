/*
 * Creates a PhotoViewHandler for a context and sets its mListener field directly, so the listener
 * is already in place when the handler is returned.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.view.photoview.PhotoViewListener;

public final class PhotoViewFactory {

    public static PhotoViewHandler createPhotoView(Context context, PhotoViewListener listener) {
        PhotoViewHandler handler = new PhotoViewHandler(context);
        handler.mListener = listener;
        return handler;
    }
}
