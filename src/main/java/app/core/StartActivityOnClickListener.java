/*
 * Opens the given activity when a view is clicked, then removes its own listener from that view.
 * Only the first click starts the activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.voip.VoipVoiceMiniManager;

public final class StartActivityOnClickListener implements View.OnClickListener {
    final VoipVoiceMiniManager manager;
    final Context context;
    final Intent intent;

    public StartActivityOnClickListener(VoipVoiceMiniManager manager, Context context, Intent intent) {
        this.manager = manager;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(intent);
        // Clearing the listener stops repeated taps from starting the activity again.
        view.setOnClickListener(null);
    }
}
