/*
 * Variant of the side index strip laid out for 27 rows, which draws every entry as plain text in a
 * fixed colour and shows the touched entry in a floating box. Subclasses set mMultiple and
 * mFloatBoxWidth in prepareLayout and supply the box layout id. onDraw fixes the text size and top
 * offset that onTouchEvent reuses to turn a touch Y into an index. The box is hidden 600 ms after
 * the finger lifts, and no letter callback is made.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import app.core.DensityUtils;
import app.core.ViewOffsetBase;

public abstract class VerticalScrollOffcialBar extends View {

	private Paint mPaint = null;
	protected float mMultiple;
	private float coordinate;
	private float mTextSize;
	private float mLetterY;
	protected String[] letters;
	private int mIndex;
	private OfficialLetterListener mLetterListener;
	private TextView mTextView = null;
	protected int mFloatBoxWidth;
	private ViewOffsetBase mPopupWindow;//用来创建悬浮框

	public interface OfficialLetterListener {
	}

	public VerticalScrollOffcialBar(Context context) {
		super(context);
		init(context);
	}

	public VerticalScrollOffcialBar(Context context,
                                    AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/***
	 * 初始化
	 */
	public final void init(Context context) {
		prepareLayout();
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		View layout = inflate(context, getFloatLayoutId(), null);
		int w = DensityUtils.dpToPx(context, mFloatBoxWidth);
		mPopupWindow = new ViewOffsetBase(layout, w, w, false);
		mTextView = (TextView) layout.findViewById(R.id.show_head_toast_text);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Fixed text colour; unlike VerticalScrollBar, it does not follow the skin.
		mPaint.setColor(0xff858c94);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public abstract void prepareLayout();

	public abstract int getFloatLayoutId();

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int viewHeight = getMeasuredHeight();//得到侧边栏的高度
		int viewWidth = getMeasuredWidth();
		// Sized for 27 rows; example: height 810 and mMultiple 1.0 give 810 / 27 = 30 px per row.
		mTextSize = viewHeight / (mMultiple * 27.0F);
		if (letters != null) {
			// With 27 entries, 26 letters plus the arrow, the offset is 0 and the column fills the
			// whole height.
			coordinate = ((27 - letters.length) / 2f) * mTextSize;
		}
		mPaint.setTextSize(mTextSize);
		for (int i = 0; i < letters.length; i++) {


			canvas.drawText(
					letters[i],
					viewWidth / 2.0F,
					((i * mTextSize * mMultiple) + (coordinate + mTextSize)),
					mPaint);

		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			handler.removeCallbacks(dismissRunnable);
			mLetterY = event.getY() - coordinate;
			if (mLetterY < 0.0f) {
				mLetterY = 0.0f;
			}
			if ((mLetterY > getMeasuredHeight())) {
				mLetterY = getMeasuredHeight();
			}
			//当滑动的时候，更改选择项背景
			setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ytx_scrollbar_bg));
			// Example with pitch 30 and offset 0: a touch at y 95 gives (int) (95 / 30) = 3, the
			// fourth entry.
			mIndex = (int) (mLetterY / (mTextSize * mMultiple));
			if (mIndex >= letters.length) {
				//超过最后一个字符，设置在最底部
				mIndex = letters.length - 1;
			}
			if (mIndex != -1) {
				mTextView.setText(letters[mIndex]);
			} else {
				//不可以用letters[mIndex]
				mTextView.setText(R.string.ytx_scroll_bar_search);
			}
			// Unlike VerticalScrollBar, the box is shown for every entry, including the arrow at
			// index 0.
			mPopupWindow.showAtLocation(
					VerticalScrollOffcialBar.this,
					Gravity.CENTER,
					0,
					0
			);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			setBackgroundResource(0);
			// The runnable checks isShowing, so a post that arrives after the box is already gone
			// does nothing.
			handler.postDelayed(dismissRunnable,600);
		}
		invalidate();
		return true;
	}

	private final Handler handler = new Handler();
	Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			if (mPopupWindow != null) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
			}
		}
	};


	public void setLetters(String[] lettersparams) {
		String[] letters = new String[lettersparams.length + 1];
		for (int i = 0; i < lettersparams.length; i++) {
			letters[i + 1] = lettersparams[i];
		}
		// Index 0 holds an arrow entry, drawn as text like the rest. Example: {"A","B"} becomes
		// {"↑","A","B"}.
		letters[0] = "↑";
		this.letters = letters;
	}

	public void setOnLettersTouchListener(OfficialLetterListener RecentContrTouchListener) {
	}

}
