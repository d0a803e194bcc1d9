/*
 * Holds layout resource ids as static, non-final ints. setContentView or LayoutInflater.inflate
 * take one of these to build a view tree, whose views are then found by R$id values. Values ascend
 * in byte order of the names.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$layout {
    /**
     * The leading '_' puts _official_account_main_msg_item and its voice variant first. They are
     * separate layouts from official_account_main_msg_item (2131493708) and
     * official_account_main_msg_voice_item (2131493709).
     */
    public static int _official_account_main_msg_item = 2131492864;
    public static int _official_account_main_msg_voice_item = 2131492865;
    public static int activity_official_account_info = 2131493012;
    public static int activity_official_account_list = 2131493013;
    public static int activity_official_mainmsg_list = 2131493014;
    public static int activity_search = 2131493037;
    public static int ccp_webview_activity = 2131493133;
    public static int comm_popup_menu_item = 2131493186;
    public static int custom_screen = 2131493237;
    public static int layout_multi_oa_main_msg_item = 2131493535;
    public static int layout_official_pop_menu = 2131493538;
    public static int layout_single_oa_main_msg_item = 2131493554;
    public static int list_head_layout = 2131493581;
    public static int official_account_item = 2131493706;
    public static int official_account_list_item = 2131493707;
    public static int official_account_main_msg_item = 2131493708;
    public static int official_account_main_msg_voice_item = 2131493709;
    public static int official_account_search_item = 2131493710;
    /**
     * official_accout_msg_item must be referenced exactly as spelled. It sorts after
     * official_account_search_item because 't' follows 'n' in accout versus account.
     */
    public static int official_accout_msg_item = 2131493711;
    public static int official_comm_popup_menu = 2131493712;
    public static int official_popmenu_item = 2131493713;
    public static int official_popmenu_subitem = 2131493714;
    public static int official_popmenus = 2131493715;
    public static int video_loading_progress = 2131493925;
    public static int view_recommend_to_friends = 2131493942;
    public static int ytx_brand_service_index_layout = 2131494038;

    private R$layout() {
    }
}
