/*
 * Builds the member list for a group chat's @-mention picker and the letter index beside it.
 * getSortModelList loads the members on an IO coroutine. When there is a keyword, it adds members
 * whose friend remark matches it. It turns each member into a ContactItem with a display name, a
 * remark label and an index letter, sorts the items and posts them to sortModelListLiveDate. Only
 * an unfiltered load builds the side index through buildLetterIndex and may put an "everyone" row
 * first. getLetterPosition reads the letter-to-row map that buildLetterIndex fills, so it reflects
 * the last unfiltered load.
 */
package com.yuntongxun.plugin.im.ui.contact.dialog.vm

import android.database.Cursor
import app.core.AppContextHolder
import app.core.ContactItem
import app.core.ContactItemComparator
import app.core.GroupMember2
import app.core.GroupMemberTools
import app.core.Logger6
import app.core.MainThreadLiveData
import androidx.lifecycle.viewModelScope
import app.core.NameFormatter
import app.core.PinyinUtils
import app.core.RXGroupManager
import app.core.SimpleBase
import com.yuntongxun.plugin.im.R
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AtSomeoneViewModel : SimpleBase() {
    private val sortModelListLiveDate = MainThreadLiveData<List<ContactItem>>()
    private val letterListLiveDate: MainThreadLiveData<List<String>> = MainThreadLiveData()
    /**
     * Maps each index letter to its row in the posted list. Only buildLetterIndex writes it, and
     * entries are only added or overwritten, never removed.
     */
    private val letterAndPositionMap: MutableMap<String, Int?> = Collections.synchronizedMap(LinkedHashMap())

    /** Row of the first member in the posted list: 1 when the "everyone" row is inserted, else 0. */
    private var firstMemberRow = 1

    /**
     * Holds the load in progress so that a new call to getSortModelList can cancel it before
     * starting another.
     */
    private var job: Job? = null

    /**
     * 根据姓名生成通讯录索引.
     */
    private fun buildLetterIndex(contactList: ArrayList<ContactItem>) {
        val letters: ArrayList<String> = java.util.ArrayList<String>()
        val headStr = "!"
        letters.add(headStr)
        // The head entry "!" maps to row 0. Every other letter's row is its sorted index plus
        // firstMemberRow, which is one when the "everyone" row is inserted at row 0. For example,
        // sorted [Amy, Ann, Bob] with that row gives A→1 and B→3.
        letterAndPositionMap[headStr] = 0
        val count = contactList.size
        for (i in 0..<count) {
            val contactItem: ContactItem = contactList.get(i)
            val letter: String = contactItem.getLetters()
            // Because the input is already sorted, equal letters sit next to each other. The first
            // item of each letter is the one marked and recorded.
            if (letter.length > 0 && !letters.contains(letter)) {
                contactItem.markFirstOfLetter()
                letters.add(letter)
                // 获取字母对应的排序坐标
                letterAndPositionMap[letter] = i + firstMemberRow
            }
        }
        // 发布索引列表
        letterListLiveDate.postLatest(letters)
    }

    fun getLetterListLiveDate(): MainThreadLiveData<List<String>> {
        return letterListLiveDate
    }


    /**
     * 获取排序之后的通讯录
     *
     * @param keywords 查询关键字
     */
    fun getSortModelList(groupId: String, keywords: String, isAtAll: Boolean, isOwner: Boolean) {
        if (job?.isActive == true)
            job!!.cancel(null)
        // Everything below runs on Dispatchers.IO and publishes only through postLatest.
        job = viewModelScope.launch(Dispatchers.IO) {
            var cursor: Cursor? = null
            // The first query filters by keyword. The cursor is closed in finally even if parsing
            // throws, and such an error is not caught here, so the coroutine ends without posting.
            // A group that RXGroupManager does not hold gives a limit of 0, which is no limit.
            val groupMembers = try {
                val ecGroup = RXGroupManager.queryGroup(groupId)
                val count = (ecGroup?.count ?: 0).toString()
                Logger6.logVerboseTagged("getSortModelList", count)
                cursor = GroupMemberTools.getInstance().queryGroupMembersExcludingSelf(ecGroup?.count ?: 0, groupId, keywords)
                val members = GroupMemberTools.parseMembers(cursor, groupId, true) as ArrayList<GroupMember2>
                Logger6.logVerboseTagged("getSortModelList", members.toString())
                members
            } finally {
                cursor?.close()
            }
            cursor = null
            // 按好友备注匹配关键字，合并到结果集合中
            if (keywords.isNotEmpty()) {
                try {
                    val ecGroup = RXGroupManager.queryGroup(groupId)
                    cursor = GroupMemberTools.getInstance().queryGroupMembersExcludingSelf(ecGroup?.count ?: 0, groupId, "")
                    val dbMembers = GroupMemberTools.parseMembers(cursor, groupId, true) as ArrayList<GroupMember2>
                    val existIds = HashSet<String?>()
                    for (m in groupMembers) existIds.add(m.account)
                    for (m in dbMembers) {
                        if (existIds.contains(m.account)) continue
                        val remark = NameFormatter.getRemarkName(AppContextHolder.getContext(), m.account)!!
                        if (remark.isNotEmpty() && remark.contains(keywords, ignoreCase = true)) {
                            groupMembers.add(m)
                            existIds.add(m.account)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logger6.logDebugTagged("getSortModelList", "mergeByFriendRemark: $e")
                } finally {
                    cursor?.close()
                }
            }

            val sortModelList = ArrayList<ContactItem>()

            // With no members, an empty list is posted, and neither the index nor the "everyone"
            // row is built.
            if (groupMembers.isEmpty()) {
                ensureActive()
                getSortModelListLiveDate().postLatest(sortModelList)
                return@launch
            }
            groupMembers.forEach { member: GroupMember2 ->
                val sortModel = ContactItem()
                // The display name falls back from nickname to account, and then to "".
                var displayName = member.nickName ?: ""
                if (displayName.isEmpty()) {
                    displayName = member.account ?: ""
                }
                sortModel.setDisplayName(displayName)
                val remark = NameFormatter.getRemarkName(AppContextHolder.getContext(), member.account)!!
                // A remark label is shown only when the remark is non-empty and differs from the
                // display name.
                sortModel.setRemark(
                    if (remark.isNotEmpty() && remark != displayName)
                        AppContextHolder.getContext().getString(R.string.at_member_remark, remark)
                    else
                        null
                )
                //汉字转换成拼音
                val pinyin = PinyinUtils.getPingYin(displayName)
                // The index letter is the upper-cased first character of the pinyin. "zhang" gives
                // "Z", and empty pinyin or a non A–Z character gives "#".
                var sortString: String = if (pinyin.isEmpty()) "#" else pinyin.substring(0, 1)

                // 正则表达式，判断首字母是否是英文字母
                sortString = sortString.uppercase(Locale.getDefault())
                if (sortString.matches("[A-Z]".toRegex())) {
                    sortModel.setLetter(sortString)
                } else {
                    sortModel.setLetter("#")
                }
                sortModel.setGroupMember(member)
                sortModelList.add(sortModel)
            }
            // 根据a-z进行排序源数据
            Collections.sort(sortModelList, ContactItemComparator())
            // A keyword search gets no letter index and no "everyone" row.
            if (keywords.length == 0 && !sortModelList.isEmpty()) {
                ensureActive()
                synchronized(letterAndPositionMap) {
                    firstMemberRow = if (isAtAll && isOwner || !isAtAll) 1 else 0
                    buildLetterIndex(sortModelList)
                }

                // The "everyone" row is added when isAtAll is false, or when the caller is the
                // owner. Its id is the group id, and its name and letter are both the localized
                // im_everyone text.
                if (isAtAll && isOwner || !isAtAll) {
                    val contactItem = ContactItem()
                    val groupMemberEO = GroupMember2()
                    val finalKeyword = AppContextHolder.getContext().getString(R.string.im_everyone)
                    contactItem.setId(groupId)
                    contactItem.setDisplayName(finalKeyword)
                    contactItem.setLetter(finalKeyword)
                    groupMemberEO.setNickName(finalKeyword)
                    contactItem.markAsEveryone()

                    contactItem.setGroupMember(groupMemberEO)

                    sortModelList.add(0, contactItem)
                }
            }
            ensureActive()
            getSortModelListLiveDate().postLatest(sortModelList)
        }
    }


    fun getSortModelListLiveDate(): MainThreadLiveData<List<ContactItem>> {
        return sortModelListLiveDate
    }

    /**
     * 获取索引对应的排序坐标.
     */
    fun getLetterPosition(letter: String): Int {
        val position = letterAndPositionMap[letter]
        // An unknown letter scrolls to row 0.
        return position ?: 0
    }
}
