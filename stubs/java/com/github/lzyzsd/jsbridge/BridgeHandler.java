/*
 * Stand-in of the JsBridge library (com.github.lzyzsd:jsbridge, not served): a native handler
 * that a page's script calls by name through BridgeWebView; data is the script's argument and
 * function answers the script.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
