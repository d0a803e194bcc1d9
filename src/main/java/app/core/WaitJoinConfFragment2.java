/*
 * Shows conference members who have not joined yet, grouped under one expandable section, and
 * keeps that list in step with conference events. buildNotJoinList fills the section from
 * ConferenceService.getWaitingMembers, and onActivityCreated binds the result to
 * MeetingMemberAdapter and expands it. onMembersUpdated branches on the event type: join events
 * add members to the section, exit and removal events delete them, reject-invite, media-join and
 * user-info events go through updateMemberState, and a further group of codes rebuilds everything.
 * After each change updateNotJoinCount rewrites the second tab title, so setViewpagerAdapter must
 * be called before any event arrives.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaitJoinConfFragment2 extends ConfMembersBase {

    private String TAG = WaitJoinConfFragment2.class.getSimpleName();
    /**
     * 等待加入成员适配器
     */
    private MeetingMemberAdapter notJoinMemberAdapter;
    /**
     * FragmentAdapter
     */
    private TitledFragmentAdapter viewpagerAdapter;

    /**
     * The single section holding not-joined members; buildNotJoinList creates it on first use and
     * reuses it afterwards.
     */
    private MemberSectionItem normalSort;

    private List<ConferenceItem2> notJoinList;

    /**
     * Invites only when the tapped child is the invite control, the member has not joined and its
     * type is not already INVITE; section rows and a null mNewUIInterface are ignored.
     */
    public static void handleInviteClick(WaitJoinConfFragment2 fragment, View view, int position) {
        int viewId = view.getId();
        // The position must index the adapter's current top-level data.
        ConferenceItem2 item = (ConferenceItem2) fragment.notJoinMemberAdapter.getData().get(position);
        if (item instanceof NetMeetingMember && fragment.mNewUIInterface != null) {
            NetMeetingMember confMember = (NetMeetingMember) item;
            if (viewId == R.id.conf_member_invite && !confMember.isJoined() && confMember.type != NetMeetingMember.Type.INVITE) {
                ConferenceService.inviteMember(confMember);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_join_conf;
    }

    /**
     * 当会议成员刷新
     *
     * @param type       成员加入、退出回调类型
     * @param memberList 会议成员列表
     */
    @Override
    public void onMembersUpdated(int type, List<ECAccountInfo> memberList) {
        // Each joining account is converted and added to the section only if it is not joined and
        // not a hidden account; the adapter is refreshed only when at least one was added, but the
        // count title always updates.
        if (type == ConfEventCodes.VAR_JOIN) {
            int addedCount = 0;
            for (ECAccountInfo accountInfo : memberList) {
                NetMeetingMember memberUser = ConferenceService.findMemberByAccount(accountInfo);
                Logger6.logDebugTagged(TAG, "ConferenceEvent.VAR_JOIN canSpeaker: " + memberUser.canSpeak());
                if (!memberUser.isJoined() && !ConferenceService.isHiddenAccount(memberUser.getAccount()) && !memberUser.isJoined()) {
                    Logger6.logDebugTagged(TAG, "JOIN ADD: " + memberUser.toString());
                    this.addNotJoinMember(memberUser);
                    ++addedCount;
                }
            }
            if (addedCount > 0) {
                this.notJoinMemberAdapter.notifyDataSetChanged();
                this.refreshNormalSort();
            }
            this.updateNotJoinCount();

        } else if ((type == ConfEventCodes.VAR_EXIT) || (type == ConfEventCodes.VAR_REMOVE_MEMBER)) {
            // Removal scans the adapter's top-level items for each account: a match inside a
            // section drops that sub-item and redraws the section row, and a top-level match is
            // removed by index.
            List<ConferenceItem2> normalArr = (List) this.notJoinMemberAdapter.getData();

            for (ECAccountInfo accountInfo : memberList) {
                for (int index = 0; index < normalArr.size(); ++index) {
                    ConferenceItem2 entity = normalArr.get(index);
                    if (entity instanceof MemberSectionItem) {
                        MemberSectionItem memberSort = (MemberSectionItem) entity;
                        Iterator subItemIterator = memberSort.getSubItems().iterator();

                        while (subItemIterator.hasNext()) {
                            Object subItem = subItemIterator.next();
                            // Matching relies on the sub-item's equals being called with the
                            // account object.
                            if (subItem.equals(accountInfo)) {
                                // The break right after this removal keeps the iterator from being
                                // advanced once its list has changed.
                                memberSort.getSubItems().remove(subItem);
                                this.notifySortChanged(new MemberSectionItem[]{memberSort});
                                break;
                            }
                        }
                    } else if (entity.equals(accountInfo)) {
                        this.notJoinMemberAdapter.remove(index);
                        break;
                    }
                }
            }
            this.updateNotJoinCount();
        } else if ((type == ConfEventCodes.VAR_REJECT_INVITE) || (type == ConfEventCodes.VAR_MEDIA_JOIN)) {
            Iterator memberIterator = memberList.iterator();

            while (memberIterator.hasNext()) {
                ECAccountInfo member = (ECAccountInfo) memberIterator.next();
                this.updateMemberState(member);
            }

        } else if (type == ConfEventCodes.VAR_UPDATE_USER_INFO) {

            Iterator iterator = memberList.iterator();
            while (iterator.hasNext()) {
                ECAccountInfo memberInfo = (ECAccountInfo) iterator.next();
                Logger6.logDebugTagged(TAG, "ConferenceEvent.VAR_SPEAK_OPT :" + type);
                this.updateMemberState(memberInfo);
            }

        } else if (type == 80 || type == ConfEventCodes.VAR_SPEAK_OPT || type == 18673 || type == 18672 || type == 18674) {
            synchronized (this) {
                this.notJoinMemberAdapter.setNewData(buildNotJoinList());
                this.refreshNormalSort();
                this.updateNotJoinCount();
            }

        }
    }

    /**
     * Joined members are ignored; others get state 19, the value the section is created with, and
     * are appended to normalSort. Callers must notify the adapter afterwards, and normalSort must
     * already exist, which buildNotJoinList ensures.
     */
    public void addNotJoinMember(NetMeetingMember memberUser1) {
        Logger6.logDebugTagged(TAG, "addItemForList:" + memberUser1.toString());
        if (!memberUser1.isJoined()) {
            Logger6.logDebugTagged(TAG, "memberUser.notJoin：" + memberUser1.toString());
            memberUser1.setState(19);
            this.normalSort.addSubItem(memberUser1);
        }

    }

    public void updateNotJoinCount() {
        // The number shown comes from ConferenceService.getNotJoinMembers, not from the rows held
        // by this adapter.
        this.viewpagerAdapter.setTitle(1, this.getString(R.string.yhc_str_not_join_members_conf, ConferenceService.getNotJoinedMembers().size()));
    }

    public void refreshNormalSort() {
        // Collapsing and then expanding the section at its current parent position makes the
        // adapter re-insert its sub-items, so additions and removals become visible; a collapsed
        // section is left as it is.
        if (this.normalSort != null && this.normalSort.isExpanded()) {
            this.notJoinMemberAdapter.collapse(this.notJoinMemberAdapter.getParentPosition(this.normalSort));
            this.notJoinMemberAdapter.expand(this.notJoinMemberAdapter.getParentPosition(this.normalSort));
        }
    }

    /**
     * Reuses one list and the one section across calls, clearing both first, so every call returns
     * the same list object. The section is added only when the service returns a non-null waiting
     * list; with null the result is empty.
     */
    public List<ConferenceItem2> buildNotJoinList() {
        if (this.notJoinList == null) {
            this.notJoinList = new ArrayList();
        } else {
            this.notJoinList.clear();
        }

        if (this.normalSort == null) {
            this.normalSort = new MemberSectionItem(this.getResources().getString(R.string.ytx_conf_ordinary_participants), 19);
        }
        if (this.normalSort != null) {
            this.normalSort.getSubItems().clear();
        }

        List notJoinMembers = ConferenceService.getNotJoinedMembers();
        if (notJoinMembers != null) {
            Logger6.logDebugTagged(TAG, "notJoin" + notJoinMembers.size());
            Iterator iterator = notJoinMembers.iterator();
            while (iterator.hasNext()) {
                NetMeetingMember meetingMember = (NetMeetingMember) iterator.next();
                // Null entries, members whose nickname equals a fixed marker string, and hidden
                // accounts are skipped.
                if (meetingMember != null && !"&*PC桌面共享*&".equals(meetingMember.getNickName()) && !ConferenceService.isHiddenAccount(meetingMember.getAccount())) {
                    this.addNotJoinMember(meetingMember);
                }
            }
            if (normalSort != null) {
                this.notJoinList.add(normalSort);
            }
        }
        return this.notJoinList;
    }

    /**
     * lastIndexOf finds each section among the top-level items so only that row is redrawn; null
     * sections and sections not in the data are skipped.
     */
    public void notifySortChanged(MemberSectionItem... items) {
        for (MemberSectionItem sort : items) {

            if (sort != null) {

                int item = this.notJoinMemberAdapter.getData().lastIndexOf(sort);

                if (item >= 0) {

                    this.notJoinMemberAdapter.notifyItemChanged(item);
                }

            }

        }

    }

    public void setViewpagerAdapter(TitledFragmentAdapter adapter) {
        this.viewpagerAdapter = adapter;
    }

    /**
     * Looks the account up among top-level items and inside sections, counting matches in i. A
     * joined match is removed; a top-level match that has not joined gets its name and invite
     * views rebound in place. When i stays 0, for example a reject-invite for an account not in
     * the list, the account is converted and added as a new not-joined member. The count title
     * updates whenever both the adapter and the account are non-null.
     */
    public void updateMemberState(ECAccountInfo accountInfo) {
        if (this.notJoinMemberAdapter != null && accountInfo != null) {
            // The length is read once; the top-level remove(j) is followed by an immediate break,
            // and section removals leave the top-level size unchanged.
            int itemLength = this.notJoinMemberAdapter.getData().size();
            int i = 0;

            for (int j = 0; j < itemLength; ++j) {
                ConferenceItem2 entity = (ConferenceItem2) this.notJoinMemberAdapter.getData().get(j);
                NetMeetingMember confMember;
                if (entity instanceof MemberSectionItem) {
                    Logger6.logDebugTagged(TAG, "entity instanceof ConfMemberSort");
                    MemberSectionItem memberSort = (MemberSectionItem) entity;

                    Iterator subItemIterator = memberSort.getSubItems().iterator();
                    while (subItemIterator.hasNext()) {
                        Object obj = subItemIterator.next();
                        if (obj instanceof NetMeetingMember && obj.equals(accountInfo)) {
                            Logger6.logDebugTagged(TAG, "entity instanceof ConfMemberSort");
                            ++i;
                            if (((NetMeetingMember) obj).isJoined()) {
                                memberSort.removeSubItem((NetMeetingMember) obj);
                                this.notifySortChanged(new MemberSectionItem[]{memberSort});
                                break;
                            }
                        }
                    }
                } else {
                    confMember = entity instanceof NetMeetingMember ? (NetMeetingMember) entity : null;
                    if (confMember != null) {
                        Logger6.logDebugTagged(TAG, "netMeetingMember: " + confMember.toString());
                        if (confMember.equals(accountInfo)) {
                            Logger6.logDebugTagged(TAG, "netMeetingMember.equals(member)");
                            ++i;
                            if (confMember.isJoined()) {
                                this.notJoinMemberAdapter.remove(j);
                                break;
                            }

                            // getViewByPosition returns views only for rows currently laid out, so
                            // an off-screen member is only logged and redraws on its next bind.
                            TextView selectMode = (TextView) this.notJoinMemberAdapter.getViewByPosition(j, R.id.member_name_conf);
                            TextView item = (TextView) this.notJoinMemberAdapter.getViewByPosition(j, R.id.conf_member_invite);
                            if (item != null && selectMode != null) {
                                MeetingMemberAdapter.bindMemberView(item, selectMode, confMember);
                                break;
                            }

                            Logger6.logDebugTagged(TAG, "getViewByPosition view. is null");
                            break;
                        }
                    }
                }
            }
            LogHelper.logCount(i, "j: ", TAG);

            if (i == 0) {

                NetMeetingMember memberUser = ConferenceService.findMemberByAccount(accountInfo);
                Logger6.logDebugTagged(TAG, "未入会成员：" + memberUser.toString());
                this.addNotJoinMember(memberUser);
                this.notJoinMemberAdapter.notifyDataSetChanged();
                this.refreshNormalSort();
            }

            this.updateNotJoinCount();
        } else {
            Logger6.logDebugTagged(TAG, "membersAdapter  or  account is null");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Orientation 1 is the vertical layout.
        RecyclerView rvMembers = (RecyclerView) findViewById(R.id.conf_members_wait_recycler);
        rvMembers.setLayoutManager(new WrapContentLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built here from buildNotJoinList, which also creates normalSort; the
        // event handlers use both directly, so this must run before member events are handled.
        this.notJoinMemberAdapter = new MeetingMemberAdapter(this.getContext(), this.buildNotJoinList());
        this.notJoinMemberAdapter.bindToRecyclerView(rvMembers);
        this.notJoinMemberAdapter.expandAll();
        // Child clicks go to a CallbackDispatcher built with this fragment and the code 6.
        this.notJoinMemberAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, 6));
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
