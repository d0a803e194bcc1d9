package com.yuntongxun.plugin.yhc.common;

public final class R {
    private R() {}

    /*
     * Holds the integer identifiers of animation resources, one public static field per animation, for
     * code that loads or applies these animations by ID.
     */
    public static final class anim {
        public static int actionsheet_dialog_in = 2130771980;
        public static int actionsheet_dialog_out = 2130771981;
        public static int bottom_in = 2130771987;
        public static int bottom_out = 2130771988;
        public static int push_down_out = 2130772066;
        public static int push_top_in = 2130772067;
        public static int push_top_out = 2130772068;

        /**
         * The private constructor keeps the class from being instantiated, so callers only read the
         * static fields.
         */
        private anim() {
        }
    }

    /*
     * Maps each custom XML attribute name used by this module's views to its integer attribute
     * identifier. The fields are public, static and not final, so Java does not treat them as constant
     * expressions: they cannot label switch cases, and every read goes to the field at run time.
     * R$styleable builds its int[] attribute sets from these same values, so an ID here must match the
     * element at the index R$styleable gives it. For example, conf_clearDrawable is 2130969041, and
     * that is element 0 of R$styleable.ConfEditText, whose index constant
     * ConfEditText_conf_clearDrawable is 0.
     */
    public static final class attr {
        /**
         * aiv_border_color and aiv_border_width are the last two entries of
         * R$styleable.AvatarImageView, at indices 6 and 7.
         */
        public static int aiv_border_color = 2130968653;
        public static int aiv_border_width = 2130968654;
        public static int attrBgSelectedLetter = 2130968682;
        public static int auto_play = 2130968695;
        public static int center_drawable = 2130968874;
        /**
         * The six conf_ attributes have consecutive IDs, 2130969041 to 2130969046, and appear in the
         * same order in R$styleable.ConfEditText. Their indices there run from 0 for
         * conf_clearDrawable to 5 for conf_showPwdDrawable.
         */
        public static int conf_clearDrawable = 2130969041;
        public static int conf_disableClear = 2130969042;
        public static int conf_disableEmoji = 2130969043;
        public static int conf_hidePwdDrawable = 2130969044;
        public static int conf_separator = 2130969045;
        public static int conf_showPwdDrawable = 2130969046;
        public static int dots = 2130969184;
        public static int drawable = 2130969190;
        public static int drawableHeight = 2130969194;
        public static int drawableLeft = 2130969195;
        public static int drawableTop = 2130969202;
        public static int drawableWidth = 2130969204;
        public static int fitType = 2130969315;
        public static int gap = 2130969373;
        public static int iconBackground = 2130969444;
        public static int iconBackgroundPressed = 2130969446;
        public static int iconRes = 2130969454;
        public static int iconResPressed = 2130969455;
        public static int iconTip = 2130969463;
        /**
         * isDisplay (2130969541) is element 1 of R$styleable.SubsectionSeekBar, after dots
         * (2130969184).
         */
        public static int isDisplay = 2130969541;
        public static int is_cyclic = 2130969564;
        /**
         * The item_ attributes feed two styleable sets. setting_info takes item_accessoryType,
         * item_avatar, item_checkedtext_color, item_content, item_content_color, item_detailText,
         * item_showDivider, item_titleText and item_title_text_color. conf_setting_info takes the
         * remaining item_ entries, except item_height.
         */
        public static int item_accessoryType = 2130969598;
        public static int item_avatar = 2130969599;
        public static int item_back_color = 2130969600;
        public static int item_checkedtext_color = 2130969601;
        public static int item_content = 2130969602;
        public static int item_content_color = 2130969603;
        public static int item_detailText = 2130969604;
        public static int item_divider_color = 2130969607;
        /**
         * item_height (2130969608) belongs to neither setting set; it is element 2 of
         * R$styleable.WheelView.
         */
        public static int item_height = 2130969608;
        public static int item_no_padding = 2130969609;
        public static int item_no_switchbtn_padding = 2130969610;
        public static int item_root_background = 2130969611;
        public static int item_showDivider = 2130969612;
        public static int item_show_divider_conf = 2130969613;
        public static int item_show_type = 2130969614;
        public static int item_sub_titleText_conf = 2130969615;
        public static int item_thumb_drawable = 2130969616;
        public static int item_tint_color = 2130969617;
        public static int item_titleText = 2130969618;
        public static int item_titleTextColor_conf = 2130969619;
        public static int item_titleText_conf = 2130969620;
        public static int item_title_text_color = 2130969621;
        /**
         * The 21 ksw attributes run without gaps from 2130969625 to 2130969645. They fill indices 0 to
         * 20 of R$styleable.SwitchButton in this same order.
         */
        public static int kswAnimationDuration = 2130969625;
        public static int kswAutoAdjustTextPosition = 2130969626;
        public static int kswBackColor = 2130969627;
        public static int kswBackDrawable = 2130969628;
        public static int kswBackMeasureRatio = 2130969629;
        public static int kswBackRadius = 2130969630;
        public static int kswFadeBack = 2130969631;
        public static int kswTextMarginH = 2130969632;
        public static int kswTextOff = 2130969633;
        public static int kswTextOn = 2130969634;
        public static int kswThumbColor = 2130969635;
        public static int kswThumbDrawable = 2130969636;
        public static int kswThumbHeight = 2130969637;
        public static int kswThumbMargin = 2130969638;
        public static int kswThumbMarginBottom = 2130969639;
        public static int kswThumbMarginLeft = 2130969640;
        public static int kswThumbMarginRight = 2130969641;
        public static int kswThumbMarginTop = 2130969642;
        public static int kswThumbRadius = 2130969643;
        public static int kswThumbWidth = 2130969644;
        public static int kswTintColor = 2130969645;
        public static int lineMargin = 2130969770;
        /**
         * max (2130969851) is element 2 of R$styleable.SubsectionSeekBar.
         */
        public static int max = 2130969851;
        public static int normal_text_color = 2130969976;
        public static int normal_text_size = 2130969977;
        public static int position = 2130970049;
        public static int progressvalue = 2130970091;
        /**
         * The rc attributes split across three styleable sets. rcIcon* go to IconRoundCornerProgress,
         * rcTextProgress* go to TextRoundCornerProgress, and the rest go to RoundCornerProgress. The
         * icon IDs 2130970131 to 2130970140 sit between rcBackgroundPadding and rcMax, so
         * RoundCornerProgress jumps from 2130970130 at index 1 to 2130970141 at index 2.
         */
        public static int rcBackgroundColor = 2130970129;
        public static int rcBackgroundPadding = 2130970130;
        public static int rcIconBackgroundColor = 2130970131;
        public static int rcIconHeight = 2130970132;
        public static int rcIconPadding = 2130970133;
        public static int rcIconPaddingBottom = 2130970134;
        public static int rcIconPaddingLeft = 2130970135;
        public static int rcIconPaddingRight = 2130970136;
        public static int rcIconPaddingTop = 2130970137;
        public static int rcIconSize = 2130970138;
        public static int rcIconSrc = 2130970139;
        public static int rcIconWidth = 2130970140;
        public static int rcMax = 2130970141;
        public static int rcProgress = 2130970142;
        public static int rcProgressColor = 2130970143;
        public static int rcRadius = 2130970144;
        public static int rcReverse = 2130970145;
        public static int rcSecondaryProgress = 2130970146;
        public static int rcSecondaryProgressColor = 2130970147;
        public static int rcTextProgress = 2130970148;
        public static int rcTextProgressColor = 2130970149;
        public static int rcTextProgressMargin = 2130970150;
        public static int rcTextProgressSize = 2130970151;
        /**
         * selected_text_color and selected_text_size are indices 5 and 6 of R$styleable.WheelView,
         * just before visible_items at 7.
         */
        public static int selected_text_color = 2130970277;
        public static int selected_text_size = 2130970278;
        /**
         * tagMargin and tagType are indices 1 and 2 of R$styleable.ConfTagView. lineMargin
         * (2130969770) takes index 0 because its ID is the smallest of that set.
         */
        public static int tagMargin = 2130970621;
        public static int tagType = 2130970622;
        public static int textPaddingBottom = 2130970690;
        public static int textPaddingLeft = 2130970691;
        public static int textPaddingRight = 2130970692;
        public static int textPaddingTop = 2130970693;
        /**
         * thumb (2130970716) is element 4 of R$styleable.SubsectionSeekBar.
         */
        public static int thumb = 2130970716;
        public static int unProgressCircleColor = 2130970864;
        public static int unProgressLineColor = 2130970865;
        /**
         * visible_items has the largest ID in this class and is the last element, index 7, of
         * R$styleable.WheelView.
         */
        public static int visible_items = 2130970887;

