/*
 * Loads conversations of one classify type from ConversationDbTools on the IO dispatcher and
 * publishes them through conversationListLiveData. It also clears a conversation's session
 * messages and writes the conversation back through the same database helper.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.Conversation
import app.core.ConversationDbTools
import app.core.MainThreadLiveData
import app.core.PreferenceHelper
import app.core.RXMessageManager
import app.core.SimpleBase
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationClassifyListViewModel : SimpleBase() {

    private val TAG = "ConversationClassifyListViewModel"

    val resultLiveData = MainThreadLiveData<Int>()

    val conversationListLiveData = MainThreadLiveData<List<Conversation>>()

    fun removeConversation(rxConversation: Conversation) {

        val conversation = rxConversation
        val dao = ConversationDbTools.getInstance()
        // A null id throws here. A negative id skips the message deletion and the insert, but
        // postMessage below still runs.
        val id = conversation.getId()!!
        if (id >= 0) {
            RXMessageManager.getInstance().deleteSessionMessages(id, conversation.getSessionId())
            dao.insert(conversation)
        }
        dao.postMessage(conversation.getSessionId(), false)
        val editor = PreferenceHelper.createEditor()
        editor.putBoolean(ECPreferenceSettings.SETTINGS_IS_SHOW_MONITOR.id, false)
        editor.apply()
        Log.i(TAG, "ThreadName = ${Thread.currentThread().name}")
    }

    fun getConversationList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // type 5 combines the conversations of types 100 and 101
            val list = if (type == 5) {
                // The type 100 list is extended in place, so rows of type 100 come first and those
                // of 101 follow. No sorting or duplicate removal is done.
                ConversationDbTools.getInstance().getConversationList(100).apply {
                    addAll(ConversationDbTools.getInstance().getConversationList(101))
                }
            } else {
                ConversationDbTools.getInstance().getConversationList(type)
            }
            // postLatest is called from the IO coroutine, so observers receive the list through
            // the main-thread LiveData.
            conversationListLiveData.postLatest(list)
            Log.i("xxx", "getConversationList: $list")
        }
    }
}
