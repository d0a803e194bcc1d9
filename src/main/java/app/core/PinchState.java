/*
 * Two-finger gesture state of a RemoteDesktopView: where both fingers went down, the bands their
 * separation must stay in for a parallel drag, their current positions, the last separation, the
 * averaged movement that becomes wheel events, and the flags for a running pinch (scaling) and
 * for a drag that already sent wheel events (moved).
 */
package app.core;

import com.brivatia.sunlogin.view.RemoteDesktopView;

public final class PinchState {
    public RemoteDesktopView view;
    public boolean scaling;
    public boolean moved;
    public float downX0, downX1, downY0, downY1;
    public float x0, x1, y0, y1;
    public float minDx, maxDx, minDy, maxDy;
    public float dx, dy;
    public float avgXDown, avgYDown;
    public float moveX, moveY;
}
