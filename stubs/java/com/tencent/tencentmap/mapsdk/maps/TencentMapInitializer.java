/*
 * Stand-in for the map SDK's privacy switch (the map engine can't run here). It only records
 * whether the user agreed, so the map stand-in can be asked what the app has set.
 */
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
