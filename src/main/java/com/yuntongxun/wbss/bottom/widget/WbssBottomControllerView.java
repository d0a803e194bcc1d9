/*
 * A bottom toolbar with pen, laser pen, eraser, settings and "more" buttons, plus an embedded
 * PenSettingView. It registers itself as that panel's StatusListener, so every width and colour
 * change made in the panel is sent straight to the current whiteboard room through
 * ConfStateSender. The settings button toggles the panel's visibility and resends the last colour
 * each time it is tapped.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.yuntongxun.wbss.R;

import app.core.BottomControlClickListener;
import app.core.ConfStateSender;
import app.core.StatusListener;
import app.core.WhiteboardSession;

public class WbssBottomControllerView extends RelativeLayout implements View.OnClickListener, StatusListener {
    private Context mContext;
    public RadioButton control_pen;
    public RadioButton control_laser_pen;
    public RadioButton control_eraser;
    public RadioButton control_setting;
    public RadioButton moreSet;
    public PenSettingView penSetting;
    private BottomControlClickListener callBack;
    /**
     * Here this tracks whether the pen panel is shown; it is separate from PenSettingView's field
     * of the same name.
     */
    boolean pensate;
    /**
     * The last colour string from the panel, which can carry the eight-digit "00" translucent
     * prefix.
     */
    String currentColor = "FF0000";
    private int whichOption =1;
    /**
     * Still false when initView runs from the constructor, so the "more" button keeps the
     * visibility set in the layout.
     */
    private boolean isShowMore;

    public WbssBottomControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public WbssBottomControllerView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public WbssBottomControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public void setOnBottomControlClickListener(BottomControlClickListener callBack) {
    }

    @Override
    public final void onStatusChanged(int status) {
        // status is the panel's seek bar progress, sent unchanged as the pen width.
        ConfStateSender.sendPenWidth(status, WhiteboardSession.getInstance().getRoomId());
    }

    @Override
    public final void onMessageReceived(String color) {
        currentColor = color;
        // "#" plus six digits parses as opaque RGB; "#" plus the eight-digit "00" form parses with
        // alpha 0.
        int tempColor = Color.parseColor("#" + color);
        ConfStateSender.sendPenColor(tempColor, WhiteboardSession.getInstance().getRoomId());
    }

    public final void initView(Context context) {
        View.inflate(context, R.layout.bottom_controller, this);
        control_pen = (RadioButton) findViewById(R.id.control_pen);
        control_laser_pen = (RadioButton) findViewById(R.id.control_laser_pen);
        control_eraser = (RadioButton) findViewById(R.id.control_eraser);
        control_setting = (RadioButton) findViewById(R.id.control_setting);
        moreSet = (RadioButton) findViewById(R.id.more_set);
        penSetting = (PenSettingView) findViewById(R.id.penSetting);
        // From this point panel changes arrive through onStatusChanged and onMessageReceived.
        penSetting.setOnPenSettingClickListener(this);


        if (isShowMore){
            moreSet.setVisibility(VISIBLE);
        }
        control_pen.setOnClickListener(this);
        control_laser_pen.setOnClickListener(this);
        control_eraser.setOnClickListener(this);
        control_setting.setOnClickListener(this);
        moreSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.control_pen) {

        } else if (id == R.id.control_laser_pen) {

        } else if (id == R.id.control_eraser) {

        } else if (id == R.id.control_setting) {
            // The colour goes out on every tap, whether the panel is opening or closing.
            whichOption =4;
            int tempColor = Color.parseColor("#" + currentColor);
            ConfStateSender.sendPenColor(tempColor, WhiteboardSession.getInstance().getRoomId());
            if (!pensate) {
                penSetting.setVisibility(VISIBLE);
                pensate = !pensate;
            } else {
                penSetting.setVisibility(GONE);
                // Closing the panel also checks the pen button again.
                control_pen.setChecked(true);
                pensate = !pensate;
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * false selects the "on" icon and true the plain one.
     */
    public void setControlSetting(boolean setting) {
        if(null == control_setting) return;
        if (!setting) {
            control_setting.setBackgroundResource(R.drawable.pen_setting_icon_on);
        } else {
            control_setting.setBackgroundResource(R.drawable.pen_setting_icon);
        }
    }

}
