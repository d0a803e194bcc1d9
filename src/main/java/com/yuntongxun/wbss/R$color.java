/*
 * Integer ids of colour resources for this package. Code passes them to Android resource lookups
 * to get the actual colours. The fields are static but not final, so callers read the value at run
 * time instead of compiling the number in.
 */
package com.yuntongxun.wbss;

public final class R$color {
    public static int bg_bar = 2131099708;
    public static int bg_button = 2131099710;
    public static int black = 2131099717;
    public static int blue = 2131099720;
    public static int file_upload_process_color = 2131100075;
    public static int file_upload_unprocess_color = 2131100076;
    public static int font_bar = 2131100141;
    public static int gray = 2131100162;
    public static int green = 2131100175;
    public static int red = 2131101037;
    public static int transparent = 2131101182;
    public static int white = 2131101225;

    private R$color() {
    }
}
