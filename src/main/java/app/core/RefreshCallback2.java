/*
 * Refresh hook for a SEHierarchyFragment that does nothing once the host activity is detached or
 * finishing. Otherwise it reloads the departments, or, while a search is active, resets paging
 * through resetPage and reruns the search with the fragment's current keyword.
 */
package app.core;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshCallback2 implements OnRefreshListener {
        final SEHierarchyFragment fragment;

        public RefreshCallback2(SEHierarchyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onRefresh(RefreshLayout refreshLayout) {
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
                return;
            }
            if (!SEHierarchyFragment.isSearching(this.fragment)) {
                this.fragment.loadDepartments();
                return;
            }
            SEHierarchyFragment.resetPage(this.fragment);
            SEHierarchyFragment summary = this.fragment;
            summary.loadSearchResults(SEHierarchyFragment.getKeyWord(summary));
        }
    }
