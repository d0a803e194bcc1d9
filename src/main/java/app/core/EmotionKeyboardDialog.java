/*
 * A dialog fragment that gives a comment text box with a send button and a smiley panel, and keeps
 * the panel's height in step with the soft keyboard. onCreateView wires the views and registers
 * this dialog as the resize listener of its XhsEmoticonsKeyBoard root. That root then reports
 * keyboard pops and closes through onSoftPop and onSoftClose. The canDismiss flag decides whether
 * a keyboard close ends the dialog. showKeyboard sets it and hideKeyboard clears it, which lets
 * the keyboard close while the smiley panel takes its place. Static accessors give the click
 * listeners access to the private state.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.view.keybodyview.SoftKeyboardSizeWatchLayout;
import com.yuntongxun.plugin.circle.view.keybodyview.XhsEmoticonsKeyBoard;
import com.yuntongxun.plugin.emoji.CCPEditText;
import com.yuntongxun.plugin.uikit.view.SmileyPanel;

@SuppressLint("ValidFragment")
public final class EmotionKeyboardDialog extends DialogFragment implements SoftKeyboardSizeWatchLayout.OnResizeListener {
    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String TAG;
    /**
     * Starts true, so by default a keyboard close dismisses the dialog.
     */
    private boolean canDismiss;
    private CharSequence mContent;
    private CCPEditText mEditText;
    private FrameLayout mBottomFrameLayout;
    private Window mWindow;
    private Button mSendButton;
    private SmileyPanel mSmileyPanel;
    private ImageView mSmileView;
    private OnEditTextListener mOnEditTextListener;
    private Activity context;
    SoftKeyboardSizeWatchLayout.OnResizeListener onResizeListener;
    private View rootView;
    /**
     * A length filter is installed only when this is non-zero, and only the FragmentActivity
     * constructor sets it.
     */
    private int numSize;
    private SharedPreferences sp;
    private boolean displayEmoji = false;
    /**
     * Stores a hint given before the view exists. onCreateView applies it once and then empties
     * it.
     */
    private String hint = "";
    private XhsEmoticonsKeyBoard rl_skeybody_watch;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = EmotionKeyboardDialog.class.getSimpleName();
    }

    public static CCPEditText getEditText(EmotionKeyboardDialog dialog) {
        return dialog.mEditText;
    }

    public static SmileyPanel getSmileyPanel(EmotionKeyboardDialog dialog) {
        return dialog.mSmileyPanel;
    }

    public static Activity getHostActivity(EmotionKeyboardDialog dialog) {
        return dialog.context;
    }

    public static OnEditTextListener getOnEditTextListener(EmotionKeyboardDialog dialog) {
        return dialog.mOnEditTextListener;
    }

    public static boolean isDisplayEmoji(EmotionKeyboardDialog dialog) {
        return dialog.displayEmoji;
    }

    public static void setDisplayEmoji(EmotionKeyboardDialog dialog, boolean displayEmoji) {
        dialog.displayEmoji = displayEmoji;
    }

    public static ImageView getSmileView(EmotionKeyboardDialog dialog) {
        return dialog.mSmileView;
    }

    public static View getRootView(EmotionKeyboardDialog dialog) {
        return dialog.rootView;
    }

    /**
     * Saves the reported keyboard height under soft_input_height and gives the bottom panel
     * exactly that height, so switching between keyboard and panel keeps the layout the same size.
     */
    @Override
    public final void onSoftPop(int i) {
        LogHelper.logValue(i, "onGlobalLayou OnSoftPop---:", TAG);
        this.sp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, i).apply();
        this.mBottomFrameLayout.getLayoutParams().height = i;
        this.mBottomFrameLayout.requestLayout();
        SoftKeyboardSizeWatchLayout.OnResizeListener listener = this.onResizeListener;
        if (listener != null) {
            listener.onSoftPop(i);
        }
    }

    @Override
    public final void onSoftClose() {
        Logger6.logVerboseTagged(TAG, "onGlobalLayou OnSoftClose---:");
        // The smiley panel is shown whenever the keyboard closes, except in the moment-plugin
        // mode.
        if (!AppConfig.isMomentPlugin) {
            this.mSmileyPanel.showPanel();
        }
        // The dialog's own dismiss runs only if showKeyboard was the last call to set canDismiss,
        // not hideKeyboard.
        if (canDismiss) {
            super.dismiss();
        }
        SoftKeyboardSizeWatchLayout.OnResizeListener listener = this.onResizeListener;
        if (listener != null) {
            listener.onSoftClose();
        }
    }

    /**
     * Clearing canDismiss before hiding means the onSoftClose that follows keeps the dialog open.
     */
    public final void hideKeyboard(CCPEditText editText, Activity activity) {
        this.canDismiss = false;
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public final void showKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        // Flag 2 is SHOW_FORCED. The toggle with SHOW_FORCED and HIDE_IMPLICIT_ONLY then makes
        // sure the keyboard actually shows.
        inputMethodManager.showSoftInput(editText, 2);
        inputMethodManager.toggleSoftInput(2, 1);
        this.canDismiss = true;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle bundle) {
        // Style 0 is STYLE_NORMAL. The host activity must be set before this line, because its
        // preferences and window are read here.
        setStyle(0, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        this.sp = this.context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.mWindow = this.context.getWindow();
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.comment_circle, (ViewGroup) null);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        XhsEmoticonsKeyBoard xhsEmoticonsKeyBoard = (XhsEmoticonsKeyBoard) this.rootView.findViewById(R.id.skeybody_watch_rlayout_rootView);
        this.rl_skeybody_watch = xhsEmoticonsKeyBoard;
        xhsEmoticonsKeyBoard.setOnSoftKeyboardSizeWatchLayout(this);
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.circle_bottom_panel);
        this.mBottomFrameLayout = frameLayout;
        frameLayout.setVisibility(View.VISIBLE);
        CCPEditText cCPEditText = (CCPEditText) this.rootView.findViewById(R.id.commentEt);
        this.mEditText = cCPEditText;
        // The filter caps input at 500 characters.
        if (this.numSize != 0) {
            cCPEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        }
        this.mEditText.setHint(this.hint);
        // The hint is applied once and then cleared, so a later view creation does not reuse it
        // unless setHint is called again.
        this.hint = "";
        this.mEditText.requestFocus();
        // The edit box takes focus before the keyboard is forced up, so the input method attaches
        // to it.
        showKeyboard(this.mEditText, this.context);
        this.mSmileView = (ImageView) this.rootView.findViewById(R.id.circle_emoji);
        SmileyPanel smileyPanel = (SmileyPanel) this.rootView.findViewById(R.id.smile_panel);
        this.mSmileyPanel = smileyPanel;
        // In moment-plugin mode the smiley button is GONE (8) and the panel is never filled.
        // Otherwise the button is VISIBLE (0) and only the smiley fragment is shown.
        if (AppConfig.isMomentPlugin) {
            this.mSmileView.setVisibility(View.GONE);
        } else {
            this.mSmileView.setVisibility(View.VISIBLE);
        }
        this.mSmileyPanel.setOnEmojiItemClickListener(new DialogEmojiClickListener(this));
        if (!AppConfig.isMomentPlugin) {
            this.mSmileyPanel.showSmileyFragmentOnly(getChildFragmentManager());
        }
        this.mEditText.setOnClickListener(new HideViewOnClickListener(this));
        Button button = (Button) this.rootView.findViewById(R.id.send);
        this.mSendButton = button;
        button.setOnClickListener(new SubmitClickListener(this));
        this.mSmileView.setOnClickListener(new SmileViewClickListener(this));
        this.rootView.setOnTouchListener(new RootViewTouchListener(this));
        return this.rootView;
    }

    /**
     * Strings that BackwardSupportUtil.isEmpty reports as empty are ignored. When the view already
     * exists, the hint is set on it directly, and it is also kept for the next onCreateView.
     */
    public final void setHint(String str) {
        CCPEditText editText = this.mEditText;
        if (editText != null && !BackwardSupportUtil.isEmpty(str)) {
            this.mEditText.setHint(str);
        }
        if (!BackwardSupportUtil.isEmpty(str)) {
            this.hint = str;
        }
    }

    public final void setOnEditTextListener(OnEditTextListener onEditTextListener) {
        this.mOnEditTextListener = onEditTextListener;
    }

    public final void setOnResizeListener(SoftKeyboardSizeWatchLayout.OnResizeListener listener) {
        this.onResizeListener = listener;
    }

    /**
     * Without the limit, numSize 0 means no length filter. Overloads are chosen by the declared
     * type, so a caller holding a FragmentActivity reference gets the other constructor.
     */
    @SuppressLint("ValidFragment")
    public EmotionKeyboardDialog(Activity activity) {
        this.numSize = 0;
        this.canDismiss = true;
        this.context = activity;
    }

    @SuppressLint("ValidFragment")
    public EmotionKeyboardDialog(FragmentActivity fragmentActivity) {
        this.canDismiss = true;
        this.context = fragmentActivity;
        this.numSize = 500;
    }

    /**
     * Receives the edit box contents when the user sends.
     */
    public interface OnEditTextListener {
        void onSend(Editable text);
    }
}
