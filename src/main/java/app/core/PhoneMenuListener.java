/*
 * Acts on the copy entry of the contact detail screen's long-press menu: copies the text that was
 * pressed (a number, an address, a department) and says so.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class PhoneMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    final EnterpriseContactDetailUI ui;
    final String text;

    public PhoneMenuListener(EnterpriseContactDetailUI ui, String text) {
        this.ui = ui;
        this.text = text;
    }

    @Override
    public void OnActionMenuSelected(MenuItem menuItem, int position) {
        ClipboardManager clipboard = (ClipboardManager) ui.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil2.showToastRes(R.string.contact_copy_success, 0);
    }
}
