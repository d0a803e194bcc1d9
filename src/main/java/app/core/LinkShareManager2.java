/*
 * Process-wide singleton that forwards link-share results, requests to open an official account
 * and web picture viewing to a single registered listener. Each call is dropped silently while no
 * listener is set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.yuntongxun.plugin.common.view.webview.BaseWebViewUI;
import com.yuntongxun.rongxin.lite.impl.LinkImpl;

public class LinkShareManager2 {
    private static LinkShareManager2 instance;
    private LinkShareResultListener linkShareResultListener;

    /**
     * Created lazily; the second null check inside the class lock keeps two threads that both saw
     * null from building two instances.
     */
    public static LinkShareManager2 getInstance(){
        if(null==instance){
            Class<LinkShareManager2> cls=LinkShareManager2.class;
            synchronized(cls){
                if(null==instance){
                    instance=new LinkShareManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and LinkImpl must
     * implement LinkShareResultListener for this assignment to compile.
     */
    public final void setLinkShareResultListener(LinkImpl impl){
        this.linkShareResultListener=impl;
    }

    public final void notifyLinkShareResult(BaseWebViewUI baseWebViewUI,ShareParams shareParams){
        // Copying the field to a local makes the null check and the call use the same listener
        // even if it is replaced meanwhile.
        LinkShareResultListener linkShareResultListener=this.linkShareResultListener;
        if(linkShareResultListener!=null){
            linkShareResultListener.onLinkShareResult(baseWebViewUI,shareParams);
        }
    }

    public final void openOfficialAccountInfo(Context context,String str){
        LinkShareResultListener linkShareResultListener=this.linkShareResultListener;
        if(linkShareResultListener!=null){
            linkShareResultListener.onOpenOfficialAccountInfo(context,str);
        }
    }

    public final void showWebPictures(Context context,String[] strArr,int i){
        LinkShareResultListener linkShareResultListener=this.linkShareResultListener;
        if(linkShareResultListener!=null){
            linkShareResultListener.viewWebPictures(context,strArr,i);
        }
    }

    public interface LinkShareResultListener {
        void onLinkShareResult(Activity activity, ShareParams shareParams);

        void onOpenOfficialAccountInfo(Context context, String str);

        void viewWebPictures(Context context,String[] strArr,int i);
    }
}
