/*
 * A renderer that draws the video of one call or conference member into a view. The call
 * controller keeps one per key (call id or the self preview) and deletes it when the view goes.
 */
package com.yuntongxun.ecsdk.core.video;

public abstract class IRender {

    /** Stops drawing and lets go of the view and the frames held. */
    public abstract void delete();
}
