package com.yuntongxun.plugin.push;

public final class R {
    private R() {}

    /*
     * Holds integer color resource ids for the push plugin package.
     */
    public static final class color {
        public static int colorAccent = 2131099847;
        public static int colorPrimary = 2131099848;
        public static int colorPrimaryDark = 2131099849;

        private color() {
        }
    }

    /*
     * Holds the launcher icon id that showNotification decodes as the large icon.
     */
    public static final class mipmap {
        public static int ytx_theme_icon_launcher = 0x7f0f00b0;

        private mipmap() {
        }
    }

    /*
     * Holds the app name string resource id for this package.
     */
    public static final class string {
        public static int app_name = 0x7f120184;

        private string() {
        }
    }
}
