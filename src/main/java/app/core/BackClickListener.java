/*
 * Click handler that passes a view click to the activity's onBackPressed, so the view acts like
 * the system back key.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;

public final class BackClickListener implements View.OnClickListener {
    public final RPBankCardActivity activity;

    public BackClickListener(RPBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
