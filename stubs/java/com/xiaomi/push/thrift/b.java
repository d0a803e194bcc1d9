/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): one statistics
 * event of the push channel. q records which optional fields are set.
 */
package com.xiaomi.push.thrift;

import java.util.BitSet;

public class b {
    public byte d;
    public int e;
    public int f;
    public String g;
    public String h;
    public String i;
    public String m;
    public String n;
    public int o_3;
    public int p;
    public final BitSet q = new BitSet(6);

    /** Sets the event type. */
    public b a(int type) {
        this.e = type;
        this.q.set(1, true);
        return this;
    }
}
