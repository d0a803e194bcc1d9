/*
 * Draws a horizontal time ruler whose scale is one pixel width per minute: the three-argument
 * constructor records the current hour and minute once, and both onMeasure and onDraw lay out hour
 * slots from that stored moment. onMeasure sizes the view to hold the rest of today plus two whole
 * days, and onDraw walks the same slots, drawing a "现在" marker, hour labels, hour ticks and
 * half-hour ticks. Because the time is captured only at construction, later redraws keep showing
 * the same "now".
 */
package com.yuntongxun.plugin.conference.view.panelList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Draws an hourly time ruler that starts at the current time.
 */
public class ScrollablePanelView extends LinearLayout {
	private Paint mTextPaint;
	protected final int TIME_LABEL_FONT_SIZE = 0;
	protected final int TIME_LABEL_VERTICAL_PADDING = 0;
	protected final int VIEW_HEIGHT = (int) getResources().getDimension(R.dimen.origin_200dp) * 5 /2 ;
	protected float py = 0;
	private float textWidth;

	/**
	 * Sizes labelXPosition; 25 entries cover the largest index written, 24.
	 */
	protected int totalHours = 25;
	protected int initialHour = 6;
	
	protected int rulerStartX = (int) getResources().getDimension(R.dimen.origin_100dp) * 2 ;
	protected int timeVisibility = 0;
	protected int viewWidth = (int) getResources().getDimension(R.dimen.origin_200dp) * 10 /2 ;;

	/** the x coordinates of the time separator labels, in pixels. */
	protected int[] labelXPosition = new int[totalHours];

	boolean isBreak = false;
	int position = 0;
	
	private Context context;
	//定义ScrollView的x轴起始位置
	int titleWidth;
	float screenWidth;
	/**
	 * 获取年月日时分秒
	 */
	private Calendar calendar;
    /**
     * 获取日期格式
     */
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_FORMAT = new SimpleDateFormat("HH");
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_HOUR = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DAY_UI_MONTH_DAY_HALF_HOUR = new SimpleDateFormat("mm");
    private String date;
    private String nowDate;
    private String half_hour;
	/**
	 * "现在"时间点坐标
	 */
	private float nowPx;
	/**
	 * "现在"坐标画笔
	 */
	private Paint nowDatePaint;

