/*
 * Holds resource IDs for four dimension values, which become pixel sizes when resolved through the
 * platform's resources.
 */
package com.yuntongxun.plugin.gallery;

public final class R$dimen {
    public static int appbar_padding_top = 2131165398;
    public static int fab_margin = 2131165678;
    public static int media_margin = 2131166197;
    public static int tab_height = 2131166566;

    private R$dimen() {
    }
}