        private attr() {
        }
    }

    /*
     * Lists the integer identifiers of color resources this module refers to, as public static ints
     * keyed by resource name. Each ID is handed to the platform's resource lookup, for example
     * Resources.getColor or ContextCompat.getColor, which returns the actual color. The number itself
     * is only an index and not an ARGB value, so passing a field straight to setBackgroundColor would
     * paint an unrelated color. Values rise with declaration order but skip numbers: actionsheet_red
     * is 2131099686 and alertdialog_line is 2131099688. Adding one to an ID therefore does not reach
     * the next color.
     */
    public static final class color {
        public static int actionsheet_blue = 2131099684;
        public static int actionsheet_gray = 2131099685;
        public static int actionsheet_red = 2131099686;
        public static int alertdialog_line = 2131099688;
        public static int blue_guide = 2131099727;
        public static int bottomcolor = 2131099731;
        public static int color_line_color = 2131099857;
        public static int color_red = 2131099858;
        public static int default_track_color = 2131100006;
        public static int delay_time = 2131100007;
        public static int inside_color = 2131100215;
        /**
         * The nine ksw_md_ colors are consecutive, 2131100217 to 2131100225. A name lookup through
         * Resources.getIdentifier has to match each name exactly, because several names differ only in
         * a suffix such as _disable or _stroke_disable.
         */
        public static int ksw_md_back_color = 2131100217;
        public static int ksw_md_ripple_checked = 2131100218;
        public static int ksw_md_ripple_normal = 2131100219;
        public static int ksw_md_solid_checked = 2131100220;
        public static int ksw_md_solid_checked_disable = 2131100221;
        public static int ksw_md_solid_checked_stroke_disable = 2131100222;
        public static int ksw_md_solid_disable = 2131100223;
        public static int ksw_md_solid_normal = 2131100224;
        public static int ksw_md_solid_shadow = 2131100225;
        public static int light_orange = 2131100247;
        public static int provincial_mode_default_text = 2131101026;
        /**
         * The three round_corner_progress_bar_ colors are distinct IDs, 2131101051 to 2131101053, one
         * each for background, progress and secondary progress by name.
         */
        public static int round_corner_progress_bar_background_default = 2131101051;
        public static int round_corner_progress_bar_progress_default = 2131101052;
        public static int round_corner_progress_bar_secondary_progress_default = 2131101053;
        public static int splash_color = 2131101080;
        /**
         * umeng_socialize_divider appears both here (2131101196) and in R$style (2131953081). The
         * class a field is read from decides which resource type the value names, so the two are not
         * interchangeable.
         */
        public static int umeng_socialize_color_group = 2131101194;
        public static int umeng_socialize_comments_bg = 2131101195;
        public static int umeng_socialize_divider = 2131101196;
        public static int umeng_socialize_edit_bg = 2131101197;
        public static int umeng_socialize_grid_divider_line = 2131101198;
        public static int umeng_socialize_list_item_bgcolor = 2131101199;
        public static int umeng_socialize_list_item_textcolor = 2131101200;
        public static int umeng_socialize_shareactivity = 2131101201;
        public static int umeng_socialize_shareactivitydefault = 2131101202;
        public static int umeng_socialize_text_friends_list = 2131101203;
        public static int umeng_socialize_text_share_content = 2131101204;
        public static int umeng_socialize_text_time = 2131101205;
        public static int umeng_socialize_text_title = 2131101206;
        public static int umeng_socialize_text_ucenter = 2131101207;
        public static int umeng_socialize_ucenter_bg = 2131101208;
        public static int umeng_socialize_web_bg = 2131101209;
        public static int white_color_selector1 = 2131101232;
        /**
         * The yhc_ and ytx_ colors are separate resources even where their names overlap in meaning.
         * For example, yhc_divider_color (2131101264), yhc_base_divider_color (2131101251),
         * yhc_normal_divider_gray_color (2131101267) and yhc_action_sheet_divider_color (2131101247)
         * are four IDs, and changing one resource leaves the other three as they were.
         */
        public static int yhc_action_bar_color = 2131101245;
        public static int yhc_action_bar_title_black = 2131101246;
        public static int yhc_action_sheet_divider_color = 2131101247;
        public static int yhc_action_sheet_press_color = 2131101248;
        public static int yhc_background_color = 2131101250;
        public static int yhc_base_divider_color = 2131101251;
        public static int yhc_base_text_dark_color = 2131101252;
        public static int yhc_base_text_light_color = 2131101253;
        public static int yhc_base_text_middle_color = 2131101254;
        public static int yhc_color = 2131101255;
        public static int yhc_conf_main_color = 2131101262;
        public static int yhc_divider_color = 2131101264;
        public static int yhc_empty_page_font_color = 2131101265;
        public static int yhc_normal_divider_gray_color = 2131101267;
        public static int yhc_normal_font_gray_color = 2131101268;
        public static int yhc_normal_page_bg_color = 2131101269;
        /**
         * ytx_conf_main_color (2131101303) and yhc_conf_main_color (2131101262) differ only in prefix,
         * yet they name two different color resources.
         */
        public static int ytx_conf_main_color = 2131101303;
        public static int ytx_conf_setting_bg = 2131101304;
        public static int ytx_launcher_color = 2131101353;
        public static int ytx_launcher_main_color = 2131101354;

