/*
 * Unread badge that can be dragged away (DraggableManager) when dragging is enabled; the
 * listener set with setOnDragCompeteListener runs when it is dragged off.
 */
package com.yuntongxun.plugin.common.view.draggable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.DraggableSettleTask;

public class DraggableFlagView extends AppCompatTextView {
    DraggableManager.OnDragCompleteListener mDragCompleteListener;
    private boolean mEnableDraggable = true;

    public DraggableFlagView(Context context) {
        super(context);
    }

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableDraggable(boolean enable) {
        mEnableDraggable = enable;
    }

    public void setOnDragCompeteListener(DraggableManager.OnDragCompleteListener listener) {
        mDragCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableDraggable || getVisibility() != VISIBLE && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        DraggableManager manager = DraggableManager.getInstance();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                manager.startDrag(this, event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_MOVE:
                manager.moveDrag(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                post(new DraggableSettleTask(manager, event.getRawX(), event.getRawY(), this));
                return true;
            default:
                return true;
        }
    }
}
