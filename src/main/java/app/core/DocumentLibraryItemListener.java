/*
 * Opens the document library screen from an action-sheet choice in the whiteboard fragment; the
 * same path runs whichever item was picked.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;

public final class DocumentLibraryItemListener implements ActionSheetDialog.OnItemClickListener {

	private final WbssShowFragment outer;

	public DocumentLibraryItemListener(WbssShowFragment wbssShowFragment) {
		outer = wbssShowFragment;
	}

	@Override
	public void onItemClick(int which) {
		SelectionListener2 callBack = WbssShowFragment.getCallBack(outer);
		// release runs only when the fragment's callback is a ConferenceControl; otherwise confId
		// is sent as an empty string.
		if(callBack instanceof ConferenceControl){
			((ConferenceControl)callBack).release();
		}
		Intent intent = new Intent();
		intent.setClassName(outer.getActivity(), "com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity");
		intent.putExtra("confId", WbssShowFragment.getCallBack(outer) instanceof ConferenceControl ? ((ConferenceControl)WbssShowFragment.getCallBack(outer)).getDisplayName() : "");
		intent.putExtra("historyConf", 0);
		intent.putExtra("inmeeting", true);
		// Request code 58 sends the result back to the fragment's onActivityResult.
		outer.startActivityForResult(intent, 58);
	}
}
