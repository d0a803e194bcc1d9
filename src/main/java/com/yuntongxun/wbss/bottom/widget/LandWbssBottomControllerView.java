/*
 * A landscape bottom toolbar that inflates the pen, laser, eraser, settings and "more" buttons and
 * embeds a LandPenSettingView. It registers itself as that panel's StatusListener, forwarding
 * colour strings and size values to ConfStateSender for the current room. The settings button
 * re-sends the stored colour and toggles the panel's visibility through the pensate flag.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.core.BottomControlClickListener;
import app.core.ConfStateSender;
import app.core.StatusListener;
import app.core.WhiteboardSession;

import com.yuntongxun.wbss.R;

/**
 * 底部操作条组件
 * 包含 画笔/激光笔/橡皮/画笔设置/更多设置操作
 */
public class LandWbssBottomControllerView extends RelativeLayout implements View.OnClickListener, StatusListener {
    private boolean isShowMore;

    public LandWbssBottomControllerView(Context paramContext) {
        super(paramContext);
        mContext = paramContext;
        initView(paramContext);
    }

    public LandWbssBottomControllerView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        mContext = paramContext;
        initView(paramContext);
    }

    public LandWbssBottomControllerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        mContext = paramContext;
        initView(paramContext);
    }

    private Context mContext;
    public RadioButton control_pen, control_laser_pen, control_eraser, control_setting, moreSet;
    public LandPenSettingView penSetting;

    /**
     * 底部工具栏点击回调
     */
    private BottomControlClickListener callBack;
    /**
     * Set to 4 when the settings button is clicked.
     */
    private int whichOption = 1;

    /**
     * @param color 颜色
     */
    @Override
    public final void onMessageReceived(String color) {
        // Kept so a later settings click can re-send the same colour.
        currentColor = color;
        // The pen panel passes six-digit strings (opaque) or eight-digit ones, whose first byte
        // parseColor reads as alpha.
        int res = Color.parseColor("#" + color);
        ConfStateSender.sendPenColor(res, WhiteboardSession.getInstance().getRoomId());
    }

    /**
     * @param progress 尺寸
     */
    @Override
    public final void onStatusChanged(int progress) {
        ConfStateSender.sendControlStatus(progress, WhiteboardSession.getInstance().getRoomId());
    }

    public final void initView(Context paramContext) {
        View.inflate(paramContext, R.layout.bottom_controller_land, this);
        control_pen = (RadioButton) this.findViewById(R.id.control_pen);
        control_laser_pen = (RadioButton) this.findViewById(R.id.control_laser_pen);
        control_eraser = (RadioButton) this.findViewById(R.id.control_eraser);
        control_setting = (RadioButton) this.findViewById(R.id.control_setting);
        moreSet = (RadioButton) this.findViewById(R.id.more_set);
        penSetting = (LandPenSettingView) this.findViewById(R.id.penSetting);
        // Colour and size changes in the embedded panel now come back to onMessageReceived and
        // onStatusChanged here.
        penSetting.setOnPenSettingClickListener(this);
        if (isShowMore) {
            moreSet.setVisibility(VISIBLE);
        }

        control_pen.setOnClickListener(this);
        control_laser_pen.setOnClickListener(this);
        control_eraser.setOnClickListener(this);
        control_setting.setOnClickListener(this);
        moreSet.setOnClickListener(this);
    }

    public void setOnBottomControlClickListener(BottomControlClickListener paramBottomControlClickListener) {
    }

    /**
     * 底部工具分辨响应
     *
     * @param paramView paramView
     */
    @Override
    public void onClick(View paramView) {
        int paramInt = paramView.getId();
        if (paramInt == R.id.control_setting) {
            whichOption = 4;
            // The stored colour is re-sent on every settings click, whether the panel is opening
            // or closing.
            int paintColor = Color.parseColor("#" + currentColor);
            ConfStateSender.sendPenColor(paintColor, WhiteboardSession.getInstance().getRoomId());
            // pensate here tracks whether the panel is open. Opening returns early, and closing
            // also re-checks the pen button.
            if (!pensate) {
                penSetting.setVisibility(VISIBLE);
                pensate = true;
                return;
            }
            penSetting.setVisibility(GONE);
            control_pen.setChecked(true);
            pensate = false;
        }
    }

    boolean pensate;

    String currentColor = "FF0000";

    @Override
    public final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
    }

    /**
     * false shows the "on" background and true shows the plain one.
     */
    public void setControlSetting(boolean paramBoolean) {
        if (this.control_setting == null) {
            return;
        }
        if (!paramBoolean) {
            this.control_setting.setBackgroundResource(R.drawable.pen_setting_icon_on);
            return;
        }
        this.control_setting.setBackgroundResource(R.drawable.pen_setting_icon);
    }
}
