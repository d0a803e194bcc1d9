package app.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yuntongxun.common.view.dialog.ConfirmDialog
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.im.R
import com.yuntongxun.plugin.im.dao.bean.RXMessage
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper

import java.util.ArrayList
import app.core.ImBindHelper as AvatarPathResolver
import java.util.LinkedList
import java.util.Locale

/**
 * Acts as its own MessageActionListener so the adapter can call back into it. The empty
 * constructor lets the framework recreate it, with the type kept in arguments under
 * KEY_TODO_LIST_TYPE.
 */
class ToDoListDialogFragment() : DialogFragment(), MessageActionListener {

    fun getContentView() = mContentView
    fun getMsgListAdapter() = msgListAdapter

    /**
     * These lateinit views are assigned in onCreateView and onViewCreated, so showEmptyView and
     * applyMessageAction may run only after the view exists.
     */
    lateinit var mContentView: View
    lateinit var empty_root: View
    /**
     * Stays -1 until onCreateView reads the argument, and -1 matches neither list type.
     */
    private var type = -1
    lateinit var msgRecy: RecyclerView
    /**
     * The adapter is handed this same list, not a copy, so removals here appear after
     * notifyDataSetChanged.
     */
    private var rxMessageLinkedListOfToDoListMsg: LinkedList<RXMessage> = LinkedList<RXMessage>()

    private lateinit var msgListAdapter: MsgListAdapter

    /**
     * Configured and registered in onViewCreated, unregistered in onDestroy.
     */
    private var revorkBroadcastReceiver = MessageRevokeReceiver()

