/*
 * Free discussion and raise-hand speaking exclude each other on the conference forms: checking one
 * of the two items unchecks the other, unchecking it checks the other again (when that item is
 * shown).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.ConfSettingItem;

public final class SpeakModeCheckListener implements ConfSettingItem.CheckChangeListener {
    private final ConfSettingItem other;

    public SpeakModeCheckListener(ConfSettingItem other) {
        this.other = other;
    }

    @Override
    public void onCheckChanged(boolean isOpen) {
        if (other != null && other.getVisibility() == View.VISIBLE) {
            other.setCheck(!isOpen);
        }
    }
}
