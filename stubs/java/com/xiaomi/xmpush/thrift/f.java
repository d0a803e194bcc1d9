/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the kinds of
 * online configuration; d is the name used in preference keys.
 */
package com.xiaomi.xmpush.thrift;

public enum f {
    MISC_CONFIG("1"),
    PLUGIN_CONFIG("2");

    public final String d;

    f(String value) {
        this.d = value;
    }
}
