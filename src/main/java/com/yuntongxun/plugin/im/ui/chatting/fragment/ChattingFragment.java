/*
 * The chat screen of one conversation (a user, a group, or "~ytxfa" for file transfer between the
 * user's own devices), hosted by ChattingActivity with the activity's extras as arguments
 * ("recipients", "contact_user" for the title, "conversation_unReadCount", "is_file_transfer").
 * It shows the stored messages of the conversation in a ChattingListAdapter, which reloads when
 * RXMessageManager reports a change of this session, and the footer (CCPChattingFooter2) below the
 * list. Text typed in the footer, with its @ mentions, burn mode or quoted message, is sent through
 * ChattingPresenter; an "@" typed in a group chat opens the member picker (AtSomeoneUI), whose pick
 * goes into the input and is mentioned in the message. The title bar's button opens the chat's
 * settings (SinglePersonInfo) or the group's info screen. The app panel's photo, file and
 * location items open their pickers and what they return is sent as picture, video, file or
 * location messages; the other items (plugins) go
 * to the hosting activity. The unread tip jumps back to the first unread message, the search mode shows the
 * chat's text messages that contain the typed words, and the multi-select mode (ChattingMoreBtnHelper)
 * forwards, collects, deletes or revokes the checked messages. The input left in the footer is
 * kept as the conversation's draft. Only one chat screen is open at a time, so the conversation id
 * is also kept statically for helpers that have no fragment at hand.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.arouter.WebviewService;
import com.yuntongxun.plugin.common.ui.BaseFragment;
import com.yuntongxun.plugin.gallery.widget.RXPageControlView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.AppPanelControl;
import com.yuntongxun.plugin.im.ui.chatting.ChattingFooterMoreBtnBar;
import com.yuntongxun.plugin.im.ui.chatting.LocationShareActivity;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooterBar;
import com.yuntongxun.plugin.im.ui.chatting.view.RXMessageListView;
import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import app.core.ChatFragmentClickListener;
import app.core.ChattingFragmentCallback;
import app.core.ChattingListAdapter;
import app.core.ChattingListClickListener;
import app.core.ChattingMoreBtnHelper;
import app.core.ChattingSearchAdapter;
import app.core.ChattingTextWatcher;
import app.core.ChattingView;
import app.core.ChattingViewContract;
import app.core.ClearInputTask;
import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.FavoriteActions;
import app.core.FileTransferHelper;
import app.core.InputDismissListener;
import app.core.ListPageHost;
import app.core.LocationItem;
import app.core.Logger6;
import app.core.Md5Util;
import app.core.MessageForwarder;
import app.core.MessageTag;
import app.core.PickerOptions;
import app.core.RXMessageManager;

public class ChattingFragment extends BaseFragment implements ListPageHost, ChattingViewContract, ChattingView {
    public static final String TAG = "RongXin.ChattingFragment";
    private static final int REQUEST_LOCATION_PERMISSION = 0x31;
    private static final int REQUEST_PICK_MEDIA = 0x32;
    private static final int REQUEST_PICK_FILE = 0x33;
    private static final int REQUEST_PICK_LOCATION = 0x34;
    private static final int REQUEST_CHAT_INFO = 0x35;
    private static final int REQUEST_AT_SOMEONE = 0x21;

    /** Set when a location text row was tapped, so the next location permission grant opens sharing. */
    public static boolean isClickLocationTxtRow;
    /** Conversation id of the open chat screen. */
    private static String sRecipients;

    // ---- callbacks from the footer, the chatting helper and the hosting activity ----

    /** Actions of the input bar. */
    public interface FooterCallback extends CCPChattingFooterBar.ChattingFooterCallback {
        void onBurnModeChanged(boolean burnMode);

        void onEnlargeInput(ImageView dot);

        void onSendTextMessage(RXMessage reference, String content);
    }

    /** Shortcut buttons of the input bar. */
    public interface ShortcutCallback {
        void onTakePhoto();

        void onSelectPicture();

        void onAtSomeone();
    }

    /** Upload progress of media messages being sent. */
    public interface ChattingHelperListener extends IMChattingHelper.SendListener {
        void onProgress2(String msgId, long total, long progress);

        void onMediaComplete(long sentBytes, String msgId);
    }

    public interface SendProgressCallback extends ChattingHelperListener {
    }

    /** Result of revoking one message. */
    public interface RevokeCallback extends ECChatManager.OnRevokeMessageListener {
    }

    /** The hosting activity: the items of the app panel and what a picked item does. */
    public interface AttachListener {
        ArrayList<AppPanelControl.Item> getAttachItems(boolean burnMode);

        void onAttachItemClick(String eventName);
    }

    /** Selection helpers of the message list. */
    public static final class ListSelectionHelper {
        private ListSelectionHelper() {
        }

        public static void selectItem(ListView listView, int position, boolean smooth) {
            if (listView == null) {
                return;
            }
            int last = Math.max(0, Math.min(position, listView.getCount() - 1));
            if (smooth) {
                listView.smoothScrollToPosition(last);
            } else {
                listView.setSelection(last);
            }
        }

        public static void selectItemFromTop(ListView listView, int position, int offset, boolean smooth) {
            if (listView == null) {
                return;
            }
            if (smooth) {
                listView.smoothScrollToPositionFromTop(position, offset);
            } else {
                listView.setSelectionFromTop(position, offset);
            }
        }
    }

    public CCPChattingFooter2 mChattingFooter;
    /** True while an @ mention is being inserted from a long press on an avatar. */
    public boolean mAtSomeone;
    /** True while the list is dragged. */
    public boolean mIsDraging;
    public ChattingMoreBtnHelper mMoreHelper;
    public ChattingSearchAdapter mSearchAdapter;
    public ListView mSearchListView;
    /** Filled by ARouter with the web view service of the waiting-to-deal pages. */
    public WebviewService mWaitingToDealService;

    private RXMessageListView mListView;
    private ChattingListAdapter mAdapter;
    private View mHistoryView;
    private FrameLayout mInputPanel;
    private ChattingFooterMoreBtnBar mMoreBtnBar;
    private RXPageControlView mEmojiIndicator;
    private ImageView mHeaderRightArrowIv;
    private PopupWindow mPopWindow;
    private Dialog mBottomSheetDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Conversation mConversation;
    private ChattingPresenter mPresenter;
    private final Callbacks mCallbacks = new Callbacks();
    private ChattingListClickListener mClickListener;
    private String mTitle;
    private int mUnreadCount;
    private int mSoftKeyboardHeight;
    private boolean isVoiceRecording;
    private boolean isInputText;
    private boolean isFileTransfer;
    private boolean isGroup;
    private boolean isFrozen;
    private boolean isDeparted;
    private boolean isInGroup = true;
    private boolean hasNoGroup;
    private boolean mSwitchBlocked;
    private boolean mBurnMode;
    private boolean mSearchMode;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_chatting_fragment;
    }

    /** The chat has its title bar (the peer's or group's name, set by setActionBarTitle). */
    @Override
    public boolean hasActionBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sRecipients = args.getString("recipients");
        mTitle = args.getString("contact_user");
        mUnreadCount = args.getInt("conversation_unReadCount", 0);
        isFileTransfer = args.getBoolean("is_file_transfer", false)
                || IMChattingHelper.FILE_TRANSFER_SESSION_ID.equals(sRecipients);
        isGroup = sRecipients != null && sRecipients.toLowerCase().startsWith("g");
        mConversation = ConversationDbManager.getInstance().getConversation(sRecipients);
        mPresenter = new ChattingPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        if (root == null) {
            return;
        }
        initViews(root);
        loadConversation();
    }

    private void initViews(View root) {
        setActionBarTitle(TextUtils.isEmpty(mTitle) ? sRecipients : mTitle);
        if (!isFileTransfer) {
            setActionMenuItem(1, com.yuntongxun.plugin.common.R.drawable.ytx_title_btn_menu, item -> {
                openChatInfo();
                return true;
            });
        }
        mListView = root.findViewById(R.id.chatting_history_lv);
        mSearchListView = root.findViewById(R.id.chatting_search_lv);
        mHistoryView = root.findViewById(R.id.ll_history);
        mInputPanel = root.findViewById(R.id.chatting_footer_container);
        mMoreBtnBar = root.findViewById(R.id.chatting_more_bar);

        mAdapter = new ChattingListAdapter(getActivity(), this, sRecipients);
        mListView.setAdapter(mAdapter);
        mListView.setOnSizeChangedListener(new MessageListSizeListener(this));
        mListView.setOnTouchListener(new ListTouchListener(this));
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mListView.getLastVisiblePosition() >= mAdapter.getCount() - 3) {
                    mHandler.post(new ScrollToBottomTask(ChattingFragment.this));
                }
            }
        });

        mSearchAdapter = new ChattingSearchAdapter(getActivity(), sRecipients);
        mSearchListView.setAdapter(mSearchAdapter);
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RXMessage message = (RXMessage) mSearchAdapter.getItem(position);
                exitSearch();
                if (message != null) {
                    scrollToMessage(message.getMsgid());
                }
            }
        });

        mChattingFooter = new CCPChattingFooter2(getActivity());
        mInputPanel.addView(mChattingFooter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mChattingFooter.setChattingFooterCallback(mCallbacks);
        mChattingFooter.setShortcutCallback(mCallbacks);
        mChattingFooter.setFooterListener(new ChattingFragmentCallback(this, sRecipients, mChattingFooter));
        mChattingFooter.setAppPanel(attachItems(), mCallbacks);
        mChattingFooter.getChattingFooterBar().setGroup(isGroup);
        mChattingFooter.getChattingFooterBar().addChattingTextWatcher(
                new ChattingTextWatcher(this, isGroup, mChattingFooter, sRecipients));
        if (mConversation != null && !TextUtils.isEmpty(mConversation.getInsideDraft())) {
            mChattingFooter.setEditText(mConversation.getInsideDraft());
        }

        mMoreHelper = new ChattingMoreBtnHelper(this, mMoreBtnBar, mAdapter, mChattingFooter);
        mMoreHelper.setPresenter(mPresenter);

        IMChattingHelper.getInstance().setOnSendMessageListener(mCallbacks);
        RXMessageManager.getInstance().addObserver(mAdapter);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight() - visible.bottom;
            mSoftKeyboardHeight = height > root.getRootView().getHeight() / 5 ? height : 0;
        });
    }

    private ArrayList<AppPanelControl.Item> attachItems() {
        Activity activity = getActivity();
        if (activity instanceof AttachListener) {
            return ((AttachListener) activity).getAttachItems(mBurnMode);
        }
        return new ArrayList<>();
    }

    /** Loads the latest messages, marks the conversation read and shows the unread tip. */
    private void loadConversation() {
        mAdapter.loadLatest();
        mHandler.post(new AdapterRefreshTask(this));
        if (mConversation != null && mConversation.getId() != null) {
            ConversationDbManager.getInstance().markRead(mConversation.getId());
        }
        if (mUnreadCount > mAdapter.getCount() / 2 && mHistoryView != null) {
            if (mHistoryView instanceof TextView) {
                ((TextView) mHistoryView).setText(getString(R.string.ytx_un_read_count, mUnreadCount));
            }
            mHistoryView.setOnClickListener(new UnreadJumpClickListener(this, mUnreadCount, mUnreadCount));
            mHandler.post(new ShowTranslateRunnable(this));
        }
        if (!isGroup && !isFileTransfer) {
            mPresenter.queryUserState(sRecipients);
        }
    }

    private void scrollToMessage(String msgId) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            RXMessage message = mAdapter.getItem(i);
            if (message != null && TextUtils.equals(msgId, message.getMsgid())) {
                mListView.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveDraft();
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            RXMessageManager.getInstance().removeObserver(mAdapter);
            mAdapter.closeCursor();
        }
        if (mSearchAdapter != null) {
            mSearchAdapter.closeCursor();
        }
        IMChattingHelper.getInstance().setOnSendMessageListener(null);
        mPresenter.detachView();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Keeps the footer's text as the conversation's draft (an empty input clears it). */
    private void saveDraft() {
        if (mChattingFooter == null || TextUtils.isEmpty(sRecipients)) {
            return;
        }
        String text = mChattingFooter.getEditText();
        Conversation conversation = mConversation;
        if (conversation == null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            conversation = ConversationDbManager.getInstance().getOrCreateBySessionId(sRecipients);
            mConversation = conversation;
        }
        if (!TextUtils.equals(text, conversation.getInsideDraft())) {
            conversation.setInsideDraft(text);
            ConversationDbManager.getInstance().updateAndNotify(conversation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mMoreHelper != null && mMoreHelper.isMoreModeActive()) {
                mMoreHelper.exitEditMode();
                return true;
            }
            if (mSearchMode) {
                exitSearch();
                return true;
            }
            if (mChattingFooter != null && mChattingFooter.mChattingBottomPanel.getVisibility() == View.VISIBLE) {
                mChattingFooter.collapsePanels();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * What the pickers opened from the app panel return: pictures and videos (PickerActivity),
     * files (FileExplorerActivity) or a place (the location pick screen); each goes out as a
     * message of this chat.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AT_SOMEONE) {
            mChattingFooter.setAtSelecting(false);
            if (resultCode == Activity.RESULT_OK && data != null) {
                insertAtSomeone(data.getStringExtra("at_account"), data.getStringExtra("at_name"),
                        data.getBooleanExtra("at_from_button", false));
            }
            return;
        }
        if (requestCode == REQUEST_CHAT_INFO && data != null && data.getBooleanExtra("com.yuntongxun.rongxin_reload", false)) {
            refreshChattingList();
            return;
        }
        if (data == null || TextUtils.isEmpty(sRecipients)) {
            return;
        }
        if (requestCode == REQUEST_PICK_MEDIA) {
            int mediaType = data.getIntExtra("MEDIA_TYPE", -1);
            ArrayList<Uri> picked = new ArrayList<>();
            if (mediaType == 1 || mediaType == 2) {
                picked.add(data.getParcelableExtra("OUT_PUT"));
            } else if (mediaType == 1024) {
                picked = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            }
            if (mediaType == 2 && data.getParcelableArrayListExtra("OUT_PUT_VIDEOS") != null) {
                picked = data.getParcelableArrayListExtra("OUT_PUT_VIDEOS");
            }
            for (Uri uri : picked == null ? new ArrayList<Uri>() : picked) {
                if (uri == null || TextUtils.isEmpty(uri.getPath()) || !new File(uri.getPath()).exists()) {
                    continue;
                }
                String path = uri.getPath();
                mPresenter.sendMessage(mediaType == 2 ? createVideoMessage(path)
                                : MessageForwarder.createImageMessage(sRecipients, path),
                        sRecipients, false, isFileTransfer);
            }
        } else if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra(FileExplorerActivity.EXTRA_CHOOSED_FILE_PATHS);
            for (String path : paths == null ? new ArrayList<String>() : paths) {
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                mPresenter.sendMessage(MessageForwarder.createFileMessage(file, sRecipients,
                        FileTransferHelper.buildFileMessageContent(file.getName(), file.length(), isFileTransfer, null)),
                        sRecipients, false, isFileTransfer);
            }
        } else if (requestCode == REQUEST_PICK_LOCATION && resultCode == Activity.RESULT_OK) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.LOCATION);
            ECLocationMessageBody body = new ECLocationMessageBody(
                    data.getFloatExtra("com.yuntongxun.rongxin.location_lat", 0f),
                    data.getFloatExtra("com.yuntongxun.rongxin.location_lng", 0f));
            body.setTitle(data.getStringExtra("com.yuntongxun.rongxin.location_addr"));
            body.setPoi(data.getStringExtra("com.yuntongxun.rongxin.location_title"));
            msg.setBody(body);
            mPresenter.sendMessage(msg, sRecipients, false, isFileTransfer);
        }
    }

    /**
     * The title bar's chat info button: the one-to-one chat's settings (SinglePersonInfo, whose
     * result says whether the history was cleared) or the group's info screen.
     */
    private void openChatInfo() {
        Intent intent = new Intent();
        if (isGroup) {
            intent.setClassName(getActivity(), "com.yuntongxun.plugin.im.ui.group.GroupInfoActivity");
            intent.putExtra("group_id", sRecipients);
        } else {
            intent.setClassName(getActivity(), "com.yuntongxun.plugin.im.ui.contact.SinglePersonInfo");
            intent.putExtra("recipients", sRecipients);
        }
        startActivityForResult(intent, REQUEST_CHAT_INFO);
    }

    /**
     * The member picked for @ (AtSomeoneUI): "name " goes in after the typed "@" (or "@name " at
     * the cursor when the @ button asked), and the account is mentioned in the next text sent.
     */
    private void insertAtSomeone(String account, String name, boolean fromButton) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Editable text = mChattingFooter.mEditText.getText();
        int pos = mChattingFooter.getInsertPos();
        if (pos < 0 || pos > text.length()) {
            pos = text.length();
        }
        String insert = (fromButton ? "@" : "") + (TextUtils.isEmpty(name) ? account : name) + " ";
        text.insert(pos, insert);
        mChattingFooter.mEditText.setSelection(pos + insert.length());
        mChattingFooter.setLastContent(text.toString());
        mChattingFooter.addAtUserId(account);
    }

    /** A video message of the file at path, with the size of its first frame (0 x 0 when unreadable). */
    private ECMessage createVideoMessage(String path) {
        ECMessage msg = FavoriteActions.createMediaMessage(sRecipients, null, path, isFileTransfer);
        ECVideoMessageBody body = (ECVideoMessageBody) msg.getBody();
        int width = 0;
        int height = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    width = frame.getWidth();
                    height = frame.getHeight();
                }
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            Logger6.logVerboseTagged(TAG, "video frame of " + path + ": " + e);
        }
        body.setWidth(width);
        body.setHeight(height);
        return msg;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isClickLocationTxtRow) {
            checkLocationPermission(getActivity(), isGroup);
        }
    }

    // ---- ListPageHost ----

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    /** True in a group chat: rows show the senders' names, @ mentions work, no typing state is sent. */
    @Override
    public boolean isEditing() {
        return isGroup;
    }

    @Override
    public BaseAdapter getAdapter2() {
        return mAdapter;
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener() {
        return v -> {
            Object tag = v.getTag();
            if (tag instanceof MessageTag && mMoreHelper != null && !mMoreHelper.isMoreModeActive()) {
                mMoreHelper.enterMoreMode(((MessageTag) tag).detail);
                return true;
            }
            return false;
        };
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        if (mClickListener == null) {
            mClickListener = new ChattingListClickListener(this);
        }
        return mClickListener;
    }

    // ---- ChattingViewContract ----

    @Override
    public void setSubTitle(String subTitle) {
        setActionBarSubTitle(subTitle);
    }

    @Override
    public void onMessageSent(long rowId) {
        if (mConversation == null) {
            mConversation = ConversationDbManager.getInstance().getConversation(sRecipients);
        }
        if (mAdapter != null) {
            mAdapter.reload(sRecipients, true);
            scrollListToBottom(this);
        }
    }

    // ---- screen state used by the footer, the rows and the helpers ----

    public String getDisplayTitle() {
        return TextUtils.isEmpty(mTitle) ? (sRecipients == null ? "" : sRecipients) : mTitle;
    }

    /** The conversation the multi-select forward takes its messages from. */
    public String getSessionTarget() {
        return sRecipients == null ? "" : sRecipients;
    }

    /** A forward of the checked messages has gone out: leave the multi-select mode. */
    @Override
    public void onForwardFinished() {
        if (mMoreHelper != null && mMoreHelper.isMoreModeActive()) {
            mMoreHelper.exitEditMode();
        }
    }

    public boolean isFileTransferMode() {
        return isFileTransfer;
    }

    public int getSoftKeyboardHeight() {
        return mSoftKeyboardHeight;
    }

    /** Shows the keyboard when the input panel is on screen. */
    public void showInputIfVisible() {
        if (mInputPanel != null && mInputPanel.isShown() && mChattingFooter != null) {
            mChattingFooter.setInputMode(true);
        }
    }

    /** Menu item 1 (group info) only while the user is still a member of the group. */
    public void updateGroupMenuVisibility() {
        setSingleActionMenuItemVisibility(1, !isGroup || (isInGroup && !hasNoGroup && !isDeparted));
    }

    public void refreshChattingList() {
        if (mAdapter != null) {
            mAdapter.notifyChange(sRecipients, true);
        }
    }

    /** The footer finished switching between keyboard and a panel. */
    public void onSwitchFinished() {
        mSwitchBlocked = false;
        scrollListToBottom(this);
    }

    public void hideHistoryView() {
        if (mHistoryView != null) {
            mHistoryView.clearAnimation();
            mHistoryView.setVisibility(View.GONE);
        }
    }

    public boolean isEnterSearchMode() {
        return mSearchMode;
    }

    public void enterSearch() {
        mSearchMode = true;
        mSearchListView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        setFooterVisible(false);
    }

    public void exitSearch() {
        mSearchMode = false;
        mSearchListView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        if (mMoreHelper == null || !mMoreHelper.isMoreModeActive()) {
            setFooterVisible(true);
        }
    }

    /** Shows the search results, or none when count is negative (the keywords were cleared). */
    public void refreshSearch(int count) {
        if (count < 0) {
            mSearchAdapter.closeCursor();
        }
        mSearchAdapter.notifyDataSetChanged();
    }

    public void setFooterVisible(boolean visible) {
        if (mInputPanel != null) {
            mInputPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!visible && mChattingFooter != null) {
            mChattingFooter.collapsePanels();
        }
    }

    /** Menu item 0 becomes "cancel" in multi-select mode. */
    public void updateShowModeMenu() {
        boolean more = mMoreHelper != null && mMoreHelper.isMoreModeActive();
        setSingleActionMenuItemVisibility(1, !more && (!isGroup || (isInGroup && !hasNoGroup && !isDeparted)));
        setDisplayHomeActionMenuEnabled(!more);
    }

    /** Group state that decides whether the user may still chat here. */
    public void setGroupState(boolean frozen, boolean departed, boolean inGroup, boolean noGroup) {
        this.isFrozen = frozen;
        this.isDeparted = departed;
        this.isInGroup = inGroup;
        this.hasNoGroup = noGroup;
        if (mChattingFooter != null) {
            mChattingFooter.getChattingFooterBar().setChatState(frozen, inGroup && !noGroup, departed);
        }
        updateGroupMenuVisibility();
    }

    // ---- static access for the helpers ----

    public static String getRecipients() {
        return sRecipients;
    }

    public static String getRecipients2() {
        return sRecipients;
    }

    public static ChattingListAdapter getChattingAdapter(ChattingFragment fragment) {
        return fragment.mAdapter;
    }

    public static RXMessageListView getListView2(ChattingFragment fragment) {
        return fragment.mListView;
    }

    public static View getHistoryView(ChattingFragment fragment) {
        return fragment.mHistoryView;
    }

    public static View getInputPanel(ChattingFragment fragment) {
        return fragment.mInputPanel;
    }

    /** The panel below the input bar (emoji, voice or app panel). */
    public static View getBottomLayout(ChattingFragment fragment) {
        return fragment.mChattingFooter.mChattingBottomPanel;
    }

    public static View getLlEmotion(ChattingFragment fragment) {
        return fragment.mChattingFooter.mChatFooterPanel;
    }

    public static EditText getInputEditText(ChattingFragment fragment) {
        return fragment.mChattingFooter.mEditText;
    }

    public static Conversation getDraftConversation(ChattingFragment fragment) {
        return fragment.mConversation;
    }

    public static RXPageControlView getEmojiIndicator(ChattingFragment fragment) {
        if (fragment.mEmojiIndicator == null) {
            fragment.mEmojiIndicator = new RXPageControlView(fragment.getActivity());
        }
        return fragment.mEmojiIndicator;
    }

    public static Dialog getBottomSheetDialog(ChattingFragment fragment) {
        return fragment.mBottomSheetDialog;
    }

    public static PopupWindow getPopWindow(ChattingFragment fragment) {
        return fragment.mPopWindow;
    }

    public static void clearShowPopupWindow(ChattingFragment fragment) {
        fragment.mPopWindow = null;
    }

    public static ImageView getHeaderRightArrowIv(ChattingFragment fragment) {
        return fragment.mHeaderRightArrowIv;
    }

    public static Handler getHandler(ChattingFragment fragment) {
        return fragment.mHandler;
    }

    public static ChattingPresenter getPresenterForPanel(ChattingFragment fragment) {
        return fragment.mPresenter;
    }

    public static ChattingPresenter getPresenterForHeader(ChattingFragment fragment) {
        return fragment.mPresenter;
    }

    public static ChattingPresenter getPresenterForFooter(ChattingFragment fragment) {
        return fragment.mPresenter;
    }

    public static ChattingPresenter getPresenterForDraft(ChattingFragment fragment) {
        return fragment.mPresenter;
    }

    public static ChattingPresenter getMessagePresenter(ChattingFragment fragment) {
        return fragment.mPresenter;
    }

    public static boolean isVoiceRecording(ChattingFragment fragment) {
        return fragment.isVoiceRecording;
    }

    public static void setVoiceRecording(ChattingFragment fragment, boolean recording) {
        fragment.isVoiceRecording = recording;
    }

    public static boolean isInputText(ChattingFragment fragment) {
        return fragment.isInputText;
    }

    public static void setInputText(ChattingFragment fragment, boolean inputText) {
        fragment.isInputText = inputText;
    }

    public static boolean isFileTransfer(ChattingFragment fragment) {
        return fragment.isFileTransfer;
    }

    public static boolean isFrozen(ChattingFragment fragment) {
        return fragment.isFrozen;
    }

    public static boolean isDeparted(ChattingFragment fragment) {
        return fragment.isDeparted;
    }

    public static boolean isInGroup(ChattingFragment fragment) {
        return fragment.isInGroup;
    }

    public static boolean hasNoGroup(ChattingFragment fragment) {
        return fragment.hasNoGroup;
    }

    public static boolean isSwitchBlocked(ChattingFragment fragment) {
        return fragment.mSwitchBlocked;
    }

    /** Gives the list the height the keyboard or panel left it. */
    public static void resetContentLayoutHeight(ChattingFragment fragment) {
        View content = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.chatting_content_layout);
        if (content != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            content.setLayoutParams(lp);
        }
    }

    /** Shows the bottom panel in place of the keyboard. */
    public static void showBottomLayout(ChattingFragment fragment) {
        fragment.hideSoftKeyboard();
        getBottomLayout(fragment).setVisibility(View.VISIBLE);
    }

    public static void scrollListToBottom(ChattingFragment fragment) {
        if (fragment.mListView != null) {
            fragment.mHandler.post(new ScrollToBottomTask(fragment));
        }
    }

    /** Keeps the screen on while a voice message is being recorded. */
    public static void keepListScreenOn(ChattingFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.isVoiceRecording) {
            fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void rotateArrow(ChattingFragment fragment, View arrow, float from, float to) {
        if (arrow == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(from, to,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    /** Sends what the footer holds, as when the send button is pressed. */
    public static void sendMessage2(ChattingFragment fragment) {
        String content = fragment.mChattingFooter.getEditText();
        if (TextUtils.isEmpty(content) || content.trim().length() == 0) {
            return;
        }
        fragment.mCallbacks.onSendTextMessage(fragment.mChattingFooter.getChattingFooterBar().getReferenceMessage(), content);
        fragment.mHandler.post(new ClearInputTask(fragment));
    }

    /** Opens the member picker of the group to mention someone with @. */
    public static void showAtSomeoneDialog(ChattingFragment fragment, boolean fromButton) {
        if (!fragment.isGroup || fragment.getActivity() == null) {
            return;
        }
        fragment.mChattingFooter.setAtSelecting(true);
        Intent intent = new Intent();
        intent.setClassName(fragment.getActivity(), "com.yuntongxun.plugin.im.ui.contact.AtSomeoneUI");
        intent.putExtra("at_group_id", sRecipients);
        intent.putExtra("at_from_button", fromButton);
        fragment.startActivityForResult(intent, REQUEST_AT_SOMEONE);
    }

    /** A picked location-share entry: opens the shared location room it names. */
    public static void handleHeaderBean(ChattingFragment fragment, LocationItem item) {
        if (item == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LocationShareActivity.class);
        intent.putExtra("recipients", sRecipients);
        intent.putExtra("isPeerChat", !fragment.isGroup);
        intent.putExtra("locationRoomNo", item.getLocationRoomNoX());
        fragment.startActivity(intent);
    }

    /**
     * Opens location sharing of the current chat once the location permission is granted;
     * without it the permission is asked for first.
     */
    public static void checkLocationPermission(Context context, boolean group) {
        if (context == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                isClickLocationTxtRow = true;
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }
            return;
        }
        isClickLocationTxtRow = false;
        Intent intent = new Intent(context, LocationShareActivity.class);
        intent.putExtra("recipients", sRecipients);
        intent.putExtra("isPeerChat", !group);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Parameters of a translation request for text from one language to another, signed as the
     * translation service asks: md5(appid + text + salt + key). The appid and key are the ones the
     * server configured for this company.
     */
    public static HashMap<String, String> buildSignedParams(ChattingFragment fragment, String text, String from, String to) {
        String appId = AppMgr.getSharedPreferences().getString("config_translate_appid", "");
        String key = AppMgr.getSharedPreferences().getString("config_translate_key", "");
        String salt = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        HashMap<String, String> params = new HashMap<>();
        params.put("q", text);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appId);
        params.put("salt", salt);
        params.put("sign", Md5Util.md5(appId + text + salt + key));
        return params;
    }

    // ---- callbacks ----

    private final class Callbacks implements FooterCallback, ShortcutCallback, SendProgressCallback,
            CCPChattingFooter2.AppPanelListener {

        @Override
        public void onBurnModeChanged(boolean burnMode) {
            mBurnMode = burnMode;
            mChattingFooter.setAppPanel(attachItems(), this);
        }

        /** Opens a full-screen editor of the input; the dot shows whether text is left in it. */
        @Override
        public void onEnlargeInput(ImageView dot) {
            if (getActivity() == null) {
                return;
            }
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            EditText editor = new EditText(getActivity());
            editor.setGravity(Gravity.TOP | Gravity.START);
            editor.setMinLines(8);
            editor.setText(mChattingFooter.getEditText());
            // What is typed here is the footer's input: sent, cleared and kept as draft from there.
            editor.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.equals(s, mChattingFooter.getEditText())) {
                        mChattingFooter.setEditText(s.toString());
                    }
                }
            });
            layout.addView(editor);
            TextView send = new TextView(getActivity());
            send.setText(com.yuntongxun.plugin.common.R.string.app_send);
            send.setGravity(Gravity.END);
            send.setOnClickListener(new ChatFragmentClickListener(ChattingFragment.this));
            layout.addView(send);
            dialog.setContentView(layout);
            dialog.setOnDismissListener(new InputDismissListener(ChattingFragment.this, dot));
            mBottomSheetDialog = dialog;
            dialog.show();
        }

        @Override
        public void onSendTextMessage(RXMessage reference, String content) {
            String atMembers = isGroup ? mChattingFooter.getAtUserIds() : "";
            mPresenter.sendTextMessage(content, sRecipients, mBurnMode, isFileTransfer, reference, atMembers);
            mChattingFooter.clearAtUserIds();
            mChattingFooter.setLastContent("");
            isInputText = false;
        }

        @Override
        public void onTakePhoto() {
            onAttach(R.string.app_panel_photo);
        }

        @Override
        public void onSelectPicture() {
            onAttach(R.string.app_panel_photo);
        }

        @Override
        public void onAtSomeone() {
            mChattingFooter.setInsertPos(mChattingFooter.mEditText.getSelectionStart());
            showAtSomeoneDialog(ChattingFragment.this, true);
        }

        @Override
        public void onProgress2(String msgId, long total, long progress) {
            mHandler.post(() -> mAdapter.notifyDataSetChanged());
        }

        @Override
        public void onMediaComplete(long sentBytes, String msgId) {
            Logger6.logVerboseTagged(TAG, "media " + msgId + " sent " + sentBytes);
        }

        @Override
        public void onAppPanelItemClick(AppPanelControl.Item item) {
            if (item.getTxtResId() != 0) {
                onAttach(item.getTxtResId());
            } else if (getActivity() instanceof AttachListener) {
                ((AttachListener) getActivity()).onAttachItemClick(item.getTxt());
            }
        }

        private void onAttach(int txtResId) {
            if (txtResId == R.string.app_panel_photo) {
                // Pictures and videos from the phone, or a new one from the camera.
                PickerOptions options = new PickerOptions();
                options.setCamera(true);
                options.toggleVideoMedia();
                options.setVideoSize();
                options.startFromFragment(getActivity(), ChattingFragment.this, REQUEST_PICK_MEDIA);
                return;
            }
            if (txtResId == R.string.app_panel_file) {
                startActivityForResult(new Intent(getActivity(), FileExplorerActivity.class), REQUEST_PICK_FILE);
                return;
            }
            if (txtResId == R.string.app_panel_location) {
                Intent intent = new Intent();
                intent.setClassName(getActivity(), "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
                startActivityForResult(intent, REQUEST_PICK_LOCATION);
                return;
            }
            if (getActivity() instanceof AttachListener) {
                ((AttachListener) getActivity()).onAttachItemClick(getString(txtResId));
            }
        }
    }
}
