/*
 * Disconnect button of the remote-control demo screen: ends the desktop session of the activity.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.MainActivity;

public final class DisconnectClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DisconnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.disconnectDesktop();
    }
}
