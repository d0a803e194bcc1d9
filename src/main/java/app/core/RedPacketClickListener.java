/*
 * Opens a web view screen whenever the attached view is clicked, launching it from the red-packet
 * activity given at construction and adding a fixed integer extra under the key "webview_from".
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPRedPacketActivity;
import com.ralnebex.redpacketui.ui.activity.RPWebViewActivity;

public final class RedPacketClickListener implements View.OnClickListener {
    public final RPRedPacketActivity activity;

    public RedPacketClickListener(RPRedPacketActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The held activity serves as both the intent's context and the launcher, so this listener
        // keeps a reference to it.
        Intent intent = new Intent(activity, RPWebViewActivity.class);
        intent.putExtra("webview_from", 1003);
        activity.startActivity(intent);
    }
}
