/*
 * Lets the user type a schedule description, prefilled from an intent extra. saveDescription posts
 * the typed text on EventBus as a DescriptionHolder, then closes the screen. The title bar's back
 * and complete buttons are wired through DelegatingClickListener and ClickRouter, each given this
 * activity.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import app.core.DelegatingClickListener;
import app.core.ClickRouter;
import app.core.DescriptionHolder;
import org.greenrobot.eventbus.EventBus;
import app.core.RouterHelper;
import app.core.StringUtils2;
import app.core.TitleBar;

public class YtxCalendarAddDescriptionActivity extends ConferenceBaseActivity {
    private AppCompatEditText etAddDescription;
    /**
     * Intent extra key for the text to prefill.
     */
    public static String KEY_DESCRIPTION_STR = "key_description_str";

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_calendar_add_description;
    }

    @Override
    public void initView() {
        // Null when the caller passed no extra.
        String stringExtra = getIntent().getStringExtra(KEY_DESCRIPTION_STR);
        RouterHelper.getInstance();
        RouterHelper.attach(this);
        etAddDescription = findViewById(com.yuntongxun.plugin.im.R.id.et_add_description);
        // Prefills only non-empty text, so otherwise the field keeps its layout content.
        if (!StringUtils2.isEmpty(stringExtra)) {
            etAddDescription.setText(stringExtra);
        }

    }

    @Override
    public void setupNavigationBar() {
        final TitleBar.Builder titleBarBuilder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.conf_add_description_root));
        titleBarBuilder.setTopNavigationBarHeight(44);
        titleBarBuilder.setTitle(getString(com.yuntongxun.plugin.im.R.string.calendar_description_title));
        titleBarBuilder.useDefaultTitleSize();
        titleBarBuilder.enableBoldTitle();
        titleBarBuilder.setRightTextVisibility(View.VISIBLE);
        titleBarBuilder.setRightText(getString(com.yuntongxun.plugin.im.R.string.conf_complete));
        titleBarBuilder.useDefaultRightTextSize();
        titleBarBuilder.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        titleBarBuilder.showTitle();
        titleBarBuilder.setFirstRightIconVisibility(View.GONE);
        titleBarBuilder.setSecondRightIconVisibility(View.GONE);
        titleBarBuilder.setLeftOnClickListener(new DelegatingClickListener(this, 23));
        titleBarBuilder.setRightTextOnClickListener(new ClickRouter(this, 19));
        titleBarBuilder.build();
    }

    /**
     * Static, yet inside the class, so it can read the private edit field of the instance it is
     * given. The text is posted even when empty.
     */
    public static void saveDescription(YtxCalendarAddDescriptionActivity addDescriptionActivity) {
        // The text is read and posted before finish, so subscribers get the content the user
        // typed.
        EventBus.getDefault().post(new DescriptionHolder(addDescriptionActivity.etAddDescription.getText().toString()));
        addDescriptionActivity.finish();
    }
}
