/*
 * Footer of the chat screen: the input bar (CCPChattingFooterBar) above a bottom panel that holds,
 * one at a time, the emoji panel, the press-to-talk voice panel and the app panel (photo, file,
 * location, ... from the hosting activity's attach items). The footer keeps the chatting mode
 * (1 text, 2 voice), the @ mentions typed into the input and the last text seen by the text
 * watcher, and passes the bar's clicks to the chat fragment through the callbacks it is given.
 * The bar's emoji, voice and more buttons each open their panel (and close it again).
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.exception.ECRecordException;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.view.VoiceChatView;
import com.yuntongxun.plugin.emoji.EmojiconEditText;
import com.yuntongxun.plugin.im.kpswitch.widget.KPSwitchPanelFrameLayout;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.AppPanelControl;
import com.yuntongxun.plugin.uikit.view.ChatFooterPanel;
import com.yuntongxun.plugin.uikit.view.EmojiGrid;
import com.yuntongxun.plugin.uikit.view.SmileyPanel;
import com.yuntongxun.plugin.uikit.view.VoicePanel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.core.AppStorage;
import app.core.Logger3;
import app.core.ToastUtil2;

public class CCPChattingFooter2 extends LinearLayout {
    public static final String TAG = "RongXin.CCPChattingFooter2";

    /** Click handler given to the bar; the bar reaches this footer through getFooter. */
    public final class FooterBarClickHandler implements CCPChattingFooterBar.ChattingFooterBarClickListener {
        public CCPChattingFooter2 getFooter() {
            return CCPChattingFooter2.this;
        }
    }

    /** Listener of the voice panel that receives the panel's press-to-talk view when it shows. */
    public interface ChattingFooterVoiceCallback extends VoicePanel.VoiceLongPressListener {
        void attachVoiceView(VoiceChatView voiceChatView);
    }

    /** Told which app panel item (photo, file, location, ...) was picked. */
    public interface AppPanelListener {
        void onAppPanelItemClick(AppPanelControl.Item item);
    }

    /** Grid of the app panel items; refreshAppPanel reloads them from the items source. */
    public final class AppPanel extends GridView {
        private final ArrayAdapter<String> mAdapter;
        private final List<AppPanelControl.Item> mItems = new ArrayList<>();

        AppPanel(Context context) {
            super(context);
            setNumColumns(4);
            setGravity(Gravity.CENTER);
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
            setAdapter(mAdapter);
            setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mAppPanelListener != null && position < mItems.size()) {
                        mAppPanelListener.onAppPanelItemClick(mItems.get(position));
                    }
                }
            });
        }

        public void refreshAppPanel() {
            mItems.clear();
            mAdapter.clear();
            if (mAppPanelItems != null) {
                mItems.addAll(mAppPanelItems);
            }
            for (AppPanelControl.Item item : mItems) {
                mAdapter.add(item.getTxtResId() != 0 ? getContext().getString(item.getTxtResId()) : item.getTxt());
            }
            mAdapter.notifyDataSetChanged();
        }

        public List<AppPanelControl.Item> getItems() {
            return mItems;
        }
    }

    private final CCPChattingFooterBar mChattingFooterBar;
    public final KPSwitchPanelFrameLayout mChattingBottomPanel;
    public View mChatFooterPanel;
    public View mChatFootVoicePanel;
    public AppPanel mAppPanel;
    public final EmojiconEditText mEditText;
    public final InputMethodManager mInputMethodManager;
    /** Set when the app panel is asked for while the bottom panel is still hidden. */
    public boolean mPendingShowPlaceHolder;
    /** 1 text input, 2 voice input. */
    public int mChattingMode = 1;
    private int mFooterMode;
    private CCPChattingFooterBar.ChattingFooterCallback mChattingFooterCallback;
    private Object mShortcutCallback;
    private ChattingFooterCallbacks.FooterListener mFooterListener;
    private AppPanelListener mAppPanelListener;
    private List<AppPanelControl.Item> mAppPanelItems;
    private String mLastContent = "";
    private int mInsertPos = -1;
    private boolean mAtSelecting;
    private final LinkedHashSet<String> mAtUserIds = new LinkedHashSet<>();
    /** Shortest voice message that is sent; a shorter recording only shows "too short". */
    private static final long MIN_VOICE_MILLIS = 1000L;
    /** The voice message being recorded; null while nothing is recorded. */
    private ECMessage mVoiceMessage;
    private long mVoiceStartTime;

    public CCPChattingFooter2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mChattingFooterBar = new CCPChattingFooterBar(context);
        mChattingFooterBar.setChattingFooterBarClickListener(new FooterBarClickHandler());
        addView(mChattingFooterBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = mChattingFooterBar.mEditText;
        mChattingBottomPanel = new KPSwitchPanelFrameLayout(context);
        mChattingBottomPanel.setVisibility(GONE);
        addView(mChattingBottomPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mChatFooterPanel = new SmileyPanel(context, null);
        mChatFooterPanel.setVisibility(GONE);
        mChattingBottomPanel.addView(mChatFooterPanel);
        VoicePanel voicePanel = new VoicePanel(context, null);
        voicePanel.setOnVoiceLongPressListener(new VoiceCallback());
        mChatFootVoicePanel = voicePanel;
        mChatFootVoicePanel.setVisibility(GONE);
        mChattingBottomPanel.addView(mChatFootVoicePanel);
        mChattingFooterBar.setRecordVoiceListener(new RecordVoiceHandler(this));
        createAppPanel();
        ((SmileyPanel) mChatFooterPanel).setOnEmojiItemClickListener(new EmojiInput());
        // Each panel button carries the panel it opens as its tag (the bar's updateIconStates
        // reads it there) and switches the bottom panel to it.
        PanelSwitch panelSwitch = new PanelSwitch();
        View[][] buttons = {{mChattingFooterBar.getEmojiIconBtn(), mChatFooterPanel},
                {mChattingFooterBar.getChattingModeButton(), mChatFootVoicePanel},
                {mChattingFooterBar.getChattingAttachBtn(), mAppPanel}};
        for (View[] button : buttons) {
            button[0].setTag(button[1]);
            button[0].setOnClickListener(panelSwitch);
        }
    }

    /**
     * A panel button's click: with its panel showing, the bottom panel closes; otherwise the
     * bottom panel shows that panel alone in place of the keyboard (a panel button does nothing
     * while the user may not chat here).
     */
    private final class PanelSwitch implements OnClickListener {
        @Override
        public void onClick(View trigger) {
            View panel = (View) trigger.getTag();
            if (!mChattingFooterBar.checkChattingAllowed()) {
                return;
            }
            if (panel == mAppPanel) {
                mAppPanel.refreshAppPanel();
            }
            if (mChattingBottomPanel.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE) {
                panel.setVisibility(GONE);
                mChattingBottomPanel.setVisibility(GONE);
            } else {
                for (View sub : new View[]{mChatFooterPanel, mChatFootVoicePanel, mAppPanel}) {
                    sub.setVisibility(sub == panel ? VISIBLE : GONE);
                }
                setInputMode(false);
                mChattingBottomPanel.setVisibility(VISIBLE);
            }
            onTriggerClick(trigger);
        }
    }

    /**
     * After a panel button switched the bottom panel: the buttons' icons follow, a shown panel is
     * told so (the voice panel then hands its press-to-talk view to the bar), and the chatting
     * mode is voice while the voice panel shows.
     */
    public void onTriggerClick(View trigger) {
        View panel = (View) trigger.getTag();
        mChattingFooterBar.updateIconStates(trigger);
        boolean shown = panel.getVisibility() == VISIBLE && mChattingBottomPanel.getVisibility() == VISIBLE;
        if (shown && panel instanceof ChatFooterPanel) {
            ((ChatFooterPanel) panel).showPanel();
        }
        mChattingMode = shown && panel == mChatFootVoicePanel ? 2 : 1;
    }

    /** A picked emoji goes into the input at the cursor; the panel's delete key deletes as the keyboard's would. */
    private final class EmojiInput implements EmojiGrid.OnEmojiItemClickListener {
        @Override
        public void onEmojiItemClick(String emoji) {
            if (emoji != null) {
                int start = Math.max(mEditText.getSelectionStart(), 0);
                int end = Math.max(mEditText.getSelectionEnd(), 0);
                mEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
            }
        }

        @Override
        public void onDeleteClick() {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    private final class VoiceCallback implements ChattingFooterVoiceCallback {
        @Override
        public void attachVoiceView(VoiceChatView voiceChatView) {
            mChattingFooterBar.bindVoiceChatView(voiceChatView);
        }
    }

    public CCPChattingFooterBar getChattingFooterBar() {
        return mChattingFooterBar;
    }

    public void setChattingFooterCallback(CCPChattingFooterBar.ChattingFooterCallback callback) {
        this.mChattingFooterCallback = callback;
    }

    public CCPChattingFooterBar.ChattingFooterCallback getChattingFooterCallback() {
        return mChattingFooterCallback;
    }

    public void setShortcutCallback(Object callback) {
        this.mShortcutCallback = callback;
    }

    public Object getShortcutCallback() {
        return mShortcutCallback;
    }

    public void setFooterListener(ChattingFooterCallbacks.FooterListener listener) {
        this.mFooterListener = listener;
    }

    public void setAppPanel(List<AppPanelControl.Item> items, AppPanelListener listener) {
        this.mAppPanelItems = items;
        this.mAppPanelListener = listener;
        if (mAppPanel != null) {
            mAppPanel.refreshAppPanel();
        }
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Burn mode has no emoji or app panel: both close and the keyboard comes back. */
    public void showBurnPanel() {
        if (mAppPanel != null) {
            mAppPanel.setVisibility(GONE);
        }
        mChatFooterPanel.setVisibility(GONE);
        mChatFootVoicePanel.setVisibility(GONE);
        mChattingBottomPanel.setVisibility(GONE);
        setChattingMode(1);
        showKeyboardPanel();
    }

    /** Makes sure the app panel exists and holds the current items before it is shown. */
    public void prepareAppPanel() {
        if (mAppPanel == null) {
            createAppPanel();
        }
        mAppPanel.refreshAppPanel();
    }

    public void createAppPanel() {
        if (mAppPanel != null) {
            return;
        }
        mAppPanel = new AppPanel(getContext());
        mAppPanel.setVisibility(GONE);
        mChattingBottomPanel.addView(mAppPanel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** true: the keyboard is the input; false: a panel is, so the keyboard is hidden. */
    public void setInputMode(boolean keyboard) {
        if (keyboard) {
            mEditText.requestFocus();
            mInputMethodManager.showSoftInput(mEditText, 0);
        } else {
            mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public void setChattingMode(int mode) {
        this.mChattingMode = mode;
        boolean voice = mode == 2;
        mChatFootVoicePanel.setVisibility(voice ? VISIBLE : GONE);
        if (voice) {
            mChatFooterPanel.setVisibility(GONE);
            if (mAppPanel != null) {
                mAppPanel.setVisibility(GONE);
            }
            mChattingBottomPanel.setVisibility(VISIBLE);
            setInputMode(false);
        }
    }

    public void setMode(int mode) {
        setChattingMode(mode);
        refreshFooter();
        if (mode == 1) {
            collapsePanels();
            setInputMode(true);
        }
    }

    /** Fades the bottom panel in from alpha fromAlpha (0-1) over durationMs. */
    public void setPanelTransition(int fromAlpha, int durationMs) {
        mChattingBottomPanel.setAlpha(fromAlpha);
        mChattingBottomPanel.animate().alpha(1f).setDuration(durationMs).start();
    }

    public void showKeyboardPanel() {
        mChattingBottomPanel.setVisibility(GONE);
        mChattingFooterBar.resetIconsNormal();
        setInputMode(true);
    }

    public void refreshFooter() {
        mChattingFooterBar.resetIconsForMode();
        refreshInput();
    }

    /** Footer modes 2 and 3 are voice recording; recording closes the emoji and app panels. */
    public void updateMode(int mode) {
        this.mFooterMode = mode;
        if (mode == 2 || mode == 3) {
            mChatFooterPanel.setVisibility(GONE);
            if (mAppPanel != null) {
                mAppPanel.setVisibility(GONE);
            }
        }
        Logger3.logVerboseTagged(TAG, "footer mode " + mode);
    }

    public int getFooterMode() {
        return mFooterMode;
    }

    /** Volume of the voice being recorded, shown by the bar's recording popup. */
    public void setProgress(double percent) {
        mChattingFooterBar.setVoiceVolume(percent);
    }

    /** Shows the send button only while the input holds text that is not blank. */
    public void refreshInput() {
        String text = getEditText();
        mChattingFooterBar.animateSendButton(!TextUtils.isEmpty(text.trim()));
        if (TextUtils.isEmpty(text)) {
            mAtUserIds.clear();
        }
    }

    public String getLastContent() {
        return mLastContent;
    }

    public void setLastContent(String content) {
        this.mLastContent = content == null ? "" : content;
    }

    public boolean isAtSelecting() {
        return mAtSelecting;
    }

    public void setAtSelecting(boolean selecting) {
        this.mAtSelecting = selecting;
    }

    /** Cursor position just after the typed "@", where the picked member's name goes. */
    public void setInsertPos(int pos) {
        this.mInsertPos = pos;
    }

    public int getInsertPos() {
        return mInsertPos;
    }

    public String getEditText() {
        return mChattingFooterBar.getEditText();
    }

    public void setEditText(String text) {
        mChattingFooterBar.setEditText(text == null ? "" : text);
    }

    public String getLastText() {
        return getEditText();
    }

    /** Replaces the input with text and puts the cursor at its end. */
    public void setLastText(String text) {
        setEditText(text);
        setLastContent(text);
    }

    public void addAtUserId(String account) {
        if (!TextUtils.isEmpty(account)) {
            mAtUserIds.add(account);
        }
    }

    public void setAtSomeone(String[] accounts) {
        mAtUserIds.clear();
        if (accounts != null) {
            for (String account : accounts) {
                addAtUserId(account == null ? null : account.trim());
            }
        }
    }

    /** The accounts mentioned with @ in the current input, comma separated; "" for none. */
    public String getAtUserIds() {
        return TextUtils.join(",", mAtUserIds);
    }

    public void clearAtUserIds() {
        mAtUserIds.clear();
    }

    /** Closes every panel and the keyboard. */
    public void collapsePanels() {
        mChatFooterPanel.setVisibility(GONE);
        mChatFootVoicePanel.setVisibility(GONE);
        if (mAppPanel != null) {
            mAppPanel.setVisibility(GONE);
        }
        mChattingBottomPanel.setVisibility(GONE);
        mChattingFooterBar.resetIconsNormal();
        setInputMode(false);
    }

    public ChattingFooterCallbacks.FooterListener getFooterListener() {
        return mFooterListener;
    }

    // ---- voice recording (press-to-talk on the input bar) ----

    public static ECChatManager getChatManager(CCPChattingFooter2 footer) {
        return ECDevice.getECChatManager();
    }

    public boolean isVoiceRecording() {
        return mVoiceMessage != null;
    }

    /**
     * Finger down on press-to-talk: shows the recording panel and starts the SDK recorder into a
     * new file of the voice directory. Without storage, chat manager or chat screen the panel
     * closes again with a toast.
     */
    public void startVoiceRecording() {
        mChattingFooterBar.setVoiceState(1);
        File dir = AppStorage.getVoiceDir();
        ECChatManager manager = getChatManager(this);
        if (dir == null || manager == null || mFooterListener == null) {
            failVoiceRecording(null);
            return;
        }
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.VOICE);
        msg.setTo(mFooterListener.getRecipients());
        msg.setBody(new ECVoiceMessageBody(new File(dir, System.currentTimeMillis() + ".amr"), 0));
        try {
            manager.startVoiceRecording(msg, new ECChatManager.OnRecordTimeoutListener() {
                @Override
                public void onRecordingTimeOut(long duration) {
                    stopVoiceRecording(false);
                }

                @Override
                public void onRecordingAmplitude(double amplitude) {
                    if (mVoiceMessage != null) {
                        setProgress(amplitude);
                    }
                }
            });
        } catch (ECRecordException e) {
            failVoiceRecording(e);
            return;
        }
        mVoiceMessage = msg;
        mVoiceStartTime = SystemClock.elapsedRealtime();
        updateMode(3);
        mFooterListener.onFooterModeChanged(3);
    }

    private void failVoiceRecording(Exception e) {
        Logger3.logVerboseTagged(TAG, "voice recording failed " + e);
        mChattingFooterBar.setVoiceState(5);
        ToastUtil2.showToastRes(R.string.im_voice_record_failed, 0);
    }

    /** The recorder runs: the chat peer is told the user is recording. */
    public void onVoiceRecordingPrepared() {
        if (mFooterListener != null) {
            mFooterListener.onUserStateChanged(ChattingPresenter.ImUserState.RECORD);
        }
    }

    /** Finger up (send) or moved to cancel and up (cancel): stops the recorder. */
    public void stopVoiceRecording(boolean cancel) {
        if (mVoiceMessage == null) {
            mChattingFooterBar.setVoiceState(5);
            return;
        }
        new VoiceStopTask(this, cancel, !cancel).run();
    }

    /** The one-minute limit ran out: the recording is sent. */
    public void onCountdownFinished() {
        if (mVoiceMessage != null) {
            stopVoiceRecording(false);
        }
    }

    /**
     * The recorder stopped. A cancelled or too short recording is deleted (the panel says "too
     * short" for the latter); otherwise the voice message gets its length in seconds and goes to
     * the chat screen for sending.
     */
    public void onVoiceRecordingStopped(boolean cancel, boolean isSend, boolean timeout) {
        ECMessage msg = mVoiceMessage;
        mVoiceMessage = null;
        long duration = SystemClock.elapsedRealtime() - mVoiceStartTime;
        updateMode(1);
        if (mFooterListener != null) {
            mFooterListener.onFooterModeChanged(1);
            mFooterListener.onUserStateChanged(ChattingPresenter.ImUserState.NONE);
        }
        if (msg == null) {
            mChattingFooterBar.setVoiceState(5);
            return;
        }
        ECVoiceMessageBody body = (ECVoiceMessageBody) msg.getBody();
        if (cancel || !isSend || duration < MIN_VOICE_MILLIS) {
            if (body.getLocalUrl() != null) {
                new File(body.getLocalUrl()).delete();
            }
            mChattingFooterBar.setVoiceState(!cancel && isSend ? 4 : 5);
            return;
        }
        body.setDuration((int) Math.max(1, (duration + 500) / 1000));
        mChattingFooterBar.setVoiceState(5);
        if (mFooterListener != null) {
            mFooterListener.onMessageSend(msg);
        }
    }
}
