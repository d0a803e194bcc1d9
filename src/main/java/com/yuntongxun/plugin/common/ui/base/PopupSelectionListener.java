/*
 * Keeps a CCPListPopupWindow's drop-down list display in step with the item selected in an
 * AdapterView. It holds the popup passed in and, on each real selection, fetches the popup's list
 * and calls updateSelection on it.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.view.View;
import android.widget.AdapterView;

public final class PopupSelectionListener implements AdapterView.OnItemSelectedListener {

	public PopupSelectionListener(CCPListPopupWindow cCPListPopupWindow) {
		listPopupWindow = cCPListPopupWindow;
	}

	final CCPListPopupWindow listPopupWindow;
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        CCPListPopupWindow.DropDownListView dropDownList;
        // Nothing happens for position -1 or when the popup has no list.
        if (position != -1)
            if ((dropDownList = CCPListPopupWindow.getDropDownList(listPopupWindow)) != null)
                CCPListPopupWindow.DropDownListView.updateSelection(dropDownList);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
