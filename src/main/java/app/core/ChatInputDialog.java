/*
 * Bottom-anchored dialog fragment holding a single text field for chat input. The host sets an
 * OnEditTextListener and, optionally, a dismiss listener. When the user presses the send action,
 * the dialog closes, the typed text goes to the listener and the field is cleared. mContent is the
 * text restored into the field each time the view is created. The many window and view-tree
 * listeners attached in onViewCreated only log layout, focus, draw and keyboard events.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yuntongxun.plugin.live.R;

public class ChatInputDialog extends DialogFragment {
  private static final String TAG;
  private DialogInterface.OnDismissListener mOnDismissListener;
  private EditText mEditText;
  private CharSequence mContent;
  private OnEditTextListener mOnEditTextListener;

  static {
    Logger6 logger = Logger6.INSTANCE;
    // Every log line in this class is tagged with the simple class name.
    TAG = ChatInputDialog.class.getSimpleName();
  }

  public static String getLogTag() {
    return TAG;
  }

  /**
   * The anonymous editor-action listener below reads and writes the private fields through these
   * static helpers.
   */
  public static OnEditTextListener getEditTextListener(ChatInputDialog dialog) {
    return dialog.mOnEditTextListener;
  }

  public static EditText getEditText(ChatInputDialog dialog) {
    return dialog.mEditText;
  }

  public static CharSequence getContent(ChatInputDialog dialog) {
    return dialog.mContent;
  }

  public static void clearContent(ChatInputDialog dialog) {
    // Setting an empty string makes the next created view start with an empty field.
    dialog.mContent = "";
  }

  public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
    this.mOnDismissListener = onDismissListener;
  }

  public final void setOnEditTextListener(OnEditTextListener onEditTextListener) {
    this.mOnEditTextListener = onEditTextListener;
  }

  @Override public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2) are applied again once the activity
    // exists and the dialog window is built.
    getDialog().getWindow().setLayout(-1, -2);
  }

  @Override public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Style 2 is DialogFragment.STYLE_NO_FRAME, used together with the chat input theme.
    this.setStyle(2, R.style.Yuntx_Live_Chat_Input_Dialog);
  }

  @Override public final Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    dialog.setCanceledOnTouchOutside(true);
    // Registering the fragment lets onDismiss below run and pass the event on to
    // mOnDismissListener.
    dialog.setOnDismissListener(this);
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Gravity 81 is BOTTOM (80) | CENTER_HORIZONTAL (1), which docks the dialog to the bottom
    // edge.
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    layoutParams.windowAnimations = R.style.Yuntx_Live_Chat_Gift_Dialog_Animation;
    layoutParams.alpha = 1.0f;
    dialog.getWindow().setAttributes(layoutParams);
    // Feature 1 is Window.FEATURE_NO_TITLE. It is requested here, before any content is set, as
    // the window API requires.
    dialog.getWindow().requestFeature(1);
    // Color 0 makes the background fully transparent, so only the inflated layout shows.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    // Mode 53 is STATE_ALWAYS_VISIBLE (5) | ADJUST_NOTHING (48): the keyboard opens with the
    // dialog, and the window is neither resized nor panned for it.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    return dialog;
  }

  @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.ytx_live_fragment_input_text, viewGroup, false);
  }

  @Override public final void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    if (this.mOnDismissListener != null) {
      this.mOnDismissListener.onDismiss(dialogInterface);
    }
  }

  @Override public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    this.mEditText = (EditText)view.findViewById(R.id.ytx_live_chat_edit_text);
    // Restores the held content, then takes focus so typing goes to this field.
    this.mEditText.setText(this.mContent);
    this.mEditText.requestFocus();
    this.mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){

      @Override public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        Logger6.logInfoTagged(TAG, "onEditorAction actionId:" + n + ",event:" + keyEvent);
        // The dialog closes on every editor action. Only action 4 (IME_ACTION_SEND) submits the
        // text.
        ChatInputDialog.this.dismiss();
        if (n == EditorInfo.IME_ACTION_SEND) {
          if (ChatInputDialog.getEditTextListener(ChatInputDialog.this) != null) {
            ChatInputDialog.getEditTextListener(ChatInputDialog.this).onTextSubmitted(ChatInputDialog.getEditText(ChatInputDialog.this).getText());
          }
          // The field is cleared only after the listener has received its text.
          ChatInputDialog.clearContent(ChatInputDialog.this);
          ChatInputDialog.getEditText(ChatInputDialog.this).setText(ChatInputDialog.getContent(ChatInputDialog.this));
        }
        // Returning false leaves the action to the editor's default handling.
        return false;
      }
    });
    this.getDialog().getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener(){
      @Override public final void onWindowAttached() {
        Logger6.logVerboseTagged(TAG, "onWindowAttached");
      }

      @Override public final void onWindowDetached() {
        Logger6.logVerboseTagged(TAG, "onWindowDetached");
      }
    });
    this.getDialog().getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener(){
      @Override public final void onWindowFocusChanged(boolean bl) {
        Logger6.logVerboseTagged(TAG, "onWindowFocusChanged");
      }
    });
    this.getDialog().getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener(){

      @Override public final void onLayoutChange(View v, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        Logger6.logVerboseTagged(TAG, "onLayoutChange");
        Rect rect = new Rect();
        ChatInputDialog.this.getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // n4 is the new bottom and n8 the old bottom. If both are non-zero and the window's bottom
        // does not extend below the visible frame, it logs "hide keyboard"; otherwise it logs
        // "show keyboard". Example: bottom 1920 with a frame bottom of 1200 gives 720 > 0, so
        // "show keyboard". Only logging happens.
        if (n4 != 0 && n8 != 0 && n4 - rect.bottom <= 0) {
          Logger6.logDebugTagged(TAG, "hide keyboard");
          return;
        }
        Logger6.logDebugTagged(TAG, "show keyboard");
      }
    });
    this.mEditText.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener(){

      @Override public final void onWindowFocusChanged(boolean bl) {
        ConfDebugLog.logFlag("onWindowFocusChanged mEditText\uff1a", TAG, bl);
      }
    });
    this.mEditText.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener(){

      @Override public final void onDraw() {
        Logger6.logVerboseTagged(TAG, "onDraw mEditText");
      }
    });
    this.mEditText.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener(){

      @Override public final void onScrollChanged() {
        Logger6.logVerboseTagged(TAG, "onScrollChanged mEditText");
      }
    });
    this.mEditText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){

      @Override public final boolean onPreDraw() {
        Rect rect = new Rect();
        ChatInputDialog.this.getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Logger6.logVerboseTagged(TAG, "onPreDraw mEditText :" + rect.toShortString());
        // "input_method" is Context.INPUT_METHOD_SERVICE. The isActive() result is only logged.
        boolean bl = ((InputMethodManager)ChatInputDialog.this.getActivity().getSystemService("input_method")).isActive();
        Logger6.logDebugTagged(TAG, "result:" + bl);
        // Returning true lets every draw go ahead.
        return true;
      }
    });
    this.mEditText.setOnKeyListener(new View.OnKeyListener(){

      @Override public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        Logger6.logVerboseTagged(TAG, "onKey keyCode:" + n + ",event:" + keyEvent);
        // Returning false lets key events reach the EditText's normal handling.
        return false;
      }
    });
    this.mEditText.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener(){
      @Override public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Logger6.logVerboseTagged(TAG, "onGlobalFocusChanged mEditText");
      }
    });
    this.mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

      @Override public final void onGlobalLayout() {
        Logger6.logVerboseTagged(TAG, "onGlobalLayout mEditText");
      }
    });
    this.mEditText.getViewTreeObserver().addOnTouchModeChangeListener(new ViewTreeObserver.OnTouchModeChangeListener(){

      @Override public final void onTouchModeChanged(boolean bl) {
        ConfDebugLog.logFlag("onTouchModeChanged mEditText isInTouchMode:", TAG, bl);
      }
    });
  }

  /**
   * Receives the field's Editable when the user submits with the send action.
   */
  public static interface OnEditTextListener {
    public void onTextSubmitted(Editable editable);
  }

}
