/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a message handed to
 * the app's receiver.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;

public class MiPushMessage implements Serializable {
    public String d;
    public int e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String m;
    public String n;
    public boolean o;
    public int p;
    public int q;
    public String r;
    public final HashMap<String, String> s = new HashMap<>();
}
