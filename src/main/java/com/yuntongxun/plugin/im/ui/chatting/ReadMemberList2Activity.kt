/*
 * Shows which members have and have not read a message, in two tabs: unread at index 0 and read at
 * index 1. Each tab keeps its own member list, page counter, total size and loaded flag, and
 * tabIndex chooses which set is used. initView binds the views, builds the tabs, wires the
 * listeners and adapter, then calls loadMembers. That request goes through ShareLocationApi, and
 * its results come back through view-model live data handled in registerObserver. The internal
 * members are reached by the listener and callback objects constructed with this activity.
 */
package com.yuntongxun.plugin.im.ui.chatting

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.common.common.base.mvvm.BaseVmActivity
import com.yuntongxun.plugin.common.common.view.pulltorefreshlayout.CommonLoadMoreFooter
import com.yuntongxun.plugin.common.common.view.pulltorefreshlayout.NestedFrameLayout
import com.yuntongxun.plugin.common.common.view.pulltorefreshlayout.PullRefreshLayout
import com.yuntongxun.plugin.im.R
import com.yuntongxun.plugin.im.dao.bean.RXMessage
import app.core.ActivityReadMemberListBinding
import app.core.AppContextHolder
import app.core.ListResponseCallback
import app.core.MemberListAdapter2
import app.core.NotifyUtils
import app.core.NumberParser
import app.core.ReadMembersRefreshListener
import app.core.ReadMemberListViewModel
import app.core.ReadStatusResponse
import app.core.ShareLocationApi
import app.core.TabSelectListener
import app.core.ViewBindingUtils

class ReadMemberList2Activity : BaseVmActivity<ReadMemberListViewModel>() {

    private lateinit var binding: ActivityReadMemberListBinding
    /**
     * 0 selects the unread tab and any other value the read tab; it drives the request type, the
     * page number and which list is shown.
     */
    var tabIndex = 0
    private var unReadCount = 0
    private var readCount = 0
    /**
     * Pages start at 1, and a result that arrives while a tab's page is 1 replaces that tab's list
     * instead of appending to it.
     */
    var unReadPage = 1
    var readPage = 1
    /**
     * Request codes sent to the server; tab 0 maps to UN_READ_TYPE (2) and tab 1 to READ_TYPE (1).
     */
    private val READ_TYPE = 1
    private val UN_READ_TYPE = 2
    private val unReadList = mutableListOf<ReadStatusResponse.ReadResult>()
    private val readList = mutableListOf<ReadStatusResponse.ReadResult>()
    /**
     * Title order must match tabIndex (unread first); strings are resolved once, when the activity
     * is constructed, from the application context.
     */
    private val TITLES = arrayOf(
        AppContextHolder.getContext().getString(R.string.ytx_un_read),
        AppContextHolder.getContext().getString(R.string.ytx_read)
    )
    private var msg: RXMessage? = null
    /**
     * Totals are 50 until the server reports real values, so load-more starts enabled, for example
     * with 20 of 50 loaded.
     */
    private var unReadTotalSize = 50
    private var readTotalSize = 50
    /**
     * Becomes true once any page for that tab has arrived, and isCurrentLoaded exposes it.
     */
    private var unReadLoaded = false
    private var readLoaded = false

