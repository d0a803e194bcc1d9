/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the result of a
 * command (register, set alias, ...): d command, e result code, f reason, g arguments, h category.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    public String d;
    public long e;
    public String f;
    public List<String> g;
    public String h;
}
