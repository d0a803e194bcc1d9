/*
 * Holds the resource ids of two XML resources as static fields.
 */
package com.yuntongxun.plugin.im;

public final class R$xml {
    public static int network_security_config = 2132082693;
    public static int x5webview_file_paths = 2132082699;

    private R$xml() {
    }
}
