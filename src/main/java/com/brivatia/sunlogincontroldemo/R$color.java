/*
 * Maps each named color resource to the integer identifier that resource lookups take in place of
 * the color value itself. The fields are static but not final, so they are not compile-time
 * constants. They are read at run time and cannot serve as switch case labels.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$color {
    public static int CameraName = 2131099648;
    public static int bg_more_item_line = 2131099714;
    /**
     * This black is the color identifier 2131099717, while R$drawable.black is 2131231016. Passing
     * one where the other is expected names a different resource; gray, red, white and dark also
     * appear in both classes with different values.
     */
    public static int black = 2131099717;
    public static int c_666666 = 2131099798;
    public static int colorAccent = 2131099847;
    public static int colorPrimary = 2131099848;
    public static int colorPrimaryDark = 2131099849;
    public static int color_golden = 2131099854;
    public static int color_gray_normal = 2131099855;
    public static int color_white_normal = 2131099861;
    public static int dark = 2131100003;
    public static int desktop_menu_text_color = 2131100046;
    public static int g_content_color = 2131100148;
    public static int g_link_textcolor = 2131100149;
    public static int g_price_color = 2131100150;
    public static int g_text_textcolor1 = 2131100151;
    public static int g_text_textcolor2 = 2131100152;
    public static int g_text_textcolor3 = 2131100153;
    public static int g_titlebar_bg_color = 2131100154;
    public static int g_titlebar_bg_color1 = 2131100155;
    public static int g_titlebar_text_color = 2131100156;
    public static int g_titlebar_text_title_color = 2131100157;
    public static int g_titlebar_text_title_color2 = 2131100158;
    public static int getCaptch_clickable = 2131100160;
    public static int getCaptch_unclickable = 2131100161;
    public static int gray = 2131100162;
    public static int hostName = 2131100194;
    public static int paytype_client_wap_pressed_color = 2131101003;
    public static int red = 2131101037;
    public static int remotedesktop_optionbar_bg = 2131101046;
    public static int search = 2131101062;
    /**
     * Although its name starts with selector, this field is in the color class, so it must be
     * resolved as a color resource identifier.
     */
    public static int selector_remote_kebordctrl_textcolor = 2131101072;
    public static int translucence = 2131101179;
    public static int white = 2131101225;

    private R$color() {}
}
