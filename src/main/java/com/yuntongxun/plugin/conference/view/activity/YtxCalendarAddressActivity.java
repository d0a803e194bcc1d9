/*
 * Lets the user edit a calendar address. The current value arrives in the KEY_CONTENT_STR intent
 * extra and fills the text box. The title bar's right "complete" text calls the shared listener,
 * which leads to submitAddress; that posts the typed text as an AddressEvent and closes the
 * screen.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.AddressEvent;
import app.core.ClickDispatcher;
import app.core.ClickRouter;
import app.core.EventDispatcher;
import app.core.StringUtils2;
import app.core.TitleBar;

public class YtxCalendarAddressActivity extends ConferenceBaseActivity {
    /**
     * Callers put the existing address under this key, and initView reads it back.
     */
    public static String KEY_CONTENT_STR = "key_content_str";
    private AppCompatEditText mAddAddressEt; // 输入地址的文本框

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.R.layout.activity_calendar_add_address;

    }

    @Override
    public final void initView() {
        String address = getIntent().getStringExtra(KEY_CONTENT_STR);

        mAddAddressEt = findViewById(com.yuntongxun.plugin.R.id.calendar_add_address_et);
        // The box is filled only when a non-empty address was passed.
        if (!StringUtils2.isEmpty(address)) {
            mAddAddressEt.setText(address);
        }
    }


    @Override
    public final void setupNavigationBar() {
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.R.id.conf_add_description_root));
        builder.setTopNavigationBarHeight(44);
        builder.setTitle(getString(com.yuntongxun.plugin.R.string.create_calendar_address));
        builder.showTitle();
        builder.showLeftIcon();
        builder.setLeftText(getString(com.yuntongxun.plugin.R.string.conf_back));
        builder.setBgColor(com.yuntongxun.plugin.R.color.white);
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightText(getString(com.yuntongxun.plugin.R.string.conf_complete));
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightTextColor(com.yuntongxun.plugin.R.color.conf_3377FF);
                // The back icon set above is hidden here, so the left side shows only the back text.
        builder.setLeftIconVisibility(View.GONE);
        builder.setSubTitleVisibility(View.GONE);
        // The number selects which action the shared listener class runs
        builder.setLeftOnClickListener(new ClickDispatcher(YtxCalendarAddressActivity.this, 27));
        builder.setRightTextOnClickListener(new ClickRouter(this, 20));
        builder.build();
    }

    /**
     * Posts the raw text even when it is empty or only spaces, then finishes, so whoever handles
     * AddressEvent must deal with those values.
     */
    public static void submitAddress(YtxCalendarAddressActivity activity) {
        AddressEvent addressEvent = new AddressEvent(activity.mAddAddressEt.getText().toString());
        EventDispatcher.getInstance().post(addressEvent);
        activity.finish();
    }
}
