/*
 * Forwards accessibility touch-exploration state changes to a TouchExplorationListener, one call
 * per change.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationDelegate implements
    AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * 代理 接收者
     */
    public final TouchExplorationListener delegate;

    /**
     * 创建 触摸事件监听器
     *
     * @param delegate 接收者
     */
    public TouchExplorationDelegate(TouchExplorationListener delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * Equality and hashing follow the wrapped listener, so two wrappers around the same listener
     * are equal. This lets a newly built wrapper match one registered earlier when it is looked up
     * or removed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationDelegate)) {
            return false;
        }
        TouchExplorationDelegate other = (TouchExplorationDelegate) o;
        return this.delegate.equals(other.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        this.delegate.onTouchExplorationStateChanged(z);
    }
}