	/**Constructs a ScrollablePanelView.*/
	public ScrollablePanelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	/**Constructs a ScrollablePanelView.*/
	public ScrollablePanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		calendar = Calendar.getInstance();
		date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
		nowDate = DAY_UI_MONTH_DAY_HOUR.format(calendar.getTime());
		half_hour = DAY_UI_MONTH_DAY_HALF_HOUR.format(calendar.getTime());
		this.context = context;
	}
	/**初始化一个ScrollerView
	 * @param context
	 * @param width  刻度起始的x坐标
	 * @param screenWidth  每分钟对应的宽度
	 */
	public ScrollablePanelView(Context context, int width, float screenWidth) {
		super(context);
		calendar = Calendar.getInstance();
		date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
		nowDate = DAY_UI_MONTH_DAY_HOUR.format(calendar.getTime());
		half_hour = DAY_UI_MONTH_DAY_HALF_HOUR.format(calendar.getTime());
		// Offset of "now" inside its hour. For example, at 14:20 the minute field is 20, so nowPx
		// is 20 * screenWidth.
		nowPx = Integer.parseInt(half_hour) * screenWidth;
		titleWidth = width;
		this.screenWidth = screenWidth;
		this.context = context;
	}
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        int x = titleWidth;/**定义现在时间的位置*/
		viewWidth = 0;
		// Text baseline sits 15 minute-widths down, and every tick spans py+5 to py+10
		// minute-widths below it.
		py = screenWidth *15;
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextSize(screenWidth *10);
		nowDatePaint = EntityUtils.setPaintColor(mTextPaint, Color.WHITE);
		nowDatePaint.setTextSize(screenWidth *10);
		nowDatePaint.setColor(Color.WHITE);
			// Moves x back to the start of the current hour, so the "现在" marker drawn at x + nowPx
			// lands exactly at titleWidth.
			x = (int) (x - nowPx);
		// Pass 0 draws the rest of today, and passes 1 and 2 each draw a full day from 1:00 to
		// 24:00.
		for (int j = 0;j < 3;j++) {
			if (j == 0) {
			/** 绘制当前时间到当天结束的时间*/
			for (int i = 0; i < (25 - Integer.parseInt(date)); i++)  {
				if (i == 0) {
					String tim = "现在";
					float timW = mTextPaint.measureText(tim);
					textWidth = timW;
					canvas.drawText(tim, x + nowPx -(textWidth/2), py, nowDatePaint);
					// The half-hour tick of the current hour is drawn only while it still lies
					// ahead of "now", that is, before minute 30.
					if (Integer.parseInt(half_hour) < 30) {
						canvas.drawLine(x + 30 * screenWidth,  py + 5 *screenWidth, x + 30 * screenWidth, py + 10 * screenWidth, mTextPaint);
					}
					canvas.drawLine(x + nowPx,  py + 5 *screenWidth, x + nowPx , py + 10 * screenWidth, mTextPaint);
				} else {
					String time = Integer.parseInt(date) + i + ":00";
					float w = mTextPaint.measureText(time);
					textWidth = w;
					// From minute 40 on, "now" is within 20 minutes of the next hour, so that
					// hour's label is skipped to keep the two texts from overlapping.
					if (Integer.parseInt(half_hour) > 39 && i == 1) {
						// 离"现在"太近时不绘制该整点
						}else {
							canvas.drawText(time, x - (textWidth/2), py, mTextPaint);
						}
					// 绘制竖线
					canvas.drawLine(x,  py + 5 *screenWidth, x , py + 10 * screenWidth, mTextPaint);
				}
				// 标记位置
				position ++;
				// Passes 1 and 2 overwrite these entries, so after a draw the array holds the last
				// day's positions.
				labelXPosition[i] = x;
				// 绘制小竖线
				x =  (int)(x + screenWidth * 60);
				viewWidth = x;
				canvas.drawLine(x + 30 * screenWidth,  py + 5 *screenWidth, x + 30 * screenWidth, py + 10 * screenWidth, mTextPaint);
					}
				}
			if (j != 0) {
				//绘制之后整天的时间
					for (int k = 1; k < 25; k++) {
						String time = k + ":00";
						float w = mTextPaint.measureText(time);
						textWidth = w;
						canvas.drawText(time, x - (textWidth/2), py, mTextPaint);
						canvas.drawLine(x,  py + 5 *screenWidth, x ,py + 10 * screenWidth, mTextPaint);
						labelXPosition[k] = x;
						x = (int)(x + screenWidth * 60);
						viewWidth = x;
						canvas.drawLine(x + 30 * screenWidth, py + 5 * screenWidth, x + 30 * screenWidth, py + 10 *screenWidth, mTextPaint);
					}
				}
			}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is fixed at 25 minute-widths, and the measure specs passed in are ignored.
		int height = (int) (screenWidth * 25);
		int width = titleWidth;//定义现在时间的位置
		mTextPaint = new Paint();
		String date = DAY_UI_MONTH_DAY_FORMAT.format(calendar.getTime());
		// The width starts where onDraw starts x, then adds 60 minute-widths per hour: (25 − hour)
		// for today plus 24 for each of the two following days.
		width = (int) (width - nowPx);
		for (int j = 0;j < 3;j++) {
			if (j == 0) {
				/** 当前时间到当天结束的宽度*/
				for (int i = 0; i < (25 - Integer.parseInt(date)); i++)  {
					width = (int) (width + screenWidth * 60);
					viewWidth = width;
				}
			}
			if (j != 0) {
				//之后整天的宽度
				for (int k = 0; k < 24; k++) {
					width = (int) (width + screenWidth * 60);
					viewWidth = width;
				}
			}
		}
		Log.e("ScrollablePanelView", "viewWidth:"+viewWidth);
		setMeasuredDimension(viewWidth,height);
	}
}
