/*
 * Stand-in of the JsBridge library (not served): the answer channel from a native handler back to
 * the page's script that called it.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
