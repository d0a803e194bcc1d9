/*
 * Records which custom attributes each of this module's views reads from XML, in the two-part form
 * the platform's styled-attribute API needs. Each int[] named after a view lists attribute IDs
 * from R$attr in ascending order, and each int named View_attr is that attribute's position inside
 * the array. A view passes the array to Context.obtainStyledAttributes and reads each value from
 * the returned TypedArray at the matching index. For example, ConfEditText_conf_separator is 4,
 * and ConfEditText[4] is 2130969045, the same as R$attr.conf_separator. Arrays and indices must
 * change together, or reads land on the wrong attribute.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$styleable {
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
    private R$styleable() {
    }
}
