/*
 * Click handler for one entry inside a SubMenuPopup. It sends the entry's content type and content
 * to the popup's menu listener, cast to OfficialAccountMainMsgListActivity, and then closes the
 * popup.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.view.View;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

import app.core.OfficialAccountSubMenu;

public final class SubMenuClickListener implements View.OnClickListener {
	final SubMenuPopup subMenuPopup;
	final OfficialAccountSubMenu subMenu;

	public SubMenuClickListener(SubMenuPopup subMenuPopup, OfficialAccountSubMenu subMenu) {
		this.subMenuPopup = subMenuPopup;
		this.subMenu = subMenu;
	}

	@Override
	public void onClick(View v) {
		if (SubMenuPopup.getOnMenuClickListener(subMenuPopup) != null) {
			OfficialAccountMainMsgListActivity activity = (OfficialAccountMainMsgListActivity) SubMenuPopup.getOnMenuClickListener(subMenuPopup);
			activity.onMenuClick(subMenu.getContentType(), subMenu.getContent());
		}
		// The popup is dismissed even when no listener is set, so a tap always closes it.
		SubMenuPopup.dismissPopup(subMenuPopup);
	}
}
