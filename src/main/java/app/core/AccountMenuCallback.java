/*
 * Gives the account info screen's action menu a single copy entry, added with item id 0 and the
 * app_copy string resource.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

/**
 * 账号信息页面菜单回调
 *
 * <p>功能描述：为账号信息页面的操作菜单创建复制菜单项
 *
 * @see SettingAccountInfoActivity 账号信息界面
 * @see ActionMenu 操作菜单
 */
public final class AccountMenuCallback implements ActionMenu.ActionMenuListener {
    /** 账号信息Activity */
    final SettingAccountInfoActivity activity;

    /**
     * 构造函数
     *
     * @param activity 账号信息Activity
     */
    public AccountMenuCallback(SettingAccountInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 创建操作菜单回调
     *
     * @param actionMenu 操作菜单对象
     */
    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        // Only this one item is added, so id 0 is the sole entry the menu offers.
        actionMenu.addMenuItem(0, R.string.app_copy);
    }
}