        /**
         * Private so the class cannot be instantiated; only its static fields are used.
         */
        private color() {
        }
    }

    /*
     * Gives the integer identifiers of dimension resources, such as text sizes, paddings, heights and
     * widths, that this module reads through the platform resource API. A call like
     * Resources.getDimensionPixelSize turns one of these IDs into a pixel count for the current screen
     * density. The field value is only an index into the resource table and not a size, so using it
     * directly as pixels would produce huge, meaningless numbers. Fields are sorted in ASCII order of
     * their names, capitals first, and the IDs grow with that order: YuntxSearchBarHeight at
     * 2131165304 is followed by action_bar_elevation at 2131165392.
     */
    public static final class dimen {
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
        private dimen() {
        }
    }

    /*
     * Lists the integer identifiers of drawable resources this module uses, including images, state
     * selectors and shapes, each named after its resource file. Code passes an ID to a call such as
     * ContextCompat.getDrawable or ImageView.setImageResource, which loads the drawable; the int alone
     * carries no image data. The fields are public, static and not final, so they are not compile-time
     * constants. A choice among drawables must therefore be written as if-else comparisons or a lookup
     * table, not as a switch with these fields as case labels.
     */
    public static final class drawable {
        public static int actionbar_background = 2131230844;
        /**
         * Each of the four actionsheet positions, bottom, middle, single and top, has three
         * consecutive IDs named _normal, _pressed and _selector; bottom, for instance, uses
         * 2131230852, 2131230853 and 2131230854. All twelve span 2131230852 to 2131230863 without
         * gaps.
         */
        public static int actionsheet_bottom_normal = 2131230852;
        public static int actionsheet_bottom_pressed = 2131230853;
        public static int actionsheet_bottom_selector = 2131230854;
        public static int actionsheet_middle_normal = 2131230855;
        public static int actionsheet_middle_pressed = 2131230856;
        public static int actionsheet_middle_selector = 2131230857;
        public static int actionsheet_single_normal = 2131230858;
        public static int actionsheet_single_pressed = 2131230859;
        public static int actionsheet_single_selector = 2131230860;
        public static int actionsheet_top_normal = 2131230861;
        public static int actionsheet_top_pressed = 2131230862;
        public static int actionsheet_top_selector = 2131230863;
        public static int add_contact_black_icon = 2131230868;
        public static int add_contact_icon = 2131230869;
        /**
         * The alert_ and alertdialog_ entries are separate drawables. alertdialog_left_selector,
         * alertdialog_right_selector and alertdialog_single_selector (2131230887 to 2131230889) each
         * pair with a differently named alert_btn_*_pressed ID.
         */
        public static int alert_bg = 2131230882;
        public static int alert_btn_bg = 2131230883;
        public static int alert_btn_left_pressed = 2131230884;
        public static int alert_btn_right_pressed = 2131230885;
        public static int alert_btn_single_pressed = 2131230886;
        public static int alertdialog_left_selector = 2131230887;
        public static int alertdialog_right_selector = 2131230888;
        public static int alertdialog_single_selector = 2131230889;
        public static int bg_common_toast = 2131230971;
        public static int blue_textfield_cursor = 2131231024;
        /**
         * The chatting_item_file_ IDs are not dense. There is a gap at 2131231272 between img and
         * other, and another at 2131231277 between txt and xls, so a file type must be mapped to its
         * drawable by field name rather than by offset from chatting_item_file_doc.
         */
        public static int chatting_item_file_doc = 2131231270;
        public static int chatting_item_file_img = 2131231271;
        public static int chatting_item_file_other = 2131231273;
        public static int chatting_item_file_pdf = 2131231274;
        public static int chatting_item_file_ppt = 2131231275;
        public static int chatting_item_file_txt = 2131231276;
        public static int chatting_item_file_xls = 2131231278;
        public static int chatting_item_file_zip = 2131231279;
        /**
         * Several images come as a base ID and an _on ID one apart, such as choose_icon 2131231359 and
         * choose_icon_on 2131231360. The pairs contacts_bg, determine, lefttype, righttype and
         * new_choose_icon follow the same pattern.
         */
        public static int choose_icon = 2131231359;
        public static int choose_icon_on = 2131231360;
        public static int circle_load_more = 2131231379;
        public static int circle_loading = 2131231380;
        public static int common_top_bar_arrow_down = 2131231434;
        public static int common_top_bar_arrow_up = 2131231435;
        /**
         * The three conf_et_svg_ drawables are consecutive, 2131231448 to 2131231450, covering clear,
         * hide password and show password by name.
         */
        public static int conf_et_svg_ic_clear_24dp = 2131231448;
        public static int conf_et_svg_ic_hide_password_24dp = 2131231449;
        public static int conf_et_svg_ic_show_password_24dp = 2131231450;
        public static int contacts_bg = 2131231551;
        public static int contacts_bg_on = 2131231552;
        public static int determine = 2131231672;
        public static int determine_on = 2131231673;
        public static int edit_cursor_white_color = 2131231718;
        public static int elec_msg_attach_file = 2131231728;
        public static int enter = 2131232594;
        public static int exit_background = 2131232606;
        public static int grid_backgroup = 2131232683;
        public static int grid_red_backgroup = 2131232684;
        public static int group_head = 2131232687;
        public static int ic_arrow_back = 2131232712;
        /**
         * The camera, micro and voice icons each come as a _close and _open pair with consecutive IDs,
         * close first. For example, ic_camera_close is 2131232749 and ic_camera_open is 2131232750.
         */
        public static int ic_camera_close = 2131232749;
        public static int ic_camera_open = 2131232750;
        public static int ic_conference_join_close = 2131232812;
        public static int ic_hang_up = 2131232834;
        public static int ic_invite = 2131232836;
        public static int ic_launcher = 2131232841;
        public static int ic_micro_close = 2131232860;
        public static int ic_micro_open = 2131232861;
        public static int ic_minimum = 2131232863;
        public static int ic_more = 2131232864;
        public static int ic_search_24 = 2131232921;
        public static int ic_voice_close = 2131232939;
        public static int ic_voice_open = 2131232940;
        /**
         * icon_more and icon_sacn each have a _topbar variant with the next ID, 2131233033/2131233034
         * and 2131233041/2131233042. Both are listed under the names exactly as declared.
         */
        public static int icon_list_fastscroll_selected_bg = 2131233021;
        public static int icon_more = 2131233033;
        public static int icon_more_topbar = 2131233034;
        public static int icon_sacn = 2131233041;
        public static int icon_sacn_topbar = 2131233042;
        /**
         * input_bar_bg_active, input_bar_bg_active_hx and input_bar_bg_normal are three separate
         * drawables, 2131233173 to 2131233175.
         */
        public static int input_bar_bg_active = 2131233173;
        public static int input_bar_bg_active_hx = 2131233174;
        public static int input_bar_bg_normal = 2131233175;
        public static int invite_backgroup = 2131233181;
        /**
         * ksw_md_thumb (2131233264) and ksw_md_thumb_new (2131233265) are independent resources, and a
         * view shows whichever one it is given.
         */
        public static int ksw_md_thumb = 2131233264;
        public static int ksw_md_thumb_new = 2131233265;
        public static int lefttype = 2131233319;
        public static int lefttype_on = 2131233320;
        public static int load_more_progress_bar = 2131233326;
        public static int male_icon = 2131233388;
        public static int netwarn = 2131233541;
        public static int new_choose_icon = 2131233542;
        public static int new_choose_icon_on = 2131233543;
        public static int new_choose_style = 2131233544;
        public static int new_tips_bg = 2131233545;
        public static int ofm_menu_divider = 2131233569;
        public static int personal_center_head_portrait = 2131233637;
        public static int pictures_no = 2131233656;
        /**
         * Each plus_ icon has a _normal and an _on ID, but the triples skip a number between groups:
         * copy is 2131233658/2131233659, favorite 2131233661/2131233662 and font
         * 2131233664/2131233665. Stepping by a fixed stride from plus_copy_icon_normal therefore
         * misses the pairs.
         */
        public static int plus_copy_icon_normal = 2131233658;
        public static int plus_copy_icon_on = 2131233659;
        public static int plus_favorite_icon_normal = 2131233661;
        public static int plus_favorite_icon_on = 2131233662;
        public static int plus_font_icon_normal = 2131233664;
        public static int plus_font_icon_on = 2131233665;
        public static int pop_conf_more = 2131233670;
        public static int progress_bar_states = 2131233714;
        public static int reco_official_account_icon_normal = 2131233734;
        public static int righttype = 2131233767;
        public static int righttype_on = 2131233768;
        public static int search_input_box_icon = 2131233902;
        public static int searchbar_icon = 2131233903;
        public static int select_button_non_point = 2131233916;
        public static int shadow_left = 2131233963;
        public static int shape_bt_send = 2131233981;
        public static int shape_bt_send_blue = 2131233982;
        public static int shape_cursor_color = 2131233993;
        /**
         * share_contact, share_qq and share_sms also exist in R$id with other values; share_qq, for
         * example, is 2131234028 here and 2131299836 there. Passing the R$id value to a drawable
         * lookup does not load this image.
         */
        public static int share_contact = 2131234017;
        public static int share_qq = 2131234028;
        public static int share_sms = 2131234030;
        public static int share_to_circle_icon_normal = 2131234032;
        public static int share_to_circle_icon_on = 2131234033;
        public static int share_to_im_conf = 2131234036;
        public static int share_wechat = 2131234039;
        /**
         * switch_icon (2131234111) and switch_icon_on (2131234113) are two apart, unlike most base and
         * _on pairs in this class, so adding one to switch_icon does not reach switch_icon_on.
         */
        public static int switch_icon = 2131234111;
        public static int switch_icon_on = 2131234113;
        public static int tel_icon = 2131234145;
        public static int time_bg = 2131234154;
        public static int title_bar_burn = 2131234161;
        /**
         * toast_frame and the three toasy_ entries (2131234171 to 2131234173) are separate drawables
         * that must be referenced by these exact names.
         */
        public static int toast_frame = 2131234170;
        public static int toasy_check_white = 2131234171;
        public static int toasy_error_outline_white = 2131234172;
        public static int toasy_info_outline_white = 2131234173;
        public static int trans_bg = 2131234183;
        public static int un_read_icon = 2131234278;
        public static int unread_count_shape = 2131234283;
        public static int voip_toast_bg = 2131234379;
        /**
         * The webviewtab_ drawables give a _disable and a _normal ID for both back and refresh, four
         * consecutive values from 2131234397 to 2131234400.
         */
        public static int webviewtab_back_disable = 2131234397;
        public static int webviewtab_back_normal = 2131234398;
        public static int webviewtab_refresh_disable = 2131234399;
        public static int webviewtab_refresh_normal = 2131234400;
        /**
         * yh_blue_btn has four forms with consecutive IDs: the base, _on, _pro and _pro_on, at
         * 2131234443 to 2131234446.
         */
        public static int yh_blue_btn = 2131234443;
        public static int yh_blue_btn_on = 2131234444;
        public static int yh_blue_btn_pro = 2131234445;
        public static int yh_blue_btn_pro_on = 2131234446;
        /**
         * yh_common_back, yh_common_back_black and yh_common_black_back are three distinct IDs,
         * 2131234448, 2131234449 and 2131234450. Only the word order tells them apart, and it decides
         * which image is used.
         */
        public static int yh_common_back = 2131234448;
        public static int yh_common_back_black = 2131234449;
        public static int yh_common_black_back = 2131234450;
        public static int yh_common_cancel_input = 2131234451;
        public static int yh_common_chose = 2131234452;
        public static int yh_common_chose_down = 2131234453;
        public static int yh_common_enter = 2131234454;
        public static int yh_common_enter_white = 2131234455;
        public static int yh_common_input_black = 2131234456;
        public static int yh_common_input_white = 2131234457;
        public static int yh_common_no_enable = 2131234458;
        public static int yh_common_no_enable_shape = 2131234459;
        public static int yh_common_no_net = 2131234460;
        public static int yh_conf_empty_bg = 2131234464;
        public static int yh_setting_conf_entity = 2131234493;
        public static int yh_setting_conf_set = 2131234494;
        public static int yh_setting_scan_icon = 2131234495;
        public static int yh_top_bar_more = 2131234501;
        /**
         * The white button drawables are yh_white_btn, _down and _on, followed by yh_white_tbn_style
         * at 2131234505. Each must be used under the name exactly as written.
         */
        public static int yh_white_btn = 2131234502;
        public static int yh_white_btn_down = 2131234503;
        public static int yh_white_btn_on = 2131234504;
        public static int yh_white_tbn_style = 2131234505;
        /**
         * The yellow button set is yh_yellow_btn_normal, _on and _pro. It has no bare yh_yellow_btn
         * field, unlike the blue and white sets.
         */
        public static int yh_yellow_btn_normal = 2131234506;
        public static int yh_yellow_btn_on = 2131234507;
        public static int yh_yellow_btn_pro = 2131234508;
        /**
         * The yhc_action_sheet_ set names the pressed state _press, not _pressed as the actionsheet_
         * set above does. It also adds yhc_action_sheet_title_top at 2131234519. Its thirteen IDs run
         * from 2131234510 to 2131234522 without gaps.
         */
        public static int yhc_action_sheet_bottom_normal = 2131234510;
        public static int yhc_action_sheet_bottom_press = 2131234511;
        public static int yhc_action_sheet_bottom_selector = 2131234512;
        public static int yhc_action_sheet_middle_normal = 2131234513;
        public static int yhc_action_sheet_middle_press = 2131234514;
        public static int yhc_action_sheet_middle_selector = 2131234515;
        public static int yhc_action_sheet_single_normal = 2131234516;
        public static int yhc_action_sheet_single_press = 2131234517;
        public static int yhc_action_sheet_single_selector = 2131234518;
        public static int yhc_action_sheet_title_top = 2131234519;
        public static int yhc_action_sheet_top_normal = 2131234520;
        public static int yhc_action_sheet_top_press = 2131234521;
        public static int yhc_action_sheet_top_selector = 2131234522;
        /**
         * The yhc_chatting_item_file_ set has seven entries, doc, img, other, pdf, ppt, txt and xls,
         * at consecutive IDs 2131234527 to 2131234533. It has no zip entry, unlike
         * chatting_item_file_zip above.
         */
        public static int yhc_chatting_item_file_doc = 2131234527;
        public static int yhc_chatting_item_file_img = 2131234528;
        public static int yhc_chatting_item_file_other = 2131234529;
        public static int yhc_chatting_item_file_pdf = 2131234530;
        public static int yhc_chatting_item_file_ppt = 2131234531;
        public static int yhc_chatting_item_file_txt = 2131234532;
        public static int yhc_chatting_item_file_xls = 2131234533;
        /**
         * yhc_conf_issue_select and yhc_conf_issue_unselect are adjacent IDs, 2131234564 and
         * 2131234565, as are yhc_free_checked and yhc_free_unchecked.
         */
        public static int yhc_conf_issue_select = 2131234564;
        public static int yhc_conf_issue_unselect = 2131234565;
        public static int yhc_copy_share = 2131234646;
        public static int yhc_default_avatar = 2131234649;
        public static int yhc_free_checked = 2131234666;
        public static int yhc_free_unchecked = 2131234667;
        public static int yhc_radio_choose = 2131234701;
        public static int yhc_short_yellow_btn_bg = 2131234718;
        public static int yhc_short_yellow_btn_shadow = 2131234719;
        public static int ytx_actionbar_menu_selector = 2131234732;
        public static int ytx_add_friend_icon_normal = 2131234734;
        /**
         * ytx_btn_shape_normal_bg (2131234783) and ytx_btn_shape_pressed_bg (2131234785) are two
         * apart, so neither can be derived from the other.
         */
        public static int ytx_btn_shape_normal_bg = 2131234783;
        public static int ytx_btn_shape_pressed_bg = 2131234785;
        public static int ytx_btn_style_dark_blue = 2131234790;
        public static int ytx_btn_style_gray_blue = 2131234791;
        public static int ytx_btn_style_red = 2131234792;
        public static int ytx_comm_list_item_selector_white = 2131234832;
        public static int ytx_phone_conf_error_emoj = 2131235139;
        public static int ytx_search_small = 2131235175;
        public static int ytx_start_chat_icon_normal = 2131235192;
        /**
         * ytx_unread_new_dot_bg has the highest ID in this class. un_read_icon and unread_count_shape
         * are separate drawables with similar names.
         */
        public static int ytx_unread_new_dot_bg = 2131235218;

