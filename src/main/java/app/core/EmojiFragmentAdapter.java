/*
 * Pages of the chat footer's emoji panel: the smiley page, the user's own emoji page and one page
 * per installed sticker package, in the order they were added. clearFragments takes every page
 * out of the fragment manager before the panel rebuilds its tabs.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class EmojiFragmentAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();

    public EmojiFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    /** Removes every page from the pager and from the fragment manager. */
    public void clearFragments(ViewPager viewPager) {
        if (!fragments.isEmpty() && !fragmentManager.isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        fragments.clear();
        notifyDataSetChanged();
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
