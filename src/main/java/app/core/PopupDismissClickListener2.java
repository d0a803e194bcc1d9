/*
 * Decorates a click listener so the popup closes after the wrapped handler runs, but only when the
 * message view has a content description.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener2 implements View.OnClickListener {
    public final View.OnClickListener wrapped;
    public final View mMessageView;
    public final PopupWindow mPopupWindow;

    public PopupDismissClickListener2(View.OnClickListener onClickListener, View mMessageView, PopupWindow mPopupWindow) {
        this.wrapped = onClickListener;
        this.mMessageView = mMessageView;
        this.mPopupWindow = mPopupWindow;
    }

    @Override
    public final void onClick( View v) {
        // The wrapped handler runs first, so it can still use the popup, or change the
        // description, before the check decides whether to dismiss.
        wrapped.onClick(v);
        if (!StringUtils2.isEmpty(this.mMessageView.getContentDescription())) {
            mPopupWindow.dismiss();
        }
    }
}
