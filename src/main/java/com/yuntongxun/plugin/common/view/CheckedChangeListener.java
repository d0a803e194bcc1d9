/*
 * Swaps a compound button's background between checked and unchecked drawables each time its state
 * changes. It then passes the new state on to the listener held by the ConfSettingItem given at
 * construction.
 */
package com.yuntongxun.plugin.common.view;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.yhc.common.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ConfSettingItem item;

    public CheckedChangeListener(ConfSettingItem paramConfSettingItem) {
        this.item = paramConfSettingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        if (paramBoolean) {
            paramCompoundButton.setBackgroundResource(R.drawable.yhc_free_checked);
        } else {
            paramCompoundButton.setBackgroundResource(R.drawable.yhc_free_unchecked);
        }
        // The item's listener is read through a static accessor and may be null, in which case
        // only the background changes. When present, it receives only the boolean and not the
        // button.
        if (ConfSettingItem.getCheckChangeListener(this.item) != null) {
            ConfSettingItem.getCheckChangeListener(this.item).onCheckChanged(paramBoolean);
        }
    }
}
