/*
 * Builds a popup that lists an official-account menu's submenus and shows it above the tapped
 * parent menu item. The constructor does all the building up front. It inflates one row per
 * submenu and wires each row's click to a SubMenuClickListener that holds this popup and its
 * submenu. It then creates the PopupWindow with a PopupDismissListener. After that, showAtView can
 * be called to display it. The static helpers give outside code, which holds only this popup,
 * access to the click listener and to dismissal.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.R;

import java.util.List;

import app.core.DemoUtils;
import app.core.OfficialAccountSubMenu;
import app.core.PopupDismissListener;

/**
 * 菜单PopupWindow的实现。
 */
public final class SubMenuPopup {
    private LinearLayout menuListView;
    private Context context;
    private int width;
    private int height;
    private View containerView;
    private List<OfficialAccountSubMenu> subMenuList;
    private PopupWindow popupWindow;
    private OfficialAccountMenuView.OnMenuClickListener onMenuClickListener;

    public SubMenuPopup(Context context, List subMenuList, int width, OfficialAccountMenuView.OnMenuClickListener onMenuClickListener) {
        super();
        this.context = context;
        this.subMenuList = subMenuList;
        this.width = width;
        // Height is never set anywhere else, so the window height always falls back to
        // WRAP_CONTENT.
        this.height = 0;
        this.onMenuClickListener = onMenuClickListener;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        containerView = mLayoutInflater.inflate(R.layout.official_popmenus, null);
        menuListView = containerView.findViewById(R.id.layout_sub_custommenu);
        containerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

        // The list is filled only here. An empty submenu list leaves an empty popup rather than
        // failing.
        menuListView.removeAllViews();
        int size = this.subMenuList.size();
        for (int i = 0; i < size; i++) {
            OfficialAccountSubMenu mOfficialAccountSubMenu = this.subMenuList.get(i);
            View view = LayoutInflater.from(this.context).inflate(R.layout.official_popmenu_subitem, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
            view.setFocusable(true);
            TextView textView = view.findViewById(R.id.popmenu_subitem_textview);
            TextView line = view.findViewById(R.id.popmenu_subitem_line);
            // Only the last row hides its divider. For example, with 3 submenus only i = 2 has
            // size equal to i + 1, so rows 0 and 1 keep their line.
            if (i + 1 == size) {
                line.setVisibility(View.GONE);
            }
            textView.setText(mOfficialAccountSubMenu.getMenuName());
            view.setOnClickListener(new SubMenuClickListener(this, mOfficialAccountSubMenu));
            menuListView.addView(view);
        }
        menuListView.setFocusable(true);
        menuListView.setFocusableInTouchMode(true);

        // A width of 0 means "not given" and becomes WRAP_CONTENT. Any other width is used as the
        // exact window width.
        popupWindow = new PopupWindow(containerView, width != 0 ? width : LinearLayout.LayoutParams.WRAP_CONTENT, height != 0 ? height : LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        containerView.measure(0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public static OfficialAccountMenuView.OnMenuClickListener getOnMenuClickListener(SubMenuPopup popup) {
        return popup.onMenuClickListener;
    }

    public static void dismissPopup(SubMenuPopup popup) {
        popup.popupWindow.dismiss();
    }

    /**
     * 在父菜单的view显示“弹出菜单”。
     */
    public final void showAtView(View clickView) {
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        // The popup starts 5 px left of the clicked view's screen x.
        int x = location[0] - 5;
        // With BOTTOM gravity, y is a distance up from the bottom edge. Using the view's height
        // places the popup just above a view that sits at the screen bottom. Example: a view at x
        // = 200 that is 120 px tall, with a 96 px navigation bar, gives x = 195 and y = 216.
        int y = clickView.getHeight();

        /**
         * 加上虚拟按键（导航栏）的高度，避免遮挡子菜单。
         */
        y += DemoUtils.getNavigationBarHeight(context);
        popupWindow.showAtLocation(clickView, Gravity.BOTTOM | Gravity.LEFT, x, y);
    }

}
