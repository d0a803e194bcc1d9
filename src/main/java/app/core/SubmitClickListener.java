/*
 * Click handler that hides the dialog's soft keyboard and then, if the dialog has an edit-text
 * listener, passes it the edit text's current content.
 */
package app.core;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {

	final EmotionKeyboardDialog dialog;

	public SubmitClickListener(EmotionKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.hideKeyboard(EmotionKeyboardDialog.getEditText(dialog), EmotionKeyboardDialog.getHostActivity(dialog));

		if (EmotionKeyboardDialog.getOnEditTextListener(dialog) != null) {
			EmotionKeyboardDialog.getOnEditTextListener(dialog).onSend(EmotionKeyboardDialog.getEditText(dialog).getText());
		}

	}
}
