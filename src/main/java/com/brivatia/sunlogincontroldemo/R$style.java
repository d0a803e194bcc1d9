/*
 * Maps each style or theme name to the integer identifier used when applying it to an activity,
 * dialog or view. Capitalized names sort first, so AppTheme through Theme_NoBackground_fullScreen
 * precede the lowercase ones.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$style {
    public static int AppTheme = 2131951636;
    public static int CustomDialogTheme = 2131952012;
    public static int OrayImageButton = 2131952093;
    public static int Theme = 2131952359;
    /**
     * Theme and Theme_NoBackground_fullScreen are separate identifiers, 2131952359 and 2131952466.
     * Nothing in this class links the second to the first.
     */
    public static int Theme_NoBackground_fullScreen = 2131952466;
    public static int desktop_keyboard_fun_btn = 2131953044;
    public static int fragment_actionbar = 2131953047;
    public static int fragment_actionbar_rightbutton = 2131953048;
    public static int fragment_actionbar_title = 2131953049;
    public static int g_listitem_hostdesc_style = 2131953050;
    public static int g_listitem_hostname_style = 2131953051;
    public static int mouse_menu_line = 2131953057;
    public static int mouse_menu_text_linearlayout = 2131953058;
    public static int mouse_menu_textview_1 = 2131953059;
    public static int mouse_menu_textview_2 = 2131953060;
    public static int remote_desktop_menu_item = 2131953068;
    public static int smalltext = 2131953074;
    public static int smalltext_bold = 2131953075;
    public static int win_key_btn = 2131953086;

    private R$style() {}
}
