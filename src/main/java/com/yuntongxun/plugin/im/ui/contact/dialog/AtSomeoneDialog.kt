/*
 * Shows a bottom dialog listing group members, returns the chosen account through mOnSelectResult,
 * and then dismisses itself. initViews resolves the group and the current user's membership, wires
 * the search field, letter side bar and list, and requests the first list from AtSomeoneViewModel.
 * registerObserver feeds the view model's member and letter lists into the adapter and the side
 * bar. Between onStart and onStop the dialog listens to GroupCardHelper and reloads when this
 * group's members are synced, unless a search is in progress.
 */
package com.yuntongxun.plugin.im.ui.contact.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AtSomeoneAdapter
import app.core.BaseDialog
import app.core.ContactItem
import app.core.DialViewHolder
import app.core.GroupCardHelper
import app.core.GroupCardHelper.GroupMemberSyncListener
import app.core.GroupMemberTools
import app.core.ItemDividerDecoration
import app.core.KotlinUnit
import app.core.RXGroupManager
import app.core.GroupMember2 as RXGroupMember
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.common.R.anim
import com.yuntongxun.plugin.common.R.color
import com.yuntongxun.plugin.common.R.dimen
import com.yuntongxun.plugin.common.R.style
import com.yuntongxun.plugin.im.dao.bean.RXGroup
import com.yuntongxun.plugin.im.ui.contact.dialog.vm.AtSomeoneViewModel

class AtSomeoneDialog(context: Context?) : BaseDialog<AtSomeoneViewModel>(
    context, style.CommonDialogTheme
), GroupMemberSyncListener {
    /**
     * It is set in initViews. registerObserver, updateSideBarVisibility and onSynsGroupMember read
     * it, so they throw UninitializedPropertyAccessException if they run before initViews.
     */
    private lateinit var binding: DialViewHolder
    private var mGroupId = ""
    private var mGroup: RXGroup? = null
    /**
     * isAtAll and isOwner are computed once in initViews. They are then passed unchanged to every
     * getSortModelList call.
     */
    private var isAtAll = false
    private var isOwner = false
    /**
     * It is shared with the side bar handler, which scrolls it to a letter's first row.
     */
    val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun getAnimationStyle(): Int {
        return style.BottomDialogAnimation
    }

    override fun getGravity(): Int {
        return gravity
    }

    val mSortAdapter: AtSomeoneAdapter by lazy {
        AtSomeoneAdapter().apply {
            // A null item still dismisses the dialog without a callback. An at-all item yields its
            // own account, while any other item yields its member's voipAccount, which may be
            // null.
            setOnItemClickListener { item: ContactItem? ->
                if (item != null) {
                    val account = if (item.isAtAll()) item.account else item.groupMember?.voipAccount
                    mOnSelectResult?.invoke(account)
                }
                dismiss()
                KotlinUnit.INSTANCE
            }
        }
    }

    public override fun initViews() {

        binding = DialViewHolder.inflate(layoutInflater)
        setContentView(binding.rootView)
        mGroup = RXGroupManager.queryGroup(mGroupId)
        // A group missing from RXGroupManager leaves this false.
        isAtAll = mGroup?.isAtAll == 2
        val member: RXGroupMember? = GroupMemberTools.getInstance()
            .getMember(mGroupId, AppMgr.getUserAccount())
        // True only when the current user is a member with role 0 or 1. No membership row gives
        // false.
        isOwner = member != null && member.role == 0 || member != null && member.role == 1
        binding.run {
            vSpace.setOnClickListener {
                dismiss()
            }
            leftClose.setOnClickListener {
                dismiss()
            }


            recyclerView.apply {
                layoutManager = mLayoutManager
                adapter = mSortAdapter
                addItemDecoration(ItemDividerDecoration.Builder(recyclerView.context).apply {
                    setHeightRes(dimen.dp_1)
                    setColorRes(color.ytx_dm_separator)
                    setLeftPaddingRes(dimen.dp_76)
                    setDefaults()
                }.build())
            }
            // On each text change the trimmed keyword goes to the adapter and the view model. The
            // side bar is hidden whenever the keyword is non-empty.
            searchLl.setOnSearchTextChangeListener { _, _, _, _ -> applySearch(this@AtSomeoneDialog) }
            sideBar.setOnLettersTouchListener { letter ->
                val index = mSortAdapter.getLetterIndexPosition(letter)
                // A negative index means no row starts with that letter, so nothing scrolls.
                if (index > -1) {
                    mLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            }
        }

        viewModel.getSortModelList(mGroupId, "", isAtAll, isOwner)
        // When this sync reports back through onSynsGroupMember with this group id, the list is
        // reloaded.
        GroupCardHelper.syncGroupMembers(mGroupId)
    }

    override fun registerObserver() {
        viewModel.getSortModelListLiveDate().observe(this) {
            mSortAdapter.setData(it)
        }
        viewModel.getLetterListLiveDate().observe(this) {
            // The side bar is forced visible on every letter update, even while a keyword is
            // entered.
            binding.sideBar.setNoHeadLetters(it.toTypedArray())
            updateSideBarVisibility(true)
        }
    }

    private var mFadedInAnimation: Animation? = null
    private var mFadedOutAnimation: Animation? = null

    fun updateSideBarVisibility(visibility: Boolean) {
        if (binding.sideBar == null) {
            return
        }

        // Both animations are loaded once, given 200 ms, and reused on later calls.
        if (mFadedInAnimation == null) {
            mFadedInAnimation =
                AnimationUtils.loadAnimation(context, anim.ytx_faded_in)?.apply {
                    duration = 200
                }
        }

        if (mFadedOutAnimation == null) {
            mFadedOutAnimation =
                AnimationUtils.loadAnimation(context, anim.faded_out)?.apply {
                    duration = 200
                }
        }

        // Comparing against the current visibility first keeps repeated calls with the same value
        // from restarting the animation.
        if (!visibility && binding.sideBar.visibility != View.GONE) {
            binding.sideBar.visibility = View.GONE
            binding.sideBar.run {
                startAnimation(mFadedOutAnimation)
            }
        } else if (visibility && binding.sideBar.visibility != View.VISIBLE) {
            binding.sideBar.visibility = View.VISIBLE
            binding.sideBar.run {
                startAnimation(mFadedInAnimation)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        GroupCardHelper.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        GroupCardHelper.removeListener(this)
    }

    /**
     * While the search box holds text, sync events are ignored so the filtered list is not
     * replaced. An empty account or another group's id is also ignored. For example, with mGroupId
     * "g1" and an empty search, only account "g1" reloads.
     */
    override fun onSynsGroupMember(account: String?) {
        if (binding.searchLl.searchView.text.trim().toString().isNotEmpty()) {
            return
        }
        if (account.isNullOrEmpty()) {
            return
        } else {
            if (account != mGroupId) {
                return
            }
            viewModel.getSortModelList(mGroupId, "", isAtAll, isOwner)
        }
    }

    private var gravity = Gravity.BOTTOM

    companion object {
        /** The search box's text change (also the merged Java listener's entry). */
        @JvmStatic
        fun applySearch(dialog: AtSomeoneDialog) {
            with(dialog) {
                val keyword = binding.searchLl.searchView.text.toString().trim()
                mSortAdapter.setKeywords(keyword)
                viewModel.getSortModelList(mGroupId, keyword, isAtAll, isOwner)
                updateSideBarVisibility(keyword.isEmpty())
            }
        }
    }

    /**
     * It is invoked from the adapter's click listener with the picked account. While it is null, a
     * click only dismisses.
     */
    private var mOnSelectResult: ((String?) -> Unit)? = null
}
