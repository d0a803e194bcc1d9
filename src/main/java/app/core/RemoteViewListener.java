/*
 * Holds a RemoteAndroidActivity for the RemoteDesktopView.BitmapSizeListener interface it implements; this class
 * declares no methods of its own.
 */
package app.core;

import com.brivatia.sunlogin.view.RemoteDesktopView;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteViewListener implements RemoteDesktopView.BitmapSizeListener {

    public RemoteViewListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    public final RemoteAndroidActivity activity;
}
