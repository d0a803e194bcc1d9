/*
 * Implements the chat input bar: it inflates its layout, wires the text field, the shortcut
 * buttons (camera, picture, enlarge, @), the send button, the burn-mode close button and the
 * press-to-talk gesture. Button handlers first consult checkChattingAllowed, which reads state
 * flags pushed in by setChatState, setGroupDismiss and setAccountStatus. They then reach the
 * owning CCPChattingFooter2 through the click listener and call the fragment callbacks it holds.
 * burnMode controls which icons and spacers show, and referenceMessage holds the message being
 * quoted until it is sent or cleared. The constructor builds every child view, the click listener
 * must be set before clicks reach the footer, and setVoiceState(1) must run before the other voice
 * states use the popup.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.VoiceChatView;
import com.yuntongxun.plugin.emoji.EmojiconEditText;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.kpswitch.widget.KPSwitchPanelFrameLayout;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

import app.core.ChattingTextWatcher;
import app.core.AppStorage;
import app.core.ConfDebugLog;
import app.core.MiscUtils;
import androidx.lifecycle.LifecycleOwner;
import app.core.MessageUtils;
import app.core.NavigationBarUtils;
import app.core.RecordVoicePopupWindow;
import app.core.ResultCallback5;
import app.core.StringUtils;
import app.core.ToastUtil2;
import app.core.LogHelper;
import app.core.DensityUtils2;
import app.core.Logger3;

import java.io.File;

import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * Input bar placed under the chat list; everything is built in initViews, so every child field is
 * non-null once the constructor returns, until release clears some of them.
 */
public final class CCPChattingFooterBar extends LinearLayout {
    private static final String TAG = "CCPChattingFooterBar";
    private static final int VOICE_CANCEL_DISTANCE = 60;
    private ImageButton mChattingModeButton;
    private Button mSendTextMsgBtn;
    private LinearLayout mRootView;
    private VoiceChatView mVoiceChatView;
    private ImageButton mChattingAttachBtn;
    private ImageButton mEmojiIconBtn;
    private ImageButton mBurnChattingAttach;
    private ChattingFooterBarClickListener chattingFooterBarClickListener;
    /**
     * Cached animator that grows the send button's width; built on first use in animateSendButton
     * and started again on later calls.
     */
    private ValueAnimator mSendTextMsgBtnInAnimator;
    private InputMethodManager mInputMethodManager;
    private boolean mEmojiIconEnabled;
    private CountDownTimer mCountdownTimer; //录音倒计时
    private ImageButton mChattingAtSomeone;
    private Context mContext;
    /**
     * Cached animator that shrinks the send button's width to zero and hides it when it ends;
     * built on first use.
     */
    private ValueAnimator mSendTextMsgBtnOutAnimator;
    /**
     * Wrapper registered on mEditText by addChattingTextWatcher; it forwards events and also
     * drives the send button animation.
     */
    private DelegatingTextWatcher mChattingInputTextWatcher;
    private Space mChattingCameraSomeoneSpace;
    private Space mChattingModeSomeoneSpace;
    private Space mChattingAtSomeoneSpace;
    /**
     * Recording popup; null until setVoiceState(1) creates it. The voice gesture handlers and
     * setVoiceState states 2, 4 and 5 read it.
     */
    private RecordVoicePopupWindow popupWindow;
    private LinearLayout mLlChatMenu;
    public static final int DEFAULT_INDEX = 0;

    /**
     * can burn mode
     */
    private boolean burnMode = false;
    /**
     * Camera shortcut is shown only in burn mode; the picture shortcut is always present and only
     * its icon changes with the mode.
     */
    private ImageButton chatting_mode_camera, btn_pic;

    /**
     * Container for the enlarge-input button and its dot; hidden in burn mode and after sending in
     * burn mode.
     */
    private RelativeLayout rl_enlarge;
    private ImageView iv_dot;
    /**
     * Remembered keyboard state; only hideKeyboard changes it, through setKeyBordShow.
     */
    private boolean mShowKeyBord;
    /**
     * Public because the owning footer reads and writes it directly; release sets it to null.
     */
    public EmojiconEditText mEditText;

    /**
     * Row above the input that shows the quoted message; visible only while referenceMessage is
     * set.
     */
    private LinearLayout llReferenceContent;

    private TextView referenceContentTV;
    private ImageView referenceDeleteIV;

    //引用的消息
    private RXMessage referenceMessage;

    /**
     * Time compared against in the voice gesture handler: an event that arrives within 1000 ms of
     * it is dropped and the time is stored again.
     */
    private long currentTimeMillis = 0;
    /**
     * Set on the first ACTION_DOWN so that onRecordStart and onRecordMonitor fire once per press;
     * cleared on ACTION_UP and ACTION_CANCEL.
     */
    private boolean isRecording = false;

    /**
     * These flags are read only by checkChattingAllowed, and each one it finds set stops the
     * action. isFreeze, isCanChat and isDeparture come from setChatState.
     */
    private boolean isFreeze = false;
    private boolean isCanChat = false;
    private boolean isDeparture = false;
    /**
     * Starts true so that a bar which never receives setAccountStatus still allows chatting.
     */
    private boolean isJoinGroup = true;
    /**
     * Written by setGroup, which also shows or hides the @ button and its spacer.
     */
    private boolean isGroup;
    private boolean isGroupDismiss = false;

