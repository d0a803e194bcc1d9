/*
 * Holds layout resource IDs that the activities return from getLayoutId, such as
 * ytx_activity_captrue for the scanner and the prompt and text layouts for the result screens.
 */
package com.yuntongxun.plugin.zxing;

public final class R$layout {
	public static int activity_confirm_joingroup = 2131492938;

	public static int custom_barcode_scanner = 2131493234;

	public static int ytx_activity_captrue = 2131494000;

	public static int ytx_activity_zxing_prompt = 2131494019;

	public static int ytx_activity_zxing_text = 2131494020;

	public static int zxing_barcode_scanner = 2131494277;

	public static int zxing_capture = 2131494278;

	private R$layout() {
	}
}
