/*
 * Supplies PostingThread objects without keeping any per-thread value, unlike a normal
 * ThreadLocal.
 */
package com.yuntongxun.ecsdk.core;

class PostingThreadLocal extends ThreadLocal<PostingThread> {

    // Every call hands out a fresh PostingThread
    @Override public PostingThread get() {
        return new PostingThread();
    }
}
