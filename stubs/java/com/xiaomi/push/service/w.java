/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): decoding of a
 * stored message container.
 */
package com.xiaomi.push.service;

import com.xiaomi.xmpush.thrift.ab;

public class w {
    /** The container held in the bytes; the stand-in keeps the bytes as they are. */
    public static ab c(byte[] bytes) {
        ab container = new ab();
        container.d = bytes;
        return container;
    }
}
