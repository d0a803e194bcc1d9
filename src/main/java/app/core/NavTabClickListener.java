/*
 * Tap on a tab of SEHierarchyFragment's department path. The last tab (the department shown) does
 * nothing. An earlier tab goes back to its department: the tabs from it to the end are removed, the
 * fragment loads that level again, pushDepartment adds its tab back as the newest one, and the list
 * scrolls to the top.
 */
package app.core;

import android.view.View;
import android.widget.ListView;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.rxcontacts.base.CCPNavigationView;
import com.yuntongxun.plugin.rxcontacts.base.CCPRadioButton;

public final class NavTabClickListener implements View.OnClickListener {
    final SEHierarchyFragment fragment;
    /** The tab's department id as text ("0" for the root). */
    final String tag;
    final CCPRadioButton button;
    final String departmentName;

    public NavTabClickListener(SEHierarchyFragment fragment, String tag, CCPRadioButton button, String departmentName) {
        this.fragment = fragment;
        this.tag = tag;
        this.button = button;
        this.departmentName = departmentName;
    }

    @Override
    public final void onClick(View v) {
        CCPNavigationView navigationView = SEHierarchyFragment.getNavigationView(fragment);
        int position = navigationView.indexOfChild(v);
        int count = navigationView.getChildCount();
        if (position < 0 || position == count - 1) {
            return;
        }
        navigationView.removeViews(position, count - position);
        // An unparsable tag falls back to 0, the root.
        int level = BackwardSupportUtil.parseIntOrDefault(tag, 0);
        fragment.setStackLevelAndRefresh(level);
        RXDepartment department = new RXDepartment();
        department.setDid((long) level);
        department.setDnm(button.getText() != null ? button.getText().toString() : departmentName);
        fragment.pushDepartment(department);
        ListView listView = SEHierarchyFragment.getListView(fragment);
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
