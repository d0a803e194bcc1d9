/*
 * Click listener tied to an update-conference activity; onClick ignores the click and leaves the
 * host untouched.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class UpdateConfClickListener implements View.OnClickListener {
    final YHCUpdateConfActivity host;

    public UpdateConfClickListener(YHCUpdateConfActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
    }
}
