/*
 * Lazily created singleton holding a LinkedList of InstanceHolder items. The queue is built when
 * InstanceHolder is first initialized, which the JVM does once and thread-safely.
 */
package app.core;

import java.util.LinkedList;

public final class PendingQueue {
    public LinkedList<InstanceHolder> items;

    public static final class InstanceHolder {
        public static final PendingQueue INSTANCE;
        public com.xiaomi.push.thrift.b thriftConfig;

        static {
            PendingQueue queue = new PendingQueue();
            queue.items = new LinkedList<>();
            INSTANCE = queue;
        }
    }
}
