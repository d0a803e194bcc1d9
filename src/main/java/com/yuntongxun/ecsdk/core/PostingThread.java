/*
 * The posting state of one thread of the core's event bus: the events waiting on that thread and
 * whether it is delivering now (so events posted from a subscriber wait their turn).
 */
package com.yuntongxun.ecsdk.core;

import java.util.ArrayDeque;
import java.util.Queue;

class PostingThread {
    final Queue<Object> eventQueue = new ArrayDeque<>();
    boolean isPosting;
}
