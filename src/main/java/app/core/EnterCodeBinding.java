/*
 * Holds a linear-layout root together with a code entry field and a confirm button, all fixed once
 * at construction.
 */
package app.core;

import android.widget.Button;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class EnterCodeBinding {

	private final LinearLayout rootView;
	public final ConfEditText yhcEnterCode;
	public final Button yhcEnterCodeOk;

	public EnterCodeBinding(LinearLayout rootView, ConfEditText yhcEnterCode, Button yhcEnterCodeOk) {
		this.rootView = rootView;
		this.yhcEnterCode = yhcEnterCode;
		this.yhcEnterCodeOk = yhcEnterCodeOk;
	}
}
