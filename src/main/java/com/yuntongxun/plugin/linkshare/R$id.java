/*
 * View id constants that the link-sharing screens pass to findViewById; the private constructor
 * stops the class from being instantiated.
 */
package com.yuntongxun.plugin.linkshare;

public final class R$id {
    public static int container = 2131297397;
    public static int getInfoBtn = 2131298044;
    public static int input_url_layout = 2131298301;
    public static int scan = 2131299707;
    public static int share_url_desc = 2131299840;
    public static int share_url_img = 2131299841;
    public static int share_url_title = 2131299842;
    public static int urlTitleYv = 2131300651;
    public static int url_description = 2131300653;
    public static int url_et = 2131300654;
    public static int url_title = 2131300656;
    public static int ytx_share_content_ll = 2131301242;

    private R$id() {
    }
}
