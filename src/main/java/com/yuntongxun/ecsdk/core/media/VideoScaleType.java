/*
 * Maps the SDK's three video scaling modes onto WebRTC renderer scaling types, and turns an
 * integer back into a mode; ASPECT_FIT is the fallback in both directions.
 */
package com.yuntongxun.ecsdk.core.media;

import org.webrtc.RendererCommon;

public enum VideoScaleType {
    ASPECT_FIT,
    ASPECT_FILL,
    ASPECT_BALANCED;

    public static RendererCommon.ScalingType convertToWebRtcScaleType(VideoScaleType videoScaleType) {
        RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        switch (videoScaleType) {
            case ASPECT_FILL:
                return RendererCommon.ScalingType.SCALE_ASPECT_FILL;
            case ASPECT_BALANCED:
                return RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
            default:
                return scalingType;
        }
    }

    public static VideoScaleType fromInt(int value) {
        // Compares against declaration ordinals, so 0, 1 and 2 give FIT, FILL and BALANCED, and
        // any other value, such as -1 or 3, gives ASPECT_FIT.
        return value == ASPECT_FIT.ordinal() ? ASPECT_FIT : value == ASPECT_FILL.ordinal() ? ASPECT_FILL : value == ASPECT_BALANCED.ordinal() ? ASPECT_BALANCED : ASPECT_FIT;
    }
}
