/*
 * Holds color resource ids as static ints in a class that can't be instantiated. Each value is an
 * id, not a color. It must go through a lookup such as ContextCompat.getColor to get the ARGB int;
 * passed straight to a method like TextView.setTextColor, the id's own bits would be used as the
 * color. The fields are not final, so they are read at run time and can't be switch case labels.
 * Values ascend in byte order of the names.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$color {
    /**
     * action_bar_tittle_color and actionbar_devider_color are separate resources. '_' sorts before
     * 'b', so the first takes 2131099680.
     */
    public static int action_bar_tittle_color = 2131099680;
    public static int actionbar_devider_color = 2131099681;
    public static int album_ui_bg = 2131099687;
    public static int background_dark = 2131099696;
    public static int bg_bottom_tip = 2131099709;
    public static int bg_warning = 2131099715;
    public static int black = 2131099717;
    public static int blue = 2131099720;
    public static int blue01 = 2131099721;
    public static int blue04 = 2131099722;
    public static int blue13 = 2131099723;
    public static int bottom_notepad_panel_bg = 2131099730;
    public static int bright_foreground_light = 2131099774;
    public static int bright_foreground_light_disabled = 2131099775;
    /**
     * bule14 and bule15 are found only under these exact names. They sit after
     * bright_foreground_light_disabled because 'u' sorts after 'r'.
     */
    public static int bule14 = 2131099781;
    public static int bule15 = 2131099782;
    public static int ccp_list_textcolor_time = 2131099842;
    public static int ccp_pref_summary = 2131099843;
    public static int chatroom_user_displayname_color = 2131099844;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark are three ids in a row. The longer name
     * colorPrimaryDark sorts right after its prefix colorPrimary.
     */
    public static int colorAccent = 2131099847;
    public static int colorPrimary = 2131099848;
    public static int colorPrimaryDark = 2131099849;
    public static int devideline_listview = 2131100047;
    public static int dialog_background = 2131100048;
    public static int dialog_btn_normal = 2131100049;
    public static int dialog_btn_press = 2131100050;
    public static int dialog_item_press = 2131100052;
    public static int dialog_title_color = 2131100054;
    public static int dialog_transparent = 2131100055;
    public static int fav_click_color = 2131100073;
    public static int footer_text_color = 2131100143;
    public static int forgetpwd = 2131100146;
    public static int form_hint_text_color = 2131100147;
    /**
     * gray01 to gray09 happen to be consecutive, 2131100163 to 2131100171. Gaps elsewhere, such as
     * green05 at 2131100180 and green_text at 2131100182, mean no id should be derived by
     * arithmetic.
     */
    public static int gray01 = 2131100163;
    public static int gray02 = 2131100164;
    public static int gray03 = 2131100165;
    public static int gray04 = 2131100166;
    public static int gray05 = 2131100167;
    public static int gray06 = 2131100168;
    public static int gray07 = 2131100169;
    public static int gray08 = 2131100170;
    public static int gray09 = 2131100171;
    public static int green01 = 2131100176;
    public static int green02 = 2131100177;
    public static int green03 = 2131100178;
    public static int green04 = 2131100179;
    public static int green05 = 2131100180;
    public static int green_text = 2131100182;
    public static int hint_text_color = 2131100191;
    public static int last_msg_tv_color = 2131100226;
    public static int launcher_tab_text_color = 2131100228;
    public static int launcher_tab_text_color_press = 2131100229;
    public static int light_text_color = 2131100248;
    public static int lightgrey = 2131100250;
    public static int list_divider = 2131100286;
    public static int lucen = 2131100308;
    public static int menu_pressed_color = 2131100914;
    public static int normal_sub_text_color = 2131100993;
    public static int normal_text_color = 2131100994;
    public static int official_info_nubmer = 2131100998;
    public static int official_info_user = 2131100999;
    public static int pa_item_bg = 2131101002;
    public static int progress_horizontal_green = 2131101025;
    /**
     * Byte order explains this run: red, red01, red02, redViolet01, redViolet02, then
     * red_btn_color_normal. A prefix sorts first, digits sort before uppercase letters, and
     * uppercase sorts before '_'.
     */
    public static int red = 2131101037;
    public static int red01 = 2131101038;
    public static int red02 = 2131101039;
    public static int redViolet01 = 2131101040;
    public static int redViolet02 = 2131101041;
    public static int red_btn_color_normal = 2131101042;
    public static int sign_mood_nomal = 2131101075;
    public static int sign_mood_nomal_0 = 2131101076;
    public static int sign_mood_selected = 2131101077;
    public static int small_line_color = 2131101078;
    public static int tab_text_color = 2131101089;
    public static int text_content = 2131101106;
    public static int text_desc = 2131101108;
    public static int text_disabled = 2131101109;
    public static int text_title = 2131101159;
    public static int text_warning = 2131101164;
    /**
     * translucent01 and translucent02 precede transparent because 'l' sorts before 'p'. All three
     * are distinct resources.
     */
    public static int translucent01 = 2131101180;
    public static int translucent02 = 2131101181;
    public static int transparent = 2131101182;
    public static int violet01 = 2131101213;
    public static int violet02 = 2131101214;
    public static int violet03 = 2131101215;
    public static int violet04 = 2131101216;
    public static int yellow01 = 2131101236;
    public static int yellow02 = 2131101237;
    public static int yellowGreen01 = 2131101238;
    public static int yellowGreen02 = 2131101239;

    private R$color() {
    }
}
