/*
 * Shows a group's name or notice in a text field, lets the user edit it, and hands the trimmed
 * text back to the caller as EXTRA_RESULT_DATA with RESULT_OK. onCreate reads the config type from
 * the intent, which sets the character limit (16 for a name, 150 for a notice) and the title. It
 * also decides whether the field is editable: a name always is, while a notice is editable only
 * when EXTRA_IS_OWNER is true. When editable, a menu button validates the text and calls
 * submitResult, and a TextWatcher keeps the remaining-count label in step with the text. The
 * anonymous listeners reach the instance's fields through the static getters at the end.
 */
package com.yuntongxun.plugin.im.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.DemoUtils;
import app.core.EditConfigureFocusListener;
import app.core.LogHelper;
import app.core.ToastUtil2;

public class EditConfigureActivity extends ECSuperActivity {
    private static final String TAG = "EditConfigureActivity";
    /**
     * Read from EXTRA_CONFIG_TYPE and defaults to -1; only values 1 and 2 set a limit, a title and
     * a result, and for any other value limitCount stays 0.
     */
    private int mSettingType;

    // 支持的最大字数。
    private int limitCount;
    private EditText mContent;
    private TextView mWordcounts;

    public static final int CONFIG_TYPE_GROUP_NAME = 1;// 群名称
    public static final int CONFIG_TYPE_GROUP_NOTICE = 2;// 群公告

    public static final String EXTRA_CONFIG_TYPE = "config_type";
    public static final String EXTRA_DEFAULT_DATA = "edit_default_data";
    public static final String EXTRA_EDIT_HINT = "edit_edit_hint";
    public static final String EXTRA_RESULT_DATA = "result_data";

    public static final String EXTRA_IS_MANAGE = "result_is_manage";
    public static final String EXTRA_IS_OWNER = "is_owner";
    /**
     * Gates the menu button, the length filter, the text watcher, the soft keyboard and
     * submitResult itself.
     */
    private boolean mEditable = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_configure;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingType = getIntent().getIntExtra(EXTRA_CONFIG_TYPE, -1);
        if (mSettingType == CONFIG_TYPE_GROUP_NAME) {
            this.limitCount = 16;// 群名称不能超过16个字符。
            setActionBarTitle(getString(R.string.group_title_name));
        } else if (mSettingType == CONFIG_TYPE_GROUP_NOTICE) {
            this.limitCount = 150;
            setActionBarTitle(getString(R.string.str_group_notice_tips));
        }

        if (mSettingType == CONFIG_TYPE_GROUP_NOTICE) {
            mEditable = getIntent().getBooleanExtra(EXTRA_IS_OWNER, false);
        }

