/*
 * Input bar for a multi-contact picker: a row of chosen contacts is followed by a search EditText.
 * The contact row is a LinearLayout inside a HorizontalScrollView. Pressing delete with the caret
 * at the very start works in two steps. The first press shows a mask on the last contact, and the
 * second press removes that contact and recomputes the scroll area's width. mRemoveFixUser holds
 * the state between the two presses, and clearFocus or resetFixUserMask cancels a pending removal.
 * Focus changes swap the root's background between the active and normal drawables.
 */
package com.yuntongxun.plugin.rxcontacts.phone;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;

import app.core.BackwardSupportUtil;
import app.core.CompositeHelper;
import app.core.Logger6;

public class PhoneMultiSelectContactView extends LinearLayout {
    private static final String TAG = "RongXin.MultiSelectContactView";
    /**
     * Smallest width in pixels kept free for typing. It is computed once, on the first removal,
     * and reused afterwards.
     */
    private int minInputAreaWidth = 0;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mLinearLayout;
    private EditText mEditText;
    private View mRootView;
    private OnContactDeselectListener mOnContactDeselectListener;
    private OnContactLoadAvatarListener mOnContactLoadAvatarListener;
    /**
     * Static, so building any new instance replaces the list seen by every instance.
     */
    public static ArrayList<RXEmployee> list;
    private Animation mAnimation;
    private int mPadding;
    private LayoutInflater mLayoutInflater;
    private ArrayList<RXEmployee> mFixUsers;
    /**
     * True while the last contact is masked and waiting for a second delete press.
     */
    boolean mRemoveFixUser = false;
    private Context context;
    private View mSearchView;
    private OnSearchTextChangeListener mOnSearchTextChangeListener;
    private OnSearchTextFocusChangeListener mOnSearchTextFocusChangeListener;

    public interface OnSearchTextFocusChangeListener {

    }

    public interface OnSearchTextChangeListener {

    }

    public interface OnContactDeselectListener {

    }

    public interface OnContactLoadAvatarListener {

    }

    public PhoneMultiSelectContactView(Context context) {
        this(context, null);
    }

