/*
 * Paints an action bar container's background by delegating to the container's own drawables, and
 * gives it a matching outline.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * 操作栏背景 Drawable
 */
public final class ActionBarBackgroundDrawable extends Drawable {

    // 操作栏容器
    public final ActionBarContainer action;

    public ActionBarBackgroundDrawable(ActionBarContainer action) {
        this.action = action;
    }

    /**
     * 绘制操作栏
     */
    @Override
    public void draw(Canvas canvas) {
        // When action.n is set, only action.m is drawn; otherwise action.h is drawn first and
        // action.i on top of it, the latter only when action.o is set. Null drawables are skipped.
        if (action.n) {
            if (action.m != null) {
                action.m.draw(canvas);
            }
        } else {
            if (action.h != null) {
                action.h.draw(canvas);
            }
            if (action.i != null && action.o) {
                action.i.draw(canvas);
            }
        }
    }

    /**
     * 设置透明度
     */
    @Override
    public void setAlpha(int alpha) {
        // Empty
    }

    /**
     * 设置颜色过滤器
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Empty
    }

    /**
     * 获取透明度
     */
    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN, so no opacity is promised.
        return 0;
    }

    /**
     * 获取轮廓
     */
    @Override
    public void getOutline(Outline outline) {
        // Follows the same choice as draw, but never takes the outline from action.i.
        if (action.n) {
            if (action.m != null) {
                action.m.getOutline(outline);
            }
        } else {
            if (action.h != null) {
                action.h.getOutline(outline);
            }
        }
    }
}
