/*
 * Holds string resource IDs for scanner titles, prompts and decode messages; ZXingPromptActivity
 * formats ytx_zxing_prompt_tip with the app name.
 */
package com.yuntongxun.plugin.zxing;

public final class R$string {
	public static int ytx_zxing_decode_bitmap = 2131890676;

	public static int ytx_zxing_decode_error = 2131890677;

	public static int ytx_zxing_prompt_tip = 2131890678;

	public static int zxing_button_ok = 2131890681;

	public static int zxing_msg_camera_framework_bug = 2131890682;

	public static int zxing_msg_default_status = 2131890683;

	public static int zxing_scan_result = 2131890684;

	public static int zxing_scanned_content = 2131890685;

	private R$string() {
	}
}
