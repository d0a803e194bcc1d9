/*
 * Pages over a fragment list with a parallel title list, position i taking entry i of each.
 * getCount follows the fragment list alone and returns 0 when it is null, so the title list must
 * be at least as long.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class TitledFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> titles;

    public TitledFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.titles = titles;
    }

    public final void setTitle(int i, String str) {
        // Out-of-range indexes are ignored; only an in-range write calls notifyDataSetChanged, and
        // the list passed to the constructor is changed in place.
        if (i >= 0 && i < this.titles.size()) {
            this.titles.set(i, str);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        List<Fragment> list = this.mFragments;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return this.mFragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
