/*
 * A bottom-tab item that inflates its own layout and exposes setters for the checked state, icon
 * and badges. The unread-count badge and the remind-tip dot are mutually exclusive: each setter
 * hides the other's view, and a value of zero or less hides both.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yuntongxun.rongxin.lite.R;

/**
 * 主界面Tab切换按钮
 */
public class MainTabView extends LinearLayout {

    private RadioButton icon;
    private TextView tabText;
    private TextView remindTipTv;
    private TextView unReadCountTv;
    private Context mContext;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    /**
     * Must run before any setter, since all of them use the views found here.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_main_tab_view_item, this, true);
        tabText = (TextView) findViewById(R.id.tab_text);
        icon = (RadioButton) findViewById(R.id.tab_icon);
        unReadCountTv = (TextView) findViewById(R.id.unReadCount);
        remindTipTv = (TextView) findViewById(R.id.remindTips);
    }

    private void setTitle(String tabTitle) {

        if (TextUtils.isEmpty(tabTitle)) {
            tabText.setText("");
            return;
        }

        tabText.setText(tabTitle);
    }

    /**
     * Checks the radio-button icon and switches the label color between ytx_color and darkGrey.
     */
    public void setChecked(boolean checked) {
        icon.setChecked(checked);
        tabText.setTextColor(mContext.getResources().getColor(checked
                ? com.yuntongxun.plugin.common.R.color.ytx_color
                : com.yuntongxun.plugin.common.R.color.darkGrey));
    }

    /**
     * A null drawable leaves the current icon and its visibility unchanged.
     */
    public void setIcon(Drawable iconDrawable){
        if (iconDrawable == null) return;
        icon.setVisibility(VISIBLE);
        icon.setButtonDrawable(iconDrawable);
    }

    /**
     * Counts up to 100 show as digits and larger ones as "...": 100 shows "100", 150 shows "...".
     */
    public void setUnreadCounts(int counts) {
        if (counts <= 0) {
            unReadCountTv.setVisibility(GONE);
            remindTipTv.setVisibility(GONE);
        } else {
            unReadCountTv.setVisibility(VISIBLE);
            remindTipTv.setVisibility(GONE);
            String unreadInfoTxt =  counts > 100 ? "..." : String.valueOf(counts);
            unReadCountTv.setText(unreadInfoTxt);
        }
    }

    /**
     * Any positive value shows the tip, whatever its size, and hides the count.
     */
    public void showRemindTip(int showRemindTip){
        if (showRemindTip <= 0) {
            unReadCountTv.setVisibility(GONE);
            remindTipTv.setVisibility(GONE);
        } else {
            unReadCountTv.setVisibility(GONE);
            remindTipTv.setVisibility(VISIBLE);
        }
    }
}