    public CCPChattingFooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for bindVoiceChatView, which casts it to LifecycleOwner to observe the voice
        // view's events.
        this.mContext = context;
        // Builds all child views right away, so callers may use the bar as soon as it is
        // constructed from XML.
        initViews();
    }

    public CCPChattingFooterBar(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public static void updateSendBtnWidth(CCPChattingFooterBar cCPChattingFooterBar, ValueAnimator valueAnimator) {
        // Runs on each animator frame: the animator's int value is the width in pixels, e.g. from
        // 0 up to dpToPx(54) while growing, and is written back through the layout params.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = cCPChattingFooterBar.mSendTextMsgBtn.getLayoutParams();
        layoutParams.width = intValue;
        // Setting the layout params again requests a new layout, so the new width appears on the
        // next frame.
        cCPChattingFooterBar.mSendTextMsgBtn.setLayoutParams(layoutParams);
    }

    /**
     * Empty type held by the footer; every use casts it to ChattingFragment.FooterCallback, so any
     * other implementation would throw ClassCastException.
     */
    public interface ChattingFooterCallback {
    }

    /**
     * Empty type; getChattingFooter casts it to CCPChattingFooter2.FooterBarClickHandler, so the
     * listener must be that type.
     */
    public interface ChattingFooterBarClickListener {
    }

    /**
     * Empty type; the voice handlers cast it to RecordVoiceHandler before calling the record
     * events.
     */
    public interface RecordVoiceListener {
    }

    public void setGroupDismiss(boolean groupDismiss) {
        // When true, checkChattingAllowed shows the dismissed-group tip and refuses every action
        // it guards.
        isGroupDismiss = groupDismiss;
    }

    /**
     * 切换阅后即焚模式
     */
    public final void setBurnMode(boolean isBurn) {
        // The flag is stored before the views change, because the later steps and
        // resetIconsForMode read burnMode. Burn mode swaps the emoji, more and enlarge buttons for
        // the camera shortcut and a close button, and sets the secret-chat icons.
        this.burnMode = isBurn;

        if (isBurn) {
            mBurnChattingAttach.setVisibility(View.VISIBLE);

            mEmojiIconBtn.setVisibility(View.GONE);
            mChattingModeSomeoneSpace.setVisibility(View.GONE);
            mChattingAttachBtn.setVisibility(View.GONE);
            rl_enlarge.setVisibility(View.GONE);

            chatting_mode_camera.setVisibility(View.VISIBLE);
            mChattingCameraSomeoneSpace.setVisibility(View.VISIBLE);
            chatting_mode_camera.setImageResource(R.drawable.message_secretchat_icon_camera);
            btn_pic.setImageResource(R.drawable.message_secretchat_icon_picture);
            mChattingModeButton.setImageResource(R.drawable.message_secretchat_icon_voice);
            mBurnChattingAttach.setImageResource(R.drawable.message_secretchat_icon_close);
        } else {
            // Leaving burn mode brings back the normal buttons and icons; the camera shortcut and
            // its spacer are hidden again.
            mBurnChattingAttach.setVisibility(View.GONE);

            mEmojiIconBtn.setVisibility(View.VISIBLE);
            mChattingModeSomeoneSpace.setVisibility(View.VISIBLE);
            mChattingAttachBtn.setVisibility(View.VISIBLE);
            rl_enlarge.setVisibility(View.VISIBLE);

            chatting_mode_camera.setImageResource(R.drawable.chatting_panel_camera);
            chatting_mode_camera.setVisibility(View.GONE);
            mChattingCameraSomeoneSpace.setVisibility(View.GONE);
            btn_pic.setImageResource(R.drawable.im_chatting_pic);
            mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
            mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
            mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
        }

        // Only a switch into burn mode, with a click listener attached, notifies the fragment and
        // rearranges the footer's panels; switching out does neither.
        if (burnMode) {
            if (chattingFooterBarClickListener != null) {
                CCPChattingFooter2 chattingFooter = getChattingFooter();
                if (chattingFooter.getChattingFooterCallback() != null) {
                    ChattingFooterCallback callback = chattingFooter.getChattingFooterCallback();
                    // The flag is read back from the footer's own bar, not from this bar's field.
                    boolean footerBurnMode = chattingFooter.getChattingFooterBar().burnMode;
                    ((ChattingFragment.FooterCallback) callback).onBurnModeChanged(footerBurnMode);
                }
                // When the footer's bar is in burn mode the burn panel is shown and the method
                // returns, so the panel branches below run only otherwise.
                if (chattingFooter.getChattingFooterBar().burnMode) {
                    chattingFooter.showBurnPanel();
                    return;
                }
                // Bottom panel hidden: it is marked as pending, the app panel is created if
                // needed, refreshed and raised above its siblings, and the emoji panel is hidden
                // so only the app panel shows.
                if (chattingFooter.mChattingBottomPanel.getVisibility() != View.VISIBLE) {
                    chattingFooter.mPendingShowPlaceHolder = true;
                    chattingFooter.prepareAppPanel();
                    if (chattingFooter.mAppPanel == null) {
                        chattingFooter.createAppPanel();
                    }
                    chattingFooter.mAppPanel.refreshAppPanel();
                    chattingFooter.mAppPanel.bringToFront();
                    if (chattingFooter.mChatFooterPanel != null) {
                        chattingFooter.mChatFooterPanel.setVisibility(GONE);
                    }
                    // Each visibility change is wrapped in SOFT_INPUT_ADJUST_NOTHING and then
                    // SOFT_INPUT_ADJUST_RESIZE, so the window does not resize while panels appear
                    // and resizes normally afterwards.
                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    }
                    chattingFooter.mAppPanel.setVisibility(View.VISIBLE);
                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    chattingFooter.setInputMode(false);
                    // Chatting mode 2 is set to mode 1 before the bottom panel is shown.
                    if (chattingFooter.mChattingMode == 2)
                        chattingFooter.setChattingMode(1);

                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    }
                    chattingFooter.mChattingBottomPanel.setVisibility(View.VISIBLE);
                    chattingFooter.mAppPanel.setVisibility(View.VISIBLE);
                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else if (chattingFooter.mChatFooterPanel.getVisibility() == View.VISIBLE) {
                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    }
                    chattingFooter.mChatFooterPanel.setVisibility(View.GONE);
                    chattingFooter.mAppPanel.setVisibility(View.VISIBLE);
                    if (chattingFooter.getActivity() != null) {
                        chattingFooter.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    chattingFooter.setPanelTransition(0, 22);
                } else {
                    chattingFooter.showKeyboardPanel();
                    chattingFooter.setInputMode(true);
                    chattingFooter.mInputMethodManager.showSoftInput(chattingFooter.mEditText, 0);
                }
            }
        }
    }

    /**
     * 当前是否为焚烧模式
     */
    public final boolean isBurnEnabled() {
        // Reflects only this bar's flag; the burn close button and the send handler read it.
        return burnMode;
    }

    public void setAccountStatus(boolean accountStatus) {
        // Stored as isJoinGroup; false makes checkChattingAllowed show the not-in-group tip and
        // refuse.
        isJoinGroup = accountStatus;
    }

    private void setKeyBordShow(boolean show) {
        // Unchanged values return early, so repeated hides cost only the comparison.
        if (mShowKeyBord == show) {
            return;
        }
        mShowKeyBord = show;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // The hide request goes to the window this view is attached to. Any exception is printed
        // and swallowed, so the remembered keyboard flag is cleared even if the system call fails.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setKeyBordShow(false);
    }

    /**
     * 点击监听所属的 CCPChattingFooter2
     */
    public static CCPChattingFooter2 getChattingFooter(CCPChattingFooterBar bar) {
        return bar.getChattingFooter();
    }

    /** The recording panel, which also shows the countdown of the one-minute limit. */
    public static RecordVoicePopupWindow getCountdownView(CCPChattingFooterBar bar) {
        return bar.popupWindow;
    }

    private CCPChattingFooter2 getChattingFooter() {
        // Precondition: the listener must be a CCPChattingFooter2.FooterBarClickHandler. Callers
        // check it for null first, since a null listener would fail on the getFooter call.
        return ((CCPChattingFooter2.FooterBarClickHandler) chattingFooterBarClickListener).getFooter();
    }

    /**
     * 初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Inflating with attachToRoot true returns this bar itself, so rootView.findViewById and
        // findViewById search the same tree.
        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.ccpchatting_footerbar, this, true);
        mRootView = rootView.findViewById(R.id.chatting_footer_bar);
        mLlChatMenu = findViewById(R.id.ll_chat_menu);

        chatting_mode_camera = rootView.findViewById(R.id.chatting_mode_camera);
        mChattingCameraSomeoneSpace = rootView.findViewById(R.id.chatting_camera_someone_space);
        // Camera shortcut: refuses when chatting is not allowed, hides the keyboard so it does not
        // cover the next screen, then asks the fragment to take a photo.
        chatting_mode_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkChattingAllowed()) {
                    return;
                }
                hideKeyboard();
                if (chattingFooterBarClickListener != null) {
                    CCPChattingFooter2 chattingFooter = getChattingFooter();
                    if (chattingFooter.getShortcutCallback() != null) {
                        ((ChattingFragment.ShortcutCallback) chattingFooter.getShortcutCallback()).onTakePhoto();
                    }
                }
            }
        });
        btn_pic = rootView.findViewById(R.id.chatting_mode_pic);
        // Picture shortcut: same gate and keyboard hiding as the camera, then asks the fragment to
        // pick a picture.
        btn_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkChattingAllowed()) {
                    return;
                }
                hideKeyboard();
                if (chattingFooterBarClickListener != null) {
                    CCPChattingFooter2 chattingFooter = getChattingFooter();
                    if (chattingFooter.getShortcutCallback() != null) {
                        ((ChattingFragment.ShortcutCallback) chattingFooter.getShortcutCallback()).onSelectPicture();
                    }
                }
            }
        });
        rl_enlarge = rootView.findViewById(R.id.rl_enlarge);
        ImageButton btn_image_enlarge = rootView.findViewById(R.id.image_enlarge);
        iv_dot = rootView.findViewById(R.id.iv_dot);
        // Enlarge button: after the same gate, passes the dot view to the fragment, which can then
        // change the dot on the bar.
        btn_image_enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkChattingAllowed()) {
                    return;
                }
                hideKeyboard();
                if (chattingFooterBarClickListener != null) {
                    CCPChattingFooter2 chattingFooter = getChattingFooter();
                    if (chattingFooter.getChattingFooterCallback() != null) {
                        ((ChattingFragment.FooterCallback) chattingFooter.getChattingFooterCallback())
                                .onEnlargeInput(iv_dot);
                    }
                }
            }
        });

        llReferenceContent = rootView.findViewById(R.id.ll_reference_content);
        referenceContentTV = rootView.findViewById(R.id.reference_content_tv);
        referenceDeleteIV = rootView.findViewById(R.id.reference_delete_iv);
        // Removes the quote row and clears referenceMessage; see resetReferenceContent for the
        // enlarge button rule.
        referenceDeleteIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetReferenceContent();
            }
        });

        mEditText = rootView.findViewById(R.id.chatting_content_et);
        // The limit comes from AppMgr; MaxLengthInputFilter trims typed or pasted text to it and
        // shows a toast when it cuts.
        int maxMessageSize = AppMgr.getMessageMaxLength();
        mEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(maxMessageSize)});

        // 点击输入框时，若面板已展开则收起面板并弹出键盘
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger3.logVerboseTagged("KPSwitchConflictUtil", "CCPChattingFooterBar setOnTouchListener onTouch");
                // Only the finger-up of a tap is handled here; other actions fall through to the
                // gate and focus checks below.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    CCPChattingFooter2 chattingFooter = getChattingFooter();
                    KPSwitchPanelFrameLayout panelLayout = chattingFooter.mChattingBottomPanel;
                    boolean switchStatus = panelLayout != null && panelLayout.getVisibility() == View.VISIBLE;
                    MiscUtils.logBoolean(
                            "CCPChattingFooterBar setOnTouchListener onTouch " +
                                    "ACTION_UP " +
                                    "isVisibleChattingBottomPanel = ",
                            "KPSwitchConflictUtil", switchStatus
                    );
                    // With the bottom panel open, the tap closes the voice, emoji and app panels,
                    // resets the icons and opens the keyboard, then consumes the event.
                    if (switchStatus) {
                        Logger3.logVerboseTagged("KPSwitchConflictUtil", "hidePanelAndKeyboard");
                        panelLayout.setVisibility(GONE);
                        LogHelper.logBoolean(
                                new StringBuilder("setOnTouchListener onTouch " +
                                        "ACTION_UP " +
                                        "isVisibleChattingBottomPanel hidePanelAndKeyboard "),
                                "KPSwitchConflictUtil", panelLayout.getVisibility() == View.VISIBLE
                        );
                        chattingFooter.mChatFootVoicePanel.setVisibility(GONE);
                        chattingFooter.mChatFooterPanel.setVisibility(GONE);
                        chattingFooter.mAppPanel.setVisibility(GONE);
                        //恢复按钮图标
                        resetIconsNormal();
                        //弹出键盘
                        Activity activity = (Activity) panelLayout.getContext();
                        // Focus must move to the field before showSoftInput, because the input
                        // method opens only for a focused view.
                        mEditText.requestFocus();
                        ((InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(mEditText, 0);
                        boolean isFullScreen = (activity.getWindow().getAttributes().flags
                                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
                        boolean isTranslucentStatus = NavigationBarUtils.isTranslucentStatus(activity);
                        boolean fitsSystemWindows = ((ViewGroup) activity.findViewById(android.R.id.content))
                                .getChildAt(0).getFitsSystemWindows();
                        // In fullscreen, or with a translucent status bar when the content view
                        // does not fit system windows, the panel is made INVISIBLE so it keeps its
                        // layout height, unlike GONE.
                        if (isFullScreen || isTranslucentStatus && !fitsSystemWindows) {
                            panelLayout.setVisibility(INVISIBLE);
                            LogHelper.logBoolean(
                                    new StringBuilder("showKeyboard last 2-- " +
                                            "panelLayout visible "),
                                    "KPSwitchConflictUtil", panelLayout.getVisibility() == View.VISIBLE
                            );
                        }

                        Logger3.logVerboseTagged("KPSwitchConflictUtil",
                                "CCPChattingFooterBar setOnTouchListener onTouch INPUT TOUCH - AFTER hidePanelAndKeyboard: container visibility=" + panelLayout.getVisibility() + ", height=" + panelLayout.getHeight());
                        // Returning true consumes the tap, so the text field does not process it a
                        // second time.
                        return true;
                    }
                }
                // When chatting is refused, a tap hides the cursor and is consumed, so the field
                // does not start editing.
                if (!checkChattingAllowed() && MotionEvent.ACTION_UP == event.getAction()) {
                    Logger3.logVerboseTagged(
                            "KPSwitchConflictUtil",
                            "CCPChattingFooterBar setOnTouchListener onTouch setCursorVisible"
                    );
                    mEditText.setCursorVisible(false);
                    return true;
                }

                if (chattingFooterBarClickListener != null) {
                    Logger3.logVerboseTagged("KPSwitchConflictUtil",
                            "CCPChattingFooterBar setOnTouchListener onTouch onEditTextTouch");

                    CCPChattingFooter2 ccpChattingFooter2 = getChattingFooter();
                    if (ccpChattingFooter2.getChattingFooterCallback() != null) {
                        // With the field already focused, a touch resets the icons for the current
                        // mode, keeping the burn-mode voice icon.
                        if (ccpChattingFooter2.getChattingFooterBar().getCurrentEditextIsFocus()) {
                            ccpChattingFooter2.getChattingFooterBar().resetIconsForMode();
                        }
                    }
                }

                // Returning false lets the text field handle the touch itself, placing the cursor
                // and opening the keyboard.
                return false;
            }
        });
        mChattingAtSomeone = rootView.findViewById(R.id.chatting_at_someone);
        mChattingAtSomeoneSpace = rootView.findViewById(R.id.chatting_at_someone_space);
        // Routes through onAtSomeoneClick, which applies the chatting gate.
        mChattingAtSomeone.setOnClickListener(v -> onAtSomeoneClick());

        mChattingModeButton = rootView.findViewById(R.id.chatting_mode_btn);
        mChattingModeSomeoneSpace = rootView.findViewById(R.id.chatting_mode_someone_space);
        // Each panel button stores its current drawable id under its own tag key, so
        // updateIconStates can tell the pressed icon from the normal one and toggle between them.
        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
        mEmojiIconBtn = rootView.findViewById(R.id.chatting_smiley_btn);
        mEmojiIconBtn.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        mEmojiIconBtn.setVisibility(VISIBLE);

        mChattingAttachBtn = rootView.findViewById(R.id.chatting_attach_btn);
        mChattingAttachBtn.setTag(R.id.more_tag, R.drawable.message_icon_more);
        mChattingAttachBtn.setVisibility(VISIBLE);
        mSendTextMsgBtn = rootView.findViewById(R.id.btn_send_text_msg);
        // The send button starts GONE or VISIBLE as the layout sets it; from then on
        // animateSendButton and the text watcher set its width and visibility.
        mSendTextMsgBtn.setOnClickListener(v -> onSendTextMsgClick());

        mBurnChattingAttach = rootView.findViewById(R.id.chatting_attach_burn_btn);
        // Close button shown only in burn mode: turns burn mode off and restores the normal
        // buttons. setBurnMode(false) does no panel work, so the fragment is told here and the
        // footer goes back to mode 1 and refreshes.
        mBurnChattingAttach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBurnEnabled()) {
                    setBurnMode(false);
                }
                if (chattingFooterBarClickListener != null) {
                    CCPChattingFooter2 chattingFooter = getChattingFooter();
                    if (chattingFooter.getChattingFooterCallback() != null) {
                        ChattingFooterCallback callback = chattingFooter.getChattingFooterCallback();
                        boolean footerBurnMode = chattingFooter.getChattingFooterBar().isBurnEnabled();
                        ((ChattingFragment.FooterCallback) callback).onBurnModeChanged(footerBurnMode);
                    }
                    chattingFooter.setChattingMode(1);
                    chattingFooter.refreshFooter();
                    burnMode = isBurnEnabled();
                }
                burnMode = false;
            }
        });
    }

    /**
     * @ 某人按钮点击
     */
    /** The send button's click, for the merged click listeners. */
    public static void sendText(CCPChattingFooterBar bar) {
        bar.onSendTextMsgClick();
    }

    /** The @ button's click, for the merged click listeners. */
    public static void onFooterClick(CCPChattingFooterBar bar) {
        bar.onAtSomeoneClick();
    }

    private void onAtSomeoneClick() {
        // Unlike the camera and picture shortcuts, this leaves the keyboard as it is and goes
        // straight to the fragment's @ callback.
        if (checkChattingAllowed()) {
            if (chattingFooterBarClickListener != null) {
                CCPChattingFooter2 chattingFooter = getChattingFooter();
                if (chattingFooter.getShortcutCallback() != null) {
                    ((ChattingFragment.ShortcutCallback) chattingFooter.getShortcutCallback()).onAtSomeone();
                }
            }
        }
    }

    /**
     * 发送文本消息按钮点击
     */
    private void onSendTextMsgClick() {
        // Text that is not empty but only whitespace is ignored, e.g. "  " has trimmed length 0
        // and length 2. An empty string passes this check because its length is also 0.
        String text = mEditText.getText().toString();
        if (text.trim().length() == 0 && text.length() != 0) {
            return;
        }
        if (chattingFooterBarClickListener != null) {
            CCPChattingFooter2 chattingFooter = getChattingFooter();
            Logger3.logVerboseTagged(CCPChattingFooter2.TAG, "send msg onClick");
            // The text sent is read again from the footer's field, and the same whitespace rule is
            // applied to it before the fragment is called with the quoted message and the text.
            String content = chattingFooter.mEditText.getText().toString();
            if (content.trim().length() == 0 && content.length() != 0) {
                Logger3.logVerboseTagged(CCPChattingFooter2.TAG, "empty message cant be sent");
            } else {
                if (chattingFooter.getChattingFooterCallback() != null) {
                    ChattingFooterCallback callback = chattingFooter.getChattingFooterCallback();
                    RXMessage message = chattingFooter.getChattingFooterBar().getReferenceMessage();
                    ((ChattingFragment.FooterCallback) callback).onSendTextMessage(message, content);
                }
                // After sending, the enlarge button is hidden in burn mode and shown otherwise,
                // matching setBurnMode's layout.
                if (chattingFooter.getChattingFooterBar().burnMode) {
                    chattingFooter.getChattingFooterBar().setEnlargeInputShow(false);
                } else {
                    chattingFooter.getChattingFooterBar().setEnlargeInputShow(true);
                }
                // Clearing the composing span first drops any pending input-method composition, so
                // setText("") leaves no text behind.
                chattingFooter.mEditText.clearComposingText();
                chattingFooter.mEditText.setText("");
            }
            // The quote is removed whenever a listener exists, whether or not the text was sent.
            resetReferenceContent();
        }
        // Focus goes back to the field, so the user can type the next message without another tap.
        mEditText.requestFocus();
    }

    private void setChattingFooterBar(boolean b) {
        // Turns the voice, more and emoji buttons off and on together; setVoiceState turns them
        // off while the recording popup shows.
        mChattingModeButton.setEnabled(b);
        mChattingAttachBtn.setEnabled(b);
        mEmojiIconBtn.setEnabled(b);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void release() {
        // After this call mEditText and mChattingAttachBtn are null, so only getEditText, which
        // checks for null, stays usable. The animators lose their listeners, so they no longer
        // refer back to the bar.
        popupWindow = null;

        if (mEditText != null) {
            mEditText.miInputConnection = null;
            mEditText.setOnEditorActionListener(null);
            mEditText.setOnTouchListener(null);
            mEditText.removeTextChangedListener(mChattingInputTextWatcher);
            mEditText.clearComposingText();
            mEditText = null;
        }
        mChattingInputTextWatcher = null;

        mChattingAttachBtn.setOnClickListener(null);
        mChattingAttachBtn = null;

        // The button's animation and click listener are cleared before the animators are dropped.
        mSendTextMsgBtn.clearAnimation();
        mSendTextMsgBtn.setOnClickListener(null);
        if (mSendTextMsgBtnInAnimator != null) {
            mSendTextMsgBtnInAnimator.removeAllUpdateListeners();
            mSendTextMsgBtnInAnimator.removeAllListeners();
            mSendTextMsgBtnInAnimator = null;
        }
        if (mSendTextMsgBtnOutAnimator != null) {
            mSendTextMsgBtnOutAnimator.removeAllUpdateListeners();
            mSendTextMsgBtnOutAnimator.removeAllListeners();
            mSendTextMsgBtnOutAnimator = null;
        }
    }

    /**
     * 设置聊天室状态
     */
    public final void setChatState(boolean isFreeze, boolean isCanChat, boolean isDeparture) {
        // isFreeze, isCanChat and isDeparture are all read by checkChattingAllowed; isFreeze and
        // isDeparture refuse with a toast.
        this.isFreeze = isFreeze;
        this.isCanChat = isCanChat;
        this.isDeparture = isDeparture;
    }

    private RecordVoiceListener recordVoiceListener;

    public final void bindVoiceChatView(VoiceChatView mVoiceChatView) {
        // Precondition: mContext must be a LifecycleOwner, because both observers below are
        // tied to its lifecycle. The first observer turns press-to-talk touches into recording
        // events.
        this.mVoiceChatView = mVoiceChatView;
        mVoiceChatView.getmRtv().getMotionEventLiveData().observe((LifecycleOwner) mContext, new ResultCallback5() {
            @Override
            public void onResult(Object result) {
                MotionEvent motionEvent = (MotionEvent) result;
                // Recording needs external storage: with the card missing, or less than 10 MB free
                // as returned by getAvailaleSize, a toast is shown and the touch is dropped.
                if (!AppStorage.isExternalStorageAvailable()) {
                    ToastUtil2.showToastRes(R.string.media_ejected, 0);
                    return;
                }
                if (getAvailaleSize() < 10) {
                    Logger3.logVerboseTagged("CCPChattingFooter2", "sdcard no memory ");
                    ToastUtil2.showToastRes(R.string.media_no_memory, 0);
                    return;
                }
                if (System.currentTimeMillis() - currentTimeMillis <= 1000) {
                    Logger3.logVerboseTagged("CCPChattingFooter2", "Invalid click ");
                    currentTimeMillis = System.currentTimeMillis();
                    return;
                }

                // While a voice or video meeting or call is busy, every recording touch is ignored
                // with no message.
                if (ImChatManager.getInstance().isVideoMeetingBusy() || ImChatManager.getInstance().isVoiceMeetingBusy()
                        || ImChatManager.getInstance().isVoiceCallingBusy() || ImChatManager.getInstance().isVideoCallingBusy()) {
                    return;
                }

                switch (motionEvent.getAction()) {
                    // Press: hides the menu row, paints both views in the pressed colour and
                    // starts recording, then monitoring, once per press.
                    case MotionEvent.ACTION_DOWN:
                        //按下录音
                        mLlChatMenu.setVisibility(INVISIBLE);
                        mRootView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_cell_pressed));
                        mVoiceChatView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_cell_pressed));
                        if (!isRecording && recordVoiceListener != null) {
                            isRecording = true;
                            ((RecordVoiceHandler) recordVoiceListener).onRecordStart();
                            ((RecordVoiceHandler) recordVoiceListener).onRecordMonitor();
                        }
                        break;
                    // Release: restores the menu row and backgrounds, then sends or cancels
                    // depending on whether the popup is in its cancelled state. With no popup,
                    // neither event is sent.
                    case MotionEvent.ACTION_UP:
                        //抬起，根据popupWindow状态判断是取消发送还是发送
                        mLlChatMenu.setVisibility(VISIBLE);
                        mVoiceChatView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
                        mRootView.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
                        isRecording = false;
                        if (popupWindow != null) {
                            if (popupWindow.isCancelled()) {
                                if (recordVoiceListener != null) {
                                    ((RecordVoiceHandler) recordVoiceListener).onRecordCancel();
                                }
                            } else if (recordVoiceListener != null) {
                                ((RecordVoiceHandler) recordVoiceListener).onRecordSend();
                            }
                        }
                        break;
                    // A cancelled gesture clears isRecording and, like a release, resolves to
                    // cancel or send from the popup state.
                    case MotionEvent.ACTION_CANCEL:
                        isRecording = false;
                        if (popupWindow != null) {
                            if (popupWindow.isCancelled() && recordVoiceListener != null) {
                                ((RecordVoiceHandler) recordVoiceListener).onRecordCancel();
                            } else if (recordVoiceListener != null) {
                                ((RecordVoiceHandler) recordVoiceListener).onRecordSend();
                            }
                        }
                        break;
                }
            }
        });

        // 取消发送
        mVoiceChatView.getmRtv().getCancelEventLiveData().observe((LifecycleOwner) mContext, new ResultCallback5() {
            @Override
            public void onResult(Object result) {
                Boolean cancel = (Boolean) result;
                if (popupWindow == null) {
                    return;
                }
                if (cancel) {
                    popupWindow.setState(3);
                } else {
                    popupWindow.setState(2);
                }
            }
        });
    }

    public final void setVoiceState(int state) {
        // State 1 creates the popup on first use and shows it anchored to this bar. States 2, 4
        // and 5 use popupWindow without a null check, so state 1 must come first. Any other value
        // does nothing.
        switch (state) {
            case 1:
                if (popupWindow == null) {
                    popupWindow = new RecordVoicePopupWindow(getContext());
                }
                popupWindow.setState(1);
                popupWindow.showAt(CCPChattingFooterBar.this);
                this.setChattingFooterBar(false);
                break;
            case 2:
                if (recordVoiceListener != null)
                    ((RecordVoiceHandler) recordVoiceListener).onRecordPrepare();
                // State 2 notifies the listener, starts a ChattingFooterTimer bound to this bar,
                // and keeps the buttons disabled.
                popupWindow.setState(2);
                mCountdownTimer = new ChattingFooterTimer(CCPChattingFooterBar.this).start();
                this.setChattingFooterBar(false);
                break;
            case 4:
                if (mCountdownTimer != null) {
                    // onFinish is called before cancel, so the timer's finish actions still run
                    // when recording stops early.
                    mCountdownTimer.onFinish();
                    mCountdownTimer.cancel();
                    mCountdownTimer = null;
                }
                popupWindow.setState(4);
                // State 4 leaves the popup in state 4 for 500 ms, then dismisses it and enables
                // the buttons again. The null check covers a popup cleared by release in the
                // meantime.
                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        setChattingFooterBar(true);
                    }
                }, 500);
                break;
            case 5:
                // State 5 stops the timer in the same way but dismisses the popup and enables the
                // buttons at once.
                if (mCountdownTimer != null) {
                    mCountdownTimer.onFinish();
                    mCountdownTimer.cancel();
                    mCountdownTimer = null;
                }
                popupWindow.dismiss();
                this.setChattingFooterBar(true);
                break;
            default:
                break;
        }
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        // Handlers cast this listener to RecordVoiceHandler; a null listener makes every recording
        // event a no-op.
        this.recordVoiceListener = recordVoiceListener;
    }

    public void setChattingFooterBarClickListener(
            ChattingFooterBarClickListener clickListener) {
        // Every click path that reaches the footer checks this field for null first.
        chattingFooterBarClickListener = clickListener;
    }

    /** True while the input holds text that has not been sent yet. */
    public boolean hasPendingInput() {
        return mEditText != null && mEditText.getText() != null && mEditText.getText().length() > 0;
    }

    public boolean getCurrentEditextIsFocus() {
        // Throws if called after release, because mEditText is then null.
        return mEditText.isFocused();
    }

    /**
     * 获取IM输入框当前内容
     */
    public final String getEditText() {
        // After release the field is null and an empty string is returned instead of throwing.
        if (mEditText == null) {
            return "";
        }
        return mEditText.getText().toString();
    }

    /**
     * 设置IM输入框内容
     */
    public final void setEditText(CharSequence text) {
        // Non-empty text puts the cursor at its end and focuses the field.
        mEditText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mEditText.setSelection(text.length());
            mEditText.requestFocus();
        }

        // The send button is shown only for text that is not blank after trimming, e.g. "  " hides
        // it. The more button is hidden in burn mode.
        if (!TextUtils.isEmpty(text.toString().trim())) {
            if (burnMode) mChattingAttachBtn.setVisibility(GONE);
            else mChattingAttachBtn.setVisibility(VISIBLE);
            animateSendButton(true);
        } else {
            animateSendButton(false);
        }
    }

    public void setEmojiIconEnabled(boolean enabled) {
        // Returns early when the button is missing or the value is unchanged, so only a real
        // change touches the drawable.
        if (mEmojiIconBtn == null
                || (mEmojiIconEnabled && enabled)
                || (!mEmojiIconEnabled && !enabled)) {
            return;
        }
        mEmojiIconEnabled = enabled;
        if (enabled) {
            mEmojiIconBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_icon_facialexpression));
        } else {
            mEmojiIconBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_icon_facialexpression));
        }
    }

    public void setIvDotShow(boolean show) {
        // Shown when true, GONE when false, so the dot takes no space while hidden.
        iv_dot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setGroup(boolean group) {
        // The @ button and its spacer appear only in group chats.
        isGroup = group;
        mChattingAtSomeone.setVisibility(isGroup ? VISIBLE : GONE);
        mChattingAtSomeoneSpace.setVisibility(isGroup ? VISIBLE : GONE);

    }

    /**
     * 设置放大输入区域是否显示
     */
    public void setEnlargeInputShow(boolean enable) {
        // GONE rather than INVISIBLE, so the input field takes the freed width.
        rl_enlarge.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * method desc：所有icon置为默认状态
     */
    public final void resetIconsToDefault() {
        // Resets every tag to its normal drawable id, so the next updateIconStates call treats
        // each button as not pressed. The voice icon follows burn mode.
        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
        mChattingModeButton.setImageResource(burnMode ? R.drawable.message_secretchat_icon_voice : R.drawable.message_icon_voice);
        mEmojiIconBtn.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
        mChattingAttachBtn.setTag(R.id.more_tag, R.drawable.message_icon_more);
        mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
    }

    /**
     * method desc：重置所有按钮to Normal状态
     */
    public final void resetIconsNormal() {
        // Same tag reset as resetIconsToDefault, but the voice icon is always the normal one,
        // whatever the burn mode.
        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
        mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
        mEmojiIconBtn.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
        mChattingAttachBtn.setTag(R.id.more_tag, R.drawable.message_icon_more);
        mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
    }

    /**
     * method desc：所有icon恢复默认状态
     */
    public final void resetIconsForMode() {
        // Same result as resetIconsToDefault: tags back to normal and the voice icon chosen by
        // burnMode.
        mEmojiIconBtn.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);

        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
        mChattingModeButton.setImageResource(burnMode ? R.drawable.message_secretchat_icon_voice : R.drawable.message_icon_voice);

        mChattingAttachBtn.setTag(R.id.more_tag, R.drawable.message_icon_more);
        mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
    }

    /**
     * 更新界面
     */
    public final void updateIconStates(View actionView) {
        // Precondition: the clicked button's plain tag is the panel it opens. The other buttons
        // are reset to normal first, then the clicked one toggles.
        View panelView = (View) actionView.getTag();
        if (actionView != mEmojiIconBtn) {
            mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
            mEmojiIconBtn.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        }

        if (actionView != mChattingModeButton) {
            mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
            mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
        }

        if (actionView != mChattingAttachBtn) {
            mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
            mChattingAttachBtn.setTag(R.id.more_tag, R.drawable.message_icon_more);
        }

        // Emoji button with its panel visible toggles between normal and pressed, e.g. a tag
        // holding the normal id turns pressed. A hidden panel always means normal.
        if (actionView == mEmojiIconBtn) {

            if (panelView.getVisibility() == View.VISIBLE) {
                if ((Integer) actionView.getTag(R.id.smile_tag) == R.drawable.message_icon_facialexpression_pressed) {
                    mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
                    actionView.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
                } else {
                    mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression_pressed);
                    actionView.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression_pressed);
                }
            } else {
                mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
                actionView.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
            }
        } else {
            mEmojiIconBtn.setImageResource(R.drawable.message_icon_facialexpression);
            actionView.setTag(R.id.smile_tag, R.drawable.message_icon_facialexpression);
        }

        // In burn mode the voice button keeps the secret-chat icon and its tag is left unchanged.
        // Otherwise it toggles the same way as the emoji button.
        if (actionView == mChattingModeButton) {
            if (burnMode) {
                mChattingModeButton.setImageResource(R.drawable.message_secretchat_icon_voice);
            } else {
                if (panelView.getVisibility() == View.VISIBLE) {
                    if ((Integer) actionView.getTag(R.id.voice_tag) == R.drawable.message_icon_voice_pressed) {
                        mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
                        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
                    } else {
                        mChattingModeButton.setImageResource(R.drawable.message_icon_voice_pressed);
                        mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice_pressed);
                    }

                } else {
                    mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
                    mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
                }
            }
        } else {
            if (burnMode) {
                mChattingModeButton.setImageResource(R.drawable.message_secretchat_icon_voice);
            } else {
                mChattingModeButton.setImageResource(R.drawable.message_icon_voice);
                mChattingModeButton.setTag(R.id.voice_tag, R.drawable.message_icon_voice);
            }
        }

        // More button follows the same rule: toggle while its panel is visible, normal when the
        // panel is hidden.
        if (actionView == mChattingAttachBtn) {
            if (panelView.getVisibility() == View.VISIBLE) {
                if ((Integer) actionView.getTag(R.id.more_tag) == R.drawable.message_icon_more_pressed) {
                    mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
                    actionView.setTag(R.id.more_tag, R.drawable.message_icon_more);
                } else {
                    mChattingAttachBtn.setImageResource(R.drawable.message_icon_more_pressed);
                    actionView.setTag(R.id.more_tag, R.drawable.message_icon_more_pressed);
                }
            } else {
                mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
                actionView.setTag(R.id.more_tag, R.drawable.message_icon_more);
            }
        } else {
            mChattingAttachBtn.setImageResource(R.drawable.message_icon_more);
            actionView.setTag(R.id.more_tag, R.drawable.message_icon_more);
        }
    }

    /**
     * 获取附加消息按钮
     */
    public ImageButton getChattingAttachBtn() {
        return mChattingAttachBtn;
    }

    /**
     * 获取语音消息按钮
     */
    public ImageButton getChattingModeButton() {
        return mChattingModeButton;
    }

    /**
     * 获取表情按钮
     */
    public ImageButton getEmojiIconBtn() {
        return mEmojiIconBtn;
    }

    public final void addChattingTextWatcher(ChattingTextWatcher inputTextWatcher) {
        // Wraps the given watcher, so the send button is animated after the caller's own
        // afterTextChanged runs.
        mChattingInputTextWatcher = new DelegatingTextWatcher(inputTextWatcher);
        mEditText.addTextChangedListener(mChattingInputTextWatcher);
    }

    /**
     * Forwards all three TextWatcher events to the wrapped watcher, and adds send-button handling
     * after text changes.
     */
    public final class DelegatingTextWatcher implements TextWatcher {
        private TextWatcher mTextWatcher;

        public DelegatingTextWatcher(ChattingTextWatcher textWatcher) {
            mTextWatcher = textWatcher;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {
            mTextWatcher.beforeTextChanged(s, start, count, after);
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                                        int count) {
            mTextWatcher.onTextChanged(s, start, before, count);
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // 调用外部 textwatcher
            mTextWatcher.afterTextChanged(s);
            // Empty or whitespace-only text hides the send button and anything else shows it, e.g.
            // "a " trims to "a" and shows it. animateSendButton ignores calls that would not
            // change its visibility.
            if (s.length() <= 0 || s.toString().trim().length() <= 0) {
                animateSendButton(false);
            } else {
                animateSendButton(true);
            }
        }
    }

    private long getAvailaleSize() {
        // Returns free external storage in whole megabytes: block size times available blocks,
        // divided by 1024 twice. E.g. 4096-byte blocks times 2560 blocks is 10485760 bytes, which
        // is 10240 KB and 10 MB.
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        //获取block的SIZE
        long blocSize = statFs.getBlockSize();
        //可使用的Block的数量
        long availaBlock = statFs.getAvailableBlocks();
        // Both factors are long, so the product is computed in 64 bits before the divisions.
        long total = blocSize * availaBlock / 1024;
        return total / 1024;
    }

    /**
     * Caps the field's total length at mMaxLength characters, counting the text kept outside the
     * replaced range.
     */
    public final class MaxLengthInputFilter implements InputFilter {
        private int mMaxLength;

        public MaxLengthInputFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left after the edit, e.g. max 10, 8 chars present, nothing
            // replaced, 5 pasted: keep = 10 - (8 - 0) = 2. The toast fires because 2 < 5, and the
            // first 2 pasted chars are kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < end - start) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.emoji.R.string.emoji_word_count_exceeds_limit, 0);
            }

            // No room rejects the input with an empty result; enough room returns null, which
            // tells Android to accept the source unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * animate send button
     *
     * @param flag
     *         true to show the button
     *         false to hide the button
     */
    public final void animateSendButton(boolean flag) {
        // Animates only when visibility actually changes: showing sets VISIBLE as the width grows
        // from 0 to 54 dp in 150 ms, and hiding shrinks the width and sets GONE at the end.
        if (flag && mSendTextMsgBtn.getVisibility() == GONE) {
            if (mSendTextMsgBtnInAnimator == null) {
                mSendTextMsgBtnInAnimator = ValueAnimator.ofInt(0, DensityUtils2.dpToPx(54, getContext()));
                mSendTextMsgBtnInAnimator.setDuration(150);
                mSendTextMsgBtnInAnimator.addUpdateListener(animation -> updateSendBtnWidth(this, animation));
                mSendTextMsgBtnInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mSendTextMsgBtn.setVisibility(View.VISIBLE);
                    }
                });
            }
            mSendTextMsgBtnInAnimator.start();
        } else if (!flag && mSendTextMsgBtn.getVisibility() == VISIBLE) {
            if (mSendTextMsgBtnOutAnimator == null) {
                mSendTextMsgBtnOutAnimator = ValueAnimator.ofInt(DensityUtils2.dpToPx(54, getContext()), 0);
                mSendTextMsgBtnOutAnimator.setDuration(150);
                mSendTextMsgBtnOutAnimator.addUpdateListener(animation -> updateSendBtnWidth(this, animation));
                mSendTextMsgBtnOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mSendTextMsgBtn.setVisibility(View.GONE);
                    }
                });
            }
            mSendTextMsgBtnOutAnimator.start();
        }
    }

    public final void setVoiceVolume(double volume) {
        // Precondition: the popup and the bound voice view must exist. The volume goes to the
        // popup as given and to the voice view cut to an int.
        popupWindow.setVolume(volume);
        mVoiceChatView.getmRtv().setValue((int) volume);
    }

    public RXMessage getReferenceMessage() {
        return referenceMessage;
    }

    public void setReferenceMessage(RXMessage referenceMessage) {
        // null hides the quote row. Otherwise a one-line preview is built, first from the custom
        // message type in user data, then from the SDK message type. Types that match nothing
        // leave the preview empty.
        this.referenceMessage = referenceMessage;
        if (referenceMessage == null) {
            llReferenceContent.setVisibility(View.GONE);
            return;
        }
        String referenceMessageContent = "";
        UserData.messagType messageType = referenceMessage.getMessageType();
        if (messageType == UserData.messagType.TxtUrlMsg || messageType == UserData.messagType.TxtFinalUrlMsg) {
            // Link messages show the title from user data after a link label, or fall back to the
            // plain text body when the title is empty.
            String url = UserData.getValue(referenceMessage.getUserData(), "title");
            if (StringUtils.isEmpty(url)) {
                ECTextMessageBody textMessageBody = (ECTextMessageBody) referenceMessage.getBody();
                referenceMessageContent = textMessageBody.getMessage();
            } else {
                referenceMessageContent = "[" + getContext().getString(R.string.app_panel_url) + "]" + url;
            }
        } else if (messageType == UserData.messagType.PublicCardMsg) {
            referenceMessageContent = getContext().getString(R.string.app_contact_card);
        } else if (messageType == UserData.messagType.LOCATION) {
            referenceMessageContent = ((ECLocationMessageBody) referenceMessage
                    .getBody()).getTitle();
        } else if (messageType == UserData.messagType.MultiMsg) {

            referenceMessageContent = "[" + getContext().
                    getString(R.string.str_history_message)
                    + "]";
        } else if (referenceMessage.getType() == ECMessage.Type.TXT) {
            ECTextMessageBody textMessageBody = (ECTextMessageBody) referenceMessage.getBody();
            if (!StringUtils.isEmpty(textMessageBody.getMessage())) {
                referenceMessageContent = textMessageBody.getMessage();
            }
        } else if (referenceMessage.getType() == ECMessage.Type.IMAGE) {
            referenceMessageContent = "[" + getContext().getString(R.string.app_panel_pic) + "]";
        } else if (referenceMessage.getType() == ECMessage.Type.FILE) {
            // File messages use the body's file name, then the "fileName" key of the user data
            // JSON. If that JSON fails to parse, a bracketed file label built by MessageUtils is
            // used instead.
            referenceMessageContent = ((ECFileMessageBody) referenceMessage.getBody()).getFileName();
            if (StringUtils.isEmpty(referenceMessageContent)) {
                try {
                    referenceMessageContent = new JSONObject
                            (referenceMessage.getUserData())
                            .optString("fileName");
                } catch (Exception e) {

                    referenceMessageContent = MessageUtils.newErrorBuilder("[", e)
                            .append(getContext().getString(R.string.app_panel_file))
                            .append("]")
                            .toString();
                }
            }
        } else if (referenceMessage.getType() == ECMessage.Type.VIDEO) {
            referenceMessageContent = getContext().getString(com.yuntongxun.plugin.common.R.string.app_video);
        } else if (referenceMessage.getType() == ECMessage.Type.RICH_TEXT) {
            // Rich text shows the preview title after a link label, or the description when the
            // title is empty.
            ECPreviewMessageBody previewMessageBody = (ECPreviewMessageBody) referenceMessage.getBody();
            String title = previewMessageBody.getTitle();
            if (StringUtils.isEmpty(title)) {
                referenceMessageContent = previewMessageBody.getDescContent();
            } else {
                referenceMessageContent = "[" + getContext().getString(R.string.app_panel_url) + "]" + title;

            }
        }

        // The preview is placed into the im_reply_comment format string before it is shown.
        referenceContentTV.setText(getContext().getString(R.string.im_reply_comment, referenceMessageContent));

        //处理引用
        mEditText.requestFocus();
        llReferenceContent.setVisibility(View.VISIBLE);

    }

    public final void resetReferenceContent() {
        // Hides the quote row and drops the quoted message; the enlarge button comes back unless
        // burn mode is on, matching the layout after a send.
        llReferenceContent.setVisibility(View.GONE);
        referenceMessage = null;
        if (burnMode) {
            setEnlargeInputShow(false);
        } else {
            setEnlargeInputShow(true);
        }

    }

    /**
     * 检查是否可以聊天
     */
    public final boolean checkChattingAllowed() {
        //如果禁言,我将不能发消息
        if (isFreeze) {
            // The checks run in a fixed order and the first flag that is set wins, e.g. a frozen
            // user in a dismissed group sees only the freeze toast. A set isCanChat refuses with
            // no toast. The method returns true only when none apply.
            ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, 0);
            return false;
        }
        //如果聊天室被销毁,我将不能发消息
        if (isDeparture) {
            ToastUtil2.showToastRes(R.string.chatting_already_departure, 0);
            return false;
        }
        //是否可以聊天
        if (isCanChat) {
            return false;
        }
        if (isGroupDismiss) {
            ToastUtil2.showToastRes(R.string.str_has_no_group_tip, 0);
            return false;
        }

        if (!isJoinGroup) {
            ToastUtil2.showToastRes(R.string.str_not_in_group_tip, 0);
            return false;
        }
        return true;
    }

}
