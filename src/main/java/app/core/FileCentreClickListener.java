/*
 * Opens FileCentreActivity on click, using the wrapped ConversationFragment both as the source of
 * the Intent's context and as the launcher.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;

public final class FileCentreClickListener implements View.OnClickListener {
    final ConversationFragment listener;
    public FileCentreClickListener(ConversationFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener's activity must be attached at click time, because it supplies the package
        // for this explicit Intent.
        Intent intent = new Intent(listener.getActivity(), FileCentreActivity.class);
        listener.startActivity(intent);
    }
}
