/*
 * Chat panel of a live room, which shows chat messages, sends text and gifts, and plays the local
 * gift effects. onViewCreated looks up the views, attaches the listeners and builds the adapter,
 * so addMessage and refreshAdapter do nothing until it has run. Typing switches the input row
 * between the send button and the gift icon. Text and gifts both go out through
 * LiveRoomController, and the local result is applied only when the send callback reports code
 * 200. The gift icon opens a reused GiftDialogFragment, which calls back into onSendGift. The
 * static accessors give helper objects that were created with this fragment access to its private
 * views.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.gift.anim.BSRGiftLayout;
import com.yuntongxun.plugin.live.ui.gift.views.GiftItemView;

import java.util.List;

/**
 * 直播间聊天窗口界面.
 */
public class LiveChatFragment extends ReceiverFragment implements GiftDialogFragment.OnSendGiftListener {

    private RecyclerView mRecyclerView;
    private ChatMessageAdapter mAdapter;
    private EditText mChatEditText;
    private Button mBtnSend;
    private ImageView mIvGift;
    private GiftDialogFragment mGiftFragmentDialog;

    private BSRGiftLayout giftLayout;

    private GiftItemView mGiftNumView;
    private ImageView mGiftCenter;

    private GiftAnimManager giftAnmManager;

    private View mEmptyLayout;

    private static final String TAG = LiveChatFragment.class.getSimpleName();

    /**
     * These accessors return the raw fields, so they yield null until onViewCreated has assigned
     * the views.
     */
    public static ImageView getGiftCenter(LiveChatFragment fragment) {
        return fragment.mGiftCenter;
    }

    public static Button getSendButton(LiveChatFragment fragment) {
        return fragment.mBtnSend;
    }

    public static ImageView getGiftImageView(LiveChatFragment fragment) {
        return fragment.mIvGift;
    }

    public static EditText getChatEditText(LiveChatFragment fragment) {
        return fragment.mChatEditText;
    }

    public static ChatMessageAdapter getAdapter(LiveChatFragment fragment) {
        return fragment.mAdapter;
    }

    public static GiftDialogFragment getGiftFragmentDialog(LiveChatFragment fragment) {
        return fragment.mGiftFragmentDialog;
    }

    /**
     * GiftClickListener creates a new dialog only while this field is null, so setting it to null
     * forces a fresh dialog on the next click.
     */
    public static void setGiftFragmentDialog(LiveChatFragment fragment, GiftDialogFragment giftFragmentDialog) {
        fragment.mGiftFragmentDialog = giftFragmentDialog;
    }

