/*
 * Dialog click handler that empties the footer input field of the chatting fragment whichever
 * button was pressed; dialog and which are ignored.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ClearInputClickListener implements DialogInterface.OnClickListener {
	final ChattingFragment fragment;

	public ClearInputClickListener(ChattingFragment pFragment) {
		this.fragment = pFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.mChattingFooter.mEditText.setText(null);
	}
}
