/*
 * Pager adapter that serves a list of fragments by position; the list is supplied once at
 * construction.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.mFragments = arrayList;
    }

    @Override
    public final int getCount() {
        List<Fragment> list = this.mFragments;
        // A null list reports zero pages instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // Relies on the pager only asking for positions below getCount.
        return this.mFragments.get(i);
    }
}
