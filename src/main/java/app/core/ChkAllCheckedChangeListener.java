/*
 * Listens to the select-all box of EnterpriseHierarchyFragment2. Only a change the user makes by
 * tapping the box is passed to updateSelectAll; the fragment setting the box's state while it
 * shows a level (or unchecking it at the selection limit) does not select or drop members.
 */
package app.core;

import android.widget.CompoundButton;

public final class ChkAllCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EnterpriseHierarchyFragment2 fragment;

    public ChkAllCheckedChangeListener(EnterpriseHierarchyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            EnterpriseHierarchyFragment2.updateSelectAll(this.fragment, isChecked);
        }
    }
}
