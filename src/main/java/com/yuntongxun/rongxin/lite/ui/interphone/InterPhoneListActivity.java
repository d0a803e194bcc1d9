/*
 * Shows the list of real-time intercom conferences and lets the user open one, join one by typing
 * its ID, or start a new one from a contact picker. Every time the screen resumes it asks
 * InterPhoneHelper for the current list, and the callback replaces the adapter's contents.
 * Intercom invite notifications trigger the same query and a pop-up. Tapping a row and submitting
 * a typed ID both open InterPhoneChatActivity with the conference ID under the extra
 * "com.ccp.phone.meeting_no".
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.group.GroupSelectContacts;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogHelper;
import app.core.Logger6;
import app.core.StringUtils2;
import app.core.ToastUtil2;

/**
 * 实时对讲会议界面
 */
public class InterPhoneListActivity extends InterPhoneBaseActivity {

    /**
     * Null until initView runs from onCreate, which is why the item click listener and the list
     * callback check it before use.
     */
    private InterPhoneAdapter mInterPhoneAdapter;
    private ListView mInterPhoneListView;

    private void initView() {
        mInterPhoneListView = (ListView) findViewById(R.id.meeting_lv);
        // This empty view is both the placeholder shown when the adapter has no rows and the tap
        // target for entering an ID by hand.
        View view = findViewById(R.id.empty_meeting_tv);
        mInterPhoneListView.setEmptyView(view);
        mInterPhoneListView.setOnItemClickListener(this.itemClickListener);
        mInterPhoneAdapter = new InterPhoneAdapter(this);
        mInterPhoneListView.setAdapter(mInterPhoneAdapter);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showInputDialog(InterPhoneListActivity.this,
                        "输入实时对讲会议ID", "", null, null, false,
                        new DialogHelper.OnEditClickListener() {
                            @Override
                            public boolean onEditClick(CharSequence editValue) {
                                // Empty input only shows an error toast and returns false. Any
                                // non-empty text is passed on unchanged, without further checks.
                                if (StringUtils2.isEmpty(editValue)) {
                                    ToastUtil2.showToastRes(R.string.rx_input_error, 0);
                                    return false;
                                }
                                Intent intent = new Intent(InterPhoneListActivity.this, InterPhoneChatActivity.class);
                                // Uses the same extra key as the row click path, so both ways of
                                // joining hand over the conference ID identically.
                                intent.putExtra("com.ccp.phone.meeting_no", editValue.toString());
                                startActivity(intent);
                                return true;
                            }
                        });
            }
        });
    }

    /**
     * 初始化/更新 会议列表
     */
    private void notifyInterPhoneChanged() {
        mInterPhoneAdapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mInterPhoneAdapter != null) {
                // Reads the row straight from the adapter's backing list, so the position maps to
                // the list most recently passed to setData.
                ECConferenceInfo meeting = mInterPhoneAdapter.getItem(position);
                if (meeting != null) {
                    // 启动实时对讲会议
                    Intent data = new Intent(InterPhoneListActivity.this, InterPhoneChatActivity.class);
                    data.putExtra("com.ccp.phone.meeting_no", meeting.getConferenceId());
                    startActivity(data);
                }
            }
        }
    };

    /**
     * Result handler for InterPhoneHelper.queryInterPhoneList. A null list keeps whatever rows are
     * currently shown, while an empty list clears them and reveals the empty view.
     */
    private ECConferenceManager.OnGetConferenceListWithCondition mGetConferenceListWithCondition = new ECConferenceManager.OnGetConferenceListWithCondition() {

        @Override
        public void OnGetConferenceListWithCondition(ECError error, List<ECConferenceInfo> lConferenceInfo) {
            // The cast to Object lets the conditional mix a String and an int when building the
            // log message.
            Logger6.logDebugTagged("InterPhoneHelper", "OnGetConferenceListWithCondition:" + error + ",list size:" +
                    (lConferenceInfo == null ? "list is null" : (Object) lConferenceInfo.size()));
            if (mInterPhoneAdapter == null) {
                return;
            }
            if (lConferenceInfo == null) {
                return;
            }
            mInterPhoneAdapter.setData(lConferenceInfo);
        }
    };

    /**
     * 对讲会议列表适配器
     */
    public class InterPhoneAdapter extends ArrayAdapter<ECConferenceInfo> {


        /**
         * Constructor
         *
         * @param context The current context.
         */
        public InterPhoneAdapter(Context context) {
            // The resource id is 0 because getView inflates its own row layout. The empty
            // ArrayList becomes the backing store that clear and addAll modify.
            super(context, 0, new ArrayList<ECConferenceInfo>());
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InterPhoneHolder holder;
            // Recycled views that carry no holder tag are inflated again, so the cast to
            // InterPhoneHolder in the else branch always finds a holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(getContext(), R.layout.ytx_inter_phone_list_item, null);
                holder = new InterPhoneHolder();
                convertView.setTag(holder);

                holder.roomName = (TextView) convertView.findViewById(R.id.room_name);
            } else {
                holder = (InterPhoneHolder) convertView.getTag();
            }

            ECConferenceInfo meeting = getItem(position);
            if (meeting != null) {
                // The row shows the conference ID itself, and the same ID is what the click
                // handler passes on.
                holder.roomName.setText(meeting.getConferenceId());
            }
            return convertView;
        }

        public void setData(List<ECConferenceInfo> lConferenceInfo) {
            // Replaces the rows wholesale rather than merging them. ArrayAdapter notifies the list
            // after each call by default, so no explicit refresh is needed.
            clear();
            addAll(lConferenceInfo);
        }

        public class InterPhoneHolder {
            /**
             * 房间号（ID）
             */
            TextView roomName;
        }
    }

    @Override
    public boolean dispatchNotification(ECConferenceNotification reception) {
        // Only invite notifications are acted on, but the method returns true for every
        // notification it receives.
        if (reception instanceof ECConferenceInviteNotification) {
            ECConferenceInviteNotification invite = (ECConferenceInviteNotification) reception;
            // 4: 实时对讲
            if (invite.mediaType == 4) {
                // The list is re-queried before the pop-up appears, so the invited conference
                // shows up as a row once the callback arrives.
                InterPhoneHelper.queryInterPhoneList(mGetConferenceListWithCondition);
                InterPhoneHelper.popUpNotification(invite.conferenceId);
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_interphone_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.ytx_intercom_title);
        setActionMenuItem(0, getString(R.string.ytx_str_btn_launch_talkback), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(InterPhoneListActivity.this, GroupSelectContacts.class);
                // The picker is opened with flag_group_type set to 3, and the listener then
                // returns false.
                intent.putExtra("flag_group_type", 3);
                startActivity(intent);
                return false;
            }
        }, ActionMenuItem.ActionType.BUTTON);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume refreshes the list after the user comes back from the chat
        // screen or the contact picker. The rows arrive asynchronously through
        // mGetConferenceListWithCondition.
        InterPhoneHelper.queryInterPhoneList(mGetConferenceListWithCondition);
    }
}
