/*
 * The native actions that the meeting-reservation web page asks for through ConferenceIterface:
 * navigation (close, back, title, icons, left/right buttons, menu), telephone calls and the call
 * menu, one-to-one chat, meeting calls, the contact picker and leaving the web app. callBackId
 * names the page's callback, params carries the page's JSON.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

public interface WebViewMethodProvide {
    void close(String callBackId);

    void ShowCallMenu(String callBackId, String parames);

    void openSingleChat(String callBackId, String parames);

    void callConference(String callBackId, String parames);

    void setRight(String callBackId, String parames);

    void goBack(String callBackId);

    void setMenu(String callBackId, String params);

    void setTitle(String callBackId, String params);

    void telephone(String callBackId, String params);

    void startShowContacts(String callBackId, String params);

    void setIcon(String callBackId);

    void exitApp(String params);

    void setLeft(String callBackId);
}
