/*
 * Collects a conference password for a hardware device. It then either opens the device-control
 * screen or sends the password to the device. onCreate reads the hardware user id, conference id
 * and notifyDeviceJoin flag from the intent, and registers the activity in ConfManager's shared
 * confFlutterCallback field. In join mode, ConferenceManager.sendTextCommand delivers the
 * password. Its callback reports back through setResult with code 16 and pwd and resultCode
 * extras.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

import app.core.ActionResultCallback;
import app.core.AppContextHolder;
import app.core.ConfManager;
import app.core.ConferenceManager;
import app.core.Logger6;
import app.core.StringUtils2;
import app.core.ToastUtil;

public class YHCControlPwdActivity extends ConfBaseActivity implements View.OnClickListener, ConfManager.ConfCallback {

    private ImageView mConfPasswordCancelImg;
    private TextView mConfPasswordCancel;
    private TextView mConfPasswordOk;
    private EditText mConfPasswordEdit;
    private TextView mConfPasswordError;
    private String hardwareUserId;
    private String confId;

    /**
     * Read from the intent with a default of true, so when the extra is absent OK takes the
     * send-to-device path.
     */
    private boolean notifyDeviceJoin ;

    /**
     * Static accessor that lets code outside the class read the password field.
     */
    public static EditText getConfPasswordEdit(YHCControlPwdActivity yhcControlPwdActivity) {
        return yhcControlPwdActivity.mConfPasswordEdit;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_password_cancel_img) {
            if (!isFinishing()) {
                finish();
            }
        } else if (id == R.id.conf_password_cancel) {
            if (!isFinishing()) {
                finish();
            }
        } else if (id == R.id.conf_password_ok) {
            hideSoftKeyboard();
            // An empty field shows the inline error label and a toast. A non-empty field hides the
            // label before the length check.
            if (StringUtils2.isEmpty(mConfPasswordEdit.getText().toString())) {
                mConfPasswordError.setVisibility(View.VISIBLE);
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), 0);
                return;
            }
            mConfPasswordError.setVisibility(View.GONE);

            // Example: a five-character entry such as 12345 passes the empty check and hides the
            // label, then is rejected here with only the toast.
            if (mConfPasswordEdit.getText().length() < 6) {
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), 0);
                return;
            }
            // When notifyDeviceJoin is false, nothing is sent to the device. The password goes
            // straight to YHCControlDeviceActivity as an extra, and this screen stays open.
            if (!notifyDeviceJoin) {
                //跳转到设备控制页
                Intent intent = new Intent(AppContextHolder.getContext(), YHCControlDeviceActivity.class);
                intent.putExtra(YHCControlDeviceActivity.CONF_ID, confId);
                intent.putExtra(YHCControlDeviceActivity.HARDWARE_ID,hardwareUserId);
                intent.putExtra(YHCControlDeviceActivity.CONF_PWD,mConfPasswordEdit.getText().toString());
                // NEW_TASK is needed because the activity is started from the application context,
                // not from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getContext().startActivity(intent);
                return;
            }
            // OK stays disabled while the command is in flight, so repeated taps cannot send the
            // password twice.
            mConfPasswordOk.setEnabled(false);
            showPostingDialog(getString(R.string.yhc_str_check_password));
            // The ConfManager singleton records the conference id before the command goes out.
            ConfManager.getInstance().setConfId(confId);
            ConferenceManager.getInstance().sendTextCommand(hardwareUserId, confId, mConfPasswordEdit.getText().toString(), new ActionResultCallback() {
                @Override
                public void onActionResult(int resultCode) {
                    // 加入消息发送结果回调，200 表示发送成功
                    if (resultCode == 200) {
                        Logger6.logDebug("----------加入消息发送成功");
                        // On success the password is saved in ConfManager and returned in the
                        // result. The progress dialog is not dismissed and the activity is not
                        // finished here.
                        ConfManager.getInstance().setPassword(YHCControlPwdActivity.this.mConfPasswordEdit.getText().toString());
                        Intent intent = new Intent(YHCControlPwdActivity.this, YHCJoinHardWareActivity.class);
                        intent.putExtra("pwd",YHCControlPwdActivity.this.mConfPasswordEdit.getText().toString());
                        intent.putExtra("resultCode",resultCode);
                        YHCControlPwdActivity.this.setResult(16, intent);
                    } else {
                        Logger6.logDebug("----------加入消息发送失败");
                        dismissDialog();
                        ToastUtil.showStringRes(com.yuntongxun.plugin.common.R.string.errormsg_server);
                        Intent intent = new Intent(YHCControlPwdActivity.this, YHCJoinHardWareActivity.class);
                        // On failure the returned pwd extra is empty and resultCode carries the
                        // send result. The screen then closes.
                        intent.putExtra("pwd","");
                        intent.putExtra("resultCode",resultCode);
                        YHCControlPwdActivity.this.setResult(16, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.yhc_conf_password);
        // Overwrites whatever activity was previously stored in this shared singleton field.
        ConfManager.getInstance().confFlutterCallback =this;
        hardwareUserId = getIntent().getStringExtra("hardwareUserId");
        confId = getIntent().getStringExtra("confId");
        notifyDeviceJoin = getIntent().getBooleanExtra("notifyDeviceJoin", true);
        mConfPasswordCancelImg = findViewById(R.id.conf_password_cancel_img);
        mConfPasswordCancel = findViewById(R.id.conf_password_cancel);
        mConfPasswordOk = findViewById(R.id.conf_password_ok);
        mConfPasswordEdit = findViewById(R.id.conf_meeting_password_edit);
        mConfPasswordError = findViewById(R.id.conf_password_error);
        mConfPasswordCancelImg.setOnClickListener(this);
        mConfPasswordCancel.setOnClickListener(this);
        mConfPasswordOk.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        if (ConfManager.getInstance().confFlutterCallback == this) {
            ConfManager.getInstance().confFlutterCallback = null;
        }
        super.onDestroy();
    }

}
