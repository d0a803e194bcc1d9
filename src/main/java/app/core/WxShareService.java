/*
 * WeChat sharing as the app uses it (WXShareImpl over the WeChat SDK): register the app id, ask
 * whether WeChat is installed, choose the scene (0 chat, 1 moments, 2 favourites) and share a web
 * page with a title, a description and a thumbnail.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

public interface WxShareService {
    void initIWXAPI(Context context, String wxAppId);

    boolean isWeChatAppInstalled(Context context);

    void setWXScene(int scene);

    void shareWebPage(String shareUrl, String webTitle, String webDes, Bitmap thumbBitmap);
}
