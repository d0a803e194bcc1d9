/*
 * Backs the conversation list screen. One joined SQL query reads conversations together with their
 * employee, department, group and per-user settings, and the resulting cursor is stored through
 * the inherited setCursor. getItem turns each row into a Conversation and settles its display name
 * and its mute, sticky and at-me flags there. getView binds one recycled row layout from that
 * Conversation plus live lookups of the latest message, nicknames, drafts and the online map.
 * notifyChange is the refresh path: it rebuilds the cursor, calls notifyDataSetChanged and sets
 * mNotify, so a later initCursor runs the full query instead of installing the empty placeholder
 * cursor.
 */
package app.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivatia.sunlogin.entity.StringConcat;
import com.tencent.wcdb.Cursor;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.RoundImageView;
import com.yuntongxun.plugin.common.view.draggable.DraggableFlagView;
import com.yuntongxun.plugin.common.view.draggable.DraggableManager;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import java.util.HashMap;

/**
 * Rows reach getView through the inherited getItem(position), and layouts are inflated with the
 * inherited mContext. The activity stored in context is used for most string lookups.
 */
public final class ConversationAdapter extends AbstractCursorLoader {

    private static final String TAG = "RongXin.ConversationAdapter";

    /**
     * Maps a session id to an online flag; getView treats a missing entry or the string "0" as
     * offline and anything else as online. The map is held by reference, so entries the caller
     * adds later show up on the next bind.
     */
    private HashMap isOnline = null;

    /**
     * The activity passed to the constructor, kept separately from the inherited mContext and used
     * for most getString calls in getItem and getView.
     */
    private Context context;

    /**
     * False until the first notifyChange; initCursor checks it to choose between the real query
     * and an empty placeholder cursor.
     */
    private boolean mNotify = false;

    public final static String GOUUSE_SECRETER = "-999";

    /**
     * Holds the listener from the constructor; notifyChange casts it back to ConversationFragment
     * to report each refresh, so only that type may be stored here.
     */
    private ConversationFragment mCallBackListener;

    /**
     * Convenience refresh with an empty session id and false; neither argument changes what the
     * two-argument version does.
     */
    public void notifyChange() {
        notifyChange("", false);
    }

    /**
     * Runs the conversation query synchronously on the calling thread and swaps the adapter's
     * cursor. Neither parameter is read, so every call reloads the whole list.
     */
    @Override
    public void notifyChange(String session, boolean isSuccess) {

        // Set first so that any later initCursor call, even one triggered by the listener below,
        // takes the full-query path.
        mNotify = true;

        // The listener is told before the new cursor is loaded, so it runs while the adapter still
        // holds the previous data.
        if (mCallBackListener != null) {
            mCallBackListener.onConversationChanged();
        }

        // The singleton conversation database; its DAO session may be null, and that case is
        // handled below instead of throwing.
        ConversationDbManager db = ConversationDbManager.getInstance();
        Cursor cu = null;
        try {
            AppMgr.getCurrentAccount();
            // Column names come from the DAO property metadata, so the hand-built SQL follows the
            // generated schema rather than hard-coded names.
            String sessionIdColumn = RXConversationDao.Properties.SessionId.columnName;
            String dateTimeColumn = RXConversationDao.Properties.DateTime.columnName;
            // In ORDER BY, the CASE gives a non-null time only to sticky rows, and SQLite sorts
            // NULL last under DESC. Example: sticky A at 300, plain B at 500, sticky C at 100
            // gives keys 300, NULL, 100, so the order is A, C, B. Within each group, rows then
            // fall back to DateTime descending.
            String stickyTopColumn = RXUserSettingDao.Properties.StickyTop.columnName;
            // The WHERE clause keeps a session starting with 'g' only when a joined group name
            // exists, so groups missing from the group table drop out. It keeps every other
            // session and always excludes '~ytxro_rx'. LIKE is case-insensitive for ASCII in
            // SQLite, which matches the case-folded "g" checks in getItem and getView.
            String groupNameColumn = ECGroupDao.Properties.Name.columnName;
            // 会话列表: 关联联系人、部门、群组和用户设置, 置顶的按时间优先排序
            String sql = "SELECT RXCONVERSATION." + RXConversationDao.Properties.Id.columnName
                    + " , RXCONVERSATION." + sessionIdColumn
                    + " , RXCONVERSATION." + RXConversationDao.Properties.ContactId.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.UnreadCount.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.Content.columnName
                    + " , RXCONVERSATION." + dateTimeColumn
                    + " , RXCONVERSATION." + RXConversationDao.Properties.BoxType.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.SendStatus.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.MsgType.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.BurnAfterRead.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.Draft.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.Userdata.columnName
                    + " , RXCONVERSATION." + RXConversationDao.Properties.Type.columnName
                    + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName
                    + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Level.columnName
                    + " , RXDEPARTMENT." + RXDepartmentDao.Properties.Dnm.columnName
                    + " , ECGROUP." + groupNameColumn
                    + " , ECGROUP." + ECGroupDao.Properties.IsNotice.columnName
                    + " , RXUSER_SETTING." + RXUserSettingDao.Properties.UpdateTime.columnName
                    + " , RXUSER_SETTING." + stickyTopColumn
                    + " , RXUSER_SETTING." + RXUserSettingDao.Properties.NewMsgNotification.columnName
                    + " , RXUSER_SETTING." + RXUserSettingDao.Properties.At.columnName
                    + " , RXUSER_SETTING." + RXUserSettingDao.Properties.ShowNickName.columnName
                    + " FROM RXCONVERSATION LEFT JOIN RXEMPLOYEE ON RXCONVERSATION." + sessionIdColumn
                    + " = RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName
                    + " LEFT JOIN RXDEPARTMENT ON RXEMPLOYEE." + RXEmployeeDao.Properties.Udid.columnName
                    + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName
                    + " LEFT JOIN ECGROUP ON RXCONVERSATION." + sessionIdColumn
                    + " = ECGROUP." + ECGroupDao.Properties.GroupId.columnName
                    + " LEFT JOIN RXUSER_SETTING ON RXCONVERSATION." + sessionIdColumn
                    + " = RXUSER_SETTING." + RXUserSettingDao.Properties.Username.columnName
                    + " WHERE ((RXCONVERSATION." + sessionIdColumn
                    + " LIKE 'g%'  AND ECGROUP." + groupNameColumn + " IS NOT NULL) OR  ( RXCONVERSATION." + sessionIdColumn
                    + " NOT LIKE 'g%' )) AND RXCONVERSATION." + sessionIdColumn
                    + " != '~ytxro_rx'  ORDER BY (CASE WHEN RXUSER_SETTING." + stickyTopColumn
                    + " THEN RXCONVERSATION." + dateTimeColumn
                    + " END) DESC  ,RXCONVERSATION." + dateTimeColumn + " DESC;";
            // Logs the full SQL text on every refresh.
            Logger.logDebugTagged("DBRXConversationTools.getConversationCursor", "SQL " + sql);
            // Without a DAO session the adapter gets a null cursor instead of an exception, and
            // the list renders empty.
            if (db.getDaoSession() == null) {
                cu = null;
            } else {
                // The join spans five tables, so it is run as a raw query on the underlying
                // database behind the conversation DAO instead of through a single-table DAO
                // query.
                cu = ((DatabaseHolder) db.getDaoSession().getDatabase()).database
                        .rawQuery(sql, null);
            }
        } catch (Exception e) {
            // Any query failure is only printed, and the cursor falls back to null, so a broken
            // query shows an empty list rather than crashing.
            e.printStackTrace();
            cu = null;
        }

        // The new cursor must be installed before notifyDataSetChanged, or the list would redraw
        // from the old cursor.
        setCursor(cu);

        notifyDataSetChanged();
    }

