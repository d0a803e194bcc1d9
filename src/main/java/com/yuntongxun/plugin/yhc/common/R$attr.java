/*
 * Maps each custom XML attribute name used by this module's views to its integer attribute
 * identifier. The fields are public, static and not final, so Java does not treat them as constant
 * expressions: they cannot label switch cases, and every read goes to the field at run time.
 * R$styleable builds its int[] attribute sets from these same values, so an ID here must match the
 * element at the index R$styleable gives it. For example, conf_clearDrawable is 2130969041, and
 * that is element 0 of R$styleable.ConfEditText, whose index constant
 * ConfEditText_conf_clearDrawable is 0.
 */
package com.yuntongxun.plugin.yhc.common;

public final class R$attr {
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

    private R$attr() {
    }
}