        if (mEditable) {
            int resId = 0;
            // A group name gets the modify label; every other type gets the finish label.
            if (mSettingType == CONFIG_TYPE_GROUP_NAME) {
                resId = com.yuntongxun.plugin.common.R.string.app_modify;
            } else {
                resId = com.yuntongxun.plugin.common.R.string.app_finish;
            }
            setActionMenuItem(0, getString(resId), new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    final String nameStr = mContent.getText().toString();
                    // If any character of the text falls in one of the pattern's ranges, a toast
                    // is shown and nothing is submitted.
                    Pattern patternFont = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                    Matcher matcherFont = patternFont.matcher(nameStr);
                    if (matcherFont.find()) {
                        ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.app_illegal_input), 0);
                        return false;
                    }
                    // Special characters, as judged by DemoUtils.containsSpecialChars, are refused
                    // only for a group name; a notice may contain them.
                    if (DemoUtils.containsSpecialChars(mContent.getText().toString()) && getSettingType(EditConfigureActivity.this) == CONFIG_TYPE_GROUP_NAME) {
                        ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.app_illegal_input), 0);
                        return false;
                    }
                    submitResult();
                    return false;
                }
            }, ActionMenuItem.ActionType.BUTTON);
        }

        this.mContent = (EditText) findViewById(R.id.content);
        this.mWordcounts = (TextView)findViewById(R.id.wordCountTv);
        String defaultData = getIntent().getStringExtra(EXTRA_DEFAULT_DATA);

        if (mSettingType == CONFIG_TYPE_GROUP_NAME) {
            this.mContent.setSingleLine();
        }
        if (mEditable) {
            // The filter is installed before setText, so a default longer than the limit is cut on
            // display, e.g. to 16 characters for a name. A read-only notice gets no filter, so it
            // shows in full.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(limitCount)};
            this.mContent.setFilters(filters);
        }

        if (!TextUtils.isEmpty(defaultData)) {
            // Stored text may carry literal backslash-n sequences; these become real line breaks
            // before display.
            defaultData = defaultData.replace("\\n", "\n");
            this.mContent.setText(defaultData);
            this.mContent.setSelection(mContent.getText().length());
        } else if (getIntent().hasExtra(EXTRA_EDIT_HINT)) {
            this.mContent.setHint(getIntent().getStringExtra(EXTRA_EDIT_HINT));
        }

        // Read-only mode: with no key listener the text cannot be typed into but can still be
        // selected and copied, and the counter is hidden.
        if (!mEditable) {
            mContent.setKeyListener(null);
            mContent.setCursorVisible(false);
            mContent.setTextIsSelectable(true);
            if (TextUtils.isEmpty(defaultData)) {
                mContent.setHint(R.string.str_not_set);
            }
            if (mWordcounts != null) {
                mWordcounts.setVisibility(View.GONE);
            }

        } else {
            this.mContent.addTextChangedListener(textWatcher);
            mContent.requestFocus();
            findViewById(R.id.inputLayout).setOnClickListener(new EditConfigureFocusListener(this));
            if (mWordcounts != null) {
                // The remaining count is clamped at zero; e.g. a 10-character name shows 16 - 10 =
                // 6.
                mWordcounts.setText(getString(R.string.edit_group_info_rest_count,
                        limitCount - mContent.getText().toString().length() >= 0 ?
                                limitCount - mContent.getText().toString().length() : 0));
            }
        }
    }

    /**
     * Built during construction, while limitCount is still 0, so filterCounts starts at 0 and is
     * only meaningful after the first afterTextChanged. It is registered only in editable mode,
     * after the limit is set.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;
        private int filterCounts = getLimitCount(EditConfigureActivity.this);
        private int start;
        private int end;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the latest text so afterTextChanged can compare its length with the limit.
            this.temp = s;
        }

        @Override
        public final void afterTextChanged(Editable s) {
            LogHelper.appendAndLog(filterCounts,
                    getTextWatcher(EditConfigureActivity.this).getClass().getSimpleName(),
                    new StringBuilder("filterCounts="));
            // Remaining = limit - current length, floored at 0; a 150-character notice leaves 150
            // - 150 = 0.
            filterCounts = getLimitCount(EditConfigureActivity.this) - s.length();
            if (filterCounts < 0) {
                filterCounts = 0;
            }
            start = getContentView(EditConfigureActivity.this).getSelectionStart();
            end = getContentView(EditConfigureActivity.this).getSelectionEnd();
            // A second guard on top of the length filter. It deletes from one before the cursor
            // through the selection end, writes the text back and restores the cursor; any
            // exception is only printed, leaving the text as it was.
            if (temp.length() > getLimitCount(EditConfigureActivity.this)) {
                try {
                    s.delete(start - 1, end);
                    int tempSelection = start;
                    getContentView(EditConfigureActivity.this).setText(s);
                    getContentView(EditConfigureActivity.this).setSelection(tempSelection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The layout may lack the counter view, in which case only the trimming above applies.
            if (getWordCountView(EditConfigureActivity.this) == null) {
                return;
            }

            getWordCountView(EditConfigureActivity.this).setText(
                    getString(R.string.edit_group_info_rest_count,
                            filterCounts));
        }
    };


    /**
     * Does nothing when read-only. It hides the keyboard, reads the trimmed text, and refuses an
     * empty group name with a toast. An empty notice is allowed and returned as an empty string.
     * The result is set only for the two known types, but the screen always finishes once
     * validation passes.
     */
    public final void submitResult() {
        if (!mEditable) {
            return;
        }
        hideSoftKeyboard();
        final String editTextValue = EntityUtils.getTrimmedText(mContent);
        if (mSettingType == CONFIG_TYPE_GROUP_NAME && TextUtils.isEmpty(editTextValue)) {
            ToastUtil2.showToastRes(R.string.edit_group_notice_save, 0);
            return;
        }
        if (mSettingType == CONFIG_TYPE_GROUP_NAME || mSettingType == CONFIG_TYPE_GROUP_NOTICE) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_DATA, editTextValue);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The keyboard opens on every start, but only when the text can be edited.
        if (mEditable) {
            showSoftKeyboard();
        }
    }

    public static EditText getContentView(EditConfigureActivity activity) {
        return activity.mContent;
    }

    public static int getSettingType(EditConfigureActivity activity) {
        return activity.mSettingType;
    }

    public static TextView getWordCountView(EditConfigureActivity activity) {
        return activity.mWordcounts;
    }


    public static int getLimitCount(EditConfigureActivity activity) {
        return activity.limitCount;
    }

    public static TextWatcher getTextWatcher(EditConfigureActivity activity) {
        return activity.textWatcher;
    }
}
