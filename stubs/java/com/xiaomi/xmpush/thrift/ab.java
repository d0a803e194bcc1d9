/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a push message
 * container; d holds its encoded payload.
 */
package com.xiaomi.xmpush.thrift;

public class ab {
    public byte[] d;
}