        /**
         * Private so that no instance exists; all access is through the static fields.
         */
        private drawable() {
        }
    }

    /*
     * Declares the integer view IDs shared by this module's layouts and code. A view tagged with an
     * android:id in XML can then be found with findViewById, and an ID can also serve as the int key
     * for View.setTag(int, Object). An ID only says which view to look for: the same ID may be used in
     * several layouts, and findViewById returns the first matching view in the tree it searches, or
     * null when there is none. The fields are not final, so click handlers that branch on view IDs
     * must compare with if-else rather than switch.
     */
    public static final class id {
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
        private id() {
        }
    }

    /*
     * Names the integer IDs of layout XML resources; setContentView or LayoutInflater.inflate builds a
     * view tree from the matching file. main_top_bar and footer_view also exist in R$id with different
     * values: inflate with the value from this class, then find the view with the one from R$id.
     */
    public static final class layout {
        public static int action_sheet_item = 2131492895;
        public static int activity_local_file_preview = 2131492977;
        public static int ccp_submenu_item = 2131493127;
        public static int common_view_top_bar = 2131493194;
        public static int common_webview = 2131493195;
        public static int custom_refresh_layout = 2131493236;
        public static int delay_sheet_dialog = 2131493243;
        public static int detaillist_item = 2131493262;
        public static int empty_view = 2131493309;
        public static int error_view = 2131493313;
        public static int footer_view = 2131493317;
        public static int item_conf_setting = 2131493425;
        public static int layout_round_corner_progress_bar = 2131493549;
        public static int layout_text_round_corner_progress_bar = 2131493562;
        public static int list_footer_layout = 2131493580;
        public static int load_more_view = 2131493585;
        public static int main_top_bar = 2131493611;
        public static int plugin_quick_view_load_more = 2131493745;
        public static int rx_webview = 2131493851;
        public static int tab_loading_area = 2131493891;
        /**
         * view_actionsheet and view_alertdialog are separate layouts, 2131493927 and 2131493929.
         */
        public static int view_actionsheet = 2131493927;
        public static int view_alertdialog = 2131493929;
        public static int yhc_action_option_view = 2131493971;
        public static int yhc_bottom_pop_layout = 2131493973;
        public static int yhc_conversation_search_holder = 2131493982;
        public static int yhc_layout_actionbar_search_view = 2131493985;
        public static int yhc_recycler_view_toolbar = 2131493989;

