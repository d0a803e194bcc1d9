/*
 * Base of the fragments where a red packet is filled in (amount, count, greeting): besides what
 * BaseFragment4 gives, a tip line that drops down under the title bar (showTips), e.g. when the
 * amount is out of range, and that goes away by itself after a moment.
 */
package app.core;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class BaseFragment3 extends BaseFragment4 {
    /** The screen's title bar, under which tips appear. */
    public View titleBar;
    /** The tip text view, made on first use. */
    public TextView popupContent;
    private PopupWindow tipsWindow;

    /**
     * Shows text in a line under anchor (over the whole width) for two seconds; without an anchor
     * the text is shown as a toast.
     */
    public void showTips(View anchor, TextView content, String text) {
        if (anchor == null || anchor.getWindowToken() == null) {
            showToast(text);
            return;
        }
        TextView view = content;
        if (view == null) {
            view = new TextView(anchor.getContext());
            view.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
            view.setTextColor(Color.rgb(0xD8, 0x43, 0x15));
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            popupContent = view;
        }
        view.setText(text);
        if (tipsWindow != null) {
            tipsWindow.dismiss();
        }
        tipsWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsWindow.showAsDropDown(anchor);
        final PopupWindow shown = tipsWindow;
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown.isShowing()) {
                    shown.dismiss();
                }
            }
        }, 2000L);
    }
}
