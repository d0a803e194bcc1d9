/*
 * Maps each layout name to the integer identifier that inflation calls take to build a view
 * hierarchy. As in the other resource classes, its fields are non-final statics read at run time.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$layout {
    public static int activity_main = 2131492983;
    public static int activity_remote_desktop = 2131493034;
    public static int android_control_pop = 2131493101;
    public static int android_view_pop = 2131493102;
    public static int desktop_keyboard_base = 2131493259;
    public static int desktop_keyboard_ctrl = 2131493260;
    public static int desktop_keyboard_fun = 2131493261;
    public static int dialog_check = 2131493279;
    public static int dialog_loading_view = 2131493294;
    public static int motionsetting = 2131493633;
    public static int mouse_menu = 2131493634;
    /**
     * The mouse_menu_*_line entries sort as first, five, four, second, six, third. Values such as
     * 2131493635 for first and 2131493636 for five therefore do not follow line order.
     */
    public static int mouse_menu_first_line = 2131493635;
    public static int mouse_menu_five_line = 2131493636;
    public static int mouse_menu_four_line = 2131493637;
    public static int mouse_menu_second_line = 2131493638;
    public static int mouse_menu_six_line = 2131493639;
    public static int mouse_menu_third_line = 2131493640;
    public static int operation = 2131493716;
    public static int remote_conversation = 2131493777;
    public static int remote_desktop_conversation_item = 2131493778;
    public static int remote_menu = 2131493779;
    public static int remote_menu_control = 2131493780;
    public static int remote_menu_watch = 2131493781;

    private R$layout() {}
}
