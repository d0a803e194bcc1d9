/*
 * Declares native operations that a work page can ask the app for, with every argument passed as a
 * string. Queries such as user, status bar, device, network and location take a cbId, as do
 * barcode scanning and the screen-capture setting. Actions that only open a screen, such as the QR
 * scan and face recognition, take nothing. File, share, app and device calls take a JSON string,
 * several also with a scaledWindowWidth, and showCamera takes an image path. No implementation
 * appears here, so what each call returns is up to the implementing class.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

public interface WorkMethodProvide {
    /**
     * 账户信息
     *
     * @param cbId
     */
    void getUserInfo(String cbId);

    /**
     * 状态栏信息
     *
     * @param cbId
     */
    void getStatusBarInfo(String cbId);

    /**
     * 设备信息
     *
     * @param cbId
     */
    void getDeviceInfo(String cbId);

    /**
     * 网络状态
     *
     * @param cbId
     */
    void getNetworkStatus(String cbId);

    /**
     * 定位(地址)
     *
     * @param radius
     * @param cbId
     */
    void getLocation(String radius, String cbId);

    /**
     * 地理位置
     *
     * @param name
     * @param cbId
     */
    void getGeoPosition(String name, String cbId);

    /**
     * 二维码扫描
     *
     * @param cbId
     */
    void barcodeScan(String cbId);

    /**
     * 扫一扫
     */
    void startQrSacn();


    /**
     * 人脸识别
     */
    void startFaceRecognition();

    /**
     * 设置截屏状态
     *
     * @param cbId
     */
    void setScreenCaptureStatus(String param, String cbId);

    /**
     * 设备旋转是否允许
     */
    void setDeviceRotation(String jsonObject);

    /**
     * Takes a param string together with a cbId, in the same shape as setScreenCaptureStatus.
     */
    void startShowContacts(String param, String cbId);

    /**
     * 分享
     *
     * @param json
     */
    void startShare(String json);

    /**
     * 附件下载
     *
     * @param json
     */
    void downLoadFile(String json);

    /**
     * 打开相机
     *
     * @param imgPath
     * @param scaledWindowWidth
     */
    void showCamera(String imgPath, String scaledWindowWidth);

    /**
     * 显示附件
     *
     * @param json
     */
    void showFile(String json);

    /**
     * 附件保存
     *
     * @param json
     * @param scaledWindowWidth
     */
    void fileSave(String json, String scaledWindowWidth);

    /**
     * 附件删除
     *
     * @param json
     * @param scaledWindowWidth
     */
    void fileDelete(String json, String scaledWindowWidth);

    /**
     * 应用跳转
     *
     * @param json
     */
    void openApp(String json);

    /**
     * 应用退出
     *
     * @param json
     */
    void exitApp(String json);

    /**
     * 读取外接设备
     *
     * @param json
     * @param scaledWindowWidth
     */
    void readBeijiaDevice(String json, String scaledWindowWidth);
}
