/*
 * Click handler that hides the dialog's smiley panel by setting it to GONE (8), so the panel takes
 * no layout space.
 */
package app.core;

import android.view.View;

public final class HideViewOnClickListener implements View.OnClickListener {
    final EmotionKeyboardDialog dialog;

    @Override
    public void onClick(View view) {
        EmotionKeyboardDialog.getSmileyPanel(this.dialog).setVisibility(View.GONE);
    }

    public HideViewOnClickListener(EmotionKeyboardDialog emotionKeyboardDialog) {
        this.dialog = emotionKeyboardDialog;
    }
}
