/*
 * Shows a popup action menu whose entries depend on the kind of item pressed, then forwards the
 * chosen entry's id to the caller's listener. Each showActionMenu call installs a new
 * menu-building callback and a new selection callback on the one MenuHelper before showing it. The
 * latest call's type and listener therefore replace earlier ones.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;

/***
 * 朋友圈的评论编辑菜单实现 -- 说说中的评论
 * <p>
 * - 复制、删除、收藏
 */
public final class MomentActionMenu {

    /**
     * Item types pick which actions appear. Their values are only compared in the switch in
     * showActionMenu.
     */
    public static final int TYPE_MOMENT_URL = 4;

    public static final int TYPE_MOMENT_CONTENT = 1;

    public static final int TYPE_COMMENT_SELF = 2;

    public static final int TYPE_COMMENT_OTHER = 3;

    public static final int TYPE_MOMENT_PICTURE = 5;

    public static final int TYPE_MOMENT_SIGHT = 6;

    /**
     * Action ids are given to menu.add and are what the listener receives as the selected item id.
     */
    public static final int ACTION_COPY = 1;

    public static final int ACTION_DEL = 2;

    public static final int ACTION_FAVORITE = 3;

    private MenuHelper mSubMenuHelper;

    public MomentActionMenu(Context context) {
        // The field is always null here in the constructor, so the helper is always created and
        // showActionMenu can use it without a null check.
        if (mSubMenuHelper == null) {
            mSubMenuHelper = new MenuHelper(context);
        }
    }

    public final void dismissSubMenu() {
        if (mSubMenuHelper != null) {
            mSubMenuHelper.dismiss();
        }
    }

    public final void showActionMenu(final int type, final OnActionMenuItemSelectedListener onActionMenuSelectedListener) {
        mSubMenuHelper.setActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public final void OnCreateActionMenu(ActionMenu menu) {
                // Example: TYPE_COMMENT_SELF (2) yields copy and delete, and TYPE_MOMENT_CONTENT
                // (1) yields copy and favorite. Any type outside 1 to 6 adds nothing and leaves
                // the menu empty.
                switch (type) {
                    case TYPE_COMMENT_OTHER:
                        menu.add(ACTION_COPY, R.string.app_copy);
                        break;
                    case TYPE_COMMENT_SELF:
                        menu.add(ACTION_COPY, R.string.app_copy);
                        menu.add(ACTION_DEL, R.string.app_delete);
                        break;
                    case TYPE_MOMENT_CONTENT:
                        menu.add(ACTION_COPY, R.string.app_copy);
                        menu.add(ACTION_FAVORITE, R.string.app_favorite);
                        break;
                    case TYPE_MOMENT_PICTURE:
                        menu.add(ACTION_FAVORITE, R.string.app_favorite);
                        break;
                    case TYPE_MOMENT_URL:
                        menu.add(ACTION_FAVORITE, R.string.app_favorite);
                        break;
                    case TYPE_MOMENT_SIGHT:
                        menu.add(ACTION_FAVORITE, R.string.app_favorite);
                        break;
                }
            }
        });
        mSubMenuHelper.setItemSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public final void OnActionMenuSelected(MenuItem item, int pos) {
                // A null listener is allowed and the selection is then dropped. The pos argument
                // is never used.
                if (onActionMenuSelectedListener != null) {
                    onActionMenuSelectedListener.onMenuItemSelected(item.getItemId());
                }
            }
        });
        mSubMenuHelper.show();
    }

    /***
     * 点击事件的监听说说中评论的自定义点击事件
     */
    public interface OnActionMenuItemSelectedListener {
        void onMenuItemSelected(int itemId);
    }

}
