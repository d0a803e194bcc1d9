/*
 * Shows a merged chat record, several messages combined into one, as a scrolling list inside an
 * RXAlertDialog hosted by a title-less activity. init builds a vertical RecyclerView whose
 * MultiMsgAdapter shares the multiMsgItems list, then calls loadData. loadData reads the file of
 * the "MULTI_MESSAGE" message, Base64-decodes it into a JSON array and turns each object into a
 * MultiMsgItem. The parsed items go to onDataLoadComplete, which copies them into the shared list
 * and notifies the adapter. Dismissing the dialog finishes the activity, and onNewIntent dismisses
 * the old dialog before rebuilding from the new intent.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;
import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppStorage;
import app.core.Base64Util;
import app.core.MessageOpenListener;
import app.core.MultiMsgAdapter;
import app.core.MultiMsgLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RXMultiDetailDialog extends Activity implements MultiMsgLoadCallback, MessageOpenListener {
    private RecyclerView mRecyclerView;
    /**
     * Passed to the adapter by reference and only ever cleared and refilled, never reassigned, so
     * the adapter always sees the current items.
     */
    private List<MultiMsgItem> multiMsgItems = new ArrayList<>();
    private MultiMsgAdapter mAdapter;
    private RXAlertDialog mAlertDialog;

    public RXMultiDetailDialog() {

    }

    public static RXAlertDialog getAlertDialog(RXMultiDetailDialog dialog) {
        return dialog.mAlertDialog;
    }

    private void init() {
        // A missing extra or a non-file body is not checked here; loadData catches the resulting
        // exception and shows an empty list.
        RXMessage rxMessage = getIntent().getParcelableExtra("MULTI_MESSAGE");
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_retransmit_multi_detail_layout, null);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The activity serves as both the adapter's context and its MessageOpenListener for taps
        // on items.
        mAdapter = new MultiMsgAdapter(this, multiMsgItems, this);
        mRecyclerView.setAdapter(mAdapter);
        // Runs synchronously before the dialog is created, so the list is already filled when the
        // dialog first appears.
        loadData(rxMessage);

        ImageView back_iv = (ImageView) view.findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAlertDialog(RXMultiDetailDialog.this) != null && getAlertDialog(RXMultiDetailDialog.this).isShowing()) {
                    getAlertDialog(RXMultiDetailDialog.this).dismiss();
                    finish();
                }
            }
        });
        builder.setSubView(view);
        RXAlertDialog.AlertParams mAlertParams = builder.mAlertParams;
        mAlertParams.showButton = false;
        mAlertParams.isHasPadding = false;
        // Full width with a fixed height of 1000 pixels.
        builder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        final RXAlertDialog[] created = new RXAlertDialog[1];
        builder.setOnDismissListener2(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (created[0] == mAlertDialog) {
                    finish();
                }
            }
        });
        mAlertDialog = builder.create();
        created[0] = mAlertDialog;
        mAlertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    //从userData中判断语音是否能播放
    public boolean isCanPlayVoice(String userData) {
        // All backslashes are stripped, everything up to and including the first comma is dropped,
        // and the rest is parsed as JSON. Example: prefix,{"merge_canPlayVoice":"true"} gives
        // true. With no comma, indexOf is -1, so the whole string is parsed; any JSON error gives
        // false.
        if (TextUtils.isEmpty(userData)) {
            return false;
        }
        if (userData.contains("merge_canPlayVoice")) {
            try {
                userData = userData.replace("\\", "");
                userData = userData.substring(userData.indexOf(",") + 1, userData.length());
                JSONObject object = new JSONObject(userData);
                if (object.has("merge_canPlayVoice")) {
                    return object.getString("merge_canPlayVoice").equals("true");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True only when text parses as a JSON object with a top-level ShareCard key; the contains
     * check skips parsing for ordinary text, and malformed JSON gives false.
     */
    public boolean isCardMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (text.contains("ShareCard")) {
            try {
                JSONObject object = new JSONObject(text);
                return object.has("ShareCard");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onDataLoadComplete(List<MultiMsgItem> multiMsgItems) {
        // Fills the list in place rather than reassigning it, because the adapter holds this same
        // list instance.
        this.multiMsgItems.clear();
        this.multiMsgItems.addAll(multiMsgItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoadFailed() {

    }

    public void loadData(RXMessage rxMessage) {
        // Built locally and passed on even if parsing throws midway, so objects parsed before the
        // failure are still shown.
        List<MultiMsgItem> multiMsgItems = new ArrayList<>();
        try {
            ECFileMessageBody body = (ECFileMessageBody) rxMessage.getBody();
            // The attachment's local file holds Base64 text whose decoded form is a JSON array
            // with one object per merged message.
            String str = AppStorage.readText(body.getLocalUrl());
            String php_code = new String(Base64Util.decode(str));
            org.json.JSONArray json = new JSONArray(php_code);
            int len = json.length();
            for (int i = 0; i < len; i++) {
                JSONObject mJSONObject = json.getJSONObject(i);
                MultiMsgItem item = new MultiMsgItem();
                // Each field is copied only when its key exists and is not JSON null; otherwise
                // the item keeps its default.
                if (!mJSONObject.isNull("merge_type")) {
                    item.setType(mJSONObject.getString("merge_type"));
                }
                if (!mJSONObject.isNull("merge_account")) {
                    item.setAccount(mJSONObject.getString("merge_account"));
                }
                if (!mJSONObject.isNull("merge_title")) {
                    item.setTitle(mJSONObject.getString("merge_title"));
                }
                if (!mJSONObject.isNull("merge_content")) {
                    item.setContent(mJSONObject.getString("merge_content"));
                }
                if (!mJSONObject.isNull("merge_local_url")) {
                    item.setLocalUrl(mJSONObject.getString("merge_local_url"));
                }
                if (!mJSONObject.isNull("merge_url")) {
                    item.setRemoteUrl(mJSONObject.getString("merge_url"));
                }
                // Read after merge_url, so merge_remote_url wins when both keys are present.
                if (!mJSONObject.isNull("merge_remote_url")) {
                    item.setRemoteUrl(mJSONObject.getString("merge_remote_url"));
                }
                if (!mJSONObject.isNull("merge_time")) {
                    item.setTime(mJSONObject.getString("merge_time"));
                }
                if (!mJSONObject.isNull("merge_userData")) {
                    item.setUserData(mJSONObject.getString("merge_userData"));
                }
                if (!mJSONObject.isNull("merge_linkThumUrl")) {
                    item.setLinkThumUrl(mJSONObject.getString("merge_linkThumUrl"));
                }
                if (!mJSONObject.isNull("merge_messageId")) {
                    item.setMessageId(mJSONObject.getString("merge_messageId"));
                }
                if (!mJSONObject.isNull("merge_fileSize")) {
                    item.setFileSize(mJSONObject.getString("merge_fileSize"));
                }
                if (!mJSONObject.isNull("merge_duration")) {
                    item.setDuration(mJSONObject.getString("merge_duration"));
                }
                // A userData that is a ShareCard JSON object overrides merge_type with "-1", which
                // also keeps card items from being dropped below.
                if (isCardMessage(item.getUserData())) {
                    item.setType("-1");
                }
                // The flag comes from the outer merged message's userData, so every item gets the
                // same value.
                item.setCanPlayVoice(isCanPlayVoice(rxMessage.getUserData()));
                // Objects with no merge_type that are not cards are skipped.
                if (item.getType() != null) {
                    multiMsgItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called directly on the current thread; nothing in this path calls onDataLoadFailed.
        onDataLoadComplete(multiMsgItems);
    }

    @Override
    public void onOpenLocation(int position) {

    }

    @Override
    public void onOpenImage(View view, int position) {

    }

    @Override
    public void onOpenVoice(CCPAnimImageView chatView, ImageView viewHolder, int position) {

    }

    @Override
    public void onOpenVideo(int position) {

    }

    @Override
    public void onOpenFile(int position) {

    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    public void onOpenOACard(String url) {

    }

    @Override
    public void onOpenPersonalCard(String to) {

    }

    @Override
    public void onTitle(String title) {

    }

    @Override
    public void onFileDownLoadComplete(String url, String rawUrl, String title) {

    }

    @Override
    public void onFileDownLoadFailed() {

    }

    @Override
    public void onVideoDownLoadComplete(String videoPath, String rawUrl) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that init reads its MULTI_MESSAGE extra; the shared list is
        // cleared and refilled when that load completes.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }

}
