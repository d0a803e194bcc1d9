/*
 * Maps each string resource name to the integer identifier that text lookups take. The identifier
 * selects an entry, while the text returned comes from the resources active at run time, so one
 * field can yield different wording per locale. Fields are static and not final, so they cannot
 * serve as switch case labels.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$string {
    public static int black_screen = 2131886562;
    /**
     * Several comm_ messages come in state pairs, such as comm_sound_off at 2131886881 and
     * comm_sound_on at 2131886882. Callers choose which one of the pair to show.
     */
    public static int comm_screen_lock_removed = 2131886863;
    public static int comm_screen_locked = 2131886864;
    public static int comm_screen_switch = 2131886865;
    public static int comm_sound_off = 2131886881;
    public static int comm_sound_on = 2131886882;
    public static int comm_turn_off_screen_rotation = 2131886902;
    public static int comm_turn_off_virtual_mouse = 2131886904;
    public static int comm_turn_on_screen_rotation = 2131886905;
    public static int comm_turn_on_virtual_mouse = 2131886906;
    public static int down_menu = 2131887263;
    public static int end_remote = 2131887288;
    public static int local_keyboard = 2131887751;
    public static int recording = 2131888334;
    public static int remote_android_screen_rotation = 2131888348;
    public static int remote_exit_control = 2131888350;
    public static int remotedesktop_tools_screen_recorder = 2131888351;
    public static int remotedesktop_tools_stop_screen_recorder = 2131888352;
    /**
     * restart and restart_sended, like shutdown and shutdown_sended, are adjacent but separate
     * identifiers, for example 2131888360 and 2131888361.
     */
    public static int restart = 2131888360;
    public static int restart_sended = 2131888361;
    public static int screen_switching = 2131888421;
    /**
     * The screenrecord_ and screenshot_ groups each have infos, place and place_internal_storage
     * entries. screenrecord_sdk_limit has no screenshot counterpart in this class.
     */
    public static int screenrecord_infos = 2131888433;
    public static int screenrecord_place = 2131888434;
    public static int screenrecord_place_internal_storage = 2131888435;
    public static int screenrecord_sdk_limit = 2131888436;
    public static int screenshot = 2131888437;
    public static int screenshot_infos = 2131888438;
    public static int screenshot_place = 2131888439;
    public static int screenshot_place_internal_storage = 2131888440;
    public static int shutdown = 2131888501;
    public static int shutdown_sended = 2131888502;
    public static int start_screen_recorder = 2131888537;
    public static int stop_screen_recorder = 2131888540;
    /**
     * The sun_ entries hold consecutive values from 2131888914 to 2131888935, and sunfl_close
     * follows at 2131888936.
     */
    public static int sun_back_desktop = 2131888914;
    public static int sun_choose_remote_session = 2131888915;
    public static int sun_close_window = 2131888916;
    public static int sun_cut = 2131888917;
    public static int sun_disconnect = 2131888918;
    public static int sun_explorer = 2131888919;
    public static int sun_gesture_guide = 2131888920;
    public static int sun_lock_desktop = 2131888921;
    public static int sun_lock_system = 2131888922;
    public static int sun_open_sound = 2131888923;
    public static int sun_reboot_host = 2131888924;
    public static int sun_run = 2131888925;
    public static int sun_select_all = 2131888926;
    public static int sun_show_desktop = 2131888927;
    public static int sun_start_menu = 2131888928;
    public static int sun_switch_remote_session = 2131888929;
    public static int sun_switch_screen = 2131888930;
    public static int sun_switch_window = 2131888931;
    public static int sun_switching_screen = 2131888932;
    public static int sun_switching_session = 2131888933;
    public static int sun_task_manager = 2131888934;
    public static int sun_window_screenshot = 2131888935;
    public static int sunfl_close = 2131888936;
    public static int switch_horizontal_screen = 2131888938;
    public static int switch_vertical_screen = 2131888939;
    /**
     * Values jump here from 2131888939 to 2131889234, so these identifiers do not form a compact
     * range that could index a table of strings.
     */
    public static int up_menu = 2131889234;
    public static int volume_minus = 2131889325;
    public static int volume_plus = 2131889326;

    private R$string() {}
}
