/*
 * Group member picker that lists members under letter headers. The members come either from a
 * group_members extra or from a fetch by group id through the SessionManager member provider.
 * initViews wires the adapter, the sticky header decoration and the side bar, then either fills
 * the list directly or starts the fetch with this activity as the GroupMemberCallback. showMembers
 * adds an any-person entry, gives every other member a sort letter from a pinyin lookup of its
 * nickname, then sorts and reloads the adapter. Tapping the head layout returns the any-person
 * entry as the activity result.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ChineseSpelling;
import app.core.ConfigManager;
import app.core.DecorationDataObserver;
import app.core.FinishOnClickListener2;
import app.core.GroupMemberAdapter;
import app.core.GroupMemberCallback;
import app.core.GroupMemberClickListener;
import app.core.SessionManager;
import app.core.SideBarLetterListener;
import app.core.StickyHeaderDecoration;

import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.netstatus.NetUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPSideBar;
import com.ralnebex.redpacketui.widget.RPTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群成员选择列表
 */
public class RPGroupMemberActivity extends RPBaseActivity implements View.OnClickListener, GroupMemberCallback {

    /**
     * Empty until readIntentExtras replaces it with group_id, which may be null.
     */
    public String groupId = "";
    public RecyclerView memberRecycler;
    public RelativeLayout headLayout;
    public ChineseSpelling pinyinHelper;
    public GroupMemberAdapter memberAdapter;
    /**
     * Members passed in by the caller; null means they must be fetched by groupId.
     */
    public ArrayList<RPUserBean> groupMembers;
    public ProgressBar progressBar;
    public FrameLayout memberContainer;

    @Override
    public final void readIntentExtras() {
        groupMembers = getIntent().getParcelableArrayListExtra("group_members");
        groupId = getIntent().getStringExtra("group_id");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_group_member;
    }

