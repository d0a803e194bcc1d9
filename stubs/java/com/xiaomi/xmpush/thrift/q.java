/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the notification
 * part of a message; g is the notify type.
 */
package com.xiaomi.xmpush.thrift;

public class q {
    public int g;
}
