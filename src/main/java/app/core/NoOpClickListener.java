/*
 * Click listener that keeps a reference to a ConfMemberAdapter4 but does nothing when clicked.
 */
package app.core;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    final ConfMemberAdapter4 adapter;

    public NoOpClickListener(ConfMemberAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
