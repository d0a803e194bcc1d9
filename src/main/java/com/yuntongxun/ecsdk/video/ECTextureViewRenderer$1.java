/*
 * Passes renderer events to the view's listener and records the frame size the view should lay out
 * for after rotation. The view hands this object to its renderer at init. Each callback reads the
 * listener again through the static accessor, so a listener set or cleared later takes effect at
 * the next event.
 */
package com.yuntongxun.ecsdk.video;

import org.webrtc.RendererCommon;

class ECTextureViewRenderer$1 implements RendererCommon.RendererEvents {
    final ECTextureViewRenderer this$0;

    public ECTextureViewRenderer$1(ECTextureViewRenderer renderer) {
        this.this$0 = renderer;
    }

    @Override
    public void onFirstFrameRendered() {
        if (ECTextureViewRenderer.getListener(this.this$0) != null) {
            ECTextureViewRenderer.getListener(this.this$0).onFirstFrameRendered();
        }

    }

    @Override
    public void onFrameResolutionChanged(int frameWidth, int frameHeight, int rotation) {
        if (ECTextureViewRenderer.getListener(this.this$0) != null) {
            ECTextureViewRenderer.getListener(this.this$0).onFrameResolutionChanged(frameWidth, frameHeight, rotation);
        }

        // Width and height swap for frames rotated by 90 or 270 degrees
        final int rotatedWidth = rotation != 0 && rotation != 180 ? frameHeight : frameWidth;
        final int rotatedHeight = rotation == 0 || rotation == 180 ? frameHeight : frameWidth;
        // Work is posted to the main thread because the sizing code checks that thread; for
        // example, 640x480 at rotation 90 stores 480x640 and then asks for a new layout.
        ECTextureViewRenderer.postOrRunFor(this.this$0, () -> {
            ECTextureViewRenderer.setRotatedFrameWidth(this.this$0, rotatedWidth);
            ECTextureViewRenderer.setRotatedFrameHeight(this.this$0, rotatedHeight);
            ECTextureViewRenderer.updateSurfaceSizeFor(this.this$0);
            this.this$0.requestLayout();
        });
    }
}
