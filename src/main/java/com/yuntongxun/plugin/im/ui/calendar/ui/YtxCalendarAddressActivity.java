/*
 * Lets the user type a schedule location, prefilled from an intent extra. saveAddress posts the
 * typed text on EventBus as an AddressHolder, then closes the screen. The title bar's back and
 * complete buttons are wired through DispatchClickListener2 and DelegatingClickListener, each
 * given this activity.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.AddressHolder;
import app.core.DelegatingClickListener;
import app.core.DispatchClickListener2;
import org.greenrobot.eventbus.EventBus;
import app.core.StringUtils2;
import app.core.TitleBar;

public class YtxCalendarAddressActivity extends ConferenceBaseActivity {
    private AppCompatEditText mAddAddressEt;
    /**
     * Intent extra key for the address text to prefill.
     */
    public static String KEY_CONTENT_STR = "key_content_str";
    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_calendar_add_address;
    }

    @Override
    public void initView() {
        // Null when the caller passed no extra.
        String stringExtra = getIntent().getStringExtra(KEY_CONTENT_STR);
        mAddAddressEt = findViewById(com.yuntongxun.plugin.im.R.id.calendar_add_address_et);
        // Prefills only non-empty text, so otherwise the field keeps its layout content.
        if (!StringUtils2.isEmpty(stringExtra)) {
            mAddAddressEt.setText(stringExtra);
        }
    }

    @Override
    public void setupNavigationBar() {
        // Looks up the title bar root as conf_add_description_root, an id that must exist in this
        // screen's layout.
        final TitleBar.Builder titleBarBuilder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.conf_add_description_root));
        titleBarBuilder.setTopNavigationBarHeight(44);
        titleBarBuilder.setTitle(getString(com.yuntongxun.plugin.im.R.string.create_calendar_address));
        titleBarBuilder.useDefaultTitleSize();
        titleBarBuilder.enableBoldTitle();
        titleBarBuilder.setRightTextVisibility(View.VISIBLE);
        titleBarBuilder.setRightText(getString(com.yuntongxun.plugin.im.R.string.conf_complete));
        titleBarBuilder.useDefaultRightTextSize();
        titleBarBuilder.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        titleBarBuilder.showTitle();
        titleBarBuilder.setFirstRightIconVisibility(View.GONE);
        titleBarBuilder.setSecondRightIconVisibility(View.GONE);
        titleBarBuilder.setLeftOnClickListener(new DispatchClickListener2(this, 15));
        titleBarBuilder.setRightTextOnClickListener(new DelegatingClickListener(this, 24));
        titleBarBuilder.build();
    }

    /**
     * Static, yet inside the class, so it can read the private edit field of the instance it is
     * given. Empty text is posted as well.
     */
    public static void saveAddress(YtxCalendarAddressActivity ytxCalendarAddressActivity) {
        // The text is posted before finish, so subscribers receive it while this activity is still
        // closing.
        EventBus.getDefault().post(new AddressHolder(ytxCalendarAddressActivity.mAddAddressEt.getText().toString()));
        ytxCalendarAddressActivity.finish();
    }
}
