/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a
 * notification between the push client and the push service (the SDK's XmPushActionNotification):
 * f its id, h its type (e.g. "geo_reg_result"), q its binary payload, set through a(byte[]).
 */
package com.xiaomi.xmpush.thrift;

import java.nio.ByteBuffer;

public class ae {
    public String f;
    public String h;
    public ByteBuffer q;
    public boolean requireAck;

    public ae() {
    }

    public ae(String id, boolean requireAck) {
        this.f = id;
        this.requireAck = requireAck;
    }

    public ae a(byte[] payload) {
        this.q = payload == null ? null : ByteBuffer.wrap(payload);
        return this;
    }
}
