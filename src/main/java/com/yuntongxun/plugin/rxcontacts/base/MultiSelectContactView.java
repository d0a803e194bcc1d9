/*
 * A search bar for picking several contacts: the selected contacts appear as avatar views in a
 * horizontally scrolling row beside an edit text. Pressing delete with the cursor at the start
 * removes the last avatar in two steps. The first press shows that avatar's mask and sets
 * mRemoveFixUser, and the second press removes it. After a removal the search icon is toggled and
 * the scroll row is resized so the input keeps a minimum width. Focus changes swap the root
 * background, and clearFocus or hideLastAvatarMask cancels a pending removal.
 */
package com.yuntongxun.plugin.rxcontacts.base;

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
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.Logger6;
import app.core.CompositeHelper;
import app.core.StringUtils2;

/**
 * 多选联系人搜索面板
 *
 */
public class MultiSelectContactView extends LinearLayout {

    private static final String TAG = "RongXin.MultiSelectContactView";
    public static final int DEFAULT_VALUE = 0;

    private View mRootView;
    private LinearLayout mLinearLayout;
    public EditText mEditText;
    private View mSearchView;
    private LayoutInflater mLayoutInflater;
    /**
     * Read at construction and after each removal to decide whether the search icon and input are
     * shown.
     */
    private boolean mOpenSearchView = true;
    private List<RXEmployee> mFixUsers;
    private boolean mOpenAvatarDelete = true;

    private Animation mAnimation;

    /**
     * Zero means the minimum input width has not been computed yet; removeLastAvatar fills it in
     * once and reuses it afterwards.
     */
    private int minInputAreaWidth = DEFAULT_VALUE;
    private ArrayList<String> disableNumbers;

    private HorizontalScrollView mHorizontalScrollView;
    private SearchTextChangeListener mOnSearchTextChangeListener;
    private ContactDeselectListener mOnContactDeselectListener;
    private ContactLoadAvatarListener mOnContactLoadAvatarListener;
    private SearchTextFocusChangeListener mOnSearchTextFocusChangeListener;