    /**
     * An empty Conversation is handed to the base class; getItem(Object, Cursor) receives such an
     * object and fills it from the current row.
     */
    public ConversationAdapter(FragmentActivity context, HashMap isOnline, ConversationFragment listener) {
        super(context, new Conversation());

        this.context = context;
        this.isOnline = isOnline;
        this.mCallBackListener = listener;
        mNotify = false;
    }

    /**
     * Caches the child views of one inflated row so that findViewById runs once per layout, not on
     * every bind; stored as the row's tag.
     */
    public static class ViewHolder2 {
        RoundImageView user_avatar;
        ImageView prospect_iv;//前景小红点
        TextView nickname_tv;
        TextView is_online_tv;
        View itemView;
        /**
         * Unread badge; its dragging is switched off in getView, but a DragCompleteListener is
         * still attached each bind.
         */
        DraggableFlagView tipcnt_tv;
        TextView update_time_tv;
        CCPTextView last_msg_tv;
        ImageView image_input_text;
        ImageView image_mute;
        TextView specialFocusTv;
        View rightView;
        ImageView mTopIv;
        ImageView mImageGroupMeet;
    }

    /**
     * Fills the passed Conversation in place from the cursor's current row and returns it; for a
     * null object (BaseCursorProvider passes none) a new Conversation is filled. The display name
     * comes from the first matching rule: a list of fixed session ids, then the "rx_as_" prefix,
     * contact type 1, more fixed ids, notify sessions, the username suffix, group sessions, and
     * finally the employee name or the raw session id.
     */
    @Override
    public Object getItem(Object object, android.database.Cursor cursor) {

        Conversation conversation = (Conversation) object;
        if (conversation == null) {
            conversation = new Conversation();
        }

        // Columns are looked up by bare name, which relies on the query's selected column names
        // being distinct across the joined tables.
        int index = cursor.getColumnIndex(RXConversationDao.Properties.Id.columnName);
        conversation.setId(cursor.getLong(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.SessionId.columnName);
        conversation.setSessionId(cursor.getString(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.ContactId.columnName);
        conversation.setContactId(cursor.getString(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.UnreadCount.columnName);
        conversation.setUnreadCount(cursor.getInt(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.Content.columnName);
        conversation.setContent(cursor.getString(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.DateTime.columnName);
        conversation.setDateTime(cursor.getLong(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.BoxType.columnName);
        conversation.setBoxType(cursor.getInt(index));

        index = cursor.getColumnIndex(RXConversationDao.Properties.SendStatus.columnName);
        conversation.setSendStatus(cursor.getInt(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.MsgType.columnName);
        conversation.setMsgType(cursor.getInt(index));

        index = cursor.getColumnIndex(RXConversationDao.Properties.Draft.columnName);
        conversation.setDraft(cursor.getString(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.Userdata.columnName);
        conversation.setUserData(cursor.getString(index));
        index = cursor.getColumnIndex(RXConversationDao.Properties.Type.columnName);
        conversation.setType(cursor.getInt(index));


        //置顶的时间
        index = cursor.getColumnIndex(RXUserSettingDao.Properties.UpdateTime.columnName);
        // When no user-setting row joined, the sticky time becomes the string "0" rather than
        // null.
        String top_time;
        if (!cursor.isNull(index)) {
            top_time = cursor.getString(index);
        } else {
            top_time = "0";
        }
        //是否置顶
        index = cursor.getColumnIndex(RXUserSettingDao.Properties.StickyTop.columnName);
        // A null StickyTop from a missing setting row reads as 0, so such conversations count as
        // not sticky.
        short sticky_top = cursor.getShort(index);
        //群组是否免打扰
        index = cursor.getColumnIndex(ECGroupDao.Properties.IsNotice.columnName);
        int group_notice_flag = cursor.getInt(index);
        //用户会话信息免打扰
        index = cursor.getColumnIndex(RXUserSettingDao.Properties.NewMsgNotification.columnName);
        long user_notice = cursor.getLong(index);
        //是否@我
        index = cursor.getColumnIndex(RXUserSettingDao.Properties.At.columnName);
        // Any non-zero At value means the current user was mentioned; getView then uses the at-me
        // summary format.
        boolean isAtMe = cursor.getShort(index) != 0;
        //是否显示群成员名称
        index = cursor.getColumnIndex(RXUserSettingDao.Properties.ShowNickName.columnName);
        // Inverted on purpose: a stored 0, or a missing setting row, means group member display
        // names are shown.
        boolean short_show_nick = cursor.getShort(index) == 0;

        conversation.setTopUpdateTime(top_time);
        conversation.setStickyTop(sticky_top != 0);
        // For sessions starting with "g" in any case, notify is off only when the group flag
        // equals 2; for all others it is off only when the user setting equals 1. Example: a group
        // row with IsNotice 2 gives isNotice false, so getView shows the mute icon and a dot
        // instead of the count badge.
        conversation.setIsNotice(!(conversation.getSessionId().toLowerCase().startsWith("g") ? group_notice_flag == 2 : user_notice == 1));
        conversation.setAtMe(isAtMe);
        conversation.setShowDisplayName(short_show_nick);
        // Cleared up front because the same Conversation object is refilled for every row, and
        // most early returns below never set a department.
        conversation.setDepartmentName("");

        // Fixed session ids get a name from string resources and skip the employee and group
        // lookups below.
        if ("10089".equals(conversation.getSessionId())) {
            conversation.setDisplayName(AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_system_notice));
            return conversation;
        }
        if ("~ytxfa".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.im.R.string.transfer_file_name));
            return conversation;
        }
        if ("ServiceNum".equals(conversation.getSessionId())) {
            conversation.setDisplayName(mContext.getString(com.yuntongxun.plugin.common.R.string.ytx_offical_account_name));
            return conversation;
        }
        if ("zcgroup_helper".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.common.R.string.ytx_group_helper));
            return conversation;
        }
        if ("rx4".equals(conversation.getSessionId())) {
            conversation.setDisplayName(AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.comm_attce_dance_notice));
            return conversation;
        }
        if ("rx2".equals(conversation.getSessionId())) {
            conversation.setDisplayName(AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.comm_im_monitor_name));
            return conversation;
        }
        // Fallback chain for "rx_as_" sessions: the name from the user data, then the name
        // registered for the session, then the session id itself.
        if (conversation.getSessionId().startsWith("rx_as_")) {
            String accountName = AppAccountManager.getInstance().getAccountNameByUserData(conversation.getUserData());
            if (StringUtils.isEmpty(accountName)) {
                accountName = AppAccountManager.getInstance().getAccountNameBySession(conversation.getSessionId());
            }
            if (StringUtils.isEmpty(accountName)) {
                accountName = conversation.getSessionId();
            }
            conversation.setDisplayName(accountName);
            return conversation;
        }
        // Type 1 conversations take the official-account name resolved from the contact id, or the
        // session id when none is found.
        if (conversation.getType() == 1) {
            String account = ImBindHelper.getOfficialAccountParam(conversation.getContactId(), 1);
            conversation.setDisplayName(StringUtils.isEmpty(account) ? conversation.getSessionId() : account);
            return conversation;
        }
        if ("rx5".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.im.R.string.ytx_conference_notification));
            return conversation;
        }
        if ("chamberlain".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.im.R.string.ytx_housekeeper_notification));
            return conversation;
        }
        if ("KWeaverSessionId".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.im.R.string.im_oa_str));
            return conversation;
        }
        if ("third-app-ehr".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.im.R.string.im_ehr_str));
            return conversation;
        }

        // Checked after the fixed ids, so a session that matches both keeps the fixed name set
        // above.
        if (AppNotifyHelper.getInstance().isRxNotify(conversation.getSessionId())) {
            conversation.setDisplayName(AppNotifyHelper.getInstance().getNotifyTitle(conversation.getContactId(), conversation.getUserData()));
            return conversation;
        }

        if ("~ytxro_rx".equals(conversation.getSessionId())) {
            conversation.setDisplayName(context.getString(com.yuntongxun.plugin.common.R.string.comm_bot));
            return conversation;
        }

        // getUsername is read before any display name is set in this method, so it reflects
        // whatever the object already held.
        if (conversation.getUsername() != null && conversation.getUsername().endsWith("@priategroup.com")) {
            conversation.setDisplayName(conversation.getSessionId());
            return conversation;
        }

        // Group sessions use the joined group name. Because of the query's filter, a "g" row
        // normally has one, but a blank name still falls back to the forgotten-group label.
        if (conversation.getSessionId() != null && conversation.getSessionId().toUpperCase().startsWith("G")) {
            //取数据库返回的群组名称
            String groupName = cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.Name.columnName));
            if (!StringUtils.isEmpty(groupName)) {
                //返回最终的群组名称
                conversation.setDisplayName(groupName);
                return conversation;
            } else {
                //返回最终的群组名称
                conversation.setDisplayName(AppContextHolder.getContext().getString(com.yuntongxun.plugin.common.R.string.comm_forgotten_group));
                return conversation;
            }
        }


        //对账号昵称查询
        String employeeName = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName));
        // Someone with no employee record shows the raw session id for now, and the id is queued
        // for a batch profile lookup that can supply a name later.
        if (StringUtils.isEmpty(employeeName)) {
            //非公司同事的处理
            conversation.setDisplayName(conversation.getSessionId());
            final String sessionId = conversation.getSessionId();
            VoipUserInfoBatchLoader.getInstance().enqueue(sessionId);
        } else {
            conversation.setDisplayName(employeeName);
        }

        //查询部门名称
        String levelStr = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Level.columnName));
        // Employees whose level is "1" or "2" never show a department. Others show it only when
        // the joined department name is non-empty, passed with " | " to StringConcat.concat.
        if (!"1".equals(levelStr) && !"2".equals(levelStr)) {
            String departmentName = cursor.getString(cursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName));
            if (!StringUtils.isEmpty(departmentName)) {
                conversation.setDepartmentName(StringConcat.concat(" | ", departmentName));
            } else {
                conversation.setDepartmentName("");
            }
        } else {
            conversation.setDepartmentName("");
        }
        return conversation;
    }

    /**
     * Marks a conversation read when its unread badge is dragged away. It keeps only the session
     * id and looks the row id up again when the drag completes.
     */
    public final class DragCompleteListener implements DraggableManager.OnDragCompleteListener {
        private String mSessionId;

        public DragCompleteListener(String sessionId) {
            this.mSessionId = sessionId;
        }

        @Override
        public void onDragComplete() {
            // The id is fetched from the session at drag time rather than captured at bind time,
            // so the current database row is the one marked read.
            long id = ConversationDbManager.getInstance().getConversationIdBySession(mSessionId);
            ConversationDbManager.getInstance().markRead(id);
        }
    }

    /**
     * Binds one list row. Views are recycled, so every branch below sets each child's text,
     * drawable and visibility explicitly; skipping one would leak state from the conversation the
     * row showed before.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder2 viewHolder = null;

        // A view without a tag did not come from this adapter's inflation, so it is inflated again
        // rather than cast.
        if (view == null || view.getTag() == null) {
            view = View.inflate(this.mContext, R.layout.ytx_conversation_item2, null);
            viewHolder = new ViewHolder2();

            viewHolder.user_avatar = (RoundImageView) view.findViewById(R.id.avatar_iv);
            viewHolder.prospect_iv = (ImageView) view.findViewById(R.id.avatar_prospect_iv);
            viewHolder.nickname_tv = (TextView) view.findViewById(R.id.nickname_tv);
            viewHolder.is_online_tv = (TextView) view.findViewById(R.id.is_online_tv);
            viewHolder.tipcnt_tv = (DraggableFlagView) view.findViewById(R.id.tipcnt_tv);
            viewHolder.update_time_tv = (TextView) view.findViewById(R.id.update_time_tv);
            viewHolder.last_msg_tv = (CCPTextView) view.findViewById(R.id.last_msg_tv);
            viewHolder.image_input_text = (ImageView) view.findViewById(R.id.image_input_text);
            viewHolder.image_mute = (ImageView) view.findViewById(R.id.image_mute);
            viewHolder.specialFocusTv = (TextView) view.findViewById(R.id.specialFocusTv);
            viewHolder.itemView = view.findViewById(R.id.conversation_item_ll);
            viewHolder.rightView = view.findViewById(R.id.conversation_right_ll);
            viewHolder.mTopIv = (ImageView) view.findViewById(R.id.image_top);
            viewHolder.mImageGroupMeet = (ImageView) view.findViewById(R.id.icon_groupMeet_id);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }

        // The start time is used only by the elapsed-time log at the end of the bind.
        long curtime = System.currentTimeMillis();

        // When getItem returns null the recycled view is returned unchanged, keeping whatever it
        // last displayed.
        Conversation conversation = (Conversation) getItem(position);
        if (conversation != null) {
            // Sticky conversations get the highlight selector, and all others get the plain one.
            if (conversation.isStickyTop()) {
                viewHolder.itemView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_comm_item_highlight_selector);
            } else {
                viewHolder.itemView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.ytx_comm_list_item_selector_no_divider);
            }

            // A fresh touch listener is set on every bind, replacing the previous one on a
            // recycled row.
            view.findViewById(R.id.conversation_item_ll).setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @TargetApi(21)
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.findViewById(R.id.conversation_item_ll).getBackground().setHotspot(event.getX(), event.getY());
                    // Returning false leaves the event unconsumed, so clicks and long presses
                    // still reach the row; the listener only moves the background's ripple hotspot
                    // to the touch point.
                    return false;
                }
            });

            // The colour is reset each bind so that a recycled row never keeps a colour set
            // elsewhere.
            TextView nicknameTv = viewHolder.nickname_tv;
            nicknameTv.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            //会话ID
            if (TextUtils.isEmpty(conversation.getUsername())) {
                // The title comes from getUsername, not from the display name set in getItem; an
                // empty username falls back to the session id.
                nicknameTv.setText(conversation.getSessionId());
            } else if (UserData.NEW_FRIEND_SENDER.equals(conversation.getSessionId())) {
                nicknameTv.setText(R.string.im_new_contract_msg);
            } else if ("OSAccountNotice".equals(conversation.getSessionId())) {
                nicknameTv.setText(context.getString(R.string.directed_notice));
            } else {
                nicknameTv.setText(conversation.getUsername());
            }


            // The special-focus view is always hidden here; special focus is shown only through
            // the summary text built below.
            viewHolder.specialFocusTv.setVisibility(View.GONE);
            //设置会话信息
            CharSequence timeStr = "";
            // timeStr first holds the summary text, is applied to lastMsg, and is then reused for
            // the time label.
            TextView lastMsg = viewHolder.last_msg_tv;
            // For this session the stored display content is shown with newlines removed, after
            // group tags are resolved by GroupNoticeHelper.
            if ("10089".equals(conversation.getSessionId())) {
                String content = conversation.getDisplayContent();
                if (!TextUtils.isEmpty(content)) {
                    content = content.replace("\n", "");
                }
                timeStr = GroupNoticeHelper.resolveGroupTags(content);
            } else {
                //会话发送者ＩＤ
                String prefix = "";
                // A sender prefix is added only for group sessions whose last sender is someone
                // other than the current account.
                if (conversation.getSessionId().toUpperCase().startsWith("G") && conversation.getContactId() != null && !conversation.getContactId().equals(AppMgr.getCurrentAccount())) {
                    String nickName = "";
                    if (conversation.isShowDisplayName()) {
                        nickName = GroupMemberTools.getInstance().getMemberDisplayName(conversation.getSessionId(), conversation.getContactId());
                        if (StringUtils.isEmpty(nickName)) {
                            nickName = ImBindHelper.getNickName(mContext, conversation.getContactId());
                        }
                    } else {
                        nickName = ImBindHelper.getNickName(mContext, conversation.getContactId());
                    }
                    // The prefix is skipped when the lookup found no better name than the raw
                    // contact id. Example: contact "u1" resolving to "Ann" gives "Ann: ", while
                    // resolving to "u1" gives no prefix.
                    if (!conversation.getContactId().equals(nickName)) {
                        prefix = TextJoiner.concat(nickName, ": ");
                    }
                }
                // For "ServiceNum" the official-account name replaces any group prefix.
                if ("ServiceNum".equals(conversation.getSessionId())) {
                    String account = ImBindHelper.getOfficialAccountParam(conversation.getContactId(), 1);
                    prefix = TextJoiner.concat(account, ":");

                }

                // With notify off (isNotice false) the badge is hidden further down, so an unread
                // count above 1 is written into the summary text instead.
                if (!conversation.isNotice() && conversation.getUnreadCount() > 1) {
                    prefix = context.getString(R.string.ytx_message_count, conversation.getUnreadCount()) + prefix;
                }

                String groupContent = "";
                // The latest stored message is fetched on every bind, by conversation id.
                RXMessage rxMessage = RXMessageManager.getInstance().findLatestBySid(conversation.getId());
                // groupContent stays empty unless the conversation has a non-zero message type and
                // a latest message exists. Each add-friend case names the added person: the
                // conversation username when the receiver is the current account, or else the
                // receiver's employee name when one is found.
                if (conversation.getMsgType() != 0 && rxMessage != null) {
                    //判断是群组加人会话摘要信息
                    if (!StringUtils.isEmpty(rxMessage.getConversationSummary())) {
                        //判断是单聊加人的会话
                        if (!rxMessage.isAddFriendMsg()) {
                            // Ordinary summaries get the sender or unread prefix built above
                            // placed in front of them.
                            groupContent = CompositeHelper.newBuilderWith(prefix).append(rxMessage.getConversationSummary()).toString();
                        } else {
                            //判断是否是自己加的人
                            if (rxMessage.getReceiver() != null && rxMessage.getReceiver().equals(AppMgr.getCurrentAccount())) {
                                //标记是自己加的人
                                groupContent = context.getString(com.yuntongxun.plugin.im.R.string.person_add_other, conversation.getUsername());
                            } else {
                                //判断是否是别人加的人
                                RXEmployee rxEmployee = ImChatManager.getInstance().getEmployee(rxMessage.getReceiver());
                                // If no employee with a name is found, groupContent stays empty
                                // and the row shows no summary.
                                if (rxEmployee != null && !StringUtils.isEmpty(rxEmployee.getUnm())) {
                                    groupContent = context.getString(com.yuntongxun.plugin.im.R.string.person_add_other, rxEmployee.getUnm());
                                }
                            }
                        }
                    } else {
                        //判断是否是群组会话的类型消息
                        if (rxMessage.isAddFriendMsg()) {
                            if (rxMessage.getReceiver() != null && rxMessage.getReceiver().equals(AppMgr.getCurrentAccount())) {
                                //标记是自己加的人
                                groupContent = context.getString(com.yuntongxun.plugin.im.R.string.person_add_other, conversation.getUsername());
                            } else {
                                //判断是否是别人加的人
                                RXEmployee rxEmployee = ImChatManager.getInstance().getEmployee(rxMessage.getReceiver());
                                if (rxEmployee != null && !StringUtils.isEmpty(rxEmployee.getUnm())) {
                                    groupContent = context.getString(com.yuntongxun.plugin.im.R.string.person_add_other, rxEmployee.getUnm());
                                }
                            }
                        }
                    }
                }
                //如果@我就显示@我
                if (conversation.isAtMe() && !StringUtils.isEmpty(conversation.getContactId()) && !conversation.getContactId().equals(AppMgr.getCurrentAccount())) {
                    // An at-me takes precedence over special focus, drafts and plain content, but
                    // only when the sender is not the current account.
                    timeStr = Html.fromHtml(mContext.getString(R.string.conversation_at, groupContent));
                } else {
                    //是否是特别关注的人
                    boolean isSpecialFocus = false;
                    // Special focus is queried only for unread conversations with a sender, and
                    // only when a query listener has been registered.
                    if (conversation.getUnreadCount() != 0 && conversation.getContactId() != null) {
                        if (ImChatManager.getInstance().onQueryByDBRXSpecialListener != null) {
                            isSpecialFocus = ImChatManager.getInstance().onQueryByDBRXSpecialListener.onSpecialFocusQuery(conversation.getContactId());
                        }
                    }
                    // Order of precedence after at-me: special focus, then a saved draft, then the
                    // plain summary.
                    if (isSpecialFocus) {
                        timeStr = Html.fromHtml(mContext.getString(R.string.app_special_focus, groupContent));

                    } else if (!StringUtils.isEmpty(conversation.getDraft())
                            && !StringUtils.isEmpty(UserData.getInstance().getValue(conversation.getDraft(), "msg"))) {
                        // The draft is shown only when its "msg" value, read through UserData, is
                        // non-empty; a draft without text falls through to the plain summary.
                        timeStr = Html.fromHtml(mContext.getString(R.string.main_conversation_last_editing_msg_prefix, UserData.getInstance().getValue(conversation.getDraft(), "msg")));
                    } else {
                        // These three service sessions prefer the stored display content. When
                        // that is empty they use the latest message's summary, but only if that
                        // message is of the matching kind.
                        if ("chamberlain".equals(conversation.getSessionId())) {
                            groupContent = conversation.getDisplayContent();
                            if (StringUtils.isEmpty(groupContent)) {
                                if (rxMessage != null && rxMessage.isHouseKeeperMsg()) {
                                    groupContent = rxMessage.getConversationSummary();
                                }
                            }
                        } else if ("KWeaverSessionId".equals(conversation.getSessionId())) {
                            groupContent = conversation.getDisplayContent();
                            if (StringUtils.isEmpty(groupContent)) {
                                if (rxMessage != null && rxMessage.isOAMsg()) {
                                    groupContent = rxMessage.getConversationSummary();
                                }
                            }
                        } else if ("third-app-ehr".equals(conversation.getSessionId())) {
                            groupContent = conversation.getDisplayContent();
                            if (StringUtils.isEmpty(groupContent)) {
                                if (rxMessage != null && rxMessage.isEhrMsg()) {
                                    groupContent = rxMessage.getConversationSummary();
                                }
                            }
                        }
                        // Newlines are removed so the summary stays on one line.
                        String content = groupContent;
                        if (!TextUtils.isEmpty(content)) {
                            content = content.replace("\n", "");
                        }
                        timeStr = content;
                    }
                }
            }
            // The summary is applied before timeStr is reused for the time label.
            lastMsg.setText(timeStr);
            //最后通话更新时间
            timeStr = "";
            // Rows with message type 0 show no time. A message still sending shows the sending
            // label, and a dateTime of 0 or less shows nothing.
            if (conversation.getMsgType() > 0) {
                if (conversation.getSendStatus() == ECMessage.MessageStatus.SENDING.ordinal()) {
                    timeStr = mContext.getString(R.string.conv_msg_sending);
                } else {
                    timeStr = (conversation.getDateTime() > 0) ? TimeFormat.formatTime(conversation.getDateTime()) : "";
                }
            }
            viewHolder.update_time_tv.setText(timeStr);

            //设置失败和正在发送的图标
            Drawable textLeftDraw = null;
            // Failed and sending messages get a left status icon. Any other state passes null,
            // which also clears an icon left on a recycled row.
            if (conversation.getMsgType() > 0) {
                if (conversation.getSendStatus() == ECMessage.MessageStatus.FAILED.ordinal()) {
                    textLeftDraw = DemoUtils.getDrawableWithBounds(R.drawable.msg_state_failed, mContext);
                } else if (conversation.getSendStatus() == ECMessage.MessageStatus.SENDING.ordinal()) {
                    textLeftDraw = DemoUtils.getDrawableWithBounds(R.drawable.msg_state_sending, mContext);
                }
            }
            // setCompoundDrawables uses the drawable's own bounds, which is why the helper that
            // sets bounds is used to create it.
            lastMsg.setCompoundDrawables(textLeftDraw, null, null, null);

            //未读消息数
            String unReadStr = conversation.getUnreadCount() > 99 ? "99+" : String.valueOf(conversation.getUnreadCount());
            // Counts above 99 are capped. Example: 150 unread shows "99+", while 42 shows "42".
            viewHolder.tipcnt_tv.setText(unReadStr);
            // Dragging is disabled, so the listener below fires only if dragging is enabled
            // somewhere else.
            viewHolder.tipcnt_tv.setEnableDraggable(false);
            viewHolder.tipcnt_tv.setOnDragCompeteListener(new DragCompleteListener(conversation.getSessionId()));

            // Zero unread hides both markers. Otherwise a conversation with notify on shows the
            // count badge, and one with notify off shows only the small dot.
            if (conversation.getUnreadCount() == 0) {
                viewHolder.tipcnt_tv.setVisibility(View.GONE);
                viewHolder.prospect_iv.setVisibility(View.GONE);
            } else {
                if (conversation.isNotice()) {
                    viewHolder.tipcnt_tv.setVisibility(View.VISIBLE);
                    viewHolder.prospect_iv.setVisibility(View.GONE);
                } else {
                    viewHolder.prospect_iv.setVisibility(View.VISIBLE);
                    viewHolder.tipcnt_tv.setVisibility(View.GONE);
                }
            }
            // Hidden by default; the final else branch of the avatar logic may show the online
            // label again.
            viewHolder.image_input_text.setVisibility(View.GONE);
            viewHolder.is_online_tv.setVisibility(View.GONE);
            //群组免打扰状态
            boolean unremid = !conversation.isNotice();
            // The mute icon mirrors the notify flag computed in getItem, so it appears for both
            // muted groups and muted one-to-one sessions.
            viewHolder.image_mute.setVisibility(unremid ? View.VISIBLE : View.GONE);

            //会话头像加载
            if (conversation.getSessionId().toUpperCase().startsWith("G")) {
                // Group sessions are matched case-insensitively on "G", the same test used for the
                // group prefix above.
                GroupAvatarUtils.showGroupAvatar(this.mContext, viewHolder.user_avatar, conversation.getSessionId());
                ImageView imageGroupMeet = viewHolder.mImageGroupMeet;
                String sessionId = conversation.getSessionId();
                if (StringUtils.isEmpty(sessionId)) {
                    imageGroupMeet.setVisibility(View.GONE);
                } else {
                    // The group-meeting marker appears only for group ids found in
                    // GroupNoticeHelper.crateConfGroup.
                    if (GroupNoticeHelper.crateConfGroup.contains(sessionId)) {
                        imageGroupMeet.setVisibility(View.VISIBLE);
                    } else {
                        imageGroupMeet.setVisibility(View.GONE);
                    }
                }

            } else {
                // Hidden first for all non-group rows; only the "~ytxro_rx" branch turns it back
                // on with its own image.
                viewHolder.mImageGroupMeet.setVisibility(View.GONE);
                // Order matters: the type-1 check comes after the fixed ids and "rx_as_", so those
                // sessions keep their own icons even with type 1.
                if (conversation.getSessionId().equals(UserData.NEW_FRIEND_SENDER)) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.mipmap.icon_newfriends);
                } else if (conversation.getSessionId().equals("10089")) {
                    viewHolder.user_avatar.setImageResource(DemoUtils.getSmallIconRes());
                } else if (conversation.getSessionId().equals("~ytxfa")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
                } else if (conversation.getSessionId().equals("ServiceNum")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.mipmap.icon_app_official_account);
                } else if (conversation.getSessionId().equals("rx2")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.mipmap.icon_monitor_platform);
                } else if (conversation.getSessionId().equals("rx4")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.mipmap.icon_item_atten_dance);
                } else if (conversation.getSessionId().equals("rx5")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_metting);
                } else if (conversation.getSessionId().startsWith("rx_as_")) {
                    String avatarUrl = AppAccountManager.getInstance().getAppAvatarUrl(conversation.getSessionId());
                    GlideImageHelper.displayPhoto(mContext, avatarUrl, "", "", conversation.getSessionId(), viewHolder.user_avatar);
                } else if (conversation.getType() == 1) {
                    String account = ImBindHelper.getOfficialAccountParam(conversation.getContactId(), 2);
                    GlideImageHelper.displayNormalPhoto(mContext, account, viewHolder.user_avatar, com.yuntongxun.plugin.common.R.mipmap.icon_app_official_account);
                } else if (conversation.getSessionId().startsWith("chamberlain")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_bot);
                } else if (conversation.getSessionId().startsWith("KWeaverSessionId")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_oa);
                } else if (conversation.getSessionId().startsWith("third-app-ehr")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_ehr);
                } else if (AppNotifyHelper.getInstance().isRxNotify(conversation.getSessionId())) {
                    String avatarUrl = AppNotifyHelper.getInstance().getNotifyIconUrl(conversation.getContactId(), conversation.getUserData());
                    GlideImageHelper.displayNormalPhoto(context, avatarUrl, viewHolder.user_avatar, com.yuntongxun.plugin.common.R.mipmap.icon_app_official_account);
                } else if (conversation.getSessionId().startsWith("OSAccountNotice")) {
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_notify);
                } else if (conversation.getSessionId().startsWith("~ytxro_rx")) {
                    // This branch reuses the group-meeting image view as a badge with a different
                    // drawable.
                    viewHolder.mImageGroupMeet.setVisibility(View.VISIBLE);
                    viewHolder.mImageGroupMeet.setImageResource(com.yuntongxun.plugin.common.R.drawable.ic_bat);
                    viewHolder.user_avatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.icon_item_bot);
                } else {
                    // Only ordinary contacts reach this branch. A missing map entry or "0" shows
                    // the offline text.
                    viewHolder.is_online_tv.setText(
                            isOnline.get(conversation.getSessionId()) == null
                                    || isOnline.get(conversation.getSessionId()).equals("0")
                                    ? context
                                    .getString(R.string.off_line)
                                    : context
                                    .getString(R.string.on_line));
                    // The online label is visible only when the app shows user state, the contact
                    // is not the current account, and the session is not "zcgroup_helper".
                    viewHolder.is_online_tv
                            .setVisibility(AppConfig.SHOW_USER_STATE
                                    && !conversation.getSessionId()
                                    .equals(AppMgr.getCurrentAccount())
                                    && !"zcgroup_helper".equals(conversation
                                    .getSessionId()) ? View.VISIBLE
                                    : View.GONE);
                    // Ordinary contacts get their avatar from ImBindHelper, keyed by session id.
                    ImBindHelper.bindAvatarView(mContext, viewHolder.user_avatar, conversation.getSessionId());
                }
            }

            // Logs how long the bind took, for each position.
            Logger.logInfoTagged(TAG, "getView position " + position + " , elapsed time " + (System.currentTimeMillis() - curtime));
        }

        return view;
    }

    @Override
    public void initCursor() {
        // The full query runs here only after notifyChange has already been called once and the
        // conversation table is non-empty. Otherwise a placeholder cursor is installed and nothing
        // is queried.
        if (mNotify && ConversationDbManager.getInstance().getCount() > 0l) {
            notifyChange("", false);
        } else {
            ConversationDbManager db = ConversationDbManager.getInstance();
            Cursor cu = null;
            try {
                if (db.getDaoSession() != null) {
                    // 空结果集, 仅用于初始化
                    String sql = "SELECT * FROM RXCONVERSATION WHERE " + RXConversationDao.Properties.SessionId.columnName + " = -1";
                    // The placeholder selects only the conversation columns and matches no rows,
                    // so the list starts empty until notifyChange loads the joined query.
                    cu = ((DatabaseHolder) db.getDaoSession().getDatabase()).database.rawQuery(sql, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a DAO session, or after an exception, this installs a null cursor. Unlike
            // notifyChange, this path does not call notifyDataSetChanged.
            setCursor(cu);
        }
    }

}
