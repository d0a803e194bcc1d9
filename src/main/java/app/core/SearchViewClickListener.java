/*
 * Click listener whose action depends on mode: mode 0 calls g on the SearchView, and any other
 * mode calls j on its u field, but only while its transition state H is neither HIDDEN nor HIDING.
 */
package app.core;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final int mode;

    public SearchViewClickListener(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                this.searchView.g();
                return;
            }
            default: {
                if (!this.searchView.H.equals(SearchView.TransitionState.HIDDEN) && !this.searchView.H.equals(SearchView.TransitionState.HIDING)) {
                    this.searchView.u.j();
                } else {
                    return;
                }
            }
        }
    }
}
