/*
 * A pen options panel with eight colour radio buttons, a translucency toggle and a pen size
 * control made of a vertical seek bar, plus/minus icons and a circular preview. A colour tap maps
 * to a hex string in pickColor, which also recolours the preview, and the string is handed to the
 * StatusListener through onMessageReceived. Seek bar changes go to the same listener through
 * onStatusChanged and resize the preview. Every click first sends pen type PEN for the current
 * room. The listener must be registered through setOnPenSettingClickListener before the seek bar
 * moves, because the progress handler calls it with no null check.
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

import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

import app.core.ConfStateSender;
import app.core.StatusListener;
import app.core.WhiteboardSession;

public class PenSettingView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private RadioButton red_btn;
    private RadioButton orange_btn;
    private RadioButton yellow_btn;
    private RadioButton green_btn;
    private RadioButton blank_btn;
    private RadioButton blue_btn;
    private RadioButton white_btn;
    private RadioButton pruplr_btn;
    /**
     * Six hex digits with no '#' and no alpha prefix; the default red matches the red button
     * marked in initView.
     */
    private String currentColor = "FF0000";
    /**
     * True while translucent drawing is on; pickColor then prefixes the returned colour with "00".
     */
    public boolean pensate;
    private ImageView translucence_icon;
    private ImageView pen_size;
    /**
     * Holds the argument for the next setPenSizeSetting call: true means the next tap shows the
     * size bar.
     */
    private boolean pensetting = true;
    private StatusListener callBack;
    private VerticalSeekBar penSize;
    private CircleView circle_view;
    private LinearLayout ll_seekBar;
    private FrameLayout pen_setting_size;
    /**
     * Read in initView before any layout pass has run, so both sizes hold 0.
     */
    private int penSizeHeight;
    private int penSizeWidth;
    /**
     * Tracks the seek bar's progress; the plus and minus icons step it by 5.
     */
    public int penProgress = 1;
    private ImageView pen_size_add_icon;
    private ImageView pen_size_reduce_icon;

    public PenSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PenSettingView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PenSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private SeekBar.OnSeekBarChangeListener verticalSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // penSize.getProgress() equals progress here. The call also runs for programmatic
            // setProgress from the plus and minus icons, so callBack must already be set.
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
     * 动态改变画笔尺寸
     *
     * @param progress
     */
    private void updatePenSize(int progress) {
        //更新画笔尺寸
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pen_setting_size.getLayoutParams();
        //更新画笔颜色
        circle_view.setCircle_color(Color.parseColor("#" + currentColor));
        // Below 5 the preview stays at a 10 x 10 frame with radius 5. Otherwise both sides and the
        // radius become progress * 2, e.g. progress 16 gives a 32 x 32 frame and radius 32.
        if (progress < 5) {
            layoutParams.height = 10;
            layoutParams.width = 10;
            circle_view.setCircle_radius(5);
            pen_setting_size.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = progress * 2;
            layoutParams.width = progress * 2;
            circle_view.setCircle_radius(progress * 2);
            pen_setting_size.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置笔画跟新尺寸
     */
    private void setPenSizeSetting(boolean setting) {
        // Before initView has found the bar, a call changes nothing, not even the toggle state.
        if (null == ll_seekBar) return;
        if (setting) {
            ll_seekBar.setVisibility(VISIBLE);
            pen_size.setImageResource(R.drawable.pen_size_icon_on);
        } else {
            ll_seekBar.setVisibility(GONE);
            pen_size.setImageResource(R.drawable.pen_size_icon);
        }
        // Stores the opposite of what was applied, so repeated taps alternate between showing and
        // hiding the bar.
        pensetting = !setting;
    }

    /**
     * Ids 1–4 and 6–8 map to fixed colours; 5 and any other value fall to the default black. The
     * six-digit value is stored and drawn on the preview before the translucency prefix is added.
     * With translucency on, pickColor(1) returns "00FF0000", which parses as #AARRGGBB with alpha
     * 0, while currentColor stays "FF0000".
     */
    public final String pickColor(int which) {
        String finalHex = "";
        switch (which) {

            case 1:
                finalHex = "FF0000";         //red
                break;
            case 2:
                finalHex = "FFA500";        //orange
                break;
            case 3:
                finalHex = "FFFF00";        //yellow
                break;
            case 4:
                finalHex = "00FF00";        //green
                break;
            case 6:
                finalHex = "0000FF";        //blue
                break;
            case 7:
                finalHex = "FFFFFF";        //white
                break;
            case 8:
                finalHex = "A020F0";       //pruplr
                break;
            default:
                finalHex = "000000";        // blank

        }
        currentColor = finalHex;
        circle_view.setCircle_color(Color.parseColor("#" + currentColor));
        if (pensate) {
            finalHex = "00" + finalHex;
        }
        return finalHex;
    }

    /**
     * Every lookup below depends on the ids in layout_pen_setting. The seek bar listener is
     * attached here, so progress changes are reported from construction on.
     */
    public final void initView(Context context) {
        View.inflate(context,
                R.layout.layout_pen_setting, this);
        red_btn = (RadioButton) findViewById(R.id.red_btn);
        orange_btn = (RadioButton) findViewById(R.id.orange_btn);
        yellow_btn = (RadioButton) findViewById(R.id.yellow_btn);
        green_btn = (RadioButton) findViewById(R.id.green_btn);
        blue_btn = (RadioButton) findViewById(R.id.blue_btn);
        pruplr_btn = (RadioButton) findViewById(R.id.pruplr_btn);
        white_btn = (RadioButton) findViewById(R.id.white_btn);
        blank_btn = (RadioButton) findViewById(R.id.blank_btn);
        translucence_icon = (ImageView) findViewById(R.id.translucence_icon);
        pen_size = (ImageView) findViewById(R.id.pen_size);
        circle_view = (CircleView) findViewById(R.id.circle_view);
        pen_setting_size = (FrameLayout) findViewById(R.id.rl_pen_size);
        penSizeHeight = pen_setting_size.getHeight();
        penSizeWidth = pen_setting_size.getWidth();
        ll_seekBar = (LinearLayout) findViewById(R.id.ll_seekBar);
        penSize = (VerticalSeekBar) findViewById(R.id.verticalSeekBar);
        penSize.setOnSeekBarChangeListener(verticalSeekBarChangeListener);
        pen_size_add_icon = (ImageView) findViewById(R.id.pen_size_add_icon);
        pen_size_reduce_icon = (ImageView) findViewById(R.id.pen_size_reduce_icon);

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
        // Marks red as the starting choice, matching currentColor's default.
        red_btn.setChecked(true);
    }

    /**
     * Clears all eight buttons and then checks the one found by id; the id must name a RadioButton
     * in this layout, or the cast or the call fails.
     */
    public final void selectButton(int id) {
        red_btn.setChecked(false);
        orange_btn.setChecked(false);
        yellow_btn.setChecked(false);
        green_btn.setChecked(false);
        blue_btn.setChecked(false);
        pruplr_btn.setChecked(false);
        white_btn.setChecked(false);
        blank_btn.setChecked(false);
        RadioButton radioButton = (RadioButton) findViewById(id);
        radioButton.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Runs for every click in the panel, including size and translucency taps, before the
        // branch on id.
        ConfStateSender.sendPenType(WbssCode.PenType.PEN, WhiteboardSession.getInstance().getRoomId(), 1);
        if (id == R.id.red_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(1));
            }
            selectButton(R.id.red_btn);
        } else if (id == R.id.orange_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(2));
            }
            selectButton(R.id.orange_btn);
        } else if (id == R.id.yellow_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(3));
            }
            selectButton(R.id.yellow_btn);
        } else if (id == R.id.green_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(4));
            }
            selectButton(R.id.green_btn);
        } else if (id == R.id.blank_btn) {
            if (callBack != null) {
                // The blank button passes 5, which pickColor resolves through its default branch
                // to black.
                callBack.onMessageReceived(pickColor(5));
            }
            selectButton(R.id.blank_btn);
        } else if (id == R.id.blue_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(6));
            }
            selectButton(R.id.blue_btn);
        } else if (id == R.id.white_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(7));
            }
            selectButton(R.id.white_btn);
        } else if (id == R.id.pruplr_btn) {
            if (callBack != null) {
                callBack.onMessageReceived(pickColor(8));
            }
            selectButton(R.id.pruplr_btn);
        } else if (id == R.id.translucence_icon) {
            if (callBack != null) {
                // Passing the current state makes setControlSetting switch translucency to the
                // opposite state.
                setControlSetting(pensate);
            }

        } else if (id == R.id.pen_size) {
            if (callBack != null) {
                setPenSizeSetting(pensetting);

            }
        } else if (id == R.id.pen_size_add_icon) {
            // Steps up by 5 only while below 31, so from the initial 1 the sequence is 6, 11, 16,
            // 21, 26, 31 and then stops.
            if (penProgress < 31) {
                penProgress = penProgress + 5;
                // Sets the preview radius straight to the progress value. When the seek bar
                // reports the change, updatePenSize replaces it with the doubled value.
                circle_view.setCircle_radius(penProgress);
                penSize.setProgress(penProgress);
            }
        } else if (id == R.id.pen_size_reduce_icon) {
            // From 1 this gives -4. The value the seek bar then reports back through the listener
            // replaces penProgress.
            if (penProgress > 0 && penProgress < 36) {
                penProgress = penProgress - 5;
                penSize.setProgress(penProgress);
            }
        } else if (id == R.id.circle_view) {
            if (callBack != null) {
                setPenSizeSetting(pensetting);
            }
        }
    }

    /**
     * setting is the current translucency state and the result is its opposite. The shared
     * halfTrans flag gets the new state. In both branches the listener receives currentColor,
     * which is always the six-digit value without the "00" prefix.
     */
    public void setControlSetting(boolean setting) {
        if (null == translucence_icon) return;
        WbssManagerUtil.getInstance().halfTrans = !setting;
        if (setting) {
            translucence_icon.setImageResource(R.drawable.translucence_icon_off);
            pensate = false;
            if (callBack != null)
                callBack.onMessageReceived(currentColor);
        } else {
            translucence_icon.setImageResource(R.drawable.translucence_icon_on);
            pensate = true;
            if (callBack != null)
                callBack.onMessageReceived(currentColor);
        }
    }

    /**
     * The same listener also gates the translucency and size-bar taps, which are ignored while it
     * is null.
     */
    public void setOnPenSettingClickListener(StatusListener callBack) {
        this.callBack = callBack;
    }
}
