/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a pushed message:
 * f id, m alias, i user account, r topic, q category, n notification part.
 */
package com.xiaomi.xmpush.thrift;

public class aj {
    public String f;
    public String i;
    public String m;
    public q n;
    public String q;
    public String r;
}
