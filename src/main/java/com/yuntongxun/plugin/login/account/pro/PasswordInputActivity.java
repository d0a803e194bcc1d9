/*
 * Entry to log in again with a password after the password was changed or first set. It takes the
 * account ("account"), the kind of entry ("type": 1 password log-in, 4 face registration) and a
 * title, and hands over to the log-in screen with the account filled in and the note that the
 * password was changed, then closes; the log-in screen does the checking and the request.
 */
package com.yuntongxun.plugin.login.account.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yuntongxun.plugin.login.account.LoginActivity;

public class PasswordInputActivity extends Activity {

    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_FACE_REGISTRATION = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent from = getIntent();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("account", from.getStringExtra("account"));
        intent.putExtra("type", from.getIntExtra("type", TYPE_PASSWORD));
        intent.putExtra("title", from.getStringExtra("title"));
        intent.putExtra("update_password", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
