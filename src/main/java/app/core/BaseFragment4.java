/*
 * Base of the red-packet fragments: inflates the fragment's layout (getLayoutId), keeps the
 * context under both names the fragments use, and once the view exists lets the fragment bind it
 * (initViews / initView). The fragment's target view (getTargetView or getTargetLayout) carries
 * the loading and error overlays shown through showLoading and showErrorView; showToast writes
 * short messages.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralnebex.redpacketui.ui.base.LoadTargetView;

public abstract class BaseFragment4 extends Fragment {
    public Context mContext;
    public Context context;
    public LoadTargetView loadTargetView;

    public abstract int getLayoutId();

    /** The area that shows the fragment's data; null when the fragment has none. */
    public View getTargetView() {
        return getLayoutView();
    }

    /** Same as getTargetView, under the name the red-packet detail fragment uses. */
    public View getLayoutView() {
        return null;
    }

    /** Same as getTargetView, under the name some fragments use. */
    public View getTargetLayout() {
        return getTargetView();
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View target = getTargetLayout();
        if (target != null) {
            loadTargetView = new LoadTargetView(target);
        }
        initViews(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    public void showLoading(boolean show) {
        if (loadTargetView == null) {
            return;
        }
        if (show) {
            loadTargetView.showLoading();
        } else {
            loadTargetView.restore();
        }
    }

    /** Replaces the loading state with the network error text; a tap on it runs retry. */
    public void showErrorView(View.OnClickListener retry) {
        if (loadTargetView != null) {
            loadTargetView.showNetError(retry);
        }
    }

    public void showToast(String message) {
        Context ctx = mContext != null ? mContext : getActivity();
        if (ctx != null) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** An amount of money with two decimals, as the red-packet screens show it: 5 -> "5.00". */
    public String formatMoney(double money) {
        return new java.text.DecimalFormat("0.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(money);
    }
}
