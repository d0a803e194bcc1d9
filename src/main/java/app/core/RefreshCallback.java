/*
 * Refresh hook for the enterprise hierarchy screen. While the owning activity is alive and not
 * finishing, it reloads department data, or, during a search, restarts the employee search from
 * page 0 with the current keyword.
 */
package app.core;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshCallback implements OnRefreshListener {
    final EnterpriseHierarchyFragment2 this$0;

    public RefreshCallback(EnterpriseHierarchyFragment2 enterpriseHierarchyFragment) {
        this.this$0 = enterpriseHierarchyFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        if (this.this$0.getActivity() != null && !this.this$0.getActivity().isFinishing()) {
            if (!EnterpriseHierarchyFragment2.isSearching(this.this$0)) {
                EnterpriseHierarchyFragment2.refreshDepartmentData(this.this$0);
                return;
            }
            this.this$0.page = 0;
            this.this$0.searchEmployees(EnterpriseHierarchyFragment2.getKeyWord(this.this$0));
        }
    }
}
