/*
 * Color resource IDs for this package. VideoShowFullActivity's black comes from the common
 * package's R$color, a separate class with the same simple name. A bare R$color inside this
 * package resolves to this table, so that reference has to be fully qualified.
 */
package com.yuntongxun.plugin.circle;

public final class R$color
{

    public static int ccp_pref_summary = 2131099843;
    public static int moment_divider_color = 2131100924;
    public static int moment_praise_name_color = 2131100925;
    public static int moment_publish_department_color = 2131100926;
    public static int moment_publish_name_color = 2131100927;
    public static int name_selector_color = 2131100989;
    public static int picker_bg_floder_press = 2131101004;
    public static int picker_default_text_color = 2131101005;
    public static int picker_floder_name_color_selector = 2131101006;
    public static int tab_text_color = 2131101089;
    public static int ytx_photo_mask = 2131101365;

    private R$color()
    {
    }
}
