/*
 * Drop-down menu in a popup window. Subclasses give the row count (getCount), build each row
 * (onBuildSubMenu) and handle a tapped row (onMenuClick); the popup closes after a tap. The rows
 * are built on every tryShow, so a subclass whose rows change shows the current ones. tryShow
 * shows the menu under the anchor given with setLacation, or at the top right of the host
 * window when none was given.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import android.app.Activity;

public abstract class PopupMenuBase extends PopupWindow {
    public final Context context;
    private ShowLevel showLevel = ShowLevel.ShowNormal;
    private View anchor;
    private int offsetX;
    private int offsetY;

    public PopupMenuBase(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract int getCount();

    public abstract MenuItem2 onBuildSubMenu(Context context, int position);

    public abstract void onMenuClick(Context context, MenuItem2 item);

    public void setShowLevel(ShowLevel level) {
        showLevel = level == null ? ShowLevel.ShowNormal : level;
    }

    /**
     * Anchor view and offsets for the next tryShow.
     */
    public void setLacation(View anchor, int x, int y) {
        this.anchor = anchor;
        this.offsetX = x;
        this.offsetY = y;
    }

    public void tryShow() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        boolean dark = showLevel == ShowLevel.ShowDark;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        for (int i = 0; i < getCount(); i++) {
            final MenuItem2 item = onBuildSubMenu(context, i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(dark ? Color.WHITE : Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            if (item.getIcon() != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            row.setOnClickListener(v -> {
                dismiss();
                onMenuClick(context, item);
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setBackgroundDrawable(new ColorDrawable(dark ? 0xF0333333 : Color.WHITE));
        if (anchor != null) {
            showAsDropDown(anchor, offsetX, offsetY);
        } else if (context instanceof Activity) {
            View root = ((Activity) context).getWindow().getDecorView();
            showAtLocation(root, Gravity.TOP | Gravity.END, dp(8), dp(72));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
