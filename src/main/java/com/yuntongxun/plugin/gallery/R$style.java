/*
 * Holds resource IDs for three styles, including the tab layout styles the gallery applies.
 */
package com.yuntongxun.plugin.gallery;

public final class R$style {
    public static int SubTabLayout = 2131952217;
    public static int SubTabLayout2 = 2131952218;
    public static int TabLayout_TextAppearance_White = 2131952233;

    private R$style() {
    }
}
