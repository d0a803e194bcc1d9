/*
 * Click listener that routes clicks on recent-call views to one of two static RecentCallsFragment
 * methods, passing along the fragment and the clicked view.
 */
package app.core;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsFragment;

public final class RecentCallsClickListener implements View.OnClickListener {
    public final int index;
    public final RecentCallsFragment fragment;

    public RecentCallsClickListener(RecentCallsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 goes to h1; any other index goes to b1.
        switch (index) {
            case 0:
                RecentCallsFragment.h1(fragment, v);
                break;
            default:
                RecentCallsFragment.b1(fragment, v);
                break;
        }
    }
}
