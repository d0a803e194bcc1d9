/*
 * Shows a chat text message in a full-screen popup that is built once and reused. showFullScreen
 * inflates the popup on first use, copies the message text into it and shows it centred. A tap on
 * the background or the text dismisses it, and so does a short touch on the scroll container that
 * did not scroll. FullScreenTouchListener and the handler share the scroll-tracking fields, so a
 * touch that lands while content is still moving does not count as a tap.
 * ClickableLinkMovementMethod makes links in the text clickable.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class FullScreenTextPopup implements CCPTextView.FullScreenCallback {
    /**
     * Both click listeners dismiss the popup only if it is showing; this one sits on the popup's
     * root view, the other on the text.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FullScreenTextPopup.this.getPopupWindow() != null && FullScreenTextPopup.this.getPopupWindow().isShowing()) {
                FullScreenTextPopup.this.getPopupWindow().dismiss();
            }
        }
    };
    private final View.OnClickListener mOnFullTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FullScreenTextPopup.this.getPopupWindow() != null && FullScreenTextPopup.this.getPopupWindow().isShowing()) {
                FullScreenTextPopup.this.getPopupWindow().dismiss();
            }
        }
    };
    private ChattingFragment mActivity;
    private ContainerPopupWindow mPopupWindow;
    private View.OnTouchListener mOnTouchListener;
    private ScrollView mScrollViewContainer;
    private TextView mFullScreenText;
    private TextView mFullScreenTextSpan;

    public final class FullScreenTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                FullScreenTextPopup.this.mTime = SystemClock.elapsedRealtime();
                FullScreenTextPopup.this.mScrollY = v.getScrollY();
                FullScreenTextPopup.this.mPreviousScrollY = FullScreenTextPopup.this.mScrollY;
                // A new touch cancels any pending scroll poll.
                FullScreenTextPopup.this.getHandler().removeMessages(0);
                // A touch that starts while the last poll saw movement sets mTouch, so its lift is
                // not taken as a closing tap.
                if (FullScreenTextPopup.this.mScroll) {
                    FullScreenTextPopup.this.mScroll = false;
                    FullScreenTextPopup.this.mTouch = true;
                }
            } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // A move of more than 3 pixels starts polling, with the view as the message
                    // object, to follow scrolling that continues after the lift.
                    if (Math.abs(FullScreenTextPopup.this.mPreviousScrollY - v.getScrollY()) > 3) {
                        FullScreenTextPopup.this.getHandler().sendMessage(FullScreenTextPopup.this.getHandler().obtainMessage(0, v));
                    }
                    // A short tap without scrolling closes the popup
                    if (SystemClock.elapsedRealtime() - FullScreenTextPopup.this.mTime < 800
                            && Math.abs(FullScreenTextPopup.this.mPreviousScrollY - v.getScrollY()) <= 3
                            && !FullScreenTextPopup.this.mTouch
                            && FullScreenTextPopup.this.getPopupWindow() != null
                            && FullScreenTextPopup.this.getPopupWindow().isShowing()) {
                        FullScreenTextPopup.this.getHandler().removeMessages(0);
                        FullScreenTextPopup.this.getPopupWindow().dismiss();
                    }
                    FullScreenTextPopup.this.mTouch = false;
                }
            }
            // Returning false lets the ScrollView handle the scrolling itself.
            return false;
        }
    }

    private ContainerPopupWindow getPopupWindow() {
        return this.mPopupWindow;
    }

    /**
     * Shared by the touch listener and the handler. mPreviousScrollY is the scroll position at
     * touch down and mScrollY the last polled position. mScroll says whether the last poll saw
     * movement, mTouch whether the current touch began during movement, and mTime when the touch
     * went down.
     */
    int mPreviousScrollY;
    int mScrollY = 0;
    boolean mScroll = false;
    boolean mTouch = false;
    long mTime;
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            View v = (View) msg.obj;
            // A changed position re-posts the same message after 5 ms and stores the new position;
            // an unchanged one stops polling and clears mScroll. For example, mScrollY 100 with
            // the view at 120, then 180, then 180 gives two re-posts and then a stop.
            if (FullScreenTextPopup.this.mScrollY != v.getScrollY()) {
                FullScreenTextPopup.this.mScroll = true;
                FullScreenTextPopup.this.getHandler().sendMessageDelayed(FullScreenTextPopup.this.getHandler().obtainMessage(0, v), 5);
                FullScreenTextPopup.this.mScrollY = v.getScrollY();
            } else {
                FullScreenTextPopup.this.mScroll = false;
            }
            super.handleMessage(msg);
        }
    };

    private Handler getHandler() {
        return this.handler;
    }

    /**
     * On a link, ACTION_DOWN (0) selects the span and ACTION_UP (1) clicks it. Both are reported
     * to mCallBack and consumed here. A down or up off any link clears the selection. Other
     * actions reach mCallBack with a null span. Everything not consumed goes on to
     * LinkMovementMethod.
     */
    public static class ClickableLinkMovementMethod extends LinkMovementMethod {
        ClickCallback mCallBack;

        @Override // android.text.method.LinkMovementMethod
        public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
                int y = ((int) event.getY()) - widget.getTotalPaddingTop();
                int x2 = x + widget.getScrollX();
                int y2 = y + widget.getScrollY();
                Layout layout = widget.getLayout();
                // The touch point, minus padding and plus scroll, becomes a text offset; only the
                // first ClickableSpan covering it is used.
                ClickableSpan[] links = buffer.getSpans(layout.getOffsetForHorizontal(layout.getLineForVertical(y2), (float) x2), layout.getOffsetForHorizontal(layout.getLineForVertical(y2), (float) x2), ClickableSpan.class);
                if (links.length != 0) {
                    // mCallBack is cast, so when set it must be a FullScreenSpanTouchCallback.
                    if (mCallBack != null) {
                        ((FullScreenSpanTouchCallback) mCallBack).onSpanTouch(event, buffer, links[0]);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    return true;
                }
                Selection.removeSelection(buffer);
            } else if (!(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || mCallBack == null)) {
                ((FullScreenSpanTouchCallback) mCallBack).onSpanTouch(event, buffer, null);
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public interface ClickCallback {
    }

    /**
     * Handles only TextViews tagged with a MessageTag of type 0, and only while the fragment is
     * set; anything else returns false. It also returns true when the popup is already showing,
     * and then changes nothing.
     */
    public final boolean showFullScreen(View childView) {
        if ((childView.getTag() instanceof MessageTag) && ((MessageTag) childView.getTag()).type == 0 && (childView instanceof TextView) && this.mActivity != null) {
            if (this.mPopupWindow == null) {
                View contentView = View.inflate(this.mActivity.getActivity(), R.layout.ytx_chatting_item_full_screen, null);
                this.mScrollViewContainer = (ScrollView) contentView.findViewById(R.id.ytx_full_screen_scroll_container);
                this.mFullScreenText = (TextView) contentView.findViewById(R.id.ytx_full_screen_text);
                this.mFullScreenTextSpan = (TextView) contentView.findViewById(R.id.ytx_full_screen_text_span);
                this.mOnTouchListener = new FullScreenTouchListener();
                this.mScrollViewContainer.setOnTouchListener(this.mOnTouchListener);
                contentView.setOnClickListener(this.mOnClickListener);
                // -1 for width and height is MATCH_PARENT, so the popup fills the window.
                this.mPopupWindow = new ContainerPopupWindow(contentView, -1, -1);
                this.mPopupWindow.setAnimationStyle(R.style.YuntxChattingItemFullScreenAnimStyle);
                this.mPopupWindow.update();
                this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(ViewCompat.MEASURED_SIZE_MASK));
                this.mPopupWindow.setOnDismissListener(new PopupDismissListener(this));
            }
            if (this.mPopupWindow != null && !this.mPopupWindow.isShowing()) {
                this.mScrollViewContainer.scrollTo(0, 0);
                CharSequence text = ((TextView) childView).getText();
                // A SpannableString is turned into a plain string and read back from
                // mFullScreenTextSpan, so its original spans are not carried over.
                if (text instanceof SpannableString) {
                    this.mFullScreenTextSpan.setText(text.toString());
                    text = this.mFullScreenTextSpan.getText();
                }
                this.mActivity.hideSoftKeyboard();
                this.mFullScreenText.setText(text);
                this.mFullScreenText.setTextIsSelectable(true);
                // 17 is Gravity.CENTER.
                this.mPopupWindow.showAtLocation(childView.getRootView(), 17, 0, 0);
                this.mPopupWindow.setFocusable(true);
                this.mPopupWindow.setTouchable(true);
                this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(ViewCompat.MEASURED_SIZE_MASK));
                this.mPopupWindow.setOutsideTouchable(true);
                // This must come after setTextIsSelectable, which installs its own movement
                // method. setFocusable(false) comes after both because each of those calls makes
                // the text focusable.
                ClickableLinkMovementMethod clickableLinkMovementMethod = new ClickableLinkMovementMethod();
                clickableLinkMovementMethod.mCallBack = new FullScreenSpanTouchCallback(this);
                this.mFullScreenText.setMovementMethod(clickableLinkMovementMethod);
                this.mFullScreenText.setFocusable(false);
                this.mFullScreenText.setOnClickListener(this.mOnFullTextClickListener);
                this.mPopupWindow.update();
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the fragment; the popup and its views are built on the first showFullScreen
     * call.
     */
    public FullScreenTextPopup(ChattingFragment activity) {
        this.mActivity = activity;
        this.mPopupWindow = null;
        this.mScrollViewContainer = null;
        this.mFullScreenText = null;
        this.mFullScreenTextSpan = null;
        this.mOnTouchListener = null;
    }
}
