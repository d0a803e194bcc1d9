/*
 * Makes a clicked view act like the system back button on the change screen by calling the
 * activity's onBackPressed.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

public final class RedPacketBackClickListener implements View.OnClickListener {
    public final RPChangeActivity activity;

    public RedPacketBackClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
