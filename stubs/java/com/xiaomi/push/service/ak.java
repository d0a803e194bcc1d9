/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the registry of
 * bound clients. b is one client binding: o_3 holds its listeners, b its user id, h its session.
 */
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class ak {
    public static class b {
        public final List<Object> o_3 = new ArrayList<>();
        public String b;
        public String h;
    }
}
