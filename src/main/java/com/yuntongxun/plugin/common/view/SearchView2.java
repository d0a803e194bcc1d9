/*
 * Builds the same kind of search field as the plain search view: an edit text, a clear button that
 * shows only while there is text, and forwarding of text changes and editor actions to listeners
 * set later. It keeps no focus-driven background. Instead it implements SkinCompatSupportable and
 * routes background changes through a SkinCompatBackgroundHelper. That way applySkin can reapply
 * the current background resource when the skin changes. The search icon image can also be
 * replaced at runtime.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import app.core.SearchClickListener;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SearchView2 extends LinearLayout implements SkinCompatSupportable {

    private static final String TAG = "RongXin.SearchView";
    private final EditText mEditText;
    private final View mDelView;
    private final ImageView mSearchView;
    private final LayoutInflater mLayoutInflater;
    private OnSearchTextChangeListener mOnSearchTextChangeListener;
    private OnSearchTextFocusChangeListener mOnSearchTextFocusChangeListener;
    private TextView.OnEditorActionListener mOnEditorActionListener;
    private final View mRootView;
    private final int mPadding;
    /**
     * This initializer runs only after the LinearLayout constructor returns. Any call that reaches
     * the overrides below during that constructor sees null, which is why those overrides check
     * for null.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);

    public SearchView2(Context context) {
        this(context, null);
    }

    public SearchView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Lets the helper pick up the background declared in XML attributes, so later skin changes
        // can reapply it.
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
        // Set in code after super, so it overrides any orientation given in XML and the inflated
        // children are laid out in a row.
        setOrientation(LinearLayout.HORIZONTAL);
        mPadding = (int) getResources().getDimension(R.dimen.BasicPaddingSize);
        mLayoutInflater = LayoutInflater.from(context);
        // The children are attached directly to this view, which is what allows the findViewById
        // lookups that follow.
        mLayoutInflater.inflate(R.layout.ytx_search_view2, this, true);
        mEditText = (EditText) findViewById(R.id.ytx_search_et);
        mDelView = findViewById(R.id.search_clear);
        mSearchView = (ImageView) findViewById(R.id.search_ic);
        mRootView = findViewById(R.id.root);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is updated before the listener is called. For example, deleting
                // the last character gives empty text and hides the button.
                updateDelViewVisibility(!TextUtils.isEmpty(s));
                if (mOnSearchTextChangeListener != null) {
                    mOnSearchTextChangeListener.onSearchTextChange(s.toString(), start, before, count);
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {}
        });

        // An empty click listener makes the layout clickable, so taps on its empty area stop here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false without a listener, which leaves the default editor action
                // handling in place.
                return mOnEditorActionListener != null && mOnEditorActionListener.onEditorAction(v, actionId, event);
            }
        });

    }

    private void updateDelViewVisibility(boolean visible) {
        if (visible) {
            // A new SearchClickListener bound to this view is attached on each non-empty edit.
            // When the text is empty the listener is removed and the button is GONE.
            mDelView.setOnClickListener(new SearchClickListener(this));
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
        // The empty text passes through the watcher, which hides the clear button and sends "" to
        // the change listener.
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

    public void setSearchIcon(int resId) {
        // Changes only the icon image; the icon's layout and click handling are untouched.
        mSearchView.setImageResource(resId);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            // Records the resource with the helper, so applySkin can reload it for the current
            // skin.
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public final void applySkin() {
        if (mBackgroundTintHelper != null) {
            // Skin-support calls this when the skin changes, and the helper reapplies the stored
            // background.
            mBackgroundTintHelper.applySkin();
        }
    }
}
