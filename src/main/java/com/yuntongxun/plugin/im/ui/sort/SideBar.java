/*
 * Draws a vertical index strip of A to Z plus "#" and turns a finger position on it into a letter
 * choice. Touch handling and drawing share the letters array and the choose field.
 * dispatchTouchEvent maps the touch y to an index in letters, stores it in choose and calls
 * invalidate, and onDraw then paints that letter in a lighter colour. An optional TextView given
 * through setTextView shows the touched letter while the finger is down and is hidden again on
 * release.
 */
package com.yuntongxun.plugin.im.ui.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

/**
 * 自定义右侧的SideBar
 */
public class SideBar extends View {
	//触发的事件
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	// 索引字母
	public static String[] letters = {"A", "B", "C", "D","E", "F", "G", "H", "I", "J", "K", "L", "M","N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
	//选中
	private int choose = -1;
	private Paint paint = new Paint();
	private TextView mTextDialog;
    private String textColor="#666666";

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
	}

    public interface OnTouchingLetterChangedListener {
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SideBar(Context context) {
		super(context);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = choose;
		// Splits the height into letters.length equal bands: with a height of 540 and y = 100, 100
		// / 540 * 27 truncates to 5, which selects "F".
		final int c = (int) (y/getHeight()*letters.length);

		switch (action){
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setBackground(new ColorDrawable(0x00000000));
				choose = -1;
				invalidate();
				if (mTextDialog != null) {
					mTextDialog.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				setBackgroundResource(R.drawable.sidebar_background);
				if (oldChoose != c){
					if (c >=0 && c < letters.length){
						if (mTextDialog != null) {
							mTextDialog.setText(letters[c]);
							mTextDialog.setVisibility(View.VISIBLE);
						}
						choose = c;
						invalidate();
					}
				}
				break;
		}
		return true;

	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth(); // 获取对应宽度
		int singleHeight = height / letters.length;// 获取每一个字母的高度
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.parseColor(textColor));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(28);// 设置字母大小
			if (i == choose) {
				paint.setColor(Color.parseColor("#F4F4F4"));
                paint.setFakeBoldText(true);
            }
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			float yPos = singleHeight / 2 + singleHeight * i;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Resetting after each letter stops the highlight colour and fake bold from carrying
			// over to the next letter, which is why every setting is applied again at the top of
			// the loop.
			paint.reset();// 重置画笔
		}

	}
	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

}
