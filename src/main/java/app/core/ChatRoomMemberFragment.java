/*
 * Lists the members of a live chat room in a vertical list and shows an empty-state layout when
 * there are none. onViewCreated builds the adapter and list, then reads the room id from the
 * Channel passed as the "extra_channel" argument. It then asks the live chat room manager for the
 * members. The callback either shows the empty layout or hands the members to the adapter.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.ECLiveSearchMembersConditionBuilder;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMemberFragment extends ReceiverFragment {

    private LiveMemberAdapter mMemberAdapter;
    private List<ECLiveChatRoomMember> mMemberList;
    
    private RecyclerView mRecyclerView;
    private View mEmptyLayout;

    /**
     * Stays null when no channel is passed, which skips the member query.
     */
    private String mRoomId = null;

    private ECLiveChatRoomManager mChatRoomManager;


    @Override
    public int getLayoutId() {
        return R.layout.ytx_live_fragment_member;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEmptyLayout = findViewById(R.id.empty_layout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter starts with this empty list; results arrive later through setMembers rather
        // than being added to this list.
        mMemberList = new ArrayList<>();
        mMemberAdapter = new LiveMemberAdapter(getContext(), mMemberList);
        // Despite the variable name, the orientation is set to vertical on the next line.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView.setAdapter(mMemberAdapter);


        Bundle arguments = getArguments();
        mChatRoomManager = ECDevice.getECLiveChatRoomManager();
        Channel channel = arguments.getParcelable("extra_channel");
        if (channel != null) {
            mRoomId = channel.getRoomId();
        }
        // The query runs only when the SDK returns a manager and a room id is present; otherwise
        // the list stays empty and the empty layout keeps the visibility it had in the layout.
        if (mChatRoomManager != null && !StringUtils2.isEmpty(mRoomId)) {
            ECLiveSearchMembersConditionBuilder conditionBuilder = new ECLiveSearchMembersConditionBuilder(
                    mRoomId, "", ECLiveEnums.ECRole.ECRole_CREATE, 10);
            mChatRoomManager.queryLiveChatRoomMembers(conditionBuilder, new ECLiveCallBack.OnQueryLiveChatRoomMembersListener() {
                @Override
                public void onQueryResult(ECError ecError, ArrayList<ECLiveChatRoomMember> arrayList) {
                    // Only code 200 updates the views; any other code leaves both the empty layout
                    // and the list as they were.
                    if (ecError.errorCode == 200) {
                        if (arrayList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                            mMemberAdapter.setMembers(arrayList);
                        }
                    }
                }
            });
        }
    }



}
