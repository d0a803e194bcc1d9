/*
 * Shows the conference history list: the activity supplies the layout and toolbar, and a newly
 * created list fragment is placed into its container.
 */
package com.yuntongxun.plugin.conference.view.activity

import android.os.Bundle
import app.core.ConfHistoryListFragment
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.common.ui.ECSuperActivity

class YHCHistoryListActivity : ECSuperActivity() {
    private lateinit var yhcHistroyListFragment: ConfHistoryListFragment

    /**
     * The base activity uses this layout, which must contain the conf_history container used
     * below.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_conf_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActionBarTitle(getString(R.string.yhc_str_history_conference))
        // The toolbar is ready here because setup runs after super.onCreate.
        toolBar.setNavigationIcon(com.yuntongxun.plugin.common.R.drawable.rp_back_arrow_black)

        yhcHistroyListFragment = ConfHistoryListFragment()

        // 将历史会议列表放入容器并提交
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.conf_history, yhcHistroyListFragment, null)
        // Allowing state loss lets the commit go ahead even if the activity state has already been
        // saved.
        transaction.commitAllowingStateLoss()
    }
}
