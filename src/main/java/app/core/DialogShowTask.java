/*
 * Deferred step run for an object that cannot do it at once, chosen by kind: 3 finishes a screen
 * recording of a RemoteDesktopView (drains the encoder to its end and releases encoder, surface
 * and muxer), 6 puts the focus into the password field of a RedPacketPayDialog and opens the
 * soft keyboard on it.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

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
                RedPacketPayDialog dialog = (RedPacketPayDialog) target;
                if (dialog.mEtPayPwd == null) {
                    return;
                }
                dialog.mEtPayPwd.requestFocus();
                InputMethodManager imm = (InputMethodManager) dialog.mEtPayPwd.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(dialog.mEtPayPwd, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            default:
                break;
        }
    }
}