	public PhoneMultiSelectContactView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Padding reapplied to the root after each background change.
        mPadding = Math.round(getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.BasicPaddingSize));
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mLayoutInflater.inflate(com.yuntongxun.plugin.rxcontacts.R.layout.rx_muti_select_contact_view2, this, true);
        this.mHorizontalScrollView = (HorizontalScrollView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.multi_select_contact_scroll);
        this.mEditText = (EditText) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.multi_select_contact_edittext);
        this.mLinearLayout = (LinearLayout) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.multi_select_contact_avatar_ll);
        this.mSearchView = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.multi_select_contact_searchicon);
        this.mFixUsers = new ArrayList<RXEmployee>();
        this.list = new ArrayList<RXEmployee>();
        this.mAnimation = AnimationUtils.loadAnimation(context, com.yuntongxun.plugin.rxcontacts.R.anim.fast_faded_in);
        this.mRootView = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.root);
        // 文本框输入事件监听
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        this.mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only a key-down of delete with an empty selection at offset 0 counts, so
                // deleting typed text never touches the contacts.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && mEditText.getSelectionStart() == 0 && mEditText.getSelectionEnd() == 0) {
                    removeLastContact();
                }
                // Returning false lets the EditText still handle the key normally.
                return false;
            }
        });
        this.mEditText.clearFocus();
        this.mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    PhoneMultiSelectContactView.this.mRootView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.input_bar_bg_active);
                } else {
                    PhoneMultiSelectContactView.this.mRootView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.input_bar_bg_normal);
                }
                // Setting a background resource can replace the view's padding with the drawable's
                // own padding, so the padding is set again afterwards.
                PhoneMultiSelectContactView.this.mRootView.setPadding(PhoneMultiSelectContactView.this.mPadding, PhoneMultiSelectContactView.this.mPadding, PhoneMultiSelectContactView.this.mPadding, PhoneMultiSelectContactView.this.mPadding);
            }
        });
        this.setBackgroundColor(-201326593);
        // Registering a listener makes the whole view clickable, so taps on its empty area are
        // handled here and do nothing.
        this.setOnClickListener(new OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void clearFocus() {
        // Losing focus also cancels any pending removal, so the mask does not stay on screen.
        this.mEditText.clearFocus();
        resetFixUserMask();
    }

    @TargetApi(11)
    public void resetFixUserMask() {
        // Does nothing when there are no contacts or no mask is showing.
        if (mLinearLayout.getChildCount() == 0) {
            return;
        }
        if (!mRemoveFixUser) {
            return;
        }
        View lastChild = mLinearLayout.getChildAt(mLinearLayout.getChildCount() - 1);
        mRemoveFixUser = false;
        lastChild.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.mask).setVisibility(GONE);
    }

    /**
     * First marks the last contact, on the next call removes it and resizes the scroll area.
     */
    private void removeLastContact() {
        if (mLinearLayout.getChildCount() == 0) {
            return;
        }
        // Only the last contact is ever masked or removed, matching backspace order.
        View lastChild = mLinearLayout.getChildAt(mLinearLayout.getChildCount() - 1);
        if (!mRemoveFixUser) {
            lastChild.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.mask).setVisibility(VISIBLE);
            mRemoveFixUser = true;
            return;
        }
        // The flag is cleared before removal so the next delete press starts a new two-step cycle.
        resetFixUserMask();
        mLinearLayout.removeView(lastChild);
        if (mLinearLayout.getChildCount() == 0) {
            mSearchView.setVisibility(View.VISIBLE);
        } else {
            mSearchView.setVisibility(View.VISIBLE);
        }
        int currentCount = mLinearLayout.getChildCount();
        // Reserve LargerPadding plus the wider of 40dp and the measured width of the search hint
        // text.
        if (minInputAreaWidth <= 0) {
            minInputAreaWidth += getResources().getDimensionPixelOffset(com.yuntongxun.plugin.common.R.dimen.LargerPadding);
            int inputHintWidth = BackwardSupportUtil.dpToPxFloat(getContext(), 40.0F);
            int hintWidth = (int) mEditText.getPaint().measureText(getContext().getString(com.yuntongxun.plugin.rxcontacts.R.string.app_search));
            minInputAreaWidth += Math.max(inputHintWidth, hintWidth);
        }
        if (minInputAreaWidth > 0) {
            int parentWidth = mRootView.getWidth();
            int avatarSize = getResources().getDimensionPixelSize(com.yuntongxun.plugin.rxcontacts.R.dimen.ContactAvatarSize);
            // Each contact takes its avatar size plus one BasicPaddingSize.
            int avatarWidth = (getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.BasicPaddingSize) + avatarSize) * currentCount;
            StringBuilder builder = CompositeHelper.buildMessage(parentWidth, avatarWidth, "parentWidth: ", ", avatarWidth: ", ", minInputAreaWidth: ");
            Logger6.logDebugTagged(TAG, builder.append(minInputAreaWidth).toString());
            LinearLayout.LayoutParams horizontalScrollViewLP = (LinearLayout.LayoutParams) mHorizontalScrollView.getLayoutParams();
            // Example: parentWidth 1000, avatar 80, padding 10, minimum 150. Five contacts take
            // 450, and 550 is more than 150, so the scroll view wraps its content. Nine contacts
            // take 810, so it is capped at 850 to leave room for typing.
            horizontalScrollViewLP.width = ((parentWidth - avatarWidth) > minInputAreaWidth) ? LayoutParams.WRAP_CONTENT : (parentWidth - minInputAreaWidth);
        }
    }

    public void setOnContactDeselectListener(OnContactDeselectListener listener) {
    }

    public void setOnContactLoadAvatarListener(OnContactLoadAvatarListener listener) {
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
    }

    public void setOnSearchTextFocusChangeListener(OnSearchTextFocusChangeListener listener) {
    }
}
