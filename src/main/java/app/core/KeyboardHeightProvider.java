/*
 * Measures the height of the on-screen keyboard for a WatchLiveActivity. It places a popup over
 * the activity's content view that is full height but zero width, and watches that popup's visible
 * display frame. Each global layout of the popup runs handleOnGlobalLayout. That method compares
 * the frame's bottom with the largest bottom seen so far and sends the difference, together with
 * the current orientation, to the observer. Call show once the content view is attached and
 * setObserver to receive values; detach stops reports and closes the popup.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;

public final class KeyboardHeightProvider extends PopupWindow {
   private static final String TAG = "sample_KeyboardHeightProvider";
   private Activity activity;
   private int heightMax;
   private KeyboardHeightObserver observer;
   private View parentView;
   private View popupView;

   public KeyboardHeightProvider(WatchLiveActivity activity) {
      super(activity);
      this.activity = activity;
      this.popupView = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.keyboard_popup_window, null, false);
      this.setContentView(this.popupView);
      this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
      this.parentView = activity.findViewById(android.R.id.content);
      // With zero width the popup covers none of the visible content, while its height lets the
      // frame follow the screen.
      this.setWidth(0);
      this.setHeight(-1);
      this.popupView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
   }

   public static View getPopupView(KeyboardHeightProvider provider) {
      return provider.popupView;
   }

   public static void handleOnGlobalLayout(KeyboardHeightProvider provider) {
      Rect rect = new Rect();
      provider.popupView.getWindowVisibleDisplayFrame(rect);
      int bottom = rect.bottom;
      // the largest visible bottom seen is taken as the keyboard-hidden height
      if(bottom > provider.heightMax) {
         provider.heightMax = bottom;
      }
      int orientation = provider.activity.getResources().getConfiguration().orientation;
      // For example, if the largest bottom seen is 1920 and the keyboard pulls the frame's bottom
      // up to 1100, 820 is reported; with the keyboard closed the result is 0.
      int keyboardHeight = provider.heightMax - rect.bottom;
      KeyboardHeightObserver observer = provider.observer;
      // Nothing is reported before setObserver is called, or after detach clears the observer.
      if(observer != null) {
         ((WatchLiveActivity)observer).onKeyboardHeightChanged(keyboardHeight, orientation);
      }
   }

   public final void detach() {
      this.observer = null;
      this.dismiss();
   }

   public final void resetHeightMax() {
      // After a reset, the next layout pass takes its own bottom as the new maximum, so that pass
      // reports 0.
      this.heightMax = 0;
   }

   public final void setObserver(WatchLiveActivity observer) {
      this.observer = observer;
   }

   public final void show() {
      // Showing needs a window token, so before the content view is attached this call does
      // nothing, and it has to be called again once the view is attached.
      if(!this.isShowing() && this.parentView.getWindowToken() != null) {
         this.setBackgroundDrawable(new ColorDrawable(0));
         this.showAtLocation(this.parentView, 0, 0, 0);
      }
   }
}