    public static RecyclerView getRecyclerView(LiveChatFragment fragment) {
        return fragment.mRecyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_live_fragment_chat;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * After the message is appended, the placeholder depends on the adapter's item count:
     * appending to an empty list gives a count of 1 and hides the empty layout.
     */
    public void addMessage(ECMessage msg) {
        if (mAdapter != null) {
            mAdapter.addMessage(msg);
            if (mAdapter.getItemCount() > 0) {
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View itemView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        Logger6.logInfoTagged(TAG, "onViewCreated");
        mEmptyLayout = findViewById(R.id.empty_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.ytx_recycler_view);
        mBtnSend = (Button) findViewById(R.id.ytx_btn_send);
        mIvGift = (ImageView) findViewById(R.id.ytx_iv_gift);
        mChatEditText = (EditText) findViewById(R.id.ytx_live_chat_edit_text);
        mGiftNumView = (GiftItemView) findViewById(R.id.ytx_live_gift_num);
        mGiftCenter = (ImageView) findViewById(R.id.ytx_iv_gift_center);

        giftLayout = (BSRGiftLayout) findViewById(R.id.gift_layout);

        // The watcher keeps exactly one of the send button and the gift icon visible, based on
        // whether the input is empty.
        mChatEditText.addTextChangedListener(new ChatInputWatcher());
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ChatListLayoutListener(this));

        mBtnSend.setOnClickListener(new SendClickListener());
        mIvGift.setOnClickListener(new GiftClickListener());

        View chatLayout = findViewById(R.id.layout_chat);
        // While pushing a live stream, the input row is hidden and the empty-state tip switches to
        // the second message.
        if (LiveRoomController.getInstance().isPushLive()) {
            chatLayout.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
        }

        TextView tvTips = (TextView) findViewById(R.id.tv_empty_tips);
        tvTips.setText(LiveRoomController.getInstance().isPushLive() ? R.string.ytx_live_str_empty_message2 : R.string.ytx_live_str_empty_message1);

        // The adapter is assigned here, so addMessage and refreshAdapter are ignored before this
        // point.
        mAdapter = new ChatMessageAdapter(getContext(), 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Adds 30 units of spacing between chat rows.
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration2(30);

        mRecyclerView.addItemDecoration(itemDecoration);

        // Sets the initial placeholder state for an adapter that may already hold items.
        if (mAdapter.getItemCount() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSendGift(Gift gift) {
        // The gift is first sent as a chat room message, and its local effect runs only after the
        // callback reports success.
        LiveRoomController.getInstance().sendGiftToChatRoom(gift, new ECLiveCallBack.OnSendLiveChatRoomMessageListener() {
            @Override
            public void onSendResult(ECError error, ECMessage msg) {
                // The keyboard is hidden for both outcomes. A code other than 200 shows a toast
                // that includes the code.
                hideSoftKeyboard();
                if (error.errorCode == 200) {
                    handleGiftSelected(gift);
                } else {
                    ToastUtil2.showToastMessage(getString(R.string.ytx_live_str_send_text_error, error.errorCode), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * A null gift is ignored. Type 0 shows the centre image, type 3 plays the layout animation,
     * and every other type is counted in the shared sent-gift list.
     */
    private void handleGiftSelected(Gift gift) {
        if (gift == null) {
            return;
        }
        if (gift.getType() == 0) {
            if (mGiftFragmentDialog != null) {
                mGiftFragmentDialog.dismiss();
            }
            mGiftCenter.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.aixin_g).into(mGiftCenter);
            // The centre image stays visible for 3 × 1000 = 3000 ms, and then HideViewRunnable
            // runs on the UI thread.
            ECHandlerHelper.postDelayedRunnOnUI(new HideViewRunnable(this), 3 * 1000);
        } else if (gift.getType() == 3) {
            if (mGiftFragmentDialog != null) {
                mGiftFragmentDialog.dismiss();
            }
            // The animation manager is created on the first type-3 gift and reused for every later
            // one.
            if (giftAnmManager == null) {
                giftAnmManager = new GiftAnimManager(giftLayout, getContext());
            }
            giftAnmManager.play();
        } else {
            List<Gift> giftList = LiveRoomController.getInstance().getSendOutGiftList();
            // The first send of a gift adds it to the controller's shared list and binds it to the
            // count view. A repeated gift, judged by the list's contains check, only refreshes the
            // view.
            if (!giftList.contains(gift)) {
                giftList.add(gift);
                mGiftNumView.setGift(gift);
            }
            mGiftNumView.refresh();
        }
    }

    public final class ChatInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input disables and hides the send button and shows the gift icon. Any text
            // does the reverse.
            if (StringUtils.isEmpty(s)) {
                mBtnSend.setEnabled(false);
                mBtnSend.setVisibility(View.GONE);
                mIvGift.setVisibility(View.VISIBLE);
            } else {
                mBtnSend.setEnabled(true);
                mBtnSend.setVisibility(View.VISIBLE);
                mIvGift.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public final class SendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String message = mChatEditText.getText().toString();
            // An empty input sends nothing.
            if (StringUtils.isEmpty(message)) {
                return;
            }
            LiveRoomController.getInstance().sendTextToChatRoom(message, new ECLiveCallBack.OnSendLiveChatRoomMessageListener() {
                @Override
                public void onSendResult(ECError error, ECMessage msg) {
                    // The input is cleared whatever the result. This fires the watcher again,
                    // which brings the gift icon back.
                    mChatEditText.setText("");
                    hideSoftKeyboard();
                    if (error.errorCode == 200) {
                        // On success, the message returned by the callback is appended to the
                        // list.
                        addMessage(msg);

                    } else {
                        ToastUtil2.showToastMessage(getString(R.string.ytx_live_str_send_text_error, error.errorCode), Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

    public final class GiftClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is built once with an empty argument bundle and then reused. The listener
            // is set again before every show.
            if (mGiftFragmentDialog == null) {
                mGiftFragmentDialog = new GiftDialogFragment();
                Bundle args = new Bundle();
                mGiftFragmentDialog.setArguments(args);
            }
            mGiftFragmentDialog.setOnSendGiftListener(LiveChatFragment.this);
            mGiftFragmentDialog.show(getFragmentManager(), "gift_fragment_dialog");
        }
    }
}
