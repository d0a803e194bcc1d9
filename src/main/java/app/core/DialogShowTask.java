/*
 * Deferred step run for an object that cannot do it at once, chosen by kind: 3 finishes a screen
 * recording of a RemoteDesktopView (drains the encoder to its end and releases encoder, surface
 * and muxer), 6 puts the focus into the password field of a RedPacketPayDialog and opens the
 * soft keyboard on it.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.brivatia.sunlogin.view.RemoteDesktopView;

public final class DialogShowTask implements Runnable {
    public final Object target;
    public final int kind;

    public DialogShowTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                RemoteDesktopView view = (RemoteDesktopView) target;
                if (view.encoder != null) {
                    view.drainEncoder2(true);
                }
                view.releaseEncoder();
                break;
            }
            case 6: {
                // target is the red-packet pay dialog; its password grid is et_pay_pwd.
                View root = ((Fragment) target).getView();
                View password = root == null ? null : root.findViewById(com.ralnebex.redpacketui.R.id.et_pay_pwd);
                if (password == null) {
                    return;
                }
                password.requestFocus();
                InputMethodManager imm = (InputMethodManager) password.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(password, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default:
                break;
        }
    }
}
