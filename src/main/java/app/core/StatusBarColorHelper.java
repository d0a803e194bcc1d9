/*
 * Sets a window's status bar colour. It clears translucent status, makes the window draw system
 * bar backgrounds, applies the colour and adds the layout-stable flag to the decor. It requests
 * new insets only if a flag actually changed, then clears the content view's foreground.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * <p>设置StatusBar颜色的helper类</p>
 */
public class StatusBarColorHelper implements StatusBarColorSetter {

    /**
     * The annotation only affects lint; View.setForeground used below needs API level 23 at
     * runtime.
     */
    @TargetApi(23)
    @Override
    public final void setStatusBarColor(Window window, int color) {
        // 先移除TRANSLUCENT_STATUS flag，然后再添加DRAWS_SYSTEM_BAR_BACKGROUNDS
        boolean requestApply = false;
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            requestApply = true;
        }
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            requestApply = true;
        }
        window.setStatusBarColor(color);
            View decor = window.getDecorView();
            // 保持布局稳定
            int appearance = decor.getSystemUiVisibility();
            if ((appearance & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) == 0) {
                appearance |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decor.setSystemUiVisibility(appearance);
                requestApply = true;
            }
        if(requestApply){
            decor.requestApplyInsets();
        }
        View contentView = window.findViewById(android.R.id.content);
        if(null != contentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The foreground is cleared on every call, even when no flag changed.
            contentView.setForeground(null);
        }
    }
}
