/*
 * Holds drawable resource ids as static, non-final ints in a class that can't be instantiated.
 * ContextCompat.getDrawable or ImageView.setImageResource resolve them to images. Values ascend in
 * byte order, which is why the two-letter ab (2131230760) comes first.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$drawable {
    public static int ab = 2131230760;
    public static int actionbar_particular_icon = 2131230849;
    public static int actionbar_particular_icon_on = 2131230850;
    public static int addressbook_btn_more_normal = 2131230879;
    public static int anim_sound_player = 2131230916;
    public static int bg_bottom_dialog = 2131230962;
    public static int bg_listview_shape = 2131230983;
    /**
     * bg_sound_p0 to bg_sound_p4 are five consecutive ids, 2131231006 to 2131231010. Only inside
     * this run does bg_sound_p0 + i equal bg_sound_pi; elsewhere ids have gaps.
     */
    public static int bg_sound_p0 = 2131231006;
    public static int bg_sound_p1 = 2131231007;
    public static int bg_sound_p2 = 2131231008;
    public static int bg_sound_p3 = 2131231009;
    public static int bg_sound_p4 = 2131231010;
    /**
     * The cancel_official_account_icon and reco_official_account_icon fields each come as _normal
     * and _on ids, and cancel also has _selector. Each one is a separate resource.
     */
    public static int cancel_official_account_icon_normal = 2131231194;
    public static int cancel_official_account_icon_on = 2131231195;
    public static int cancel_official_account_icon_selector = 2131231196;
    public static int chatting_setmode_keyboard_btn = 2131231318;
    public static int chatting_setmode_keyboard_btn_normal = 2131231319;
    public static int chatting_setmode_keyboard_btn_pressed = 2131231320;
    public static int circle_bg = 2131231370;
    public static int circle_image_load_fail = 2131231377;
    public static int comm_item_highlight_selector = 2131231395;
    public static int ic_more_vert_white_24dp = 2131232869;
    public static int list_topcell_bg = 2131233322;
    public static int official_account_icon = 2131233565;
    public static int official_account_menu_icon = 2131233566;
    public static int official_custommenu_bg = 2131233568;
    public static int plus_copy_icon_on = 2131233659;
    public static int reco_official_account_icon_normal = 2131233734;
    public static int reco_official_account_icon_on = 2131233735;
    public static int seekbar_define_style = 2131233909;
    public static int seekbar_thumb = 2131233911;
    public static int tabbar_add = 2131234132;
    public static int unread_dot = 2131234284;
    public static int ytx_actionbar_particular_style = 2131234733;

    private R$drawable() {
    }
}
