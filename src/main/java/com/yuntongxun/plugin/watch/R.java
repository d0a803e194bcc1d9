package com.yuntongxun.plugin.watch;

public final class R {
    private R() {}

    /*
     * Holds the watch plugin's color resource IDs as static int fields, and the private constructor
     * blocks instantiation.
     */
    public static final class color {
       public static int colorAccent = 2131099847;
       public static int colorPrimary = 2131099848;
       public static int colorPrimaryDark = 2131099849;

       private color() {
       }
    }

    /*
     * Holds the watch plugin's string resource ID as a static int field.
     */
    public static final class string {
       public static int app_name = 2131886468;

       private string() {
       }
    }
}
