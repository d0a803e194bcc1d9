package com.yuntongxun.wbss;

/**
 * Id of the one style resource in this package.
 */
public final class R$style {
    public static int showdialog = 2131953071;

    private R$style() {
    }
}
