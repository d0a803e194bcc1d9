/*
 * What the work web client reports to the screen that shows it: a page finished loading (with the
 * session cookie the page set, if any), and the app's sign-in token must be renewed for the page.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

public interface WebClientCallBack {
    void endLoading(String cookie);

    void flushToken();
}
