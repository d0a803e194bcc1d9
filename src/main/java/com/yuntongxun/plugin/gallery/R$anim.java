/*
 * Holds integer resource IDs for the gallery's four animations, which other code looks up at run
 * time.
 */
package com.yuntongxun.plugin.gallery;

public final class R$anim {
    public static int ytx_alpha_ablum_tips_out = 2130772084;
    public static int ytx_alpha_album_tips_in = 2130772085;
    public static int ytx_preview_buttom_alpha_in = 2130772092;
    public static int ytx_preview_buttom_alpha_out = 2130772093;

    private R$anim() {
    }
}
