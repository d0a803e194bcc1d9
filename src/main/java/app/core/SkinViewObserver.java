/*
 * The skin observer of the app's HTML5 web view: when the skin (day/night) changes it has the
 * view reapply its skinned colours (YuntxHTML5WebView.applySkin).
 */
package app.core;

import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;

import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

public final class SkinViewObserver implements SkinObserver {

    private final YuntxHTML5WebView mView;

    public SkinViewObserver(YuntxHTML5WebView view) {
        mView = view;
    }

    @Override
    public void updateSkin(SkinObservable observable, Object arg) {
        mView.applySkin();
    }
}
