/*
 * Disconnect button of the port-forward section: deletes the channels and ends the port-forward
 * session of the activity.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ForwardDisconnectClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ForwardDisconnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.disconnectPortForward();
    }
}
