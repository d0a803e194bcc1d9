/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): a geofence
 * pushed to the app: d id, e name, f app id, g package name, h_2 creation time, i shape, m centre
 * and n radius in metres (circles), o_3 corner points (polygons), p the map provider whose
 * coordinates the points use.
 */
package com.xiaomi.xmpush.thrift;

import java.util.ArrayList;
import java.util.List;

public class j {
    public enum Shape {
        Circle,
        Polygon
    }

    public enum Provider {
        WGS84,
        GMAP,
        BAIDU,
        AMAP
    }

    public String d;
    public String e;
    public long f;
    public String g;
    public long h_2;
    public Shape i = Shape.Circle;
    public l m;
    public double n;
    public List<l> o_3 = new ArrayList<>();
    public Provider p = Provider.WGS84;
}
