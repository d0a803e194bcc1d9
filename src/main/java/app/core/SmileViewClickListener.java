/*
 * Emoji button of the moment comment dialog: switches between the keyboard and the emoji panel.
 * Opening the panel hides the keyboard without closing the dialog (the panel takes the keyboard's
 * place at the same height); pressing again hides the panel and brings the keyboard back.
 */
package app.core;

import android.view.View;

public final class SmileViewClickListener implements View.OnClickListener {
    final EmotionKeyboardDialog dialog;

    public SmileViewClickListener(EmotionKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (EmotionKeyboardDialog.isDisplayEmoji(dialog)) {
            EmotionKeyboardDialog.setDisplayEmoji(dialog, false);
            EmotionKeyboardDialog.getSmileyPanel(dialog).setVisibility(View.GONE);
            dialog.showKeyboard(EmotionKeyboardDialog.getEditText(dialog), EmotionKeyboardDialog.getHostActivity(dialog));
        } else {
            EmotionKeyboardDialog.setDisplayEmoji(dialog, true);
            dialog.hideKeyboard(EmotionKeyboardDialog.getEditText(dialog), EmotionKeyboardDialog.getHostActivity(dialog));
            EmotionKeyboardDialog.getSmileyPanel(dialog).setVisibility(View.VISIBLE);
        }
    }
}
