/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the extra data of
 * a pushed message: d id, f alias, h pass-through flag, g notify type, i description, o_3 title,
 * n content, p payload.
 */
package com.xiaomi.xmpush.thrift;

import java.util.Map;

public class r {
    public String d;
    public String f;
    public int g;
    public int h;
    public String i;
    public String n;
    public String o_3;
    public Map<String, String> p;
}
