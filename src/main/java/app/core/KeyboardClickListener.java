/*
 * Control pop-up button "keyboard" of the remote Android screen: hides the pop-up and switches the
 * keyboard image under the floating ball on or off, with the button's pressed look and icon
 * following the new state.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class KeyboardClickListener implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public KeyboardClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        boolean visible = !activity.androidBall.keyboardVisible;
        activity.androidBall.keyboardVisible = visible;
        if (visible) {
            activity.keyboardMenu.setBackgroundResource(R.drawable.shape_android_menu_btn_s_pressed);
            activity.keyboardIcon.setImageResource(R.drawable.open_keyboard);
        } else {
            activity.keyboardMenu.setBackgroundResource(R.drawable.shape_android_menu_btn_s_nomal);
            activity.keyboardIcon.setImageResource(R.drawable.lock_keyboard);
        }
        activity.androidBall.invalidate();
    }
}
