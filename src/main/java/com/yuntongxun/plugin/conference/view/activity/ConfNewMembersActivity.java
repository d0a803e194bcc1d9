/*
 * Shows the member list of the current conference as a tabbed pager and lets the user mute
 * everyone, invite people, open the conference chat and act on single members. onCreate reads
 * conference state from the ConferenceService singleton, wires the views, builds the pager and
 * registers this activity's listeners on that singleton; onDestroy clears them again. There is
 * always a tab for joined members, and a moderator also gets tabs for members who have not joined
 * and for unmuted members. The public static helpers expose private fields to the listener classes
 * and receive their dialog confirmations, so most flows leave here through a listener and return
 * through one of those helpers.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.view.CCPCustomViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.ConfMemberControlBar;

import java.util.ArrayList;
import java.util.List;

import app.core.AlreadyJoinedFragment;
import app.core.AlertDialogBuilder;
import app.core.BackwardSupportUtil;
import app.core.ConfDialogClickListener;
import app.core.ConfEventCodes;
import app.core.ConfLogger;
import app.core.ConfMemberListener;
import app.core.ConfMembersBase;
import app.core.ConfNewMembersClickListener;
import app.core.ConfirmDialogListener;
import app.core.ConferenceConstants;
import app.core.ConferenceInfo;
import app.core.NewMembersEventListener;
import app.core.ConferenceManager;
import app.core.ControlMemberClickListener;
import app.core.DismissClickListener3;
import app.core.IndexChangeListener;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.MembersActionListener;
import app.core.MemberMenu;
import app.core.PopupDismissListener;
import app.core.NameInputClickListener;
import app.core.RaiseHandsConfirmListener;
import app.core.RemoveMemberListener;
import app.core.StatusBarUtils;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.TitledFragmentAdapter;
import app.core.TransferModeratorListener;
import app.core.WaitJoinConfFragment;
import app.core.WaitJoinConfFragment2;

public class ConfNewMembersActivity extends AbsRongXinActivity implements View.OnClickListener, ConfMemberListener,
        IndexChangeListener {

    /**
     * Intent extra key read in onCreate with a default of false, so a caller that omits it gets
     * the non-collapsed page.
     */
    public static final String PAGE_TYPE = "ConfMembersListActivity.page_type";

    private String TAG = ConfNewMembersActivity.class.getSimpleName();
    private ImageView topBackBtn;
    private ImageView topMoreBtn;
    private ImageView topNewDot;
    /**
     * Mirrors the all-mute switch: true while the icon shows switch_icon_on. It is set in
     * onCreate, then changed only by the switch click (on to off) and by onMuteAllConfirmed (off
     * to on), each time together with the icon.
     */
    private boolean isCheck;
    private ImageView open_all_mute;
    private TextView mCallHintView;
    private View invisible_line;

    private ConfMemberControlBar controlBar;

    private RelativeLayout control_view;

    private List<Fragment> fragments;
    private List<String> titles;
    private TitledFragmentAdapter mPagerAdapter;
    private CCPCustomViewPager mViewPager;
    private PagerTabStrip pagerTabStrip;
    private TabLayout mTabLayout;
    /**
     * Copied from the PAGE_TYPE extra once in onCreate and only read back through isCollapsed.
     */
    private boolean isCollapse;

    /**
     * Set true in onResume and false only in onDestroy, so it stays true while the activity is
     * paused. showCallHint does nothing while it is false, and listeners read it through
     * isSelfVisible.
     */
    private boolean selfVisible;

    private TextView conf_members_im;
    private TextView open_all_member_mute, close_all_member_mute;

    /**
     * Created on the first tap of the more button and reused afterwards; until then it is null,
     * which onKeyDown, onPause and refreshUnreadCount all check before using it.
     */
    private MemberMenu memberMenuHelper;
    /**
     * One dialog shared by showRaiseHandsDialog and showRaiseHandsTip. It is built on first use,
     * and each call reconfigures it, so the last call decides its message and buttons.
     */
    private AlertDialogBuilder raiseHandsDialog;

    /**
     * Works only on the first tab. If that fragment is not added yet, getChildFragment returns
     * null and the bar keeps its current visibility.
     */
    public static void hideControlBarForPosition(ConfNewMembersActivity confNewMembersActivity, int tag) {
        ConfMembersBase fragment = confNewMembersActivity.getChildFragment(0);
        if (fragment != null && fragment.isItemSelectable(tag)) {
            confNewMembersActivity.controlBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final String[] getReceiverAction() {
        // Each action returned here is handled in onHandleReceiver; an action left out of this
        // list never reaches it.
        return new String[]{
                "com.yuntongxun.action.intent.current_conf_del",
                "com.yuntongxun.action.intent.conf_kick_off_conf",
                "com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL",
                "com.yuntongxun.action.show_unread_new_dot"
        };
    }

    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null) {
            return;
        }
        // Removal of the current conference, being kicked out of it, or a common dial call all
        // close this screen at once, with nothing else torn down here.
        if ("com.yuntongxun.action.intent.conf_kick_off_conf".equals(intent.getAction())
                || "com.yuntongxun.action.intent.current_conf_del".equals(intent.getAction())
                || "com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL".equals(intent.getAction())) {
            finish();
            return;
        }
        // Hides the new-message dot and refreshes the menu's unread count. The refresh does
        // nothing if the more menu has never been opened.
        if ("com.yuntongxun.action.show_unread_new_dot".equals(intent.getAction())) {
            ConferenceManager.getInstance();
            topNewDot.setVisibility(View.GONE);
            refreshUnreadCount();
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_conf_new_members_list);
        this.isCollapse = getIntent().getBooleanExtra(PAGE_TYPE, false);
        // The all-mute switch starts on if any one of three holds: confState has flag 256,
        // mediaType is 105, or confJoinState lacks flag 64. For example, no flag 256, mediaType
        // other than 105 and flag 64 present gives false, and the icon shows switch_icon.
        this.isCheck = ConferenceService.hasFlag(ConferenceService.getInstance().confState, 256)
                || ConferenceService.getInstance().mediaType == 105
                || !ConferenceService.hasFlag(ConferenceService.getInstance().confJoinState, 64);
        mCallHintView = (TextView) findViewById(R.id.meeting_hint);
        invisible_line = findViewById(R.id.invisible_line);
        RelativeLayout member_root_view = (RelativeLayout) findViewById(R.id.member_root_view);
        open_all_mute = (ImageView) findViewById(R.id.yh_setting_all_mute);
        conf_members_im = (TextView) findViewById(R.id.conf_members_im_icon);
        control_view = (RelativeLayout) findViewById(R.id.conf_member_btn_view);
        conf_members_im.setOnClickListener(this);
        this.controlBar = (ConfMemberControlBar) findViewById(R.id.conf_member_control_view);
        StringBuilder builder = new StringBuilder("confState: ");
        // Logs the raw confState under this activity's tag, as the opening value of the builder.
        LogHelper.appendAndLog(ConferenceService.getInstance().confState, TAG, builder);
        open_all_mute.setImageResource(isCheck ? com.yuntongxun.plugin.common.R.drawable.switch_icon_on
                : com.yuntongxun.plugin.common.R.drawable.switch_icon);
        open_all_mute.setOnClickListener(this);

        open_all_member_mute = (TextView) findViewById(R.id.conf_members_open_all_mute);
        close_all_member_mute = (TextView) findViewById(R.id.conf_members_close_all_mute);
        open_all_member_mute.setOnClickListener(this);
        close_all_member_mute.setOnClickListener(this);
        topBackBtn = (ImageView) findViewById(R.id.yh_back);
        topMoreBtn = (ImageView) findViewById(R.id.yh_more);
        topNewDot = (ImageView) findViewById(R.id.yh_new_dot);
        topBackBtn.setOnClickListener(this);
        topMoreBtn.setOnClickListener(this);
        controlBar.setOnControlMemberClickListener(new ControlMemberClickListener(this));


        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Must run after control_view and conf_members_im have been looked up above, because it
        // sets the visibility of both.
        updateControlVisibility();
        // mTabLayout is looked up before initViewPager, which calls setupWithViewPager on it.
        mTabLayout = (TabLayout) findViewById(R.id.conf_members_tab_layout);
        initViewPager();
        // Both callbacks go onto the shared singleton. The membersActionListener field is
        // overwritten, so the newest instance receives the calls; onDestroy sets both back to
        // null.
        ConferenceService.getInstance().setListener(new NewMembersEventListener(this));
        ConferenceService.getInstance().membersActionListener = new MembersActionListener(this);
        ConferenceService.isInMainActivity = false;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.selfVisible = false;
        ConferenceService.getInstance().membersActionListener = null;
        ConferenceService.getInstance().setListener(null);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the release of the back key is intercepted. If the member menu is open, this event
        // just closes it and is consumed, and a second back press leaves the screen.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) { // 捕获back键，在按键的时候关闭掉
            if (memberMenuHelper != null && memberMenuHelper.isShowing()) {
                memberMenuHelper.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the member menu when the screen leaves the foreground, so it is not left showing
        // over the next one.
        if (memberMenuHelper != null && memberMenuHelper.isShowing()) {
            memberMenuHelper.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.selfVisible = true;
        // Focus is given back to the chat icon only when it is visible. onClick took focus away
        // before it opened the chat screen.
        if (conf_members_im != null && conf_members_im.getVisibility() == View.VISIBLE) {
            conf_members_im.setFocusable(true);
        }

        ConferenceManager.getInstance();
        topNewDot.setVisibility(View.GONE);
    }


    /**
     * Returns the page fragment only when the adapter exists, the index is below the page count
     * and the fragment is added; otherwise it logs and returns null. Only the upper bound is
     * checked, so callers pass an index of zero or more. For a non-moderator there is one page, so
     * index 1 returns null.
     */
    public final ConfMembersBase getChildFragment(int index) {
        if (mPagerAdapter == null) {
            Logger6.logDebugTagged(TAG, "getChildFragment viewpagerAdapter is null");
            return null;
        }
        if (index >= mPagerAdapter.getCount()) {
            Logger6.logDebugTagged(TAG, "getChildFragment position ==" + index + " is over viewPagerAdapter's count");
            return null;
        }
        // The cast relies on every page built in initViewPager being a ConfMembersBase.
        ConfMembersBase fragment = (ConfMembersBase) mPagerAdapter.getItem(index);
        if (fragment.isAdded()) {
            return fragment;
        }
        Logger6.logDebugTagged(TAG, "getChildFragment position " + index + " not add");
        return null;
    }

    /**
     * The IM icon ends up hidden on every path through this method. The only visible effect of the
     * role is that a moderator gets control_view shown and anyone else gets it hidden.
     */
    public final void updateControlVisibility() {
        if (!ConferenceService.isSelfModerator()) {
            boolean isContainsGIN = !StringUtils2.isEmpty(ConferenceService.getInstance().chatGroupId);
            if (!isContainsGIN || !ConferenceConstants.SHOW_CONF_IM) {
                control_view.setVisibility(View.GONE);
                return;
            }
            control_view.setVisibility(View.GONE);
            conf_members_im.setVisibility(View.GONE);
            return;
        }
        control_view.setVisibility(View.VISIBLE);
        conf_members_im.setVisibility(View.GONE);
        boolean isContainsGIN = !StringUtils2.isEmpty(ConferenceService.getInstance().chatGroupId);
        if (!isContainsGIN || !ConferenceConstants.SHOW_CONF_IM) {
            conf_members_im.setVisibility(View.GONE);
            return;
        }

    }

    @SuppressLint("ResourceAsColor")
    public final void initViewPager() {
        mViewPager = (CCPCustomViewPager) findViewById(R.id.conf_members_viewpager);

        // Keeps one page on each side of the current page alive, so with three moderator tabs
        // every tab stays in memory while the middle one is shown.
        mViewPager.setOffscreenPageLimit(1);
        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<String>();
        AlreadyJoinedFragment alreadyJoinedFragment = new AlreadyJoinedFragment();
        alreadyJoinedFragment.setNewUIInterface(this);
        fragments.add(alreadyJoinedFragment);
        // Tab titles embed the member counts at the time the pager is built; this method does not
        // update them later.
        titles.add(getString(R.string.yhc_already_join_members_conf, ConferenceService.getOnlineMembers().size()));
        WaitJoinConfFragment waitJoinFragment = new WaitJoinConfFragment();
        waitJoinFragment.setNewUIInterface(this);
        // Both waiting fragments are created for every user, but they are added to the pager only
        // for a moderator.
        WaitJoinConfFragment2 waitJoinFragment2 = new WaitJoinConfFragment2();
        waitJoinFragment2.setNewUIInterface(this);

        // Gives the page order for a moderator: index 0 is joined members, index 1 the not-joined
        // members (WaitJoinConfFragment2), index 2 the unmuted members (WaitJoinConfFragment).
        if (ConferenceService.isSelfModerator()) {
            fragments.add(waitJoinFragment2);
            titles.add(getString(R.string.yhc_str_not_join_members_conf, ConferenceService.getNotJoinedMembers().size()));
            fragments.add(waitJoinFragment);
            titles.add(getString(R.string.yhc_no_mute_members_conf, ConferenceService.getUnmutedMembers().size()));
        }

        // The adapter can exist only after the lists are complete, so it is passed back to each
        // fragment afterwards, including the ones that are not paged for a non-moderator.
        mPagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        alreadyJoinedFragment.setViewpagerAdapter(mPagerAdapter);
        waitJoinFragment.setViewpagerAdapter(mPagerAdapter);
        waitJoinFragment2.setViewpagerAdapter(mPagerAdapter);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }


    public final boolean isCollapsed() {
        return this.isCollapse;
    }


    /**
     * A tag of 0 hides the bar; any other tag shows it with that control type. A missing bar is
     * ignored because this can be called from fragment callbacks.
     */
    public final void updateControlBar(int tag) {
        if (controlBar == null) {
            return;
        }
        if (tag == 0) {
            controlBar.setVisibility(View.GONE);
            return;
        }
        // When the moderator control row is visible, the bar takes the row's height. getHeight is
        // 0 before the first layout pass, so an early call would give the bar zero height.
        if (control_view.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams textView = controlBar.getLayoutParams();
            textView.height = control_view.getHeight();
            controlBar.setLayoutParams(textView);
        }
        controlBar.setVisibility(View.VISIBLE);
        controlBar.setControlType(tag);
    }

    /**
     * Converts each selection into a NetMeetingMember and invites them all in one call. An empty
     * list still reaches inviteMembers with no entries.
     */
    @Override
    public void onReturnMembers(List<YHCConfMember> members, int type) {
        List<NetMeetingMember> confParticipants = new ArrayList<NetMeetingMember>();
        NetMeetingMember afterMember;
        for (YHCConfMember confMember : members) {
            afterMember = new NetMeetingMember();
            // The account falls back to the phone number, and hasAccount records which one was
            // used. For example, an empty account with phone "p1" gives account "p1" and
            // hasAccount false.
            boolean withYXID = !StringUtils2.isEmpty(confMember.getAccount());
            afterMember.setAccount(withYXID ? confMember.getAccount() : confMember.getPhoneNum());
            afterMember.setAppAccount(withYXID);
            afterMember.setName(confMember.getName());
            afterMember.setPhoneNum(confMember.getPhoneNum());
            afterMember.setUserType(confMember.getUserType());
            afterMember.setOrgName(confMember.getOrgName());
            confParticipants.add(afterMember);
        }
        ConferenceService.inviteMembers(confParticipants);
    }

    /**
     * While the screen is visible, buf is always toasted, and a null buf is shown as empty text in
     * the hint view. A delay of -1 means no timed hide; any other value schedules a hide after
     * that many milliseconds.
     */
    public final void showCallHint(long delay, String buf) {
        if (!this.selfVisible) {
            return;
        }
        ToastUtil.showInfo(buf);
        if (mCallHintView == null) {
            return;
        }
        mCallHintView.setText(BackwardSupportUtil.nullToEmpty(buf));
        mCallHintView.setVisibility(View.GONE);
        mCallHintView.setShadowLayer(0, 0, 0, 0);
        mCallHintView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.voip_toast_bg);
        if (delay != -1) {
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    // The runnable can fire after the screen closes, so it checks isFinishing
                    // first and reads the view again through the static accessor.
                    if (!isFinishing() && getCallHintView(ConfNewMembersActivity.this) != null) {
                        getCallHintView(ConfNewMembersActivity.this).setVisibility(View.GONE);
                    }
                }
            }, delay);
        }
    }

    /**
     * Does nothing until the member menu has been created. The IM item is refreshed only when a
     * chat group id exists and SHOW_CONF_IM is on, and any exception thrown while doing so is
     * caught and ignored.
     */
    public final void refreshUnreadCount() {
        if (memberMenuHelper == null) {
            return;
        }
        try {
            if (!StringUtils2.isEmpty(ConferenceService.getInstance().chatGroupId)
                    && ConferenceConstants.SHOW_CONF_IM) {
                memberMenuHelper.refreshImItem();
                ConferenceManager.getInstance();
                int i = 0;
                memberMenuHelper.setUnReadCount(i);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by the member menu: index 1 opens the conference chat and index 2 starts an
     * invitation. Any other index does nothing.
     */
    @Override
    public final void onIndexChanged(int index) {
        switch (index) {
            case 1:
                Intent intent = new Intent();
                intent.setClassName(this, "com.yuntongxun.plugin.im.ui.chatting.ChattingActivity");
                boolean contain = !StringUtils2.isEmpty(ConferenceService.getInstance().chatGroupId);
                // Without a chat group id the intent is never started and the user gets no
                // feedback.
                if (contain) {
                    intent.putExtra("recipients", ConferenceService.getInstance().chatGroupId);
                    intent.putExtra("contact_user", ConferenceService.getInstance().confName);
                    intent.putExtra("is_customer_service", false);
                    intent.putExtra("conferenceId", ConferenceService.getInstance().mMeetingNo);
                    startActivity(intent);
                }
                return;
            case 2:
                // When lockState is 1, invitation is refused with a two-second hint, and the
                // invite listener is never reached.
                if (ConferenceService.getInstance().lockState == 1) {
                    showCallHint(2000, getString(R.string.yhc_str_meeting_locked));
                    return;
                }
                String inviterName;
                // The inviter account falls back to the user's own id, both when there is no
                // inviter member and when that member's account id is empty.
                if (ConferenceService.getInviterMember() == null) {
                    inviterName = AppMgr.getUserId();
                } else {
                    inviterName = ConferenceService.getInviterMember().getAccountId();
                }
                String accountId = StringUtils2.isEmpty(inviterName) ? AppMgr.getUserId() : inviterName;
                ConferenceInfo info = new ConferenceInfo(AppMgr.getUserId(), accountId, ConferenceService.getInstance().confName,
                        ConferenceService.getInstance().mMeetingNo, ConferenceService.getStartTime());
                info.setTelNums(ConferenceService.getInstance().telNums);
                info.setInviterName(AppMgr.getUserName());
                info.setCreaterName(ConferenceService.getInstance().creatorName);
                // Invitation is handed to the listener configured on ConferenceManager, with
                // invisible_line as the view argument. Without such a listener only a toast is
                // shown.
                if (ConferenceManager.getInstance().confInviteListener != null) {
                    ConferenceManager.getInstance().confInviteListener.onConfInvite(invisible_line, this, info, this);
                } else {
                    ToastUtil.showSuccess(getResources().getString(R.string.yhc_please_configure_conf_invite_listener_in_Application));
                }
                return;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_members_im_icon) {
            conf_members_im.setFocusable(false);
            Intent intent = new Intent();
            intent.setClassName(this, "com.yuntongxun.plugin.im.ui.chatting.ChattingActivity");
            boolean contain = !StringUtils2.isEmpty(ConferenceService.getInstance().chatGroupId);
            if (contain) {
                intent.putExtra("recipients", ConferenceService.getInstance().chatGroupId);
                intent.putExtra("contact_user", ConferenceService.getInstance().confName);
                intent.putExtra("is_customer_service", false);
                intent.putExtra("conferenceId", ConferenceService.getInstance().mMeetingNo);
                startActivity(intent);
            }
        } else if (id == R.id.yh_setting_all_mute) {
            // Turning the switch off applies at once: setAllMute gets 1 when mediaType is 105,
            // otherwise 0, with true as the second argument. Turning it on only opens the dialog,
            // and the icon and isCheck change later in onMuteAllConfirmed.
            if (isCheck) {
                ConferenceService.setMemberSpeak(ConferenceService.getInstance().mediaType == 105 ? 1 : 0, true);
                open_all_mute.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
                isCheck = false;
            } else {
                showMuteAllDialog();
                return;
            }
        } else if (id == R.id.conf_members_open_all_mute) {
            showMuteAllDialog();
            return;

        } else if (id == R.id.conf_members_close_all_mute) {
            // The close-all button never changes the switch icon or isCheck. Its first argument is
            // 1 when confState has flag 256, otherwise 0.
            ConferenceService.setMemberSpeak(
                    ConferenceService.hasFlag(ConferenceService.getInstance().confState, 256) ? 1 : 0, true);
            return;
        } else if (id == R.id.yh_back) {
            finish();
        } else if (id == R.id.yh_more) {
            // A second tap on the more button while the menu is open closes it instead of opening
            // it again.
            if (memberMenuHelper == null) {
                memberMenuHelper = new MemberMenu(this);
            }
            if (memberMenuHelper.isShowing()) {
                memberMenuHelper.dismiss();
                return;
            }
            // The unread count is refreshed before the items are built and the menu is shown, so
            // the menu opens with the current value.
            refreshUnreadCount();
            memberMenuHelper.setHeight(true, 49.0f);
            memberMenuHelper.initMenuItems();
            memberMenuHelper.setOnIndexChangeListener(this);
            memberMenuHelper.setOnDismissListener(new PopupDismissListener(this));
            memberMenuHelper.tryShow();
        }
    }

    /**
     * Builds the mute-all confirmation. The checkbox state is read back by onMuteAllConfirmed
     * through ConfirmDialogListener when the user confirms. Cancel only closes the dialog, so the
     * switch stays off.
     */
    public final void showMuteAllDialog() {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        builder.setTitle2(getString(R.string.yhc_all_member_mute_tips));
        String mainBoxTitle = getString(R.string.yhc_prohibit_member_relieve_mute_tips);
        // Shows a checkbox row in the dialog, checked by default
        RXAlertDialog.AlertParams alertParams = builder.mAlertParams;
        alertParams.isShowMainBox = true;
        alertParams.mainBoxTitle = mainBoxTitle;
        alertParams.isSetMainBoxButton = true;
        alertParams.mainBoxButton = com.yuntongxun.plugin.yhc.common.R.drawable.new_choose_style;
        alertParams.isCheckMainBoxButton = true;
        builder.setNegativeButtonRes(R.string.app_cancel, new ConfDialogClickListener(0));

        RXAlertDialog dialog = builder.create();
        // The positive button is set after create because its listener needs the built dialog
        // instance to read the checkbox.
        dialog.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new ConfirmDialogListener(this, dialog), true);
        dialog.show();
    }

    /**
     * Called from the dialog's confirm listener. A checked box sends 1, otherwise 0, with false as
     * the second argument, where the switch-off path passes true. The switch is then shown as on.
     */
    public static void onMuteAllConfirmed(ConfNewMembersActivity activity, RXAlertDialog dialog) {
        ConferenceService.setMemberSpeak(dialog.isMainBoxChecked() ? 1 : 0, false);
        activity.open_all_mute.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        activity.isCheck = true;
    }

    /**
     * Static accessors let the separate listener classes reach private state of this activity.
     */
    public static TextView getCallHintView(ConfNewMembersActivity activity) {
        return activity.mCallHintView;
    }

    public static MemberMenu getMemberMenuHelper(ConfNewMembersActivity activity) {
        return activity.memberMenuHelper;
    }

    public static ImageView getOpenAllMute(ConfNewMembersActivity activity) {
        return activity.open_all_mute;
    }

    public static boolean isSelfVisible(ConfNewMembersActivity activity) {
        return activity.selfVisible;
    }

    public static ConfMemberControlBar getControlBar(ConfNewMembersActivity activity) {
        return activity.controlBar;
    }

    /**
     * Dispatches a member menu item by its id. If the user's own member cannot be found, the
     * dialog is dismissed and nothing else happens.
     */
    public static void handleMemberMenuItem(ConfNewMembersActivity activity, NetMeetingMember selected, MenuItem item, int position) {
        ConfLogger.log(activity.TAG, " menu " + item.getTitle() + " menu itemId" + item.getItemId() +
                " position " + position);
        NetMeetingMember owner = ConferenceService.getSelfMember();
        if (owner == null) {
            activity.dismissDialog();
            return;
        }
        switch (item.getItemId()) {
            case 1:
            case 2:
                // For ids 1 and 2, nothing more happens when the selected member's bound member is
                // the user.
                if (owner.equals(selected.getMasterInfo())) {
                    ConferenceManager.getInstance();
                    break;
                }
                // The comparison is by reference, so this branch runs only when selected is the
                // same object as the self member. It toggles the local camera, except in
                // provincialMode 1, where only an error toast is shown.
                if (ConferenceService.getSelfMember() == selected) {
                    if (ConferenceService.getInstance().provincialMode == 1) {
                        ToastUtil.showError(activity.getString(R.string.yhc_str_turn_off_flow_mode_turn_camera_again), Toast.LENGTH_SHORT);
                        return;
                    }
                    ConferenceService.publishVideo(!selected.isVideoOpen(), true);
                    return;
                }
                // For any other member the video control gets the member's current video state,
                // and the service decides the change.
                ConferenceService.controlMemberVideo(selected, selected.isVideoOpen());
                break;
            case 3:
                ConferenceService.switchMic();
                break;
            case 4:
                // Transfer of the moderator role only happens from the confirm listener, so
                // cancelling leaves roles as they are.
                RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.yhc_transfer_moderator_tips, selected.getDisplayName()));
                builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new TransferModeratorListener(activity, selected));
                builder.setNegativeButtonRes(R.string.app_cancel, new DismissClickListener3());
                builder.create().show();
                break;
            case 5:
                // Removal is also behind a confirmation; RemoveMemberListener receives both the
                // activity and the member.
                RXAlertDialog.Builder dialog = new RXAlertDialog.Builder(activity);
                dialog.setMessage(activity.getString(R.string.yhc_remove_tips, selected.getDisplayName()));
                dialog.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new RemoveMemberListener(activity, selected));
                dialog.setNegativeButtonRes(R.string.app_cancel, new ConfDialogClickListener(1));
                dialog.create().show();
                break;
            case 6:
                RXAlertDialog.Builder builders = new RXAlertDialog.Builder(activity);
                builders.setTitle2(activity.getString(R.string.yhc_str_modify_name));
                builders.setHint(activity.getString(R.string.yhc_str_input_name));
                builders.setNegativeButtonRes(R.string.app_cancel, new ConfDialogClickListener(0));
                // The positive button is attached after create because NameInputClickListener
                // receives the dialog itself, and the third argument is false here where the
                // mute-all dialog passes true.
                RXAlertDialog dialogs = builders.create();
                dialogs.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.app_ok),
                        new NameInputClickListener(activity, dialogs, selected), false);
                dialogs.show();
                break;
            // Any other id only dismisses the dialog.
            default:
                activity.dismissDialog();
        }
    }

    /**
     * Maps a command code to its message text; any unknown code gives an empty string.
     * raiseHandsUid is used only for codes 83 and 82. The ConfEventCodes constant is tested after
     * the literal codes, so if it equals one of them, the earlier branch wins.
     */
    public final String getRaiseHandsMessage(int command, String raiseHandsUid) {
        String buffer = "";
        if (command == 77) {
            buffer = getString(R.string.yhc_moderator_command_you_to_spokes);
        } else if (command == 32) {
            buffer = getString(R.string.yhc_the_host_opens_and_speaks);
        } else if (command == 83) {
            buffer = getString(R.string.yhc_member_reject_spokes, raiseHandsUid);
        } else if (command == 82) {
            buffer = getString(R.string.yhc_member_apply_spokes, raiseHandsUid);
        } else if (command == ConfEventCodes.VAR_MODERATOR_Stop_Publish_SPOKES) {
            buffer = getString(R.string.yhc_moderator_cancel_raise_hands);
        } else if (command == 6) {
            buffer = getString(R.string.yhc_moderator_raise_hands);
        } else if (command == 7) {
            buffer = getString(R.string.yhc_moderator_unraise_hands);
        }
        return buffer;
    }

    /**
     * Reuses the shared dialog: an open one is closed first, then it is set up with the code 77
     * message, a cancel button and a confirm button that goes to RaiseHandsConfirmListener.
     */
    public static void showRaiseHandsDialog(ConfNewMembersActivity activity) {
        if (activity.raiseHandsDialog == null) {
            activity.raiseHandsDialog = new AlertDialogBuilder(activity).build();
        }
        if (activity.raiseHandsDialog.isShowing()) {
            activity.raiseHandsDialog.dismiss();
        }
        activity.raiseHandsDialog.setMessage(activity.getRaiseHandsMessage(77, null));
        activity.raiseHandsDialog.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.app_tip));
        activity.raiseHandsDialog.setNegativeButton(activity.getString(R.string.app_cancel), new ConfNewMembersClickListener(activity));
        activity.raiseHandsDialog.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.app_ok),
                new RaiseHandsConfirmListener(activity));
        activity.raiseHandsDialog.show();
    }

    /**
     * Uses the same dialog as a one-button notice: the cancel button is hidden and only the
     * acknowledgement button remains, with the text chosen by getRaiseHandsMessage.
     */
    public static void showRaiseHandsTip(ConfNewMembersActivity activity, int command, String raiseHandsUid) {
        if (activity.raiseHandsDialog == null) {
            activity.raiseHandsDialog = new AlertDialogBuilder(activity).build();
        }
        if (activity.raiseHandsDialog.isShowing()) {
            activity.raiseHandsDialog.dismiss();
        }
        activity.raiseHandsDialog.setMessage(activity.getRaiseHandsMessage(command, raiseHandsUid));
        activity.raiseHandsDialog.hideCancelButton();
        activity.raiseHandsDialog.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.app_tip));
        // A plain acknowledgement: the button only closes the notice.
        activity.raiseHandsDialog.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.ld_got_it_tips),
                null);
        activity.raiseHandsDialog.show();
    }
}
