/*
 * Declares the integer view IDs shared by this module's layouts and code. A view tagged with an
 * android:id in XML can then be found with findViewById, and an ID can also serve as the int key
 * for View.setTag(int, Object). An ID only says which view to look for: the same ID may be used in
 * several layouts, and findViewById returns the first matching view in the tree it searches, or
 * null when there is none. The fields are not final, so click handlers that branch on view IDs
 * must compare with if-else rather than switch.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$id {
    /**
     * The four BaseQuickAdapter_ IDs are consecutive, 2131296265 to 2131296268.
     */
    public static int BaseQuickAdapter_databinding_support = 2131296265;
    public static int BaseQuickAdapter_dragging_support = 2131296266;
    public static int BaseQuickAdapter_swiping_support = 2131296267;
    public static int BaseQuickAdapter_viewholder_support = 2131296268;
    /**
     * CENTER, END, FIT and START are ordinary view IDs (2131296269, 2131296271, 2131296273,
     * 2131296302); their upper-case spelling is simply part of the name.
     */
    public static int CENTER = 2131296269;
    public static int END = 2131296271;
    public static int FIT = 2131296273;
    /**
     * RecyclerView (2131296293) and SwipeRefreshLayout (2131296312) are ID fields whose names
     * match widget class names. They are plain ints, not classes.
     */
    public static int RecyclerView = 2131296293;
    public static int START = 2131296302;
    public static int SwipeRefreshLayout = 2131296312;
    public static int accessory_checked = 2131296362;
    public static int actionBar_back_ll = 2131296368;
    public static int actionBar_menu_container = 2131296369;
    public static int action_option_button = 2131296392;
    public static int action_option_style_button = 2131296393;
    public static int action_sheet_item_tv = 2131296395;
    public static int arrow = 2131296458;
    public static int blank_view = 2131296529;
    /**
     * The btn_ IDs are distinct per position, including btn_right, btn_right1 and btn_right2 at
     * 2131296651 to 2131296653. A layout must use the same one that the code looks up.
     */
    public static int btn_left = 2131296631;
    public static int btn_middle = 2131296633;
    public static int btn_middle_sub = 2131296634;
    public static int btn_neg = 2131296637;
    public static int btn_plus = 2131296643;
    public static int btn_pos = 2131296644;
    public static int btn_right = 2131296651;
    public static int btn_right1 = 2131296652;
    public static int btn_right2 = 2131296653;
    /**
     * cancel (2131296737), cancelAndOK (2131296738) and txt_cancel (2131300598) are three
     * unrelated IDs despite the shared word.
     */
    public static int cancel = 2131296737;
    public static int cancelAndOK = 2131296738;
    public static int change = 2131296821;
    public static int click_loading_layout = 2131296954;
    public static int collect_1 = 2131296967;
    public static int common_top_wrapper = 2131296982;
    public static int confId = 2131296993;
    public static int conf_contact = 2131297036;
    public static int conf_item_checkbox = 2131297128;
    public static int conf_item_divider = 2131297129;
    public static int conf_no_doc_tips = 2131297225;
    public static int conf_setting_arrow = 2131297281;
    public static int conf_setting_rootview = 2131297282;
    public static int conf_setting_sub_text = 2131297283;
    public static int conf_setting_switch = 2131297284;
    public static int conf_setting_text = 2131297285;
    public static int conf_share = 2131297286;
    public static int container = 2131297397;
    public static int content = 2131297399;
    public static int content_layout = 2131297405;
    public static int content_tv = 2131297407;
    /**
     * The delay_ IDs run from 2131297513 to 2131297518, with delay_title last. Nothing here ties
     * delay_30 to the number 30, so code mapping a checked option to a value must name each field.
     */
    public static int delay_15 = 2131297513;
    public static int delay_30 = 2131297514;
    public static int delay_45 = 2131297515;
    public static int delay_60 = 2131297516;
    public static int delay_no = 2131297517;
    public static int delay_title = 2131297518;
    public static int delete = 2131297519;
    /**
     * divider (2131297661) and diviler (2131297669) are separate IDs, so a view given one is not
     * found by a lookup using the other.
     */
    public static int divider = 2131297661;
    public static int diviler = 2131297669;
    public static int empty_layout = 2131297747;
    /**
     * fake_status_bar_view, statusbar_view, statusbarutil_fake_status_bar_view,
     * statusbarutil_translucent_view and translucent_view are five different IDs. Each lookup
     * finds only views tagged with that exact one.
     */
    public static int fake_status_bar_view = 2131297880;
    public static int file = 2131297893;
    public static int fileIcon = 2131297894;
    public static int fileName = 2131297897;
    /**
     * footer_view here (2131297984) and R$layout.footer_view (2131493317) share a name. Inflating
     * needs the layout value, and finding the inflated view needs this one.
     */
    public static int footer_view = 2131297984;
    public static int footer_view_progressbar = 2131297985;
    public static int footer_view_tv = 2131297986;
    public static int icon = 2131298175;
    public static int image_file = 2131298217;
    public static int img_line = 2131298253;
    public static int info_view = 2131298295;
    public static int item_bottom_divider = 2131298346;
    /**
     * lLayout_bg, lLayout_content and sLayout_content keep their mixed case as declared; a
     * name-based lookup must match it exactly.
     */
    public static int lLayout_bg = 2131298518;
    public static int lLayout_content = 2131298519;
    public static int layout_background = 2131298533;
    public static int layout_progress = 2131298568;
    public static int layout_progress_holder = 2131298569;
    public static int layout_secondary_progress = 2131298573;
    public static int left_back_iv = 2131298601;
    public static int left_close = 2131298602;
    public static int linearlayout = 2131298632;
    public static int ll_right = 2131298760;
    /**
     * The three load_more_ views are consecutive, 2131298807 to 2131298809, for end, fail and
     * loading by name.
     */
    public static int load_more_load_end_view = 2131298807;
    public static int load_more_load_fail_view = 2131298808;
    public static int load_more_loading_view = 2131298809;
    public static int load_tips = 2131298810;
    public static int loading_layout = 2131298814;
    public static int loading_progress = 2131298815;
    public static int loading_text = 2131298816;
    public static int loading_tips_area = 2131298817;
    /**
     * main_top_bar is both a view ID here (2131298904) and a layout in R$layout (2131493611).
     * Mixing the two values up compiles but looks up the wrong resource.
     */
    public static int main_top_bar = 2131298904;
    /**
     * module_base_empty_text, module_base_fial_text, module_base_id_fail_retry and
     * module_base_id_fial_img are four consecutive IDs, 2131299046 to 2131299049. Each must be
     * used exactly as spelled.
     */
    public static int module_base_empty_text = 2131299046;
    public static int module_base_fial_text = 2131299047;
    public static int module_base_id_fail_retry = 2131299048;
    public static int module_base_id_fial_img = 2131299049;
    public static int new_dot = 2131299166;
    public static int new_tips = 2131299177;
    public static int none = 2131299204;
    public static int ok = 2131299247;
    public static int openBtn = 2131299260;
    public static int other_open = 2131299297;
    public static int out_call = 2131299301;
    public static int partic_bar_view = 2131299320;
    public static int popwin_root_view = 2131299408;
    public static int progressBar = 2131299428;
    public static int radio = 2131299468;
    public static int right_point = 2131299591;
    /**
     * root, rootLayout, root_view and rootview are four distinct IDs (2131299657, 2131299659,
     * 2131299666, 2131299667).
     */
    public static int root = 2131299657;
    public static int rootLayout = 2131299659;
    public static int root_view = 2131299666;
    public static int rootview = 2131299667;
    public static int sLayout_content = 2131299695;
    /**
     * The share_ view IDs include share_wexin, whereas the matching drawable in R$drawable is
     * named share_wechat. The two name sets are not parallel.
     */
    public static int share_contact = 2131299834;
    public static int share_qq = 2131299836;
    public static int share_sms = 2131299839;
    public static int share_wexin = 2131299844;
    public static int statusbar_view = 2131299951;
    public static int statusbarutil_fake_status_bar_view = 2131299952;
    public static int statusbarutil_translucent_view = 2131299953;
    public static int switchbutton = 2131299996;
    public static int text_left = 2131300065;
    public static int text_right = 2131300068;
    public static int text_tv_one = 2131300073;
    public static int text_value_left = 2131300075;
    /**
     * title, title_bar, title_iv, title_top, txt_title and toolbar_textview are all separate IDs,
     * so each finds only the view carrying that exact ID.
     */
    public static int title = 2131300115;
    public static int title_bar = 2131300121;
    public static int title_iv = 2131300129;
    public static int title_top = 2131300132;
    public static int toolbar = 2131300146;
    public static int toolbar_shadow = 2131300149;
    public static int toolbar_textview = 2131300150;
    public static int top_progressbar = 2131300162;
    public static int top_right = 2131300163;
    public static int topbar_update_point = 2131300167;
    public static int translucent_view = 2131300184;
    public static int tv_progress = 2131300465;
    public static int tv_prompt = 2131300466;
    public static int txt_cancel = 2131300598;
    public static int txt_msg = 2131300604;
    public static int txt_title = 2131300608;
    public static int unread_count = 2131300626;
    /**
     * web_back, web_navigator and web_refresh have the IDs 2131300839, 2131300842 and 2131300843.
     */
    public static int web_back = 2131300839;
    public static int web_navigator = 2131300842;
    public static int web_refresh = 2131300843;
    public static int webview_keyboard_ll = 2131300847;
    /**
     * The nine ytx_action_ and ytx_actionbar_ IDs are consecutive, 2131300994 to 2131301002.
     */
    public static int ytx_action_bar_search = 2131300994;
    public static int ytx_action_progress = 2131300995;
    public static int ytx_action_sub_title = 2131300996;
    public static int ytx_action_title = 2131300997;
    public static int ytx_action_title_count = 2131300998;
    public static int ytx_actionbar_back = 2131300999;
    public static int ytx_actionbar_back_ll = 2131301000;
    public static int ytx_actionbar_container = 2131301001;
    public static int ytx_actionbar_divide = 2131301002;
    public static int ytx_del = 2131301063;
    public static int ytx_search_et = 2131301228;
    /**
     * ytx_search_view has the highest ID in this class; ytx_search_et is a different view ID.
     */
    public static int ytx_search_view = 2131301235;

    /**
     * The constructor is private, so the class is only a holder for static IDs.
     */
    private R$id() {
    }
}
