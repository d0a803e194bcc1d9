/*
 * Tracks a sticker view's on-screen frame and a dismissed flag, and forwards remove, show and
 * dismiss events to an optional listener. getFrame computes the frame once and caches it.
 * onDismiss clears that cache, so the next getFrame call recomputes it from the view's current
 * position and scale. dismiss acts only while the flag is set; it clears the flag and goes through
 * onDismiss.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import me.minetsh.imaging.view.IMGStickerView;

public final class StickerOperationHelper<StickerView extends View & ViewAnimatable> implements StickerOperation, StickerOperation.Listener {
    public boolean dismissed;
    public RectF frame;
    public StickerOperation.Listener listener;
    public IMGStickerView stickerView;

    @Override
    public final boolean onRemove(IMGStickerView iMGStickerView) {
        StickerOperation.Listener listener = this.listener;
        // Without a listener, the removal is reported as not handled.
        return listener != null && listener.onRemove(iMGStickerView);
    }

    @Override
    public final void onShow(IMGStickerView iMGStickerView) {
        iMGStickerView.invalidate();
        StickerOperation.Listener listener = this.listener;
        if (listener != null) {
            listener.onShow(iMGStickerView);
        }
    }

    @Override
    public final void onDismiss(IMGStickerView iMGStickerView) {
        this.frame = null;
        iMGStickerView.invalidate();
        StickerOperation.Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss(iMGStickerView);
        }
    }

    @Override
    public final void clearListener() {
        this.listener = null;
    }

    @Override
    public final boolean dismiss() {
        // Returns false with no side effects when the flag is clear, so repeated calls run
        // onDismiss only once.
        if (!this.dismissed) {
            return false;
        }
        this.dismissed = false;
        onDismiss(this.stickerView);
        return true;
    }

    @Override
    public final RectF getFrame() {
        float pivotX;
        float pivotY;
        View stickerview = this.stickerView;
        if (this.frame == null) {
            // Starts from the view's local size, translates by its x and y, then scales about the
            // pivot in parent coordinates. For example, a 100x50 view at (10,20) with a centre
            // pivot and scale 2 maps to (-40,-5,160,95).
            this.frame = new RectF(0.0f, 0.0f, stickerview.getWidth(), stickerview.getHeight());
            pivotX = stickerview.getX() + stickerview.getPivotX();
            pivotY = stickerview.getY() + stickerview.getPivotY();
            Matrix matrix = new Matrix();
            matrix.setTranslate(stickerview.getX(), stickerview.getY());
            matrix.postScale(stickerview.getScaleX(), stickerview.getScaleY(), pivotX, pivotY);
            matrix.mapRect(this.frame);
        }
        return this.frame;
    }

    @Override
    public final boolean isEditable() {
        throw null;
    }
}
