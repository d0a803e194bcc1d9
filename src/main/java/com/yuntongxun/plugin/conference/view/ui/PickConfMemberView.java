/*
 * A horizontal member strip for choosing conference participants, kept in sync with one shared
 * list, mAllList, that the adapter, the count label and the JSON export all read. The two-argument
 * constructor inflates the layout, seeds the list with the signed-in user and attaches the adapter
 * and click listeners. Clicks reach getConfMember through requestConfMember, which hands the list
 * and maxMembers to the ConferenceManager member picker. Results come back through
 * onMemberListUpdated, or callers replace the list with setMembers. getInviteMembers then turns
 * the list into the inviteMembers JSON string.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import app.core.ConfMemberAdapter;
import app.core.ConfMemberListener;
import app.core.ConferenceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import app.core.PickMemberClickListener;
import app.core.TotalManClickListener;

public class PickConfMemberView extends FrameLayout implements ConfMemberListener {
    private TextView mTvTitle;
    private LinearLayout mLlIcon;
    private TextView mTvTotalMan;
    private TextView mTvPick;
    private RecyclerView mRv;
    private Context mContext;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * rather than reassigned, and notifyDataSetChanged must follow each change.
     */
    protected List<YHCConfMember> mAllList = new ArrayList<>();
    private ConfMemberAdapter mMemberAdapter;

    public PickConfMemberView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Upper limit on members, passed to the picker on each request.
     */
    protected int maxMembers = 50;

    public PickConfMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View.inflate(mContext, R.layout.view_pick_conf_item, this);

        mTvTitle = findViewById(R.id.tv_title);
        mLlIcon = findViewById(R.id.ll_icon);
        mTvTotalMan = findViewById(R.id.tv_total_man);
        mTvPick = findViewById(R.id.tv_pick);
        mRv = findViewById(R.id.rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(layoutManager);

        // This must run before the adapter is built so that the signed-in user is already in the
        // list on the first render.
        getInviteMemberList();
        mMemberAdapter = new ConfMemberAdapter(mContext, mAllList);
        mRv.setAdapter(mMemberAdapter);

        mTvPick.setOnClickListener(new PickMemberClickListener(this));
        mTvTotalMan.setOnClickListener(new TotalManClickListener(this));
    }

    // Entry point for the click listeners
    public static void requestConfMember(PickConfMemberView view) {
        // Static entry point that lets the click listener classes reach the private getConfMember.
        view.getConfMember();
    }

    /**
     * 获取成员列表，最多maxMembers人
     */
    private void getConfMember() {
        if (mIsCanClick) {
            // The picker gets this view as its callback, along with the live list and the limit,
            // and answers through onMemberListUpdated.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(mContext, RETURN_TYPE.APPOINTMENT_CONFERENCE, this, mAllList, maxMembers);
        }
    }

    private void getInviteMemberList() {
        YHCConfMember confMember = new YHCConfMember();
        confMember.setAccount(AppMgr.getAccount());
        confMember.setName(AppMgr.getUserName());
        // Adds the signed-in user only once. Whether a match is found depends on YHCConfMember
        // equality.
        if (!mAllList.contains(confMember)) {
            mAllList.add(confMember);
        }
        // After the add above the list is never empty, so this branch always hides the pick label.
        if (mAllList.size() > 0) {
            mTvPick.setVisibility(GONE);
        } else {
            mTvPick.setVisibility(VISIBLE);
        }
    }

    public final void clearTotalManDrawables() {
        mTvTotalMan.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onReturnMembers(List<YHCConfMember> mList, int totalCount) {
        if (mList == null) {
            return;
        }
        // The incoming list fully replaces the current one, then the signed-in user is added back
        // if it was missing. For example, a picked list of 3 members that lacks the user gives a
        // count of 4.
        mAllList.clear();
        mAllList.addAll(mList);
        getInviteMemberList();
        mTvTotalMan.setText(mAllList.size() + "人");
        if (mAllList.size() > 0) {
            mTvPick.setVisibility(GONE);
        } else {
            mTvPick.setVisibility(VISIBLE);
        }
        mMemberAdapter.notifyDataSetChanged();
    }

    // {"inviteMembers":[{"memberId":...,"idType":...,"userName":...}]}
    public String getInviteMembers() {
        // With no members the result is an empty string, not an empty JSON array.
        if (mAllList.size() == 0) {
            return "";
        }
        JsonArray compositeNode = new JsonArray();
        for (YHCConfMember inviteMember : mAllList) {
            JsonObject builder = new JsonObject();
            builder.addProperty("memberId", inviteMember.getAccount());
            // idType is taken as a boxed Integer and wrapped as-is, so its value in the JSON
            // follows whatever the member holds.
            Integer idType = inviteMember.getIdType();
            builder.add("idType", new JsonPrimitive(idType));
            builder.addProperty("userName", inviteMember.getName());
            compositeNode.add(builder);
        }
        JsonObject objectBuilder = new JsonObject();
        objectBuilder.add("inviteMembers", compositeNode);
        return objectBuilder.toString();
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    /**
     * Starts as true, so picking works until setCanClick(false) is called.
     */
    private boolean mIsCanClick = true;

    public void setCanClick(boolean b) {
        mIsCanClick = b;
    }

    /**
     * Unlike onMemberListUpdated, this does not add the signed-in user back, so the list and the
     * count show exactly what the caller passed.
     */
    public void setMembers(List<YHCConfMember> mList) {
        if (mList == null) {
            return;
        }
        mAllList.clear();
        mAllList.addAll(mList);
        mTvTotalMan.setText(mAllList.size() + "人");
        if (mAllList.size() > 0) {
            mTvPick.setVisibility(GONE);
        } else {
            mTvPick.setVisibility(VISIBLE);
        }
        mMemberAdapter.notifyDataSetChanged();
    }

}
