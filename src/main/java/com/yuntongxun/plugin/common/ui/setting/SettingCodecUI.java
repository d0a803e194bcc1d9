/*
 * Activity for the codec settings screen that only hands its layout to ECSuperActivity; it keeps
 * no state of its own.
 */
package com.yuntongxun.plugin.common.ui.setting;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

/**
 * 编解码设置界面
 */
public final class SettingCodecUI extends ECSuperActivity {
	public static final Companion Companion = new Companion(0);

	@Override
	public final int getLayoutId() {
		return R.layout.ytx_layout_setting_codec;
	}

	public static final class Companion {
		/**
		 * The int argument is ignored; both constructors build the same stateless object.
		 */
		public Companion(int i) {
			this();
		}

		private Companion() {
		}

	}

}
