/*
 * One entry of an activity's action bar menu as the activity controllers keep it before the
 * platform menu is built: id, title, icon, whether it is shown and enabled, its kind (an icon
 * button or a text button), the listeners of a click and a long click, and the views made for it
 * (the option view of a text button, the image button that takes long clicks).
 */
package com.yuntongxun.plugin.common.common.menu;

import android.view.MenuItem;
import android.view.View;

public class ActionMenuItem {

    public enum ActionType {
        /** Shown as its icon. */
        BUTTON,
        /** Shown as its title. */
        TEXT
    }

    private int id;
    private String title;
    private String titleCondensed;
    private int iconRes;
    private boolean enabled = true;
    private boolean visible = true;
    private int showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;
    private ActionType actionType = ActionType.BUTTON;
    private MenuItem.OnMenuItemClickListener onMenuItemClickListener;
    private View.OnLongClickListener onLongClickListener;
    private View optionView;
    private View actionButton;
    private View customView;
    private View actionView;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return id;
    }

    public void setItemId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title == null ? null : title.toString();
    }

    public String getTitleCondensed() {
        return titleCondensed;
    }

    public void setTitleCondensed(CharSequence titleCondensed) {
        this.titleCondensed = titleCondensed == null ? null : titleCondensed.toString();
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getShowAsAction() {
        return showAsAction;
    }

    public void setShowAsAction(int showAsAction) {
        this.showAsAction = showAsAction;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType == null ? ActionType.BUTTON : actionType;
    }

    public MenuItem.OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public MenuItem.OnMenuItemClickListener getClickListener() {
        return onMenuItemClickListener;
    }

    public void setClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public View.OnLongClickListener getLongClickListener() {
        return onLongClickListener;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public View getOptionView() {
        return optionView;
    }

    public void setOptionView(View optionView) {
        this.optionView = optionView;
    }

    public View getActionButton() {
        return actionButton;
    }

    public void setActionButton(View actionButton) {
        this.actionButton = actionButton;
    }

    public View getCustomView() {
        return customView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public View getActionView() {
        return actionView;
    }

    public void setActionView(View actionView) {
        this.actionView = actionView;
    }
}
