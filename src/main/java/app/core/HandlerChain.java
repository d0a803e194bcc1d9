package app.core;

import com.facebook.soloader.SoSource;

/**
 * Tries stored handlers one after another for an UnsatisfiedLinkError.
 */
public final class HandlerChain implements LinkErrorHandler {

    public final Object[] handlers;
    /**
     * count persists between calls, so a later handle call resumes after the last handler tried
     * and never repeats one.
     */
    public int count;

    public HandlerChain(LinkErrorHandler... handlerArray) {
        super();
        this.handlers = handlerArray;
        this.count = 0;
    }

    public HandlerChain() {
        super();
        this.handlers = new Object[256];
    }

    public void add(androidx.constraintlayout.core.b handlernew) {
        int index = this.count;
        Object[] items = this.handlers;
        // When the array is full, add quietly drops the handler.
        if (index < items.length) {
            items[index] = handlernew;
            index++;
            this.count = index;
        }
    }

    @Override
    public boolean handle(UnsatisfiedLinkError error, SoSource[] sources) {
        int index;
        Object[] handlerObjects;
        do {
            index = this.count;
            handlerObjects = this.handlers;
            // Worked case: with count 0, handler 0 returns false and handler 1 returns true, so
            // count becomes 2 and true is returned.
            if (index >= 6 || index >= handlerObjects.length) return false;
            this.count = index + 1;
        } while(!((LinkErrorHandler)handlerObjects[index]).handle(error, sources));
        return true;
    }
}
