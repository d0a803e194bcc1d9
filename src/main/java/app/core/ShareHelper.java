/*
 * The app's way to share into WeChat. The WeChat service (WxShareService) is set at start-up and
 * registered with the app id; setType/setShareType choose where a share goes (0 a chat, 1 the
 * moments, 2 the favourites), and share/shareWebPage/saveBitmap send a web page there with its
 * title, description and thumbnail. Without a service, or without WeChat on the device, nothing is
 * sent and the user is told so.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public final class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    private WxShareService wxShare;
    private int shareType;

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public static void registerWx(Application application, String wxAppId) {
        if (INSTANCE.wxShare != null) {
            INSTANCE.wxShare.initIWXAPI(application, wxAppId);
        }
    }

    public static void setType(int type) {
        INSTANCE.setShareType(type);
    }

    public void setWxShare(WxShareService wxShare) {
        this.wxShare = wxShare;
    }

    public void setShareType(int type) {
        this.shareType = type;
    }

    public int getShareType() {
        return shareType;
    }

    public void share(String url, String title, String description, Bitmap thumb) {
        shareWebPage(url, title, description, thumb);
    }

    /** The image of a link shared from a page: the page goes out with it as thumbnail. */
    public void saveBitmap(String url, String title, String description, Bitmap thumb) {
        shareWebPage(url, title, description, thumb);
    }

    public void shareWebPage(String url, String title, String description, Bitmap thumb) {
        Context context = AppContextHolder.getContext();
        if (wxShare == null || (context != null && !wxShare.isWeChatAppInstalled(context))) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_wechat_not_installed, Toast.LENGTH_SHORT);
            return;
        }
        wxShare.setWXScene(shareType);
        wxShare.shareWebPage(url, title, description, thumb);
    }
}
