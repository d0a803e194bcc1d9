/*
 * The search field of the action bar: an edit field and a clear button. Its text changes, the
 * keyboard's search key and the clear button go to the SearchViewHelper that made it; the
 * activity's pause and stop close the keyboard.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class ActionBarSearchView extends LinearLayout implements SearchImpl {

    /** Told of what happens in the field. */
    public interface Callback {
        void onTextChanged(String text);

        boolean onSearch(String text);

        void onClear();
    }

    private final EditText mEditText;
    private final ImageButton mClearButton;
    private Callback mCallback;

    public ActionBarSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mClearButton = new ImageButton(context);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setContentDescription("clear");
        mClearButton.setVisibility(View.GONE);
        addView(mClearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (mCallback != null) {
                    mCallback.onTextChanged(s.toString());
                }
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            return search && mCallback != null && mCallback.onSearch(getSearchText());
        });
        mClearButton.setOnClickListener(v -> {
            mEditText.setText("");
            if (mCallback != null) {
                mCallback.onClear();
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    @Override
    public String getSearchText() {
        return mEditText.getText() == null ? "" : mEditText.getText().toString();
    }

    @Override
    public void setSearchText(CharSequence text) {
        mEditText.setText(text);
        mEditText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
    }

    public void startSearch() {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, 0);
        }
    }

    @Override
    public void stopSearch() {
        mEditText.setText("");
        clearSearchFocus();
    }

    public void clearSearchFocus() {
        mEditText.clearFocus();
        closeInputMethod();
    }

    public void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public void onActivityPause() {
        closeInputMethod();
    }

    public void onActivityStop() {
        closeInputMethod();
    }
}