    /**
     * Nothing switches back to the list, so the placeholder stays until the view is rebuilt.
     */
    fun showEmptyView (){
        empty_root.visibility = View.VISIBLE
        msgRecy.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the window height to the full screen height in pixels and blocks dismissal by
        // touching outside.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            val window = it.getWindow()
            if (window != null) {
                window.setWindowAnimations(R.style.Yuntx_Im_Msg_Bus_Dialog_Animation)
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.getScreenHeight(context)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Yuntx_Im_Msg_Bus_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mContentView = inflater.inflate(R.layout.activity_to_do_list_msg, container, false)
        // arguments!! throws when no Bundle was given. A missing key yields 0, which matches
        // neither type.
        type = arguments!!.getInt(KEY_TODO_LIST_TYPE)
        return getContentView()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxMessageLinkedListOfToDoListMsg.clear()
        // Sends an icon-switch action on every destroy, before the revoke receiver is removed.
        AppContextHolder.sendLocalActionByName("com.yuntongxun.im.intent.ACTION_MSG_BUS_ICON_SWITCH")
        AppContextHolder.unregisterLocalReceiver(revorkBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The check runs 500 ms later on the UI thread. It tests isFinishing and isResumed again
        // because the fragment may have left the screen meanwhile, and it prompts only when the
        // list is still empty.
        ECHandlerHelper.postDelayedRunnOnUI({
            (context as? Activity)?.let { activity ->
                if (activity.isFinishing()) {
                    return@postDelayedRunnOnUI
                }
            }

            if (rxMessageLinkedListOfToDoListMsg.isEmpty()) {
                if (!isResumed) {
                    return@postDelayedRunnOnUI
                }
                val confirm = ConfirmDialog(
                    requireContext(),
                    "消息处理完成的提示",
                    "当前没有需要处理的消息，是否已经处理完毕？（点击确定，会清除消息列表）",
                    "取消",
                    "确定",
                    ConfirmDialog.OnDialogClickListener {

                    }
                )
                val window = confirm.window
                val layoutParams = window!!.attributes
                // For example, a 1080 px wide screen gives a dialog width of (1080 * 0.7).toInt()
                // = 756 px.
                layoutParams.width = (DensityUtils.getScreenWidth(requireContext()) * 0.7).toInt()
                window.attributes = layoutParams
                confirm.show()
            }
        }, 500)
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without these ids fail here at once.
        empty_root = getContentView().findViewById<View>(com.yuntongxun.plugin.common.R.id.empty_root)!!
        msgRecy = getContentView().findViewById(R.id.msgRecy)!!
        val manager =LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        msgRecy.layoutManager = manager

        // Only the two known types create msgListAdapter, and it must exist before it is attached
        // and handed to the receiver below.
        if (type == TODO_LIST_TYPE_0) {
            // 稍候再处理
            val messages =
                (RXMessageManager.getInstance().queryToDoListMessages(AppMgr.getUserId()) as ArrayList<RXMessage>)
            // Copies the query result into a new LinkedList, which becomes the list the adapter
            // and applyMessageAction share.
            rxMessageLinkedListOfToDoListMsg = LinkedList<RXMessage>(messages)
            msgListAdapter = MsgListAdapter(context, type)
            msgListAdapter.setRxMessageList(rxMessageLinkedListOfToDoListMsg)
        } else if (type == TODO_LIST_TYPE_1) {
            // 被AT
            val currentTimeMillis = System.currentTimeMillis()
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in Int and widens to Long when
            // subtracted from the current time.
            val a_week = 7 * 24 * 60 * 60 * 1000
            // The window runs from now back one week, passed as the later bound first and the
            // earlier bound second.
            val messages = (RXMessageManager.getInstance().queryAtMessages(
                AppMgr.getUserId(),
                currentTimeMillis,
                currentTimeMillis - a_week
            ) as ArrayList<RXMessage>)
            rxMessageLinkedListOfToDoListMsg = LinkedList<RXMessage>(messages)
            msgListAdapter = MsgListAdapter(context, type)
            msgListAdapter.setRxMessageList(rxMessageLinkedListOfToDoListMsg)
        }
        msgRecy.adapter = msgListAdapter
        msgListAdapter.setListenser(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.yuntongxun.action.intent.action_message_revoke")
        // The receiver gets the same adapter so that a revoke broadcast can reload rows for this
        // type.
        revorkBroadcastReceiver.configure(type, msgListAdapter)
        revorkBroadcastReceiver.messageList = rxMessageLinkedListOfToDoListMsg
        AppContextHolder.registerLocalReceiver(revorkBroadcastReceiver, intentFilter)

        if (rxMessageLinkedListOfToDoListMsg.isEmpty()) {
            showEmptyView()
        }

        val title_tv: TextView? = getContentView().findViewById(R.id.title_tv)
        val close_tv: View? = getContentView().findViewById(R.id.close_tv)
        val all_finish_tv: View? = getContentView().findViewById(R.id.all_finish_tv)

        close_tv?.setOnClickListener {
            this@ToDoListDialogFragment.dismiss()
        }
        all_finish_tv?.setOnClickListener {
            val confirm = ConfirmDialog(
                context, "消息处理完成的提示",
                "当前没有需要处理的消息，是否已经处理完毕？（点击确定，会清除消息列表）", "取消", "确定", { which ->
                    if (which == com.yuntongxun.common.view.dialog.ConfirmDialog.OnDialogClickListener.POSITIVE) {
                        applyMessageAction(2, null, this@ToDoListDialogFragment)
                    }
                }
            )

            val window = confirm.window
            val layoutParams = window!!.attributes
            layoutParams.width = (DensityUtils.getScreenWidth(context) * 0.7).toInt()
            window.attributes = layoutParams
            confirm.show()
        }

        when (type) {
            TODO_LIST_TYPE_0 -> {
                title_tv?.text = "稍后办消息"
                all_finish_tv?.visibility = View.VISIBLE
            }

            TODO_LIST_TYPE_1 -> {
                title_tv?.text = "@我的消息"
                all_finish_tv?.visibility = View.GONE
            }
        }
    }


    /**
     * A recipients value starting with g in any case is looked up as a group, falling back to the
     * raw value when no group is found. Other values, including null, resolve a nickname. The
     * value of K() is stored in msgIdToDoList and sent as locate_msg_id to ChattingActivity.
     * Exceptions while starting it are only printed.
     */
    override fun onMessageClick(rxMessage: RXMessage?) {
        rxMessage?.let {
            com.yuntongxun.plugin.im.manager.ImChatManager.getInstance()
            val context = context
            val recipients = it.getSession()
            var contactName: String? = null
            if (recipients != null && recipients.lowercase(Locale.getDefault()).startsWith("g")) {
                val group = RXGroupManager.queryGroup(recipients)
                contactName = if (group != null) group.getName() else recipients
            } else {
                // 好友
                contactName = AvatarPathResolver.getNickName(context, recipients)
            }
            try {
                com.yuntongxun.plugin.im.manager.ImChatManager.msgIdToDoList = (it.getMsgid())
                val intent = Intent(context, ChattingActivity::class.java)
                intent.putExtra("recipients", recipients)
                intent.putExtra("contact_user", contactName)
                intent.putExtra("is_file_transfer", false)
                intent.putExtra("locate_msg_id", it.getMsgid())
                context?.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMessageProcessed(
        position: Int,
        rxMessage: RXMessage?
    ) {
        // Only the later-handling list asks for confirmation. For @ lists the more button is
        // hidden, and this call does nothing.
        if (type == TODO_LIST_TYPE_0) {
            DialogFactory.showHtmlDialog(
                activity,
                "",
                "确认消息已处理",
                { _, _ -> applyMessageAction(1, rxMessage, this) },
                { _, _ -> }
            )
        }
    }

    /**
     * Keeps a reference to the list it is given, so changes made outside plus notifyDataSetChanged
     * update the rows. type decides whether the more button shows.
     */
    class MsgListAdapter(private val mContext: Context?, private val type: Int?) :
        RecyclerView.Adapter<MsgListAdapter.ViewHolder2>() {

        private var rxMessageList: LinkedList<RXMessage> = LinkedList<RXMessage>()
        fun setRxMessageList(rxMessageList: LinkedList<RXMessage>) {
            this.rxMessageList = rxMessageList
            this.notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return rxMessageList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindViewHolder(viewHolder: ViewHolder2, i: Int) {
            // The !! calls throw for a null entry or a null session from g().
            val rxMessage: RXMessage? = rxMessageList[i]
            viewHolder.nicknameTv.text = AvatarPathResolver.getNickName(
                mContext, rxMessage?.getSender()
            )
            viewHolder.updateTimeTv.text =
                TimeFormat.formatTime(rxMessage!!.getCreatedTime())
            viewHolder.lastMsgTv.text = rxMessage.getConversationSummary()

            val session = rxMessage.getSession()
            // A session starting with G in any case gets the group avatar, the same prefix rule
            // onMessageClick uses.
            if (session!!.uppercase(Locale.getDefault())
                    .startsWith("G")
            ) {
                // 实现自定义群头像
                GroupAvatarUtils.showGroupAvatar(
                    mContext, viewHolder.avatarIv, session
                )
            } else {
                AvatarPathResolver.bindAvatarView(mContext, viewHolder.avatarIv, session)
            }


            if (type != TODO_LIST_TYPE_0) {
                viewHolder.imMoreIv.visibility = View.GONE
            } else {
                viewHolder.imMoreIv.visibility = View.VISIBLE
            }
            // setListenser must run before any tap, or the !! throws.
            viewHolder.itemView.setOnClickListener { listenser!!.onMessageClick(rxMessage) }

            viewHolder.imMoreIv.setOnClickListener { listenser!!.onMessageProcessed(i, rxMessage) }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder2 {
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.activity_to_do_list_msg_item, viewGroup, false)
            return ViewHolder2(view)
        }

        inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val avatarIv: ImageView
            val imMoreIv: FrameLayout
            val nicknameTv: TextView
            val updateTimeTv: TextView
            val lastMsgTv: TextView

            init {
                avatarIv = itemView.findViewById<ImageView>(R.id.avatar_iv)!!
                imMoreIv = itemView.findViewById<FrameLayout>(R.id.im_more_iv)!!
                nicknameTv = itemView.findViewById<TextView>(R.id.nickname_tv)!!
                updateTimeTv = itemView.findViewById<TextView>(R.id.update_time_tv)!!
                lastMsgTv = itemView.findViewById<TextView>(R.id.last_msg_tv)!!
            }
        }

        private var listenser: MessageActionListener? = null
        fun setListenser(listenser: ToDoListDialogFragment) {
            this.listenser = listenser
        }
    }

    /**
     * Reloads rows from storage for its configured type. configure must run before a broadcast
     * arrives, or reading msgListAdapter throws.
     */
    class MessageRevokeReceiver() : BroadcastReceiver() {

        private var type = -1

        lateinit var msgListAdapter: MsgListAdapter

        var messageList: LinkedList<RXMessage>? = null

        private fun showMessages(list: LinkedList<RXMessage>) {
            val shared = messageList
            if (shared != null) {
                shared.clear()
                shared.addAll(list)
                msgListAdapter.setRxMessageList(shared)
            } else {
                msgListAdapter.setRxMessageList(list)
            }
        }

        fun configure(
            type: Int,
            msgListAdapter: MsgListAdapter
        ) {
            this.type = type
            this.msgListAdapter = msgListAdapter
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Other actions, and a type of -1, leave the list unchanged.
            if (action == "com.yuntongxun.action.intent.action_message_revoke") {
                if (type == TODO_LIST_TYPE_0) {
                    val updateMessageDetail =
                        (RXMessageManager.getInstance().queryToDoListMessages(AppMgr.getUserId()) as ArrayList<RXMessage>)
                    val messageLinkedList = LinkedList<RXMessage>(updateMessageDetail)
                    showMessages(messageLinkedList)
                } else if (type == TODO_LIST_TYPE_1) {
                    // 被AT
                    val currentTimeMillis = System.currentTimeMillis()
                    val a_week = 7 * 24 * 60 * 60 * 1000
                    val messages = (RXMessageManager.getInstance().queryAtMessages(
                        AppMgr.getUserId(),
                        currentTimeMillis,
                        currentTimeMillis - a_week
                    ) as ArrayList<RXMessage>)
                    val rxMessageLinkedListOfToDoListMsg = LinkedList<RXMessage>(messages)

                    showMessages(rxMessageLinkedListOfToDoListMsg)
                }
            }
        }
    }

    companion object {
        const val KEY_TODO_LIST_TYPE: String = "type"
        /**
         * The values are 1 and 2, so the default 0 from a missing argument matches neither.
         */
        const val TODO_LIST_TYPE_0: Int = 1
        const val TODO_LIST_TYPE_1: Int = 2

        /**
         * actionType 1 calls Y0("0") on one message, saves it and removes it from the fragment's
         * list. It refreshes the adapter and shows the empty view when nothing is left. If K() is
         * non-null, it passes that value in a one-element list to IMChattingHelper.r().T.
         * actionType 2 does the same for every stored later message in one updateList call and
         * then clears the list. Any other value does nothing.
         */
        fun applyMessageAction(
            actionType: Int,
            rxMessage: RXMessage?,
            lu: ToDoListDialogFragment
        ) {
            if (actionType == 1) {
                rxMessage?.setIsToDoListMsg("0")
                RXMessageManager.getInstance().updateMessageDetail(rxMessage, false)
                val variable = lu.rxMessageLinkedListOfToDoListMsg
                // LinkedList.remove drops the first element equal to rxMessage, so a message not
                // in the list leaves it unchanged.
                variable.remove(rxMessage)
                lu.getMsgListAdapter().notifyDataSetChanged()
                if (variable.isEmpty()) {
                    lu.showEmptyView()
                }
                val names = ArrayList<String?>()
                if (rxMessage?.getMsgid() != null) {
                    names.add(rxMessage.getMsgid())
                    IMChattingHelper.getInstance().sendToDoListMessage(AppMgr.getUserId(), "0", names)
                }
            } else if (actionType == 2) {
                val messages =
                    (RXMessageManager.getInstance().queryToDoListMessages(AppMgr.getUserId()) as ArrayList<RXMessage>)
                val names = ArrayList<String?>()
                // When storage returns nothing, the list, the view and storage stay untouched.
                if (!messages.isEmpty()) {
                    val iterator = messages.iterator()
                    while (iterator.hasNext()) {
                        val rxMessage1 = iterator.next()
                        rxMessage1.setIsToDoListMsg("0")
                        // Null K() values are skipped, so names can be shorter than messages, and
                        // T runs only when at least one was collected.
                        if (rxMessage1.getMsgid() != null) {
                            names.add(rxMessage1.getMsgid())
                        }
                    }
                    RXMessageManager.getInstance().updateList(messages)
                    lu.rxMessageLinkedListOfToDoListMsg.clear()
                    lu.getMsgListAdapter().notifyDataSetChanged()
                    lu.showEmptyView()
                    if (names.size > 0) {
                        IMChattingHelper.getInstance()
                            .sendToDoListMessage(AppMgr.getUserId(), "0", names)
                    }
                }
            }
        }

    }
}
