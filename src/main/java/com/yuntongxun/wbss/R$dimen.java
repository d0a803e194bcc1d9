package com.yuntongxun.wbss;

/**
 * Integer ids of dimension resources. A size comes from resolving one through Resources, because
 * these numbers are ids and not sizes.
 */
public final class R$dimen {
    public static int btn_height = 2131165414;
    public static int dialog_normal_width = 2131165558;
    public static int line_width = 2131165750;
    public static int margin_value = 2131166158;
    public static int text_large = 2131166571;
    public static int text_middle = 2131166574;
    public static int text_small = 2131166582;

    private R$dimen() {
    }
}
