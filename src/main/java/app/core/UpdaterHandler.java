/*
 * Forwards each message delivered on this handler's looper to the owning Updater, passing only the
 * message's what code and ignoring its other fields.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.yuntongxun.plugin.login.updateapp.Updater;

public final class UpdaterHandler extends Handler {
    final Updater updater;
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Updater.handleMessageWhat(updater, msg.what);
    }

    public UpdaterHandler(Updater updater) {
        super();
        this.updater = updater;
    }
}
