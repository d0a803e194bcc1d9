/*
 * String resource ids for the link-sharing screens, such as the title, input hints and toasts;
 * callers resolve them with getString, and the private constructor blocks instances.
 */
package com.yuntongxun.plugin.linkshare;

public final class R$string {
    public static int app_name = 2131886468;
    public static int preview = 2131888295;
    public static int str_auto_extraction = 2131888566;
    public static int str_content_description = 2131888582;
    public static int str_link_address = 2131888713;
    public static int str_title = 2131888844;
    public static int str_wait_for_url = 2131888862;
    public static int tip_extract_url = 2131889006;
    public static int tip_input_url = 2131889020;
    public static int main_plug_share_link = 2131887907;

    private R$string() {
    }
}
