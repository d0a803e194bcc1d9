/*
 * Holds the single launcher icon identifier in the mipmap resource group.
 */
package com.brivatia.sunlogincontroldemo;

public final class R$mipmap {
    public static int ic_launcher = 2131689530;

    private R$mipmap() {}
}
