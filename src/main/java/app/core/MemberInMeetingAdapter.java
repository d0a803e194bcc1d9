/*
 * Feeds a paged RecyclerView of meeting members: memberList is cut into pages of up to nine, and
 * each adapter position is one page drawn by a holder with four, three or nine
 * MemberInMeetingItemView slots. When any member has video open, or a screen share is active,
 * refreshMemberList puts an extra entry at index 0 and sets isCreatorMode. That entry is either a
 * second reference to an ongoing member or a cloned share member with a marker nickname. Page 0
 * then becomes a full view plus a small speaker view, and the other pages start at list index 1.
 * The public mutators change memberList and the share and speaker fields, then rebuild through
 * refreshMemberList or notifyDataSetChanged, while cacheMap records which view shows which member.
 * Clicks pass through onItemClick, which tells double from single clicks by timing and defers
 * single clicks to the static callback through SingleClickHandler on the main looper.
 */
package app.core;

import android.text.TextUtils;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 多人会议，人员列表适配器
 */
public final class MemberInMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so that SingleClickHandler, which holds no adapter reference, can reach it through
     * getCallback. Every constructor call overwrites it, so all instances use the callback of the
     * adapter built last.
     */
    private static MeetingClickCallback mCallback;
    /**
     * Members per page. The page count in getItemCount and the start and end indexes in
     * onBindViewHolder both depend on this value.
     */
    private static final int PAGE_ITEM_COUNT = 9;
    /**
     * View types that differ from 0, the default type returned by RecyclerView.Adapter.
     * onCreateViewHolder maps PAGE_ITEM_0 to the video page, PAGE_ITEM_3 to a three-slot page and
     * PAGE_ITEM_4 to a four-slot page, and it maps the default type to the nine-slot page.
     */
    private static final int PAGE_ITEM_0 = 0x00020000;
    private static final int PAGE_ITEM_3 = 0x00020003;
    private static final int PAGE_ITEM_4 = 0x00020004;
    private static final String TAG = "MemberInMeetingAdapter";
    /**
     * 最后一页有几条数据
     */
    private int lastPageItemCount;
    /**
     * 第一条是否为全屏显示的成员
     */
    private boolean isCreatorMode;
    /**
     * 是否是视频模式 （默认都是音频模式）
     */
    private boolean isVideo;
    private final LayoutInflater mInflater;
    /**
     * 单击事件Handler
     */
    private final Handler handler;
    /**
     * 成员列表
     */
    private final List<NetMeetingMember> memberList;

    /**
     * 已绑定的成员控件
     */
    private final ArrayMap<MemberInMeetingItemView, NetMeetingMember> cacheMap;

    /**
     * Member shown in the small view of the video page. setMemberList and removeData fall back to
     * ConferenceService.getSelfMember for it, and onBindViewHolder overwrites it whenever the list
     * holds exactly three entries.
     */
    private NetMeetingMember speakingMember;
    /**
     * Set when the speaker changes outside a full refresh. updateData reads it to choose a full
     * refreshMemberList over rebinding cached views, then clears it.
     */
    private boolean isSpeakingMemberChanged;
    /**
     * Passed unchanged to every updateItemLayout call made by setItemParams.
     */
    private final int topBarHeight = 75;
    /**
     * PC 共享状态下，第一个是屏幕共享值
     */
    private NetMeetingMember screenShareMember;
    /**
     * 不为空说明有屏幕共享
     */
    private String shareAccountId;
    /**
     * Time of the last click counted by onItemClick. It is set to 0 after a double click, so the
     * click after a double click is measured against 0 and always counts as single.
     */
    private long curTime;
    /**
     * A second click less than 300 ms after the first is a double click. The single-click message
     * waits 310 ms, just past that window, so a second click can still cancel it with
     * removeMessages before it fires.
     */
    private static final long DOUBLE_CLICK = 300;
    private static final long SINGLE_CLICK = 310;
    private static final int MSG_SINGLE_CLICK = 1;

    public MemberInMeetingAdapter(FragmentActivity activity, MeetingClickCallback callback) {
        mCallback = callback;
        mInflater = LayoutInflater.from(activity);
        // Built on the main looper, so deferred single clicks and the delayed clears in reset and
        // removeData run on the UI thread, where notifyDataSetChanged is called.
        handler = new SingleClickHandler(Looper.getMainLooper());
        memberList = new ArrayList<>();
        cacheMap = new ArrayMap<>();
    }

    /**
     * 处理列表项的单击与双击
     */
    public static void onItemClick(MemberInMeetingAdapter adapter, final int position, final NetMeetingMember member) {
        Logger6.logDebugTagged("MemberInMeetingAdapter", "setItemViewClickListener: " + position);
        // Example: a click at 1000 ms stores 1000, and a second click at 1200 ms gives 200 < 300,
        // a double click. The first click after construction is measured against 0, so it is
        // always single.
        long lastClickTime = adapter.curTime;
        adapter.curTime = System.currentTimeMillis();
        if (adapter.curTime - lastClickTime < DOUBLE_CLICK) {
            //双击
            adapter.curTime = 0;
            // Removes the single-click message that the first click scheduled, so a double click
            // never also fires onSingleClick.
            adapter.handler.removeMessages(MSG_SINGLE_CLICK);
            Logger6.logDebugTagged(TAG, "handleClickListener: " + position + "-" + member.isVideoOpen());
            // Nothing is promoted when the click hits position 0, which is already the full view,
            // or a member without video; in those cases the double click only cancels the pending
            // single click. Otherwise index 0, the head entry from refreshMemberList, is
            // overwritten with the clicked member, whose own entry stays where it is.
            if (position != 0 && member.isVideoOpen()) {
                //如果当前位置不是第一个，且开启了视频
                adapter.memberList.set(0, member);
                //屏幕共享中双击其他成员时
                if (!TextUtils.isEmpty(adapter.shareAccountId) && !member.getAccountId().equals(adapter.shareAccountId)) {
                    //更新当前的说话人
                    adapter.speakingMember = adapter.screenShareMember;
                    // Set during a share when someone other than the sharer is promoted, so the
                    // share clone moves to the small view as the speaker.
                    adapter.isSpeakingMemberChanged = true;
                }

                // Cleared before the full rebind so updateData cannot rebind views that are about
                // to show other members; bindMemberView refills it.
                adapter.cacheMap.clear();
                adapter.notifyDataSetChanged();

                if (mCallback != null) {
                    // Always reports index 0, the full-view slot, not the clicked position.
                    mCallback.onDoubleClick(0);
                }
            }
        } else {
            //单击
            if (position == 0 && "&*PC桌面共享*&".equals(member.getNickName())) {
                // The marker entry arrives here with position 0 from the small view of the video
                // page, which binds speakingMember at adapter position 0. If a double click has
                // replaced the head with someone other than the sharer, the share clone goes back
                // to index 0 and the speaker resets to the local member.
                if (!adapter.memberList.get(0).getAccountId().equals(adapter.shareAccountId)) {
                    //首位不是共享画面时，恢复共享画面
                    adapter.memberList.set(0, adapter.screenShareMember);
                    //修改说话人
                    adapter.speakingMember = ConferenceService.getSelfMember();
                    adapter.isSpeakingMemberChanged = true;

                    adapter.cacheMap.clear();
                    adapter.notifyDataSetChanged();
                    // Returns without scheduling the single-click message, so restoring the share
                    // is not also reported as a single click.
                    return;
                }
            }

            // Deferred so that a second click within DOUBLE_CLICK can remove it. If no second
            // click comes, SingleClickHandler calls onSingleClick after 310 ms.
            adapter.handler.sendEmptyMessageDelayed(MSG_SINGLE_CLICK, SINGLE_CLICK);
        }
    }

    public static MeetingClickCallback getCallback() {
        return mCallback;
    }

    /**
     * 添加一个成员
     */
    public void addData(NetMeetingMember member) {
        // Null members are ignored.
        if (member == null) {
            return;
        }

        Logger6.logDebugTagged("MemberInMeetingAdapter", "addData: " + member.getAccountId());
        memberList.add(member);
        // A full refresh, which inserts the head entry if this member is the first one with video
        // open.
        refreshMemberList();
    }

    /**
     * 隐藏共享成员
     */
    public void hidePCShare(String accountId) {
        // Acts only for the account that is currently sharing; an empty id or any other id returns
        // at once.
        if (TextUtils.isEmpty(accountId) || !accountId.equals(shareAccountId)) {
            return;
        }
        Logger6.logDebugTagged("MemberInMeetingAdapter", "hidePCShare: " + accountId);

        // Removes the first entry that has both the sharer's account and the marker nickname, that
        // is the clone, and leaves the sharer's own entry. The loop breaks right after removing,
        // so the cached size is never used on the shortened list.
        for (int i = 0, list = memberList.size(); i < list; i++) {
            if (accountId.equals(memberList.get(i).getAccountId())
                    && "&*PC桌面共享*&".equals(memberList.get(i).getNickName())) {
                memberList.remove(i);
                screenShareMember = null;
                break;
            }
        }

        // If a double click put another member in place of the clone at index 0, that head entry
        // is removed here instead.
        if (screenShareMember != null && isCreatorMode) {
            memberList.remove(0);
            screenShareMember = null;
        }

        // Clearing the share fields and isCreatorMode lets refreshMemberList pick a new head entry
        // from video state alone, or drop the video layout if nobody has video open.
        shareAccountId = null;
        ConferenceService.getInstance().shareNickName = null;
        isCreatorMode = false;

        // Every bound view releases its surface before the rebind, because the rebind may give
        // those views to other members.
        for (Map.Entry<MemberInMeetingItemView, NetMeetingMember> itemViewNetMeetingMemberEntry : cacheMap.entrySet()) {
            itemViewNetMeetingMemberEntry.getKey().releaseSurface();
        }

        refreshMemberList();
    }

    public void reset() {
        // The list is emptied and RecyclerView is notified at once; the rebind is repeated 300 ms
        // later through the main-thread handler.
        memberList.clear();
        speakingMember = null;
        isCreatorMode = false;
        notifyDataSetChanged();

        // Uses the same 300 ms delay as removeData. cacheMap is cleared inside the delayed task,
        // just before the rebind that refills it.
        handler.postDelayed(() -> {
            cacheMap.clear();
            notifyDataSetChanged();
        }, 300);
    }

    public void setItemParams(MemberInMeetingItemView memberInMeetingItemView, int columnSpan) {
        // The column span is 2 for the four-slot page and 3 for the three-slot and nine-slot
        // pages. The layout also receives isVideo, topBarHeight and the current speakingMember.
        memberInMeetingItemView.updateItemLayout(isVideo, columnSpan, topBarHeight, speakingMember);
    }

    public void setSpeakingMember(NetMeetingMember member) {
        if (member != null) {
            Logger6.logDebugTagged("MemberInMeetingAdapter", "setSpeakingMember: " + member.getAccountId());
            NetMeetingMember netMeetingMember = speakingMember;
            // While the current speaker is the sharer, new speakers are ignored, so the share
            // clone stays in the small view.
            if (netMeetingMember != null && netMeetingMember.getAccountId().equals(shareAccountId)) {
                return;
            }

            // A member with the same account as the current speaker is not a change. A null member
            // takes the else branch below.
            if (speakingMember == null || !member.getAccountId().equals(speakingMember.getAccountId())) {
                speakingMember = member;
                isSpeakingMemberChanged = true;
            }
        } else {
            // A null member reports no change.
            isSpeakingMemberChanged = false;
        }
    }

    /**
     * 是否是视频模式
     */
    public boolean isVideo() {
        return isVideo;
    }

    /**
     * 移除一个成员
     */
    public void removeData(NetMeetingMember member) {
        if (member == null) {
            return;
        }

        Logger6.logDebugTagged("MemberInMeetingAdapter", "remove: " + member.getAccountId());
        //移除的是首位成员
        if (member.getAccountId().equals(memberList.get(0).getAccountId())) {
            // The removed account holds the full view, so isCreatorMode is cleared. The removal
            // loop below also takes out the head entry, and the delayed refresh can insert a new
            // one.
            isCreatorMode = false;
        }

        //移除当前说话人
        if (speakingMember != null && member.getAccountId().equals(speakingMember.getAccountId())) {
            // The small view falls back to the local member when its speaker leaves.
            speakingMember = ConferenceService.getSelfMember();
        }

        //移除员工
        Iterator<NetMeetingMember> iterator = memberList.iterator();
        // Removes every entry with this account, through the iterator so that removal during the
        // walk is allowed. That covers the member's own entry and any head entry or share clone
        // with the same account.
        while (iterator.hasNext()) {
            if (member.getAccountId().equals(iterator.next().getAccountId())) {
                iterator.remove();
            }
        }

        // If the removed member was sharing, all share state is dropped as well; its clone was
        // already removed by the loop above.
        if (!TextUtils.isEmpty(shareAccountId)) {
            if (member.getAccountId().equals(shareAccountId)) {
                screenShareMember = null;
                shareAccountId = null;

                ConferenceService.getInstance().shareNickName = null;
            }
        }

        notifyDataSetChanged();
        // The full refresh is deferred by 300 ms on the main thread, like reset. cacheMap is
        // cleared inside the task even though refreshMemberList clears it again.
        handler.postDelayed(() -> {
            cacheMap.clear();
            refreshMemberList();
        }, 300);
    }

    public void setMemberList(List<NetMeetingMember> memberList) {
        Logger6.logDebugTagged("MemberInMeetingAdapter", "setMemberList: " + memberList.size());
        // Appends rather than replaces, so any entries already in the list stay.
        this.memberList.addAll(memberList);
        if (speakingMember == null) {
            // Only fills a missing speaker; an existing speaker is kept.
            speakingMember = ConferenceService.getSelfMember();
        }
        refreshMemberList();
    }

    public List<NetMeetingMember> getData() {
        // Returns the live list, head entry included, not a copy. Changes made through it do not
        // trigger refreshMemberList.
        return memberList;
    }

    /**
     * 更新成员数据
     */
    public void updateData(NetMeetingMember member, boolean updateCacheList) {
        if (member == null) {
            return;
        }

        Logger6.logDebugTagged("MemberInMeetingAdapter", "updateData: " + member.getAccountId() + ", " + updateCacheList);
        //更新成员
        for (int i = 0, list = memberList.size(); i < list; i++) {
            if (member.getAccountId().equals(memberList.get(i).getAccountId())) {
                if (!"&*PC桌面共享*&".equals(memberList.get(i).getNickName())) {
                    //非共享后的员工，则进行更新
                    memberList.set(i, member);
                }
            }
        }

        // With updateCacheList, the views are patched in place instead of rebuilding the pages.
        // The exception is a pending speaker change, which needs a full refresh so the small view
        // shows the new speaker.
        if (updateCacheList) {
            //更新
            if (isSpeakingMemberChanged) {
                isSpeakingMemberChanged = false;
                refreshMemberList();
                return;
            }

            // Rebinds only the views that cacheMap records as showing this account, with the
            // current share nickname, and sends RecyclerView no notification.
            for (Map.Entry<MemberInMeetingItemView, NetMeetingMember> itemViewNetMeetingMemberEntry : cacheMap.entrySet()) {
                if (itemViewNetMeetingMemberEntry.getValue().getAccountId().equals(member.getAccountId())) {
                    itemViewNetMeetingMemberEntry.getKey().bindMember(member, ConferenceService.getInstance().shareNickName);
                }
            }
            return;
        }

        // Without updateCacheList the whole layout is recomputed, and any pending speaker change
        // is treated as handled.
        isSpeakingMemberChanged = false;
        refreshMemberList();
    }

    /**
     * 刷新人员列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshMemberList() {
        // Cleared because notifyDataSetChanged rebinds every visible page, and bindMemberView
        // records the new bindings.
        cacheMap.clear();

        // The first member with video open, or any member while a share is active, switches on the
        // video layout. The method returns right after handling that member, so inserting into
        // memberList inside this loop never moves the for-each iterator again.
        for (NetMeetingMember member : memberList) {
            //有人开启了视频或有屏幕共享
            if (member.isVideoOpen() || !TextUtils.isEmpty(shareAccountId)) {
                isVideo = true;

                //首位还没有全屏显示的成员时添加
                if (!isCreatorMode) {
                    // The head entry is added only once. Later refreshes keep it until
                    // showPCShare, hidePCShare, removeData, a full reset or the no-video branch
                    // below clears isCreatorMode.
                    isCreatorMode = true;
                    if (!TextUtils.isEmpty(shareAccountId)) {
                        for (int i = 0; i < memberList.size(); i++) {
                            if (shareAccountId.equals(memberList.get(i).getAccountId())) {
                                try {
                                    // A clone is inserted so the sharer keeps a normal entry too.
                                    // The real nickname is saved to shareNickName before the clone
                                    // is renamed to the marker and marked as video open, and
                                    // bindMemberView passes that saved name to every view.
                                    screenShareMember = memberList.get(i).clone();
                                    //修改属性
                                    ConferenceService.getInstance().shareNickName = screenShareMember.getNickName();
                                    screenShareMember.setNickName("&*PC桌面共享*&");
                                    screenShareMember.setVideoOpen(true);
                                    memberList.add(0, screenShareMember);
                                } catch (Exception e) {
                                    // If cloning throws, only a log line is written, and no clone
                                    // is inserted.
                                    Logger6.e(TAG, "clone error: " + e);
                                }
                                break;
                            }
                        }
                    } else {
                        // Without a share, the first member for which
                        // ConferenceService.isOngoingState accepts the state is added again at
                        // index 0, so the head is a second reference to that same object.
                        for (int i = 0; i < memberList.size(); i++) {
                            if (ConferenceService.isOngoingState(memberList.get(i).getState())) {
                                memberList.add(0, memberList.get(i));
                                break;
                            }
                        }
                    }
                }
                //刷新界面
                notifyDataSetChanged();
                return;
            }
        }
        // No member has video and no share is active, so the audio layout is used.
        isVideo = false;
        //不是视频会议，用不到这个了
        if (isCreatorMode) {
            isCreatorMode = false;
            // Removes index 0, the entry this method inserted earlier, so the audio pages do not
            // show that member twice.
            memberList.remove(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the head entry and fewer than four entries, only the video page exists. This path
        // returns before lastPageItemCount is updated.
        if (isCreatorMode && memberList.size() < 4) {
            return 1;
        }
        //全屏显示的首位成员单独占一页
        int count = isCreatorMode ? memberList.size() - 1 : memberList.size();
        // Example: in the video layout, 12 entries give a count of 11, floor(11/9) = 1 full page
        // and lastPageItemCount = 2, so 2 member pages plus the video page make 3. In the audio
        // layout, 9 entries give 1 page with lastPageItemCount = 0.
        int pageCount = (int) Math.floor(count / (double) PAGE_ITEM_COUNT);
        // Stored as a side effect. getItemViewType and the last-page trimming in onBindViewHolder
        // read this value, so they depend on getItemCount having run on the current list.
        lastPageItemCount = count % PAGE_ITEM_COUNT;
        if (lastPageItemCount > 0) {
            pageCount++;
        }
        return isCreatorMode ? pageCount + 1 : pageCount;
    }

    @Override
    public int getItemViewType(int position) {
        // In the video layout, position 0 is always the page with the full view and the small
        // view.
        if (isCreatorMode && position == 0) {
            return PAGE_ITEM_0;
        }

        // Only the last page can use a smaller holder. Three members get the three-slot page in
        // audio mode and the four-slot page in video mode, and four members always get the
        // four-slot page.
        if (position == getItemCount() - 1) {
            if (lastPageItemCount == 3) {
                if (!isVideo) {
                    return PAGE_ITEM_3;
                } else {
                    return PAGE_ITEM_4;
                }
            } else if (lastPageItemCount == 4) {
                return PAGE_ITEM_4;
            }
        }
        // Every other page gets the default type 0 and so the nine-slot page. That includes a full
        // last page, where lastPageItemCount is 0.
        return super.getItemViewType(position);
    }

    /**
     * Holds the full view, which always shows memberList entry 0, and the small view, which shows
     * speakingMember.
     */
    public static final class VideoModeHolder extends RecyclerView.ViewHolder {

        private final MemberInMeetingItemView mConfMemberFull;
        private final MemberInMeetingItemView mConfMemberSmall;

        public VideoModeHolder(View itemView) {
            super(itemView);

            mConfMemberFull = itemView.findViewById(R.id.conf_member_full);
            mConfMemberSmall = itemView.findViewById(R.id.conf_member_small);
        }

        public static MemberInMeetingItemView getMemberFull(VideoModeHolder holder) {
            return holder.mConfMemberFull;
        }

        public static MemberInMeetingItemView getMemberSmall(VideoModeHolder holder) {
            return holder.mConfMemberSmall;
        }
    }


    /**
     * 四列显示成员的 Holder
     */
    public static final class FourMemberHolder extends RecyclerView.ViewHolder {

        private final MemberInMeetingItemView mConfMember1;
        private final MemberInMeetingItemView mConfMember2;
        private final MemberInMeetingItemView mConfMember3;
        private final MemberInMeetingItemView mConfMember4;
        /**
         * Row containers for the 2x2 grid. Views 1 and 2 sit in the first row and views 3 and 4 in
         * the second, which is the order the visibility steps in onBindViewHolder follow.
         */
        private final LinearLayout mConfMemberParent1;
        private final LinearLayout mConfMemberParent2;

        public FourMemberHolder(View itemView) {
            super(itemView);

            mConfMember1 = itemView.findViewById(R.id.conf_member1);
            mConfMember2 = itemView.findViewById(R.id.conf_member2);
            mConfMember3 = itemView.findViewById(R.id.conf_member3);
            mConfMember4 = itemView.findViewById(R.id.conf_member4);

            mConfMemberParent1 = itemView.findViewById(R.id.conf_member_parent1);
            mConfMemberParent2 = itemView.findViewById(R.id.conf_member_parent2);
        }

        public static MemberInMeetingItemView getMember1(FourMemberHolder holder) {
            return holder.mConfMember1;
        }

        public static MemberInMeetingItemView getMember2(FourMemberHolder holder) {
            return holder.mConfMember2;
        }

        public static MemberInMeetingItemView getMember3(FourMemberHolder holder) {
            return holder.mConfMember3;
        }

        public static MemberInMeetingItemView getMember4(FourMemberHolder holder) {
            return holder.mConfMember4;
        }

        public static LinearLayout getParent1(FourMemberHolder holder) {
            return holder.mConfMemberParent1;
        }

        public static LinearLayout getParent2(FourMemberHolder holder) {
            return holder.mConfMemberParent2;
        }
    }


    /**
     * 三列显示成员的 Holder
     */
    public static final class ThreeMemberHolder extends RecyclerView.ViewHolder {

        private final MemberInMeetingItemView mConfMember1;
        private final MemberInMeetingItemView mConfMember2;
        private final MemberInMeetingItemView mConfMember3;
        /**
         * A single row holding the three member views, made visible again whenever any slot is
         * bound.
         */
        private final LinearLayout mConfMemberParent1;

        public ThreeMemberHolder(View itemView) {
            super(itemView);

            mConfMember1 = itemView.findViewById(R.id.conf_member1);
            mConfMember2 = itemView.findViewById(R.id.conf_member2);
            mConfMember3 = itemView.findViewById(R.id.conf_member3);
            mConfMemberParent1 = itemView.findViewById(R.id.conf_member_parent1);
        }

        public static MemberInMeetingItemView getMember1(ThreeMemberHolder holder) {
            return holder.mConfMember1;
        }

        public static MemberInMeetingItemView getMember2(ThreeMemberHolder holder) {
            return holder.mConfMember2;
        }

        public static MemberInMeetingItemView getMember3(ThreeMemberHolder holder) {
            return holder.mConfMember3;
        }

        public static LinearLayout getParent1(ThreeMemberHolder holder) {
            return holder.mConfMemberParent1;
        }
    }

    public static final class OtherMemberHolder extends RecyclerView.ViewHolder {

        private final MemberInMeetingItemView mConfMember1;
        private final MemberInMeetingItemView mConfMember2;
        private final MemberInMeetingItemView mConfMember3;
        private final MemberInMeetingItemView mConfMember4;
        private final MemberInMeetingItemView mConfMember5;
        private final MemberInMeetingItemView mConfMember6;
        private final MemberInMeetingItemView mConfMember7;
        private final MemberInMeetingItemView mConfMember8;
        private final MemberInMeetingItemView mConfMember9;

        /**
         * Three rows of three: views 1 to 3 in row 1, 4 to 6 in row 2 and 7 to 9 in row 3. The
         * show and hide steps in onBindViewHolder follow this order.
         */
        private final LinearLayout mConfMemberParent1;
        private final LinearLayout mConfMemberParent2;
        private final LinearLayout mConfMemberParent3;


        public OtherMemberHolder(View itemView) {
            super(itemView);

            mConfMember1 = itemView.findViewById(R.id.conf_member1);
            mConfMember2 = itemView.findViewById(R.id.conf_member2);
            mConfMember3 = itemView.findViewById(R.id.conf_member3);
            mConfMember4 = itemView.findViewById(R.id.conf_member4);
            mConfMember5 = itemView.findViewById(R.id.conf_member5);
            mConfMember6 = itemView.findViewById(R.id.conf_member6);
            mConfMember7 = itemView.findViewById(R.id.conf_member7);
            mConfMember8 = itemView.findViewById(R.id.conf_member8);
            mConfMember9 = itemView.findViewById(R.id.conf_member9);

            mConfMemberParent1 = itemView.findViewById(R.id.conf_member_parent1);
            mConfMemberParent2 = itemView.findViewById(R.id.conf_member_parent2);
            mConfMemberParent3 = itemView.findViewById(R.id.conf_member_parent3);
        }

        public static MemberInMeetingItemView getMember1(OtherMemberHolder holder) {
            return holder.mConfMember1;
        }

        public static MemberInMeetingItemView getMember2(OtherMemberHolder holder) {
            return holder.mConfMember2;
        }

        public static MemberInMeetingItemView getMember3(OtherMemberHolder holder) {
            return holder.mConfMember3;
        }

        public static MemberInMeetingItemView getMember4(OtherMemberHolder holder) {
            return holder.mConfMember4;
        }

        public static MemberInMeetingItemView getMember5(OtherMemberHolder holder) {
            return holder.mConfMember5;
        }

        public static MemberInMeetingItemView getMember6(OtherMemberHolder holder) {
            return holder.mConfMember6;
        }

        public static MemberInMeetingItemView getMember7(OtherMemberHolder holder) {
            return holder.mConfMember7;
        }

        public static MemberInMeetingItemView getMember8(OtherMemberHolder holder) {
            return holder.mConfMember8;
        }

        public static MemberInMeetingItemView getMember9(OtherMemberHolder holder) {
            return holder.mConfMember9;
        }

        public static LinearLayout getParent1(OtherMemberHolder holder) {
            return holder.mConfMemberParent1;
        }

        public static LinearLayout getParent2(OtherMemberHolder holder) {
            return holder.mConfMemberParent2;
        }

        public static LinearLayout getParent3(OtherMemberHolder holder) {
            return holder.mConfMemberParent3;
        }
    }

    /**
     * A static class, so it keeps no reference to the adapter and reaches the callback only
     * through the static getCallback.
     */
    public static final class SingleClickHandler extends Handler {

        /**
         * 执行单击事件
         *
         * @param msg A {@link android.os.Message Message} object
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only MSG_SINGLE_CLICK is handled. onItemClick sends it, and a double click removes
            // it again before it is delivered.
            if (msg.what == MSG_SINGLE_CLICK) {
                Logger6.logDebugTagged(TAG, "handleMessage: SINGLE_CLICK");
                if (getCallback() != null) {
                    getCallback().onSingleClick();
                }
                return;
            }
        }

        public SingleClickHandler(Looper mainLooper) {
            super(mainLooper);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoModeHolder) {
            VideoModeHolder videoModeHolder = (VideoModeHolder) holder;
            //全屏控件绑定首位成员
            bindMemberView(position, memberList.get(0), videoModeHolder.mConfMemberFull);

            // Published on ConferenceService as the member currently in the full view.
            ConferenceService.getInstance().fullMember = memberList.get(0);
            videoModeHolder.mConfMemberFull.setCreatorParamsByMode(isVideo);

            //只有两人且没有屏幕共享时隐藏小窗
            if (ConferenceService.getVisibleMembers() != null && memberList.size() == 2 && TextUtils.isEmpty(shareAccountId)) {
                // Without a share, two entries in the video layout are the head and the one member
                // it copies, the same person twice, so the small view is hidden. This check also
                // requires ConferenceService.getVisibleMembers to return non-null.
                videoModeHolder.mConfMemberSmall.setVisibility(View.GONE);
                return;
            }

            //三人时小窗显示首位之外的成员
            if (memberList.size() == 3) {
                // Three entries are the head plus two members. The first entry after the head with
                // a different account becomes the speaker, so the small view shows the person who
                // is not in the full view.
                for (int i = 1; i < memberList.size(); i++) {
                    if (!memberList.get(i).getAccountId().equals(memberList.get(0).getAccountId())) {
                        speakingMember = memberList.get(i);
                        break;
                    }
                }
            }
            if (speakingMember == null) {
                videoModeHolder.mConfMemberSmall.setVisibility(View.GONE);
                return;
            }
            // Bound with the adapter position, which is always 0 here, not a list index.
            bindMemberView(position, speakingMember, videoModeHolder.mConfMemberSmall);
            videoModeHolder.mConfMemberSmall.setSelfParamsByMode(isVideo);
            return;
        }

        //第几页的参数
        if (holder instanceof FourMemberHolder) {
            FourMemberHolder holderView = (FourMemberHolder) holder;

            // Example: in the video layout, position 1 gives start 0 and end 9, and the shift
            // below makes that start 1 and end 10, so list indexes 1 to 9 skip the head. Position
            // 2 covers 10 to 18. Without the head, position 0 covers 0 to 8.
            int start = isCreatorMode ? (position - 1) * PAGE_ITEM_COUNT : position * PAGE_ITEM_COUNT;
            int end = isCreatorMode ? position * PAGE_ITEM_COUNT : (position + 1) * PAGE_ITEM_COUNT;
            if (isCreatorMode) {
                start++;
                end++;
            }

            // The end is clamped to the list size so that a partial last page stops at the final
            // member.
            if (end > memberList.size()) {
                end = memberList.size();
            }

            Logger6.logDebugTagged(TAG, "ItemFourHolder setData: start = " + start + ", end = " + end);

            for (int i = start; i < end; i++) {
                // Removes the head shift so the slot counts from the first member of the page:
                // list index 1 in the video layout becomes slot 0.
                int index = isCreatorMode ? i-1 : i;

                //计算在一个页面里的索引
                int itemIndex = index % PAGE_ITEM_COUNT;

                NetMeetingMember member = memberList.get(i);

                // Slots 0 and 1 fill the first row and slots 2 and 3 the second. Rows are made
                // visible again because the holder may be recycled from a page where they were
                // hidden.
                if (itemIndex == 0) {
                    //确保所在行可见
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }
                    bindMemberView(i, member, holderView.getMember1(holderView));
                    setItemParams(holderView.getMember1(holderView), 2);

                } else if (itemIndex == 1) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember2(holderView));
                    setItemParams(holderView.getMember2(holderView), 2);

                } else if (itemIndex == 2) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    // With three members on the page, the fourth view is hidden. It is shown again
                    // when a later bind fills slot 3.
                    if (lastPageItemCount == 3) {
                        holderView.getMember4(holderView).setVisibility(View.GONE);
                    }

                    bindMemberView(i, member, holderView.getMember3(holderView));
                    setItemParams(holderView.getMember3(holderView), 2);

                } else if (itemIndex == 3) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getMember4(holderView).getVisibility() == View.GONE) {
                        holderView.getMember4(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember4(holderView));
                    setItemParams(holderView.getMember4(holderView), 2);
                }
            }
            return;
        }

        if (holder instanceof ThreeMemberHolder) {
            ThreeMemberHolder holderView = (ThreeMemberHolder) holder;

            // Uses the same page window as the four-slot holder. getItemViewType gives this holder
            // only to a last page of three in audio mode, so slots 0 to 2 cover it.
            int start = isCreatorMode ? (position - 1) * PAGE_ITEM_COUNT : position * PAGE_ITEM_COUNT;
            int end = isCreatorMode ? position * PAGE_ITEM_COUNT : (position + 1) * PAGE_ITEM_COUNT;

            if (isCreatorMode) {
                start++;
                end++;
            }

            if (end > memberList.size()) {
                end = memberList.size();
            }

            Logger6.logDebugTagged(TAG, "ItemThreeHolder setData: start = " + start + ", end = " + end);

            for (int i = start; i < end; i++) {
                int index = isCreatorMode ? i-1 : i;

                //计算在一个页面里的索引
                int itemIndex = index % PAGE_ITEM_COUNT;

                NetMeetingMember member = memberList.get(i);
                if (itemIndex == 0) {
                    //确保所在行可见
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember1(holderView));
                    setItemParams(holderView.getMember1(holderView), 3);

                } else if (itemIndex == 1) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember2(holderView));
                    setItemParams(holderView.getMember2(holderView), 3);

                } else if (itemIndex == 2) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember3(holderView));
                    setItemParams(holderView.getMember3(holderView), 3);
                }
            }
            return;
        }

        if (holder instanceof OtherMemberHolder) {
            OtherMemberHolder holderView = (OtherMemberHolder) holder;

            // Same page window math as the other holders. Slots 0 to 8 map to views 1 to 9, row by
            // row.
            int start = isCreatorMode ? (position - 1) * PAGE_ITEM_COUNT : position * PAGE_ITEM_COUNT;
            int end = isCreatorMode ? position * PAGE_ITEM_COUNT : (position + 1) * PAGE_ITEM_COUNT;

            if (isCreatorMode) {
                start++;
                end++;
            }

            if (end > memberList.size()) {
                end = memberList.size();
            }

            Logger6.e(TAG, "ItemHolder setData: start = " + start + ", end = " + end + "， position = " + position + ", isCreatorMode = " + isCreatorMode);

            for (int i = start; i < end; i++) {
                int index = isCreatorMode ? i-1 : i;

                //计算在一个页面里的索引
                int itemIndex = index % PAGE_ITEM_COUNT;

                NetMeetingMember member = memberList.get(i);

                if (itemIndex == 0) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember1(holderView));
                    setItemParams(holderView.getMember1(holderView), 3);

                } else if (itemIndex == 1) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember2(holderView));
                    setItemParams(holderView.getMember2(holderView), 3);

                } else if (itemIndex == 2) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember3(holderView));
                    setItemParams(holderView.getMember3(holderView), 3);

                } else if (itemIndex == 3) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember4(holderView));
                    setItemParams(holderView.getMember4(holderView), 3);

                } else if (itemIndex == 4) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember5(holderView));
                    setItemParams(holderView.getMember5(holderView), 3);

                } else if (itemIndex == 5) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember6(holderView));
                    setItemParams(holderView.getMember6(holderView), 3);

                } else if (itemIndex == 6) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent3(holderView).getVisibility() == View.GONE) {
                        holderView.getParent3(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember7(holderView));
                    setItemParams(holderView.getMember7(holderView), 3);

                } else if (itemIndex == 7) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent3(holderView).getVisibility() == View.GONE) {
                        holderView.getParent3(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember8(holderView));
                    setItemParams(holderView.getMember8(holderView), 3);

                } else if (itemIndex == 8) {
                    if (holderView.getParent1(holderView).getVisibility() == View.GONE) {
                        holderView.getParent1(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent2(holderView).getVisibility() == View.GONE) {
                        holderView.getParent2(holderView).setVisibility(View.VISIBLE);
                    }

                    if (holderView.getParent3(holderView).getVisibility() == View.GONE) {
                        holderView.getParent3(holderView).setVisibility(View.VISIBLE);
                    }

                    bindMemberView(i, member, holderView.getMember9(holderView));
                    setItemParams(holderView.getMember9(holderView), 3);
                }
            }

            // On the last page, views and rows beyond lastPageItemCount are hidden, and a count of
            // 0 means the page is full and nothing is hidden. Example: 5 members hide views 6 to 9
            // and row 3, while 3 members hide views 4 to 9 with rows 2 and 3.
            if (position == getItemCount() - 1) {
                //最后一页，检查是否需要隐藏
                int itemIndex = lastPageItemCount;

                if (itemIndex == 8) {

                    holderView.getMember9(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 7) {

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);


                } else if (itemIndex == 6) {
                    holderView.getParent3(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 5) {
                    holderView.getParent3(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);
                    holderView.getMember6(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 4) {
                    holderView.getParent3(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);
                    holderView.getMember6(holderView).setVisibility(View.GONE);
                    holderView.getMember5(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 3) {
                    holderView.getParent3(holderView).setVisibility(View.GONE);
                    holderView.getParent2(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);
                    holderView.getMember6(holderView).setVisibility(View.GONE);
                    holderView.getMember5(holderView).setVisibility(View.GONE);
                    holderView.getMember4(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 2) {

                    holderView.getParent3(holderView).setVisibility(View.GONE);
                    holderView.getParent2(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);
                    holderView.getMember6(holderView).setVisibility(View.GONE);
                    holderView.getMember5(holderView).setVisibility(View.GONE);
                    holderView.getMember4(holderView).setVisibility(View.GONE);
                    holderView.getMember3(holderView).setVisibility(View.GONE);

                } else if (itemIndex == 1) {

                    holderView.getParent3(holderView).setVisibility(View.GONE);
                    holderView.getParent2(holderView).setVisibility(View.GONE);

                    holderView.getMember9(holderView).setVisibility(View.GONE);
                    holderView.getMember8(holderView).setVisibility(View.GONE);
                    holderView.getMember7(holderView).setVisibility(View.GONE);
                    holderView.getMember6(holderView).setVisibility(View.GONE);
                    holderView.getMember5(holderView).setVisibility(View.GONE);
                    holderView.getMember4(holderView).setVisibility(View.GONE);
                    holderView.getMember3(holderView).setVisibility(View.GONE);
                    holderView.getMember2(holderView).setVisibility(View.GONE);
                }
            }
            return;
        }
    }

    /**
     * 绑定控件数据
     *
     * @param position 列表位置
     * @param member   成员
     * @param itemView 管理的子控件
     */
    public void bindMemberView(int position, NetMeetingMember member, MemberInMeetingItemView itemView) {

        // Views hidden by the last-page trimming are shown again before they are reused for a
        // member.
        if (itemView.getVisibility() == View.GONE) {
            itemView.setVisibility(View.VISIBLE);
        }

        // Records the binding so updateData can rebind this view in place, and so showPCShare and
        // hidePCShare can release its surface.
        cacheMap.put(itemView, member);

        // The current shareNickName goes with every bind, including the in-place rebinds done by
        // updateData.
        itemView.bindMember(member, ConferenceService.getInstance().shareNickName);

        // A new listener is set on every bind, carrying the memberList index on member pages and
        // adapter position 0 on the video page.
        itemView.setItemViewClickListener(v -> onItemClick(this, position, member));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type comes from getItemViewType, so the layout chosen here always matches the slot
        // count that onBindViewHolder fills.
        if (viewType == PAGE_ITEM_0) {
            //创建的item是视频模式时
            return new VideoModeHolder(mInflater.inflate(R.layout.item_video_mode, parent, false));
        }

        if (viewType == PAGE_ITEM_4) {
            return new FourMemberHolder(mInflater.inflate(R.layout.item_member_four, parent, false));
        }

        if (viewType == PAGE_ITEM_3) {
            return new ThreeMemberHolder(mInflater.inflate(R.layout.item_member_three, parent, false));
        }

        // Type 0 and any other value get the nine-slot page.
        return new OtherMemberHolder(mInflater.inflate(R.layout.item_member_other, parent, false));
    }

    /**
     * 设置共享屏幕数据
     */
    public void showPCShare(String shareAccountId) {
        // An empty id is ignored, so a share is never started without an account.
        if (TextUtils.isEmpty(shareAccountId)) {
            return;
        }
        Logger6.logDebugTagged("MemberInMeetingAdapter", "showPCShare: " + shareAccountId);

        this.shareAccountId = shareAccountId;

        // If a head entry from video mode exists, it is removed and all bound surfaces are
        // released. The next refresh then inserts the share clone at index 0 in its place.
        if (isCreatorMode) {
            isCreatorMode = false;
            // 更新，把前面添加的占位成员给删除
            memberList.remove(0);

            for (Map.Entry<MemberInMeetingItemView, NetMeetingMember> itemViewNetMeetingMemberEntry : cacheMap.entrySet()) {
                itemViewNetMeetingMemberEntry.getKey().releaseSurface();
            }
        }

        // refreshMemberList now finds shareAccountId set and switches on the video layout, even
        // when no member has video open.
        refreshMemberList();
    }

    /**
     * 成员操作监听
     */
    public interface MeetingClickCallback {
        /**
         * 单击成员控件
         */
        void onSingleClick();

        /**
         * 双击某个成员，将其全屏显示
         *
         * @param index 员工在列表中的位置
         */
        void onDoubleClick(int index);
    }
}
