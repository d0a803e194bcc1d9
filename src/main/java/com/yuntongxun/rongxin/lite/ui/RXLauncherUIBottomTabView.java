/*
 * The main screen's bottom tab bar. Its tabs follow the same rights as LauncherUI's pages
 * (messages with "1", mail with "25", work with "80", then contacts and me; a conference-only
 * user has no bar), each an icon over a label with an unread count or a dot. A tap on another tab
 * asks the listener to show that page; a tap on the current tab is a double click (the work tab
 * opens its fast entries instead). The messages badge can be dragged away to mark all read.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.view.draggable.DraggableFlagView;
import com.yuntongxun.plugin.common.view.draggable.DraggableManager;
import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.core.InviteUserManager;

public class RXLauncherUIBottomTabView extends LinearLayout {

    /** Tab events for the page host. */
    public interface OnUITabViewClickListener {
        void onTabClick(int position);

        void onDoubleClick(int position);

        void onWorkTabClick();
    }

    private static final int KIND_MESSAGE = 0;
    private static final int KIND_MAIL = 1;
    private static final int KIND_WORK = 2;
    private static final int KIND_CONTACT = 3;
    private static final int KIND_MINE = 4;

    private final List<Tab> mTabs = new ArrayList<>();
    private OnUITabViewClickListener mListener;
    private int mSelected = -1;

    public RXLauncherUIBottomTabView(Context context) {
        this(context, null);
    }

    public RXLauncherUIBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildTabs();
    }

    private void buildTabs() {
        removeAllViews();
        mTabs.clear();
        if (!InviteUserManager.hasAuthtag("1")) {
            return;
        }
        addTab(KIND_MESSAGE, R.string.tab_communication, R.drawable.tab_icon_message_normal, R.drawable.tab_icon_message_selected);
        if (InviteUserManager.hasAuthtag("25")) {
            addTab(KIND_MAIL, R.string.ytx_mail_mail, R.drawable.tab_icon_colleaguecircle_normal, R.drawable.tab_icon_colleaguecircle_selected);
        }
        if (InviteUserManager.hasAuthtag("80")) {
            addTab(KIND_WORK, R.string.tab_work, R.drawable.tab_icon_work_normal, R.drawable.tab_icon_work_selected);
        }
        addTab(KIND_CONTACT, R.string.tab_contact, R.drawable.tab_icon_addressbook_normal, R.drawable.tab_icon_addressbook_selected);
        addTab(KIND_MINE, R.string.tab_setting, R.drawable.tab_icon_mine_normal, R.drawable.tab_icon_mine_selected);
    }

    private void addTab(int kind, int title, int icon, int iconSelected) {
        Context ctx = getContext();
        float dp = ctx.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(ctx);
        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(ctx);
        iconView.setImageResource(icon);
        column.addView(iconView, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView label = new TextView(ctx);
        label.setText(title);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        column.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        DraggableFlagView badge = new DraggableFlagView(ctx);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * dp));
        badge.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.RED);
        round.setCornerRadius(8 * dp);
        badge.setBackground(round);
        badge.setVisibility(GONE);
        badge.setEnableDraggable(kind == KIND_MESSAGE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeLp.leftMargin = (int) (22 * dp);
        badgeLp.topMargin = (int) (2 * dp);
        cell.addView(badge, badgeLp);

        View dot = new View(ctx);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.RED);
        dot.setBackground(dotShape);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams((int) (8 * dp), (int) (8 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotLp.leftMargin = (int) (16 * dp);
        dotLp.topMargin = (int) (4 * dp);
        cell.addView(dot, dotLp);

        final Tab tab = new Tab(kind, iconView, label, badge, dot, icon, iconSelected);
        final int position = mTabs.size();
        mTabs.add(tab);
        cell.setOnClickListener(v -> onTabTapped(position));
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(false);
    }

    private void onTabTapped(int position) {
        if (mListener == null) {
            return;
        }
        if (position == mSelected) {
            if (mTabs.get(position).kind == KIND_WORK) {
                mListener.onWorkTabClick();
            } else {
                mListener.onDoubleClick(position);
            }
            return;
        }
        mListener.onTabClick(position);
    }

    public void setOnUITabViewClickListener(OnUITabViewClickListener listener) {
        mListener = listener;
    }

    /** The messages badge, when dragged away, marks everything read through this listener. */
    public void setLinkUpOnDragCompeteListener(DraggableManager.OnDragCompleteListener listener) {
        Tab tab = find(KIND_MESSAGE);
        if (tab != null) {
            tab.badge.setOnDragCompeteListener(listener);
        }
    }

    public void onTabSelect(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
    }

    /** While the pages scroll, the label of the nearer tab is highlighted. */
    public void onTabScrolled(int position, float offset) {
        int near = offset > 0.5f ? position + 1 : position;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).label.setAlpha(i == near ? 1f : 0.6f);
        }
    }

    public void updateMainTabUnread(int count) {
        setCount(find(KIND_MESSAGE), count);
    }

    public void updateMailUnread(int count) {
        setCount(find(KIND_MAIL), count);
    }

    public void updateContactTabUnread(int count) {
        setCount(find(KIND_CONTACT), count);
    }

    public void showWorkAppUnreadDot(boolean show) {
        setDot(find(KIND_WORK), show);
    }

    /** New moments are reached from the work tab (or "me" without it). */
    public void showTimeLineUnreadDot(boolean show) {
        Tab work = find(KIND_WORK);
        setDot(work != null ? work : find(KIND_MINE), show);
    }

    private Tab find(int kind) {
        for (Tab tab : mTabs) {
            if (tab.kind == kind) {
                return tab;
            }
        }
        return null;
    }

    private static void setCount(Tab tab, int count) {
        if (tab == null) {
            return;
        }
        if (count <= 0) {
            tab.badge.setVisibility(GONE);
            return;
        }
        tab.dot.setVisibility(GONE);
        tab.badge.setText(count > 99 ? "99+" : String.valueOf(count));
        tab.badge.setVisibility(VISIBLE);
    }

    private static void setDot(Tab tab, boolean show) {
        if (tab == null) {
            return;
        }
        tab.dot.setVisibility(show && tab.badge.getVisibility() != VISIBLE ? VISIBLE : GONE);
    }

    private static final class Tab {
        final int kind;
        final ImageView icon;
        final TextView label;
        final DraggableFlagView badge;
        final View dot;
        final int iconNormal;
        final int iconSelected;

        Tab(int kind, ImageView icon, TextView label, DraggableFlagView badge, View dot, int iconNormal, int iconSelected) {
            this.kind = kind;
            this.icon = icon;
            this.label = label;
            this.badge = badge;
            this.dot = dot;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
        }

        void setSelected(boolean selected) {
            icon.setImageResource(selected ? iconSelected : iconNormal);
            label.setTextColor(label.getResources().getColor(selected
                    ? com.yuntongxun.plugin.common.R.color.ytx_color
                    : com.yuntongxun.plugin.common.R.color.darkGrey));
        }
    }
}
