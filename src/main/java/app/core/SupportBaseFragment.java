/*
 * Root of the app's fragments: an AndroidX Fragment that behaves like a small activity of its
 * own. It finds views in its own root (findViewById), finishes its host (finish, markFinish,
 * isFinishing), receives the key events its host forwards (onKeyDown / onKeyUp, false = not
 * handled) and shows or dismisses the loading dialog. The loading dialog is the host's when the
 * host is an AbsRongXinActivity, so fragment and activity never show two; other hosts get a
 * ProgressDialog kept by the fragment. The swipe flag given at construction is kept for
 * subclasses that ask for it.
 */
package app.core;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

public abstract class SupportBaseFragment extends Fragment {
    /** Whether the fragment asked for swipe-back when it was built. */
    protected final boolean mSupperSwipe;
    /** Set by markFinish (swipe-back) and finish, so that a second finish does nothing. */
    private boolean mFinishing;
    /** Loading dialog for hosts that are not AbsRongXinActivity. */
    private ProgressDialog mPostingDialog;

    public SupportBaseFragment() {
        this(false);
    }

    public SupportBaseFragment(boolean isSupperSwipe) {
        this.mSupperSwipe = isSupperSwipe;
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = getView();
        if (root != null) {
            View view = root.findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        FragmentActivity activity = getFragmentActivity();
        return activity != null ? (T) activity.findViewById(id) : null;
    }

    public void markFinish(boolean finishing) {
        this.mFinishing = finishing;
    }

    public boolean isFinishing() {
        FragmentActivity activity = getFragmentActivity();
        return mFinishing || activity == null || activity.isFinishing();
    }

    /** Closes the screen that hosts this fragment. */
    public void finish() {
        mFinishing = true;
        FragmentActivity activity = getFragmentActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void showPostingDialog() {
        showPostingDialog(R.string.loading_press);
    }

    public void showPostingDialog(int stringId) {
        showPostingDialog(getString(stringId));
    }

    public void showPostingDialog(String text) {
        FragmentActivity activity = getFragmentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof AbsRongXinActivity) {
            ((AbsRongXinActivity) activity).showPostingDialog(text);
            return;
        }
        if (mPostingDialog == null) {
            mPostingDialog = new ProgressDialog(activity);
            mPostingDialog.setCancelable(false);
        }
        mPostingDialog.setMessage(text);
        if (!mPostingDialog.isShowing()) {
            mPostingDialog.show();
        }
    }

    public void dismissDialog() {
        FragmentActivity activity = getFragmentActivity();
        if (activity instanceof AbsRongXinActivity) {
            ((AbsRongXinActivity) activity).dismissDialog();
        }
        if (mPostingDialog != null && mPostingDialog.isShowing()) {
            mPostingDialog.dismiss();
        }
        mPostingDialog = null;
    }
}
