/*
 * Holds DEFAULT_TYPE, which is 0. The static initializer runs once when the class loads, and also
 * builds a local list of hotspot name strings.
 */
package app.core;

import java.util.ArrayList;

public final class HotspotNameList {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("mobile");
        arrayList.add("16wifi");
        arrayList.add("cmcc");
        arrayList.add("360wifi");
        arrayList.add("androidap");
        arrayList.add("htcphone");
        arrayList.add("xiaomi");
        arrayList.add("lenovo");
        arrayList.add("macbook");
    }
}