        /**
         * Private; the class is never instantiated.
         */
        private layout() {
        }
    }

    /*
     * Holds IDs of quantity-dependent strings, which Resources.getQuantityString resolves by choosing
     * the right form for a count.
     */
    public static final class plurals {
        public static int notification_fmt_multi_msg_and_one_talker = 2131755009;
        public static int notification_fmt_multi_msg_and_talker = 2131755010;
        public static int tab_desc_unread = 2131755011;
        public static int tab_name_site_desc = 2131755012;

        private plurals() {
        }
    }

    /*
     * Lists the integer IDs of string resources, all named with the umeng_ prefix; code resolves them
     * with Context.getString or by passing them to TextView.setText. The IDs are contiguous,
     * 2131889188 through 2131889233, in ASCII order of the names, so umeng_example_home_btn_plus comes
     * before every umeng_socialize_ entry. Because the fields are not final, they are read at run time
     * rather than copied into callers, and they cannot be used as switch case labels.
     */
    public static final class string {
        public static int umeng_example_home_btn_plus = 2131889188;
        public static int umeng_socialize_cancel_btn_str = 2131889189;
        public static int umeng_socialize_content_hint = 2131889190;
        public static int umeng_socialize_female = 2131889191;
        public static int umeng_socialize_mail = 2131889192;
        public static int umeng_socialize_male = 2131889193;
        public static int umeng_socialize_send_btn_str = 2131889194;
        public static int umeng_socialize_share = 2131889195;
        public static int umeng_socialize_sina = 2131889196;
        public static int umeng_socialize_sms = 2131889197;
        public static int umeng_socialize_text_add_custom_platform = 2131889198;
        /**
         * Each umeng_socialize_text_*_key entry is an ordinary string resource like the others. The
         * field holds only its ID, and the text itself lives in the string resource files.
         */
        public static int umeng_socialize_text_alipay_key = 2131889199;
        public static int umeng_socialize_text_dingding_key = 2131889200;
        public static int umeng_socialize_text_douban_key = 2131889201;
        public static int umeng_socialize_text_dropbox_key = 2131889202;
        public static int umeng_socialize_text_evernote_key = 2131889203;
        public static int umeng_socialize_text_facebook_key = 2131889204;
        public static int umeng_socialize_text_facebookmessager_key = 2131889205;
        public static int umeng_socialize_text_flickr_key = 2131889206;
        public static int umeng_socialize_text_foursquare_key = 2131889207;
        public static int umeng_socialize_text_googleplus_key = 2131889208;
        public static int umeng_socialize_text_instagram_key = 2131889209;
        public static int umeng_socialize_text_kakao_key = 2131889210;
        public static int umeng_socialize_text_laiwangdynamic_key = 2131889211;
        public static int umeng_socialize_text_line_key = 2131889212;
        public static int umeng_socialize_text_linkedin_key = 2131889213;
        public static int umeng_socialize_text_more_key = 2131889214;
        public static int umeng_socialize_text_pinterest_key = 2131889215;
        public static int umeng_socialize_text_pocket_key = 2131889216;
        public static int umeng_socialize_text_qq_key = 2131889217;
        public static int umeng_socialize_text_qq_zone_key = 2131889218;
        public static int umeng_socialize_text_renren_key = 2131889219;
        public static int umeng_socialize_text_sina_key = 2131889220;
        public static int umeng_socialize_text_tencent_key = 2131889221;
        public static int umeng_socialize_text_tumblr_key = 2131889222;
        public static int umeng_socialize_text_twitter_key = 2131889223;
        public static int umeng_socialize_text_vkontakte_key = 2131889224;
        public static int umeng_socialize_text_waitting_share = 2131889225;
        public static int umeng_socialize_text_weixin_circle_key = 2131889226;
        public static int umeng_socialize_text_weixin_fav_key = 2131889227;
        public static int umeng_socialize_text_weixin_key = 2131889228;
        /**
         * umeng_socialize_text_wenxin_fav (2131889229) and umeng_socialize_text_weixin_fav_key
         * (2131889227) are different strings, so code must pick the exact name.
         */
        public static int umeng_socialize_text_wenxin_fav = 2131889229;
        public static int umeng_socialize_text_whatsapp_key = 2131889230;
        public static int umeng_socialize_text_ydnote_key = 2131889231;
        public static int umeng_socialize_text_yixin_key = 2131889232;
        public static int umeng_socialize_text_yixincircle_key = 2131889233;

