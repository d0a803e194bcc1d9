/*
 * Side index strip that draws a column of letters, with a "!" slot drawn as a search icon, and
 * reports the letter under the finger to a LetterListener while showing it in a floating box.
 * Subclasses supply prepareLayout, which init runs first, so it must set mMultiple and
 * mFloatBoxWidth, and getFloatLayoutId for the box content. onDraw computes the text size and top
 * offset that onTouchEvent reuses to map a touch Y back to an index. Lifting the finger hides the
 * box after 600 ms.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import app.core.Logger6;
import app.core.ViewOffsetBase;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public abstract class VerticalScrollBar extends View implements SkinCompatSupportable {
    private Context context;
    private Paint mPaint = null;
    /**
     * Row pitch as a multiple of the text size; each entry takes mTextSize * mMultiple pixels
     * vertically.
     */
    protected float mMultiple;
    /**
     * Top offset that centres the entries in a layout sized for 40 rows; set in onDraw and
     * subtracted from touch Y.
     */
    private float coordinate;
    private float mTextSize;
    private float mLetterY;
    protected String[] letters;
    private int mIndex;
    private LetterListener mLetterListener;
    private TextView mTextView = null;
    /**
     * Side of the square floating box in dp, converted to pixels in init.
     */
    protected int mFloatBoxWidth;
    private ViewOffsetBase mPopupWindow;//用来创建悬浮框

    public interface LetterListener {
        //手指触摸到字母时调用该方法
        void onLetter(String letter);
    }

    public VerticalScrollBar(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollBar(Context context,
                             AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /***
     * 初始化
     */
    public final void init(Context context) {
        // Runs first so the subclass values are in place before the popup size is computed below.
        prepareLayout();
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.context = context;
        View layout = inflate(context, getFloatLayoutId(), null);
        int w = DensityUtils.dpToPx(context, mFloatBoxWidth);
        mPopupWindow = new ViewOffsetBase(layout, w, w, false);
        mTextView = (TextView) layout.findViewById(R.id.show_head_toast_text);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if(mPaint == null){
            return;
        }
        mPaint.setColor(SkinCompatResources.getColor(
                getContext(),R.color.ytx_dm_text_secondary
        ));
    }

    @Override
    public final void applySkin() {
        if(mPaint != null){
            mPaint.setColor(SkinCompatResources.getColor(
                    getContext(),R.color.ytx_dm_text_secondary
            ));
        }
        invalidate();
    }

    public abstract void prepareLayout();

    public abstract int getFloatLayoutId();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger6.logDebugTagged("自定义view","进入draw");
        int viewHeight = getMeasuredHeight();//得到侧边栏的高度
        int viewWidth = getMeasuredWidth();
        // The height is split as if 40 rows at mMultiple pitch were shown. Example: height 1200
        // and mMultiple 1.5 give a text size of 1200 / 60 = 20 px.
        mTextSize = viewHeight / (mMultiple * 40.0F);
        if (letters != null) {
            // Half of the unused rows goes above the entries; with 28 entries and text size 20 the
            // offset is (40 - 28) / 2 * 20 = 120 px.
            coordinate = ((40 - letters.length) / 2f) * mTextSize;
            mPaint.setTextSize(mTextSize);
            for (int i = 0; i < letters.length; i++) {
                if ("!".equals(letters[i])){
                    // The "!" entry, placed first by setLetters, is drawn as a bitmap offset 10 px
                    // left and 20 px up from where its text would go.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.search_agnifier);
                    canvas.drawBitmap(
                            bitmap,
                            viewWidth / 2.0F - 10,
                            (i * mTextSize * mMultiple) + (coordinate + mTextSize) - 20,
                            mPaint
                    );
                }else {
                    // The baseline of row i is coordinate + mTextSize + i * pitch; with the
                    // numbers above the pitch is 30, so row 2 sits at 120 + 20 + 60 = 200.
                    canvas.drawText(
                            letters[i],
                            viewWidth / 2.0F,
                            ((i * mTextSize * mMultiple) + (coordinate + mTextSize)),
                            mPaint);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            handler.removeCallbacks(dismissRunnable);
            if (letters == null) {
                return true;
            }
            // Touch Y is shifted by the same top offset and clamped to the view height before it
            // is divided by the row pitch.
            mLetterY = event.getY() - coordinate;
            if (mLetterY < 0.0f) {
                mLetterY = 0.0f;
            }
            if ((mLetterY > getMeasuredHeight())) {
                mLetterY = getMeasuredHeight();
            }
            //当滑动的时候，更改选择项背景
            setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ytx_scrollbar_bg));
            // Example: a touch at y 215 with offset 120 and pitch 30 gives (215 - 120) / 30 = 3,
            // the fourth entry.
            mIndex = (int) (mLetterY / (mTextSize * mMultiple));
            if (mIndex >= letters.length) {
                //超过最后一个字符，设置在最底部
                mIndex = letters.length - 1;
            }
            if (mIndex != -1) {
                // Over the search slot, the highlight and the box are removed instead of showing a
                // letter.
                if (letters[mIndex].equals("!")) {
                    setBackgroundResource(0);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                } else {
                    mTextView.setText(letters[mIndex]);
                }
            } else {
                //不可以用letters[mIndex]
                mTextView.setText(R.string.ytx_scroll_bar_search);
            }
            if(mIndex == -1 || !letters[mIndex].equals("!")){
                mPopupWindow.showAtLocation(
                        VerticalScrollBar.this,
                        Gravity.CENTER,
                        0,
                        0
                );
            }
            // The listener fires on every down and move event, so it can receive the same letter
            // many times in a row.
            if (null != mLetterListener) {
                if(mIndex != -1){
                    mLetterListener.onLetter(letters[mIndex]);
                }else {
                    mLetterListener.onLetter(getContext().getString(R.string.ytx_scroll_bar_search));
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The highlight is dropped at once, but the box stays up for another 600 ms through
            // dismissRunnable.
            setBackgroundResource(0);
            handler.postDelayed(dismissRunnable,600);
        }
        invalidate();
        // Consuming every event, including the first down, keeps the following move and up events
        // coming to this view.
        return true;
    }

    /**
     * Handler() binds to the looper of the thread that creates the view, which is where
     * dismissRunnable runs.
     */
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


    /**
     * Copies the given entries one slot down and puts the "!" search marker at index 0. Example:
     * {"A","B"} becomes {"!","A","B"}. The caller's array is not changed.
     */
    public void setLetters(String[] lettersparams) {
        String[] letters = new String[lettersparams.length + 1];
        for (int i = 0; i < lettersparams.length; i++) {
            letters[i + 1] = lettersparams[i];
        }
        letters[0] = "!";
        this.letters = letters;
    }

    //设置定位字母（不带头的）
    public void setNoHeadLetters(String[] letters) {
        // Keeps the given array as it is, with no search slot, so later changes the caller makes
        // to it show on the next draw.
        this.letters = letters;
    }


    public void setOnLettersTouchListener(LetterListener RecentContrTouchListener) {
        this.mLetterListener = RecentContrTouchListener;
    }

}
