/*
 * One cell of the work bench grid: a category header, a mini app (id, icon address, title,
 * unread count, "coming soon" when it has no address yet), the banner or the "more" cell. The
 * type's ordinal is the adapter's view type; isShow tells whether a category's apps are expanded.
 */
package com.yuntongxun.plugin.workstore.ui.work;

public class WorkFunction {

    /**
     * Kind of cell; the ordinal is used as the view type.
     */
    public enum Type {
        BANNER,
        CATEGORY,
        MINI_APP,
        MORE
    }

    /**
     * Told when a function of the work bench is tapped.
     */
    public interface OnFunctionClickListener {
        void OnClick(WorkFunction function);
    }

    public String id;
    public String icon;
    public String title;
    public int unreadCound;
    public Type type = Type.MINI_APP;
    public boolean isShow;
    public boolean isComingSoon;
}
