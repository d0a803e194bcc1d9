/*
 * Builds two modal confirmation UIs over an Activity: a centered PopupWindow that dims the window,
 * and an AlertDialog with a transparent background. Both fill their text and button labels from
 * the given strings. Tapping OK dismisses the UI and then runs the ExecutableTask; cancel only
 * dismisses.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

public class DialogUtils {
    /**
     * s is the title, s2 the content and s3 the OK label; the cancel button keeps the layout's own
     * text.
     */
    public static void showCommonPopup(final Activity activity, final String s, final String s2, final String s3, final ExecutableTask executableTask) {
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_common, null);
        final Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Dims the whole activity window to 60% opacity while the popup is open. The dismiss
        // listener is given the activity for when the popup closes.
        attributes.alpha = 0.6f;
        activity.getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupDismissListener(activity));
        // Gravity 17 is CENTER, so the popup sits in the middle of the decor view with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
        popupWindow.setFocusable(true);
        ((LinearLayout)inflate.findViewById(R.id.common_parent_ll)).setBackgroundResource(R.drawable.corner8_white_bg);
        final TextView textView = (TextView)inflate.findViewById(R.id.ytx_pop_common_title_tv);
        textView.setVisibility(View.VISIBLE);
        textView.setText(s);
        final TextView textView2 = (TextView)inflate.findViewById(R.id.ytx_pop_common_content_tv);
        textView2.setTextColor(activity.getResources().getColor(R.color.conf_333333));
        textView2.setText(s2);
        final TextView textView3 = (TextView)inflate.findViewById(R.id.ytx_pop_common_ok_tv);
        textView3.setText(s3);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With a null task, OK does nothing, not even dismiss. Otherwise the popup is
                // dismissed before the task runs.
                if (executableTask != null) {
                    popupWindow.dismiss();
                    executableTask.execute();
                }
            }
        });
        ((TextView)inflate.findViewById(R.id.ytx_pop_common_cancel_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * s is the message and s2 the OK label. b decides whether the cancel button stays; when b is
     * false it is set to GONE after the dialog is already showing.
     */
    public static void showConfirmDialog(final Activity activity, final String s, final String s2, final boolean b, final ExecutableTask listener) {
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
        final AlertDialog.Builder setView = new AlertDialog.Builder(activity).setView(inflate);
        final AlertDialog create = setView.create();
        // A transparent ColorDrawable (color 0) replaces the window background, so only the
        // inflated layout's own background is visible.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        create.show();
        ((TextView)inflate.findViewById(R.id.ytx_pop_common_content_tv)).setText(s);
        final TextView textView = (TextView)inflate.findViewById(R.id.ytx_pop_common_ok_tv);
        textView.setText(s2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    create.dismiss();
                    listener.execute();
                }
            }
        });

        TextView viewById = (TextView)inflate.findViewById(R.id.ytx_pop_common_cancel_tv);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                create.dismiss();
            }
        });
        // Only outside touches are blocked. The back key can still cancel, since setCancelable is
        // left unchanged.
        create.setCanceledOnTouchOutside(false);
        if (!b) {
            viewById.setVisibility(View.GONE);
        }
    }
}
