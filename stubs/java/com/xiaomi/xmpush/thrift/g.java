/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the value types of
 * a configuration item.
 */
package com.xiaomi.xmpush.thrift;

public enum g {
    INT, LONG, STRING, BOOLEAN
}
