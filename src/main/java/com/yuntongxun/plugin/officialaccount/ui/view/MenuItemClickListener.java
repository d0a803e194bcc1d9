/*
 * Click handler for one top-level menu item built by OfficialAccountMenuView.loadMenus. An item
 * with sub-menus opens a SubMenuPopup as wide as the item. An item without them sends its content
 * type and content to the menu view's listener, cast to OfficialAccountMainMsgListActivity.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.view.View;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

import java.util.List;

import app.core.OfficialAccountMenu;

public final class MenuItemClickListener implements View.OnClickListener {
	final OfficialAccountMenuView menuView;
	final List subMenuList;
	final OfficialAccountMenu menu;

	public MenuItemClickListener(OfficialAccountMenuView menuView, List subMenuList, OfficialAccountMenu menu) {
		this.menuView = menuView;
		this.subMenuList = subMenuList;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// A null or empty sub-menu list counts as a leaf item. A leaf with no listener set does
		// nothing.
		if (subMenuList != null && subMenuList.size() > 0) {
			// Passing v.getWidth() makes the popup match the width of the clicked item.
			SubMenuPopup subMenuPopup = new SubMenuPopup(OfficialAccountMenuView.getContext(menuView), subMenuList, v.getWidth(), OfficialAccountMenuView.getOnMenuClickListener(menuView));
			subMenuPopup.showAtView(v);
		} else if (OfficialAccountMenuView.getOnMenuClickListener(menuView) != null) {
			OfficialAccountMainMsgListActivity activity = (OfficialAccountMainMsgListActivity) OfficialAccountMenuView.getOnMenuClickListener(menuView);
			activity.onMenuClick(menu.getContentType(), menu.getContent());
		}
	}
}
