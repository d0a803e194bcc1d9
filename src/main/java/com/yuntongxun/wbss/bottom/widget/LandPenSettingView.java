/*
 * A landscape pen-settings panel: eight colour radio buttons, a translucency toggle and a vertical
 * size slider with plus and minus buttons. Every click first broadcasts the pen tool for the room,
 * then reports the result to the StatusListener set through setOnPenSettingClickListener. Colours
 * go out as six-digit hex strings through onMessageReceived, and slider moves go out through
 * onStatusChanged. The shared fields currentColor, pensate, pensetting and penProgress hold what
 * the panel shows, so the preview circle, icons and slider stay consistent across clicks.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.core.ConfStateSender;
import app.core.StatusListener;
import app.core.WhiteboardSession;

import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

/**
 * 画笔设置组件
 */
public class LandPenSettingView extends RelativeLayout implements View.OnClickListener {
    /**
     * Description:画笔设置组件点击响应回调
     * @see StatusListener
     */
    private StatusListener callBack;

    public LandPenSettingView(Context paramContext) {
        super(paramContext);
        context = paramContext;
        initView(paramContext);
    }

    public LandPenSettingView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
        initView(paramContext);
    }

    public LandPenSettingView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        context = paramContext;
        initView(paramContext);
    }

    private RadioButton orange_btn, yellow_btn, green_btn, blue_btn, pruplr_btn,
            red_btn, white_btn, blank_btn;

    private ImageView translucence_icon;

    private ImageView pen_size, pen_size_add_icon, pen_size_reduce_icon;
    private FrameLayout pen_setting_size;
    private CircleView circle_view;

    private LinearLayout ll_seekBar;
    private VerticalSeekBar penSize;
    private int penSizeHeight, penSizeWidth;
    private Context context;

    /**
     * True while translucency is on; selectColor then prefixes "00" to the returned hex.
     */
    public boolean pensate;//画笔透明度状态
    /**
     * Six hex digits with no "#"; every consumer prepends "#" before Color.parseColor.
     */
    private java.lang.String currentColor = "FF0000";//画笔颜色
    /**
     * True means the next size-icon click will show the slider; setPenSizeSetting flips it after
     * each toggle.
     */
    private boolean pensetting = true;//画笔尺寸控件显示状态

    /**
     * Mirrors the slider; the plus and minus buttons step it by 5 and push it back into the
     * slider.
     */
    public int penProgress = 1; //画笔尺寸默认大小 1

    /**
     * 拖动画笔设置滚动条
     */
    private SeekBar.OnSeekBarChangeListener verticalSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Reports the slider's value before the preview circle is redrawn. Programmatic
            // setProgress calls from the plus and minus buttons also pass through here.
            callBack.onStatusChanged(penSize.getProgress());
            updatePenSize(progress);
            penProgress = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * 更新画笔尺寸
     *
     * @param paramInt paramInt
     */
    private void updatePenSize(int paramInt) {
        // The preview frame is resized in place, so the layout's root for rl_pen_size must be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pen_setting_size
                .getLayoutParams();
        circle_view.setCircle_color(Color.parseColor("#" + currentColor));
        // Below 5 the preview stays at a fixed 10x10 with radius 5 so it never vanishes. From 5 up
        // it doubles, e.g. progress 12 gives a 24x24 frame and radius 24.
        if (paramInt < 5) {
            layoutParams.height = 10;
            layoutParams.width = 10;
            circle_view.setCircle_radius(5);
            pen_setting_size.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = paramInt * 2;
            layoutParams.width = paramInt * 2;
            circle_view.setCircle_radius(paramInt * 2);
            pen_setting_size.setLayoutParams(layoutParams);
        }
    }

    /**
     * Passing the current pensetting makes each call a toggle: true shows the slider with the "on"
     * icon and clears pensetting, false hides it and sets pensetting again.
     */
    private void setPenSizeSetting(boolean paramBoolean) {
        if (ll_seekBar == null) {
            return;
        }
        if (paramBoolean) {
            ll_seekBar.setVisibility(VISIBLE);
            pen_size.setImageResource(R.drawable.pen_size_icon_on);
            this.pensetting = false;
        } else {
            ll_seekBar.setVisibility(GONE);
            pen_size.setImageResource(R.drawable.pen_size_icon);
            this.pensetting = true;
        }
    }

    /**
     * 1	画笔：	FF0000 红色
     * 2	画笔：	FFA500 橙色
     * 3	画笔：	FFFF00 黄色
     * 4	画笔：	00FF00 绿色
     * 5	画笔：	000000 黑色
     * 6	画笔：	0000FF 蓝色
     * 7	画笔：	FFFFFF 白色
     * 8	画笔：	A020F0 紫色
     *
     * @param color color
     */
    public final String selectColor(int color) {
        // Indexes outside 1 to 8 fall through to the default and yield black.
        String paramString = "000000";
        switch (color) {
            case 1:
                paramString = "FF0000";
                break;
            case 2:
                paramString = "FFA500";
                break;
            case 3:
                paramString = "FFFF00";
                break;
            case 4:
                paramString = "00FF00";
                break;
            case 5:
                paramString = "000000";
                break;
            case 6:
                paramString = "0000FF";
                break;
            case 7:
                paramString = "FFFFFF";
                break;
            case 8:
                paramString = "A020F0";
                break;
            default:
                break;
        }
        //记录画笔颜色
        currentColor = paramString;
        circle_view.setCircle_color(Color.parseColor("#" + currentColor));
        if (pensate) {
            // Produces an eight-digit AARRGGBB string whose alpha byte is 00, e.g. red becomes
            // "00FF0000".
            paramString = "00" + paramString;
        }
        return paramString;
    }

    public final void initView(Context paramContext) {
        // Every findViewById below depends on this inflate having attached layout_pen_setting_land
        // to this view first.
        View.inflate(paramContext, R.layout.layout_pen_setting_land, this);
        red_btn = (RadioButton) this.findViewById(R.id.red_btn);
        orange_btn = (RadioButton) this.findViewById(R.id.orange_btn);
        yellow_btn = (RadioButton) this.findViewById(R.id.yellow_btn);
        green_btn = (RadioButton) this.findViewById(R.id.green_btn);
        blue_btn = (RadioButton) this.findViewById(R.id.blue_btn);
        pruplr_btn = (RadioButton) this.findViewById(R.id.pruplr_btn);
        white_btn = (RadioButton) this.findViewById(R.id.white_btn);
        blank_btn = (RadioButton) this.findViewById(R.id.blank_btn);

        translucence_icon = (ImageView) this.findViewById(R.id.translucence_icon);
        pen_size = (ImageView) this.findViewById(R.id.pen_size);
        circle_view = (CircleView) this.findViewById(R.id.circle_view);
        pen_setting_size = (FrameLayout) this.findViewById(R.id.rl_pen_size);
        penSizeHeight = pen_setting_size.getHeight();
        penSizeWidth = pen_setting_size.getWidth();

        ll_seekBar = (LinearLayout) this.findViewById(R.id.ll_seekBar);
        penSize = (VerticalSeekBar) this.findViewById(R.id.verticalSeekBar);
        penSize.setOnSeekBarChangeListener(verticalSeekBarChangeListener);
        //画笔尺寸增加减小
        pen_size_add_icon = (ImageView) this.findViewById(R.id.pen_size_add_icon);
        pen_size_reduce_icon = (ImageView) this.findViewById(R.id.pen_size_reduce_icon);
        pen_size_add_icon.setOnClickListener(this);
        pen_size_reduce_icon.setOnClickListener(this);

        pen_size.setOnClickListener(this);
        red_btn.setOnClickListener(this);
        orange_btn.setOnClickListener(this);
        yellow_btn.setOnClickListener(this);
        green_btn.setOnClickListener(this);
        blue_btn.setOnClickListener(this);
        pruplr_btn.setOnClickListener(this);
        white_btn.setOnClickListener(this);
        blank_btn.setOnClickListener(this);
        translucence_icon.setOnClickListener(this);
        circle_view.setOnClickListener(this);
        // Marks red as selected so the initial look matches the default currentColor of FF0000.
        red_btn.setChecked(true);
    }

    /**
     * All eight buttons are cleared by hand, so they need not share a RadioGroup. The given id
     * must belong to a RadioButton in this layout, or the cast fails.
     */
    public final void selectButton(int id) {
        this.red_btn.setChecked(false);
        this.orange_btn.setChecked(false);
        this.yellow_btn.setChecked(false);
        this.green_btn.setChecked(false);
        this.blue_btn.setChecked(false);
        this.pruplr_btn.setChecked(false);
        this.white_btn.setChecked(false);
        this.blank_btn.setChecked(false);
        ((RadioButton) findViewById(id)).setChecked(true);
    }

    @Override
    public void onClick(View paramView) {
        int id = paramView.getId();
        //切换为画笔
        WbssCode.PenType penType = WbssCode.PenType.PEN;
        // Runs before the id check, so the pen tool is re-sent on every click in this panel,
        // including the size and translucency controls.
        ConfStateSender.sendPenType(penType, WhiteboardSession.getInstance().getRoomId(), 1);
        if (id == R.id.red_btn) {
            //红色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(1));
            }
            selectButton(R.id.red_btn);
        } else if (id == R.id.orange_btn) {
            //橙色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(2));
            }
            selectButton(R.id.orange_btn);
        } else if (id == R.id.yellow_btn) {
            //黄色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(3));
            }
            selectButton(R.id.yellow_btn);
        } else if (id == R.id.green_btn) {
            //绿色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(4));
            }
            selectButton(R.id.green_btn);
        } else if (id == R.id.blank_btn) {
            //黑色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(5));
            }
            selectButton(R.id.blank_btn);
        } else if (id == R.id.blue_btn) {
            //蓝色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(6));
            }
            selectButton(R.id.blue_btn);
        } else if (id == R.id.white_btn) {
            //白
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(7));
            }
            selectButton(R.id.white_btn);
        } else if (id == R.id.pruplr_btn) {
            //紫色
            if (callBack != null) {
                callBack.onMessageReceived(selectColor(8));
            }
            selectButton(R.id.pruplr_btn);
        } else if (id == R.id.translucence_icon) {
            if (callBack != null) {
                // Passing pensate makes this a toggle between opaque and translucent.
                setControlSetting(pensate);
            }
        } else if (id == R.id.pen_size) {
            if (callBack != null) {
                setPenSizeSetting(pensetting);
            }
        } else if (id == R.id.pen_size_add_icon) {
            // Raises the size by 5 only while it is below 31. For example, 26 becomes 31, and 31
            // stays where it is.
            if (penProgress < 31) {
                penProgress = penProgress + 5;
                circle_view.setCircle_radius(penProgress);
                // Setting the slider fires onProgressChanged, which redraws the preview and
                // reports the new size.
                penSize.setProgress(penProgress);
            }
        } else if (id == R.id.pen_size_reduce_icon) {
            // Lowers the size by 5 only when it lies between 1 and 35, e.g. 21 becomes 16.
            if (penProgress > 0 && penProgress < 36) {
                penProgress = penProgress - 5;
                penSize.setProgress(penProgress);
            }
        } else if (id == R.id.circle_view) {
            //画笔尺寸
            if (callBack != null) {
                // Tapping the preview circle opens or closes the slider, the same way the size
                // icon does.
                setPenSizeSetting(pensetting);
            }
        }
    }

    /**
     * 设置画笔透明度
     *
     * @param paramBoolean 状态 false修改画笔状态,半透明
     */
    public void setControlSetting(boolean paramBoolean) {
        if (translucence_icon == null) {
            return;
        }
        WbssManagerUtil.getInstance().halfTrans = !paramBoolean;
        if (paramBoolean) {
            translucence_icon.setImageResource(R.drawable.translucence_icon_off);
            pensate = false;
            if (callBack != null) {
                callBack.onMessageReceived(currentColor);
            }
            return;
        }
        //画笔半透明
        translucence_icon.setImageResource(R.drawable.translucence_icon_on);
        pensate = true;
        if (callBack != null) {
            callBack.onMessageReceived(currentColor);
        }
    }

    /**
     * 画笔设置响应监听 1 画笔尺寸 2画笔颜色
     *
     * @see com.yuntongxun.wbss.bottom.widget.LandWbssBottomControllerView#onStatusChanged(int)
     * @see com.yuntongxun.wbss.bottom.widget.LandWbssBottomControllerView#onMessageReceived(String)
     */
    public void setOnPenSettingClickListener(StatusListener statusListener) {
        callBack = statusListener;
    }
}
