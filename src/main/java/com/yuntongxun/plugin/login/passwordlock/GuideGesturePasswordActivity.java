/*
 * Shows a guide screen that leads the user into creating a gesture password. The int extra "back"
 * is read once in onCreate and kept in password_lock. It is passed unchanged to
 * CreateGesturePasswordActivity and also decides what the back key does here.
 */
package com.yuntongxun.plugin.login.passwordlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;

import app.core.ContextColors;
import app.core.StatusBarCompat;

/**
 *手势密码引导界面
 */
public class GuideGesturePasswordActivity extends Activity {
    /**
     * Holds the "back" extra, which is 0 when absent; only the value 2 lets the back key close
     * this screen.
     */
    private int password_lock;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_guide);
        StatusBarCompat.setLightStatusBar(this, ContextColors.getColor(this, R.color.gesture_background));

        Intent intent = getIntent();
        password_lock = intent.getIntExtra("back", 0);
        findViewById(R.id.gesturepwd_guide_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Clears the shared GestureLockHelper callback before the create screen is
            	// started.
            	GestureLockHelper.getInstance(getApplicationContext()).setCallback(null);
            	Intent newIntent=new Intent(GuideGesturePasswordActivity.this,CreateGesturePasswordActivity.class);
            	newIntent.putExtra("back",password_lock);
                startActivity(newIntent);
                //关闭引导画面
                finish();
            }
        });
    }
    
    //返回键：password_lock为2时关闭当前界面，否则回到桌面
    @Override
	public final boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (password_lock == 2) {
                finish();
			}
			else {
				// Any value other than 2, including the default 0, opens the home screen instead
				// of finishing, so this guide is left open behind it.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
			}
			// The back key is always consumed, so the default back handling never runs for it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
