/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): one configuration
 * item: d key, e value type (1 int, 2 long, 3 string, 4 boolean), f removal flag, then the value in
 * g, h, i or m.
 */
package com.xiaomi.xmpush.thrift;

public class p {
    public int d;
    public int e;
    public boolean f;
    public int g;
    public long h;
    public String i;
    public boolean m;
}
