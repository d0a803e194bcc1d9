package app.core;

import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * Dismiss listener that restores the host activity's window to full opacity when a popup closes.
 */
public final class PopupDismissListener4 implements PopupWindow.OnDismissListener {
    public final VerifyIdentityFragment fragment;

    public PopupDismissListener4(VerifyIdentityFragment verifyIdentityFragment) {
        this.fragment = verifyIdentityFragment;
    }

    @Override
    public final void onDismiss() {
        Fragment verifyIdentityFragment = this.fragment;
        // Requires the fragment to still be attached; getActivity would otherwise return null.
        WindowManager.LayoutParams layoutParams = verifyIdentityFragment.getActivity().getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        // Changing the copied attributes has no effect until they are set back on the window.
        verifyIdentityFragment.getActivity().getWindow().setAttributes(layoutParams);
    }
}
