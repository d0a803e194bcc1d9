/*
 * Login password field made of an inflated edit text and a show-password check box. Only the
 * two-argument constructor, the one used when inflating from XML, builds these children. It then
 * hands this view to a text watcher and a check-change listener, which reach the private edit text
 * through passwordEtOf.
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

import app.core.PasswordTextWatcher;
import app.core.LoginPasswordVisibilityListener;
import app.core.MainThreadLiveData;

public class YtxLoginPasswordView extends FrameLayout {

    /**
     * A public field rather than an accessor, and nothing in this class writes to it.
     */
    public MainThreadLiveData<String> mPasswordViewLiveData = new MainThreadLiveData<>();

    private AppCompatEditText mPasswordEt;
    private CheckBox mShowCb;

    public YtxLoginPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public YtxLoginPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 1. 初始化View
        View.inflate(context, R.layout.ytx_view_login_password, this);

        // 2. 初始化控件
        mPasswordEt = findViewById(R.id.password_et);
        mShowCb = findViewById(R.id.show_cb);

        // 3. 添加监听器
        mPasswordEt.addTextChangedListener(new PasswordTextWatcher(this));
        mShowCb.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));
    }

    // Gives the listeners access to the password field
    public static AppCompatEditText passwordEtOf(YtxLoginPasswordView view) {
        return view.mPasswordEt;
    }

    public String getPassword() {
        // Reads the current text on every call, so an empty field returns an empty string.
        return mPasswordEt.getText().toString();
    }

    public void setPassword(final String password) {
        mPasswordEt.setText(password);
    }

    public AppCompatEditText getPasswordEt() {
        return mPasswordEt;
    }
}
