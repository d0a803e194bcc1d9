/*
 * Draws a vertical list of strings with the item at mCurrentSelected in the middle, shrinking and
 * fading each other item by its distance from the centre, and lets the user drag the list.
 * onMeasure derives the text sizes from the view height and sets isInit, which onDraw waits for.
 * onTouchEvent adds the drag to mMoveLen and rotates mDataList each time the drag passes half an
 * item spacing, so the selected index stays fixed while the contents move. On release, a Timer
 * task posts a message every 10 ms to updateHandler, which steps mMoveLen back to zero and
 * redraws.
 */
package com.yuntongxun.plugin.conference.view.widget.pickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AppLog;
import app.core.ConfDebugLog;

public class PickerView extends View {

    /**
     * 相邻两项之间的间距与最小文字大小的比值
     */
    public static final float MARGIN_ALPHA = 2.45f;
    /**
     * 松开后自动回滚的步长
     */
    public static final float SPEED = 2f;

    public static final String TAG = "PickerView";

    /**
     * 最大文字大小
     */
    private float mMaxTextSize = 50f;
    /**
     * 最小文字大小
     */
    private float mMinTextSize = 0f;
    private float TEXT_SIZE = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 22, getContext()
                    .getResources().getDisplayMetrics()
    );
    /**
     * 当前滑动偏移
     */
    private float mMoveLen = 0.0f;
    private Timer timer;
    private int mViewHeight;
    private int mViewWidth;
    /**
     * Index in mDataList painted at the centre; dragging rotates the list rather than changing
     * this index.
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private float mMaxTextAlpha = 255f;
    private float mMinTextAlpha = 100f;
    /**
     * The alpha byte is zero, but every draw calls setAlpha first, so only the RGB part matters.
     */
    private int mColorText = 0x222222;
    /**
     * The rollback task now scheduled, or null; the old task is cancelled before a new one starts,
     * so at most one runs.
     */
    private UpdateTask mTask;
    private float mLastDownY;
    private List<String> mDataList;
    private boolean isInit = false;
    private OnSelectListener mSelectListener;

    /**
     * Runs on the looper of the thread that built the view, so mMoveLen and invalidate are handled
     * there, not on the Timer thread. Each message moves mMoveLen SPEED toward zero; from -26.25
     * it takes 13 steps to reach -0.25, which is under SPEED, so it snaps to 0 and the task is
     * cancelled.
     */
    @SuppressLint("HandlerLeak")
    Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (Math.abs(mMoveLen) < SPEED) {
                mMoveLen = 0;
                if (mTask != null)
                {
                    mTask.cancel();
                    mTask = null;
                }
                if (mSelectListener != null && mDataList.size() > mCurrentSelected) {
                    mSelectListener.onValueSelected(mDataList.get(mCurrentSelected));
                }
            } else
                // 每次向中间位置回退一个步长
                mMoveLen = mMoveLen - mMoveLen / Math.abs(mMoveLen) * SPEED;

            invalidate();
        }
    };

    public PickerView(Context context) {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        mDataList = new ArrayList<String>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isInit || mDataList.size() == 0)
            return;

        // 以控件高度的四分之一作为文字缩放的参考距离
        float y = mViewHeight / 4.0f;

        // 最中间的需要绘制最大文字
        float scale = (float) (1 - Math.pow(mMoveLen / y, 2));
        // With height 400, y is 100; a drag of 50 gives scale 1 - 0.25 = 0.75, size 37.5 and alpha
        // 155 * 0.75 + 100 = 216. A drag beyond y would make scale negative, so it is clamped to
        // 0, giving size 0 and alpha 100.
        if (scale < 0) scale = 0;
        float textSize = mMaxTextSize * scale;
        mPaint.setTextSize(textSize);

        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        float x = (float) (mViewWidth / 2.0);
        // Font metrics depend on the text size just set, so the baseline has to be computed after
        // setTextSize.
        float baseline = (float) (mViewHeight / 2.0 - mPaint.getFontMetricsInt().descent + mPaint.getFontMetricsInt().bottom / 2.0 + mPaint.getFontMetricsInt().top / 2.0);
        canvas.drawText(mDataList.get(mCurrentSelected), x, baseline, mPaint);
        //绘制上方data
        for (int i = 1; (mCurrentSelected - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        //绘制下方data
        for (int i = 1; (mCurrentSelected + i) < mDataList.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * @param canvas
     * @param position 距离mCurrentSelected的差值
     * @param type     1表示向下绘制，-1表示向上绘制
     */
    public final void drawItem(Canvas canvas, int position, int type) {
        // 与选中项之间的距离
        float y = mMinTextSize * MARGIN_ALPHA * position;
        // The drag is signed by direction: a positive mMoveLen pushes lower items away and pulls
        // upper ones closer. With height 400 the spacing is 25 * 2.45 = 61.25. At rest, position 1
        // gives 1 - 0.6125 squared, about 0.625, so size about 31 and alpha 196. Position 2 gives
        // 1.225 squared, above 1, so scale clamps to 0.
        float scale = (float) (1 - Math.pow((type * mMoveLen + y) / (mViewHeight / 4.0f), 2));
        if (scale < 0) scale = 0;

        // 离选中项越远，文字越小
        float textSize = mMaxTextSize * scale;
        mPaint.setTextSize(textSize);
        // 离选中项越远，透明度越低
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        float x = (float) (mViewWidth / 2.0);
        float baseline = (float) (mViewHeight / 2.0 + mMoveLen + type * y - mPaint.getFontMetricsInt().descent + mPaint.getFontMetricsInt().bottom / 2.0 + mPaint.getFontMetricsInt().top / 2.0);
        canvas.drawText(mDataList.get(mCurrentSelected + type * position), x, baseline, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTask = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        // 最大文字为控件高度的八分之一，最小文字为最大文字的一半
        mMaxTextSize = (mViewHeight / 8.0f);
        mMinTextSize = mMaxTextSize / 2f;
        AppLog.log("mViewWidth：" + mViewWidth + " -> mViewHeight：" + mViewHeight + " -> mMaxTextSize:" + mMaxTextSize + " -> mMinTextSize:" + mMinTextSize);
        isInit = true;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Stop any rollback so the finger continues from the current offset instead of
            // competing with the timer.
            case MotionEvent.ACTION_DOWN:
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                }
                // 记录按下位置
                mLastDownY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float dy = mMoveLen;
                float ddy = event.getY() - mLastDownY;
                mMoveLen = dy + ddy;

                // 下滑超过半个间距，把最后一项移到头部
                if (mMoveLen > MARGIN_ALPHA * mMinTextSize / 2) {
                    // With min size 25 the threshold is 30.625. A drag reaching 35 moves one item
                    // and leaves 35 - 61.25 = -26.25, so the offset stays within half a spacing of
                    // the centre. The removal needs a non-empty list, because remove and get at an
                    // index past the end throw.
                    String temp = ConfDebugLog.getItem(1, mDataList);

                    // 移除最后一个Item
                    mDataList.remove(mDataList.size() - 1);
                    // 添加到集合头部
                    mDataList.add(0, temp);
                    // 将剩余的距离减去一个间距
                    mMoveLen = mMoveLen - MARGIN_ALPHA * mMinTextSize;


                } else if (mMoveLen < -MARGIN_ALPHA * mMinTextSize / 2) {
                    // 上滑超过半个间距，把第一项移到末尾

                    String temp = mDataList.get(0);
                    // 移除头部的第一个Item
                    mDataList.remove(0);
                    // 添加到集合末尾
                    mDataList.add(temp);
                    // 将剩余的距离加上一个间距
                    mMoveLen = mMoveLen + MARGIN_ALPHA * mMinTextSize;
                }
                mLastDownY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // 抬起手后move到中间位置
                if (Math.abs(mMoveLen) < 0.0001) {
                    mMoveLen = 0;
                    break;
                }
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                }
                mTask = new UpdateTask(updateHandler);
                if (timer == null) {
                    timer = new Timer();
                }
                // 每10毫秒回滚一次
                timer.schedule(mTask, 0, 10);
                break;
            default:
                break;
        }

        // Returning true claims the gesture at ACTION_DOWN, which is what delivers the later MOVE
        // and UP events to this view.
        return true;
    }

    /**
     * Runs on the Timer's background thread and only posts an empty message, so all state changes
     * happen on updateHandler's thread.
     */
    public final static class UpdateTask extends TimerTask {

        Handler mHandler;

        public UpdateTask(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void run() {

            mHandler.sendMessage(mHandler.obtainMessage());
        }


    }

    /**
     * Keeps the caller's list itself, so the rotation in onTouchEvent reorders it in place. The
     * index is set to 7, so onDraw needs at least eight items, and a null list fails at the size
     * call.
     */
    public void setData(List<String> datas) {
        mDataList = datas;
        mCurrentSelected = 7;
        invalidate();
        AppLog.log("数据长度:" + mDataList.size());
    }

    /**
     * There is no bounds check and no invalidate; the index shows on the next redraw and must be
     * below the list size.
     */
    public void setSelected(int selected) {
        mCurrentSelected = selected;

    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public interface OnSelectListener {
        void onValueSelected(String text);
    }

}
