/*
 * Renders system notices in the chat list: invites and join proposals, group and one-to-one
 * membership changes, and recalled messages. bindContent chooses the text for the row and hands it
 * to buildHighlightedText. That method turns named members into colored, optionally clickable
 * spans, using highlightMentions to find and replace the names. For a recent recall of one's own
 * message it appends a re-edit link, which onReEditClick acts on. bindContent also records the
 * host fragment for onReEditClick, and may show a one-time dialog when the stored related message
 * marks the current user as removed from the group.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息系统
 */

public final class ChattingSystemRow extends BaseChattingRow{

    public ChattingSystemRow(int rowType) {
        super(rowType);
    }

    public static final Pattern PATTERN_RL = Pattern.compile("rl[0-9]+");
    private Context context;

    /**
     * Once assigned it is never cleared in this code, so each row instance shows the removal
     * dialog at most once.
     */
    private RXAlertDialog dialog;

    /**
     * Assigned in bindContent when the list host is a ChattingFragment; onReEditClick casts it
     * back to reach the input footer.
     */
    private ChattingFragment chattingReEditeClickListener;

    /**
     * 撤回消息后点击“重新编辑”：把撤回前的内容和 @ 成员放回输入框
     */
    public static void onReEditClick(ChattingSystemRow row, RXMessage message) {
        // Requires bindContent to have run first with a ChattingFragment host, since this cast and
        // the footer access depend on that field.
        ChattingFragment fragment = row.chattingReEditeClickListener;
        UserData userData = UserData.getInstance();
        userData.parse(message.getUserData());
        if (!userData.mUserDataMap.isEmpty() && userData.containsKey("re_edit")) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            spanStr.clearSpans();
            // Starts from whatever is already typed, so the recalled text is appended after the
            // existing input rather than replacing it.
            spanStr.append(fragment.mChattingFooter.getEditText());
            String reEditJson = UserData.getValue(message.getUserData(), "re_edit");
            String reEditStr = (String) JsonUtils.parseMap(reEditJson).get("reedit");
            // Recalled contact-card messages cannot be restored; the user gets a toast and the
            // input is left untouched.
            if (reEditStr.contains(fragment.getString(R.string.app_panel_personcard))) {
                ToastUtil2.showToastMessageRes(R.string.im_personal_business_card_cannot_be_re_edited, 0);
                return;
            }
            String atStr = (String) JsonUtils.parseMap(reEditJson).get("at");
            if (!StringUtils2.isEmpty(atStr)) {
                // The at field is a comma-separated list that is passed to the footer as separate
                // entries.
                fragment.mChattingFooter.setAtSomeone(atStr.split(","));
            }
            if (!StringUtils2.isEmpty(reEditStr)) {
                spanStr.append(reEditStr);
                // The limit applies to the combined text: 1000 typed characters plus 30 restored
                // gives 1030, which exceeds the limit and leaves the input unchanged.
                if (spanStr.toString().length() >= 1024) {
                    ToastUtil2.showToastMessageRes(R.string.im_length_exceeds_the_maximum_limit, 0);
                    return;
                }
                fragment.mChattingFooter.setEditText(spanStr.toString());
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Returns the row-type ordinal rather than a layout resource id.
        return ChattingRowType.CHATTING_SYSTEM.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView) {
        // Reuses the recycled view only when its tag is a holder of this row type; otherwise it
        // inflates a fresh view and attaches a new SystemRowHolder.
        if(convertView == null || convertView.getTag() == null ||  ((ChattingViewHolder) convertView.getTag()).getRowType() != mRowType) {
            convertView = inflater.inflate(R.layout.ytx_chatting_item_system, null);
            SystemRowHolder systemHolder = new SystemRowHolder(mRowType);
            systemHolder.chattingTime = convertView.findViewById(R.id.chatting_time_tv);
            systemHolder.mSystemView = convertView.findViewById(R.id.chatting_content_itv);
            convertView.setTag(systemHolder);
        }

        return convertView;
    }

    /**
     * 设置内容
     * @param rowHolder 列表宿主
     * @param holder    holder
     * @param message   消息实体
     * @param position  消息位置
     */
    @Override
    public void bindContent(ListPageHost rowHolder, ChattingViewHolder holder,
                            final RXMessage message, int position) {
        try {

            SystemRowHolder systemHolder = (SystemRowHolder) holder;

            if (rowHolder instanceof ChattingFragment) {
                chattingReEditeClickListener = (ChattingFragment) rowHolder;
            }

            systemHolder.mSystemView.setTag(null);
            systemHolder.mSystemView.setOnClickListener(null);
            // Nothing is rendered when the message has no user data, so the row is left blank.
            systemHolder.mSystemView.setText("");
            if(message.getUserData() != null){
                final ECTextMessageBody textBody = (ECTextMessageBody) message.getBody();
                if(textBody != null && textBody.getMessage() != null){
                    String msg = textBody.getMessage();
                    // A join proposal is rendered on its own: the view is tagged with a MessageTag
                    // built from the message, 42 and the position, and clicks go to the host's
                    // shared listener.
                    if (msg.contains(AppContextHolder.getLocalizedContext().getString(R.string.im_propose_joined_group_suffix))){
                        MessageTag msgTag = MessageTag.create(message, 42, position);
                        systemHolder.mSystemView.setTag(msgTag);
                        systemHolder.mSystemView.setOnClickListener(rowHolder.getOnClickListener());
                        Context context = systemHolder.mSystemView.getContext();
                        SpannableStringBuilder spanStr = new SpannableStringBuilder(msg);
                        UserData userData1 = UserData.getInstance();
                        userData1.parse(message.getUserData());
                        if(!userData1.mUserDataMap.isEmpty() && userData1.containsKey("GroupInviteMemberList")){
                            String memberListStr = UserData.getValue(message.getUserData(),"GroupInviteMemberList");
                            ArrayList<GroupMember> groupMemberList = JsonUtils.parseList(GroupMember.class ,memberListStr);
                            for(int x = 0;x < groupMemberList.size();x++) {
                                GroupMember groupMember = groupMemberList.get(x);
                                String name = groupMember.getName();
                                String account = groupMember.getAccount();
                                if (TextUtils.isEmpty(name)) {
                                    continue;
                                }
                                // Only the first occurrence of each member name in the text is
                                // styled.
                                final int index = msg.indexOf(name);
                                if (index < 0) { // 未命中
                                    continue;
                                }
                                int end = index + name.length();
                                // The clickable span depends on NotifyUtils allowing this session,
                                // but the color is always applied.
                                if (NotifyUtils.isAllowed(message.getSession())) {
                                    MultiCallback callback = new MultiCallback(0, context, account);
                                    spanStr.setSpan(new CallbackSpan(this,callback), index, end,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                setColorSpan(spanStr, context, index, end);
                            }
                        }
                        systemHolder.mSystemView.setText(spanStr);
                        // Returns early, which skips both the group or one-to-one rendering and
                        // the removal-dialog check below.
                        return;
                    }
                }
                // A session id containing "g" that is not a single chat is treated as a group, and
                // its text is shown with member highlighting.
                if(message.getSession() != null && message.getSession().contains("g") && !message.isSingleChat()){
                    if(textBody != null && textBody.getMessage() != null){
                        Logger6.logVerboseTagged("RongXin.BaseChattingRow", "textBody.getMessage():" + textBody.getMessage());
                        systemHolder.mSystemView.setMovementMethod(LinkMovementMethod.getInstance());
                        systemHolder.mSystemView.setText(buildHighlightedText(systemHolder.mSystemView.getContext(),textBody.getMessage(), message));
                        systemHolder.mSystemView.invalidate();
                    }
                }else if(message.isSingleChat()){ //单聊中
                    // Stays empty when the relevant employee or display name cannot be found,
                    // which leaves the row blank.
                    String msg = "";
                    systemHolder.mSystemView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Picks whose name to show: the receiver when the current user is the sender,
                    // the sender when the current user is the receiver, otherwise the receiver.
                    if(message.getSender() != null && message.getSender().equals(AppMgr.getUserId())){  // 自己拉好友进来
                        RXEmployee employee = ImChatManager.getInstance().getEmployee(message.getReceiver());
                        if(employee != null && !StringUtils2.isEmpty(employee.getName())){
                            msg =  rowHolder.getActivity2().getString(R.string.person_add_other, employee.getName());
                        }
                    } else if(message.getReceiver() != null && message.getReceiver().equals(AppMgr.getUserId())){ //  好友拉自己进来
                        RXEmployee employee = ImChatManager.getInstance().getEmployee(message.getSender());
                        if(employee != null && !StringUtils2.isEmpty(employee.getName())){
                            msg = rowHolder.getActivity2().getString(R.string.person_add_other, employee.getName());
                        }
                    } else if(message.getReceiver() != null){    //好友拉别人进来
                        RXEmployee employee = ImChatManager.getInstance().getEmployee(message.getReceiver());
                        if(employee != null && !StringUtils2.isEmpty(employee.getName())){
                            msg = rowHolder.getActivity2().getString(R.string.person_add_other, employee.getName());
                        }
                    }
                    systemHolder.mSystemView.setText(buildHighlightedText(systemHolder.mSystemView.getContext(),msg, message));
                    systemHolder.mSystemView.invalidate();
                } else {
                    if(textBody != null && textBody.getMessage() != null){
                        systemHolder.mSystemView.setMovementMethod(LinkMovementMethod.getInstance());
                        systemHolder.mSystemView.setText(buildHighlightedText(systemHolder.mSystemView.getContext(),textBody.getMessage(), message));
                        systemHolder.mSystemView.invalidate();
                    }
                }

                // Invite notices fall into this empty branch, so they never trigger the removal
                // check.
                if ((!TextUtils.isEmpty(message.getUserData()) && message.isGroupNoticeMsg())
                        && UserData.fromJson(message.getUserData()).containsKey("GroupInviteMember")) {
                    /**邀请好友进群消息不提示**/
                } else if (!TextUtils.isEmpty(message.getUserData()) && message.isGroupNoticeMsg()) {
                    //查找关联的消息
                    RXMessage lastMessage = RXMessageManager.getInstance().findLatestBySid(message.getSid());
                    // The dialog is considered only when that stored message is a group notice,
                    // still has GROUP_REMOVE_MEMBER in its user data, and has a state other than
                    // "0".
                    if (lastMessage != null && (TextUtils.isEmpty(lastMessage.getUserData()) || UserData.fromJson(lastMessage.getUserData()).containsKey("GROUP_REMOVE_MEMBER")) ){
                        if (!TextUtils.isEmpty(lastMessage.getUserData()) && lastMessage.isGroupNoticeMsg() && UserData.fromJson(lastMessage.getUserData()).containsKey("GROUP_REMOVE_MEMBER")) {
                            if (!"0".equals(String.valueOf(lastMessage.getState()))) {
                                //当前用户被移除
                                try {
                                    if (!TextUtils.isEmpty(UserData.fromJson(message.getUserData()).getString("GROUP_REMOVE_MEMBER"))){
                                        JSONArray array = new JSONArray(UserData.fromJson(message.getUserData()).getString("GROUP_REMOVE_MEMBER"));
                                        // Entries of the removal list are compared with the
                                        // current user until one matches.
                                        JSONObject object = array.getJSONObject(0);
                                        for (int i = 1; i < array.length() && !object.get("account").equals(AppMgr.getUserId()); i++) {
                                            object = array.getJSONObject(i);
                                        }
                                        if (object.get("account").equals(AppMgr.getUserId()) && dialog == null) {
                                            dialog = DialogFactory.showHtmlDialog(rowHolder.getActivity2(),
                                                    rowHolder.getActivity2().getString(com.yuntongxun.plugin.common.R.string.app_tip),
                                                    rowHolder.getActivity2().getString(R.string.person_out_of_group),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            //移除 GROUP_REMOVE_MEMBER 标记
                                                            UserData userData = UserData.fromJson(lastMessage.getUserData());
                                                            synchronized (userData) {
                                                                AbstractMap userDataMap = userData.mUserDataMap;
                                                                if (userDataMap != null) {
                                                                    userDataMap.remove("GROUP_REMOVE_MEMBER");
                                                                }
                                                            }
                                                            //更新数据
                                                            lastMessage.setUserData(userData.toJson());
                                                            RXMessageManager.getInstance().updateMessageDetail(lastMessage, true);
                                                            rowHolder.getActivity2().finish();
                                                        }
                                                    }, null);
                                            if (dialog != null) {
                                                dialog.show();
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during binding is only printed, so the row keeps whatever was set before
            // the error.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage message) {
        // System rows offer no long-press context menu.
        return false;
    }

    /**
     * Offsets are positions in the rewritten text returned by highlightMentions, not in the
     * original content, because formatted names may differ in length.
     */
    public static final class MentionSpanInfo {

        // 命中的位置信息
        final int start; // 高亮开始位置
        final int length; // 高亮文字的长度
        final String account; // 账号

        public MentionSpanInfo(int start, int length, String account) {
            this.start = start;
            this.length = length;
            this.account = account;
        }
    }

    /**
     * 在 content 中查找 mentions 中的成员名称，替换为格式化后的名称，
     * 把替换后的位置记录到 spanInfoList 中，并返回替换后的 content
     */
    public static String highlightMentions(Context context,
                                           final String content,
                                           ArrayList<GroupMember> mentions,
                                           ArrayList<MentionSpanInfo> spanInfoList) {
        // A null content yields an empty string and adds no span info.
        if (content == null) {
            return "";
        }
        if (mentions.isEmpty()) {
            return content;
        }
        // Collects indices of mentions that are non-null and have a name; the comparator then
        // fixes the order in which names claim text.
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < mentions.size(); ++i) {
            if (mentions.get(i) == null) {
                continue;
            }
            if (!TextUtils.isEmpty(mentions.get(i).getName())) {
                order.add(i);
            }
        }
        Collections.sort(order, new SwitchComparator(mentions, 0));

        char[] contentChars = content.toCharArray();
        ArrayList<int[]> posList = new ArrayList<>();
        // posList 中的每个元素都有三个 int 值: 名称起始位置 - 名称长度 - 名称在 names 中的位置
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> account = new ArrayList<>();
        for (int mentionIndex : order) {
            String name = mentions.get(mentionIndex).getName();
            String mentionAccount = mentions.get(mentionIndex).getAccount();
            // Searches a copy in which earlier matches have been overwritten with zero characters,
            // so a later name cannot match text already claimed by an earlier one.
            int index = new String(contentChars).indexOf(name);
            if (index < 0) { // 未命中
                continue;
            }
            for (int i = index; i < index + name.length(); ++i) {
                contentChars[i] = 0;
            }
            // Records the match as [start in content, original name length, index into names and
            // account].
            int[] pos = { index, name.length(), names.size() };
            posList.add(pos);
            // Stores the formatted name, whose length may differ from the original; splicing uses
            // the original length to skip text and the formatted length for the span.
            names.add(NameFormatter.format(context, mentionAccount, name));
            account.add(mentionAccount);
        }
        // If no name was found, the content is returned unchanged.
        if (posList.isEmpty()) {
            return content;
        }

        Collections.sort(posList, new SortComparator2(0));

        StringBuilder sb = new StringBuilder();
        int lastPos = 0;
        for (int[] p : posList) {
            int idx = p[0];
            int len = p[1];
            int namePos = p[2];
            // Drops any entry that starts inside text already replaced, so spliced segments never
            // overlap.
            if (idx < lastPos) {
                continue;
            }
            // Copies the untouched text between the previous match and this one, then the
            // formatted name. With "x met Bob and Ann", Bob at 6 (length 3) and Ann at 14, the
            // output holds "x met " plus F(Bob), then " and " plus F(Ann); the second span starts
            // at 6 + len(F(Bob)) + 5.
            sb.append(content, lastPos, idx);
            String name = names.get(namePos);
            // The start is taken from the builder before appending, which puts it in output
            // coordinates.
            MentionSpanInfo info = new MentionSpanInfo(sb.length(), name.length(), account.get(namePos));
            spanInfoList.add(info);
            sb.append(name);

            lastPos = idx + len;
        }

        // Appends whatever follows the last match.
        sb.append(content, lastPos, content.length());
        return sb.toString();
    }

    /**
     * Applies the shared theme color to the range [start, end).
     */
    public static void setColorSpan(SpannableStringBuilder builder, Context context, int start, int end) {
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Builds the displayed text in one of three ways. If user data lists invited members, their
     * names are replaced and highlighted. If the text is one's own recent recall, a re-edit link
     * is added. If it is someone else's recall, the first word is highlighted. Otherwise the text
     * is returned plain.
     */
    public final SpannableStringBuilder buildHighlightedText(Context context,String text, RXMessage message){
        Logger6.logVerboseTagged("RongXin.BaseChattingRow", "ChattingSystemRow setHighLight RXMessage = " + message);
        UserData userData = UserData.getInstance();
        userData.parse(message.getUserData());
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        try{
            spanStr.clearSpans();
            if(!userData.mUserDataMap.isEmpty() && userData.containsKey("GroupInviteMemberList")){
                String memberListStr = UserData.getValue(message.getUserData(), "GroupInviteMemberList");
                ArrayList<GroupMember> mentionMemberList = JsonUtils.parseList(GroupMember.class , memberListStr);

                ArrayList<MentionSpanInfo> spanInfoList = new ArrayList<>();
                // Span positions come back in output coordinates, so they can be applied directly
                // to the appended result.
                String result = highlightMentions(context, text, mentionMemberList, spanInfoList);
                spanStr.append(result);

                boolean isAllowed = NotifyUtils.isAllowed(message.getSession());
                for(MentionSpanInfo spanInfo: spanInfoList){
                    int start = spanInfo.start;
                    int length = spanInfo.length;
                    String account = spanInfo.account;
                    int end = start + length;
                    if(isAllowed){
                        // Clickable member spans are added only when NotifyUtils allows the
                        // session; the color is added either way.
                        CallbackAdapter callbackAdapter = new CallbackAdapter(3 , context , account);
                        spanStr.setSpan(new CallbackSpan(this,callbackAdapter), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    setColorSpan(spanStr, context, start, end);
                }


                return spanStr;
            }
            spanStr.append(text);
            // The re-edit link appears only for the exact own-recall text, within ten minutes
            // (600000 ms) of the message time, and when re_edit data exists; a recall five minutes
            // old (300000 ms) qualifies.
            if(text.equals(context.getString(R.string.ytx_recall_message)) && System.currentTimeMillis() - message.getServerTime() < 10 * 60 * 1000 && userData.containsKey("re_edit")){
                String re_editStr = UserData.getValue(message.getUserData(), "re_edit");
                HashMap<String, Object> resultMap = JsonUtils.parseMap(re_editStr);
                if(resultMap != null){
                    String reEditStr = (String) resultMap.get("reedit");
                    // Recalled contact cards and shared content get no link, matching the refusal
                    // in onReEditClick.
                    if(reEditStr != null && !reEditStr.contains(context.getString(R.string.app_panel_personcard)) && !reEditStr.contains(context.getString(com.yuntongxun.plugin.common.R.string.app_share_txt))){
                        spanStr.append(" " + context.getString(R.string.re_edit));
                        // Locates the label by its first occurrence in the whole text.
                        final int index = spanStr.toString().indexOf(context.getString(R.string.re_edit));
                        int end = index + context.getString(R.string.re_edit).length();
                        ReEditClickListener onCopyClick = new ReEditClickListener(2, this ,message );
                        spanStr.setSpan(new CallbackSpan(this , onCopyClick) , index , end ,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        setColorSpan(spanStr, context, index, end);
                        return spanStr;
                    }
                }
            } else if(!text.equals(context.getString(R.string.ytx_recall_message)) && text.endsWith(context.getString(R.string.ytx_other_recall_message_suffix))) {
                String[] genders = text.split(" ");
                if (genders.length > 1) {
                    if (genders[0].isEmpty()) {
                        //不处理
                    } else {
                        int index = genders[0].length();
                        if (NotifyUtils.isAllowed(message.getSession())) {
                            CallbackAdapter callback = new CallbackAdapter(0, context, message);
                            spanStr.setSpan(new CallbackSpan(this, callback), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        setColorSpan(spanStr, context, 0, index);
                    }
                }
            }
            return spanStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception, whatever text and spans were built so far are returned.
        return spanStr;
    }
}