        /**
         * Prevents instantiation; callers only read the static IDs.
         */
        private string() {
        }
    }

    /*
     * Gives integer IDs for styles and themes, which code passes to calls such as Activity.setTheme, a
     * Dialog constructor taking a theme, or Window.setWindowAnimations. A style written with dots in
     * XML appears here with underscores, because a Java field name cannot contain a dot.
     * Theme_UMDefault is therefore the field for a style written Theme.UMDefault.
     */
    public static final class style {
        public static int ACPLDialog = 2131951616;
        public static int ActionSheetDialogAnimation = 2131951617;
        public static int ActionSheetDialogStyle = 2131951618;
        public static int AlertDialogStyle = 2131951624;
        public static int BaseActivity = 2131951920;
        public static int BaseAutoCompleteTextViewStyle = 2131951922;
        public static int BaseButtonStyle = 2131951923;
        public static int BaseDialog = 2131951924;
        public static int BaseEditTextStyle = 2131951925;
        public static int BaseListViewStyle = 2131951926;
        public static int BaseRadioButtonStyle = 2131951927;
        public static int BaseTextViewStyle = 2131951928;
        public static int BaseToggleButtonStyle = 2131951929;
        public static int Base_Plugin_Theme = 2131951930;
        public static int BottomPopAnim = 2131951939;
        public static int CCPCheckBox = 2131951949;
        public static int CCPEditText = 2131951950;
        public static int CCPFontEmptyMsgLarge = 2131951951;
        public static int CCPFontPreferenceLarge = 2131951952;
        public static int CCPFontTipInList = 2131951956;
        public static int CCPFontTitleInList = 2131951957;
        public static int CCPLineEditText = 2131951966;
        public static int CCPPreferenceTextLarge = 2131951971;
        /**
         * Conf_SwipeTheme (2131952004) and YHC_Conf_SwipeTheme (2131952986) are two independent
         * styles; editing one leaves screens using the other unchanged.
         */
        public static int Conf_SwipeTheme = 2131952004;
        public static int LauncherTheme = 2131952049;
        public static int NavPage = 2131952087;
        public static int Plugin_Theme = 2131952110;
        public static int SwitchButtonMD = 2131952220;
        public static int SwitchButtonStyleMD = 2131952221;
        public static int TabLayoutTextStyle = 2131952231;
        public static int Theme_Light_FullScreenDialogAct = 2131952388;
        public static int Theme_UMDefault = 2131952467;
        public static int Theme_UMDialog = 2131952468;
        public static int YHC_Conf_SwipeTheme = 2131952986;
        public static int YHC_Conf_Theme = 2131952987;
        public static int YHC_YuntxActionBar = 2131952988;
        public static int YHC_YuntxSolidGreenSmallButton = 2131952989;
        public static int ccpalertdialog = 2131953031;
        public static int conf_noactionbar = 2131953041;
        public static int umeng_socialize_action_bar_item_im = 2131953078;
        public static int umeng_socialize_action_bar_item_tv = 2131953079;
        public static int umeng_socialize_action_bar_itemlayout = 2131953080;
        /**
         * umeng_socialize_divider also appears in R$color with the value 2131101196. Only this class's
         * 2131953081 names the style.
         */
        public static int umeng_socialize_divider = 2131953081;
        public static int umeng_socialize_edit_padding = 2131953082;
        public static int umeng_socialize_list_item = 2131953083;
        public static int umeng_socialize_popup_dialog = 2131953084;

        /**
         * Private constructor; the class holds only static IDs.
         */
        private style() {
        }
    }

