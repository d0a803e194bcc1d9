/*
 * Base for conference member fragments. Subclasses must handle member list updates. Selection is
 * optional: by default no item is selectable and changes are ignored.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

import java.util.List;

public abstract class ConfMembersBase extends ReceiverFragment {

    public abstract void onMembersUpdated(int flag, List<ECAccountInfo> mList);

    public boolean isItemSelectable(int index) {
        return false;
    }

    public void onSelectionChanged(int index, boolean isSelected) {}

    protected ConfNewMembersActivity mNewUIInterface;
    /**
     * Stays null until setNewUIInterface is called.
     */
    public final void setNewUIInterface(ConfNewMembersActivity newUIInterface) {
        this.mNewUIInterface = newUIInterface;
    }
}
