/*
 * Single int handle for the mail package's one layout resource.
 */
package com.yuntongxun.plugin.mail;

public final class R$layout {
    public static int new_main_tab_mail = 2131493689;

    private R$layout() {
    }
}
