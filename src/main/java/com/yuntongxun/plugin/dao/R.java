package com.yuntongxun.plugin.dao;

public final class R {
    private R() {}

    /*
     * Holds one integer resource id, read by field name.
     */
    public static final class string {
        public static int app_name = 0x7f120184;

        private string() {
        }
    }
}
