/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the configuration
 * of one kind (f_3) at version d, with its items (p) in e.
 */
package com.xiaomi.xmpush.thrift;

import java.util.List;

public class n {
    public int d;
    public List<p> e;
    public f f_3;
}
