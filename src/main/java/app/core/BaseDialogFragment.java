/*
 * Base of the red-packet dialogs (pay, pay type choice, tips): a DialogFragment without a title
 * that keeps the context it was attached to, and shows its loading state over its target layout.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.ralnebex.redpacketui.ui.base.LoadTargetView;

public abstract class BaseDialogFragment extends DialogFragment {
    public Context mContext;
    private LoadTargetView loadTargetView;

    /** The area that the loading overlay covers; null for none. */
    public View getTargetLayout() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setLoadingVisible(boolean visible) {
        if (loadTargetView == null) {
            View target = getTargetLayout();
            if (target == null) {
                return;
            }
            loadTargetView = new LoadTargetView(target);
        }
        if (visible) {
            loadTargetView.showLoading();
        } else {
            loadTargetView.restore();
        }
    }

    /** An amount of money with two decimals, as the red-packet screens show it: 5 -> "5.00". */
    public String formatMoney(double money) {
        return new java.text.DecimalFormat("0.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(money);
    }
}
