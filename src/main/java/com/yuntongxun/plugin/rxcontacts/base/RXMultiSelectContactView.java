/*
 * The bar on top of the contact pickers: the contacts picked so far as a scrolling row of small
 * avatars, then a search field. toggleContact adds an avatar for an account or removes the one it
 * has; tapping an avatar, or pressing delete twice at the start of the empty field, takes the
 * contact out again and tells the screen. The screen loads each avatar's picture, hears the search
 * text and the field's focus, and keeps its own list of picked accounts in step.
 */
package com.yuntongxun.plugin.rxcontacts.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.rxcontacts.R;

import app.core.RXMultiSelectScrollRunnable;

public class RXMultiSelectContactView extends LinearLayout {

    /** Tapping a picked contact's avatar (the screen takes the contact out of its selection). */
    public interface OnContactDeselectListener {
        void onContactAvatarClicked(String account);
    }

    /** Fills a picked contact's avatar picture. */
    public interface OnContactLoadAvatarListener {
        void onContactLoadAvatar(String account, ImageView avatar);
    }

    public interface OnSearchTextChangeListener {
        void onSearchTextChange(String text);
    }

    public interface OnSearchTextFocusChangeListener {
        void onSearchTextFocusChange(boolean hasFocus);
    }

    /** Actions of a screen around the bar: drop the field's focus, or empty it. */
    public interface OnSelectActionListener {
        void clearAll();

        void refresh();
    }

    /** What a screen says about an account: picked already, or not pickable. */
    public interface ContactStateChecker {
        boolean isContactSelected(String account);

        boolean isContactDisabled(String account);
    }

    public EditText mEditText;
    private final View mRootView;
    private final LinearLayout mLinearLayout;
    private final View mSearchView;
    private final HorizontalScrollView mHorizontalScrollView;
    private OnContactDeselectListener mDeselectListener;
    private OnContactLoadAvatarListener mLoadAvatarListener;
    private OnSearchTextChangeListener mSearchTextChangeListener;
    private OnSearchTextFocusChangeListener mFocusChangeListener;
    /** True while the last avatar shows its mask and the next delete press removes it. */
    private boolean mRemoveArmed;

    public RXMultiSelectContactView(Context context) {
        this(context, null);
    }

    public RXMultiSelectContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rx_muti_select_contact_view, this, true);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.multi_select_contact_scroll);
        mEditText = (EditText) findViewById(R.id.multi_select_contact_edittext);
        mLinearLayout = (LinearLayout) findViewById(R.id.multi_select_contact_avatar_ll);
        mSearchView = findViewById(R.id.multi_select_contact_searchicon);
        mRootView = findViewById(R.id.root);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchTextChangeListener != null) {
                    mSearchTextChangeListener.onSearchTextChange(s.toString());
                }
            }
        });
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mEditText.getText().length() == 0
                        && mEditText.getSelectionStart() == 0 && mEditText.getSelectionEnd() == 0) {
                    removeLastAvatar();
                }
                return false;
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideLastAvatarMask();
                }
                if (mFocusChangeListener != null) {
                    mFocusChangeListener.onSearchTextFocusChange(hasFocus);
                }
            }
        });
    }

    public static HorizontalScrollView getScrollView(RXMultiSelectContactView view) {
        return view.mHorizontalScrollView;
    }

    public static LinearLayout getContentLayout(RXMultiSelectContactView view) {
        return view.mLinearLayout;
    }

    public void setOnContactDeselectListener(OnContactDeselectListener listener) {
        mDeselectListener = listener;
    }

    public void setOnContactLoadAvatarListener(OnContactLoadAvatarListener listener) {
        mLoadAvatarListener = listener;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
        mSearchTextChangeListener = listener;
    }

    public void setOnSearchTextFocusChangeListener(OnSearchTextFocusChangeListener listener) {
        mFocusChangeListener = listener;
    }

    public String getSearchContent() {
        return mEditText.getText().toString();
    }

    public int getSelectedCount() {
        return mLinearLayout.getChildCount();
    }

    /** Adds the account's avatar, or removes it when the account is shown already. */
    public void toggleContact(String account) {
        View existing = findContactView(account);
        if (existing != null) {
            removeContactView(existing);
        } else {
            addItem(account, true);
        }
    }

    public void toggleItem(String account) {
        toggleContact(account);
    }

    /** Appends an avatar for the account (nothing when it is shown already) and scrolls to it. */
    public void addItem(final String account, boolean scrollToEnd) {
        if (account == null || findContactView(account) != null) {
            return;
        }
        hideLastAvatarMask();
        int size = getResources().getDimensionPixelSize(R.dimen.ContactAvatarSize);
        FrameLayout item = new FrameLayout(getContext());
        item.setTag(account);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        item.setLayoutParams(params);
        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(avatar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View mask = new View(getContext());
        mask.setId(R.id.mask);
        mask.setBackgroundColor(0x80000000);
        mask.setVisibility(View.GONE);
        item.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeContactView(v);
                if (mDeselectListener != null) {
                    mDeselectListener.onContactAvatarClicked(account);
                }
            }
        });
        mLinearLayout.addView(item);
        if (mLoadAvatarListener != null) {
            mLoadAvatarListener.onContactLoadAvatar(account, avatar);
        }
        mSearchView.setVisibility(View.GONE);
        if (scrollToEnd) {
            post(new RXMultiSelectScrollRunnable(this));
        }
    }

    /** The avatar view of the account, or null. */
    public View findContactView(String account) {
        if (account == null) {
            return null;
        }
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View child = mLinearLayout.getChildAt(i);
            if (account.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    public View getItemView(String account) {
        return findContactView(account);
    }

    public void removeContactView(View view) {
        hideLastAvatarMask();
        mLinearLayout.removeView(view);
        mRemoveArmed = false;
        if (mLinearLayout.getChildCount() == 0) {
            mSearchView.setVisibility(View.VISIBLE);
        }
    }

    public void removeItemView(View view) {
        removeContactView(view);
    }

    /** Takes every avatar away and empties the search field. */
    public void reset() {
        mLinearLayout.removeAllViews();
        mRemoveArmed = false;
        mSearchView.setVisibility(View.VISIBLE);
        mEditText.setText("");
    }

    @Override
    public void clearFocus() {
        mEditText.clearFocus();
        hideLastAvatarMask();
    }

    public void hideLastAvatarMask() {
        if (mLinearLayout.getChildCount() == 0 || !mRemoveArmed) {
            return;
        }
        View last = mLinearLayout.getChildAt(mLinearLayout.getChildCount() - 1);
        mRemoveArmed = false;
        View mask = last.findViewById(R.id.mask);
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }

    /**
     * The first press marks the last avatar; the second removes it and tells the screen, as a tap
     * on the avatar would.
     */
    private void removeLastAvatar() {
        if (mLinearLayout.getChildCount() == 0) {
            return;
        }
        View last = mLinearLayout.getChildAt(mLinearLayout.getChildCount() - 1);
        if (!mRemoveArmed) {
            View mask = last.findViewById(R.id.mask);
            if (mask != null) {
                mask.setVisibility(View.VISIBLE);
            }
            mRemoveArmed = true;
            return;
        }
        String account = (String) last.getTag();
        removeContactView(last);
        if (mDeselectListener != null) {
            mDeselectListener.onContactAvatarClicked(account);
        }
    }
}
