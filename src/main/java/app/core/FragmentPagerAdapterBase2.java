/*
 * Pager adapter that hosts one Fragment per page through a FragmentManager. Each page fragment is
 * named "android:switcher:<containerId>:<position>" so it can be found again. Between startUpdate
 * and finishUpdate, instantiateItem and destroyItem batch their work into one lazily created
 * transaction, which finishUpdate runs and clears. Only the fragment passed to setPrimaryItem has
 * menu visibility and the user-visible hint turned on. saveState and restoreState carry a list of
 * Fragment.SavedState under "states", plus each added page fragment under a key built from "f" and
 * its position. Subclasses supply new pages through getItem.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.util.ArrayList;

public abstract class FragmentPagerAdapterBase2 extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Null outside an update pass; the first instantiateItem or destroyItem call of a pass creates
     * it.
     */
    private androidx.fragment.app.FragmentTransaction mCurTransaction = null;
    private static final String TAG = "mg1";
    private static final boolean DEBUG = false;
    private final FragmentManager mFragmentManager;
    /**
     * Set in startUpdate; saveState uses it to rebuild the same names that instantiateItem built
     * from container.getId().
     */
    private int mViewGroupId;
    /**
     * Indexed by page position and filled only by restoreState.
     */
    private ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    public Fragment mCurrentPrimaryItem = null;

    public FragmentPagerAdapterBase2(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    public static String makeFragmentName(int viewId, long id) {
        // For example, viewId 5 and id 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            FragmentManager mFragmentManager = this.mFragmentManager;
            this.mCurTransaction = CompositeHelper.beginFragmentTransaction(mFragmentManager, mFragmentManager);
        }
        this.mCurTransaction.detach((Fragment) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        androidx.fragment.app.FragmentTransaction transaction = this.mCurTransaction;
        if (transaction != null) {
            // Runs the transaction at once; one that was put on the back stack can't be run so
            // and throws IllegalStateException.
            transaction.commitNowAllowingStateLoss();
            // Clearing the field makes the next update pass start a fresh transaction.
            this.mCurTransaction = null;
        }
    }

    public abstract Fragment getItem(int position);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The item id is the position, so a page's name depends only on the container id and the
        // position.
        long itemId = position;
        if (this.mCurTransaction == null) {
            FragmentManager mFragmentManager = this.mFragmentManager;
            this.mCurTransaction = CompositeHelper.beginFragmentTransaction(mFragmentManager, mFragmentManager);
        }
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = this.mFragmentManager.findFragmentByTag(name);
        // A fragment already present under this name is reused, and getItem is not called.
        if (fragment != null) {
            this.mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            // Saved state is applied only when the list has an entry for the position; for
            // example, with 3 entries, position 4 gets none. setInitialSavedState must run before
            // the fragment is added.
            if (this.mSavedState.size() > position) {
                Fragment.SavedState savedState = this.mSavedState.get(position);
                if (savedState != null) {
                    fragment.setInitialSavedState(savedState);
                }
            }
            this.mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // New or reused pages start with menu and hint off unless they are the current primary
        // item.
        if (fragment != this.mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Page objects are fragments, matched to a view through their root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            // The list is cleared before refilling, so states from an earlier save do not mix with
            // the restored ones.
            this.mSavedState.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    this.mSavedState.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            for (String key : bundle.keySet()) {
                // Only page fragment keys start with "f"; the "states" entry is skipped.
                if (key.startsWith("f")) {
                    Fragment fragment = this.mFragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        fragment.setMenuVisibility(false);
                    } else {
                        // A key whose fragment cannot be restored is logged and skipped, and the
                        // remaining keys are still processed.
                        Log.w(TAG, "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        if (this.mSavedState.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] savedStateArr = new Fragment.SavedState[this.mSavedState.size()];
            this.mSavedState.toArray(savedStateArr);
            bundle.putParcelableArray("states", savedStateArr);
        } else {
            // Stays null when there are no saved states, so the method returns null when no page
            // fragment is added either.
            bundle = null;
        }
        int count = getCount();
        for (int i = 0; i < count; i++) {
            long itemId = i;
            String name = makeFragmentName(this.mViewGroupId, itemId);
            Fragment fragment = this.mFragmentManager.findFragmentByTag(name);
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = EntityUtils.concatLong(itemId, "f");
                this.mFragmentManager.putFragment(bundle, key, fragment);
            }
        }
        return bundle;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Switching moves the menu and hint flags from the old primary fragment to the new one,
        // and does nothing when the same fragment is passed again.
        if (fragment != this.mCurrentPrimaryItem) {
            if (this.mCurrentPrimaryItem != null) {
                this.mCurrentPrimaryItem.setMenuVisibility(false);
                this.mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        this.mViewGroupId = container.getId();
        // -1 is View.NO_ID; page names embed the container id, so a container without an id is
        // rejected.
        if (this.mViewGroupId == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