    /*
     * Records which custom attributes each of this module's views reads from XML, in the two-part form
     * the platform's styled-attribute API needs. Each int[] named after a view lists attribute IDs
     * from R$attr in ascending order, and each int named View_attr is that attribute's position inside
     * the array. A view passes the array to Context.obtainStyledAttributes and reads each value from
     * the returned TypedArray at the matching index. For example, ConfEditText_conf_separator is 4,
     * and ConfEditText[4] is 2130969045, the same as R$attr.conf_separator. Arrays and indices must
     * change together, or reads land on the wrong attribute.
     */
    public static final class styleable {
        /**
         * The AvatarImageView indices 0 to 7 match the eight entries of the AvatarImageView array. The
         * last two, 6 and 7, hold 2130968653 and 2130968654, the values of R$attr.aiv_border_color and
         * aiv_border_width.
         */
        public static int AvatarImageView_aiv_BoarderColor = 0;
        public static int AvatarImageView_aiv_BoarderWidth = 1;
        public static int AvatarImageView_aiv_ShowBoarder = 2;
        public static int AvatarImageView_aiv_TextColor = 3;
        public static int AvatarImageView_aiv_TextMaskRatio = 4;
        public static int AvatarImageView_aiv_TextSizeRatio = 5;
        public static int AvatarImageView_aiv_border_color = 6;
        public static int AvatarImageView_aiv_border_width = 7;
        /**
         * The ConfEditText indices 0 to 5 follow the six consecutive conf_ attribute IDs 2130969041 to
         * 2130969046 in order.
         */
        public static int ConfEditText_conf_clearDrawable = 0;
        public static int ConfEditText_conf_disableClear = 1;
        public static int ConfEditText_conf_disableEmoji = 2;
        public static int ConfEditText_conf_hidePwdDrawable = 3;
        public static int ConfEditText_conf_separator = 4;
        public static int ConfEditText_conf_showPwdDrawable = 5;
        /**
         * ConfTagView_lineMargin is 0 because its attribute, 2130969770, is the smallest ID in that
         * set. tagMargin (2130970621) and tagType follow at 1 and 2.
         */
        public static int ConfTagView_lineMargin = 0;
        public static int ConfTagView_tagMargin = 1;
        public static int ConfTagView_tagType = 2;
        public static int ConfTagView_textPaddingBottom = 3;
        public static int ConfTagView_textPaddingLeft = 4;
        public static int ConfTagView_textPaddingRight = 5;
        public static int ConfTagView_textPaddingTop = 6;
        /**
         * The ten IconRoundCornerProgress indices map to consecutive attribute IDs, 2130970131 for
         * index 0 through 2130970140 for index 9.
         */
        public static int IconRoundCornerProgress_rcIconBackgroundColor = 0;
        public static int IconRoundCornerProgress_rcIconHeight = 1;
        public static int IconRoundCornerProgress_rcIconPadding = 2;
        public static int IconRoundCornerProgress_rcIconPaddingBottom = 3;
        public static int IconRoundCornerProgress_rcIconPaddingLeft = 4;
        public static int IconRoundCornerProgress_rcIconPaddingRight = 5;
        public static int IconRoundCornerProgress_rcIconPaddingTop = 6;
        public static int IconRoundCornerProgress_rcIconSize = 7;
        public static int IconRoundCornerProgress_rcIconSrc = 8;
        public static int IconRoundCornerProgress_rcIconWidth = 9;
        /**
         * MyImageView has a one-element array, so index 0 (auto_play, 2130968695) is its only valid
         * position.
         */
        public static int MyImageView_auto_play = 0;
        /**
         * RXCombinationAvatarView_fitType is 0, pointing at 2130969315, and
         * RXCombinationAvatarView_gap is 1, pointing at 2130969373.
         */
        public static int RXCombinationAvatarView_fitType = 0;
        public static int RXCombinationAvatarView_gap = 1;
        /**
         * RoundCornerProgress index 2, rcMax, holds 2130970141. The icon attribute IDs between
         * 2130970130 and 2130970141 belong to IconRoundCornerProgress, not to this array.
         */
        public static int RoundCornerProgress_rcBackgroundColor = 0;
        public static int RoundCornerProgress_rcBackgroundPadding = 1;
        public static int RoundCornerProgress_rcMax = 2;
        public static int RoundCornerProgress_rcProgress = 3;
        public static int RoundCornerProgress_rcProgressColor = 4;
        public static int RoundCornerProgress_rcRadius = 5;
        public static int RoundCornerProgress_rcReverse = 6;
        public static int RoundCornerProgress_rcSecondaryProgress = 7;
        public static int RoundCornerProgress_rcSecondaryProgressColor = 8;
        /**
         * The SubsectionSeekBar indices 0 to 6 follow the ascending IDs 2130969184 through 2130970865.
         */
        public static int SubsectionSeekBar_dots = 0;
        public static int SubsectionSeekBar_isDisplay = 1;
        public static int SubsectionSeekBar_max = 2;
        public static int SubsectionSeekBar_progressvalue = 3;
        public static int SubsectionSeekBar_thumb = 4;
        public static int SubsectionSeekBar_unProgressCircleColor = 5;
        public static int SubsectionSeekBar_unProgressLineColor = 6;
        /**
         * SwitchButton has 41 indices, 0 to 40. The ksw attributes fill 0 to 20 with R$attr values
         * 2130969625 to 2130969645, and a TypedArray from this array has length 41, so index 40 is the
         * last valid one.
         */
        public static int SwitchButton_kswAnimationDuration = 0;
        public static int SwitchButton_kswAutoAdjustTextPosition = 1;
        public static int SwitchButton_kswBackColor = 2;
        public static int SwitchButton_kswBackDrawable = 3;
        public static int SwitchButton_kswBackMeasureRatio = 4;
        public static int SwitchButton_kswBackRadius = 5;
        public static int SwitchButton_kswFadeBack = 6;
        public static int SwitchButton_kswTextMarginH = 7;
        public static int SwitchButton_kswTextOff = 8;
        public static int SwitchButton_kswTextOn = 9;
        public static int SwitchButton_kswThumbColor = 10;
        public static int SwitchButton_kswThumbDrawable = 11;
        public static int SwitchButton_kswThumbHeight = 12;
        public static int SwitchButton_kswThumbMargin = 13;
        public static int SwitchButton_kswThumbMarginBottom = 14;
        public static int SwitchButton_kswThumbMarginLeft = 15;
        public static int SwitchButton_kswThumbMarginRight = 16;
        public static int SwitchButton_kswThumbMarginTop = 17;
        public static int SwitchButton_kswThumbRadius = 18;
        public static int SwitchButton_kswThumbWidth = 19;
        public static int SwitchButton_kswTintColor = 20;
        /**
         * The sb_ indices start at 21 and run to 40, matching array values 2130970233 to 2130970252 in
         * order.
         */
        public static int SwitchButton_sb_background = 21;
        public static int SwitchButton_sb_border_width = 22;
        public static int SwitchButton_sb_button_color = 23;
        public static int SwitchButton_sb_checked = 24;
        public static int SwitchButton_sb_checked_color = 25;
        public static int SwitchButton_sb_checkedbutton_color = 26;
        public static int SwitchButton_sb_checkline_color = 27;
        public static int SwitchButton_sb_checkline_width = 28;
        public static int SwitchButton_sb_effect_duration = 29;
        public static int SwitchButton_sb_enable_effect = 30;
        public static int SwitchButton_sb_shadow_color = 31;
        public static int SwitchButton_sb_shadow_effect = 32;
        public static int SwitchButton_sb_shadow_offset = 33;
        public static int SwitchButton_sb_shadow_radius = 34;
        public static int SwitchButton_sb_show_indicator = 35;
        public static int SwitchButton_sb_uncheck_color = 36;
        public static int SwitchButton_sb_uncheckbutton_color = 37;
        public static int SwitchButton_sb_uncheckcircle_color = 38;
        public static int SwitchButton_sb_uncheckcircle_radius = 39;
        public static int SwitchButton_sb_uncheckcircle_width = 40;
        /**
         * TextRoundCornerProgress has four indices, 0 to 3, pointing at 2130970148 to 2130970151.
         */
        public static int TextRoundCornerProgress_rcTextProgress = 0;
        public static int TextRoundCornerProgress_rcTextProgressColor = 1;
        public static int TextRoundCornerProgress_rcTextProgressMargin = 2;
        public static int TextRoundCornerProgress_rcTextProgressSize = 3;
        /**
         * The VoipButton array has values 2130969444, 2130969446, 2130969454, 2130969455 and
         * 2130969463. Its indices 0 to 4 follow those values, not a fixed stride.
         */
        public static int VoipButton_iconBackground = 0;
        public static int VoipButton_iconBackgroundPressed = 1;
        public static int VoipButton_iconRes = 2;
        public static int VoipButton_iconResPressed = 3;
        public static int VoipButton_iconTip = 4;
        /**
         * The WheelView indices 0 to 7 pair with its array. Index 2, item_height, is 2130969608, the
         * same attribute listed in R$attr as item_height.
         */
        public static int WheelView_center_drawable = 0;
        public static int WheelView_is_cyclic = 1;
        public static int WheelView_item_height = 2;
        public static int WheelView_normal_text_color = 3;
        public static int WheelView_normal_text_size = 4;
        public static int WheelView_selected_text_color = 5;
        public static int WheelView_selected_text_size = 6;
        public static int WheelView_visible_items = 7;
        /**
         * The YHCImageTextView indices 0 to 5 run from drawable (2130969190) to position (2130970049).
         */
        public static int YHCImageTextView_drawable = 0;
        public static int YHCImageTextView_drawableHeight = 1;
        public static int YHCImageTextView_drawableLeft = 2;
        public static int YHCImageTextView_drawableTop = 3;
        public static int YHCImageTextView_drawableWidth = 4;
        public static int YHCImageTextView_position = 5;
        /**
         * Each conf_setting_info_ index is followed by the attribute's own name, for example
         * conf_setting_info_item_back_color 0 maps to R$attr.item_back_color 2130969600. Twelve
         * indices, 0 to 11, cover the array.
         */
        public static int conf_setting_info_item_back_color = 0;
        public static int conf_setting_info_item_divider_color = 1;
        public static int conf_setting_info_item_no_padding = 2;
        public static int conf_setting_info_item_no_switchbtn_padding = 3;
        public static int conf_setting_info_item_root_background = 4;
        public static int conf_setting_info_item_show_divider_conf = 5;
        public static int conf_setting_info_item_show_type = 6;
        public static int conf_setting_info_item_sub_titleText_conf = 7;
        public static int conf_setting_info_item_thumb_drawable = 8;
        public static int conf_setting_info_item_tint_color = 9;
        public static int conf_setting_info_item_titleTextColor_conf = 10;
        public static int conf_setting_info_item_titleText_conf = 11;
        /**
         * Indices 6 and 7, detailText_color and detailText_lines, point at 2130969605 and 2130969606.
         * Index 8, showDivider, holds 2130969612, which is R$attr.item_showDivider.
         */
        public static int setting_info_item_accessoryType = 0;
        public static int setting_info_item_avatar = 1;
        public static int setting_info_item_checkedtext_color = 2;
        public static int setting_info_item_content = 3;
        public static int setting_info_item_content_color = 4;
        public static int setting_info_item_detailText = 5;
        public static int setting_info_item_detailText_color = 6;
        public static int setting_info_item_detailText_lines = 7;
        public static int setting_info_item_showDivider = 8;
        public static int setting_info_item_titleText = 9;
        public static int setting_info_item_title_text_color = 10;
        /**
         * The arrays are public and mutable, so a write into one changes the attribute set that every
         * later obtainStyledAttributes call sees. Each array must stay in ascending ID order, as all
         * the values shown are, because obtainStyledAttributes expects sorted attribute IDs.
         */
        public static int[] AvatarImageView = new int[]{2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
        public static int[] ConfEditText = new int[]{2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
        public static int[] ConfTagView = new int[]{2130969770, 2130970621, 2130970622, 2130970690, 2130970691, 2130970692, 2130970693};
        public static int[] IconRoundCornerProgress = new int[]{2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140};
        public static int[] MyImageView = new int[]{2130968695};
        public static int[] RXCombinationAvatarView = new int[]{2130969315, 2130969373};
        public static int[] RoundCornerProgress = new int[]{2130970129, 2130970130, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147};
        public static int[] SubsectionSeekBar = new int[]{2130969184, 2130969541, 2130969851, 2130970091, 2130970716, 2130970864, 2130970865};
        /**
         * The 41 SwitchButton values are two sorted runs, 2130969625 to 2130969645 and 2130970233 to
         * 2130970252. The position of each value here is what the SwitchButton_ constants above refer
         * to.
         */
        public static int[] SwitchButton = new int[]{2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
                2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639,
                2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130970233, 2130970234, 2130970235,
                2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244,
                2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252};
        public static int[] TextRoundCornerProgress = new int[]{2130970148, 2130970149, 2130970150, 2130970151};
        public static int[] VoipButton = new int[]{2130969444, 2130969446, 2130969454, 2130969455, 2130969463};
        public static int[] WheelView = new int[]{2130968874, 2130969564, 2130969608, 2130969976, 2130969977, 2130970277, 2130970278, 2130970887};
        public static int[] YHCImageTextView = new int[]{2130969190, 2130969194, 2130969195, 2130969202, 2130969204, 2130970049};
        /**
         * There are twelve conf_setting_info values, one per conf_setting_info_ index. They are all
         * item_ attribute IDs between 2130969600 and 2130969620.
         */
        public static int[] conf_setting_info = new int[]{2130969600, 2130969607, 2130969609, 2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969619, 2130969620};
        /**
         * There are eleven setting_info values, one per setting_info_ index. Element 10, 2130969621,
         * is item_title_text_color, the last readable position.
         */
        public static int[] setting_info = new int[]{2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969612, 2130969618, 2130969621};

        /**
         * Private, so no R$styleable instance can be created; only the static fields and arrays are
         * used.
         */
        private styleable() {
        }
    }
}
