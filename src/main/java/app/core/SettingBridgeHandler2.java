/*
 * Handles a JS bridge call on the settings page. It logs the payload and passes the callback
 * function to the activity through r2. It then opens the image picker from that activity with
 * request code 4, camera off, original images on and the image size from AppMgr.getImageSizeLimit().
 */
package app.core;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.pcenter.SettingJsBridgeActivity;

public final class SettingBridgeHandler2 implements BridgeHandler{

    public SettingBridgeHandler2(SettingJsBridgeActivity activity){
        this.activity = activity;
    }
    final SettingJsBridgeActivity activity;
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        com.brivatia.sunlogin.entity.EntityUtils.logDebug("handler: ", s, "SettingJsBridgeActivity");
        SettingJsBridgeActivity.setChooseImageFunction(activity, callBackFunction);
        PickerOptions options=new PickerOptions();
        options.setCamera(false);
        options.setOriginal(true);
        options.setImageSize(AppMgr.getImageSizeLimit());
        options.startFromActivity(activity, 4);
    }
}
