/*
 * A search bar widget that inflates a layout holding a text field and a back button, and forwards
 * user actions to one registered callback. Every text change pushes the field's full current text
 * to the callback as a submitted query, and the back button reports a search-expanded event. The
 * callback set through setCallBack must also implement MapsSearchListener, because both forwarding
 * paths cast it to that type. initView runs from both constructors, so the views exist before any
 * setter is called.
 */
package com.yuntongxun.plugin.location.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.location.R;

import app.core.Logger6;
import app.core.MapsSearchListener;

public class SearchViewNotRealTimeHelper extends LinearLayout {

    public static final String TAG = "RongXin.SearchViewNotRealTimeHelper";
    /**
     * Public so that callers can reach the field directly. It is assigned in initView, and every
     * setter below dereferences it.
     */
    public EditText mSearchView;
    private View mBackView;
    private Button mSearchButton;
    private OnSearchViewActionListener mOnSearchViewActionListener;

    public interface OnSearchViewActionListener {
        void onSearchExpanded();

        void onQuerySubmitted(String query);
    }


    public SearchViewNotRealTimeHelper(Context context) {
        super(context);
        initView();
    }

    public void setSearchContent(CharSequence searchcontent) {
        // Clearing and then appending fires the text watcher for each step, so a registered
        // callback can receive onQuerySubmitted more than once per call, ending with the new
        // content.
        mSearchView.setText("");
        mSearchView.append(searchcontent);
    }


    public SearchViewNotRealTimeHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setSearchContent(String searchcontent) {
        setSearchContent((CharSequence) searchcontent);
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.rx_actionbar_searchview_with_searchbtn, this, true);
        mSearchView = findViewById(R.id.edittext);
        mBackView = findViewById(R.id.cancel_btn);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No callback means edits are simply ignored. With one set, the cast throws
                // ClassCastException unless it also implements MapsSearchListener.
                if (mOnSearchViewActionListener != null) {
                    final MapsSearchListener listener
                            = (MapsSearchListener) mOnSearchViewActionListener;
                    // Sends the whole current text rather than the changed range, so the receiver
                    // always sees the complete query.
                    listener.onQuerySubmitted(getSearchContent());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView textView = mSearchView;
                if (textView != null) {
                    final int length = textView.length();
                }
            }
        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME action id for Search in the Android EditorInfo constants, so only
                // the keyboard's search key reaches this branch.
                if (3 == actionId) {
                    if (mOnSearchViewActionListener != null) {
                        getSearchContent();
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default keyboard
                // handling still runs.
                return false;
            }
        });
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger6.logVerboseTagged(TAG, "home btn click");
                if (mOnSearchViewActionListener != null) {
                    // Same cast rule as the text watcher: the callback must be a
                    // MapsSearchListener, or the click throws.
                    final MapsSearchListener listener = (MapsSearchListener) mOnSearchViewActionListener;
                    listener.onSearchExpanded();
                }
            }
        });
    }


    public String getSearchContent() {
        Editable content = mSearchView.getEditableText();
        // An empty string stands in for a missing Editable, so callers never receive null.
        if (content == null) {
            return "";
        }
        return content.toString();
    }

    public void setCallBack(OnSearchViewActionListener listner) {
        this.mOnSearchViewActionListener = listner;
    }

    public void setHint(CharSequence hint) {
        setSearchHint(hint);
    }

    public void setSearchBtnText(CharSequence text) {
    }

    public void setSearchColor(int color) {
        mSearchView.setTextColor(color);
    }

    public void setSearchHint(CharSequence hint) {
        mSearchView.setHint(hint);
    }

    public void setSearchHintColor(int color) {
        mSearchView.setHintTextColor(color);
    }

    public void setSearchIcon(int resid) {
        mSearchView.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
    }
}