    /**
     * Rounded to whole pixels and reapplied on every focus change.
     */
    private int mPadding = Math.round(getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.BasicPaddingSize));

    public MultiSelectContactView(Context context) {
        this(context, null);
    }

    public MultiSelectContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.rx_muti_select_contact_view, this, true);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.multi_select_contact_scroll);
        mEditText = (EditText) findViewById(R.id.multi_select_contact_edittext);
        mLinearLayout = (LinearLayout) findViewById(R.id.multi_select_contact_avatar_ll);
        mSearchView = findViewById(R.id.multi_select_contact_searchicon);
        mFixUsers = new LinkedList<RXEmployee>();
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_faded_in);
        mRootView = findViewById(R.id.root);
        // 设置搜索框监听事件
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        mEditText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN gives one removal step per key press rather than
                // two.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 删除一个头像
                    if (mEditText.getSelectionStart() == 0 && mEditText.getSelectionEnd() == 0) {
                        removeLastAvatar();
                    }
                }
                // Returning false lets the EditText still handle the key normally.
                return false;
            }
        });
        // Cleared before the focus listener is attached, so this does not trigger the background
        // swap.
        mEditText.clearFocus();
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // 选中状态
                if (hasFocus) {
                    mRootView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.input_bar_bg_active);
                } else {
                    mRootView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.input_bar_bg_normal);
                }
                // Setting a background resource can replace the padding with the drawable's own,
                // so the padding is restored after each swap.
                mRootView.setPadding(mPadding, mPadding, mPadding, mPadding);
            }
        });
        // A mostly opaque white in ARGB form.
        setBackgroundColor(0xF3FFFFFF);
        // Attaching a listener makes the view clickable, so touches on the bar are consumed rather
        // than passed to views beneath it.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        if (!mOpenSearchView) {
            mEditText.setVisibility(View.GONE);
            mSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * 清除最后一个联系人
     */
    private void removeLastAvatar() {
        if (mLinearLayout.getChildCount() == 0) {
            return;
        }
        int position = mLinearLayout.getChildCount() - 1;
        final View view = mLinearLayout.getChildAt(position);
        // The first press only arms the removal by showing the mask on the last avatar; nothing is
        // removed until the next press.
        if (!mRemoveFixUser) {
            View mask = view.findViewById(R.id.mask);
            mask.setVisibility(View.VISIBLE);
            mRemoveFixUser = true;
            return;

        }
        // 取消光标
        hideLastAvatarMask();
        mLinearLayout.removeView(view);
        if (mOpenSearchView) {
            // The search icon is shown only when no avatars remain.
            if (mLinearLayout.getChildCount() == 0) {
                mSearchView.setVisibility(View.VISIBLE);
            } else {
                mSearchView.setVisibility(View.GONE);
            }
        }
        int childCount = mLinearLayout.getChildCount();
        // 计算输入内容区域尺寸
        if (minInputAreaWidth <= DEFAULT_VALUE) {
            minInputAreaWidth += getResources().getDimensionPixelOffset(com.yuntongxun.plugin.common.R.dimen.LargerPadding);
            minInputAreaWidth += Math.max(StringUtils2.dpToPxFloat(getContext(), 40f), (int)
                    mEditText.getPaint().measureText(getContext().getString(R.string.app_search)));
        }
        if (minInputAreaWidth > DEFAULT_VALUE) {
            int parentWidth = mRootView.getWidth();
            int avatarWidth = getResources().getDimensionPixelSize(R.dimen.ContactAvatarSize);
            avatarWidth += getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.BasicPaddingSize);
            // Each avatar takes ContactAvatarSize plus BasicPaddingSize. With 3 avatars of 132px,
            // the row needs 396px; in a 1080px parent, 684px is left, which is more than 136, so
            // the row wraps its content.
            avatarWidth = avatarWidth * childCount;
            Logger6.logVerboseTagged("RongXin.MultiSelectContactView", CompositeHelper.buildInterleaved
                    (parentWidth, avatarWidth, "parentWidth: ", ", avatarWidth: ", ", minInputAreaWidth"
                            + ": ").append(minInputAreaWidth).toString());
            LinearLayout.LayoutParams layoutParams = (LayoutParams) mHorizontalScrollView.getLayoutParams();
            if (parentWidth - avatarWidth > minInputAreaWidth) {
                layoutParams.width = LayoutParams.WRAP_CONTENT;
            } else {
                // With 8 avatars the row needs 1056px, leaving only 24px, so the row is capped at
                // 1080 - 136 = 944px and scrolls, keeping the input visible.
                layoutParams.width = parentWidth - minInputAreaWidth;
            }
        }
    }

    public void setOnSearchTextChangeListener(SearchTextChangeListener listener) {
    }

    public void setOnContactDeselectListener(ContactDeselectListener listener) {
    }

    public void setOnContactLoadAvatarListener(ContactLoadAvatarListener listener) {
    }

    public void setOnSearchTextFocusChangeListener(SearchTextFocusChangeListener listener) {
    }

    public void setDisableNumbers(ArrayList<String> disables) {
        this.disableNumbers = disables;
    }

    @Override
    public void clearFocus() {
        mEditText.clearFocus();
        hideLastAvatarMask();
    }

    @TargetApi(11)
    public void hideLastAvatarMask() {
        // Does nothing when no avatars exist or when no removal is armed.
        if (mLinearLayout.getChildCount() == 0 || !mRemoveFixUser) {
            return;
        }
        int position = mLinearLayout.getChildCount() - 1;
        final View view = mLinearLayout.getChildAt(position);

        mRemoveFixUser = false;
        View mask = view.findViewById(R.id.mask);
        mask.setVisibility(View.GONE);
    }

    /**
     * 获取搜索框内容
     */
    public String getSearchContent() {
        return mEditText.getText().toString();
    }

    public int getSelectedCount() {
        // Each selected contact is one child avatar, so the child count is the selection count.
        return mLinearLayout.getChildCount();
    }

    /**
     * 初始化固定人列表
     */
    public void setFixedUserList(List<RXEmployee> objs) {
        if (objs == null) {
            return;
        }
        // Appends to the list, so repeated calls accumulate entries, and a null list is ignored.
        mFixUsers.addAll(objs);
    }

    /**
     * Shared by removeLastAvatar and hideLastAvatarMask; true means the last avatar's mask is
     * showing and the next delete press removes it.
     */
    boolean mRemoveFixUser = false;

    public interface SearchTextChangeListener {

    }

    /**
     * Callback接口用于， 取消一个联系人
     */
    public interface ContactDeselectListener {

    }

    public interface ContactLoadAvatarListener {

    }

    public interface SearchTextFocusChangeListener {

    }
}