    /**
     * One adapter serves both tabs and its data is swapped through setDataList; a click passes the
     * message session, or null when there is no message, and the clicked item to NotifyUtils.
     */
    val mReadMemberListAdapter by lazy {
        MemberListAdapter2().apply {
            setOnItemClcikListener {
                NotifyUtils.notifyIfAllowed(this@ReadMemberList2Activity, msg?.session, it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_read_member_list

    override fun initView() {
        val layoutView = activityLayoutView
        // A required child view that is absent aborts the screen setup
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + layoutView.resources.getResourceName(id)
        )
        val memberList = ViewBindingUtils.findChildViewById(R.id.member_list, layoutView) as RecyclerView?
            ?: missingView(R.id.member_list)
        val refreshLayout = ViewBindingUtils.findChildViewById(R.id.refresh_layout, layoutView) as PullRefreshLayout?
            ?: missingView(R.id.refresh_layout)
        val tabLayout = ViewBindingUtils.findChildViewById(R.id.tab_layout, layoutView) as TabLayout?
            ?: missingView(R.id.tab_layout)
        // The cast requires the layout root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        binding = ActivityReadMemberListBinding(layoutView as LinearLayout, memberList, refreshLayout, tabLayout)
        msg = intent.getParcelableExtra("msg")
        setActionBarTitle(R.string.msg_read_members)
        // Adding each tab at index i keeps each tab's position equal to its TITLES index.
        for (i in TITLES.indices) {
            binding.tabLayout.newTab().apply {
                this.setText(TITLES[i])
                binding.tabLayout.addTab(this, i)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        binding.refreshLayout.setFooterView(CommonLoadMoreFooter(this))
        binding.refreshLayout.setOnRefreshListener(ReadMembersRefreshListener(this))
        binding.memberList.apply {
            layoutManager = LinearLayoutManager(this@ReadMemberList2Activity)
            adapter = mReadMemberListAdapter
            setHasFixedSize(true)
        }
        // tabIndex is still 0 here, so the first request is unread page 1.
        loadMembers()
    }

    fun loadMembers() {
        // Without a "msg" extra no request is made and the list stays empty.
        val conversation = msg ?: return
        val viewModel = mViewModel
        val tab = tabIndex
        val requestType = if (tab == 0) UN_READ_TYPE else READ_TYPE
        val page = if (tab == 0) unReadPage else readPage
        // Host, app id and token are read from preferences on every call, not cached.
        val restHost = AppMgr.getPreferences().getString(
            "config_rest_host", ""
        )
        val appId = AppMgr.getPreferences().getString("config_appid", "")
        val appToken = AppMgr.getPreferences().getString("config_apptoken", "")
        // The tab is captured before the call and passed to the callback, so a reply is filed
        // under the tab that asked even if the user switched tabs meanwhile.
        ShareLocationApi.updateMessageStatus(
            conversation.toECMessage(), restHost, appId, appToken,
            requestType, page, ListResponseCallback(viewModel, tab)
        )
    }

    override fun registerObserver() {
        // Pair of tab index (0 = unread) and the members of the loaded page
        mViewModel.readListLiveData.observe(this) {
            val (tab, data) = it as Pair<Int, MutableList<ReadStatusResponse.ReadResult>>
            val target = if (tab == 0) unReadList else readList
            // Only page 1 clears first, e.g. a page-1 reply of 10 members leaves 10, and a page-2
            // reply appends; the page counters are not advanced here.
            if ((if (tab == 0) unReadPage else readPage) == 1) {
                target.clear()
            }
            target.addAll(data)
            if (tab == 0) unReadLoaded = true else readLoaded = true
            // Always shows the current tab's list, so a reply for the other tab is stored but not
            // displayed until that tab is shown.
            mReadMemberListAdapter.setDataList(getCurrentList())
        }
        // Pair of read count and unread count as strings
        mViewModel.readCountLiveData.observe(this) {
            val counts = it as Pair<String, String>
            // Counts that fail to parse become 0.
            readCount = NumberParser.parseIntOrNull(counts.first) ?: 0
            unReadCount = NumberParser.parseIntOrNull(counts.second) ?: 0
            updateTabCounts()
        }
        // Pair of tab index (0 = unread) and the total member count of that tab
        mViewModel.totalSizeLiveData.observe(this) {
            val sizes = it as Pair<Int, Int>
            // First element 0 sets the unread total, any other value the read total.
            if (sizes.first == 0) unReadTotalSize = sizes.second else readTotalSize = sizes.second
            refreshLoadMoreState()
        }
    }

    fun updateTabCounts() {
        binding.tabLayout.getTabAt(0)?.text =
            getString(R.string.msg_unread_count, unReadCount.toString())
        binding.tabLayout.getTabAt(1)?.text =
            getString(R.string.msg_read_count, readCount.toString())
    }

    fun getCurrentList(): MutableList<ReadStatusResponse.ReadResult> {
        return if (tabIndex == 0) unReadList else readList
    }

    fun isCurrentLoaded(): Boolean = if (tabIndex == 0) unReadLoaded else readLoaded

    fun refreshLoadMoreState() {
        // More can load while fewer members are held than the total, e.g. 50 of 50 disables it.
        val moreEnable = if (tabIndex == 0) {
            unReadList.size < unReadTotalSize
        } else {
            readList.size < readTotalSize
        }
        binding.refreshLayout.setLoadMoreEnable(moreEnable)
        (binding.refreshLayout.footerView as NestedFrameLayout).setEnable(moreEnable)
        binding.refreshLayout.finishLoading()
    }
}
