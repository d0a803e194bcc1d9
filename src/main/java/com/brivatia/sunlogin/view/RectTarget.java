/*
 * Receiver of the rects that a scroll animation of a RemoteDesktopView steps through: the view
 * whose display rect each frame is copied into.
 */
package com.brivatia.sunlogin.view;

public final class RectTarget {
    public final RemoteDesktopView owner;

    public RectTarget(RemoteDesktopView owner) {
        this.owner = owner;
    }
}
