/*
 * A TextureView that tells one OnTextureChangeCallback when its SurfaceTexture becomes available,
 * so the camera capture can restart on it.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public class ObservableTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Hears the view's SurfaceTexture. */
    public interface OnTextureChangeCallback {
        void onSurfaceTextureAvailable(SurfaceTexture texture);
    }

    private OnTextureChangeCallback mCallback;

    public ObservableTextureView(Context context) {
        this(context, null);
    }

    public ObservableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** The callback hears at once when the texture is already available. */
    public void setTextureChangeCallback(OnTextureChangeCallback callback) {
        mCallback = callback;
        if (callback != null && isAvailable()) {
            callback.onSurfaceTextureAvailable(getSurfaceTexture());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mCallback != null) {
            mCallback.onSurfaceTextureAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
