/*
 * Wraps a search field from an inflated layout with a clear button, a search icon and a root
 * container whose background follows focus. Every edit passes through an internal watcher that
 * first shows or hides the clear button and then forwards the text to an optional change listener.
 * Editor actions go through a fixed internal listener that calls whichever listener was set last,
 * so listeners can be set or swapped at any time after construction.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import app.core.SearchViewClickListener2;

public class SearchView extends LinearLayout {

    private static final String TAG = "RongXin.SearchView";
    private final EditText mEditText;
    private final View mDelView;
    private final View mSearchView;
    private final LayoutInflater mLayoutInflater;
    private OnSearchTextChangeListener mOnSearchTextChangeListener;
    private OnSearchTextFocusChangeListener mOnSearchTextFocusChangeListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private final View mRootView;
    /**
     * Java runs field initializers only after the superclass constructor returns, so
     * getResources() already has a context here. The value is used for all four sides of
     * mRootView's padding.
     */
    private final int mPadding = (int) getResources().getDimension(R.dimen.BasicPaddingSize);

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's children are added directly to this view, so
        // the findViewById calls below find them on this.
        mLayoutInflater.inflate(R.layout.ytx_search_view, this, true);
        mEditText = (EditText) findViewById(R.id.ytx_search_et);
        mDelView = findViewById(R.id.search_clear);
        mSearchView = findViewById(R.id.search_ic);
        mRootView = findViewById(R.id.root);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including clearText(). For example, typing "a" into an empty
                // field gives start 0, before 0 and count 1, and the clear button appears. The
                // button is updated before the listener is told.
                updateDelViewVisibility(!TextUtils.isEmpty(s));
                if (mOnSearchTextChangeListener != null) {
                    mOnSearchTextChangeListener.onSearchTextChange(s.toString(), start, before, count);
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {}
        });
        // Runs before the focus listener is attached, so it causes no background swap.
        mEditText.clearFocus();

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    mRootView.setBackgroundResource(R.drawable.input_bar_bg_active);
                } else {
                    mRootView.setBackgroundResource(R.drawable.input_bar_bg_normal);
                }
                // Setting a background resource can replace the view's padding with the drawable's
                // own padding. The fixed padding is therefore reapplied after each swap.
                mRootView.setPadding(mPadding, mPadding, mPadding, mPadding);
            }
        });

        setBackgroundColor(0xF3FFFFFF);
        // An empty click listener still makes this layout clickable, so taps on its empty area are
        // consumed here instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When no listener is set this returns false, and the edit text keeps its default
                // handling of the action.
                return mOnEditorActionListener != null && mOnEditorActionListener.onEditorAction(v, actionId, event);
            }
        });

    }

    private void updateDelViewVisibility(boolean visible) {
        if (visible) {
            // A new SearchViewClickListener2 bound to this view is attached on each non-empty
            // edit. It is removed when the text is empty, and GONE keeps the button from taking
            // any layout space.
            mDelView.setOnClickListener(new SearchViewClickListener2(this));
            mDelView.setVisibility(View.VISIBLE);
        } else {
            mDelView.setOnClickListener(null);
            mDelView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void clearFocus(){
        mEditText.clearFocus();
    }

    public void setHintText(CharSequence text) {
        if(mEditText != null) {
            mEditText.setHint(text);
        }
    }

    public void setHintText(int resId){
        setHintText(this.getResources().getString(resId));
    }

    public String getSearchContent(){
        return mEditText.getText().toString();
    }

    public final void clearText() {
        // This goes through the text watcher, so the clear button hides and the change listener
        // receives an empty string.
        mEditText.setText("");
    }

    public void setOnSearchTextFocusChangeListener(OnSearchTextFocusChangeListener l) {

    }

    public void setImeOptions(int imeOptions) {
        if(mEditText != null) {
            mEditText.setImeOptions(imeOptions);
        }
    }

    public interface OnSearchTextChangeListener {
        public void onSearchTextChange(CharSequence content, int start, int before, int count);
    }

    public interface OnSearchTextFocusChangeListener {
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        this.mOnEditorActionListener = l;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener l) {
        this.mOnSearchTextChangeListener = l;
    }

    public EditText getSearchView() {
        return mEditText;
    }
}
