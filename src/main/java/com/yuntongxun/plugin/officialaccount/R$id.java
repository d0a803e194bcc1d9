/*
 * Holds view and item ids as static, non-final ints in a class with a private constructor.
 * findViewById with one of these returns the first matching view under the searched root, or null
 * when that hierarchy has none, so the id must belong to the inflated layout. Values ascend in
 * byte order of the names with gaps: account is 2131296363, then arrow is 2131296458. Ids
 * therefore can't be derived from neighbours, and since they are read at run time they can't be
 * switch case labels.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$id {
    public static int account = 2131296363;
    public static int arrow = 2131296458;
    public static int avatar = 2131296485;
    public static int avatar_iv = 2131296487;
    public static int background = 2131296501;
    public static int bottom = 2131296536;
    public static int cancelTv = 2131296741;
    public static int cancel_btn = 2131296743;
    /**
     * center, centerBottom, centerBottomCrop, centerCrop, centerInside, centerTop and
     * centerTopCrop take consecutive ids 2131296805 to 2131296811. A name sorts right after any
     * shorter prefix of it, so centerBottom precedes centerBottomCrop.
     */
    public static int center = 2131296805;
    public static int centerBottom = 2131296806;
    public static int centerBottomCrop = 2131296807;
    public static int centerCrop = 2131296808;
    public static int centerInside = 2131296809;
    public static int centerTop = 2131296810;
    public static int centerTopCrop = 2131296811;
    public static int clear_btn = 2131296950;
    public static int comm_popup_list = 2131296968;
    public static int contact_item_ll = 2131297380;
    public static int contactitem_catalog = 2131297394;
    public static int contactitem_select_cb = 2131297395;
    public static int container = 2131297397;
    public static int customMenu_area_line = 2131297488;
    public static int descriptionTv = 2131297544;
    public static int endInside = 2131297759;
    public static int endText = 2131297760;
    public static int enterDetail = 2131297772;
    public static int error_console = 2131297812;
    public static int exit_btn = 2131297837;
    /**
     * firstOfficialAccountMsgLayout (2131297919) precedes fitCenter (2131297923) because 'r' sorts
     * before 't'.
     */
    public static int firstOfficialAccountMsgLayout = 2131297919;
    public static int fitCenter = 2131297923;
    public static int fitEnd = 2131297924;
    public static int fitStart = 2131297925;
    public static int fitXY = 2131297927;
    public static int frameLayout_container = 2131298002;
    public static int fullscreen_custom_content = 2131298012;
    public static int image = 2131298201;
    public static int image_re = 2131298228;
    public static int inCall = 2131298275;
    public static int incoming = 2131298283;
    public static int input_search_et = 2131298300;
    public static int isAuthTv = 2131298323;
    public static int isConcernedTv = 2131298325;
    public static int item_bottom_divider = 2131298346;
    public static int iv_player = 2131298466;
    public static int lastMsgTv = 2131298524;
    public static int layout_customMenu_area = 2131298545;
    public static int layout_customMenu_container = 2131298546;
    public static int layout_customMenu_real = 2131298547;
    public static int layout_sub_custommenu = 2131298574;
    /**
     * leftBottom to leftTopCrop mirror the rightBottom to rightTopCrop names, but their values are
     * unrelated: 2131298590 here versus 2131299578 there.
     */
    public static int leftBottom = 2131298590;
    public static int leftBottomCrop = 2131298591;
    public static int leftCenter = 2131298592;
    public static int leftCenterCrop = 2131298593;
    public static int leftTop = 2131298596;
    public static int leftTopCrop = 2131298597;
    public static int ll_cb = 2131298676;
    public static int lockHeight = 2131298833;
    public static int lockWidth = 2131298834;
    public static int main_content = 2131298901;
    public static int menu_icon = 2131299000;
    public static int name = 2131299128;
    public static int name_tv = 2131299136;
    public static int noFollowTv = 2131299192;
    public static int noFollowView = 2131299193;
    public static int none = 2131299204;
    /**
     * offcialAccountTitle and officical_info_number must be referenced exactly as spelled.
     * offcialAccountTitle sorts before officialAccountMsgListView because 'c' precedes 'i'.
     */
    public static int offcialAccountTitle = 2131299232;
    public static int officialAccountMsgListView = 2131299234;
    public static int officialPopMenuView = 2131299235;
    public static int official_account_subject = 2131299236;
    public static int official_function_introduction = 2131299237;
    public static int official_iv = 2131299238;
    public static int official_look_history = 2131299239;
    public static int official_mode_btn = 2131299240;
    public static int official_msg_item_lv = 2131299241;
    public static int official_receive_messages = 2131299242;
    public static int official_tipcnt_tv = 2131299243;
    public static int officical_info_number = 2131299244;
    public static int operateTv = 2131299277;
    public static int outgoing = 2131299302;
    public static int pemission = 2131299335;
    /**
     * popmenu_item_line, popmenu_item_textview, popmenu_subitem_line and popmenu_subitem_textview
     * are four consecutive ids, 2131299393 to 2131299396.
     */
    public static int popmenu_item_line = 2131299393;
    public static int popmenu_item_textview = 2131299394;
    public static int popmenu_subitem_line = 2131299395;
    public static int popmenu_subitem_textview = 2131299396;
    public static int popup_container = 2131299398;
    public static int popup_menu_image_red = 2131299400;
    public static int popup_menu_item_left_image = 2131299401;
    public static int popup_menu_item_name = 2131299402;
    public static int progress_indicator = 2131299435;
    public static int pushAvatar = 2131299448;
    public static int pushMessageCount = 2131299449;
    public static int pushMessageLayout = 2131299450;
    public static int radio = 2131299468;
    public static int recommendTv = 2131299489;
    /**
     * recyclerView and recyclerview differ only in case and are distinct ids, 2131299498 and
     * 2131299505. findViewById with the wrong one finds nothing in a layout that declares only the
     * other.
     */
    public static int recyclerView = 2131299498;
    public static int recyclerview = 2131299505;
    public static int rightBottom = 2131299578;
    public static int rightBottomCrop = 2131299579;
    public static int rightCenter = 2131299580;
    public static int rightCenterCrop = 2131299581;
    public static int rightTop = 2131299584;
    public static int rightTopCrop = 2131299585;
    public static int search_layout = 2131299739;
    public static int seekBarProgress = 2131299761;
    public static int signature = 2131299870;
    public static int square = 2131299914;
    public static int startInside = 2131299929;
    public static int startText = 2131299931;
    public static int summaryTv = 2131299967;
    public static int switchbutton = 2131299996;
    /**
     * tag_first and tag_second are ordinary resource ids, so they meet View.setTag(int, Object)'s
     * rule that keys be resource ids.
     */
    public static int tag_first = 2131300018;
    public static int tag_second = 2131300023;
    /**
     * time, timeTv and timeUp are three separate ids. timeTv and timeUp follow time because a
     * prefix sorts first, and 'T' before 'U' fixes their order.
     */
    public static int time = 2131300096;
    public static int timeTv = 2131300098;
    public static int timeUp = 2131300099;
    public static int titleDown = 2131300118;
    public static int titleTv = 2131300119;
    public static int titleUp = 2131300120;
    public static int top_official_account = 2131300161;
    public static int web_back = 2131300839;
    public static int web_navigator = 2131300842;
    public static int web_refresh = 2131300843;
    public static int webview_keyboard_ll = 2131300847;
    /**
     * The ytx_ ids sort last because 'y' is the highest first letter in this class.
     */
    public static int ytx_search_holder = 2131301229;
    public static int ytx_service_name = 2131301240;
    public static int ytx_service_tips = 2131301241;
    public static int ytx_sort_view = 2131301250;

    private R$id() {
    }
}
