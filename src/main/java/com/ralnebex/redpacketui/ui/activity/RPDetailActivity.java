/*
 * Shows red packet details by sending a detail request at start-up and adding one of two fragments
 * when the callback answers. readIntentExtras fills packetInfo from the intent, and initViews
 * passes it to RedPacketSender with this activity as the RedPacketDetailCallback. The callback
 * delivers either a single RedPacketInfo to showMoneyDetail or a head, page and list map to
 * showDetailPage, and onSignDataNull reports failure; each of them hides the loading view first.
 */
package com.ralnebex.redpacketui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.ConfigManager;
import app.core.FinishOnClickListener;
import app.core.RedPacketDetailCallback;
import app.core.RedPacketDetailFragment;
import app.core.RedPacketDetailFragment2;
import app.core.RedPacketSender;

import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.base.RPBaseActivity;
import com.ralnebex.redpacketui.widget.RPTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 单聊红包详情，群发详情和拼手气红包详情
 */
public class RPDetailActivity extends RPBaseActivity implements RedPacketDetailCallback {

    /**
     * A final instance filled in place by readIntentExtras, which must run before initViews sends
     * it with the request.
     */
    public final RedPacketInfo packetInfo = new RedPacketInfo();

    @Override
    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Chat type defaults to 0; ID and message_direct are null when missing.
        int from = intent.getIntExtra("chat_type", 0);
        String redpacketId = intent.getStringExtra("ID");
        String message_direct = intent.getStringExtra("message_direct");
        packetInfo.fromChatType = from;
        packetInfo.redPacketId = redpacketId;
        packetInfo.msgDirect = message_direct;
        // Only chat type 2 reads the recipient id, avatar and group red packet type; for other
        // types these fields stay unset.
        if (from == 2) {
            String userToId = intent.getStringExtra("to_user_id");
            String userToAvatar = intent.getStringExtra("user_to_avatar");
            String props_type = intent.getStringExtra("group_red_packet_type");
            packetInfo.userTo = userToId;
            packetInfo.userToAvatar = userToAvatar;
            packetInfo.propsType = props_type;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_activity_red_packet_detail;
    }

    @Override
    public final void initViews() {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        if (TextUtils.isEmpty(ConfigManager.getInstance().getPartnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            String subTitle = String.format(getString(R.string.subtitle_content), ConfigManager.getInstance().getPartnerName());
            titleBar.setSubTitle(subTitle);
        }
        titleBar.setLeftLayoutClickListener(new FinishOnClickListener(this));
        // The request is sent with arguments 0 and 12 and the loading view is shown until one of
        // the callbacks below runs.
        RedPacketSender sender = new RedPacketSender(context, this);
        sender.requestDetail(packetInfo, 0, 12);
        showLoading(true);
    }

    @Override
    public final void onSignDataNull() {
        // Missing sign data ends loading with a toast, and no fragment is added.
        showLoading(false);
        showToast("sign data is  null");
    }

    @Override
    public final View getTargetView() {
        return findViewById(R.id.detail_fragment_container);
    }

    @Override
    public final void showMoneyDetail(RedPacketInfo data) {
        showLoading(false);
        // commitAllowingStateLoss lets the fragment be added even when the response arrives after
        // the activity state was saved, where commit would throw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new RedPacketDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_detail", data);
        fragment.setArguments(bundle);
        transaction.add(R.id.detail_fragment_container, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showDetailPage(String direct, String nickName, String avatar, HashMap map) {
        showLoading(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Entries are read by key and cast. A missing key puts null into the bundle, and a value
        // of another type fails the cast.
        RedPacketInfo data = (RedPacketInfo) map.get("head");
        PageInfo page = (PageInfo) map.get("page");
        ArrayList list = (ArrayList) map.get("list");
        // The list fragment also receives the message direction and the counterpart's nickname and
        // avatar passed in by the callback.
        Fragment fragment = new RedPacketDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_detail", data);
        bundle.putParcelable("page_info", page);
        bundle.putParcelableArrayList("detail_list", list);
        bundle.putString("msg_direct", direct);
        bundle.putString("to_nickname", nickName);
        bundle.putString("to_avatar", avatar);
        fragment.setArguments(bundle);
        transaction.add(R.id.detail_fragment_container, fragment, null);
        transaction.commitAllowingStateLoss();
    }
}
