package com.yuntongxun.plugin.okhttp;

public final class R {
    private R() {}

    /*
     * Holds the resource id of the app name string. The class cannot be instantiated.
     */
    public static final class string {
        private string() {
        }

        public static int app_name = 2131886468;
    }
}
