/*
 * Bottom popups of the hardware control screen. The content fills the screen width above the
 * bottom edge, the page behind is dimmed while it shows, and a tap outside or back closes it.
 * showPopupLayout closes the popup after handing a tap on one of the given buttons to the
 * listener; showPopupWithClick leaves it open (its buttons pick among choices).
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupHelper {

    private PopupHelper() {
    }

    /** Inflates layoutId and shows it; returns the inflated content. */
    public static View showPopupLayout(View anchor, Activity activity, int layoutId, View.OnClickListener listener, int... ids) {
        View content = View.inflate(activity, layoutId, null);
        show(anchor, activity, content, listener, true, ids);
        return content;
    }

    /** Shows content as it is; returns it. */
    public static View showPopupWithClick(View anchor, Activity activity, View content, View.OnClickListener listener, int... ids) {
        show(anchor, activity, content, listener, false, ids);
        return content;
    }

    private static void show(View anchor, final Activity activity, View content, final View.OnClickListener listener,
                             final boolean closeOnClick, int... ids) {
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        for (int id : ids) {
            View button = content.findViewById(id);
            if (button == null) {
                continue;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    if (closeOnClick) {
                        popup.dismiss();
                    }
                }
            });
        }
        setAlpha(activity, 0.7f);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(activity, 1.0f);
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
