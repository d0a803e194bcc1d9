/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a configuration
 * update; d holds its items (p).
 */
package com.xiaomi.xmpush.thrift;

import java.util.List;

public class ac {
    public List<p> d;
}
