/*
 * Refresh hook for a ConfSummaryFragment that does nothing once the host activity is detached or
 * finishing. Otherwise it reloads the departments, or, while a search is active, resets paging
 * through resetPage and reruns the search with the fragment's current keyword.
 */
package app.core;

public final class RefreshCallback2 implements Refreshable2 {
        final ConfSummaryFragment fragment;

        public RefreshCallback2(ConfSummaryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void refresh() {
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
                return;
            }
            if (!ConfSummaryFragment.isSearching(this.fragment)) {
                this.fragment.loadDepartments();
                return;
            }
            ConfSummaryFragment.resetPage(this.fragment);
            ConfSummaryFragment summary = this.fragment;
            summary.loadSearchResults(ConfSummaryFragment.getKeyWord(summary));
        }
    }
