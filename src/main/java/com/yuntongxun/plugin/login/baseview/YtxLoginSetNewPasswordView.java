/*
 * New-password entry field built like the login password view. The two-argument constructor
 * inflates an edit text and a show-password check box. It then gives this view to a new-password
 * text watcher and a visibility listener, which reach the private edit text through passwordEtOf.
 * Unlike the login variant, it lets callers replace the hint.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.login.R;

import app.core.MainThreadLiveData;
import app.core.SetNewPasswordTextWatcher;
import app.core.PasswordVisibilityListener;

public class YtxLoginSetNewPasswordView extends FrameLayout {

    public MainThreadLiveData<String> mPasswordViewLiveData = new MainThreadLiveData<>();

    private AppCompatEditText mPasswordEt;
    private CheckBox mShowCb;

    public YtxLoginSetNewPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public YtxLoginSetNewPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 1. 初始化View
        View.inflate(context, R.layout.ytx_view_login_set_new_password, this);

        // 2. 初始化控件
        mPasswordEt = findViewById(R.id.password_et);
        mShowCb = findViewById(R.id.show_cb);

        // 3. 添加监听器
        mPasswordEt.addTextChangedListener(new SetNewPasswordTextWatcher(this));
        mShowCb.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    // Gives the listeners access to the password field
    public static AppCompatEditText getPasswordEtOf(YtxLoginSetNewPasswordView view) {
        return view.mPasswordEt;
    }

    public String getPassword() {
        // Returns the current contents on every call, so an empty field gives an empty string.
        return mPasswordEt.getText().toString();
    }

    public void setPassword(final String password) {
        mPasswordEt.setText(password);
    }

    /**
     * Replaces the edit text's hint at runtime, so one layout can serve different prompts.
     */
    public void setHint(final String hint) {
        mPasswordEt.setHint(hint);
    }
}
