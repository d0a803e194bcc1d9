/*
 * Gives the integer identifiers of dimension resources, such as text sizes, paddings, heights and
 * widths, that this module reads through the platform resource API. A call like
 * Resources.getDimensionPixelSize turns one of these IDs into a pixel count for the current screen
 * density. The field value is only an index into the resource table and not a size, so using it
 * directly as pixels would produce huge, meaningless numbers. Fields are sorted in ASCII order of
 * their names, capitals first, and the IDs grow with that order: YuntxSearchBarHeight at
 * 2131165304 is followed by action_bar_elevation at 2131165392.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$dimen {
    /**
     * Case is part of each name, so ActionBarTextSize (2131165184) and action_bar_text_size
     * (2131165394) are two distinct resources. A lookup by name through Resources.getIdentifier
     * must match the exact spelling.
     */
    public static int ActionBarTextSize = 2131165184;
    public static int BasicPaddingSize = 2131165188;
    public static int BasicTextSize = 2131165189;
    public static int BigPadding = 2131165191;
    public static int BigTextSize = 2131165193;
    /**
     * BigTextSize (2131165193) and BigTextSize_dip (2131165194) are separate resources with
     * adjacent IDs, and each resolves independently.
     */
    public static int BigTextSize_dip = 2131165194;
    public static int BiggerTextSize = 2131165195;
    public static int BiggestPadding = 2131165196;
    public static int BiggestTextSize = 2131165197;
    public static int ChattingContentMinHeight = 2131165199;
    public static int ChattingContentMinWidth = 2131165200;
    /**
     * ChattingFootEditMaxHeigh and ChattingFootEditMinHeigh must be referenced exactly as spelled
     * here, since the field names are the only handle code has on these resources.
     */
    public static int ChattingFootEditMaxHeigh = 2131165201;
    public static int ChattingFootEditMinHeigh = 2131165202;
    public static int ChattingFootSendHeight = 2131165204;
    public static int ChattingFootSendMargin = 2131165205;
    public static int ChattingFootSendMinWidth = 2131165206;
    public static int CircleLogPadding = 2131165210;
    /**
     * DefaultActionbarHeightLand and DefaultActionbarHeightPort are separate IDs, 2131165214 and
     * 2131165215, and this class does not pick between them. Code that wants one per orientation
     * has to choose the field itself.
     */
    public static int DefaultActionbarHeightLand = 2131165214;
    public static int DefaultActionbarHeightPort = 2131165215;
    public static int DefaultTabbarHeight = 2131165216;
    public static int DialogPadding = 2131165218;
    public static int DividerHeight = 2131165220;
    public static int DividerSmallHeight = 2131165221;
    public static int Emoji_icon_size = 2131165222;
    public static int HintTextSize = 2131165226;
    public static int HintTextSizeSmall = 2131165227;
    public static int InputEditTextMinHeight = 2131165228;
    /**
     * Each avatar size has a matching wrap size, for example LargeAvatarSize 2131165231 and
     * LargeAvatarWrapSize 2131165232. Reading one does not give the other.
     */
    public static int LargeAvatarSize = 2131165231;
    public static int LargeAvatarWrapSize = 2131165232;
    public static int LargeListHeight = 2131165233;
    public static int LargePadding = 2131165234;
    public static int LargerPadding = 2131165236;
    public static int LargestAvatarSize = 2131165237;
    public static int LargestAvatarWrapSize = 2131165238;
    public static int LargestPadding = 2131165239;
    public static int LittlePadding = 2131165240;
    public static int LittleTextSize = 2131165241;
    public static int LittlestPadding = 2131165242;
    public static int MediumListHeight = 2131165243;
    public static int MinDialogHeight = 2131165244;
    public static int MinDialogTitleHeight = 2131165245;
    public static int MinDialogWidth = 2131165246;
    public static int MinMenuWidth = 2131165247;
    public static int MinPopupWindowWidth = 2131165248;
    public static int MinSubMenuWidth = 2131165249;
    public static int MiniAvatarSize = 2131165250;
    public static int MiniMenuIconSize = 2131165251;
    public static int NormalAvatarSize = 2131165253;
    public static int NormalAvatarWrapSize = 2131165255;
    public static int NormalButtonHeight = 2131165256;
    public static int NormalButtonWidth = 2131165257;
    public static int NormalIconSize = 2131165258;
    public static int NormalListHeight = 2131165259;
    /**
     * NormalPadding (2131165260) and NormallyPadding (2131165263) differ by only two letters but
     * are separate resources. Picking the wrong one still compiles and silently uses the other
     * value.
     */
    public static int NormalPadding = 2131165260;
    public static int NormalTextSize = 2131165261;
    /**
     * NormalTextSizeDP (2131165262) is its own resource next to NormalTextSize (2131165261), not a
     * converted form of it.
     */
    public static int NormalTextSizeDP = 2131165262;
    public static int NormallyPadding = 2131165263;
    public static int OneDPPadding = 2131165265;
    public static int SearchIconSize = 2131165266;
    public static int SmallAvatarSize = 2131165267;
    public static int SmallAvatarWrapSize = 2131165268;
    public static int SmallButtonHeight = 2131165269;
    public static int SmallButtonWidth = 2131165270;
    public static int SmallListHeight = 2131165271;
    public static int SmallPadding = 2131165273;
    public static int SmallTextSize = 2131165274;
    public static int SmallerPadding = 2131165276;
    public static int SmallerTextSize = 2131165277;
    public static int SmallestPadding = 2131165279;
    public static int TwoPadding = 2131165282;
    /**
     * The ten YuntxAvatarTextSize entries happen to be contiguous, 2131165284 to 2131165293, with
     * the _cn_ variants first. IDs are reassigned when resources are added, so choosing one by
     * adding an offset to YuntxAvatarTextSize_cn_v1 could pick a different resource after a
     * rebuild; select by field name instead.
     */
    public static int YuntxAvatarTextSize_cn_v1 = 2131165284;
    public static int YuntxAvatarTextSize_cn_v2 = 2131165285;
    public static int YuntxAvatarTextSize_cn_v3 = 2131165286;
    public static int YuntxAvatarTextSize_cn_v4 = 2131165287;
    public static int YuntxAvatarTextSize_cn_v5 = 2131165288;
    public static int YuntxAvatarTextSize_v1 = 2131165289;
    public static int YuntxAvatarTextSize_v2 = 2131165290;
    public static int YuntxAvatarTextSize_v3 = 2131165291;
    public static int YuntxAvatarTextSize_v4 = 2131165292;
    public static int YuntxAvatarTextSize_v5 = 2131165293;
    /**
     * The YuntxDialog* entries are four separate resources, 2131165297 to 2131165300, for max
     * height, media height, media width and padding by name.
     */
    public static int YuntxDialogMaxHeight = 2131165297;
    public static int YuntxDialogMediaHeight = 2131165298;
    public static int YuntxDialogMediaWidth = 2131165299;
    public static int YuntxDialogPadding = 2131165300;
    public static int YuntxLargeTextSize = 2131165301;
    public static int YuntxOnePx = 2131165303;
    public static int YuntxSearchBarHeight = 2131165304;
    /**
     * action_bar_elevation (2131165392) and new_action_bar_elevation (2131166406) are independent
     * resources. Editing one leaves views that read the other unchanged.
     */
    public static int action_bar_elevation = 2131165392;
    /**
     * action_bar_height, topbar_height and DefaultActionbarHeightPort are three different IDs
     * (2131165393, 2131166593, 2131165215), even though their names describe similar heights.
     */
    public static int action_bar_height = 2131165393;
    public static int action_bar_text_size = 2131165394;
    public static int alphabet_size = 2131165397;
    public static int big_horizontal_progress_top = 2131165402;
    public static int bladeview_fontsize = 2131165403;
    public static int bladeview_popup_fontsize = 2131165404;
    public static int bladeview_popup_height = 2131165405;
    public static int btn_topbar_layout_minwidth = 2131165415;
    public static int btn_topbar_marginHorizontal = 2131165416;
    public static int btn_topbar_minwidth = 2131165417;
    public static int btn_topbar_paddingHorizontal = 2131165418;
    public static int ccp_button_text_size = 2131165428;
    /**
     * The eight default_ progress dimensions run without gaps from 2131165500 to 2131165507.
     */
    public static int default_corner_radius = 2131165500;
    public static int default_horizontal_text_size = 2131165501;
    public static int default_progress_text_size = 2131165502;
    public static int default_trace_width = 2131165503;
    public static int default_zone_corner_radius = 2131165504;
    public static int default_zone_length = 2131165505;
    public static int default_zone_padding = 2131165506;
    public static int default_zone_width = 2131165507;
    /**
     * dialog_padding (2131165559) and DialogPadding (2131165218) differ only in case and
     * underscore, yet they name two resources.
     */
    public static int dialog_padding = 2131165559;
    public static int dialog_round_radius = 2131165561;
    /**
     * The eight ksw_md_thumb_ dimensions are consecutive, 2131165720 to 2131165727. The same
     * prefix also appears in the ksw_md_ colors and drawables, each kept in its own class.
     */
    public static int ksw_md_thumb_ripple_size = 2131165720;
    public static int ksw_md_thumb_shadow_inset = 2131165721;
    public static int ksw_md_thumb_shadow_inset_bottom = 2131165722;
    public static int ksw_md_thumb_shadow_inset_top = 2131165723;
    public static int ksw_md_thumb_shadow_offset = 2131165724;
    public static int ksw_md_thumb_shadow_size = 2131165725;
    public static int ksw_md_thumb_solid_inset = 2131165726;
    public static int ksw_md_thumb_solid_size = 2131165727;
    public static int list_divider_height = 2131165751;
    /**
     * message_editor_hight is referenced exactly as spelled; there is no other field with a
     * similar name to fall back on.
     */
    public static int message_editor_hight = 2131166199;
    public static int navigation_text_size = 2131166405;
    public static int new_action_bar_elevation = 2131166406;
    public static int popup_menu_image_margin_bottom = 2131166446;
    public static int popup_menu_image_margin_right = 2131166447;
    public static int popup_menu_image_margin_top = 2131166448;
    public static int primary_text_size = 2131166450;
    public static int progress_cancel_btn_padding = 2131166451;
    /**
     * size_big through size_tiny are five consecutive IDs, 2131166513 to 2131166517, and
     * size_top_title_size follows at 2131166518. Their order here is alphabetical, not by
     * magnitude.
     */
    public static int size_big = 2131166513;
    public static int size_large = 2131166514;
    public static int size_medium = 2131166515;
    public static int size_small = 2131166516;
    public static int size_tiny = 2131166517;
    public static int size_top_title_size = 2131166518;
    public static int small_horizontal_progress_height = 2131166525;
    public static int textSizeListPrimary = 2131166569;
    public static int textSizeListSecondary = 2131166570;
    public static int text_list_title = 2131166573;
    public static int text_view_content = 2131166583;
    public static int topbar_content_height = 2131166592;
    public static int topbar_height = 2131166593;
    /**
     * umeng_socialize_pad_window_height and umeng_socialize_pad_window_width are adjacent IDs,
     * 2131166599 and 2131166600.
     */
    public static int umeng_socialize_pad_window_height = 2131166599;
    public static int umeng_socialize_pad_window_width = 2131166600;
    public static int yh_smallest_text_size = 2131166604;
    public static int yhc_action_sheet_redius = 2131166605;
    public static int yhc_contact_avatarSize = 2131166606;
    public static int yhc_contact_list_normal_item_height = 2131166607;
    /**
     * yhc_control_icon_size has the highest ID in this class.
     */
    public static int yhc_control_icon_size = 2131166608;

    /**
     * No instances are ever created; the constructor is private.
     */
    private R$dimen() {
    }
}
