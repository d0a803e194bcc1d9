/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a configuration
 * version sync; d holds the configurations (n).
 */
package com.xiaomi.xmpush.thrift;

import java.util.List;

public class ad {
    public List<n> d;
}
