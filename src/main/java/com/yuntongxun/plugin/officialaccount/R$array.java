/*
 * Holds array resource ids as static ints. The fields aren't final, so they are read at run time
 * rather than inlined, and they can't be switch case labels.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$array {
    public static int chat_menu = 2130903050;
    public static int chat_menu1 = 2130903051;
    public static int chat_menu2 = 2130903052;
    public static int chat_menu3 = 2130903053;
    public static int chat_menu4 = 2130903054;
    public static int chat_menu5 = 2130903055;
    public static int chat_menu6 = 2130903056;
    public static int chat_menu7 = 2130903057;
    public static int chat_menu8 = 2130903058;
    /**
     * Ids aren't contiguous: chat_menu8 is 2130903058 but circle_menu_first is 2130903060, so no
     * id may be computed from a neighbour's value.
     */
    public static int circle_menu_first = 2130903060;
    public static int circle_menu_forth = 2130903061;
    public static int circle_menu_second = 2130903062;
    public static int circle_menu_third = 2130903063;
    public static int emoji_code = 2130903068;
    public static int emoji_code_file = 2130903069;
    public static int group_join_model = 2130903074;
    public static int meeting_control = 2130903078;
    public static int meeting_tone_type = 2130903079;
    public static int meeting_type = 2130903080;
    public static int my_file_type = 2130903084;

    private R$array() {
    }
}
