package com.yuntongxun.wbss;

/**
 * Id of the one menu resource in this package.
 */
public final class R$menu {
    public static int menu_topbar_right = 2131623940;

    private R$menu() {
    }
}
