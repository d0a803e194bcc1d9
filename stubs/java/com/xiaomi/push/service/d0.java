/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the job that
 * handles one received push message container.
 */
package com.xiaomi.push.service;

import com.xiaomi.xmpush.thrift.ab;

public class d0 extends XMPushService.h {
    public final XMPushService d;
    public final ab e;

    public d0(XMPushService service, ab container, boolean encrypted, boolean fromGeofence, boolean expired) {
        super(4);
        this.d = service;
        this.e = container;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return "handle a message";
    }
}
