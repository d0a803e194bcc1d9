/*
 * Shows the conference members who may speak as one collapsible section in a RecyclerView and
 * keeps that section in step with membership events. onActivityCreated builds the data once
 * through buildNoMuteList and binds the adapter. onMembersUpdated then either patches the section
 * for joins, exits and per-member updates, or rebuilds it wholesale for speak-related events.
 * Nearly every path ends in updateNoMuteCount, which rewrites a ViewPager tab title, so
 * setViewpagerAdapter must be called before any event arrives. Clicks on a member row either
 * toggle speaking or open a menu.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议中的可发言成员 Fragment
 */
public class WaitJoinConfFragment extends ConfMembersBase {

    /**
     * Reused across rebuilds: buildNoMuteList clears and refills this same list instead of
     * allocating a new one, and the adapter is given this instance.
     */
    private List<ConferenceItem2> noMuteList;

    /**
     * The single section that holds every speaking member. It is created lazily in buildNoMuteList
     * and kept afterwards, so getParentPosition and lastIndexOf can find it again; addMember needs
     * it to be non-null.
     */
    private MemberSectionItem normalSort;
    private String TAG = WaitJoinConfFragment.class.getSimpleName();

    /**
     * Created in onActivityCreated; onMembersUpdated and refreshExpandedSort use it directly, so
     * events must not reach them before then.
     */
    private ConfMembersAdapter canSpeakerMemberAdapter;
    /**
     * Set from outside through setViewpagerAdapter; updateNoMuteCount writes the tab title through
     * it.
     */
    private TitledFragmentAdapter viewpagerAdapter;

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wait_join_conf;
    }

    @Override
    public final void onMembersUpdated(int event, List<ECAccountInfo> accounts) {
        // A join adds only members that are online, not in a video state and allowed to speak;
        // addMember repeats the online and speak checks before putting them under normalSort.
        if (event == ConfEventCodes.VAR_JOIN) {
            int addSize = 0;
            for (ECAccountInfo member : accounts) {
                NetMeetingMember netMeetingMember = ConferenceService.findMemberByAccount(member);
                Logger6.logDebugTagged(TAG, "ConfEventCodes.VAR_JOIN canSpeaker: " + netMeetingMember.isCanSpeaker());
                if(netMeetingMember.isOnline() && !ConferenceService.isVideoStatus(netMeetingMember.getState()) && netMeetingMember.isCanSpeaker()) {
                    Logger6.logDebugTagged(TAG, "JOIN ADD: " + netMeetingMember.toString());
                    addMember(netMeetingMember);
                    addSize++;
                }
            }
            // The data set and the expanded rows are refreshed only when something was added, but
            // the tab count is updated for every join event.
            if (addSize > 0) {
                canSpeakerMemberAdapter.notifyDataSetChanged();
                refreshExpandedSort();
            }
            updateNoMuteCount();
        } else if (event == ConfEventCodes.VAR_EXIT || event == ConfEventCodes.VAR_REMOVE_MEMBER) {
            // Each leaving account is looked for both among section sub-items and among plain rows
            // of the adapter data.
            List<ConferenceItem2> items = (List) canSpeakerMemberAdapter.getData();
            for (ECAccountInfo member : accounts) {
                search:
                for (int i = 0; i < items.size(); i++) {
                    ConferenceItem2 entity = items.get(i);
                    if (entity instanceof MemberSectionItem) {
                        MemberSectionItem conferenceMember = (MemberSectionItem) entity;
                        List<ConferenceItem2> conferenceItems = (List) conferenceMember.getSubItems();
                        for (ConferenceItem2 conferenceItem : conferenceItems) {
                            if (conferenceItem.equals(member)) {
                                // Jumping to the labelled loop right after the remove ends the
                                // for-each over the list that was just changed, which would
                                // otherwise throw ConcurrentModificationException, and goes on to
                                // the next adapter item for the same account.
                                conferenceMember.getSubItems().remove(conferenceItem);
                                notifyItemsChanged(conferenceMember);
                                continue search;
                            }
                        }
                    } else {
                        if (entity.equals(member)) {
                            // Removing row i shifts the later indices, so the search for this
                            // account ends here and the next account starts again from index 0.
                            canSpeakerMemberAdapter.remove(i);
                            break search;
                        }
                    }
                }
            }
            updateNoMuteCount();
        } else if (event == ConfEventCodes.VAR_REJECT_INVITE || event == ConfEventCodes.VAR_MEDIA_JOIN) {
            // Rejected invites and media joins, like user info updates below, are applied member
            // by member through updateMemberSpeakState, which also updates the tab count.
            for (ECAccountInfo member : accounts) {
                updateMemberSpeakState(member);
            }
        } else if (event == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            for (ECAccountInfo member : accounts) {
                Logger6.logDebugTagged(TAG, "ConfEventCodes.VAR_SPEAK_OPT :" + event);
                updateMemberSpeakState(member);
            }
        } else if (event == 80 || event == ConfEventCodes.VAR_SPEAK_OPT
                || event == 18673
                || event == 18672
                || event == 18674) {
            // For the listed speak-related event codes the whole section is rebuilt from
            // ConferenceService; the lock on the fragment keeps two such rebuilds from
            // interleaving over the shared noMuteList and normalSort.
            synchronized (this) {
                boolean wasExpanded = normalSort != null && normalSort.isExpanded();
                canSpeakerMemberAdapter.setNewData(buildNoMuteList());
                if (wasExpanded) {
                    canSpeakerMemberAdapter.expandAll();
                }
                refreshExpandedSort();
                updateNoMuteCount();
            }
        }
    }

    /**
     * 添加成员
     */
    public final void addMember(NetMeetingMember user) {
        Logger6.logDebugTagged(TAG, "addItemForList:" + user.toString());
        // Offline members and members who may not speak are dropped silently, so callers may pass
        // any member; accepted ones get state 19 before being appended to normalSort.
        if (user.isOnline() && user.isCanSpeaker()) {
            Logger6.logDebugTagged(TAG, "memberUser.canSpeaker：" + user.toString());
            user.setState(19);
            normalSort.addSubItem(user);
        }
    }

    /**
     * Collapsing and re-expanding the section at its current position makes the adapter redraw its
     * child rows from the updated sub-item list. A section that is collapsed or not yet built is
     * left alone.
     */
    public final void refreshExpandedSort() {
        if (normalSort != null && normalSort.isExpanded()) {
            canSpeakerMemberAdapter.collapse(canSpeakerMemberAdapter.getParentPosition(normalSort));
            canSpeakerMemberAdapter.expand(canSpeakerMemberAdapter.getParentPosition(normalSort));
        }
    }

    /**
     * Refills the data from ConferenceService.getMemberList: the section is emptied and marked
     * collapsed, eligible members are re-added through addMember, and the section becomes the only
     * top-level item. When the service returns null, the list comes back empty with no section.
     */
    public final List<ConferenceItem2> buildNoMuteList() {
        if (noMuteList == null) {
            noMuteList = new ArrayList<ConferenceItem2>();
        } else {
            noMuteList.clear();
        }

        if (normalSort == null) {
            normalSort = new MemberSectionItem(getResources().getString(R.string.ytx_conf_ordinary_participants), 19);
        }

        if (normalSort != null) {
            normalSort.getSubItems().clear();
            normalSort.setExpanded(false);
        }

        ArrayList<NetMeetingMember> members = ConferenceService.getMembers();
        if (members != null) {
            Logger6.logDebugTagged(TAG, "noMute" + members.size());
            for (NetMeetingMember member : members) {
                // Skips null entries, the member whose name equals the fixed marker string, and
                // members whose state counts as video status.
                if (member != null
                        && !"&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getName())
                        && !ConferenceService.isVideoStatus(member.getState())) {
                    addMember(member);
                }
            }

            if (normalSort != null) {
                noMuteList.add(normalSort);
            }
        }

        return noMuteList;
    }

    /**
     * Redraws the header row of each given section. lastIndexOf matches by equals; a null argument
     * or a section absent from the adapter data (index -1) is skipped.
     */
    public final void notifyItemsChanged(MemberSectionItem... entitys) {
        for (MemberSectionItem sort : entitys) {
            if (sort != null) {
                int pos = canSpeakerMemberAdapter.getData().lastIndexOf(sort);
                if (pos >= 0) {
                    canSpeakerMemberAdapter.notifyItemChanged(pos);
                }
            }
        }
    }

    public final void setViewpagerAdapter(final TitledFragmentAdapter viewpagerAdapter) {
        this.viewpagerAdapter = viewpagerAdapter;
    }


    /**
     * Static handler for child-view clicks. Only member rows react, and only while the host
     * activity reference is set; the clicked view's id picks between the mute icon and the more
     * button.
     */
    public static void handleMemberClick(final WaitJoinConfFragment fragment, View view, int position) {
        final int id = view.getId();
        final ConferenceItem2 entity = (ConferenceItem2) fragment.canSpeakerMemberAdapter.getData().get(position);
        if (entity instanceof NetMeetingMember) {
            final ConfNewMembersActivity context = fragment.mNewUIInterface;
            if (context != null) {

                NetMeetingMember member = (NetMeetingMember) entity;
                if (id == R.id.conf_member_mute_status) {
                    final boolean canSpeaker = member.isCanSpeaker();
                    // When the self member equals this row's account info, the click on the mute
                    // icon does nothing.
                    if (ConferenceService.getSelfMember() != null && ConferenceService.getSelfMember().equals(member.getMember())) {
                        ConferenceManager.getInstance().getClass();
                        return;
                    }

                    // A self row is also recognised by an exact match on the account. On that
                    // path the current speak state is flipped unless the state is 111; every other
                    // member goes to controlMemberSpeak with its current speak state.
                    if (ConferenceService.getSelfMember()!= null && ConferenceService.getSelfMember().getAccount().equals(member.getAccount())) {
                        if (member.getState() != 111) {
                            boolean bc = !canSpeaker;
                            ConferenceService.setSpeakState(bc, null);
                        }
                    } else {
                        ConferenceService.controlMemberSpeak(member, canSpeaker);
                    }

                } else if (id == R.id.conf_member_more) {
                    // The more button opens a menu for this member, with the auth handler and the
                    // edit listener both bound to the clicked member and the host activity.
                    final MenuHelper menuHelper = new MenuHelper(context);
                    menuHelper.setMenuCreator(new TaskCallbacks(4, context, member));
                    menuHelper.setMenuActionListener((item, itemPosition) -> ConfNewMembersActivity.handleMemberMenuItem(context, member, item, itemPosition));
                    menuHelper.show();
                }
            }
        }
    }

    /**
     * The count comes from ConferenceService.getPublishingMembers, not from the rows of this
     * fragment, and it always goes into title slot 1.
     */
    public final void updateNoMuteCount() {
        viewpagerAdapter.setTitle(1, getString(R.string.yhc_no_mute_members_conf, ConferenceService.getPublishingMembers().size()));
    }

    /**
     * 更新成员的发言状态
     */
    public final void updateMemberSpeakState(ECAccountInfo account) {
        // Before onActivityCreated the adapter is still null, so the update is skipped and only
        // logged.
        if (canSpeakerMemberAdapter == null || account == null) {
            Logger6.logDebugTagged(TAG, "membersAdapter  or  account is null");
            return;
        }
        // num counts the rows that match the account; if it stays 0, the member is treated as new
        // to this list.
        int num = 0;
        for (int i = 0; i < canSpeakerMemberAdapter.getData().size(); i++) {
            ConferenceItem2 conferenceItem2 = (ConferenceItem2) canSpeakerMemberAdapter.getData().get(i);
            if (conferenceItem2 instanceof MemberSectionItem) {
                Logger6.logDebugTagged(TAG, "entity instanceof ConfMemberSort");
                MemberSectionItem sort = (MemberSectionItem) conferenceItem2;
                for (ConferenceItem2 canSpeakEntity : sort.getSubItems()) {
                    if (canSpeakEntity instanceof NetMeetingMember) {
                        NetMeetingMember netMeetingMember = (NetMeetingMember) canSpeakEntity;
                        if (netMeetingMember.equals(account)) {
                            Logger6.logDebugTagged(TAG, "entity instanceof ConfMemberSort");
                            num++;
                            // A matching sub-item that went offline is removed. The break leaves
                            // the for-each at once, so the changed sub-item list is not iterated
                            // further.
                            if (!netMeetingMember.isOnline()) {
                                sort.removeSubItem(netMeetingMember);
                                notifyItemsChanged(sort);
                                break;
                            }
                        }
                    }
                }
            } else {
                NetMeetingMember netMeetingMember = null;
                if (conferenceItem2 instanceof NetMeetingMember) {
                    netMeetingMember = (NetMeetingMember) conferenceItem2;
                }
                if (netMeetingMember != null) {
                    Logger6.logDebugTagged(TAG, "netMeetingMember: " + netMeetingMember.toString());
                    if (netMeetingMember.equals(account)) {
                        Logger6.logDebugTagged(TAG, "netMeetingMember.equals(member)");
                        num++;
                        // A matching plain row that is still online and may speak has its visible
                        // name and mute icon refreshed in place; otherwise row i is removed.
                        // Either way, the break below ends the scan of the adapter data.
                        if (netMeetingMember.isOnline() && netMeetingMember.isCanSpeaker()) {
                            ImageView view = (ImageView) canSpeakerMemberAdapter.getViewByPosition(i, R.id.conf_member_mute_status);
                            TextView textView = (TextView) canSpeakerMemberAdapter.getViewByPosition(i, R.id.member_name_conf);
                            // When either view lookup returns null, nothing is redrawn and only a
                            // log line is written.
                            if (view != null && textView != null) {
                                String mName = netMeetingMember.getName();
                                canSpeakerMemberAdapter.getClass();
                                textView.setText(mName);

                                // 设置是否禁言
                                view.setImageResource(netMeetingMember.isCanSpeaker() ? R.drawable.yh_member_new_open_speak : R.drawable.yh_member_new_close_speak);
                            } else {
                                Logger6.logDebugTagged(TAG, "getViewByPosition view. is null");
                            }
                        } else{
                            canSpeakerMemberAdapter.remove(i);
                        }
                        break;
                    }
                }
            }
        }

        LogHelper.logValue(num, "j: ", TAG);
        // Example: an account that just got speaking rights matches no row, so num is 0. It is
        // fetched from ConferenceService and offered to addMember, which adds it only if it is
        // online and may speak, and then the rows are refreshed.
        if (num == 0) {
            NetMeetingMember netMeetingMember = ConferenceService.findMemberByAccount(account);
            Logger6.logDebugTagged(TAG, "开启静音成员：" + netMeetingMember.toString());
            addMember(netMeetingMember);
            canSpeakerMemberAdapter.notifyDataSetChanged();
            refreshExpandedSort();
        }
        updateNoMuteCount();
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.conf_members_wait_recycler);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // buildNoMuteList also creates normalSort here, which addMember and refreshExpandedSort
        // rely on later.
        canSpeakerMemberAdapter = new ConfMembersAdapter(getContext(), buildNoMuteList());

        canSpeakerMemberAdapter.bindToRecyclerView(recyclerView);
        // buildNoMuteList leaves the section collapsed; expandAll after binding opens it, so
        // members are visible from the start.
        canSpeakerMemberAdapter.expandAll();


        // Child clicks are routed to the static handleMemberClick together with this fragment, so
        // the handler can reach the adapter and the host activity.
        canSpeakerMemberAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> handleMemberClick(WaitJoinConfFragment.this, view, position));
    }

}
