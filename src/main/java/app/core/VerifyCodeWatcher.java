/*
 * Keeps the verify-code screen's submit button enabled only while the input is non-empty.
 * TextUtils.isEmpty treats null and zero length alike, so clearing the field disables the button
 * again.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.login.pcenter.SettingVerifyCodeActivity;

public final class VerifyCodeWatcher extends SimpleTextWatcher {
	final SettingVerifyCodeActivity activity;

	public VerifyCodeWatcher(SettingVerifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		if(TextUtils.isEmpty(text)) {
			SettingVerifyCodeActivity.getNextTv(this.activity).setEnabled(false);
		} else {
			SettingVerifyCodeActivity.getNextTv(this.activity).setEnabled(true);
		}

	}
}
