/*
 * Settings screen for the app's gesture password lock and fingerprint lock. Each onResume reads
 * both switches from preferences and forces the fingerprint setting off when the password lock is
 * off. It also re-attaches the click listeners, so the screen shows changes made elsewhere when it
 * comes back. isFingerprintUnlockAvailable is a public check for whether fingerprint unlock may be
 * turned on. The modify item opens UnlockGesturePasswordActivity only while the password switch is
 * checked.
 */
package com.yuntongxun.plugin.login.passwordlock;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;

import java.io.InvalidClassException;

import app.core.AppConfig;
import app.core.FingerprintLockClickListener;
import app.core.ModifyPasswordClickListener;
import app.core.PasswordLockClickListener;
import app.core.PreferenceHelper;
import app.core.ToastUtil2;

public class PasswordLockActivity extends ECSuperActivity implements View.OnClickListener {

    private static final String TAG = "PasswordLockActivity";
    /**
     * Intent extra key sent to UnlockGesturePasswordActivity; onClick always puts 1 under it.
     */
    public final static String PASSWORD_PASS_LOCK="password_lock_back";
    private SettingItem modifyPwdItem;
    /**
     * Public field, refreshed from the APP_PASSWORD_LOCK preference on every onResume.
     */
    public boolean isPasswordOpen;
    public SettingItem fingerprint_lock;
    public SettingItem boot_password;
    public SettingItem modify_boot_password;

    private CancellationSignal mCancellationSignal;
    private KeyguardManager mKeyManager;
    private FingerprintManager manager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_password_lock;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.str_password_lock);

        boot_password = (SettingItem) findViewById(R.id.boot_password);

        fingerprint_lock = (SettingItem) findViewById(R.id.fingerprint_lock);


        modify_boot_password = (SettingItem) findViewById(R.id.modify_boot_password);
        modify_boot_password.setOnClickListener(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Falls back to the setting's declared default when nothing is stored yet.
        isPasswordOpen = AppMgr.getPreferences().getBoolean(ECPreferenceSettings.APP_PASSWORD_LOCK.getId(), (Boolean) ECPreferenceSettings.APP_PASSWORD_LOCK.getDefaultValue());

        boot_password.setChecked(isPasswordOpen);
        //如果密码锁屏关闭,指纹锁屏也应该关闭
        if (!isPasswordOpen) {
            try {
                PreferenceHelper.putSetting(ECPreferenceSettings.APP_FINGERPRINT_LOCK, false);
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        }
        // Read after the write above, so the switch shows the forced value.
        boolean isFingerprintOpen = AppMgr.getPreferences().getBoolean(ECPreferenceSettings.APP_FINGERPRINT_LOCK.getId(), (Boolean) ECPreferenceSettings.APP_FINGERPRINT_LOCK.getDefaultValue());
        fingerprint_lock.setChecked(isFingerprintOpen);
        //密码锁点击监听
        boot_password.getCheckedTextView().setOnClickListener(new PasswordLockClickListener(PasswordLockActivity.this));
        //指纹锁点击监听
        fingerprint_lock.getCheckedTextView().setOnClickListener(new FingerprintLockClickListener(PasswordLockActivity.this));

        // Looked up again on each resume; the item is hidden when
        // AppConfig.USER_UNIFIED_CERTIFICATION is true and shown otherwise.
        modifyPwdItem = (SettingItem) findViewById(R.id.modify_pwd);
        modifyPwdItem.setVisibility(AppConfig.USER_UNIFIED_CERTIFICATION ? View.GONE : View.VISIBLE);
        modifyPwdItem.setOnClickListener(new ModifyPasswordClickListener(PasswordLockActivity.this));
    }

    /**
     * 判断指纹识别是否可用
     */
    public final boolean isFingerprintUnlockAvailable() {

        //KeyguardManager是Google提供的锁屏及密码管理类，通过系统Service方法取得实例
        mKeyManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

        //CancellationSignal取消信号，作用是如果想要取消识别状态，则需要调用CancellationSignal对象的cancel方法
        mCancellationSignal = new CancellationSignal();
        // Without the permission the method returns false and shows no message. Otherwise the
        // checks run in order: password switch, hardware, enrolled fingerprints, secure keyguard.
        // The first failing check shows its own toast and returns, so at most one message appears.
        if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                //FingerprintManager是Android提供的用来管理指纹硬件的类。
                manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                // Uses the switch's checked state on screen, not the stored preference.
                if (!boot_password.isAccessoryChecked()) {
                    ToastUtil2.showToastMessage(getString(R.string.tip_open_pattern_password_first), 0);
                    return false;
                }
                //判定用户是否拥有硬件
                if (!manager.isHardwareDetected()) {
                    ToastUtil2.showToastMessage(getString(R.string.tip_not_support_fingerprint_unlock), 0);
                    return false;
                }

                //判定用户手机是否有录入指纹信息
                if (!manager.hasEnrolledFingerprints()) {
                    ToastUtil2.showToastMessage(getString(R.string.tip_not_enter_fingerprint), 0);
                    return false;
                }

                //判断是否设置锁屏
                if (!mKeyManager.isKeyguardSecure()) {
                    ToastUtil2.showToastMessage(getString(R.string.tip_open_system_pattern_password_first), 0);
                    return false;
                } else {
                    // Reached only when all four checks pass.
                    return true;

                }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
            if(v.getId() == R.id.modify_boot_password) {
                // Changing the gesture password needs the password switch to be on first, the same
                // guard the fingerprint check uses.
                if (!boot_password.isAccessoryChecked()) {
                    ToastUtil2.showToastMessage(getString(R.string.tip_open_pattern_password_first), 0);
                    return;
                }
                Intent intent=new Intent(this,UnlockGesturePasswordActivity.class);
                intent.putExtra(PASSWORD_PASS_LOCK,1);
                startActivity(intent);
            }

    }

}
