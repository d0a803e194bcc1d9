/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a map
 * position of a geofence: d longitude, e latitude.
 */
package com.xiaomi.xmpush.thrift;

public class l {
    public double d;
    public double e;
}