    @Override
    public final void initViews() {
        headLayout = (RelativeLayout) findViewById(R.id.layout_group_member_head);
        memberContainer = (FrameLayout) findViewById(R.id.layout_group_member);
        progressBar = (ProgressBar) findViewById(R.id.group_progressBar);
        pinyinHelper = ChineseSpelling.instance;
        RPSideBar sideBar = (RPSideBar) findViewById(R.id.contact_sidebar);
        TextView textView = (TextView) findViewById(R.id.contact_dialog);
        memberRecycler = (RecyclerView) findViewById(R.id.contact_member);
        sideBar.setTextView(textView);
        headLayout.setOnClickListener(this);
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new FinishOnClickListener2(this));
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            String subTitle = String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName());
            titleBar.setSubTitle(subTitle);
        }
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        memberAdapter = new GroupMemberAdapter();
        // Adapter fields are set directly. members is created once here and is later only cleared
        // and refilled in place, never replaced.
        memberAdapter.context = context;
        memberAdapter.members = new ArrayList<>();
        memberAdapter.activity = this;
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter(memberAdapter);
        // The decoration builds its headers from this adapter and is wrapped in a data observer
        // registered on the same adapter.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(memberAdapter);
        memberRecycler.addItemDecoration(decoration);
        memberAdapter.registerAdapterDataObserver(new DecorationDataObserver(decoration));
        // Without passed-in members and without a network connection, the retry view is shown and
        // no request is made. With a connection, the fetch starts and initViews returns before
        // filling the list.
        if (groupMembers == null) {
            //如果群成员没有push下来，自己去拉去
            if (!NetUtils.isNetworkConnected(this)) {
                showToast(getString(R.string.error_not_net_connect));
                showRetryView();
                return;
            }
            showLoading(true);
            SessionManager.getInstance().groupMemberLoader.getGroupMember(groupId, this);
            return;
        }
        // Passed-in members are shown as given: unlike in showMembers, no any-person entry is
        // added and no sort letters are computed.
        if (memberAdapter.members.size() > 0) {
            memberAdapter.members.clear();
        }
        memberAdapter.members.addAll(groupMembers);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public final View getTargetView() {
        return findViewById(R.id.target_layout);
    }

    @Override
    public void onClick(View view) {
        // The head layout, made visible by showRetryView, returns a built any-person member with
        // user id -1. The launching intent is reused as the result, with group_members set to
        // null.
        if (view.getId() == R.id.layout_group_member_head) {
            RPUserBean anyPerson = new RPUserBean();
            anyPerson.userName = "任何人";
            anyPerson.sortLetters = "$";
            anyPerson.userId = "-1";
            anyPerson.userAvatar = "none";
            Intent intent = getIntent();
            intent.putExtra("group_member", anyPerson);
            intent.putParcelableArrayListExtra("group_members", null);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Hides both progress indicators, swaps the member list for the head layout and has
     * loadTargetView show a network error whose click goes to GroupMemberClickListener. If
     * loadTargetView is null, this throws IllegalArgumentException.
     */
    public final void showRetryView() {
        showLoading(false);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        memberContainer.setVisibility(View.GONE);
        headLayout.setVisibility(View.VISIBLE);
        if (loadTargetView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        loadTargetView.showNetError(new GroupMemberClickListener(this));
    }

    /**
     * Null or empty data falls back to the retry view. Otherwise the given list is modified in
     * place: the any-person entry is inserted at index 0, so 3 members become 4 entries, and the
     * loop from index 1 covers exactly the original members.
     */
    public final void showMembers(List<RPUserBean> memberData) {
        memberContainer.setVisibility(View.VISIBLE);
        headLayout.setVisibility(View.GONE);
        showLoading(false);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (memberData == null || memberData.size() == 0) {
            showRetryView();
            return;
        }
        //添加任何人头像进入
        if (memberData.size() >= 1) {
            RPUserBean anyPerson = new RPUserBean();
            anyPerson.userName = "任何人";
            anyPerson.userId = "-1";
            anyPerson.userAvatar = "none";
            anyPerson.sortLetters = "$";
            memberData.add(0, anyPerson);
            for (int i = 1; i < memberData.size(); i++) {//先转成拼音
                ChineseSpelling spelling = pinyinHelper;
                String nickName = memberData.get(i).userName;
                // The shared ChineseSpelling instance's buffer gets a fresh StringBuilder for each
                // member, so that nicknames do not run together.
                spelling.buffer = new StringBuilder();
                int next;
                // Walks the nickname one char at a time. A char whose default-charset encoding is
                // a single byte is appended unchanged.
                for (int start = 0; start < nickName.length(); start = next) {
                    next = start + 1;
                    String ch = nickName.substring(start, next);
                    // 多字节字符按 gb2312 编码查表得到拼音
                    if (ch.getBytes().length >= 2) {
                        int ascii = 0;
                        try {
                            // The gb2312 encoding must be one or two bytes long. A longer result
                            // throws, and that exception, or any encoding failure, is logged by
                            // the catch and leaves ascii at 0.
                            byte[] bytes = ch.getBytes("gb2312");
                            if (bytes == null || bytes.length > 2 || bytes.length <= 0) {
                                throw new RuntimeException("illegal resource string");
                            }
                            if (bytes.length == 1) {
                                ascii = bytes[0];
                            }
                            if (bytes.length == 2) {
                                // Combines two signed bytes into one value; for example, bytes -80
                                // and -95 give 176*256 + 161 - 65536 = -20319, which then goes to
                                // the table search.
                                ascii = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536;
                            }
                        } catch (Exception e) {
                            System.out.println("ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
                        }
                        // Values 1 to 159 become that char directly. Any other value, including 0
                        // after a failed encode, searches downward from the table's last index and takes the
                        // spellNames entry at the highest index whose spellCodes value is not
                        // greater than ascii.
                        if (ascii <= 0 || ascii >= 160) {
                            ch = null;
                            for (int index = ChineseSpelling.spellCodes.length - 1; index >= 0; index--) {
                                if (ChineseSpelling.spellCodes[index] <= ascii) {
                                    ch = ChineseSpelling.spellNames[index];
                                    break;
                                }
                            }
                        } else {
                            ch = String.valueOf((char) ascii);
                        }
                        // When no table entry matches, the word unknown is appended instead.
                        if (ch == null) {
                            ch = "unknown";
                        }
                    }
                    ((StringBuilder) spelling.buffer).append(ch);
                }
                String pinyin = ((StringBuilder) spelling.buffer).toString();
                // The sort letter is the upper-cased first char of the pinyin; an empty nickname,
                // or a first char outside A to Z, gives #.
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    memberData.get(i).sortLetters = sortString.toUpperCase();
                } else {
                    memberData.get(i).sortLetters = "#";
                }
            }
        }
        // Ordering, including where the any-person entry with sort letter $ lands, is decided by
        // an RPUserBean instance used as the comparator.
        Collections.sort(memberData, new RPUserBean());
        // The adapter's existing list is refilled rather than replaced, and notifyDataSetChanged
        // then reaches the registered decoration observer.
        if (memberAdapter.members.size() > 0) {
            memberAdapter.members.clear();
        }
        memberAdapter.members.addAll(memberData);
        memberAdapter.notifyDataSetChanged();
    }
}
