/*
 * Binds one chat message into a list row. The static bindRow shows the send state of outgoing
 * messages: the failed icon, the uploading cover, the status text and read receipts. bindRowExtras
 * first hands the message body to the subclass's bindContent, then fills the avatar, sender name
 * and focus mark. Subclasses are built with a row type and also supply the context menu. Each
 * state branch hides or clears what the other branches may have shown on the same holder.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

public abstract class BaseChattingRow implements ViewProvider {
    public static final String TAG = "RongXin.BaseChattingRow";
    /**
     * Set once by the constructor; nothing in this class reads it afterwards.
     */
    public int mRowType;

    public BaseChattingRow(int rowType) {
        this.mRowType = rowType;
    }

    /**
     * A null message returns before any view is touched, and messages whose d() is not SEND get no
     * state binding at all.
     */
    public static void bindRow(ListPageHost host, int location, ChattingViewHolder holder, RXMessage message, View.OnClickListener onClickListener) {
        if (holder != null) {
            Logger6.logVerboseTagged(TAG, "BaseHolder: " + holder.toString());
        }
        if (message == null) {
            return;
        }

        if (message.getDirection() == ECMessage.Direction.SEND) {
            // e() selects one of four display paths. Any status outside FAILED,
            // SUCCESS/RECEIVE/READ and SENDING only hides the uploading indicator and logs.
            ECMessage.MessageStatus state = message.getStatus();

            // Check failed message to control display of a resend view
            if (state == ECMessage.MessageStatus.FAILED) {
                // Failed sends show the ytx_msg_state_failed_resend icon and the ytx_send_fail
                // text.
                holder.getStateIconView().setImageResource(R.drawable.ytx_msg_state_failed_resend);
                holder.getStateIconView().setVisibility(View.VISIBLE);
                holder.setUploadingVisibility(View.GONE);
                if (holder.getContentImageView() != null && holder.getUploadingCoverView() != null) {
                    holder.getContentImageView().clearColorFilter();
                    holder.getUploadingCoverView().setVisibility(View.GONE);
                }
                if (holder.getSendStateView() != null) {
                    holder.getSendStateView().setText(holder.getSendStateView().getContext().getString(R.string.ytx_send_fail));
                }
            }

            else if (state == ECMessage.MessageStatus.SUCCESS || state == ECMessage.MessageStatus.RECEIVE ||
                    state == ECMessage.MessageStatus.READ) {
                // Clearing the image resource with 0, as well as hiding the view, drops the
                // drawable a FAILED bind may have set on the same view.
                holder.getStateIconView().setImageResource(0);
                holder.getStateIconView().setVisibility(View.GONE);

                // Control the display of uploading image cover
                holder.setUploadingVisibility(View.GONE);
                if (holder.getContentImageView() != null && holder.getUploadingCoverView() != null) {
                    // clearColorFilter undoes the darkening applied in the SENDING branch.
                    holder.getContentImageView().clearColorFilter();
                    holder.getUploadingCoverView().setVisibility(View.GONE);
                }
                if (holder.getSendStateView() != null) {
                    holder.getSendStateView().setText(holder.getSendStateView().getContext().getString(R.string.ytx_send_complete));
                }
            } else if (state == ECMessage.MessageStatus.SENDING) {
                holder.getStateIconView().setImageResource(0);
                holder.getStateIconView().setVisibility(View.GONE);

                // Control the display of uploading image cover
                holder.setUploadingVisibility(holder.getUploadingCoverView() != null ? View.GONE : View.VISIBLE);
                if (holder.getContentImageView() != null && holder.getUploadingCoverView() != null) {
                    ImageView v = holder.getContentImageView();

                    ColorMatrix cM = new ColorMatrix(); // 颜色矩阵
                    // Adds -80 to red, green and blue and leaves alpha unchanged. A pixel of (200,
                    // 150, 60) becomes (120, 70, 0), because results are clamped to 0..255.
                    cM.set(new float[]{
                            1, 0, 0, 0, -80,
                            0, 1, 0, 0, -80,
                            0, 0, 1, 0, -80,
                            0, 0, 0, 1, 0
                    });
                    v.setColorFilter(new ColorMatrixColorFilter(cM));
                    holder.getUploadingCoverView().setVisibility(View.VISIBLE);
                }
                if (holder.getSendStateView() != null) {
                    holder.getSendStateView().setText(holder.getSendStateView().getContext().getString(R.string.ytx_sending));
                }
            } else {
                holder.setUploadingVisibility(View.GONE);
                Logger6.logVerboseTagged(TAG, "getMsgStateResId: not found this state");
            }

            TextView msgStatus = holder.getReadStatusView();
            String content = message.getUserData();
            if (msgStatus != null) {
                msgStatus.setTextSize(12);
                msgStatus.setTag(host); // 标注数据
                // e() is checked again here because receipts apply only to SUCCESS, not to the
                // RECEIVE or READ states that the branch above also treats as complete. Any failed
                // condition hides the view in the else branch.
                if (AppConfig.MESSAGE_READ_STATUS && message.getDirection() == ECMessage.Direction.SEND &&
                        (message.getStatus() == ECMessage.MessageStatus.SUCCESS) &&
                        (host instanceof com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment) &&
                        !message.getSession().equals("~ytxfa") &&
                        !message.getSender().equals("~ytxfa") &&
                        !message.getSender().equals(message.getSession())) {

                    boolean ignore = false;
                    // A g() starting with "g" in any case takes the group path. A group whose
                    // queryGroup count is exactly 1 hides the receipt. A null group falls through
                    // to normal display.
                    if (message.getSession().toLowerCase().startsWith("g")) {
                        ECGroup group = RXGroupManager.getInstance().queryGroup(message.getSession());
                        if (group != null && group.getCount() == 1) {
                            ignore = true;
                            msgStatus.setVisibility(View.GONE);
                        }
                    }

                    if (!ignore) {
                        UserData.messagType type = null;
                        if(!StringUtils2.isNullOrEmpty(content)) {
                            // The type name is read from the b0() content. "1" and "2" map to the
                            // meeting types, and any other non-empty value must match a messagType
                            // constant name exactly, because valueOf throws
                            // IllegalArgumentException otherwise. Empty content or an absent name
                            // leaves type null, which is treated as an ordinary message below.
                            String typeName = UserData.getInstance().getValue(content, "com.yuntongxun.rongxin.message_type");
                            if(!TextUtils.isEmpty(typeName)) {
                                if(typeName.equals("1"))
                                    type = UserData.messagType.VOICE_MEETING;
                                else if(typeName.equals("2"))
                                    type = UserData.messagType.VIDEO_MEETING;
                                else
                                    type = UserData.messagType.valueOf(typeName);
                            }

                        }
                        // WBSS_SHOWMSG and TYPE_LocationShareMsg messages, and any message for
                        // which isSpecialSession() is true (the file-transfer session), never show a receipt.
                        if(type != UserData.messagType.WBSS_SHOWMSG && type != UserData.messagType.TYPE_LocationShareMsg && !message.isSpecialSession()) {
                            Context mContext = msgStatus.getContext();
                            msgStatus.setVisibility(View.VISIBLE);
                            if(message.getSession().toLowerCase().startsWith("g")) {
                                // On the group path D() is used as an unread count. 0 shows
                                // ytx_all_read; any other value shows its absolute value, so a D()
                                // of -3 or 3 both display 3 with ytx_un_read_count, in
                                // ytx_not_read_color.
                                if (0 == message.getIsRead()) {
                                    msgStatus.setText(mContext.getString(R.string.ytx_all_read));
                                } else {
                                    msgStatus.setText(mContext.getString(R.string.ytx_un_read_count, Math.abs(message.getIsRead())));
                                }

                                msgStatus.setTextColor(message.getIsRead() == 0 ? mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_read_color) :
                                        mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_not_read_color));
                                // The stored D() is shown at once, and the read status is queried
                                // with a ReadStatusListener that holds this message and this view.
                                IMChattingHelper.queryMessageReadStatus(message.toECMessage(),
                                        new ReadStatusListener(message, msgStatus, mContext));
                            }else{
                                // One-to-one receipts come from the stored copy found by msg id, not
                                // from the bound message. A negative D() there shows ytx_un_read,
                                // and 0 or more shows ytx_read. If no copy is found, the text
                                // keeps whatever it showed before.
                                RXMessage rxMessage = RXMessageManager.getInstance().findByMsgId(message.getMsgid());
                                if(rxMessage != null){
                                    msgStatus.setText(mContext.getString(rxMessage.getIsRead() < 0 ? R.string.ytx_un_read : R.string.ytx_read));
                                    msgStatus.setTextColor(mContext.getResources().getColor(rxMessage.getIsRead() < 0 ? com.yuntongxun.plugin.common.R.color.ytx_not_read_color : com.yuntongxun.plugin.common.R.color.ytx_read_color));
                                }
                                // hideReadStatus() can still hide a one-to-one receipt after it
                                // was made visible above; group receipts do not consult it.
                                msgStatus.setVisibility(AppConfig.hideReadStatus() ? View.GONE : View.VISIBLE);
                            }
                            // Only group receipts get a click listener, a ReadMemberClickListener
                            // for this message.
                            if (message.getSession().toLowerCase().startsWith("g"))
                                msgStatus.setOnClickListener(new ReadMemberClickListener(msgStatus, message));
                        }else{
                            msgStatus.setVisibility(View.GONE);
                        }
                    }
                }else
                    msgStatus.setVisibility(View.GONE);
            }

            // The state icon gets a new tag built from this message, 4 and the list location on
            // every bind. It also gets the shared click listener, so the listener can read which
            // message and position the icon belongs to.
            MessageTag tag = MessageTag.create(message, 4, location);
            holder.getStateIconView().setTag(tag);
            holder.getStateIconView().setOnClickListener(onClickListener);
        }
    }

    /**
     * Declared final so subclasses cannot skip the common steps: bindContent runs first, then the
     * avatar, name, focus mark and avatar listeners. host must be non-null whenever the holder has
     * a name view, because isEditing() is called on it.
     */
    public final void bindRowExtras(ListPageHost host, ChattingViewHolder holder, RXMessage message,
                               int position, final boolean showNickname) {
        bindContent(host, holder, message, position);

        // Avatar images load only while the host's activity exists and is not finishing. Any
        // exception while loading is printed and swallowed, so the name and listeners still bind.
        if (host != null && host.getActivity2() != null && !host.getActivity2().isFinishing()) {
            if(holder.getAvatarView() != null) {
                try{
                    // Received messages with an empty z() get no avatar image; sent messages
                    // always go on.
                    if (!TextUtils.isEmpty(message.getSender()) || message.getDirection() != ECMessage.Direction.RECEIVE) {
                        if (message.getDirection() == ECMessage.Direction.SEND) {
                            // For a z() of "10089", the avatar key is the "groupDeclared" value
                            // read from the b0() content. Nothing is bound when that value is
                            // empty.
                            if (TextUtils.equals("10089", message.getSender())) {
                                String json = UserData.getInstance().getValue(message.getUserData(), "groupDeclared");
                                if (!TextUtils.isEmpty(json)) {
                                    ImBindHelper.bindAvatarView(host.getActivity2(), holder.getAvatarView(), json);
                                }
                            }else {
                                // A sent message whose z() is "~ytxfa" uses AppMgr.getUserId() as the
                                // avatar key instead of z().
                                ImBindHelper.bindAvatarView(host.getActivity2(), holder.getAvatarView(), message.getSender().equals("~ytxfa")
                                        ? AppMgr.getUserId() : message.getSender());
                            }
                        } else {
                            // A received z() of "-999" uses the fixed gouuse_sec drawable instead
                            // of a lookup.
                            if (message.getSender().equals("-999")) {
                                holder.getAvatarView().setImageResource(R.drawable.gouuse_sec);
                            } else {
                                if (TextUtils.equals("10089", message.getSender())) {
                                    String json = UserData.getInstance().getValue(message.getUserData(), "groupDeclared");
                                    if (!TextUtils.isEmpty(json)) {
                                        ImBindHelper.bindAvatarView(host.getActivity2(), holder.getAvatarView(), json);
                                    }
                                } else {
                                    ImBindHelper.bindAvatarView(host.getActivity2(), holder.getAvatarView(), message.getSender());
                                }
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        boolean isFocus = false;
        // isFocus stays false when no onQueryByDBRXSpecialListener is registered.
        if(com.yuntongxun.plugin.im.manager.ImChatManager.getInstance().onQueryByDBRXSpecialListener != null){
            isFocus = com.yuntongxun.plugin.im.manager.ImChatManager.getInstance().onQueryByDBRXSpecialListener.onSpecialFocusQuery(message.getSender());
        }
        TextView type = holder.getNameView();
        if (type != null) {
            boolean isEditing = host.isEditing();
            // The name and focus mark are bound only when isEditing() is true and the message is
            // received. Sent messages in that mode leave both views as they were. When isEditing()
            // is false, the name is hidden and the focus view is left untouched.
            if (isEditing) {
                if(message.getDirection() == ECMessage.Direction.RECEIVE) {

                    if(showNickname){
                        type.setVisibility(View.VISIBLE);

                        RXEmployee employee = com.yuntongxun.plugin.im.manager.ImChatManager.getInstance().getEmployee(message.getSender());

                        Activity activity = host.getActivity2();

                        // Each fallback step below runs only while the candidate is empty or
                        // equals the raw sender z(). The order is: the group member display name
                        // (or f()), then employee c0() (or z() when c0() is empty), then
                        // getNickName, then f() again. A null result becomes "" so the span below
                        // gets valid bounds.
                        String displayName = GroupMemberTools.getInstance().getMemberDisplayName(message.getSession(), message.getSender());
                        String nickname = StringUtils2.isNullOrEmpty(displayName)
                                ? message.getNickName() : displayName;
                        if(BackwardSupportUtil.isEmpty(nickname) || nickname.equals(message.getSender())){
                            if(employee != null)
                                nickname = BackwardSupportUtil.isEmpty(employee.getUnm()) ? message.getSender() : employee.getUnm();
                        }
                        if(BackwardSupportUtil.isEmpty(nickname) || nickname.equals(message.getSender())){
                            nickname = ImBindHelper.getNickName(activity, message.getSender());
                        }
                        if(BackwardSupportUtil.isEmpty(nickname) || nickname.equals(message.getSender())) {
                            nickname = message.getNickName();
                        }
                        if(nickname == null) {
                            nickname = "";
                        }

                        String sender = message.getSender();
                        // A non-empty GroupNameCache name for the sender overrides every earlier
                        // choice.
                        if (!StringUtils2.isNullOrEmpty(GroupNameCache.getInstance(activity).getName(sender))) {
                            nickname = GroupNameCache.getInstance(activity).getName(sender);
                        }

                        SpannableString ssFromUserName = new SpannableString(MiscUtils.concat(nickname, ""));
                        // The 0.9 size span starts at the nickname's end, so it covers only what
                        // concat adds after the nickname and leaves the nickname itself at full
                        // size.
                        ssFromUserName.setSpan(new RelativeSizeSpan(0.9f), nickname.length(), ssFromUserName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        type.setText(ssFromUserName);
                    }else{
                        type.setVisibility(View.GONE);
                    }

                    if(holder.getFocusView() != null) {
                        holder.getFocusView().setVisibility(!isFocus ? View.GONE : View.VISIBLE);
                    }
                }
            } else {
                type.setVisibility(View.GONE);
            }
        }

        if (holder.getAvatarView() != null) {
            // Click and long-click listeners are attached on every bind, even when the activity
            // was finishing and no image was loaded. Both receive the message, this row and the
            // host.
            holder.getAvatarView().setOnClickListener(new MessageClickListener(message, this, host));
            holder.getAvatarView().setOnLongClickListener(new ChatLongClickListener2(message, this, host));
        }

    }

    /**
     * Subclass hook that binds the message body. bindRowExtras calls it before any avatar or name
     * work.
     */
    public abstract void bindContent(ListPageHost host, ChattingViewHolder holder, RXMessage message, int position);

    /**
     * Subclass hook that fills cm for the message shown in v.
     */
    public abstract boolean onCreateContextMenu(ContextMenu cm, View v, RXMessage message);
}
