/*
 * Feeds a tabbed conference screen's pager: one fragment per page, in the order given, with the
 * page title at the same index.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class ConferencePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> views;
    private final List<String> titles;

    public ConferencePagerAdapter(FragmentManager fm, List<Fragment> views, List<String> titles) {
        super(fm);
        this.views = views;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    /** The fragment given for the page at index, whether or not the pager has created it yet. */
    public Fragment getFragment(int index) {
        return views.get(index);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
