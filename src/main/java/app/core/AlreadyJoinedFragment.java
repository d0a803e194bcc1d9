/*
 * Shows the conference members who have joined, grouped into three collapsible sections with type
 * codes 17, 18 and 19, through a ConfMemberAdapter3 list. buildDataList rebuilds the sections from
 * ConferenceService.getMembers() by sending each member through addMember, and resetData hands that list to the adapter
 * and re-expands the open sections. onMembersUpdated turns conference events into a full rebuild,
 * an add or remove of single rows, or an in-place row refresh through updateMemberState.
 * handleItemChildClick routes taps on row buttons either into direct media actions or into a
 * select mode, and isItemSelectable then applies one batch action to the selected members and
 * leaves select mode. Most methods dereference alreadyAdapter, so onActivityCreated must have run
 * first, and updateTitle needs setViewpagerAdapter to have been called.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AlreadyJoinedFragment extends ConfMembersBase {

    private String TAG = AlreadyJoinedFragment.class.getSimpleName();

    /**
     * Pager adapter whose tab 0 title updateTitle rewrites; it stays null until
     * setViewpagerAdapter is called.
     */
    private TitledFragmentAdapter viewpagerAdapter;
    /**
     * Top-level list returned by every buildDataList call: the same object is cleared and
     * refilled, holding loose members placed by addMember followed by the section headers.
     */
    private List<ConferenceItem2> alreadyList;
    private ConfMemberAdapter3 alreadyAdapter;
    /**
     * Section headers are created only once, on the first buildDataList, and afterwards only
     * emptied, so the same objects stay valid for the getParentPosition and lastIndexOf lookups
     * done on them.
     */
    private MemberSectionItem normalSort;
    private MemberSectionItem applySort;
    private MemberSectionItem spokesSort;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_already_join_conf;
    }

    @Override
    public final BasePresenter getPresenter() {
        // The fragment has no presenter.
        return null;
    }


    /**
     * Static dispatcher for clicks on child views of adapter rows, chosen by view id: a section's
     * "more" button toggles select mode, four member-row buttons run media actions or selection,
     * and the remaining ids only handle the action1 button.
     */
    public static void handleItemChildClick(AlreadyJoinedFragment fragment, View view, int position) {
        int id = view.getId();
        // Select mode is adapter-wide and holds one member type at a time. From type 0, tapping
        // the section of type 19 sets 19, and tapping it again sets 0, which ends selection;
        // collapsed sections ignore the tap.
        if (id == R.id.conf_memeber_select_more) {
            final ConferenceItem2 conferenceItem2 = (ConferenceItem2) fragment.alreadyAdapter.getData().get(position);
            if (conferenceItem2 instanceof MemberSectionItem) {
                MemberSectionItem memberSectionItem = (MemberSectionItem) conferenceItem2;
                if (!memberSectionItem.isExpanded()) {
                    return;
                }
                int memberType = memberSectionItem.getMemberType();
                if (fragment.alreadyAdapter.getSelectType() == memberType) {
                    fragment.alreadyAdapter.setSelectType(0);
                } else {
                    fragment.alreadyAdapter.setSelectType(memberType);
                }
            }
            // Every row is redrawn because the changed select type applies to the whole list, not
            // to one row.
            fragment.alreadyAdapter.notifyDataSetChanged();
            return;
        } else if (id == R.id.new_conf_member_more
                || id == R.id.new_conf_item_checkbox
                || id == R.id.new_conf_member_mute_status
                || id == R.id.new_conf_member_spoke_states) {
            // Member-row buttons do nothing unless the row is a NetMeetingMember and
            // mNewUIInterface is set.
            final ConferenceItem2 conferenceItem2 = (ConferenceItem2) fragment.alreadyAdapter.getData().get(position);
            if (conferenceItem2 != null && conferenceItem2 instanceof NetMeetingMember) {
                final NetMeetingMember member = (NetMeetingMember) conferenceItem2;
                if (fragment.mNewUIInterface != null) {
                    // The mute icon acts only when ConferenceService.isSelfModerator() is true or ConferenceService.getSelfMember() equals this member,
                    // and the checks run in order, each ending the click: type 18 under ConferenceService.isSelfModerator() is
                    // accepted directly, then the ConferenceService.getSelfMember() string match toggles, then the 256 flag
                    // path, then a.X1.
                    if (id == R.id.new_conf_member_mute_status) {
                        if(ConferenceService.isSelfModerator() || (ConferenceService.getSelfMember() != null && ConferenceService.getSelfMember().equals(member))){
                            if(ConferenceService.isSelfModerator()){
                                if(member.getMemberType() == 18){
                                    Logger6.logDebugTagged(fragment.TAG,"主持人同意举手："+member.toString());
                                    ConferenceService.controlMemberMedia(member,ConferenceService.getInstance().mMeetingNo,
                                            ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator);
                                    return;
                                }
                            }
                            if(ConferenceService.getSelfMember() != null && ConferenceService.getSelfMember().equals(member.getMasterInfo())){
                                ConferenceManager.getInstance();
                                return;
                            }
                            if(ConferenceService.getSelfMember() != null
                                    && ConferenceService.getSelfMember().getAccount().equals(member.getAccount())){
                                if(member.getState() != 111){
                                    // The flag passed is the inverse of member.canSpeak(), so each tap
                                    // flips it; v() equal to 111 makes the tap a no-op.
                                    ConferenceService.setSelfMute(!member.canSpeak(),null);
                                }
                                return;
                            }
                            // conference state flag 256 selects moderator voice control
                            if(ConferenceService.hasFlag(ConferenceService.getInstance().confState,256)){
                                // member.canSpeak() chooses the direction: true sends the stop action,
                                // false sends the accept action.
                                ConferenceService.controlMemberMedia(member,ConferenceService.getInstance().mMeetingNo,
                                        member.canSpeak() ? ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceByModerator:ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator);
                                return;
                            }
                            ConferenceService.controlMemberSpeak(member, member.canSpeak());
                            return;
                        }
                    }
                    if (id == R.id.new_conf_member_spoke_states) {
                        // Type 18 is the raised-hand section's code; members of that type take the
                        // cancel path with code 6, and all others take a.u1 with code 2. Both
                        // callbacks hold the fragment.
                        if (member.getMemberType() == 18) {
                            Logger6.logDebug("点击取消举手");
                            ConferenceService.cancelVoiceInConference2(6, new ActionResultListener(fragment));
                            return;
                        } else {
                            Logger6.logDebug("点击举手");
                            ConferenceService.publishVoiceInConference2(2, new ActionResultListener(fragment));
                            return;
                        }
                    }

                    // Outside select mode the tap opens a two-action dialog for this member. In
                    // select mode for this member's type, the tap toggles the member in
                    // selectMembers and redraws only this row; in select mode for another type,
                    // nothing happens.
                    if (fragment.alreadyAdapter.getSelectType() == 0) {
                        //点击弹框
                        ConfNewMembersActivity mNewUIInterface = fragment.mNewUIInterface;
                        MenuHelper dialog = new MenuHelper(mNewUIInterface);
                        dialog.setMenuCreator(new TaskCallbacks(4, mNewUIInterface, member));
                        dialog.setMenuActionListener((item, itemPosition) -> ConfNewMembersActivity.handleMemberMenuItem(mNewUIInterface, member, item, itemPosition));
                        dialog.show();
                        return;
                    } else if (fragment.alreadyAdapter.getSelectType() == member.getMemberType()) {
                        //点击选项
                        if (fragment.alreadyAdapter.selectMembers != null) {
                            if (fragment.alreadyAdapter.selectMembers.contains(member)) {
                                fragment.alreadyAdapter.selectMembers.remove(member);
                            } else {
                               fragment.alreadyAdapter.selectMembers.add(member);
                            }
                            fragment.alreadyAdapter.notifyItemChanged(position);
                        }
                        return;
                    }
                }
                return;
            }
        } else {
            final ConferenceItem2 conferenceItem2 = (ConferenceItem2) fragment.alreadyAdapter.getData().get(position);
            if (conferenceItem2 != null && conferenceItem2 instanceof NetMeetingMember) {
                NetMeetingMember member = (NetMeetingMember) conferenceItem2;
                // Only the action1 button is handled here, and only members of type 18 (the
                // raised-hand section's code) trigger a reject; other ids and types fall through
                // without effect.
                if (id == R.id.new_conf_memeber_action1) {
                    if (member.getMemberType() == 18) {
                        //拒绝举手
                        ConferenceService.controlMemberMedia(member, ConferenceService.getInstance().mMeetingNo,
                                ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Turning selection off clears every selected member. Turning it on adds all members of the
     * section whose type matches and skips anyone already present, so repeating select-all never
     * duplicates entries. Example: type 19 with five members, two already selected, ends with
     * those two plus three more.
     */
    @Override
    public final void onSelectionChanged(int memberType, boolean isItemSelectable) {
        if (alreadyAdapter == null) return;
        if (!isItemSelectable) {
            alreadyAdapter.selectMembers.clear();
        } else {
            for (MemberSectionItem conferenceItem2 : new MemberSectionItem[]{spokesSort, applySort, normalSort}) {
                if (conferenceItem2 != null) {
                    if (memberType == conferenceItem2.getMemberType()) {
                        if (conferenceItem2.getSubItems() != null) {
                            for (Object obj : conferenceItem2.getSubItems()) {
                                if (obj instanceof NetMeetingMember) {
                                    NetMeetingMember member = (NetMeetingMember) obj;
                                    if (!alreadyAdapter.selectMembers.contains(member)) {
                                        alreadyAdapter.selectMembers.add(member);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A full redraw updates the checkbox state of every row at once.
        alreadyAdapter.notifyDataSetChanged();
    }

    /**
     * Despite its name, this runs the chosen batch action: it returns true after sending one for a
     * non-empty selection, and false with a toast when nothing is selected.
     */
    @Override
    public final boolean isItemSelectable(int i) {
        if (alreadyAdapter == null) {
            return false;
        }
        // Members whose type differs from the current select type are dropped first. Example:
        // select type 18 with {A(18), B(19)} keeps only A, so a stale pick from another section
        // never reaches the batch call.
        Iterator<NetMeetingMember> it = alreadyAdapter.selectMembers.iterator();
        while (it.hasNext()) {
            NetMeetingMember member = it.next();
            if (member != null) {
                if (member.getMemberType() != alreadyAdapter.getSelectType()) {
                    it.remove();
                }
            }
        }
        // Code i picks the media action for the whole selection; an unknown code sends nothing but
        // still ends select mode and returns true.
        if (alreadyAdapter.selectMembers != null && alreadyAdapter.selectMembers.size() > 0) {
            if (i == 256) {
                ConferenceService.kickMembers2(alreadyAdapter.selectMembers);
            } else if (i == 79) {
                //拒绝举手
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator, 0, 0);
            } else if (i == 80) {
                //禁言
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceByModerator, 0, 0);
            } else if (i == 78) {
                //同意发言
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator, 0, 0);
            } else if (i == 77) {
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator, 0, 0);
            } else if (i == 13) {
                //开启视频
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo, 0, 0);
            } else if (i == 12) {
                //关闭视频
                ConferenceService.controlMedia(alreadyAdapter.selectMembers, ConferenceService.getInstance().mMeetingNo,
                        ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish, 0, 0);
            } else if (i == 3) {
                //开启扬声器
                ConferenceService.controlMedia(alreadyAdapter.selectMembers,ConferenceService.getInstance().mMeetingNo, ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak,0,0);
            } else if (i == 2) {
                //关闭扬声器
                ConferenceService.controlMedia(alreadyAdapter.selectMembers,ConferenceService.getInstance().mMeetingNo, ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak,0,0);
            }
            // Resetting to 0 leaves select mode for every section once the action has been sent;
            // the selection itself is not cleared here.
            alreadyAdapter.setSelectType(0);
            alreadyAdapter.notifyDataSetChanged();
            return true;
        } else {
            // With an empty selection, select mode is kept so the user can still pick members.
            ToastUtil.showInfo(getString(com.yuntongxun.plugin.common.R.string.comm_unchecked));
            return false;
        }
    }

    /**
     * Dispatches conference events by action code: join adds rows, exit or remove deletes them,
     * role and speaking events rebuild everything, info and share events refresh single rows, and
     * init rebuilds. Every branch but the stop-whiteboard one assumes alreadyAdapter exists.
     */
    @Override
    public final void onMembersUpdated(int action, List<ECAccountInfo> managerAccounts) {
        if (action == ConfEventCodes.VAR_JOIN) {   // 增加成员
            int size = 0;
            NetMeetingMember member = null;
            // Uses the same filter as buildDataList: null members, members with c() false, and
            // members where ConferenceService.isOutOfConfType(v()) is true are skipped.
            for (ECAccountInfo account : managerAccounts) {
                member = ConferenceService.findMemberByAccount(account);
                if (member != null && member.isJoined()) {
                    if(!ConferenceService.isOutOfConfType(member.getState())){
                        addMember(member);
                        size++;
                    }
                }
            }
            // The redraw and re-expansion run only if at least one member was added, but the title
            // is always refreshed.
            if (size > 0) {
                alreadyAdapter.notifyDataSetChanged();
                refreshSortExpansion();
            }
            updateTitle();
        } else if (action == ConfEventCodes.VAR_EXIT || action == ConfEventCodes.VAR_REMOVE_MEMBER) {
            // For each departing account, every top-level item is compared against it with equals:
            // inside a section the first matching sub item is removed and that header redrawn, and
            // a loose member is removed from the adapter.
            List<ConferenceItem2> data = (List) alreadyAdapter.getData();
            for (ECAccountInfo managerAccount : managerAccounts) {
                for (int i = 0, size = data.size(); i < size; i++) {
                    ConferenceItem2 memberItem = data.get(i);
                    boolean inner = memberItem instanceof MemberSectionItem;
                    if (inner) {
                        MemberSectionItem parent = (MemberSectionItem) memberItem;
                        Iterator iterator = parent.getSubItems().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (next.equals(managerAccount)) {
                                parent.getSubItems().remove(next);
                                refreshSortItems(parent);
                                break;
                            }
                        }
                    } else {
                        if (memberItem.equals(managerAccount)) {
                            // Breaking right after remove(i) keeps the size cached when the loop
                            // began from indexing past the shortened list.
                            alreadyAdapter.remove(i);
                            break;
                        }
                    }
                }
            }
            updateTitle();
        } else if (action == ConfEventCodes.VAR_ABOUT_SPOKES_EVENT
                || action == ConfEventCodes.VAR_SET_ROLE
                || action == 80
                || action == 82
                || action == 78
                || action == 18673
                || action == 18672
                || action == 18674
                || action == 84
                || action == 85) {
            // These events rebuild the whole list, because they can move members between sections.
            resetData();
            if (action == 78
                    || action == 80) {
                // For codes 78 and 80 managerAccounts must be non-empty; a.y is called only when
                // the first account's member is the same object ConferenceService.getSelfMember() returns.
                NetMeetingMember member = ConferenceService.findMemberByAccount(managerAccounts.get(0));
                if (member == ConferenceService.getSelfMember()) {
                    if (ConferenceService.getSelfMember() != null && ConferenceService.getSelfMember().getAccount().contains(member.getAccount())){
                        ConferenceService.setSelfMute(!member.canSpeak(),null);
                    }
                }
            }
            return;
        } else if (action == ConfEventCodes.VAR_UPDATE_USER_INFO || action == ConfEventCodes.VAR_SPEAK_OPT) {
            for (ECAccountInfo managerAccount : managerAccounts) {
                // Each account refreshes or inserts its own row; see updateMemberState.
                updateMemberState(managerAccount.getAccountId(), managerAccount.getDeviceType());
            }

            hideSoftKeyboard();
        } else if (action == ConfEventCodes.VAR_START_SHARE_WBSS) {
            // nothing to update when whiteboard sharing starts
        } else if (action == ConfEventCodes.VAR_STOP_SHARE_WBSS) {
            // Nothing is redrawn in either case; the adapter being missing is only logged.
            synchronized (this) {
                if (alreadyAdapter != null) {
                    return;
                }
                Logger6.logDebugTagged(TAG, "membersAdapter is null");
                return;
            }
        } else if (action ==ConfEventCodes.VAR_START_SCREEN_SHARE || action ==ConfEventCodes.VAR_STOP_SCREEN_SHARE) {
            for (ECAccountInfo managerAccount : managerAccounts) {
                updateMemberState(managerAccount.getAccountId(), managerAccount.getDeviceType());
            }
        }else if (action == ConfEventCodes.VAR_CONFERENCE_INIT) {
            // Init rebuilds the list the same way role changes do.
            resetData();
        }
    }

    /**
     * 成员分组
     */
    public final void addMember(final NetMeetingMember newMember) {
        if (newMember == null || !newMember.isJoined()) {
            return;
        }
        Logger6.logDebugTagged(TAG, "memberState: " + newMember.getStateFlags());
        if (ConferenceService.isVideoPublishing(newMember)) {
            newMember.setMemberType(16);
            alreadyList.add(0, newMember);
            return;
        }
        if (ConferenceService.getSelfMember() == newMember) {
            newMember.setMemberType(16);
            alreadyList.add(alreadyList.size() > 1 ? 1 : 0, newMember);
            return;
        }
        // Flag 131072 in r() sends the member to the raised-hand section with type 18, otherwise
        // to the ordinary section with 19. Sorting happens only in buildDataList, so members added
        // later are appended unsorted at the end of their section.
        if (ConferenceService.hasFlag(newMember.getStateFlags(), 131072)) {
            newMember.setMemberType(18);
            if (applySort != null) {
                applySort.addSubItem(newMember);
            }
        } else {
            newMember.setMemberType(19);
            normalSort.addSubItem(newMember);
        }
    }

    /**
     * 更新排序分类显隐
     */
    public final void refreshSortExpansion() {
        if (spokesSort != null && spokesSort.isExpanded()) {
            alreadyAdapter.collapse(alreadyAdapter.getParentPosition(spokesSort));
            alreadyAdapter.expand(alreadyAdapter.getParentPosition(spokesSort));
        }
        if (applySort != null && applySort.isExpanded()) {
            alreadyAdapter.collapse(alreadyAdapter.getParentPosition(applySort));
            alreadyAdapter.expand(alreadyAdapter.getParentPosition(applySort));
        }
        if (normalSort != null && normalSort.isExpanded()) {
            alreadyAdapter.collapse(alreadyAdapter.getParentPosition(normalSort));
            alreadyAdapter.expand(alreadyAdapter.getParentPosition(normalSort));
        }
    }

    /**
     * Rebuilds the top-level list from ConferenceService.getMembers(): the first call creates the three sections with
     * codes 17, 18 and 19, and later calls empty and collapse the existing ones instead. Members
     * are placed by addMember before the headers are appended, so loose members come before all
     * sections.
     */
    public final List<ConferenceItem2> buildDataList() {

        if (alreadyList == null) {
            alreadyList = new ArrayList<>();
        } else {
            alreadyList.clear();
        }

        if (normalSort == null) {
            spokesSort = new MemberSectionItem(getString(R.string.yhc_spokesman), 17);
            applySort = new MemberSectionItem("举手", 18);
            normalSort = new MemberSectionItem("普通参会人", 19);
        } else {
            if (spokesSort != null) {
                spokesSort.getSubItems().clear();
                spokesSort.setExpanded(false);
            }
            if (applySort != null) {
                applySort.getSubItems().clear();
                applySort.setExpanded(false);
            }
            if (normalSort != null) {
                normalSort.setExpanded(false);
                normalSort.getSubItems().clear();
            }
        }

        ArrayList<NetMeetingMember> memberList = ConferenceService.getMembers();
        if (memberList != null) {
            for (NetMeetingMember member : memberList) {
                //这里要过滤多PC多端登录桌面共享项
                if (member == null || "&*PC桌面共享*&".equals(member.getDisplayName())) {
                    // Null entries are skipped as well as the marked desktop-share entries.
                    continue;
                }
                // Same exclusion as the join branch of onMembersUpdated.
                if(!ConferenceService.isOutOfConfType(member.getState())){
                    addMember(member);
                }
            }
        }

        if (spokesSort != null) {
            alreadyList.add(spokesSort);
        }
        if (applySort != null) {
            // Only the raised-hand and ordinary sections are sorted; spokesman members stay in the
            // order ConferenceService.getMembers() gave them.
            Collections.sort(applySort.getSubItems(), new JoinTimeComparator(18));
            alreadyList.add(applySort);
        }
        if (normalSort != null) {
            Collections.sort(normalSort.getSubItems(), new JoinTimeComparator(19));
            alreadyList.add(normalSort);
        }

        return alreadyList;
    }

    /**
     * Orders members by a timestamp string parsed as yyyy-MM-dd HH:mm:ss, earliest first. Type 18
     * compares f() values and every other type compares o() values. A string that fails to parse
     * prints a stack trace and the pair counts as equal, so their order is left to the sort.
     */
    public final class JoinTimeComparator implements Comparator {
        private int type;

        public JoinTimeComparator(int type) {
            this.type = type;
        }

        @Override
        public final int compare(Object o1, Object o2) {
            NetMeetingMember member1 = (NetMeetingMember) o1;
            NetMeetingMember member2 = (NetMeetingMember) o2;
            String date1 = type == 18 ? member1.getActionTime() : member1.getJoinTime();
            String date2 = type == 18 ? member2.getActionTime() : member2.getJoinTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d1 = simpleDateFormat.parse(date1);
                Date d2 = simpleDateFormat.parse(date2);
                return d1.compareTo(d2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }

    }

    /**
     * 刷新元素
     */
    public final void refreshSortItems(MemberSectionItem... items) {
        for (MemberSectionItem item : items) {
            if (item != null) {
                int lastIndexOf = alreadyAdapter.getData().lastIndexOf(item);
                if (lastIndexOf >= 0) {
                    alreadyAdapter.notifyItemChanged(lastIndexOf);
                }
            }
        }
    }

    /**
     * Must be called before anything reaches updateTitle, which dereferences this adapter.
     */
    public final void setViewpagerAdapter(TitledFragmentAdapter viewpagerAdapter) {
        this.viewpagerAdapter = viewpagerAdapter;
    }

    //更新成员状态
    public final synchronized void updateMemberState(String account, ECDeviceType deviceType) {
        if (alreadyAdapter != null && !StringUtils2.isEmpty(account)) {
            int sameAccountVoipCount = 0;
            for (int i = 0, size = alreadyAdapter.getData().size(); i < size; i++) {
                ConferenceItem2 conferenceItem2 = (ConferenceItem2) alreadyAdapter.getData().get(i);
                boolean isGroup = conferenceItem2 instanceof MemberSectionItem;
                if (isGroup) {
                    MemberSectionItem group = (MemberSectionItem) conferenceItem2;
                    // Inside a section, every match is counted, but a member with c() false is
                    // removed and the header redrawn; the break that follows stops the for-each
                    // right after its list was changed and moves on to the next top-level item.
                    for (Object item : group.getSubItems()) {
                        boolean isMember = item instanceof NetMeetingMember;
                        if (isMember) {
                            NetMeetingMember netMeetingMember = (NetMeetingMember) item;
                            if (netMeetingMember.getAccount().equals(account) && netMeetingMember.getDeviceType() == deviceType) {
                                sameAccountVoipCount++;
                                if (!netMeetingMember.isJoined()) {
                                    //没有该成员
                                    ((MemberSectionItem) conferenceItem2).removeSubItem((NetMeetingMember) item);
                                    refreshSortItems((MemberSectionItem) conferenceItem2);
                                    break;
                                }
                            }

                        }
                    }
                } else {
                    NetMeetingMember member = null;
                    if (conferenceItem2 instanceof NetMeetingMember) {
                        member = (NetMeetingMember) conferenceItem2;
                    }
                    // A loose match either removes its row when c() is false or re-binds its
                    // visible views; both end the whole scan.
                    if (member != null && member.getAccount().equals(account) && member.getDeviceType() == deviceType) {

                        sameAccountVoipCount++;
                        if (!member.isJoined()) {
                            //没有该成员
                            alreadyAdapter.remove(i);
                            break;
                        }
                        ImageView memberStateIv = (ImageView) alreadyAdapter.getViewByPosition(i, R.id.new_conf_member_mute_status);
                        TextView name = (TextView) alreadyAdapter.getViewByPosition(i, R.id.new_member_name_conf);
                        ImageView importantLabel = (ImageView) alreadyAdapter.getViewByPosition(i, R.id.new_conf_member_spoke_states);
                        ImageView bm = (ImageView) alreadyAdapter.getViewByPosition(i, R.id.conf_member_share_wb);
                        // The views are null when the row is not currently bound, for example when
                        // it is scrolled off screen; then the state is only logged and shown on
                        // the next bind.
                        if (memberStateIv != null && name != null) {
                            ConfMemberAdapter3.bindMemberStatus(memberStateIv, importantLabel, name, member);
                            break;
                        } else {
                            Logger6.logDebugTagged(TAG, "getViewByPosition view. is null");
                            break;
                        }
                    }
                }
            }
            // No match means the member is new to this list. addMember ignores a null or c()-false
            // result, yet the redraw and re-expansion still run.
            if (sameAccountVoipCount == 0) {
                //没有该成员
                addMember(ConferenceService.findMember(account, deviceType));
                alreadyAdapter.notifyDataSetChanged();
                refreshSortExpansion();
            }
            updateTitle();
        } else {
            Logger6.logDebugTagged(TAG, "membersAdapter  or  member is null");
        }
    }

    /**
     * Full rebuild: builds the list, hands it to the adapter, re-expands the open sections and
     * refreshes the title. alreadyAdapter must already exist.
     */
    public final synchronized void resetData() {
        alreadyAdapter.setNewData(buildDataList());
        refreshSortExpansion();
        updateTitle();
    }

    /**
     * Creates the adapter once the view exists and fills it from buildDataList. When
     * mNewUIInterface.isCollapsed() is true, only the raised-hand and ordinary sections are opened and
     * spokesman stays collapsed; otherwise every section is expanded. The click handlers are
     * attached last.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.conf_members_already_recycler);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        alreadyAdapter = new ConfMemberAdapter3(this.getContext(), buildDataList());
        alreadyAdapter.bindToRecyclerView(recyclerView);
        if (mNewUIInterface != null && mNewUIInterface.isCollapsed()) {
            if (applySort != null) applySort.setExpanded(true);
            if (normalSort != null) normalSort.setExpanded(true);
            refreshSortExpansion();
        } else {
            alreadyAdapter.expandAll();//已加入成员列表默认展开
        }
        // The lambda forwards to the static dispatcher with this fragment, so the clicks can reach
        // alreadyAdapter and mNewUIInterface.
        alreadyAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(this, view, position));
        alreadyAdapter.setListener(new OuterHolderListener(this));

    }

    public final void updateTitle() {
        // The count shown on tab 0 is ConferenceService.getOnlineMembers().size(), not the number of rows in this list.
        viewpagerAdapter.setTitle(0, getString(R.string.yhc_already_join_members_conf, ConferenceService.getOnlineMembers().size()));
    }
}
