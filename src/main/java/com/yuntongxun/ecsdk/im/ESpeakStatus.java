/*
 * Speaking right of a group member.
 */
package com.yuntongxun.ecsdk.im;

public enum ESpeakStatus {
    PROHIBIT_SPEAK, ENABLE_SPEAK;

    /** The value the engine takes: 1 forbids speaking, 2 allows it. */
    public int getOperation() {
        return ordinal() + 1;
    }
}
