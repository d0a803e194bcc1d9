/*
 * Host of an OfficialAccountListFragment in select mode: told which official account was tapped.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

public interface OfficialAccountSelectListener {
    void onOfficialAccountSelected(OfficialAccount account);
}
