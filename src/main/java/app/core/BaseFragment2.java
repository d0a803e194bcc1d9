/*
 * Base of the plain page fragments (date pickers, meeting pages, list pages): inflates
 * getLayoutId into the fragment's root, keeps the host activity in mActivity, and once the view
 * exists runs the page's hooks in order: showCreateDialog (title bar inside the root),
 * initView (find and bind views through findViewById), initData (load). releaseTab runs when the
 * view is let go, finishActivity closes the host and onNetworkRetry is the page's retry after a
 * network failure.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2 extends Fragment {
    /** The host activity, set in onAttach and cleared in onDetach. */
    protected Activity mActivity;
    /** The inflated layout of getLayoutId. */
    protected View mRootView;

    public abstract int getLayoutId();

    /** Finds and binds the page's views. */
    public void initView() {
    }

    /** Loads the page's data once its views are bound. */
    public void initData() {
    }

    /** Sets up the title bar of pages that have one in their root. */
    public void showCreateDialog() {
    }

    /** The view is let go: pages drop what they hold for it. */
    public void releaseTab() {
    }

    /** Retry after a network failure. */
    public void onNetworkRetry() {
        initData();
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /** The back key reached the page (BackKeyListener2): leave the page, or close the host when it is the last. */
    public void handleBackPressed() {
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            finishActivity();
        }
    }

    public Activity getBaseActivity() {
        return mActivity != null ? mActivity : getActivity();
    }

    public Activity getAttachedActivity() {
        return getBaseActivity();
    }

    public View getRootView() {
        return mRootView != null ? mRootView : getView();
    }

    public View findViewById(int id) {
        View root = getRootView();
        return root != null ? root.findViewById(id) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        showCreateDialog();
        initView();
        initData();
    }

    /** The page's root takes the focus, so that the back key reaches BackKeyListener2. */
    @Override
    public void onResume() {
        super.onResume();
        View root = getView();
        if (root != null) {
            root.setFocusableInTouchMode(true);
            root.requestFocus();
            root.setOnKeyListener(new BackKeyListener2(this));
        }
    }

    @Override
    public void onDestroyView() {
        releaseTab();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
