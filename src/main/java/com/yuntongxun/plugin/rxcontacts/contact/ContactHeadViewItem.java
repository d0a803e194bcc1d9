/*
 * Builds one reusable entry row with a title, an optional icon, a count text, an unread badge and
 * an arrow. initView inflates the row, reads title, count, icon and arrow from XML attributes, and
 * then calls updateIcon. Callers change the text later through setTitle, setCount and
 * setUnreadCounts. mIconResId is the state shared with skin handling: when the skin library calls
 * applySkin, the same id is resolved again, so the icon follows the active skin.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class ContactHeadViewItem extends RelativeLayout implements SkinCompatSupportable {
    private Context mContext;
    private TextView mTitle;
    private ImageView icon;
    /**
     * Zero means no icon; updateIcon then leaves the icon view as the layout defined it.
     */
    private int mIconResId = 0;
    private TextView countTv;
    private TextView unReadCountTv;
    private ImageView enter;

    public ContactHeadViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public ContactHeadViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * 初始化控件
     */
    public final void initView(AttributeSet attrs) {
        LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.rxcontacts.R.layout.layout_contact_head_view_item2, this,true);
        mTitle = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.titleTv);
        icon = (ImageView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.icon);
        countTv = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.countTv);
        unReadCountTv = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.unReadCount);
        enter = (ImageView) findViewById(R.id.enter);
        // The attribute values are all read before array.recycle(), because a recycled TypedArray
        // must not be read.
        TypedArray array = mContext.obtainStyledAttributes(attrs, com.yuntongxun.plugin.rxcontacts.R.styleable.enterance_info);
        setTitle(array.getString(com.yuntongxun.plugin.rxcontacts.R.styleable.enterance_info_head_title));
        setCount(array.getString(com.yuntongxun.plugin.rxcontacts.R.styleable.enterance_info_head_count));
        mIconResId = array.getResourceId(com.yuntongxun.plugin.rxcontacts.R.styleable.enterance_info_head_icon, 0);
        updateIcon();
        // The arrow is shown unless the XML sets head_arrow to false.
        enter.setVisibility(array.getBoolean(com.yuntongxun.plugin.rxcontacts.R.styleable.enterance_info_head_arrow, true) ? VISIBLE : GONE);
        array.recycle();
    }

    /**
     * 设置计数
     */
    public void setCount(String count) {
        // Null and empty input both clear the text rather than leaving the previous count.
        if (TextUtils.isEmpty(count)) {
            countTv.setText("");
        } else {
            countTv.setText(count);
        }
    }

    /**
     * 设置名称
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setText("");
        } else {
            mTitle.setText(title);
        }
    }

    /**
     * 显示新好友提示信息
     */
    public void setUnreadCounts(int count) {
        // Zero or a negative count hides the badge. 42 shows "42", and 150 shows "99+" so the text
        // stays short.
        if (count <= 0) {
            unReadCountTv.setVisibility(View.GONE);
            return;
        }
        unReadCountTv.setVisibility(View.VISIBLE);

        String countStr = count > 99 ? "99+" : String.valueOf(count);
        unReadCountTv.setText(countStr);
    }

    public final void updateIcon() {
        try {
            // The checked id is stored back, so later skin refreshes start from the resolved id.
            mIconResId = SkinCompatHelper.checkResourceId(mIconResId);
            // The icon is only made visible when there is a resource to show; with id 0 nothing
            // changes.
            if (mIconResId != 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), mIconResId));
            }
        } catch (Exception e) {
            // A failed lookup is printed and swallowed, so the previous drawable stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public final void applySkin() {
        // Called by the skin library on a skin change; reloading the drawable through
        // SkinCompatResources picks up the new skin's version.
        updateIcon();
    }
}
