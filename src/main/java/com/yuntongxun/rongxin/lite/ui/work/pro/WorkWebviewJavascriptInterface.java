/*
 * Exposes one method, actionFromJs, to page JavaScript. It forwards the method name and JSON
 * payload to resolveData. resolveData compares the name, ignoring case, against a fixed set of
 * commands and calls the matching operation on a WorkMethodProvideImpl built over the host view.
 * Some operations receive only the method name, some only the JSON, and some both. Unknown names
 * and "startFaceRecognition" do nothing.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.webkit.JavascriptInterface;

public class WorkWebviewJavascriptInterface {
    protected WorkShowWebView mContext;
    protected WorkMethodProvide workMethodProvide;

    public WorkWebviewJavascriptInterface(WorkShowWebView context) {
        this.mContext = context;
        // Each bridge builds its own provider over the same host.
        this.workMethodProvide = new WorkMethodProvideImpl(context);
    }

    /**
     * Only methods carrying this annotation can be called from page JavaScript.
     */
    @JavascriptInterface
    public void actionFromJs(String methodName, String json) {
        // The WebView calls this on a background thread, not on the main thread.
        resolveData(methodName, json);
    }

    /**
     * 按方法名分发 JS 调用。
     */
    public void resolveData(String methodName, String json) {
        // Names must match the strings exactly as written, ignoring case. For example, "SCAN"
        // reaches barcodeScan. A null name throws a NullPointerException here.
        if (methodName.equalsIgnoreCase("startShowContacts")) {// 打开通讯录界面
            workMethodProvide.startShowContacts(methodName, json);
        } else if (methodName.equalsIgnoreCase("startQrSacn")) {// 打开二维码界面
            workMethodProvide.startQrSacn();
        } else if (methodName.equalsIgnoreCase("startFaceRecognition")) {// 人脸识别，不做处理
        } else if (methodName.equalsIgnoreCase("startShare")) {// 分享
            workMethodProvide.startShare(json);
        } else if (methodName.equalsIgnoreCase("exitApp")) {// 关闭
            workMethodProvide.exitApp(json);
        } else if (methodName.equalsIgnoreCase("showFile")) {// 打开文件
            workMethodProvide.showFile(json);
        } else if (methodName.equalsIgnoreCase("downLoadFile")) {// 下载文件
            workMethodProvide.downLoadFile(json);
        } else if (methodName.equalsIgnoreCase("openApp")) {// 打开应用
            workMethodProvide.openApp(json);
        } else if (methodName.equalsIgnoreCase("getStatusBarInfo")) {// 获取状态栏信息
            // The JSON argument is ignored for this command, and likewise for scan, getDeviceInfo,
            // getNetworkStatus and getUserInfo.
            workMethodProvide.getStatusBarInfo(methodName);
        } else if (methodName.equalsIgnoreCase("setDeviceRotation")) {// 设置设备旋转
            workMethodProvide.setDeviceRotation(json);
        } else if (methodName.equalsIgnoreCase("readBeijiaDevice")) {// 读取设备
            workMethodProvide.readBeijiaDevice(methodName, json);
        } else if (methodName.equalsIgnoreCase("scan")) {// 扫描读取
            workMethodProvide.barcodeScan(methodName);
        } else if (methodName.equalsIgnoreCase("getGeoPosition")) {// 获取当前定位
            workMethodProvide.getGeoPosition(methodName, json);

        } else if (methodName.equalsIgnoreCase("showCamera")) {// 调用摄像头
            workMethodProvide.showCamera(methodName, json);
        } else if (methodName.equalsIgnoreCase("getDeviceInfo")) {// 获取设备信息
            workMethodProvide.getDeviceInfo(methodName);
        } else if (methodName.equalsIgnoreCase("getNetworkStatus")) {// 获取网络信息
            workMethodProvide.getNetworkStatus(methodName);
        } else if (methodName.equalsIgnoreCase("setScreenCaptureStatus")) {
            // 设置截屏状态
            workMethodProvide.setScreenCaptureStatus(methodName, json);
        } else if (methodName.equalsIgnoreCase("fileSave")) {// 文件保存
            workMethodProvide.fileSave(methodName, json);
        } else if (methodName.equalsIgnoreCase("fileDelete")) {// 文件删除
            workMethodProvide.fileDelete(methodName, json);
        } else if (methodName.equalsIgnoreCase("getUserInfo")) {// 获取用户信息
            workMethodProvide.getUserInfo(methodName);
        } else if (methodName.equalsIgnoreCase("getLocation")) {// 获取位置
            // A name that matches no branch falls through silently, without any error.
            workMethodProvide.getLocation(methodName, json);
        }
    }

}
