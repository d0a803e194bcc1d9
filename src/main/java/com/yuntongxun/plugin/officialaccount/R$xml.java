/*
 * Holds the module's xml resource ids as static ints.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$xml {
    public static int pro = 2132082694;
    public static int rong_xin = 2132082697;

    private R$xml() {
    }
}
