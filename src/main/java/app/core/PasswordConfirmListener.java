/*
 * Click handler for a password popup. Non-empty text dismisses the popup and then passes the
 * entered string to listener. Empty text shows an error toast from the activity's resources and
 * leaves the popup open.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.face.FaceAuthActivity;

public final class PasswordConfirmListener implements View.OnClickListener {
    final EditText secretTv;
    final PopupWindow popWindow;
    final ResultCallback13 listener;
    final Activity activity;

    public PasswordConfirmListener(EditText editText, PopupWindow popupWindow, ResultCallback13 callback, FaceAuthActivity faceAuthActivity) {
        this.secretTv =editText;
        this.popWindow = popupWindow;
        this.activity = faceAuthActivity;
        this.listener = callback;
    }


    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.secretTv.getText())) {
            this.popWindow.dismiss();
            this.listener.onResult(this.secretTv.getText().toString());
            return;
        }

        ToastUtil.showToastMessage(this.activity.getString(R.string.input_psw_error), 0);
    }
}
