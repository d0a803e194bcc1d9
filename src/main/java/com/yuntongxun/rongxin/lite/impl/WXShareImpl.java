/*
 * Sends content to WeChat through the WeChat open SDK from one shared instance. initIWXAPI (or
 * isWeChatAppInstalled) must run first to set mWXApi; until then every share method writes a debug
 * log and returns without sending. Each share method wraps its payload object in a WXMediaMessage,
 * adds a fixed transaction string and the current scene, and calls sendReq. Thumbnails pass
 * through bmpToByteArray, which turns a Bitmap into PNG bytes and recycles it, so a bitmap passed
 * to a share call can't be reused afterwards.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.core.AppConfig;
import app.core.AppLogger;
import app.core.WxShareService;

/**
 * 微信分享实现类
 */
public class WXShareImpl implements WxShareService {

    /**
     * Shared instance created by getInstance; initIWXAPI writes the API handle onto it.
     */
    private static WXShareImpl instance;
    /**
     * WeChat API handle read by every share method; while it is null no share is sent.
     */
    private IWXAPI mWXApi;

    private WXShareImpl() {

    }

    private static final String TAG = "WXShareImpl";
    /**
     * Target scene for every later share; starts as the chat session and stays changed after
     * setWXScene, since all callers share one instance.
     */
    private int scene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Returns null for a null or already recycled bitmap, or if compression throws; otherwise the
     * PNG bytes. The quality value 100 has no effect on PNG, which is lossless.
     */
    private byte[] bmpToByteArray(final Bitmap bmp) {
        byte[] result = null;
        if (bmp != null && !bmp.isRecycled()) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // The input is recycled once compressed, so the caller must not draw or reuse it
                // afterwards.
                bmp.recycle();
                result = bos.toByteArray();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Checks once without the lock and again inside it, so two threads racing on first use still
     * end up with one instance.
     */
    public static WXShareImpl getInstance() {
        if (instance == null) {
            synchronized (WXShareImpl.class) {
                if (instance == null) {
                    instance = new WXShareImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void initIWXAPI(Context content, String wxAppId) {
        if (instance == null) {
            instance = getInstance();
        }
        // Writes to the shared instance; the third argument asks the SDK to check the app
        // signature. registerApp follows so WeChat accepts requests from this app id.
        instance.mWXApi = WXAPIFactory.createWXAPI(content, wxAppId, true);
        instance.mWXApi.registerApp(wxAppId);
    }

    @Override
    public boolean isWeChatAppInstalled(Context context) {
        // Replaces the shared handle with one built for AppConfig.WX_APP_ID, which also lets later
        // share calls pass their null check.
        mWXApi = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);
        if (mWXApi.isWXAppInstalled()) {
            return true;
        }
        // Fallback when the SDK reports WeChat absent: scans every installed package for the
        // WeChat package name, ignoring case.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    public void setWXScene(int scene) {
        this.scene = scene;
    }

    /**
     * 分享文本
     *
     * @param text
     */
    public void shareText(String text) {
        // Guard shared by all share methods: without an API handle nothing is sent and the caller
        // is not told, only a debug log is written.
        if (mWXApi == null) {
            AppLogger.logDebugTagged(TAG, "微信分享错误，请核对微信WX_APP_ID.");
            return;
        }
        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;//填写要分享的文本内容

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text also fills the message description.
        msg.description = text;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text"; //transaction字段用于唯一标识一个请求
        req.message = msg;
        //发送到聊天界面——WXSceneSession     发送到朋友圈——WXSceneTimeline    发送到微信收藏——WXSceneFavorite
        req.scene = scene;

        //调用wxapi发送请求
        mWXApi.sendReq(req);
    }

    public void shareImage(Bitmap thumb) {
        if (mWXApi == null) {
            AppLogger.logDebugTagged(TAG, "微信分享错误，请核对微信WX_APP_ID.");
            return;
        }
        // The full-size image object is built from thumb before thumb is recycled below.
        WXImageObject wxImageObject = new WXImageObject(thumb);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The thumbnail is scaled to 100 by 100 pixels with filtering, then turned into PNG bytes,
        // which recycles the scaled copy as well.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        thumb.recycle();
        wxMediaMessage.thumbData = bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "image";
        req.message = wxMediaMessage;
        req.scene = scene;
        mWXApi.sendReq(req);
    }

    public void shareMusic(String musicUrl, String title, String description, Bitmap thumb) {
        if (mWXApi == null) {
            AppLogger.logDebugTagged(TAG, "微信分享错误，请核对微信WX_APP_ID.");
            return;
        }
        WXMusicObject wxMusicObject = new WXMusicObject();
        wxMusicObject.musicUrl = musicUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxMusicObject;
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        // bmpToByteArray recycles thumb; a null or recycled thumb leaves thumbData null.
        wxMediaMessage.thumbData = bmpToByteArray(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "music";
        req.message = wxMediaMessage;
        req.scene = scene;
        mWXApi.sendReq(req);

    }

    public void shareVideo(String videoUrl, String title, String description, Bitmap thumb) {
        if (mWXApi == null) {
            AppLogger.logDebugTagged(TAG, "微信分享错误，请核对微信WX_APP_ID.");
            return;
        }
        WXVideoObject wxVideoObject = new WXVideoObject();
        wxVideoObject.videoUrl = videoUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxVideoObject;
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        // As with music, thumb is recycled here and a null thumb gives no thumbnail bytes.
        wxMediaMessage.thumbData = bmpToByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "video";
        req.message = wxMediaMessage;
        req.scene = scene;
        mWXApi.sendReq(req);
    }


    /**
     * 分享到网页
     *
     * @param shareUrl    分享网页的地址
     * @param webTitle    网页的标题
     * @param webDes      网页的简介
     * @param thumbBitmap 网页分享图标
     */
    @Override
    public void shareWebPage(String shareUrl, String webTitle, String webDes, Bitmap thumbBitmap) {
        if (mWXApi == null) {
            AppLogger.logDebugTagged(TAG, "微信分享错误，请核对微信WX_APP_ID.");
            return;
        }
        // Unlike the other share methods, any exception here is caught and printed, so a failure
        // never reaches the caller.
        try {
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = shareUrl;
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObj;
            msg.title = webTitle;
            msg.description = webDes;
            msg.thumbData = bmpToByteArray(thumbBitmap);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage"; //transaction字段用于唯一标识一个请求
            req.message = msg;
            //发送到聊天界面——WXSceneSession     发送到朋友圈——WXSceneTimeline    发送到微信收藏——WXSceneFavorite
            req.scene = scene;

            //调用wxapi发送请求
            mWXApi.sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
